/*
 * Lets the user search vehicles by typed text in a paged pull-to-refresh list and hands the picked
 * vehicle back to the caller. A pull-down resets page to 1 and a pull-up advances it, then
 * getSearchVcl_No sends page plus text and merges each successful page into mlist. getLocationInfo
 * then sends that page's coordinates for place descriptions, writes them onto the items and
 * redraws. closeWating ends both refresh indicators and hides progress; every request path reaches
 * it except a location reply for a superseded page. Tapping a row returns it with result code 2
 * and finishes.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.main.model.LoationDecBean;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.adapter.SearchAdapter;
import zalnemex.net.kobelcouser.manager.model.SearchModel;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.views.TitleView;
import zalnemex.net.kobelcouser.views.listview.PullToRefreshBase;
import zalnemex.net.kobelcouser.views.listview.PullToRefreshListView;

public class CustomersearchActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener,  AdapterView.OnItemClickListener,View.OnClickListener {

    TitleView titleView;
    EditText seachEdtInfo;
    ImageView seachImgFind;
    PullToRefreshListView searchlistview;
    private SearchAdapter adapter;
    /**
     * The adapter is built over this list, and every change below is made in place and followed by
     * notifyDataSetChanged.
     */
    private List<SearchModel.DataBean.VclListBean> mlist = new ArrayList<>();
    /**
     * One-based page of the latest request; raised before a pull-up request and lowered again if
     * that request fails.
     */
    private int page = 1;
    /**
     * Item count of the last successful search page; closeWating compares it with 20 to decide
     * whether further pages exist.
     */
    private int hasjiazai = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customersearch);
        ButterKnife.bind(this);
        initTitleView();
        // Without pull-up enabled, onPullUpToRefresh would never fetch pages after the first.
        searchlistview.setPullLoadEnabled(true); // 设置上拉加载
        searchlistview.setOnRefreshListener(this); // 设置刷新监听器
        searchlistview.setFocusable(true);
        searchlistview.setFocusableInTouchMode(true);
        searchlistview.requestFocus();
        searchlistview.requestFocusFromTouch();
        // The adapter must exist before setAdapter and before the first load, since the search
        // callback notifies it.
        adapter = new SearchAdapter(CustomersearchActivity.this, mlist);
        searchlistview.setAdapter(adapter);
        seachImgFind.setOnClickListener(this);
        searchlistview.setOnItemClickListener(this);
        // The list's refresh listener is this activity, so the first load runs before any typing
        // and uses whatever text the search field holds.
        searchlistview.doPullRefreshing(true, 200); // 主动下拉刷新
    }

    /**
     * Back arrow finishes without a result; from KitKat on the status bar is made translucent and
     * tinted, and the statusView spacer is sized to its height so content starts below it, while
     * older versions hide the spacer.
     */
    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        titleView.setCenterTitleText("点检类型");
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        View statusView = findViewById(R.id.statusView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil m = new StatusBarUtil();
            m.setTranslucentStatus(true, this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            // The cast requires statusView to sit inside a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            params.height = statusBarHeight;
            statusView.setLayoutParams(params);
            statusView.setMinimumHeight(statusBarHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

    /**
     * On success page 1 replaces mlist and later pages append, then getLocationInfo takes over and
     * closes the refresh. On failure a pull-up is rolled back: a pull-up that raised page from 2
     * to 3 leaves it at 2, so the next pull-up asks for page 3 again, while page 1 stays 1.
     */
    public void getSearchVcl_No() {
        ServiceManager.getInstance().getManagerService().searchVcl_No(page, seachEdtInfo.getText().toString(), new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object object) {
                if (result.isSuccess()) {
                    SearchModel searchModel = (SearchModel) object;
                    final List<SearchModel.DataBean.VclListBean> itemList=searchModel.getData().getVcl_list();
                    // Holds this page's size, not the list total, so closeWating judges only the
                    // newest page.
                    hasjiazai = itemList.size();
                    if (page == 1) {
                        mlist.clear();
                    }
                    mlist.addAll(itemList);
                    adapter.notifyDataSetChanged();
                    // Receives only this page's items, already present in mlist, and is
                    // responsible for calling closeWating.
                    getLocationInfo(itemList);
                } else {

                    if (page > 1) {
                        page = page - 1;
                    }
                    // The failure path shows no message; it only closes the indicators and hides
                    // progress.
                    closeWating();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // super.onClick keeps BaseActivity's click handling before the search icon is checked; the
        // icon goes through the same refresh listener, so a new search starts again from page 1.
        super.onClick(v);
        if (v.getId() == R.id.seach_img_find) {
            searchlistview.doPullRefreshing(true, 200); // 主动下拉刷新
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Page 1 makes the search callback clear mlist before adding results, so old results
        // vanish.
        page = 1;
        getSearchVcl_No();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Raised before the request; the failure path in getSearchVcl_No lowers it again.
        page = page + 1;
        getSearchVcl_No();
    }

    /**
     * Both indicators are ended since either direction may have started the request. A page with
     * fewer than 20 items stops further pull-ups: a page 3 returning 12 items sets no more data,
     * while an empty first page changes nothing because mlist is then empty. After a failure
     * hasjiazai still holds the previous successful page's size.
     */
    public void closeWating() {
        searchlistview.onPullDownRefreshComplete();
        searchlistview.onPullUpRefreshComplete();
        if(hasjiazai < 20 && mlist.size() > 0){
            searchlistview.setHasMoreData(false);
        }
        ProgressUtil.hide();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes mlist directly; the item goes back serialized under "searchModel" with
        // result code 2, which the caller must read.
        SearchModel.DataBean.VclListBean proGroup = mlist.get(position);
        Intent intent = new Intent(CustomersearchActivity.this, CheckFragment.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("searchModel", proGroup);
        intent.putExtras(bundle);
        setResult(2, intent);
        finish();
    }
    /**
     * Blank coordinates become "0" so every item still yields one "lo,la" pair and reply entry i
     * matches item i: items (120.1, 30.2) and a blank pair give "120.1,30.2|0,0" once the trailing
     * separator is cut. Null reply entries set an empty description; a parse error keeps the items
     * unchanged and the list is still redrawn.
     */
    private void getLocationInfo(final List<SearchModel.DataBean.VclListBean> itemList) {
        if (itemList != null && itemList.size() > 0) {
            String loc = "";
            for (SearchModel.DataBean.VclListBean bean : itemList) {
                String lo = StringUtil.isBlank(bean.getLo()) ? "0" : bean.getLo();
                String la = StringUtil.isBlank(bean.getLa()) ? "0" : bean.getLa();
                loc += lo + "," + la + "|";
            }
            if (loc.endsWith("|")) {
                loc = loc.substring(0, loc.length() - 1);
            }
            // Captures page at send time so the reply can tell whether a newer search has since
            // reset or advanced it.
            final int requestPage = page;
            ServiceManager.getInstance().getKobelcoMainService().getLocationListInfo(loc,new ServiceBackObjectListener() {
                @Override
                public void onServiceBackObject(ServiceResult result, Object object) {
                    Log.e("位置信息","---=="+object.toString());
                    try {
                        LoationDecBean itemDescList = new Gson().fromJson(object.toString(), LoationDecBean.class);
                        if(itemDescList!=null&&itemDescList.isStatus()){
                            List<LoationDecBean.DescdataBean> str = itemDescList.getDescdata();
                            if(str!=null&&str.size()>0){
                                for(int i=0;i<str.size();i++){
                                    if(str.get(i)==null){
                                        itemList.get(i).setPstnDes("");
                                    }else {
                                        itemList.get(i).setPstnDes(str.get(i).getDescription());
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        // 位置描述解析失败时保留原数据
                    }
                    // Runs even when the lookup fails or cannot be parsed, so the list is redrawn
                    // and the refresh closed unless a newer search has changed the page.
                    if (page != requestPage) {
                        return;
                    }
                    int position = 0;
                    // Page 1 rebuilds mlist from itemList, replacing what the search callback
                    // added.
                    if (1 == page) {
                        mlist.clear();
                        mlist.addAll(itemList);
                    } else {
                        // 用带位置描述的数据替换列表末尾的本页数据
                        for (int i = itemList.size(); i > 0; i--) {
                            // With 40 items in mlist and 20 in this page, i runs from 20 to 1 and
                            // index from 20 to 39, so mlist[20..39] become itemList[0..19] in
                            // order; this assumes the page is still the tail of mlist, which the
                            // requestPage check keeps.
                            int index = mlist.size() - i;
                            mlist.remove(index);
                            mlist.add(index, itemList.get(position));
                            position++;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    closeWating();
                }
            });
        } else {
            // An empty page has nothing to look up; hasjiazai is 0 here, so an empty later page
            // stops pull-up loading.
            closeWating();
        }
    }
}
