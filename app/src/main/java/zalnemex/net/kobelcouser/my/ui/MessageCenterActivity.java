/*
 * Shows the message center, a list of message categories with their counts that is fetched from
 * the server and fetched again on every resume, under a title bar that goes back or opens the
 * subscription screen. The server's list of maps is copied into mDatas, and the adapter holds that
 * same list, so clearing it, refilling it and calling notify redraws the rows. Tapping a row
 * writes the category into the static Constants.MessageType and then opens MessageDetailsActivity.
 * That screen reads the value, so it must be written before the screen starts.
 */
package zalnemex.net.kobelcouser.my.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;

import org.apache.commons.collections.MapUtils;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.config.Constants;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.my.adapter.MessageCenterAdapter;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.TitleView;

/**
 * 消息中心
 */
public class MessageCenterActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    TitleView titleView;
    ListView messageLv;

    /**
     * The adapter receives this list by reference, and the shown code only clears it and refills
     * it in place, so the adapter always sees the current rows.
     */
    private List<Map<String, Object>> mDatas = new ArrayList<>();
    private MessageCenterAdapter messageCenterAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        // Binding must come first, because the init methods below use titleView and messageLv.
        ButterKnife.bind(this);
        initTitleView();
        initView();
        // The adapter is created before the request goes out, so the response callback finds it
        // non-null.
        initData();
        getMsgTypeListCount();
    }

    private void initData() {
        messageCenterAdapter = new MessageCenterAdapter(mDatas, this);
        messageLv.setAdapter(messageCenterAdapter);
    }

    private void initView() {
        messageLv.setOnItemClickListener(this);
    }

    /**
     * 获取各类消息条数
     */
    public void getMsgTypeListCount() {
        ProgressUtil.show(MessageCenterActivity.this);
        ServiceManager.getInstance().getMyService().getMsgTypeListCount(new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object backObj) {
                ProgressUtil.hide();
                if (result.isSuccess()) {
                    // Clearing first keeps repeated loads, from onCreate and from each onResume,
                    // from stacking duplicate rows.
                    mDatas.clear();
                    // The body is parsed into a case-insensitive map, so keys such as DATA or
                    // MsgCount also match. A missing data object or msgcount list falls back to an
                    // empty list, which leaves the screen empty instead of failing.
                    Map CountMap = JsonUtils.fromJsonToCaseInsensitiveMap((String) backObj);
                    Map map1 = MapUtils.getMap(CountMap, "data");
                    List list = (List) MapUtils.getObject(map1, "msgcount", new ArrayList<>());
                    mDatas.addAll(list);
                    messageCenterAdapter.notifyDataSetChanged();
                } else {
                    // On failure the previous rows stay in place and the server's description is
                    // shown as a toast.
                    ToastUtil.makeText(result.getDesc());
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetches the counts again whenever the screen returns to the foreground, for example
        // after coming back from the details or subscription screen.
        getMsgTypeListCount();
    }

    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText(getResources().getString(R.string.message_center));
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setRightViewText(getString(R.string.subscribe));
        titleView.setRightViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MessageCenterActivity.this, SubscribeActivity.class);
                startActivity(intent);
            }
        });
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        View statusView = findViewById(R.id.statusView);
        // On API 19 and up, the status bar is made translucent and tinted with the title color,
        // and the placeholder statusView is sized to the status bar height so the title is not
        // drawn under it. Below 19 the placeholder is hidden.
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true, MessageCenterActivity.this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            // 获取状态栏高度
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            // This cast requires statusView's parent to be a LinearLayout; any other parent type
            // throws a ClassCastException here.
            LinearLayout.LayoutParams localObject = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            localObject.height = statusBarHeight;
            statusView.setLayoutParams(localObject);
            statusView.setMinimumHeight(statusBarHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A missing msgtype reads as 0. Only 1 selects service reminders; every other value, such
        // as 0 or 3, is stored as type 2 (alarms).
        int msgtype = MapUtils.getInteger(mDatas.get(position), "msgtype", 0);
        if (msgtype == 1) {
            Constants.MessageType = 1;
        } else  Constants.MessageType = 2;
        // The intent carries no extras, so the target screen learns the category only from
        // Constants.MessageType.
        Intent intent=new Intent(this, MessageDetailsActivity.class);
        startActivity(intent);
    }
}
