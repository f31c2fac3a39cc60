/*
 * Shows the details of one or two machines passed in through the fragment arguments: text fields,
 * lock, fault and power icons, an oil-level needle, a ruler of on/off data and a map marker.
 * onCreateView binds the views, starts the map and calls initView. initView hands the first
 * vehicle to initData and initMarker. initData fills the screen, records the vehicle's id fields,
 * resets the date to today and requests the on/off detail for that vehicle and date. Tab clicks
 * clear the screen and repeat the same path for the other vehicle. A date pick repeats only the
 * request.
 */
package zalnemex.net.kobelcouser.equipment.ui;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import zalnemex.net.kobelcouser.R;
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
import zalnemex.net.kobelcouser.views.RulerImageView;

/**
 * The fragment is its own click listener, so one onClick switch handles the tab, date and fault
 * views that initView registers.
 */
public class EquipmentDetailsFragment extends Fragment implements View.OnClickListener {

    /**
     * Filled by the generated binder and reset to null on unbind, so these fields must stay
     * package-visible.
     */
    TextView title1Btn;
    TextView title2Btn;
    LinearLayout titleBtnLl;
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
    TextView msgTimeTxt;
    TextView postionTimeTxt;
    TextView timeEdt;
    ImageView timeBtn;
    TextView expireTimeTxt;
    TextureMapView mapView;
    LinearLayout titleLl;
    View title1Line;
    View title2Line;
    ImageView powerImg;
    ImageView lockImg;
    ImageView faultImg;
    RulerImageView rulerView;
    ImageView zhizhenIv;



    private LayoutInflater inflater;
    /**
     * Replaced in onCreateView by the "DATA" argument. Only index 0, and index 1 when there is
     * more than one entry, are ever read.
     */
    private List<EquipmentResultModel.DataBean.VclListBean> equipmentListModels = new ArrayList<>();
    /**
     * Identity of the vehicle currently shown. initData sets these, clearData empties them, and
     * they feed the detail request and the fault screen.
     */
    private String vcl_id = "";
    private String software = "";
    private String vcl_no = "";
    /**
     * Kept across calls to onCreateView and set to null in onDestroyView.
     */
    View view;

