/*
 * Shows one machine passed in through the intent as a serialized VclListBean. The screen holds its
 * text fields, a map marker at its position, lock and fault icons, and a fuel needle turned in
 * proportion to the oil level. onCreate binds the views, sets up the title bar and map, reads the
 * bean, then fills the screen; later steps rely on the bean and the map object held as fields. The
 * date field starts at today, and its text is sent with the account and machine ids to a service
 * whose reply redraws the start/stop dial and the power icon. Picking a new date re-sends that
 * request, and tapping the fault icon opens FaultAlarmActivity for this machine.
 */
package zalnemex.net.kobelcouser.equipment.ui;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.DateDialogUtil;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.equipment.model.EquipmentResultModel;
import zalnemex.net.kobelcouser.equipment.model.VclDetailResultModel;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.listener.DateBackObjectListener;
import zalnemex.net.kobelcouser.map.GpstoGaode;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.views.RulerImageView;
import zalnemex.net.kobelcouser.views.TitleView;

/**
 * 类的功能：设备详情
 */

public class EquipmentDetilActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled by ButterKnife.bind in onCreate and cleared by the binder's unbind. These fields must
     * stay non-private because the binder assigns them directly.
     */
    TitleView titleView;
    TextureMapView mapView;
    TextView machineNoTxt;
    TextView machineModelTxt;
    TextView engineModelTxt;
    TextView purchaseTimeTxt;
    TextView totalWorkHoursTxt;
    TextView workHoursTxt;
    TextView oilConsumptionTxt;
    TextView walkHoursTxt;
    TextView loadTxt;
    TextView positionTxt;
    TextView expireTimeTxt;
    ImageView timeBtn;
    TextView timeEdt;
    LinearLayout titleLl;
    ImageView powerImg;
    ImageView lockImg;
    ImageView faultImg;
    RulerImageView rulerView;
    ImageView zhizhenIv;
    TextView msgTimeTxt;
    TextView postionTimeTxt;

    /**
     * Machine record taken from the intent extra "data". initView, initData and getEgnOnOff all
     * read it, so it must be set before any of them runs.
     */
    private EquipmentResultModel.DataBean.VclListBean vclListBean;
    private AMap aMap;
    /**
     * These three values are copied from the bean in initData and passed as extras to
     * FaultAlarmActivity. They stay empty strings until initData runs.
     */
    private String vcl_id = "";
    private String software = "";
    private String vcl_no = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_detil);
        // Binding comes first because initTitleView and every later step use the bound fields.
        ButterKnife.bind(this);
        initTitleView();
        // The map view must get onCreate with the saved state before getMap is called. Zoom 3.2 is
        // the wide default that stays in place when initMarker finds no usable position.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.moveCamera(CameraUpdateFactory.zoomTo(3.2f));
        // The extra is read with no fallback, so the launching screen must put a serializable
        // VclListBean under "data".
        vclListBean = (EquipmentResultModel.DataBean.VclListBean) getIntent().getExtras().getSerializable("data");
        // initMarker needs aMap, which was set above. initData runs last because it ends by
        // sending the request that reads timeEdt.
        initMarker(vclListBean);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is given the same resume, pause and destroy calls as the activity that
        // hosts it.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    private void initView() {
        titleView.setCenterTitleText(vclListBean.getVcl_no());
        timeBtn.setOnClickListener(this);
        faultImg.setOnClickListener(this);
        timeEdt.setOnClickListener(this);
    }

    /**
     * A blank numeric value shows "-" instead of a bare unit. A non-blank value gets its unit
     * appended: tworktime "1520" shows "1520H" and ioilcons "35" shows "35L". The load count is
     * shown without a unit.
     */
    private void initData() {
        machineNoTxt.setText(vclListBean.getVcl_no());
        machineModelTxt.setText(vclListBean.getVcl_type());
        engineModelTxt.setText(vclListBean.getVcl_egnno());
        purchaseTimeTxt.setText(vclListBean.getBuydate());
        if (!StringUtil.isBlank(vclListBean.getTworktime())) {
            totalWorkHoursTxt.setText(vclListBean.getTworktime() + "H");
        } else {
            totalWorkHoursTxt.setText("-");
        }
        msgTimeTxt.setText(vclListBean.getMsgtime());
        postionTimeTxt.setText(vclListBean.getVcl_pstntime());
        if (!StringUtil.isBlank(vclListBean.getIworktime())) {
            workHoursTxt.setText(vclListBean.getIworktime() + "H");
        } else {
            workHoursTxt.setText("-");
        }
        if (!StringUtil.isBlank(vclListBean.getIoilcons())) {
            oilConsumptionTxt.setText(vclListBean.getIoilcons() + "L");
        } else {
            oilConsumptionTxt.setText("-");
        }
        if (!StringUtil.isBlank(vclListBean.getIwalktime())) {
            walkHoursTxt.setText(vclListBean.getIwalktime() + "H");
        } else {
            walkHoursTxt.setText("-");
        }
        if (!StringUtil.isBlank(vclListBean.getIloadcount())) {
            loadTxt.setText(vclListBean.getIloadcount());
        } else {
            loadTxt.setText("-");
        }
        positionTxt.setText(vclListBean.getVcl_des());
        expireTimeTxt.setText(vclListBean.getCommFeeTime());
        vcl_id = vclListBean.getVcl_id();
        software = vclListBean.getSoftware();
        vcl_no = vclListBean.getVcl_no();
        // The lock icon is made visible first and hidden again only when islock is neither "1" nor
        // "0".
        lockImg.setVisibility(View.VISIBLE);
        //1：锁车, 0：未锁车
        if (vclListBean.getIslock().equals("1")) {
            lockImg.setImageResource(R.drawable.suo);
        } else if (vclListBean.getIslock().equals("0")) {
            lockImg.setImageResource(R.drawable.jiesuo);
        } else {
            lockImg.setVisibility(View.GONE);
        }
        //0：正常, 1：故障
        if (vclListBean.getIsalarm().equals("1")) {
            // The fault icon, which also opens the alarm screen when tapped, is shown only when
            // isalarm is "1".
            faultImg.setVisibility(View.VISIBLE);
        } else {
            faultImg.setVisibility(View.GONE);
        }
        float num;
        if (!StringUtil.isBlank(vclListBean.getOillevel())) {
            num = Float.parseFloat(vclListBean.getOillevel());
        } else {
            num = 0;
        }
        // The oil level is scaled by 0.9 and clamped to 0..90 degrees. A level of "50" gives 45,
        // and "120" gives 108, which is cut to 90. A blank level leaves the needle at 0, and a
        // non-numeric one makes parseFloat throw.
        num = num * 0.9f;
        if (num > (float) 90) {
            num = 90;
        } else if (num < (float) 0) {
            num = 0;
        }
        // Turns the needle from 0 to the negative angle, which is counterclockwise, about its own
        // center over 3000 ms. setFillAfter keeps it at the final angle instead of snapping back.
        RotateAnimation zhizhenRotate = new RotateAnimation((float) 0, -num,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        zhizhenRotate.setDuration(3000);
        zhizhenRotate.setFillAfter(true);
        zhizhenIv.startAnimation(zhizhenRotate);
        // pickDateData must fill timeEdt before getEgnOnOff reads it as the query date.
        pickDateData();
        getEgnOnOff();
    }

    /**
     * 地图 设置mark
     */
    private void initMarker(EquipmentResultModel.DataBean.VclListBean data) {
        // Nothing happens when either coordinate is blank, so the map keeps the 3.2 zoom set in
        // onCreate.
        if (!StringUtil.isBlank(data.getVcl_la()) && !StringUtil.isBlank(data.getVcl_lo())) {

            double lat = Double.parseDouble(data.getVcl_la());//纬度
            double lng = Double.parseDouble(data.getVcl_lo());//经度
            // The marker uses the point converted by GpstoGaode.zhuanhuan, while the check below
            // looks at the raw parsed values.
            LatLng latLng = GpstoGaode.zhuanhuan(this, lat, lng);
            aMap.clear();
            // A position counts as present when either raw coordinate is positive. Otherwise the
            // map is left cleared, with no marker, at the wide 3.2 zoom. When there is a marker,
            // the camera first centers on it and then zooms to 9.
            if (lat > 0 || lng > 0) {
                aMap.addMarker(new MarkerOptions().position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(
                                BitmapFactory.decodeResource(getResources(), R.drawable.wajueji)))
                        .draggable(true));
                //将标点移到地图中心
                aMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
                aMap.moveCamera(CameraUpdateFactory.zoomTo(9));
            } else {
                aMap.moveCamera(CameraUpdateFactory.zoomTo(3.2f));
            }

        }

    }

    private void initTitleView() {
        // Must run after binding. The back arrow only finishes the activity.
        titleLl.setVisibility(View.VISIBLE);
        titleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));//设置标题栏颜色
        View statusView = findViewById(R.id.statusView);
        // 4.4以上才会有沉浸式状态栏
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true, this);

            // 创建状态栏的管理实例
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // 激活状态栏设置
            tintManager.setStatusBarTintEnabled(true);
            // 激活导航栏设置
            tintManager.setNavigationBarTintEnabled(true);
            // The statusView spacer is given the status bar's height so the title is not drawn
            // under the translucent bar. The cast requires the spacer's parent to be a
            // LinearLayout.
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            ViewGroup.LayoutParams params = statusView.getLayoutParams();
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) params;
            linearParams.height = statusBarHeight;
            statusView.setLayoutParams(linearParams);
            statusView.setMinimumHeight(statusBarHeight);
            // 使用颜色资源
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            // Below KitKat the status bar is not made translucent, so the spacer is removed.
            statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The date button and the date text both open the same date dialog. The fault icon starts
        // FaultAlarmActivity with the vcl_id, software and vcl_no copied in initData.
        switch (v.getId()) {
            case R.id.time_btn:
                showTimePicker();
                break;
            case R.id.time_edt:
                showTimePicker();
                break;
            case R.id.fault_img:
                Intent intent = new Intent(this, FaultAlarmActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("vcl_id", vcl_id);
                bundle.putString("software", software);
                bundle.putString("vcl_no", vcl_no);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 获取启停时间段历史数据
     */
    private void getEgnOnOff() {
        LoginInfo loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
        // Without stored login info, the account id is sent as an empty string.
        String acnt_id = "";
        if (loginInfo != null) {
            acnt_id = loginInfo.getData().getAcntid();
        }
        // The progress indicator is hidden at the start of the callback whatever the result. On
        // failure, the dial and the power icon keep their previous state.
        ProgressUtil.show(this);
        // The date sent is whatever timeEdt shows at that moment: today's date from pickDateData,
        // or the date chosen in the dialog.
        ServiceManager.getInstance().getEquipmentService().getVclDetail(acnt_id, vclListBean.getVcl_id(), timeEdt.getText().toString(), new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult sr, Object object) {
                ProgressUtil.hide();
                if (sr.isSuccess()) {
                    VclDetailResultModel resultModel = (VclDetailResultModel) object;
                    //根据接口传回的数据，来描绘刻度盘中启 停时间段
                    if (!StringUtil.isBlank(resultModel.getData().getEgnonoff())) {
                        rulerView.refresh(resultModel.getData().getEgnonoff());
                    } else {
                        // A blank egnonoff still refreshes the dial, using a fixed string of
                        // zeros, so the dial is redrawn even when the reply has no pattern.
                        rulerView.refresh("000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000");
                    }
                    //设置：关机、开机Img isegnon 0=关机，1=开机
                    powerImg.setVisibility(View.VISIBLE);
                    // An isegnon of "1" shows the on icon, "0" shows the off icon, and any other
                    // value hides the icon.
                    if (resultModel.getData().getIsegnon().equals("1")) {
                        powerImg.setImageResource(R.drawable.kaiji);
                    } else if (resultModel.getData().getIsegnon().equals("0")) {
                        powerImg.setImageResource(R.drawable.guanji);
                    } else {
                        powerImg.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 底部弹框控件选择时间
     */
    private void showTimePicker() {
        // The TimePicker in the inflated layout is hidden. The date itself is chosen through
        // DateDialogUtil.
        View item = View.inflate(this, R.layout.time_picker, null);
        TimePicker new_act_time_picker = (TimePicker) item.findViewById(R.id.new_act_time_picker);
        new_act_time_picker.setVisibility(View.GONE);
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        //设置默认日期
        String mIDBDate = mYear + getString(R.string.year) + mMonth + getString(R.string.mon) + mDay + getString(R.string.day);
        DateDialogUtil dateDialogUtil = new DateDialogUtil(EquipmentDetilActivity.this, mIDBDate);
        dateDialogUtil.datePicKDialog(new DateBackObjectListener() {
            @Override
            public void onServiceBackObject(String str) {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date curDate = new Date(System.currentTimeMillis());
                String createTime = formatter.format(curDate);
                // The chosen string becomes the query date, and the request is sent again at once.
                timeEdt.setText(str);
                getEgnOnOff();
            }
        });
    }

    /**
     * 日期值获取
     * 获取当天启停时间段历史
     */
    private void pickDateData() {
        // Sets the date field to today in yyyy-MM-dd form, which getEgnOnOff then sends as the
        // query date.
        SimpleDateFormat formatterHm = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String createTimeHm = formatterHm.format(curDate);
        String createTime = formatter.format(curDate);
        timeEdt.setText(createTime);
    }
}
