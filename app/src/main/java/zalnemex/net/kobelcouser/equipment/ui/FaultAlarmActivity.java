/*
 * Shows a pageable list of fault alarms for one vehicle, filtered by a date range of at most seven
 * days. The vehicle id, software value and vehicle number arrive as intent extras, and the range
 * starts as one week back to today. Every load goes through the pull-to-refresh listener:
 * pull-down resets the static Constants.PAGE to 1, pull-up advances it, and initData fetches 20
 * rows for that page. Those rows replace or extend the list the adapter shows. closeWating then
 * ends the refresh indicators and turns off further paging once a short page arrives.
 */
package zalnemex.net.kobelcouser.equipment.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.DateDialogUtil;
import zalnemex.net.kobelcouser.base.util.DateUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.config.Constants;
import zalnemex.net.kobelcouser.equipment.adapter.FaultAlarmAdapter;
import zalnemex.net.kobelcouser.equipment.model.FaultAlarmModel;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.listener.DateBackObjectListener;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.TitleView;
import zalnemex.net.kobelcouser.views.listview.ExPullToRefreshListView;
import zalnemex.net.kobelcouser.views.listview.PullToRefreshBase;

public class FaultAlarmActivity extends BaseActivity implements PullToRefreshBase.OnRefreshListener {
    TitleView titleView;
    ExPullToRefreshListView faultLv;
    EditText timeStartEdit;
    ImageButton timeStart;
    EditText timeEndEdit;
    ImageButton timeEnd;
    ImageView equipmentImgFind;
    /**
     * Backing list shared with the adapter. It is changed in place and followed by
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<FaultAlarmModel.DataBean.FaultlistBean> faultAlarmListModelList = new ArrayList<>();
    private FaultAlarmAdapter faultAlarmAdapter;

    private String software = "";
    private String vclId = "";

    /**
     * Stays 0 until a load succeeds and is left unchanged by a failed one, so closeWating judges
     * by the last successful page.
     */
    private int hasjiazai=0;//本次加载的条数
    /**
     * The range actually sent to the server. It changes only when the search button passes the
     * seven-day check, so text typed into the edit fields alone does not affect paging.
     */
    String beginDate = "";
    String endDate = "";
    String vcl_no = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_alarm);
        ButterKnife.bind(this);
        // The default range runs from DateUtil.getBeforeWeekDay() to today. Both values are text
        // that is later put in the edit fields and sent unchanged.
        beginDate = DateUtil.getBeforeWeekDay();
        endDate = DateUtil.currentDateMdy();

        initTitleView();
        // Extras are read before initView, which builds the adapter with vcl_no and starts the
        // first refresh using vclId and software. A missing extra leaves null, not the empty
        // default.
        Intent intent = getIntent();
        if (intent != null) {
            software = intent.getStringExtra("software");
            vclId = intent.getStringExtra("vcl_id");
            vcl_no= intent.getStringExtra("vcl_no");
        }
        initView();

    }
    private void init() {
        FaultAlarmModel.DataBean.FaultlistBean bean = new FaultAlarmModel.DataBean.FaultlistBean();
        bean.setIscomplain("0");
        faultAlarmListModelList.add(bean);
        faultAlarmAdapter = new FaultAlarmAdapter(this, faultAlarmListModelList,vcl_no);
        faultLv.setAdapter(faultAlarmAdapter);
    }

    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        titleView.setCenterTitleText("故障报警");
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        final View statusView = findViewById(R.id.statusView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //沉浸式状态栏
            StatusBarUtil statusBarUtilClass = new StatusBarUtil();
            statusBarUtilClass.setTranslucentStatus(true,this);
            //实例化一个SystemBarTint对象
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);

            //通过SystemBarTint对象获取状态栏高度
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            //动态设置statusView的高度为状态栏高度
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams)statusView.getLayoutParams();
            params1.height = statusBarHeight;
            statusView.setLayoutParams(params1);
            statusView.setMinimumHeight(statusBarHeight);
            //设置状态栏颜色
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            //SDK小于19不显示statusView
            statusView.setVisibility(View.GONE);
        }
    }

    /**
     * Assumes a saved login, since getData() is called on the stored LoginInfo without a null
     * check.
     */
    private void initData() {
        LoginInfo loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
        // Page size is fixed at 20, matching the threshold in closeWating. The page number is read
        // from the static Constants.PAGE at call time.
        ServiceManager.getInstance().getEquipmentService().getMsgFault(loginInfo.getData().getAcntid(), vclId, software,
                beginDate, endDate, String.valueOf(20) , String.valueOf(Constants.PAGE), new ServiceBackObjectListener() {
                    @Override
                    public void onServiceBackObject(ServiceResult service, Object object) {
                        FaultAlarmModel mode = (FaultAlarmModel) object;
                        // Example: page 1 returning 20 rows replaces the list, then page 2
                        // returning 7 appends them, giving 27 rows and hasjiazai 7.
                        if(mode!=null&&mode.getData()!=null&&mode.getData().getFaultlist()!=null){
                            hasjiazai = mode.getData().getFaultlist().size();
                            if(Constants.PAGE==1){
                                faultAlarmListModelList.clear();
                                faultAlarmListModelList.addAll(mode.getData().getFaultlist());
                            }else{
                                faultAlarmListModelList.addAll(mode.getData().getFaultlist());
                            }

                            if(faultAlarmAdapter!=null){
                                faultAlarmAdapter.notifyDataSetChanged();
                            }
                        }else{
                            // A null reply or one without a list rolls back the page number, so
                            // the next pull-up asks for the same page again.
                            Constants.PAGE--;
                        }

                        // Runs for both outcomes so the refresh indicators always stop.
                        closeWating();
                    }
                });
    }

    public void closeWating() {
        if (faultLv != null) {
            faultLv.onPullDownRefreshComplete();
            faultLv.onPullUpRefreshComplete();

        }
        // Fewer than 20 rows means the last page was reached, as with the 7 rows in the example
        // above. An empty list keeps paging enabled.
        if(hasjiazai<20&&faultAlarmListModelList.size()>0){
            faultLv.setHasMoreData(false);
        }

    }

    private void initView() {
        timeStartEdit.setText(beginDate);
        timeEndEdit.setText(endDate);
        faultLv.setPullLoadEnabled(true);
        faultLv.setOnRefreshListener(this);
        faultLv.setFocusable(true);
        faultLv.setFocusableInTouchMode(true);
        faultLv.requestFocus();
        faultLv.requestFocusFromTouch();
        // Starts the first load. The adapter set just after works on the same list object, so rows
        // that arrive later still show.
        faultLv.doPullRefreshing(true, 200);

        faultAlarmAdapter = new FaultAlarmAdapter(this, faultAlarmListModelList,vcl_no);
        faultLv.setAdapter(faultAlarmAdapter);

        timeStart.setOnClickListener(new MyOnClickListener());
        timeEnd.setOnClickListener(new MyOnClickListener());
        equipmentImgFind.setOnClickListener(new MyOnClickListener());
    }
    /**
     * 设置时间
     *
     * @param realTimeText
     */
    private void showTimePicker(final EditText realTimeText) {
        View timepickerview = View.inflate(this, R.layout.time_picker, null);
        TimePicker timePicker = (TimePicker) timepickerview.findViewById(R.id.new_act_time_picker);
        timePicker.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Seed text for the dialog, built from today's Calendar fields joined with the year, month
        // and day string resources.
        String peopleStartTime = "" + mYear + getString(R.string.year) + mMonth + getString(R.string.mon) + mDay + getString(R.string.day);

        DateDialogUtil dateDialogUtil = new DateDialogUtil(this, peopleStartTime);
        //这里设置按键事件
        dateDialogUtil.datePicKDialog(new DateBackObjectListener() {
            @Override
            public void onServiceBackObject(String object) {
                // The chosen date only goes into the edit field. beginDate and endDate change only
                // when the search button is pressed.
                realTimeText.setText(object);
            }
        });
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Pull-down always restarts at page 1, which makes initData clear the list before adding.
        Constants.PAGE = 1;
        initData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Incremented before the request, and initData undoes it if the reply carries no list.
        Constants.PAGE++;
        initData();
    }

    class MyOnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.time_start:
                    showTimePicker(timeStartEdit);
                    break;
                case R.id.time_end:
                    showTimePicker(timeEndEdit);
                    break;
                case R.id.equipment_img_find:
                    // Empty fields fall back to the current range, so a search with both fields
                    // cleared reruns the existing range.
                    String newBegin = beginDate;
                    String newEnd = endDate;
                    if(timeStartEdit.getText() != null && !timeStartEdit.getText().toString().equals("")){
                        newBegin = timeStartEdit.getText().toString();
                    }
                    if(timeEndEdit.getText() != null && !timeEndEdit.getText().toString().equals("")){
                        newEnd = timeEndEdit.getText().toString();
                    }
                    // 时间差值不能超过7天
                    if(Math.abs(DateUtil.DateCompare(newBegin,newEnd)) > 7){
                        ToastUtil.makeText("开始与结束时间不能超过7天");
                        return;
                    }
                    // The range is committed only after the check passes, and then a pull-down
                    // refresh reloads from page 1 with it.
                    beginDate = newBegin;
                    endDate = newEnd;
                    faultLv.doPullRefreshing(true, 200);
                    break;
            }


        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes again each time the screen returns to the foreground, including right after
        // the refresh that onCreate started.
        faultLv.doPullRefreshing(true, 200);
    }

    /**
     * Public hook that lets other code force the same reload.
     */
    public void mainRefrush(){
        faultLv.doPullRefreshing(true, 200);
    }
}
