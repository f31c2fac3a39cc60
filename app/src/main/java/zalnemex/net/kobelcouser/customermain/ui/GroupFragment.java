/*
 * Shows a statistics chart for a chosen work group and month inside a container layout. On the
 * first view creation it fills the month spinner with six recent year-month entries, then asks the
 * form service for the group list. The first group and the newest month seed a request for a chart
 * URL, and the result is loaded into a StatisticsWebView placed in oilWebview. The flag isType
 * stays false until that first chart response arrives, so spinner selections before then send
 * nothing; afterwards each selection updates w_id or w_year and w_month and requests a new chart.
 * Tapping the location text opens LocationActivity.
 */
package zalnemex.net.kobelcouser.customermain.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;

import org.apache.commons.collections.MapUtils;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.form.adapter.AssessAdapter;
import zalnemex.net.kobelcouser.form.adapter.CollectAdapter;
import zalnemex.net.kobelcouser.form.ui.LocationActivity;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.StatisticsWebView;

public class GroupFragment extends Fragment implements View.OnClickListener
{
    @Bind(R.id.work_grouping)
    Spinner workGrouping;
    @Bind(R.id.work_month)
    Spinner workMonth;
    @Bind(R.id.oilWebview)
    LinearLayout oilWebview;
    @Bind(R.id.group_location)
    TextView groupLocation;
    private LayoutInflater inflater;

    /**
     * Gate for both spinner listeners: false during the first load, and set to true in every chart
     * callback, whether that request succeeded or failed.
     */
    private boolean isType = false;
    private AssessAdapter assessAdapter;
    /**
     * Backing list of assessAdapter; each entry holds vcl_id (the server's groupid) and vcl_no
     * (its groupname), rebuilt from each group list response.
     */
    private List<Map<String, Object>> assessList = new ArrayList<>();
    private CollectAdapter collectAdapter;
    /**
     * Backing list of collectAdapter, filled once by initMonthList with six maps holding s_type,
     * s_year, s_month and the display string content.
     */
    private List<Map<String, Object>> collectList = new ArrayList<>();

    /**
     * Current request parameters for the chart; empty until the group list callback or a spinner
     * selection fills them.
     */
    private String w_id = "";
    private String w_year = "";
    private String w_month = "";

    /**
     * Root view kept across onCreateView calls, so that inflating and the data loads run only once
     * per fragment instance even when its view is recreated.
     */
    View view;