    //地图
    private AMap aMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Stored but not read anywhere else in this class.
        this.inflater = inflater;
        // The inflated view is dropped in onDestroyView together with its destroyed map view.
        // onDestroyView also unbinds, which nulls every bound field, so binding must run again
        // each time the view is created.
        if (view == null) {
            view = inflater.inflate(R.layout.activity_equipment_detil, null);
            ButterKnife.bind(this, view);
        }
        ButterKnife.bind(this, view);
        // Unchecked cast. The arguments must carry a serializable list under "DATA", or the later
        // size and get calls fail.
        equipmentListModels = (List<EquipmentResultModel.DataBean.VclListBean>) getArguments().getSerializable("DATA");
        // The map view must receive onCreate before getMap is called and before any camera move.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // Starts zoomed out; initMarker zooms in only when a usable position exists.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(3.2f));
        initView();
        return view;
    }

    /**
     * Copies one vehicle into the views. Blank numeric fields show "-", and filled ones get a unit
     * suffix; for example, a total work time of "1234" shows as "1234H".
     */
    private void initData(EquipmentResultModel.DataBean.VclListBean bean) {
        machineNoTxt.setText(bean.getVcl_no());
        machineModelTxt.setText(bean.getVcl_type());
        engineModelTxt.setText(bean.getVcl_egnno());
        purchaseTimeTxt.setText(bean.getBuydate());
        if (!StringUtil.isBlank(bean.getTworktime()))
            totalWorkHoursTxt.setText(bean.getTworktime() + "H");
        else
            totalWorkHoursTxt.setText("-");

        msgTimeTxt.setText(bean.getMsgtime());
        postionTimeTxt.setText(bean.getVcl_pstntime());

        if (!StringUtil.isBlank(bean.getIworktime()))
            workHoursTxt.setText(bean.getIworktime() + "H");
        else
            workHoursTxt.setText("-");

        if (!StringUtil.isBlank(bean.getIoilcons()))
            oilConsumptionTxt.setText(bean.getIoilcons() + "L");
        else
            oilConsumptionTxt.setText("-");

        if (!StringUtil.isBlank(bean.getIwalktime())) {
            walkHoursTxt.setText(bean.getIwalktime() + "H");
        } else {
            walkHoursTxt.setText("-");
        }

        // Load count is shown as is, with no unit suffix.
        if (!StringUtil.isBlank(bean.getIloadcount()))
            loadTxt.setText(bean.getIloadcount());
        else
            loadTxt.setText("-");

        positionTxt.setText(bean.getVcl_des());


        expireTimeTxt.setText(bean.getCommFeeTime());
        // These must be set before getEgnOnOff below, which sends vcl_id with the request.
        vcl_id = bean.getVcl_id();
        software = bean.getSoftware();
        vcl_no = bean.getVcl_no();

        lockImg.setVisibility(View.VISIBLE);
        // Only "1" and "0" pick an icon; any other value hides the lock icon. Null from getIslock
        // would throw here.
        if (bean.getIslock().equals("1")) {           // 锁定
            lockImg.setImageResource(R.drawable.suo);
        } else if (bean.getIslock().equals("0")) {                           // 解锁
            lockImg.setImageResource(R.drawable.jiesuo);
        } else {
            lockImg.setVisibility(View.GONE);
        }

        // The fault icon shows only for "1". It is also the click target that opens the fault
        // screen.
        if (bean.getIsalarm().equals("1")) {
            faultImg.setVisibility(View.VISIBLE);
        } else {
            faultImg.setVisibility(View.GONE);
        }

        // Maps the oil level onto a needle angle: scale by 0.9, then clamp to 0..90. For example,
        // "50" gives 45 degrees, "120" gives 108, which is clamped to 90, and a blank value gives
        // 0.
        float val = 0;
        if (!StringUtil.isBlank(bean.getOillevel())) {
            val = Float.parseFloat(bean.getOillevel());
        }
        val = val * 0.9f;
        if (val > 90) {
            val = 90;
        } else if (val < 0) {
            val = 0;
        }
        // The negative end angle turns the needle counterclockwise around its own center, starting
        // from 0 each time.
        RotateAnimation animation = new RotateAnimation(0f, - val,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setDuration(3000);
        // Keeps the needle at its final angle after the 3-second run; without this it would snap
        // back to 0.
        animation.setFillAfter(true);
        zhizhenIv.startAnimation(animation);

        // The date is reset to today before the request, so every vehicle switch fetches today's
        // data rather than a previously picked date.
        pickDateData();
        getEgnOnOff();
    }

    /**
     * Expects at least one vehicle. With exactly one, the tab bar is hidden; otherwise the first
     * two get tabs and the first is selected.
     */
    private void initView() {
        if (equipmentListModels.size() == 1) {
            titleBtnLl.setVisibility(View.GONE);
            initData(equipmentListModels.get(0));
            initMarker(equipmentListModels.get(0));

        } else {
            titleBtnLl.setVisibility(View.VISIBLE);
            title1Btn.setText(equipmentListModels.get(0).getVcl_no());
            title2Btn.setText(equipmentListModels.get(1).getVcl_no());
            initData(equipmentListModels.get(0));
            initMarker(equipmentListModels.get(0));
            title2Btn.setTextColor(getResources().getColor(R.color.font_color));
            title1Btn.setTextColor(getResources().getColor(R.color.title_bg_color));
            title1Line.setVisibility(View.VISIBLE);
            title2Line.setVisibility(View.GONE);
        }
        title1Btn.setOnClickListener(this);
        title2Btn.setOnClickListener(this);
        timeBtn.setOnClickListener(this);
        timeEdt.setOnClickListener(this);
        faultImg.setOnClickListener(this);
    }

    /**
     * Empties the text views and vehicle ids and resets the ruler, so nothing from the previous
     * vehicle stays on screen while the next one loads. Icons and the needle are left as they are.
     */
    private void clearData() {
        machineNoTxt.setText("");
        machineModelTxt.setText("");
        engineModelTxt.setText("");
        purchaseTimeTxt.setText("");
        totalWorkHoursTxt.setText("");
        msgTimeTxt.setText("");
        postionTimeTxt.setText("");
        workHoursTxt.setText("");
        oilConsumptionTxt.setText("");
        walkHoursTxt.setText("");
        loadTxt.setText("");
        positionTxt.setText("");
        expireTimeTxt.setText("");
        vcl_id = "";
        software = "";
        vcl_no = "";
        // The same all-zero string that getEgnOnOff uses when the server sends no on/off data.
        rulerView.refresh("000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000");

    }

    /**
     * Redraws the map for one vehicle. Clearing the map first removes any marker from the
     * previously shown vehicle.
     */
    private void initMarker(EquipmentResultModel.DataBean.VclListBean bean) {

        // Blank coordinates clear the map and zoom out, the same as when there is no usable position.
        if(StringUtil.isBlank(bean.getVcl_la())
                ||StringUtil.isBlank(bean.getVcl_lo())){//当纬度或者经度为空的时候就不画点
            aMap.clear();
            aMap.moveCamera(CameraUpdateFactory.zoomTo(3.2f));
            return;
        }

        // Non-blank but non-numeric text makes parseDouble throw NumberFormatException.
        double latitude = Double.parseDouble(bean.getVcl_la());
        double longitude = Double.parseDouble(bean.getVcl_lo());

        // 转换成高德坐标
        LatLng centerPoint = GpstoGaode.zhuanhuan(getActivity(), latitude, longitude);

        aMap.clear();
        // Only the raw parsed values are checked. For example, (0, 0) or two negative values leave
        // the map cleared and zoomed out with no marker.
        if(latitude>0 || longitude>0){
            MarkerOptions markerOption = null;
            markerOption = new MarkerOptions().position(centerPoint)

                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                            .decodeResource(getResources(),
                                    R.drawable.wajueji)))
                    .draggable(true);
            aMap.addMarker(markerOption);
            // Centers on the converted point first, then zooms to 9.
            aMap.moveCamera(CameraUpdateFactory.newLatLng(centerPoint));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(9f));
        }else{
            aMap.moveCamera(CameraUpdateFactory.zoomTo(3.2f));
        }


    }

    /**
     * The map view has to follow the fragment lifecycle, so resume and pause are forwarded to it.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * Destroys the map, drops the cached view and unbinds. After this the bound fields are null,
     * which pending callbacks check for.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mapView.onDestroy();
        view = null;
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title1_btn:
                // Clears first, then redraws the map and data for the chosen vehicle, then updates
                // which tab is highlighted and underlined.
                clearData();
                initMarker(equipmentListModels.get(0));
                initData(equipmentListModels.get(0));
                title2Btn.setTextColor(getResources().getColor(R.color.font_color));
                title1Btn.setTextColor(getResources().getColor(R.color.title_bg_color));
                title1Line.setVisibility(View.VISIBLE);
                title2Line.setVisibility(View.GONE);
                break;
            case R.id.title2_btn:
                clearData();
                initMarker(equipmentListModels.get(1));
                initData(equipmentListModels.get(1));
                title1Btn.setTextColor(getResources().getColor(R.color.font_color));
                title2Btn.setTextColor(getResources().getColor(R.color.title_bg_color));
                title2Line.setVisibility(View.VISIBLE);
                title1Line.setVisibility(View.GONE);
                break;
            case R.id.time_btn:
                showTimePicker();
                break;
            case R.id.time_edt:
                showTimePicker();
                break;
            // Opens the fault screen for whichever vehicle initData loaded last, using the stored
            // vcl_id, vcl_no and software.
            case R.id.fault_img:
                Intent intent = new Intent(getActivity(), FaultAlarmActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("vcl_id", vcl_id);
                bundle.putString("vcl_no", vcl_no);
                bundle.putString("software", software);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * 获取车辆开关机数据
     */
    private void getEgnOnOff() {


        // With no saved login, an empty account id is sent.
        LoginInfo loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
        String loginId = "";
        if (loginInfo != null) {
            loginId = loginInfo.getData().getAcntid();
        }

        // The progress indicator is hidden in the callback whether or not the request succeeds.
        ProgressUtil.show(getActivity());
        ServiceManager.getInstance().getEquipmentService().getVclDetail(loginId, vcl_id, timeEdt.getText().toString(), new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object resultModel) {
                ProgressUtil.hide();
                // A null rulerView means the view was unbound while the request was in flight, so
                // the reply is dropped.
                if (rulerView == null) {
                    return;
                }
                if (serviceResult.isSuccess()) {
                    VclDetailResultModel vclDetailResultModel = (VclDetailResultModel) resultModel;
                    // A blank on/off string resets the ruler to all zeros instead of leaving the
                    // previous vehicle's data.
                    if (!StringUtil.isBlank(vclDetailResultModel.getData().getEgnonoff())) {
                        rulerView.refresh(vclDetailResultModel.getData().getEgnonoff());
                    }else{
                        rulerView.refresh("000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000000");
                    }
                    powerImg.setVisibility(View.VISIBLE);
                    // The power icon follows the same rule as the lock icon: "1" and "0" pick an
                    // image, and any other value hides it.
                    if (vclDetailResultModel.getData().getIsegnon().equals("1")) {
                        powerImg.setImageResource(R.drawable.kaiji);
                    } else if (vclDetailResultModel.getData().getIsegnon().equals("0")) {
                        powerImg.setImageResource(R.drawable.guanji);
                    } else {
                        powerImg.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * 选择日期
     */
    private void showTimePicker() {
        // Only the date part is used; the time picker from the inflated layout is hidden.
        View view = View.inflate(getActivity(), R.layout.time_picker, null);
        TimePicker timePicker = (TimePicker) view.findViewById(R.id.new_act_time_picker);
        timePicker.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();// 获取日期对象
        int year = calendar.get(Calendar.YEAR);// 获取当前年份
        int month = calendar.get(Calendar.MONTH);// 获取当前月份
        int day = calendar.get(Calendar.DAY_OF_MONTH);// 获取日

        // Builds the dialog's starting text from the current year, month and day, with the
        // localized year, month and day labels between them.
        StringBuffer startTime = new StringBuffer();
        startTime.append(year);
        startTime.append(getString(R.string.year));
        startTime.append(month);
        startTime.append(getString(R.string.mon));
        startTime.append(day);
        startTime.append(getString(R.string.day));
        DateDialogUtil dateDialogUtil = new DateDialogUtil(getActivity(), startTime.toString());
        dateDialogUtil.datePicKDialog(new DateBackObjectListener() {
            @Override
            public void onServiceBackObject(String date) {
                // The chosen date replaces the text in timeEdt, then the detail is requested again
                // for the same vehicle.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String d = dateFormat.format(new Date());
                timeEdt.setText(date);
                getEgnOnOff();
            }
        });
    }

    /**
     * 默认显示当天日期
     */
    private void pickDateData() {
        // Fills timeEdt with today in yyyy-MM-dd form, which getEgnOnOff sends as the query date.
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date1 = dateFormat1.format(System.currentTimeMillis());
        String date = dateFormat.format(System.currentTimeMillis());
        timeEdt.setText(date);
    }


}
