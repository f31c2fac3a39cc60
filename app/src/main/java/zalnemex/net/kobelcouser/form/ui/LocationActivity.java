/*
 * Map screen that places numbered vehicle markers for one group at a time, with the group chosen
 * from a spinner. onCreate binds the views, fills the spinner with placeholder rows and then
 * requests the group list. The response replaces those rows with one per group and draws the first
 * group's vehicles. Three lists hold the shared state: assessList backs the spinner, dataList
 * keeps each raw group with its vcl_list, and vclDesList holds the vehicles that getMarker draws.
 */
package zalnemex.net.kobelcouser.form.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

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
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.map.GpstoGaode;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.TitleView;

public class LocationActivity extends AppCompatActivity implements View.OnClickListener, AMap.InfoWindowAdapter, AMap.OnMapClickListener, AMap.OnMarkerClickListener {

    TitleView titleView;
    MapView map;
    Spinner fuwuLiebiao;
    private AMap aMap;
    /**
     * Spinner rows, one map per position; after a response each holds the group ID under "vcl_id"
     * and the group name under "vcl_no".
     */
    private List<Map<String, Object>> assessList = new ArrayList();
    private AssessAdapter assessAdapter;
    private List<Map<String, Object>> vclDesList = new ArrayList<>();
    /**
     * Raw group maps from "group_list" in response order, each with "groupid" and a "vcl_list" of
     * vehicles.
     */
    private List<Map<String, Object>> dataList = new ArrayList<>();
    /**
     * Stays false until the group-list callback runs, whether that call succeeded or not. Until
     * then, selection events are ignored instead of indexing placeholder rows.
     */
    private boolean isType = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location);
        ButterKnife.bind(this);
        initTitleView();
        // MapView must receive onCreate with the saved state before getMap is used; the later
        // lifecycle methods forward to it in the same way.
        map.onCreate(savedInstanceState);
        if (map != null) {
            aMap = map.getMap();
        }
        // Must run before getGroupList, because it creates assessAdapter, and the response
        // callback calls notifyDataSetChanged on that adapter.
        initCollectList();
        getGroupList();
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMapClickListener(this);
        // Zoom level 5 is only the starting view; getMarker moves the camera to fit the markers
        // once any are drawn.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(5));

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        map.onDestroy();
    }

    public void initView() {
        fuwuLiebiao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // After a failed first response the placeholders remain and dataList is empty, so
                // their missing vcl_id yields "" and a selection just clears the map.
                if (isType) {
                    vclDesList.clear();
                    String vcl_id = MapUtils.getString(assessList.get(position), "vcl_id", "");
                    for (int i = 0; i < dataList.size(); i++) {
                        String groupid = MapUtils.getString(dataList.get(i), "groupid", "");
                        // Every group whose ID matches contributes its vehicles, so groups sharing
                        // an ID merge their lists; a group without "vcl_list" adds nothing.
                        if (vcl_id.equals(groupid)) {
                            List<Map<String, Object>> vclList = (List<Map<String, Object>>) MapUtils.getObject(dataList.get(i), "vcl_list", new ArrayList<Map<String, Object>>());
                            vclDesList.addAll(vclList);
                        }
                    }
                    getMarker();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    //    查询用户所有车的信息
    public void getGroupList() {

        ProgressUtil.show(this);

        ServiceManager.getInstance().getFormService().getGroupList(new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object data) {
                ProgressUtil.hide();

                if (serviceResult.isSuccess()) {
                    assessList.clear();//添加数据钱先清除数据
                    vclDesList.clear();
                    dataList.clear();
                    //得到返回值的json
                    Map<String,Object>map=MapUtils.getMap( JsonUtils.fromJsonToCaseInsensitiveMap((String) data),"data");
                    List<Map<String, Object>> grouplist = (List<Map<String, Object>>) MapUtils.getObject(map, "group_list", new ArrayList<Map<String, Object>>());
                    dataList.addAll(grouplist);

                    List<Map<String, Object>> maps = new ArrayList<>();
                    // Each group becomes one spinner row; for example {groupid:"7", groupname:"A"}
                    // becomes {vcl_id:"7", vcl_no:"A"}, so the row label is the group name.
                    for (Map<String, Object> m : grouplist) {
                        String group = MapUtils.getString(m, "groupname", "");
                        String groupid = MapUtils.getString(m, "groupid", "");
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("vcl_id", groupid);
                        map1.put("vcl_no", group);
                        maps.add(map1);
                    }
                    // Only the first group's vehicles are loaded at first, matching the spinner's
                    // first row; with no groups or no vehicles, getMarker is skipped.
                    if (dataList.size() > 0) {
                        List<Map<String, Object>> vclList = (List<Map<String, Object>>) MapUtils.getObject(dataList.get(0), "vcl_list", new ArrayList<Map<String, Object>>());
                        vclDesList.addAll(vclList);
                    }
                    assessList.addAll(maps);
                    assessAdapter.notifyDataSetChanged();
                    if (vclDesList.size() > 0) {
                        getMarker();
                    }

                } else {
                    ToastUtil.makeText(serviceResult.getDesc());
                }
                isType = true;
            }
        });

    }

    public void getMarker() {
        // Every marker is removed before redrawing, so the map shows only the current vclDesList.
        aMap.clear();
        List<LatLng> llist = new ArrayList<>();
        for (int i = 0; i < vclDesList.size(); i++) {
            Map<String, Object> map = vclDesList.get(i);
            double latitude = MapUtils.getDouble(map, "vcl_la", 0.0);
            double longitude = MapUtils.getDouble(map, "vcl_lo", 0.0);
            String vcl_no = MapUtils.getString(map, "vcl_no", "");
            // The converted LatLng replaces both values and is the position used for the marker
            // and for the bounds.
            LatLng latLng = GpstoGaode.zhuanhuan(this, latitude, longitude);
            latitude = latLng.latitude;
            longitude = latLng.longitude;

            // A converted coordinate of exactly 0.0 on either axis counts as no position: the
            // vehicle gets no marker and is left out of the bounds.
            if (latitude != 0.0 && longitude != 0.0) {
                // The icon is the view_icon layout rendered with the vehicle number, and the
                // snippet keeps the whole vehicle map as JSON.
                aMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromView(getViews(vcl_no)))
                        .snippet(JsonUtils.toJson(map))

                        .title(""));
                llist.add(latLng);
            }
        }
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < llist.size(); i++) {
            LatLng latLng = llist.get(i);
            builder.include(latLng);
        }
        // Bounds are built only when at least one marker was placed, and the camera then fits them
        // with 4 pixels of padding; with a single vehicle the bounds shrink to that one point.
        if (llist.size() > 0) {
            LatLngBounds latLngBounds = builder.build();
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 4));
        }
    }


    /**
     * Placeholder rows carry only a label under "vcl_no", the key AssessAdapter shows, and no
     * "vcl_id". They only show until the first response replaces them.
     */
    public void initCollectList() {
        Map<String, Object> map1 = new HashMap<>();
        map1.put("vcl_no", "分组");
        Map<String, Object> map2 = new HashMap<>();
        map2.put("vcl_no", "分组1");
        Map<String, Object> map3 = new HashMap<>();
        map3.put("vcl_no", "分组2");
        assessList.add(map1);
        assessList.add(map2);
        assessList.add(map3);
        // The response handler later refills assessList and calls notifyDataSetChanged on this
        // adapter.
        assessAdapter = new AssessAdapter(this, assessList);
        fuwuLiebiao.setAdapter(assessAdapter);
    }

    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        titleView.setCenterTitleText("分组位置");
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        View statusView = findViewById(R.id.statusView);

        // 适配 android 4.4 及以上系统
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            //状态栏透明
            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true, this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            // The cast requires statusView to sit in a LinearLayout. Its height becomes the status
            // bar height, so the title starts below the translucent bar.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            lp.height = statusBarHeight;
            statusView.setLayoutParams(lp);
            statusView.setMinimumHeight(statusBarHeight);
            //设置状态栏颜色
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            // Below KitKat the status bar is not made translucent, so the spacer is hidden.
            statusView.setVisibility(View.GONE);
        }
    }


    //自定义InfoWindow
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public void onClick(View v) {

    }

    //得到对应视图
    public View getViews(String no) {
        // Inflated without a parent because it is only rendered into a marker bitmap through
        // BitmapDescriptorFactory.fromView.
        View view = LayoutInflater.from(this).inflate(R.layout.view_icon, null);
        TextView textView = (TextView) view.findViewById(R.id.vcl_no);
        textView.setText(no);
        return view;

    }

    @Override
    public void onMapClick(LatLng latLng) {


    }

    @Override
    public boolean onMarkerClick(Marker marker) {

        return false;
    }
}
