/*
 * Shows a chart for one vehicle and one month inside the webview container, and lets the user
 * switch chart type, vehicle and month. onCreate wires the spinner listeners, builds the month
 * list and then asks the server for the vehicle list. That reply picks the first vehicle and first
 * month, sets chart type 1 and calls getWorkConditionUrl, which fetches a chart URL and swaps a
 * new StatisticsWebView into the container. The four w_ fields are the shared request state: each
 * UI change updates some of them and requests again. The isType flag keeps spinner callbacks from
 * sending requests until that first vehicle reply has been handled.
 */
package zalnemex.net.kobelcouser.form.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;

import org.apache.commons.collections.MapUtils;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.customermain.ui.MainActivity;
import zalnemex.net.kobelcouser.form.adapter.AssessAdapter;
import zalnemex.net.kobelcouser.form.adapter.CollectAdapter;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.model.SearchModel;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.StatisticsWebView;

public class WorkActivity extends BaseActivity implements View.OnClickListener{


    @Bind(R.id.work_grouping)
    Spinner workGrouping;
    @Bind(R.id.work_month)
    Spinner workMonth;
    @Bind(R.id.work_walk)
    RadioButton workWalk;
    @Bind(R.id.work_idle)
    RadioButton workIdle;

    @Bind(R.id.webview)
    LinearLayout webview;
    @Bind(R.id.work_back)
    ImageView workBack;

    /**
     * Rows for the workGrouping spinner, each a map with vcl_id and vcl_no. The spinner position
     * is used directly as an index here, which works because assessAdapter is built over this same
     * list object.
     */
    private List<Map<String,Object>>assessList = new ArrayList<Map<String, Object>>();
    /**
     * Six month rows for the workMonth spinner, newest first, each with s_type, s_year, s_month
     * and a label. Filled once by initMonthList and then only read by index.
     */
    private List<Map<String,Object>>collectList = new ArrayList<Map<String, Object>>();
    private AssessAdapter assessAdapter;
    private CollectAdapter collectAdapter;

