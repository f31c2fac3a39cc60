/*
 * Lets the user pick a place on an AMap view and returns its coordinates and address text to the
 * calling activity as JSON in the "intentData" extra. The map opens on the vehicle position from
 * the "dizhi" extra, converted by GpstoGaode, or else on a one-shot AMap location fix. A long
 * press drops a marker and starts reverse geocoding, whose answer comes back through mainHandler
 * into the info window's edit box; keyword search draws POI results, and typing fetches
 * autocomplete tips. The fields AddAddr, AddrlatLng and add hold the current marker, its position
 * and its address text, and are shared by all these paths. Confirming converts the position back
 * with GaodetoGps and finishes with result code 1.
 */
package zalnemex.net.kobelcouser.map;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.overlay.PoiOverlay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.SuggestionCity;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;
import net.zalnemex.bulb.androidstandard.utils.ProgressUtil;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ToastUtil;
import zalnemex.net.kobelcouser.utils.PermissionsTool;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.views.TitleView;

public class SeclectAddressActivity extends BaseActivity implements AMapLocationListener, AMap.InfoWindowAdapter, AMap.OnMarkerClickListener, View.OnClickListener, AMap.OnMapLongClickListener, DialogInterface.OnClickListener, TextWatcher, PoiSearch.OnPoiSearchListener {
    private MapView map;
    private AMap aMap;
    private Map<String, Object> intentDatamap = new HashMap<>();
    Map<String, Object> locationmap = new HashMap<>();
    Map<String, Object> drivermap = new HashMap<>();

    private TitleView titleView;

    //定位
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    private LinearLayout saveAddrlayout = null;
    private ImageView map_SaveCancel = null;
    private TextView map_saveok = null;
    private TextView map_saveon = null;
    private TextView map_saveTop = null;
    private EditText map_saveedi = null;

    /**
     * Marker whose info window is open or pending: the location fix, a long-press marker, or
     * whichever marker last built an info window; removing it also closes the info window.
     */
    private Marker AddAddr = null;
    /**
     * Position returned by backIntent, so it must be set before confirming; set by a location fix,
     * a long press, or a non-long-press marker's info window.
     */
    private LatLng AddrlatLng = null;
    LatLng userLatLng = null;
    String myAddr = null;
    /**
     * Address text placed in the info window's edit box each time initView rebuilds it.
     */
    String add = "";

    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private String keyWord = "";// 要输入的poi搜索关键字
    private PoiResult poiResult; // poi返回的结果
    private PoiOverlay poiOverlay;
    private ProgressDialog progDialog = null;// 搜索时进度条
    private AutoCompleteTextView searchText;// 输入搜索关键字
    TextView searButton;
    /**
     * The search always asks for page 0, so only the first 10 results are shown.
     */
    private int currentPage = 0;// 当前页面，从0开始计数
    Map<String, Object> mapdata = new HashMap<>();

