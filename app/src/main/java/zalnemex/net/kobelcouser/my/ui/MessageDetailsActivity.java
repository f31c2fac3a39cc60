/*
 * Shows the messages of one category in a pull-to-refresh list whose rows can be swiped to delete
 * them. The category comes from the static Constants.MessageType, which is set before launch. It
 * picks the title, is sent with each list request and decides what a row tap does. Pulling down
 * resets page to 1 and replaces mDatas, while pulling up increments page and appends to it. Every
 * response ends in closeWating, which finishes the refresh indicators and turns off loading more
 * once a short page arrives. Deleting a row sends its msgid and, on success, removes the row
 * remembered in itmeposition.
 */
package zalnemex.net.kobelcouser.my.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;

import org.apache.commons.collections.MapUtils;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.CommonUtil;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.config.Constants;
import zalnemex.net.kobelcouser.customermanager.ui.CustomerNewWorkActivity;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.my.adapter.MessageDetailsAdapter;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.TitleView;
import zalnemex.net.kobelcouser.views.listview.ExPullToRefreshListView;
import zalnemex.net.kobelcouser.views.listview.PullToRefreshBase;
import zalnemex.net.kobelcouser.views.swipemenulistview.SwipeMenu;
import zalnemex.net.kobelcouser.views.swipemenulistview.SwipeMenuCreator;
import zalnemex.net.kobelcouser.views.swipemenulistview.SwipeMenuItem;
import zalnemex.net.kobelcouser.views.swipemenulistview.SwipeMenuListView;

/**
 * 消息详情
 */

