/*
 * Shows a repair request taken from the intent and either submits it with edits or cancels it,
 * depending on the "work_type" extra. onCreate binds the views and styles the title and status
 * bar. initData then copies the request's values from the "info" bean into string fields. initView
 * picks "order" or "cancel" mode, fills the widgets and wires the title's right action to
 * uploadData or cancelUploadData. In order mode, the expected-date row opens a date dialog and the
 * location icon opens an address picker; onActivityResult takes the picker's result and replaces
 * the stored address and coordinates. Both uploads show a progress indicator and call the customer
 * manager service; on success they finish the activity once the user taps the success dialog.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;

import org.apache.commons.collections.MapUtils;
import org.json.JSONException;
import org.json.JSONObject;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.DateDialogUtil;
import zalnemex.net.kobelcouser.base.util.DateUtil;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.customermanager.model.OrderParamsModel;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.listener.DateBackObjectListener;
import zalnemex.net.kobelcouser.manager.model.ManagerModel;
import zalnemex.net.kobelcouser.map.SeclectAddressActivity;
import zalnemex.net.kobelcouser.utils.KeyboardPatch;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.SuccessDialog;
import zalnemex.net.kobelcouser.views.TitleView;

/**
 * 报修
 */
public class OrderActivity extends BaseActivity {

    private String  serviceType = "";
    private String machineNumber = "";//机器号
    private String customerName = "";//客户名
    private String phone = "";//客户电话
    private String workingHours = "";//工作时长
    /**
     * Display name of the maintenance type, shown in checkTxtMold. The id sent to the server is
     * kept separately in checkTypeId.
     */
    private String checkType = "";//检修,保养,修理
    private String position = "";//设备位置
    /**
     * Longitude and latitude are kept as strings. They start from the bean, change only when the
     * address picker returns a result, and are sent unchanged in uploadData.
     */
    private String lo = "";//设备位置
    private String la = "";//设备位置
    private String expTime = "";//期望时间
    /**
     * "1" means morning and "2" afternoon, the same encoding uploadData uses for the checkbox. Any
     * other value leaves the checkbox as the layout sets it.
     */
    private String AMorPM = "";//早 / 晚
    private String faultDes = "";//故障描述
    /**
     * Epoch milliseconds of the last "date before today" toast. Because it starts at 0, the first
     * such toast always shows.
     */
    private long lastCilckTime = 0;
    /**
     * Minimum gap in milliseconds between two of those toasts. With past-date picks at 0 s, 1.5 s
     * and 2.5 s, toasts appear only at 0 s and 2.5 s, since a gap of 1500 is not above 2000.
     */
    public static final int MIN_CLICK_DELAY_TIME = 2000;//限制期望时间选择的间隔时间

    /**
     * Read once in initData. Only "order" and "cancel" get a mode, and the value must be set
     * before initView calls equals on it.
     */
    private String work_type;//order or cancel

