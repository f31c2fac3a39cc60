/*
 * Lets the user search machines by number, page through the matches and pick one to return to the
 * calling screen. Loading starts in initData and reruns on the search button, on pull-down (page
 * 1, list replaced) and on pull-up (next page, appended). Each of these goes through
 * searchMachine, which merges the result into vcl_list and then calls a second service to fetch a
 * place description for each machine's coordinates. UI refreshes go through the handler's message
 * 1. closeWating ends the pull indicators and marks that no more data remains once a page comes
 * back short. Tapping a row returns that machine under "Info" with result code 1.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import zalnemex.net.kobelcouser.customermanager.adapter.ShowMachineAdapter;
import zalnemex.net.kobelcouser.main.model.LoationDecBean;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.model.SearchModel;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.TitleView;
import zalnemex.net.kobelcouser.views.listview.PullToRefreshBase;
import zalnemex.net.kobelcouser.views.listview.PullToRefreshListView;

/**
 * 选择设备、车辆界面
 */
public class SelectDeviceActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener, AdapterView.OnItemClickListener, View.OnClickListener {
    TitleView titleView;
    EditText searchEt;
    ImageView searchButton;
    PullToRefreshListView machineLv;
    LinearLayout listTitleRl;
    RelativeLayout searchLl;
    TextView workingHoursTv;
    /**
     * The 1-based page number sent to the search. It is reset to 1 for a new search or pull-down,
     * raised by pull-up, and stepped back after a failed request so the next pull-up asks for the
     * same page again.
     */
    int page = 1;
    /**
     * Set from the "type" extra. The values "check" and "repair" pick the result intent in
     * onItemClick.
     */
    String intentType = "";

    private ShowMachineAdapter showMachineAdapter;
    private SearchModel searchModel;
    /**
     * The backing list shared with the adapter. It is only ever cleared, appended to or set in
     * place, never reassigned, so notifyDataSetChanged is enough to show its changes.
     */
    private List<SearchModel.DataBean.VclListBean> vcl_list = new ArrayList<>();