public class MessageDetailsActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener,
        SwipeMenuListView.OnMenuItemClickListener, AdapterView.OnItemClickListener {

    TitleView titleView;
    ExPullToRefreshListView messageDetailsLv;

    /**
     * The adapter holds this same list, and it is changed only in place, each change followed by
     * notifyDataSetChanged.
     */
    List<Map<String, Object>> mDatas = new ArrayList<>();
    private MessageDetailsAdapter messageDetailsAdapter;
    /**
     * One-based number of the page last requested. It is set before each request and stepped back
     * when a later page fails.
     */
    private int page = 1;
    private SwipeMenuItem swipeMenuItem;
    /**
     * Row index of the pending delete. The swipe menu click sets it and the delete callback reads
     * it.
     */
    private int itmeposition = 0;
    /**
     * Number of items in the most recent successful page, which closeWating compares with 20 to
     * detect the last page. A failed request leaves it unchanged.
     */
    private int hasjiazai = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_details);
        ButterKnife.bind(this);
        initTitleView();
        initView();
    }

    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        // Type 1 gets the service-reminder title; any other value gets the alarm title.
        if (Constants.MessageType == 1) {
            titleView.setCenterTitleText("服务提醒");
        } else titleView.setCenterTitleText("报警信息");

        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        View statusView = findViewById(R.id.statusView);
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true, MessageDetailsActivity.this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            // 获取状态栏高度
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            LinearLayout.LayoutParams localObject = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            localObject.height = statusBarHeight;
            statusView.setLayoutParams(localObject);
            statusView.setMinimumHeight(statusBarHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

    private void getMsgList() {
        // The request carries the current page, so callers must set page before calling this.
        ServiceManager.getInstance().getMyService().getMsgList(Constants.MessageType, page, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object backObj) {
                if (result.isSuccess()) {
                    // 只有刷新第一页时清空，加载更多时追加
                    if (page == 1) {
                        mDatas.clear();
                    }
                    // Parsed case-insensitively. A missing data object or msglist falls back to an
                    // empty list, which sets hasjiazai to 0.
                    Map CarMap = JsonUtils.fromJsonToCaseInsensitiveMap((String) backObj);
                    Map map1 = MapUtils.getMap(CarMap, "data");
                    List msglist = (List) MapUtils.getObject(map1, "msglist", new ArrayList<>());
                    hasjiazai = msglist.size();
                    mDatas.addAll(msglist);
                    messageDetailsAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.makeText(result.getDesc());
                    // 加载更多失败时回退页码，下次重新请求该页
                    if (page > 1) {
                        // Example: pulling up from page 2 requests page 3. If that fails, page
                        // goes back to 2, so the next pull-up asks for page 3 again. A failed
                        // first page stays at 1.
                        page--;
                    }
                }
                // Runs after both success and failure, so the pull indicators are finished either
                // way.
                closeWating();
            }
        });
    }

    private void deleteMsg(String msgid) {
        ProgressUtil.show(MessageDetailsActivity.this);
        ServiceManager.getInstance().getMyService().deleteMsg(msgid, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object backObj) {
                ProgressUtil.hide();
                if (result.isSuccess()) {
                    ToastUtil.makeText("删除成功");
                    // Removes by the index saved when the menu was clicked, so the row disappears
                    // locally without the page being reloaded.
                    mDatas.remove(itmeposition);
                    messageDetailsAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.makeText(result.getDesc());
                }
            }
        });
    }

    private void initView() {
        // Enables pull-up loading, which is handled by onPullUpToRefresh.
        messageDetailsLv.setPullLoadEnabled(true);
        messageDetailsLv.setOnRefreshListener(this);
        // 设置ListView焦点控制
        messageDetailsLv.setFocusable(true);
        messageDetailsLv.setFocusableInTouchMode(true);
        messageDetailsLv.setOnItemClickListener(this);
        messageDetailsLv.requestFocus();
        messageDetailsLv.requestFocusFromTouch();
        messageDetailsLv.setOnMenuItemClickListener(this);
        // Each row's swipe menu gets a single gray delete button, 80dp wide, with white title text
        // of size 20.
        messageDetailsLv.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                createMenu1(menu);
            }


            private void createMenu1(SwipeMenu menu) {
                swipeMenuItem = new SwipeMenuItem(MessageDetailsActivity.this);
                swipeMenuItem.setBackground(new ColorDrawable(getResources().getColor(
                        R.color.as_ashgray)));
                swipeMenuItem.setWidth(CommonUtil.dp2px(MessageDetailsActivity.this, 80));
                swipeMenuItem.setTitle("删除");
                swipeMenuItem.setTitleSize(20);
                swipeMenuItem.setTitleColor(getResources().getColor(
                        android.R.color.white));
                menu.addMenuItem(swipeMenuItem);
            }
        });
        // The adapter must exist before the first refresh, because getMsgList's callback notifies
        // it.
        messageDetailsAdapter = new MessageDetailsAdapter(mDatas, this);
        messageDetailsLv.setAdapter(messageDetailsAdapter);
        // This is the first load of the list: onCreate never calls getMsgList directly, so the
        // initial data comes only through this refresh trigger.
        messageDetailsLv.doPullRefreshing(true, 200);
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        page = 1;
        // Turns loading more back on, since closeWating may have switched it off after a short
        // page.
        messageDetailsLv.setHasMoreData(true);
        getMsgList();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Advances before requesting; getMsgList steps back if the request fails.
        page++;
        getMsgList();
    }

    /**
     * 关闭等待框
     */
    public void closeWating() {
        messageDetailsLv.onPullDownRefreshComplete();
        messageDetailsLv.onPullUpRefreshComplete();
        // Loading more turns off when the last page had fewer than 20 items and the list is not
        // empty. Example: pages of 20 and then 7 items turn it off after the 7-item page, while an
        // empty first page leaves it on.
        if (hasjiazai < 20 && mDatas.size() > 0) {
            messageDetailsLv.setHasMoreData(false);
        }
        ProgressUtil.hide();
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        itmeposition = position;
        // A missing msgid is sent as an empty string.
        deleteMsg(MapUtils.getString(mDatas.get(position), "msgid", ""));
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only alarm messages (type 2) open the customer work screen, and the intent carries no
        // row data. Taps on service reminders do nothing.
        if (Constants.MessageType == 2) {
            Intent intent = new Intent(this, CustomerNewWorkActivity.class);
            startActivity(intent);
        }
    }
}