    public static GroupFragment newInstance()
    {
        GroupFragment fragment = new GroupFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.inflater = inflater;
        // Only the first call inflates and starts loading; later calls reuse the cached view
        // together with its already filled lists.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_group, null);
            // Binding must come first, because initCollectList and initView use the spinners right
            // away.
            ButterKnife.bind(this, view);
            isType = false;
            // initCollectList creates assessAdapter and the month entries, and the group list
            // callback needs both of them.
            initCollectList();
            getGroupList();
            initView();
            groupLocation.setOnClickListener(this);
        }
        // Runs on every call because onDestroyView unbinds, which nulls the fields; without this,
        // a reused view's widgets would be unreachable after the view is recreated.
        ButterKnife.bind(this, view);
        return view;
    }

    public void initView()
    {
        //作业组别
        workGrouping.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Selections reported before the first chart response, such as the spinner's
                // initial one, are ignored; position is used directly as an index into assessList,
                // the list the adapter was built on.
                if (isType)
                {
                    Map map = assessList.get(position);
                    w_id = MapUtils.getString(map, "vcl_id", "");
                    // Changing the group keeps the year and month already chosen.
                    getWorkConditionUrl("3");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        //统计月份选择
        workMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (isType)
                {
                    // Changing the month keeps the current group id; only the year and month are
                    // replaced before the chart is reloaded.
                    Map map = collectList.get(position);
                    w_year = MapUtils.getString(map, "s_year", "");
                    w_month = MapUtils.getString(map, "s_month", "");
                    getWorkConditionUrl("3");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
    }

    /****
     * 获取作业组别列表
     */
    public void getGroupList()
    {
        ProgressUtil.show(getActivity());
        ServiceManager.getInstance().getFormService().getGroupList(new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object o)
            {
                // The progress indicator is hidden at the start of the callback, on success and
                // failure alike.
                ProgressUtil.hide();
                if (serviceResult.isSuccess())
                {
                    // Clearing first stops repeated calls from stacking duplicate groups in the
                    // spinner.
                    assessList.clear();
                    // Keys are matched case-insensitively; a missing data or group_list falls back
                    // through MapUtils to an empty list, so the loop below does nothing.
                    Map objectMap = JsonUtils.fromJsonToCaseInsensitiveMap((String) o);
                    Map dataMap = MapUtils.getMap(objectMap, "data");
                    List list = (List<Map<String, Object>>) MapUtils.getObject(dataMap, "group_list", new ArrayList());
                    List<Map<String, Object>> listMap = new ArrayList<Map<String, Object>>();
                    // Copies each server entry into the vcl_id and vcl_no keys that the group
                    // spinner listener reads.
                    for (Object o2 : list)
                    {
                        Map map2 = (Map) o2;
                        String s_assess_name = MapUtils.getString(map2, "groupname", "");
                        String s_assess_type = MapUtils.getString(map2, "groupid", "");
                        Map<String, Object> map3 = new HashMap<String, Object>();
                        map3.put("vcl_id", s_assess_type);
                        map3.put("vcl_no", s_assess_name);
                        listMap.add(map3);
                    }
                    assessList.addAll(listMap);
                    assessAdapter.notifyDataSetChanged();
                    Map map = new HashMap();
                    // collectList always has six entries, so index 0 is safe here. When no groups
                    // come back, the group id stays "" and the chart is still requested.
                    Map map1 = collectList.get(0);
                    if (assessList.size() > 0)
                    {
                        map = assessList.get(0);
                    }
                    // Example: when groups come back, w_id becomes the first groupid, and the year
                    // and month come from collectList's first entry, which is the current month,
                    // so the first chart shows the current month.
                    w_id = MapUtils.getString(map, "vcl_id", "");
                    w_year = MapUtils.getString(map1, "s_year", "");
                    w_month = MapUtils.getString(map1, "s_month", "");
                    getWorkConditionUrl("3");

                } else
                {
                    // On failure no chart is requested, so isType stays false and the spinners
                    // keep ignoring selections.
                    ToastUtil.makeText(serviceResult.getDesc());
                }
            }
        });
    }

    /****
     * 获取统计图表地址并显示
     */
    public void getWorkConditionUrl(String type)
    {
        ProgressUtil.show(getActivity());
        // type is passed through unchanged; every caller shown passes "3".
        ServiceManager.getInstance().getFormService().getWorkConditionUrl(
                type,
                w_id,
                w_year,
                w_month,
                new ServiceBackObjectListener() {
                    @Override
                    public void onServiceBackObject(ServiceResult serviceResult, Object o)
                    {
                        ProgressUtil.hide();
                        if (serviceResult.isSuccess())
                        {
                            String data_url = "";
                            Map objectMap = JsonUtils.fromJsonToCaseInsensitiveMap((String) o);
                            Map dataMap = MapUtils.getMap(objectMap, "data");
                            // A missing charts_url yields an empty string, which is still handed
                            // to StatisticsWebView.
                            data_url = MapUtils.getString(dataMap, "charts_url", "");
                            // The response can arrive after the view was unbound (oilWebview null)
                            // or after the fragment was detached (no activity); in that case the
                            // chart is dropped.
                            if (oilWebview != null && getActivity() != null)
                            {
                                // Removing the old children first leaves exactly one chart in the
                                // container.
                                oilWebview.removeAllViews();
                                View view = new StatisticsWebView().addView(getActivity(), data_url);
                                oilWebview.addView(view);
                            }
                        } else
                        {
                            ToastUtil.makeText(serviceResult.getDesc());
                        }
                        // Set on failure too, so the spinners respond to selections after the
                        // first response of any kind.
                        isType = true;
                    }
                });
    }

    /**
     * 初始化作业组别与统计月份
     */
    public void initCollectList()
    {
        // The adapter wraps assessList itself, so a later clear, addAll and notifyDataSetChanged
        // update the spinner without building a new adapter.
        assessAdapter = new AssessAdapter(getActivity(), assessList);
        workGrouping.setAdapter(assessAdapter);
        initMonthList();
    }

    /***
     * 初始化统计月份
     */
    public void initMonthList()
    {
        // Time is fixed to the GMT+8 zone, so the current year and month follow that zone rather
        // than the device's zone.
        Time t = new Time("GMT+8");
        t.setToNow(); // 取得系统时间。
        int year = t.year; //年份
        // Time.month runs from 0 to 11, hence the +1.
        int month = t.month + 1; //月份
        // Builds six entries, newest first: the current month counting down, then, when fewer than
        // six months of the year have begun, the rest from December of the previous year downward.
        // Example for March of year Y: Y-3, Y-2, Y-1, then (Y-1)-12, (Y-1)-11, (Y-1)-10.
        switch (month)
        {
            case 1: {
                Map map1 = new HashMap();
                map1.put("s_type", 2);
                map1.put("s_year", year);
                map1.put("s_month", month);
                // content has no zero padding, so January of year Y reads "Y-1".
                map1.put("content", year + "-" + month);
                collectList.add(map1);
                int dyear = year - 1;
                int dmonth = 12;
                for (int i = 0; i < 5; i++) {
                    Map map = new HashMap();
                    map.put("s_type", 2);
                    map.put("s_year", dyear);
                    map.put("s_month", dmonth);
                    map.put("content", dyear + "-" + dmonth);
                    dmonth = dmonth - 1;
                    collectList.add(map);
                }
                break;
            }
            case 2: {
                for (int i = 0; i < 2; i++) {
                    Map map = new HashMap();
                    map.put("s_type", 2);
                    map.put("s_year", year);
                    map.put("s_month", month);
                    map.put("content", year + "-" + month);
                    month = month - 1;
                    collectList.add(map);
                }
                int dyear = year - 1;
                int dmonth = 12;
                for (int i = 0; i < 4; i++) {
                    Map map = new HashMap();
                    map.put("s_type", 2);
                    map.put("s_year", dyear);
                    map.put("s_month", dmonth);
                    map.put("content", dyear + "-" + dmonth);
                    dmonth = dmonth - 1;
                    collectList.add(map);
                }
                break;
            }
            case 3: {
                for (int i = 0; i < 3; i++) {
                    Map map = new HashMap();
                    map.put("s_type", 2);
                    map.put("s_year", year);
                    map.put("s_month", month);
                    map.put("content", year + "-" + month);
                    month = month - 1;
                    collectList.add(map);
                }
                int dyear = year - 1;
                int dmonth = 12;
                for (int i = 0; i < 3; i++) {
                    Map map = new HashMap();
                    map.put("s_type", 2);
                    map.put("s_year", dyear);
                    map.put("s_month", dmonth);
                    map.put("content", dyear + "-" + dmonth);
                    dmonth = dmonth - 1;
                    collectList.add(map);
                }
                break;
            }
            case 4: {
                for (int i = 0; i < 4; i++) {
                    Map map = new HashMap();
                    map.put("s_type", 2);
                    map.put("s_year", year);
                    map.put("s_month", month);
                    map.put("content", year + "-" + month);
                    month = month - 1;
                    collectList.add(map);
                }
                int dyear = year - 1;
                int dmonth = 12;
                for (int i = 0; i < 2; i++) {
                    Map map = new HashMap();
                    map.put("s_type", 2);
                    map.put("s_year", dyear);
                    map.put("s_month", dmonth);
                    map.put("content", dyear + "-" + dmonth);
                    dmonth = dmonth - 1;
                    collectList.add(map);
                }
                break;
            }
            case 5: {
                for (int i = 0; i < 5; i++) {
                    Map map = new HashMap();
                    map.put("s_type", 2);
                    map.put("s_year", year);
                    map.put("s_month", month);
                    map.put("content", year + "-" + month);
                    month = month - 1;
                    collectList.add(map);
                }
                int dyear = year - 1;
                int dmonth = 12;
                for (int i = 0; i < 1; i++) {
                    Map map = new HashMap();
                    map.put("s_type", 2);
                    map.put("s_year", dyear);
                    map.put("s_month", dmonth);
                    map.put("content", dyear + "-" + dmonth);
                    dmonth = dmonth - 1;
                    collectList.add(map);
                }
                break;
            }
            // From June on, all six months fit in the current year; for month 6 the entries end at
            // month 1, so no month below 1 appears.
            default: {
                for (int i = 0; i < 6; i++) {
                    Map map = new HashMap();
                    map.put("s_type", 2);
                    map.put("s_year", year);
                    map.put("s_month", month);
                    map.put("content", year + "-" + month);
                    month = month - 1;
                    collectList.add(map);
                }
                break;
            }
        }
        // The adapter is set only after the list is complete, so the spinner starts with all six
        // entries and position 0 is the current month.
        collectAdapter = new CollectAdapter(getActivity(), collectList);
        workMonth.setAdapter(collectAdapter);
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Unbinding nulls the view fields while the cached view itself is kept for reuse;
        // callbacks still in flight must therefore check oilWebview for null, as the chart
        // callback does.
        ButterKnife.unbind(this);
    }
    @Override
    public void onClick(View v)
    {
        // Only group_location is registered with this listener, in onCreateView; any other id
        // falls through to default.
        switch (v.getId())
        {
            case R.id.group_location:
              startActivity(new Intent(getActivity(),LocationActivity.class));
                break;
            default:
                break;
        }
    }
}