    private String w_type = ""; //图表类型 1：工作情况 2：怠速率
    private String w_id = "";  //组id 或ovcl_id
    private String w_year = ""; //年
    private String w_month = ""; //月
    /**
     * Stays false until the first vehicle-list reply has been handled. Both spinner listeners
     * ignore selections while it is false, so the selections the spinners report when their
     * adapters are first set do not send chart requests.
     */
    private boolean isType = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work);
        ButterKnife.bind(this);
        isType=false;
        initView();
        // initMonthList has to come before getSearchVcl_No, because the vehicle reply calls
        // notifyDataSetChanged on assessAdapter and reads collectList.get(0), and both are created
        // there.
        initMonthList();
        getSearchVcl_No();
        initOnClick();
    }

    public void initOnClick(){
       workWalk.setOnClickListener(this);
        workIdle.setOnClickListener(this);
        workBack.setOnClickListener(this);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens MainActivity and finishes this activity. Returning true consumes the
        // event, so the default back handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            Intent intent = new Intent(WorkActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 直接JUMP
     */
    @Override public void onClick(View view) {
        // Each radio button changes only the chart type and reuses the vehicle and month already
        // in w_id, w_year and w_month. The back button behaves like the hardware back key.
        switch (view.getId()) {
            case R.id.work_walk: //  1：工作情况 2：怠速率
                w_type = "1";
                getWorkConditionUrl();
                break;
            case R.id.work_idle:  //  1：工作情况 2：怠速率
                w_type = "2";
                getWorkConditionUrl();
                break;
            case R.id.work_back:
                Intent intent = new Intent(WorkActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    public void initView(){
        workGrouping.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Selecting a vehicle keeps the current chart type and month. Position i lines up
                // with assessList because the adapter shows that list.
                if(isType){
                    Map<String, Object> stringObjectMap = assessList.get(i);
                    w_id = MapUtils.getString(stringObjectMap,"vcl_id","");
                    getWorkConditionUrl();
                }
            }

            @Override public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        workMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if(isType){
                    // initMonthList stored year and month as Integers. getString turns them into
                    // their decimal text, so month 3 is sent as "3".
                    Map<String, Object> stringObjectMap = collectList.get(i);
                    w_year  = MapUtils.getString(stringObjectMap,"s_year","");
                    w_month  = MapUtils.getString(stringObjectMap,"s_month","");
                    getWorkConditionUrl();
                }
            }
            @Override public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void getSearchVcl_No(){
        if (!isFinishing()) ProgressUtil.show(this);
        ServiceManager.getInstance().getManagerService().searchVcl_No(1, "", new ServiceBackObjectListener() {
            @Override public void onServiceBackObject(ServiceResult result, Object object) {
                ProgressUtil.hide();
                // The list is cleared before the success check, so a failed reply leaves the
                // vehicle spinner empty.
                assessList.clear();
                if (result.isSuccess()) {
                    SearchModel searchModel = (SearchModel) object;
                    List<SearchModel.DataBean.VclListBean> vcl_list = searchModel.getData().getVcl_list();
                    for (SearchModel.DataBean.VclListBean dataBean : vcl_list) {
                        String ovcl_id = dataBean.getVcl_id();
                        String vcl_no = dataBean.getVcl_no();
                        Map<String, Object> map = new HashMap<String, Object>();
                        map.put("vcl_id", ovcl_id);
                        map.put("vcl_no", vcl_no);
                        assessList.add(map);
                    }
                    assessAdapter.notifyDataSetChanged();
                    Map<String, Object> stringObjectMap = new HashMap<String, Object>();
                    Map<String, Object> stringObjectMap2 = new HashMap<String, Object>();
                    // With no vehicles, both maps stay empty, so w_id, w_year and w_month become
                    // empty strings and the chart request is still sent. Otherwise the first
                    // vehicle and the current month are used, which matches the spinners' starting
                    // positions.
                    if(assessList.size() > 0){
                       stringObjectMap2 = collectList.get(0);
                       stringObjectMap = assessList.get(0);
                    }
                    // The chart type goes back to 1 on each list load, whatever radio button was
                    // chosen before.
                    w_type = "1";
                    w_id = MapUtils.getString(stringObjectMap,"vcl_id","");
                    w_year = MapUtils.getString(stringObjectMap2,"s_year","");
                    w_month = MapUtils.getString(stringObjectMap2,"s_month","");
                    getWorkConditionUrl();
                } else {
                    ToastUtil.makeText(result.getDesc());
                }

                // This is set after success and failure alike, so spinner selections send chart
                // requests from now on even if the vehicle list failed to load.
                isType =true;

            }
        });
    }

    /**
     * 获取各分组下的车辆列表
     */
    public void getGroupList(){
        if (!isFinishing()) ProgressUtil.show(this);
        ServiceManager.getInstance().getFormService().getGroupList(new ServiceBackObjectListener() {
            @Override public void onServiceBackObject(ServiceResult result, Object object) {
                // A reply that arrives while the activity is finishing is ignored entirely,
                // including isType; onDestroy then hides the progress indicator.
                if (!isFinishing()){
                    ProgressUtil.hide();
                    if (result.isSuccess()) {
                        assessList.clear();
                        Map<String, Object> map = JsonUtils.fromJsonToCaseInsensitiveMap((String) object);
                        Map<String, Object> dataMap = MapUtils.getMap(map, "data");
                        // Every group's vcl_list is flattened into one list of vcl_id/vcl_no maps,
                        // so the spinner shows the vehicles of all groups in order, with no group
                        // entries. A missing group_list or vcl_list counts as empty, and a missing
                        // id or number becomes an empty string.
                        List<Map<String,Object>> group_list = (List<Map<String, Object>>) MapUtils.getObject(dataMap, "group_list", new ArrayList<Map<String,Object>>());
                        List<Map<String,Object>> vclListMap = new ArrayList<Map<String, Object>>();
                        for(Map<String,Object> objectMap : group_list){
                            List<Map<String,Object>> vcl_list = (List<Map<String, Object>>) MapUtils.getObject(objectMap, "vcl_list", new ArrayList<Map<String,Object>>());
                            for(Map<String,Object> appointMap : vcl_list){
                                String vcl_id = MapUtils.getString(appointMap,"vcl_id","");
                                String vcl_no = MapUtils.getString(appointMap,"vcl_no","");
                                Map<String, Object> map1 = new HashMap<String, Object>();
                                map1.put("vcl_id",vcl_id);
                                map1.put("vcl_no",vcl_no);
                                vclListMap.add(map1);
                            }
                        }
                        assessList.addAll(vclListMap);
                        assessAdapter.notifyDataSetChanged();

                        Map<String, Object> stringObjectMap = new HashMap<String, Object>();
                        Map<String, Object> stringObjectMap2 = new HashMap<String, Object>();
                        // This makes the same choice as getSearchVcl_No: the first vehicle and the
                        // current month, or empty strings when no vehicle was returned.
                        if(assessList.size() > 0){
                            stringObjectMap2 = collectList.get(0);
                            stringObjectMap = assessList.get(0);
                        }
                        w_type = "1";
                        w_id = MapUtils.getString(stringObjectMap,"vcl_id","");
                        w_year = MapUtils.getString(stringObjectMap2,"s_year","");
                        w_month = MapUtils.getString(stringObjectMap2,"s_month","");
                        getWorkConditionUrl();
                    }else{
                        ToastUtil.makeText(result.getDesc());
                    }
                    isType = true;
                }
            }
        });
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Hides any indicator left by a request whose reply was dropped because the activity was
        // finishing.
        ProgressUtil.hide();
    }

    public void getWorkConditionUrl(){
        // Each call shows the indicator and sends all four w_ fields. Replies are not matched to
        // requests, so after quick changes the last reply to arrive decides which chart is shown.
        if (!isFinishing()) ProgressUtil.show(this);
        ServiceManager.getInstance().getFormService().getWorkConditionUrl(w_type, w_id, w_year, w_month, new ServiceBackObjectListener() {
            @Override public void onServiceBackObject(ServiceResult result, Object object) {
                if(!isFinishing()){
                    ProgressUtil.hide();
                    if(result.isSuccess()){
                        Map<String, Object> map = JsonUtils.fromJsonToCaseInsensitiveMap((String) object);
                        Map<String, Object> dataMap = MapUtils.getMap(map, "data");
                        String url = MapUtils.getString(dataMap,"charts_url","");
                        // Old children are removed first, so the container holds only the newest
                        // chart view, even when charts_url was missing and came back as an empty
                        // string.
                        webview.removeAllViews();
                        View view = new StatisticsWebView().addView(WorkActivity.this, url);
                        webview.addView(view);
                    }else{
                        ToastUtil.makeText(result.getDesc());
                    }
                }
            }
        });
    }

    public void initMonthList() {
        assessAdapter = new AssessAdapter(this, assessList);
        workGrouping.setAdapter(assessAdapter);
        // The current date is read in the GMT+8 zone. Time.month counts from 0, so the +1 gives a
        // month from 1 to 12.
        Time time = new Time("GMT+8");
        time.setToNow();
        int year = time.year;
        int month = time.month + 1;
        // Each branch adds six months, newest first, counting back from the current month and
        // carrying on from 12 of the previous year once month 1 is passed. For example, month 3
        // gives 3, 2, 1 of this year, then 12, 11, 10 of the previous year.
        if(month == 1){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("s_type", 2);   //2是按照月
            map.put("s_year", year);
            map.put("s_month", month);
            // Labels have no zero padding, so month 3 gives a label ending in "-3".
            map.put("content", year + "-" + month);
            collectList.add(map);
            int year1 = year -1;
            month = 12;
            for (int i = 0; i < 5; i++) {
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("s_type", 2);
                map1.put("s_year", year1);
                map1.put("s_month", month);
                map1.put("content", year1 + "-" + month);
                collectList.add(map1);
                month--;
            }
        }else if(month == 2){
            for (int i = 0; i < 2; i++) {
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("s_type", 2);
                map1.put("s_year", year);
                map1.put("s_month", month);
                map1.put("content", year + "-" + month);
                // In the branches for months 2 to 5 the counter is lowered before the map is
                // added, which changes nothing because the map already holds the value.
                month--;
                collectList.add(map1);
            }
            int year1 = year -1;
            month = 12;
            for (int i = 0; i < 4; i++) {
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("s_type", 2);
                map1.put("s_year", year1);
                map1.put("s_month", month);
                map1.put("content", year1 + "-" + month);
                collectList.add(map1);
                month--;
            }
        }else if(month == 3){
            for (int i = 0; i < 3; i++) {
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("s_type", 2);
                map1.put("s_year", year);
                map1.put("s_month", month);
                map1.put("content", year + "-" + month);
                month--;
                collectList.add(map1);
            }
            int year1 = year -1;
            month = 12;
            for (int i = 0; i < 3; i++) {
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("s_type", 2);
                map1.put("s_year", year1);
                map1.put("s_month", month);
                map1.put("content", year1 + "-" + month);
                collectList.add(map1);
                month--;
            }
        }else if(month == 4){
            for (int i = 0; i < 4; i++) {
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("s_type", 2);
                map1.put("s_year", year);
                map1.put("s_month", month);
                map1.put("content", year + "-" + month);
                month--;
                collectList.add(map1);
            }
            int year1 = year -1;
            month = 12;
            for (int i = 0; i < 2; i++) {
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("s_type", 2);
                map1.put("s_year", year1);
                map1.put("s_month", month);
                map1.put("content", year1 + "-" + month);
                collectList.add(map1);
                month--;
            }
        }else if(month == 5){
            for (int i = 0; i < 5; i++) {
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("s_type", 2);
                map1.put("s_year", year);
                map1.put("s_month", month);
                map1.put("content", year + "-" + month);
                month--;
                collectList.add(map1);
            }
            int year1 = year -1;
            month = 12;
            for (int i = 0; i < 1; i++) {
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("s_type", 2);
                map1.put("s_year", year1);
                map1.put("s_month", month);
                map1.put("content", year1 + "-" + month);
                collectList.add(map1);
                month--;
            }

        }else{
            // From month 6 on, all six entries fall in the current year; for example, month 8
            // gives 8 down to 3.
            for (int i = 0; i < 6; i++) {
                Map<String, Object> map1 = new HashMap<String, Object>();
                map1.put("s_type", 2);
                map1.put("s_year", year);
                map1.put("s_month", month);
                map1.put("content", year + "-" + month);
                month--;
                collectList.add(map1);
            }
        }
        // The month adapter is created only once collectList is complete, and collectList is not
        // changed after this.
        collectAdapter = new CollectAdapter(this, collectList);
        workMonth.setAdapter(collectAdapter);
    }
}