    private boolean isClear = true;
    /**
     * Holds the row count of the most recent page, which closeWating reads to decide whether more
     * pages may exist.
     */
    private int hasjiazai = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_device);
        ButterKnife.bind(this);
        initTitleView();
        // initView must run before initData so the adapter exists before any search result
        // triggers notifyDataSetChanged.
        initView();
        initData();
    }

    private void initData() {
        // The starting intent must carry extras containing "type".
        intentType = getIntent().getExtras().getString("type");// 获取上个界面的intent值
        isClear = true;
        searchMachine();
    }

    private void initView() {
        machineLv.setOnItemClickListener(this);
        searchLl.setOnClickListener(this);

        machineLv.setPullLoadEnabled(true);
        // The activity is its own refresh listener, so pull-down and pull-up gestures land in
        // onPullDownToRefresh and onPullUpToRefresh below.
        machineLv.setOnRefreshListener(this);
        machineLv.setFocusable(true);
        machineLv.setFocusableInTouchMode(true);
        machineLv.requestFocus();
        machineLv.requestFocusFromTouch();
        // The column header row stays hidden until the handler shows it after the first load.
        listTitleRl.setVisibility(View.GONE);
        machineLv.doPullRefreshing(true, 200);

        showMachineAdapter = new ShowMachineAdapter(SelectDeviceActivity.this, vcl_list);
        machineLv.setAdapter(showMachineAdapter);
    }

    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        titleView.setCenterTitleText(getResources().getString(R.string.select_device));
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        //沉浸式
        View statusView = findViewById(R.id.statusView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true, this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            params.height = statusBarHeight;
            statusView.setLayoutParams(params);
            statusView.setMinimumHeight(statusBarHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the search area starts a fresh search. It uses page 1, so the success path
        // clears the old results before appending.
        if (v.getId() == R.id.search_ll) {
            machineLv.doPullRefreshing(true, 200);
            isClear = true;
            page = 1;
            searchMachine();
        }
    }

    private void searchMachine() {
        // The current box text is sent with every request, including pull-up pages. Editing the
        // box without tapping search therefore changes the code sent with later pages.
        String code = searchEt.getText().toString();// 获取搜索框内容
        ServiceManager.getInstance().getManagerService().searchVcl_No(page, code, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object object) {
                if (result.isSuccess()) {
                    searchModel = (SearchModel) object;
                    final List<SearchModel.DataBean.VclListBean> vclListBeen = searchModel.getData().getVcl_list();
                    // Records this page's size before merging, so closeWating can detect the last
                    // page.
                    hasjiazai = searchModel.getData().getVcl_list().size();
                    // Only page 1 replaces the list. Later pages append, so rows accumulate across
                    // pull-ups.
                    if (page == 1) {
                        vcl_list.clear();
                    }
                    vcl_list.addAll(searchModel.getData().getVcl_list());
                    // Shows the new rows at once. The location lookup below refreshes them again
                    // when descriptions arrive.
                    handler.sendEmptyMessage(1);

                    // Passes only this page's items, so only they receive location descriptions.
                    getLocationInfo(vclListBeen);

                } else {
                    ToastUtil.makeText(result.getDesc());
                    // Undoes the pull-up increment so the same page is requested next time.
                    page--;
                }
                // Runs on both branches, so the pull indicator and progress stop even when the
                // request fails. getLocationInfo calls this again when its own request finishes.
                closeWating();
            }
        });
    }

    /**
     * Sends one request for the whole page rather than one per machine, then fills each item's
     * place description.
     */
    private void getLocationInfo(final List<SearchModel.DataBean.VclListBean> itemList) {
        if (null != itemList && itemList.size() > 0) {
            String tempStr = "";
            for (SearchModel.DataBean.VclListBean item : itemList) {
                String lo = "0";
                String la = "0";
                if (!StringUtil.isBlank(item.getLo())) {
                    lo = item.getLo();
                }
                if (!StringUtil.isBlank(item.getLa())) {
                    la = item.getLa();
                }

                // Blank coordinates become "0". Example: items (120.1, 30.2) and (blank, blank)
                // build "120.1,30.2|0,0|", and the trailing bar is stripped below.
                tempStr = tempStr + lo + "," + la + "|";
            }
            if (tempStr.endsWith("|")) {
                tempStr = tempStr.substring(0, tempStr.length() - 1);
            }
            ServiceManager.getInstance().getKobelcoMainService().getLocationListInfo(tempStr, new ServiceBackObjectListener() {
                @Override
                public void onServiceBackObject(ServiceResult result, Object object) {
                    // Parse errors and a failed request are ignored; the list is still refreshed
                    // with whatever descriptions were set.
                    try {
                        Log.e("位置信息", "---==" + object.toString());
                        Gson gson = new Gson();
                        LoationDecBean loationDecBean = gson.fromJson(object.toString(), LoationDecBean.class);
                        if (null != loationDecBean && loationDecBean.isStatus()) {
                            List<LoationDecBean.DescdataBean> loationDecBeanList = loationDecBean.getDescdata();
                            if (null != loationDecBeanList && loationDecBeanList.size() > 0) {
                                // Descriptions are matched to items purely by position, so the
                                // service's list must follow the same order as the coordinate
                                // pairs sent. A null entry sets that item's description to an
                                // empty string.
                                for (int i = 0; i < loationDecBeanList.size(); i++) {
                                    if (null == loationDecBeanList.get(i)) {
                                        itemList.get(i).setPstnDes("");
                                    } else {
                                        itemList.get(i).setPstnDes(loationDecBeanList.get(i).getDescription());
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    // 本页数据仍在列表中时，按其所在位置替换为带位置描述的数据
                    int start = vcl_list.indexOf(itemList.get(0));
                    // The bounds check keeps the replacement inside the list. Example: 25 rows
                    // with this page of 5 starting at index 20 passes, since 20 + 5 = 25. If a
                    // newer page-1 load has cleared the list, indexOf returns -1 and nothing is
                    // replaced.
                    if (start >= 0 && start + itemList.size() <= vcl_list.size()) {
                        for (int i = 0; i < itemList.size(); i++) {
                            vcl_list.set(start + i, itemList.get(i));
                        }
                    }
                    // Refreshes the rows whether or not any description was set.
                    handler.sendEmptyMessage(1);
                    closeWating();
                }
            });
        } else {
            // A null or empty page skips the lookup but still refreshes the list and ends the
            // loading indicators.
            handler.sendEmptyMessage(1);
            closeWating();
        }
    }

    /**
     * Created on the main thread with its looper, so message 1 sent from any callback updates the
     * adapter and header on the UI thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                showMachineAdapter.notifyDataSetChanged();
                listTitleRl.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The intent's target class only tags the result. The intent is handed to setResult and is
        // never started here.
        Intent intent = null;
        if (intentType.equals("check")) { // check
            intent = new Intent(SelectDeviceActivity.this, CheckFragment.class);

        } else if (intentType.equals("repair")) { // repair
            intent = new Intent(SelectDeviceActivity.this, RepairFragment.class);
        }
        Bundle bundle = new Bundle();
        // The chosen machine is read from vcl_list at the clicked position and sent back
        // serialized under "Info".
        bundle.putSerializable("Info", vcl_list.get(position));
        intent.putExtras(bundle);
        // The caller receives result code 1, and finish() then returns to it.
        setResult(1, intent);
        finish();
    }

    @Override//下拉
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down always restarts from page 1, which clears the list when the result arrives.
        page = 1;
        isClear = true;
        searchMachine();
    }

    @Override// 上拉
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // The page advances before the request, and the failure branch in searchMachine steps it
        // back.
        page++;
        isClear = false;
        searchMachine();
    }

    public void closeWating() {
        machineLv.onPullDownRefreshComplete();
        machineLv.onPullUpRefreshComplete();
        // Fewer than 20 rows is treated as the last page. Example: a page of 12 rows sets no more
        // data, while a full page of 20 keeps pull-up loading enabled. An empty list skips this.
        if (hasjiazai < 20 && vcl_list.size() > 0) {
            machineLv.setHasMoreData(false);
        }
        ProgressUtil.hide();
    }

}