    String dizhi = "";
    /**
     * Value of the "wodepaigong" extra; only whether it is null is checked, and that picks the
     * marker icon (the excavator drawable when null, the default pin otherwise).
     */
    String laiyuan = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selectaddress);
        searchText = (AutoCompleteTextView) findViewById(R.id.keyWord);// 初始化输入框
        searchText.addTextChangedListener(this);// 添加文本输入框监听事件
        searButton = (TextView) findViewById(R.id.searchButton);
        searButton.setOnClickListener(this);
        map = findViewById(R.id.map_selectaddress);

        titleView = findViewById(R.id.title_view);
        //初始化头部
        initTitleView();

        // MapView needs its own onCreate before its map is used, and init() below calls getMap().
        map.onCreate(savedInstanceState);

        init();
        try {
            dizhi = getIntent().getStringExtra("dizhi");
            laiyuan = getIntent().getStringExtra("wodepaigong");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Coordinates come from "vcl_la"/"vcl_lo" with 0.0 as default, so a missing key counts as
        // no position.
        Map resultMap = JsonUtils.fromJsonToCaseInsensitiveMap(dizhi);
        Double lat = MapUtils.getDoubleValue(resultMap, "vcl_la", 0.0D);
        Double lon = MapUtils.getDoubleValue(resultMap, "vcl_lo", 0.0D);
        // A position of exactly (0, 0) is treated as unknown, and only this branch asks for the
        // location permission before locating.
        if (dizhi == null || (lat == 0D && lon == 0D)) {
            //启动定位
            PermissionsTool.requestPermiss(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionsTool.PerMissionCallBack() {
                @Override
                public void permissIsPass(String[] permission, boolean passFlag) {
                    if (passFlag) {
                        startLocation();
                    } else {
                        if (permission[0].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            ToastUtil.show(SeclectAddressActivity.this, "未授权定位权限");
                        }
                    }
                }
            }, SeclectAddressActivity.this);

        } else {
            // The stored position is converted into the map's coordinate system; backIntent
            // converts the pick back with GaodetoGps.
            LatLng latLng = GpstoGaode.zhuanhuan(this, lat, lon);
            double la = latLng.latitude;
            double lo = latLng.longitude;
            if (la == 0D || lo == 0D) {//发车位置为无效坐标就定位
                //启动定位
                startLocation();
            } else {
                add = MapUtils.getString(resultMap, "vcl_des", "");
                LatLng edicarLaln = new LatLng(la, lo);
                // This marker is not kept in AddAddr and its title makes onMarkerClick swallow its
                // clicks, so it never opens the pick window and AddrlatLng stays null until the
                // user picks a place.
                aMap.addMarker(new MarkerOptions().position(edicarLaln).icon(BitmapDescriptorFactory.fromResource(R.drawable.wajueji)).title("merenweizhi").snippet(""));
                //将地图移动到定位点
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(edicarLaln, 14));
            }
        }
    }

    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText(getResources().getString(R.string.select_address));
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        titleView.setRightViewText(getResources().getString(R.string.confirm));
        titleView.setRightViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirms like the info window's button, once a place has been picked.
                if (AddrlatLng != null && map_saveedi != null) {
                    backIntent();
                }
            }
        });
        //设置状态栏背景色,4.4以上
        View statusBarView = findViewById(R.id.statusView);
        // From KitKat on, the status bar is made translucent and statusView is sized to its
        // height, so the title bar is drawn below it in the same colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true, this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            LinearLayout.LayoutParams layoutParentParams = (LinearLayout.LayoutParams) statusBarView.getLayoutParams();
            layoutParentParams.height = statusBarHeight;
            statusBarView.setLayoutParams(layoutParentParams);
            statusBarView.setMinimumHeight(statusBarHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            //低版本直接隐藏
            statusBarView.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化AMap对象
     */
    public void init() {
        // Both listeners route into this activity: the location client calls onLocationChanged,
        // and the map calls getInfoWindow, onMarkerClick and onMapLongClick.
        aMap = map.getMap();
        //初始化定位
        mLocationClient = new AMapLocationClient(this);
        //设置定位回调监听
        mLocationClient.setLocationListener(this);

        aMap.setInfoWindowAdapter(this);// 设置自定义InfoWindow样式
        aMap.setOnMarkerClickListener(this);// 设置点击marker事件监听器
        aMap.setOnMapLongClickListener(this);//地图长按事件监听
    }

    /**
     * 启动高德定位
     */
    private void startLocation() {
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // The address text of the fix is used as the initial info-window text in
        // onLocationChanged.
        mLocationOption.setNeedAddress(true);
        // One fix is enough: onLocationChanged also stops the client after the first successful
        // result.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Buttons are matched by value: -1 is DialogInterface.BUTTON_POSITIVE and -2 is
        // BUTTON_NEGATIVE.
        if (dialog == tel_dialog) {

            if (which == -1) {
                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tv_tel.getText().toString())));
            }

            if (which == -2) {
                tel_dialog.dismiss();
            }
        }
        // dialogqueing is the retry prompt shown when reverse geocoding returns nothing: OK
        // retries at the same AddrlatLng, Cancel drops the marker so the user can pick again.
        if (dialog == dialogqueing) {

            if (which == -1) {
                getAddr(AddrlatLng.latitude, AddrlatLng.longitude);
            }

            if (which == -2) {
                dialogqueing.dismiss();
                AddAddr.remove();
                AddAddr = null;
            }
        }
    }

    TextView title_tv_menu;
    TextView title_topbar;
    RelativeLayout title_layout_left;
    LinearLayout linear_tel;

    int state;

    /**
     * Handles message 1 from the reverse geocoder. The box is cleared first so that a failed
     * lookup does not leave the previous address. On success the address is stored in add, the box
     * and the marker snippet; for example a "botAddr" of "X Road 5" fills all three.
     */
    private void respRegeocode(String resp) {
        ProgressUtil.hide();
        map_saveedi.setText("");
        if (StringUtils.isNotEmpty(resp)) {
            Map<String, Object> resultMap = JsonUtils.fromJsonToCaseInsensitiveMap(resp);
            // The key lookup ignores case because the map is case-insensitive.
            add = MapUtils.getString(resultMap, "botAddr", "");
            map_saveedi.setText(add);
            if (AddAddr != null) {
                AddAddr.setSnippet(add);
            }
        } else {
            showDialog(getString(R.string.huoquweizhitishi), getString(R.string.huoquweizhishibaichongxinhuoqu));//没有获取到地址，重新获取
        }
    }

    @Override
    public void onClick(View v) {
        if (v == title_layout_left) {
            finish();
        }
        // Both the close icon and the second button only drop the current marker, which also
        // closes its info window; nothing is returned.
        if (v == map_SaveCancel) {
            viewClose();
        }
        if (v == map_saveon) {
            viewClose();
        }
        if (v == map_saveok) {
            backIntent();
        }
        if (v == title_layout_left) {
            Intent intent = new Intent();
            //选择取消的时候，传空值
            mapdata.put("mapAddr", "");
            intent.putExtra("intentData", JsonUtils.toJson(mapdata));
            setResult(0, intent);
            finish();
        }
        // An empty or blank keyword is refused before any request; otherwise a new query replaces
        // the previous one, and onPoiSearched ignores results belonging to an older query.
        if (v == searButton) {
            keyWord = searchText.getText().toString().trim();
            if ("".equals(keyWord)) {
                ToastUtil.show(SeclectAddressActivity.this, getString(R.string.qingshurusousuoguanjianzi));
                return;
            }
            // 开始进行poi搜索
            showProgressDialog();// 显示进度框
            currentPage = 0;
            query = new PoiSearch.Query(keyWord, "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
            query.setPageSize(10);// 设置每页最多返回多少条poiitem
            query.setPageNum(currentPage);// 设置查第一页

            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the click on the preset vehicle marker so no info window opens;
        // all other markers get the default handling.
        if ("merenweizhi".equals(marker.getTitle())) {
            return true;
        }
        return false;
    }

    /**
     * Inflates a fresh info-window layout every time, so map_saveedi and the button fields always
     * point at the most recent window, and the listeners route its buttons to onClick(View).
     */
    public void initView() {
        saveAddrlayout = (LinearLayout) getLayoutInflater().inflate(R.layout.activity_map_addrselect_model, null);
        map_saveTop = (TextView) saveAddrlayout.findViewById(R.id.map_SaveTop);
        map_saveedi = (EditText) saveAddrlayout.findViewById(R.id.map_Saveedi);
        map_saveok = (TextView) saveAddrlayout.findViewById(R.id.map_Saveok);
        map_saveon = (TextView) saveAddrlayout.findViewById(R.id.map_Saveon);
        map_SaveCancel = (ImageView) saveAddrlayout.findViewById(R.id.map_SaveCancel);
        map_saveedi.setText(add);
        map_saveon.setOnClickListener(this);
        map_SaveCancel.setOnClickListener(this);
        map_saveok.setOnClickListener(this);
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Any marker that shows an info window becomes the current marker, including POI overlay
        // markers.
        AddAddr = marker;
        // For the location marker add keeps the address set in onLocationChanged.
        if ("location".equals(marker.getTitle())) {
        } else {

            if (getString(R.string.tianjiadizhi).equals(marker.getTitle())) {
                // A long-press marker has no snippet until respRegeocode sets one, so at first the
                // box is empty.
                add = marker.getSnippet() != null ? marker.getSnippet() : "";
            } else {
                AddrlatLng = marker.getPosition();
                // POI overlay markers store the place in title and snippet; the position is taken
                // directly because no reverse geocoding runs for them.
                add = marker.getSnippet() + marker.getTitle();
            }

        }

        initView();
        return saveAddrlayout;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    TextView tv_tel;

    /**
     * 设置程序回调监听
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means success; on failure only a log line is written and no marker
            // appears.
            if (amapLocation.getErrorCode() == 0) {
                mLocationClient.stopLocation();
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);//定位时间
                amapLocation.getAddress();//地址
                amapLocation.getCountry();//国家信息
                amapLocation.getProvince();//省信息
                amapLocation.getCity();//城市信息
                amapLocation.getDistrict();//城区信息
                add = amapLocation.getAddress();
                amapLocation.getCityCode();//城市编码
                amapLocation.getAdCode();//地区编码
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());

                AddrlatLng = latLng;

                if (laiyuan == null) {
                    AddAddr = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.wajueji)).title("location").snippet(""));
                    //将地图移动到定位点
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                } else {
                    AddAddr = aMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.defaultMarker()).title("location").snippet(""));
                    //将地图移动到定位点
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                }
                // Opening the info window calls getInfoWindow, which for the "location" title
                // keeps add as the fix address.
                AddAddr.showInfoWindow();
            } else {
                //定位失败
                Log.e("sunlei","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        map.onDestroy();
        // The location client was created in init, so it is released here together with the map.
        mLocationClient.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    /**
     * Replaces any current marker with one at the pressed point, then starts an address lookup.
     * The marker's info window opens empty and is filled later when message 1 arrives. AddrlatLng
     * is set after the request, which is fine because the reply arrives later on the main thread
     * and the retry dialog reads it only then.
     */
    @Override
    public void onMapLongClick(LatLng latLng) {
        if (AddAddr != null) {
            AddAddr.remove();
            AddAddr = null;
        }

        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        getNewMarker(latLng);
        getAddr(latLng.latitude, latLng.longitude);
        AddrlatLng = latLng;

    }

    public void getNewMarker(LatLng latlonpoint) {
        if (laiyuan == null) {
            AddAddr = aMap.addMarker(new MarkerOptions().title(getString(R.string.tianjiadizhi)).position(latlonpoint).icon(BitmapDescriptorFactory.fromResource(R.drawable.wajueji)).perspective(true));
        } else {
            AddAddr = aMap.addMarker(new MarkerOptions().title(getString(R.string.tianjiadizhi)).position(latlonpoint)
                    .perspective(true).icon(BitmapDescriptorFactory.defaultMarker()));
        }
        AddAddr.showInfoWindow();
    }

    /**
     * x is latitude and y longitude, as the call sites pass them. A progress view is shown here
     * and hidden in respRegeocode.
     */
    public void getAddr(double x, double y) {

        ProgressUtil.show(this, getString(R.string.zhengzaihuoquweizhi));
        LatLonPoint latLonPoint = new LatLonPoint(x, y);
        // The geocoder is given message 1 of mainHandler, whose case 1 expects the address string
        // in obj.
        Regeocode regeocode = new Regeocode(this, mainHandler.obtainMessage(1));
        regeocode.regeocode(latLonPoint);

    }

    /**
     * Keeps the dialog in dialogqueing so that onClick(DialogInterface, int) can recognise its
     * buttons.
     */
    private void showDialog(String title, String content) {
        dialogqueing = createDialog(this, title, content);
        dialogqueing.show();
    }

    /**
     * Handles message 7: ret 0 shows the failure toast; otherwise the JSON's "lat"/"lon" replace
     * the phone marker and the camera moves there at zoom 15 over 300 ms.
     */
    private void respDingWei(int ret, String resp) {
        if (ret == 0) {
            ProgressUtil.hide();
            ToastUtil.show(this, getString(R.string.dingweishibai));
        } else {
            Map<String, Object> resultMap = JsonUtils.fromJsonToHashMap(resp);
            double lat = MapUtils.getDoubleValue(resultMap, "lat");
            double lon = MapUtils.getDoubleValue(resultMap, "lon");
            userLatLng = new LatLng(lat, lon);
            if (phoneMarker != null) {
                phoneMarker.destroy();
            }
            markerMy(userLatLng);
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(userLatLng, 15, 0, 0)), 300, null);
        }
    }

    Marker phoneMarker;

    private void markerMy(LatLng latlonpoint) {
        if (laiyuan == null) {
            phoneMarker = aMap.addMarker(new MarkerOptions().position(latlonpoint).icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_pin)).perspective(true));
        } else {
            phoneMarker = aMap.addMarker(new MarkerOptions().position(latlonpoint).icon(BitmapDescriptorFactory.defaultMarker()).perspective(true));
        }

    }

    /**
     * Handles message 8. It calls phoneMarker.destroy() and reads userLatLng, so it expects both
     * to be set already, as respDingWei does.
     */
    private void respRegeocode2(String strAddr) {
        ProgressUtil.hide();
        myAddr = strAddr;
        phoneMarker.destroy();
        aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(userLatLng, 15, 0, 0)), 300, null);
        markerMy(userLatLng);
    }

    private void viewClose() {
        if (AddAddr != null) {
            AddAddr.remove();
            AddAddr = null;
        }
    }

    /**
     * The local dizhi hides the field of the same name. The longitude is rounded to 5 decimals and
     * the latitude to 6: for example lon 114.1234567 gives "114.12346" and lat 22.5 gives
     * "22.500000". The edited address goes into both "mapAddr" and "xiangxi".
     */
    private void backIntent() {
        String dizhi = map_saveedi.getText().toString().trim();
        Intent resultIntent = new Intent();
        // Missing "lat"/"lon" in the converted map fall back to 0.0.
        HashMap<String, Double> hmlocationmap = GaodetoGps.zhuanhuan(AddrlatLng.latitude, AddrlatLng.longitude);
        double lat = MapUtils.getDoubleValue(hmlocationmap, "lat", 0.0D);
        double lon = MapUtils.getDoubleValue(hmlocationmap, "lon", 0.0D);
        String lonstr = new DecimalFormat("0.00000").format(lon);
        String latstr = new DecimalFormat("0.000000").format(lat);
        mapdata.put("lat", latstr);
        mapdata.put("lon", lonstr);
        mapdata.put("mapAddr", dizhi);
        mapdata.put("xiangxi", map_saveedi.getText().toString().trim());
        resultIntent.putExtra("intentData",  JsonUtils.toJson(mapdata));
        // Result code 1 marks a picked place; the cancel path in onClick uses 0 with an empty
        // "mapAddr".
        setResult(1, resultIntent);
        finish();
    }

    private Dialog dialogqueing;

    /**
     * Both buttons go to the activity's onClick(DialogInterface, int), which tells dialogs apart
     * by reference.
     */
    public Dialog createDialog(SeclectAddressActivity activity, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.ok),
                activity);
        builder.setNegativeButton(getString(R.string.cancel),
                activity);
        return builder.create();
    }

    Dialog tel_dialog;

    /**
     * The handler is created on the main thread as a field, so replies posted to it update the
     * views on that thread; message codes 1, 8 and 7 go to respRegeocode, respRegeocode2 and
     * respDingWei.
     */
    Handler mainHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    String strAddr = (String) msg.obj;
                    respRegeocode(strAddr);

                }
                break;

                case 8: {
                    String strAddr = (String) msg.obj;
                    respRegeocode2(strAddr);

                }
                break;

                case 7: {
                    int ret = msg.arg1;
                    String resp = (String) msg.obj;
                    respDingWei(ret, resp);

                }
                break;

            }

        }
    };

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * Each keystroke starts a new input-tips request with the trimmed text and an empty city
     * string.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String newText = s.toString().trim();
        Inputtips inputTips = new Inputtips(SeclectAddressActivity.this,
                new Inputtips.InputtipsListener() {

                    @Override
                    public void onGetInputtips(List<Tip> tipList, int rCode) {
                        // 1000 is the success code; on any other code the previous suggestions
                        // stay in place.
                        if (rCode == 1000) {// 正确返回
                            List<String> listString = new ArrayList<String>();
                            for (int i = 0; i < tipList.size(); i++) {
                                listString.add(tipList.get(i).getName());
                            }
                            ArrayAdapter<String> aAdapter = new ArrayAdapter<String>(
                                    getApplicationContext(),
                                    R.layout.route_inputs, listString);
                            searchText.setAdapter(aAdapter);
                            aAdapter.notifyDataSetChanged();
                        }
                    }
                });
        try {
            // The call is in a try block because requestInputtips declares AMapException; a
            // failure only prints the stack trace.
            inputTips.requestInputtips(newText, "");// 第一个参数表示提示关键字，第二个参数为城市
        } catch (AMapException e) {

            e.printStackTrace();
        }
    }


    /**
     * 显示进度条对话框
     */
    @Override
    public void showProgressDialog() {
        // A single dialog is reused for every search; it cannot be cancelled, so it stays until
        // onPoiSearched dismisses it.
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(false);
        // The dialog message shows the keyword, so keyWord must be set before this is called.
        progDialog.setMessage(getString(R.string.zhengzaisousuo) + "\n" + keyWord);
        progDialog.show();
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // 隐藏对话框
        if (progDialog != null) {
            progDialog.dismiss();
        }
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {// 搜索poi的结果
                // Drops results that belong to an earlier query when a newer search has already
                // been started.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    // 取得第一页的poiitem数据，页数从数字0开始
                    List<PoiItem> poiItems = poiResult.getPois();
                    // 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息
                    List<SuggestionCity> suggestionCities = poiResult
                            .getSearchSuggestionCitys();
                    if (poiItems != null && poiItems.size() > 0) {

                        // The picked marker and any earlier overlay are removed so that only the
                        // new results remain on the map.
                        if (AddAddr != null) {
                            AddAddr.remove();
                            AddAddr = null;
                        }

                        if (poiOverlay != null) {
                            poiOverlay.removeFromMap();
                        }
                        poiOverlay = new PoiOverlay(aMap, poiItems);
                        poiOverlay.addToMap();

                        // Moves the camera so that every result marker fits on screen.
                        poiOverlay.zoomToSpan();
                    } else if (suggestionCities != null
                            && suggestionCities.size() > 0) {

                    } else {
                        ToastUtil.show(SeclectAddressActivity.this,
                                R.string.no_result);
                    }
                }
            } else {
                ToastUtil
                        .show(SeclectAddressActivity.this, R.string.no_result);
            }
        } else if (rCode == 27) {
            ToastUtil.show(SeclectAddressActivity.this, R.string.error_network);
        } else if (rCode == 32) {
            ToastUtil.show(SeclectAddressActivity.this, R.string.error_key);
        } else {
            ToastUtil.show(SeclectAddressActivity.this, getString(R.string.error_other) + rCode);
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }

    public void showWaiting() {
    }

    public void closeWaiting() {
    }

}
