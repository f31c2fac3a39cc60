/*
 * Shows one service order's details and its progress timeline. onCreate reads the order from the
 * "data" extra and the account and user ids from the stored login, then initData fills the header,
 * turns the status and substatus codes into a label, and attaches a DashlineCommonAdapter over
 * dataArray to the pull-to-refresh list before starting a refresh. Each pull-down calls
 * getServiceProcess, whose callback rebuilds dataArray from the returned process list, flags the
 * first step with id 6, notifies the adapter and ends the refresh through closeWating. onClick
 * opens a report screen or a single evaluation image, depending on the clicked view id.
 */
package zalnemex.net.kobelcouser.customermain.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import zalnemex.net.kobelcouser.customermanager.model.RepairReportInfoModel;
import zalnemex.net.kobelcouser.customermanager.ui.RepairReportActivity;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.model.ManagerModel;
import zalnemex.net.kobelcouser.report.ui.ShowImageActivity;
import zalnemex.net.kobelcouser.report.ui.UploadCheckReportActivity;
import zalnemex.net.kobelcouser.taskcheck.ui.NewUploadCheckReportActivity;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.TitleView;
import zalnemex.net.kobelcouser.views.dashline.DashlineCommonAdapter;
import zalnemex.net.kobelcouser.views.listview.PullToRefreshBase;
import zalnemex.net.kobelcouser.views.listview.PullToRefreshListView;

public class TimeAxisActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener, AdapterView.OnItemClickListener, View.OnClickListener {


    /**
     * These views are set by the generated view binder during ButterKnife.bind in onCreate, so
     * they are null before that call.
     */
    TitleView titleView;
    PullToRefreshListView timeAxislist;
    TextView orderNumber;
    TextView vclNo;
    TextView userName;
    TextView phone;
    TextView serviceType;
    TextView serviceContent;
    TextView state;

    /**
     * Every string here is overwritten in onCreate: acntid and userid come from the stored login,
     * and the rest come from the order bean.
     */
    private String acntid = "";
    private String svcc_id = "";
    private String userid = "";
    private String svcc_no = "";
    private String vcl_no = "";
    private String clnt_name = "";
    private String clnt_mobile = "";
    private String svcc_type = "";
    private String fault_des = "";
    private String status = "";
    private String matntypename = "";
    private String LogId = "";
    private String svco_id = "";
    private String vcl_id = "";
    private String vcl_des = "";
    private String substatus = "";
    private String mrmodel = "";
    private String version = "";
    /**
     * True until a step with id 6 has been marked as last in the current load; each load resets it.
     */
    private boolean last = true;
    private String sort_type = "1";