    private String checkTypeId = "";//检修,保养,修理
    /**
     * The request record from the intent. Besides the copied display values, its svcc_id
     * identifies the request in both uploads and its vcl_id is sent with an order.
     */
    private ManagerModel.DataBean.ServiceListBean serviceListBean = null;//用来传值的参数

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.newWork_rb_check)
    RadioButton newWorkRbCheck;
    @Bind(R.id.newWork_rb_repair)
    RadioButton newWorkRbRepair;
    @Bind(R.id.newWork_rg_type)
    RadioGroup newWorkRgType;
    @Bind(R.id.check_txt_Typemachine)
    TextView checkTxtTypemachine;
    @Bind(R.id.check_txt_machine)
    TextView checkTxtMachine;
    @Bind(R.id.check_rl_Typemachine)
    RelativeLayout checkRlTypemachine;
    @Bind(R.id.check_txt_TypeuserName)
    TextView checkTxtTypeuserName;
    @Bind(R.id.check_txt_userName)
    TextView checkTxtUserName;
    @Bind(R.id.check_rl_TypeuserName)
    RelativeLayout checkRlTypeuserName;
    @Bind(R.id.check_txt_Typephone)
    TextView checkTxtTypephone;
    @Bind(R.id.check_rl_Typephone)
    RelativeLayout checkRlTypephone;
    @Bind(R.id.check_txt_Typehourage)
    TextView checkTxtTypehourage;
    @Bind(R.id.check_txt_hourage)
    TextView checkTxtHourage;
    @Bind(R.id.check_rl_Typehourage)
    RelativeLayout checkRlTypehourage;
    @Bind(R.id.check_txt_Typemold)
    TextView checkTxtTypemold;
    @Bind(R.id.check_txt_mold)
    TextView checkTxtMold;
    @Bind(R.id.check_rl_Typemold)
    RelativeLayout checkRlTypemold;
    @Bind(R.id.check_txt_Typeseat)
    TextView checkTxtTypeseat;
    @Bind(R.id.check_rl_Typeseat)
    RelativeLayout checkRlTypeseat;
    @Bind(R.id.check_tb_ampm)
    CheckBox checkTbAmpm;
    @Bind(R.id.check_txt_time)
    TextView checkTxtTime;
    @Bind(R.id.check_txt_Typedepict)
    TextView checkTxtTypedepict;
    @Bind(R.id.check_edt_depict)
    EditText checkEdtDepict;
    @Bind(R.id.check_bt_Submit)
    Button checkBtSubmit;
    @Bind(R.id.check_edt_phone)
    EditText checkEdtPhone;
    @Bind(R.id.exptime_txt)
    TextView exptimeTxt;
    @Bind(R.id.expected_time_rl)
    RelativeLayout expectedTimeRl;
    @Bind(R.id.check_img_Typeseat)
    ImageView checkImgTypeseat;
    @Bind(R.id.check_txt_phone)
    TextView checkTxtPhone;
    @Bind(R.id.check_edt_hourage)
    EditText checkEdtHourage;
    @Bind(R.id.check_edt_seat)
    EditText checkEdtSeat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        // bind must follow setContentView so the views exist to be found.
        ButterKnife.bind(this);
        // The first child of the content frame is the root of activity_order, which is present
        // only after setContentView.
        View view = ((android.view.ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        new KeyboardPatch(this, view).enable();
        initTitleView();
        // initData must run before initView, which reads work_type and the copied values that
        // initData sets.
        initData();
        initView();
    }


    /**
     * Both views route to this activity's onClick. This method is called only in order mode, so in
     * cancel mode the date row and the location icon do nothing.
     */
    private void setOnclickListener() {
        expectedTimeRl.setOnClickListener(this);
        checkImgTypeseat.setOnClickListener(this);
    }


    private void initData() {
        // The extras must hold a "work_type" string and a serializable "info" ServiceListBean. The
        // values below are copied as they are, so any null in the bean carries into these fields.
        Bundle bundle = getIntent().getExtras();
        work_type = bundle.getString("work_type");
        serviceListBean = (ManagerModel.DataBean.ServiceListBean) bundle.getSerializable("info");
        machineNumber = serviceListBean.getVcl_no();
        customerName = serviceListBean.getClnt_name();
        phone = serviceListBean.getClnt_mobile();
        workingHours = serviceListBean.getVcl_worktime();
        checkType = serviceListBean.getMatntypename();
        checkTypeId = serviceListBean.getMatntype();
        position = serviceListBean.getVcl_des();
        lo = serviceListBean.getVcl_lo();
        la = serviceListBean.getVcl_la();
        expTime = serviceListBean.getH_date();
        AMorPM = serviceListBean.getAm_pm();
        faultDes = serviceListBean.getFault_des();
    }

    private void initView() {
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Order mode shows editable phone and hour fields prefilled with the bean values and lets
        // the AM/PM box be toggled. uploadData later reads these edits rather than the stored
        // fields.
        if (work_type.equals("order")) {
            titleView.setCenterTitleText(getResources().getString(R.string.order));
            titleView.setRightViewClickEvent(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    uploadData();
                }
            });
            setOnclickListener();
            checkEdtPhone.setVisibility(View.VISIBLE);
            checkEdtHourage.setVisibility(View.VISIBLE);
            checkEdtPhone.setText(phone);
            checkEdtHourage.setText(workingHours);
            checkTbAmpm.setEnabled(true);
        } else if (work_type.equals("cancel")) {//取消报修
            titleView.setCenterTitleText("取消报修");
            titleView.setRightViewClickEvent(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cancelUploadData();
                }
            });
            checkTxtPhone.setVisibility(View.VISIBLE);
            checkTxtHourage.setVisibility(View.VISIBLE);
            checkEdtDepict.setEnabled(false);
            checkEdtDepict.setFocusable(false);
            checkEdtDepict.setFocusableInTouchMode(false);
            checkEdtSeat.setFocusable(false);
            checkEdtSeat.setFocusableInTouchMode(false);
            checkTxtHourage.setText(workingHours);
            checkTxtPhone.setText(phone);
            checkTbAmpm.setEnabled(false);
        }
        // Runs in both modes. A work_type other than the two handled still fills these widgets but
        // gets no right-hand action from this method.
        checkTxtUserName.setText(customerName);
        newWorkRbCheck.setChecked(true);
        checkTxtMachine.setText(machineNumber);
        checkTxtMold.setText(checkType);
        checkEdtSeat.setText(position);
        checkTxtTime.setText(expTime);
        // For example, AMorPM "1" checks the box and "2" clears it.
        if (AMorPM.equals("1")) {
            checkTbAmpm.setChecked(true);

        } else if (AMorPM.equals("2")) {
            checkTbAmpm.setChecked(false);
        }
        checkEdtDepict.setText(faultDes);
    }

    //取消报修上传接口
    private void cancelUploadData() {
        // The account id comes from the cached login info and svcc_id from the request bean. These
        // two values are all that the cancel call sends.
        String acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
        String svcc_id = serviceListBean.getSvcc_id();
        // The progress indicator is hidden at the start of the callback, on both outcomes.
        ProgressUtil.show(this);
        ServiceManager.getInstance().getCustomerManagerService().cancelComplain(acntid, svcc_id, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object paramData) {
                ProgressUtil.hide();
                if (serviceResult.isSuccess()) {
                    // The dialog is made non-cancelable, so the only way out is its button, which
                    // closes this screen.
                    SuccessDialog successDialog = new SuccessDialog(OrderActivity.this, "取消成功", new SuccessDialog.onSuccessDialogClickListener() {
                        @Override
                        public void successClick() {
                            finish();
                        }
                    });
                    successDialog.setCancelable(false);
                    successDialog.show();
                } else {
                    try {
                        // On failure, the response body is read as JSON and its data.fail_msg is
                        // shown; a blank message falls back to the service description. If the
                        // body lacks that object or key, the exception is printed and no toast
                        // appears.
                        JSONObject jsonObject = new JSONObject(paramData.toString());
                        JSONObject jsondata = jsonObject.getJSONObject("data");
                        String fail_msg = jsondata.getString("fail_msg");
                        if (StringUtil.isBlank(fail_msg)) {
                            ToastUtil.makeText(serviceResult.getDesc());
                        } else {
                            ToastUtil.makeText(fail_msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //报修确认上传接口
    private void uploadData() {

        // The number must start with "1" and be exactly 11 characters: "12345678901" passes and
        // "0123456789" fails. Only then do the field checks run, each stopping at the first blank
        // field with its own toast.
        if (checkEdtPhone.getText().toString().startsWith("1") && checkEdtPhone.getText().toString().length() == 11) {
            if (StringUtil.isBlank(customerName)) {
                ToastUtil.makeText("客户姓名不能为空");
                return;
            }
            if (StringUtil.isBlank(checkEdtPhone.getText().toString())) {
                ToastUtil.makeText("联系电话不能为空");
                return;
            }
            if (StringUtil.isBlank(checkEdtHourage.getText().toString())) {
                ToastUtil.makeText("工作小时不能为空");
                return;
            }
            if (StringUtil.isBlank(checkTxtTime.getText().toString())) {
                ToastUtil.makeText("期望时间不能为空");
                return;
            }
            if (StringUtil.isBlank(checkEdtSeat.getText().toString())) {
                ToastUtil.makeText("设备位置不能为空");
                return;
            }

            // Values the user can edit on this screen are read from the widgets: phone, hours,
            // location text, date, AM/PM and description. Name, machine number, type id and
            // coordinates come from the fields set in initData or onActivityResult.
            OrderParamsModel orderParamsModel = new OrderParamsModel();
            orderParamsModel.setAcntid(KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid());
            orderParamsModel.setSvcc_id(serviceListBean.getSvcc_id());
            orderParamsModel.setVcl_id(serviceListBean.getVcl_id());
            orderParamsModel.setVcl_no(machineNumber);
            orderParamsModel.setClnt_name(customerName);
            orderParamsModel.setClnt_mobile(checkEdtPhone.getText().toString());
            orderParamsModel.setVcl_worktime(checkEdtHourage.getText().toString());
            // The service type is always sent as "1" from this screen.
            orderParamsModel.setSvcc_type("1");
            orderParamsModel.setMatntype(checkTypeId);
            orderParamsModel.setLo(lo);//经度
            orderParamsModel.setLa(la);//纬度
            orderParamsModel.setDes(checkEdtSeat.getText().toString());//设备位置
            orderParamsModel.setH_date(checkTxtTime.getText().toString());//期望时间
            // Checked means morning ("1") and unchecked means afternoon ("2"), the same encoding
            // initView reads back.
            if (checkTbAmpm.isChecked()) {
                orderParamsModel.setAm_pm("1");//期望时间上下午,上午是1
            } else {
                orderParamsModel.setAm_pm("2");//期望时间上下午,下午是2
            }
            orderParamsModel.setFault_des(checkEdtDepict.getText().toString());
            ProgressUtil.show(this);
            ServiceManager.getInstance().getCustomerManagerService().confirmComplain(orderParamsModel, new ServiceBackObjectListener() {
                @Override
                public void onServiceBackObject(ServiceResult serviceResult, Object paramData) {
                    ProgressUtil.hide();
                    if (serviceResult.isSuccess()) {
                        SuccessDialog successDialog = new SuccessDialog(OrderActivity.this, "上传成功", new SuccessDialog.onSuccessDialogClickListener() {
                            @Override
                            public void successClick() {
                                finish();
                            }
                        });
                        successDialog.setCancelable(false);
                        successDialog.show();
                    } else {
                        // On failure only the service description is shown; unlike the cancel
                        // path, the response body is not inspected.
                        ToastUtil.makeText(serviceResult.getDesc());
                    }
                }
            });
        } else {
            ToastUtil.makeText("手机号格式不正确");
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles its own ids first, then the cases below handle this screen's.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.expected_time_rl://设置期望时间
                showTimePicker();
                break;
            case R.id.check_img_Typeseat:
                // The current address and coordinates go to the picker as a JSON string under
                // "dizhi". Request code 1 is checked again in onActivityResult.
                Intent intent = new Intent(this, SeclectAddressActivity.class);
                Map<String, Object> map = new HashMap<>();
                map.put("vcl_des", position);
                map.put("vcl_la", la);
                map.put("vcl_lo", lo);
                intent.putExtra("dizhi", JsonUtils.toJson(map));
                startActivityForResult(intent, 1);
                break;
            case R.id.check_bt_Submit:

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Both codes must be 1. Request 1 is the address picker, and result 1 is the one that
        // carries "intentData". Any other result leaves the location untouched.
        if (requestCode == 1 && resultCode == 1) {
            Map<String, Object> map = JsonUtils.fromJsonToCaseInsensitiveMap(data.getStringExtra("intentData"));
            String mapAddr = MapUtils.getString(map, "mapAddr");
            // The map is read case-insensitively. Missing coordinates default to 0, so la and lo
            // become "0.0"; a missing mapAddr makes position null.
            Double lat = MapUtils.getDoubleValue(map, "lat", 0);
            Double lon = MapUtils.getDoubleValue(map, "lon", 0);
            // The picked address replaces position and is shown in the text box. uploadData sends
            // that box's text as des, together with these coordinates.
            position = mapAddr;
            la = String.valueOf(lat);
            lo = String.valueOf(lon);
            checkEdtSeat.setText(position);
        }
    }

    private void showTimePicker() {
        TimePicker timePicker = (TimePicker) View.inflate(OrderActivity.this, R.layout.time_picker, null).findViewById(R.id.new_act_time_picker);
        timePicker.setVisibility(View.GONE);
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); //获取当前年份
        int mMonth = c.get(Calendar.MONTH);//获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);//获取当前月份的日期号码
        String input_filed = null;
        // The dialog's starting text is built from the calendar's year, month and day fields,
        // joined with the localized suffix strings.
        input_filed = mYear + getString(R.string.year) + mMonth + getString(R.string.mon) + mDay + getString(R.string.day);
        DateDialogUtil dateDialogUtil = new DateDialogUtil(this, input_filed);
        dateDialogUtil.datePicKDialog(new DateBackObjectListener() {
                                          @Override
                                          public void onServiceBackObject(String date) {
                                              // A date that DateUtil.DateCompare ranks below
                                              // today's yyyy-MM-dd string is rejected with a
                                              // throttled toast, and the previous date is kept.
                                              // Today or a later date is written to checkTxtTime,
                                              // which uploadData sends as h_date.
                                              if (DateUtil.DateCompare(date, new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0) {
                                                  long time = Calendar.getInstance().getTimeInMillis();//点击时该时间
                                                  if (time - lastCilckTime > MIN_CLICK_DELAY_TIME) {
                                                      lastCilckTime = time;
                                                      ToastUtil.makeText("期望时间不能小于当前时间");
                                                  }
                                              } else {
                                                  checkTxtTime.setText(date);
                                              }
                                          }
                                      }

        );
    }

    /**
     * 设置 Title 高度
     */
    private void initTitleView() {

        // Style 3, with a back arrow on the left and the submit text on the right. The right-hand
        // action itself is attached later, in initView.
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        titleView.setRightViewText(getString(R.string.submit));

        final View topView = (View) findViewById(R.id.statusView);
        // From KitKat on, the status bar is made translucent, so the statusView spacer is sized to
        // the status bar height to keep the title below it. On older versions the spacer is
        // hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //设置透明状态栏
            new StatusBarUtil().setTranslucentStatus(true, this);
            // 创建状态栏的管理实例
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // 激活状态栏设置
            tintManager.setStatusBarTintEnabled(true);
            // 激活导航栏设置
            tintManager.setNavigationBarTintEnabled(true);
            // 获取statusBar高度，单位px
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            // The cast requires statusView's parent to be a LinearLayout; any other parent type
            // throws ClassCastException here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) topView.getLayoutParams();
            params.height = statusBarHeight;
            topView.setLayoutParams(params);
            // The minimum height is set as well as the layout height, so the spacer keeps the
            // status bar height.
            topView.setMinimumHeight(statusBarHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);//通知栏所需颜色
        } else {
            topView.setVisibility(View.GONE);
        }
    }
}