    /**
     * Rows of the timeline, one map per process step. Only getServiceProcess fills it, and onClick
     * reads the evaluate images of the row whose index is stored in the clicked image's tag.
     */
    private List<Map<String, Object>> dataArray = new ArrayList<Map<String, Object>>();
    private DashlineCommonAdapter adapter;
    private ManagerModel.DataBean.ServiceListBean taskListBean;
    /**
     * A value of 0 selects the pending-evaluation label in initData for status "4" with substatus
     * "6", and for the fallback branch of status "5".
     */
    private int isEvaluate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_axis2);
        // Binding must follow setContentView so the views exist; initTitleView and initData use
        // the bound fields, so they run after it.
        ButterKnife.bind(this);
        // Precondition: the launching intent carries a serializable
        // ManagerModel.DataBean.ServiceListBean under "data".
        taskListBean = (ManagerModel.DataBean.ServiceListBean) getIntent().getExtras().getSerializable("data");
        svcc_id = taskListBean.getSvcc_id();
        svco_id = taskListBean.getSvco_id();
        LogId = taskListBean.getLog_id();
        vcl_id = taskListBean.getVcl_id();
        vcl_des = taskListBean.getVcl_des();
        svcc_no = taskListBean.getSvcc_no();
        vcl_no = taskListBean.getVcl_no();
        clnt_name = taskListBean.getClnt_name();
        clnt_mobile = taskListBean.getClnt_mobile();
        svcc_type = taskListBean.getSvcc_type();
        matntypename = taskListBean.getMatntypename();
        fault_des = taskListBean.getFault_des();
        status = taskListBean.getStatus();
        substatus = taskListBean.getSubstatus();
        mrmodel = taskListBean.getMrmodel();
        version = taskListBean.getVersion();
        isEvaluate = taskListBean.getIsEvaluate();
        // Both ids are sent with the process-list request, and acntid is also sent with the
        // repair-report request.
        acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
        userid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getUserid();
        initTitleView();
        initData();
    }

    public void initData() {
        orderNumber.setText(svcc_no);
        vclNo.setText(vcl_no);
        userName.setText(clnt_name);
        phone.setText(clnt_mobile);
        // For type "1" the content view shows the maintenance type name, and for "2" it shows the
        // fault description. Any other type leaves both views as the layout set them.
        if (svcc_type.equals("1")) {
            serviceType.setText("点检类型:");
            serviceContent.setText(matntypename);
        } else if (svcc_type.equals("2")) {
            serviceType.setText("故障报修:");
            serviceContent.setText(fault_des);
        }
        // status picks the state label, and for "3", "4" and "5" substatus refines it. Codes that
        // match no case leave the label unchanged; for example, status "3" with substatus "3"
        // gives the departed label, while status "3" with substatus "5" sets nothing.
        switch (status) {
            case "1":
                state.setText("待确认");
                break;
            case "2":
                state.setText("待派工");
                break;
            case "3":
                switch (substatus) {
                    case "2":
                        state.setText("已派工");
                        break;
                    case "3":
                        state.setText("已出发");
                        break;
                    case "4":
                        state.setText("已到达");
                        break;
                }
                break;
            case "4":
                // Only substatus "6" with isEvaluate 0 gives pending evaluation. Every other
                // status "4" order shows the same arrived label as status "3" with substatus "4".
                if (substatus.equals("6") && isEvaluate == 0) {
                    state.setText("待评价");
                }else{
                    state.setText("已到达");
                }
                break;
            case "5":
                if (substatus.equals("7")) {
                    state.setText("已拒绝");
                } else if (substatus.equals("8")) {
                    state.setText("已完成");
                } else if (substatus.equals("9")) {
                    state.setText("已取消");
                } else {
                    // The later assignments win. For example, substatus "11" with isEvaluate 0
                    // first sets the completed label and then replaces it with pending evaluation.
                    // A substatus outside 6 and 11 with a nonzero isEvaluate leaves the label
                    // unchanged.
                    if (status.equals("5") && substatus.equals("11")) {
                        state.setText("已完成");
                    }
                    if (status.equals("5") && substatus.equals("6")) {
                        state.setText("已完成");
                    }
                    if (isEvaluate==0){
                        state.setText("待评价");
                    }
                }
                break;
        }

        // Pull-up is enabled, but closeWating clears hasMoreData after each load.
        timeAxislist.setPullLoadEnabled(true);
        timeAxislist.setOnRefreshListener(this);
        timeAxislist.setFocusable(true);
        timeAxislist.setFocusableInTouchMode(true);
        timeAxislist.requestFocus();
        timeAxislist.requestFocusFromTouch();
        // The adapter receives svcc_type and status once, at creation, so it reflects the order as
        // it was when the screen opened.
        adapter = new DashlineCommonAdapter(TimeAxisActivity.this, dataArray, svcc_type, status);
        timeAxislist.setAdapter(adapter);
        // This starts the first load. The refresh listener is this activity, so
        // onPullDownToRefresh runs getServiceProcess.
        timeAxislist.doPullRefreshing(true, 200);


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The report button acts only for version "2". Inspection orders open an upload screen
        // chosen by mrmodel ("1" or "0"), and fault orders fetch the repair report first.
        if (v.getId() == R.id.service_report && version.equals("2")) {
            if (svcc_type.equals("1")) {
                Intent intent = null;
                if (mrmodel.equals("1")) {
                    intent = new Intent(TimeAxisActivity.this, UploadCheckReportActivity.class);
                } else if (mrmodel.equals("0")) {
                    intent = new Intent(TimeAxisActivity.this, NewUploadCheckReportActivity.class);
                }
                intent.putExtra("log_id", LogId);
                intent.putExtra("svco_id", svco_id);
                intent.putExtra("vcl_id", vcl_id);
                intent.putExtra("vcl_des", vcl_des);
                intent.putExtra("svcc_no", svcc_no);
                intent.putExtra("isDisable", false);
                intent.putExtra("flag", "axis");
                intent.putExtra("isDisable",false);
                intent.putExtra("mrmodel",mrmodel);
                startActivity(intent);
            } else if (svcc_type.equals("2")) {
                getRepairReport();
            }

        }
        // The tag on each image holds a row index into dataArray. Button N reads element N-1 of
        // that row's evaluate.images list and uses its img_url, or "" when the key is absent. For
        // example, image3 with tag 2 uses dataArray[2].evaluate.images[2].img_url.
        if (v.getId() == R.id.item_grida_image1) {
            int tag = (int) v.getTag();
            String imgurl = MapUtils.getString((Map) ((List) MapUtils.getObject(MapUtils.getMap(dataArray.get(tag), "evaluate"), "images", new ArrayList())).get(0), "img_url", "");
            // ShowImageActivity receives a one-element picPaths list and position 0, pointing at
            // that single URL.
            Intent intent = new Intent(TimeAxisActivity.this, ShowImageActivity.class);
            Bundle bundlephoto = new Bundle();
            bundlephoto.putInt("position", 0);
            List<String> data = new ArrayList<String>();
            data.add(imgurl);
            bundlephoto.putStringArrayList("picPaths", (ArrayList<String>) data);
            intent.putExtras(bundlephoto);
            startActivity(intent);

        }
        if (v.getId() == R.id.item_grida_image2) {
            int tag = (int) v.getTag();
            String imgurl = MapUtils.getString((Map) ((List) MapUtils.getObject(MapUtils.getMap(dataArray.get(tag), "evaluate"), "images", new ArrayList())).get(1), "img_url", "");
            Intent intent = new Intent(TimeAxisActivity.this, ShowImageActivity.class);
            Bundle bundlephoto = new Bundle();
            bundlephoto.putInt("position", 0);
            List<String> data = new ArrayList<String>();
            data.add(imgurl);
            bundlephoto.putStringArrayList("picPaths", (ArrayList<String>) data);
            intent.putExtras(bundlephoto);
            startActivity(intent);

        }
        if (v.getId() == R.id.item_grida_image3) {
            int tag = (int) v.getTag();
            String imgurl = MapUtils.getString((Map) ((List) MapUtils.getObject(MapUtils.getMap(dataArray.get(tag), "evaluate"), "images", new ArrayList())).get(2), "img_url", "");
            Intent intent = new Intent(TimeAxisActivity.this, ShowImageActivity.class);
            Bundle bundlephoto = new Bundle();
            bundlephoto.putInt("position", 0);
            List<String> data = new ArrayList<String>();
            data.add(imgurl);
            bundlephoto.putStringArrayList("picPaths", (ArrayList<String>) data);
            intent.putExtras(bundlephoto);
            startActivity(intent);

        }
        if (v.getId() == R.id.item_grida_image4) {
            int tag = (int) v.getTag();
            String imgurl = MapUtils.getString((Map) ((List) MapUtils.getObject(MapUtils.getMap(dataArray.get(tag), "evaluate"), "images", new ArrayList())).get(3), "img_url", "");
            Intent intent = new Intent(TimeAxisActivity.this, ShowImageActivity.class);
            Bundle bundlephoto = new Bundle();
            bundlephoto.putInt("position", 0);
            List<String> data = new ArrayList<String>();
            data.add(imgurl);
            bundlephoto.putStringArrayList("picPaths", (ArrayList<String>) data);
            intent.putExtras(bundlephoto);
            startActivity(intent);

        }
        if (v.getId() == R.id.item_grida_image5) {
            int tag = (int) v.getTag();
            String imgurl = MapUtils.getString((Map) ((List) MapUtils.getObject(MapUtils.getMap(dataArray.get(tag), "evaluate"), "images", new ArrayList())).get(4), "img_url", "");
            Intent intent = new Intent(TimeAxisActivity.this, ShowImageActivity.class);
            Bundle bundlephoto = new Bundle();
            bundlephoto.putInt("position", 0);
            List<String> data = new ArrayList<String>();
            data.add(imgurl);
            bundlephoto.putStringArrayList("picPaths", (ArrayList<String>) data);
            intent.putExtras(bundlephoto);
            startActivity(intent);

        }

    }

    /**
     * This requests the process list for this order with acntid, svcc_id and userid. The callback
     * treats the returned object as a JSON string and reads data.processlist from it.
     */
    public void getServiceProcess() {
        ServiceManager.getInstance().getCustomerManagerService().getServiceProcess(
                acntid, svcc_id, userid, new ServiceBackObjectListener() {
                    @Override
                    public void onServiceBackObject(ServiceResult result, Object obj) {
                        if (result.isSuccess()) {
                            // The list is cleared and the flag reset only on success, so a failed
                            // refresh keeps the previous rows on screen.
                            dataArray.clear();
                            last = true;
                            String json = (String) obj;
                            Map<String, Object> map = JsonUtils.fromJsonToCaseInsensitiveMap(json);
                            List<Map> list = (List<Map>) MapUtils.getObject(MapUtils.getMap(map, "data"), "processlist");
                            // Example: steps with ids 3, 6, 6 receive last values 0, 1, 0.
                            for (Map data : list) {
                                // only the first step with id 6 is flagged as the last one
                                if (MapUtils.getIntValue(data, "id", 0) == 6 && last) {
                                    data.put("last", 1);
                                    last = false;
                                } else {
                                    data.put("last", 0);
                                }
                                dataArray.add(data);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtil.makeText(result.getDesc());
                        }
                        // closeWating runs after both success and failure, so the refresh
                        // indicator always stops.
                        closeWating();
                    }
                }
        );
    }

    /**
     * This fetches the client report for this order and log id, with a progress dialog shown.
     * Unlike getServiceProcess, this callback receives a ready RepairReportInfoModel, which it
     * passes on under "report".
     */
    private void getRepairReport() {
        ProgressUtil.show(this);
        ServiceManager.getInstance().getCustomerManagerService().getClntReport(acntid, svcc_id, LogId, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult paramServiceResult, Object paramObject) {
                // The dialog is hidden before the result is checked, so it closes on failure as
                // well as success.
                ProgressUtil.hide();
                if (paramServiceResult.isSuccess()) {
                    Intent intent = new Intent(TimeAxisActivity.this, RepairReportActivity.class);
                    RepairReportInfoModel model = (RepairReportInfoModel) paramObject;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("report", model);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.makeText(paramServiceResult.getDesc());
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        getServiceProcess();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }
    /**
     * Sets up the title bar; the left button only finishes the activity.
     */
    private void initTitleView() {
        this.titleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        this.titleView.setCenterTitleText("时间轴");
        this.titleView.setRightViewText("确定");
        this.titleView.setLeftImgBackground(R.drawable.title_return);
        this.titleView.setLeftViewClickEvent(new View.OnClickListener() {
            public void onClick(View arg0) {
                TimeAxisActivity.this.finish();
            }
        });
        this.titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        // On API 19 and above the status bar becomes translucent and tinted, and the statusView
        // spacer is resized to the status bar height so the title sits below it. The cast requires
        // the spacer's parent to be a LinearLayout. Below API 19 the spacer is hidden.
        final View statusView = (View) findViewById(R.id.statusView);
        if (Build.VERSION.SDK_INT >= 19) {
            new StatusBarUtil().setTranslucentStatus(true, this);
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
    /**
     * Ends both pull states, tells the list there is no more data, and hides the shared progress
     * dialog.
     */
    public void closeWating() {
        timeAxislist.onPullDownRefreshComplete();
        timeAxislist.onPullUpRefreshComplete();
        timeAxislist.setHasMoreData(false);
        ProgressUtil.hide();
    }
}
