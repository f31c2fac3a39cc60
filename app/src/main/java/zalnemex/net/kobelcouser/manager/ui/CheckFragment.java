/*
 * Runs a form that files a check-type work order, using one cached layout whose date fields are
 * seeded with the current time. Vehicle, customer, location, check type and service staff are
 * chosen through picker activities. Their results arrive in onActivityResult, which is keyed by
 * request and result code and fills both the visible texts and hidden state such as vehicle id,
 * coordinates and staff list. On submit, getcreateWorkOrder checks the required fields, initData
 * copies the form into the shared checkModel, and the manager service receives it. Both date
 * callbacks share one click timestamp that throttles past-date toasts.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;

import org.apache.commons.collections.MapUtils;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.util.DateDialogUtil;
import zalnemex.net.kobelcouser.base.util.DateUtil;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.listener.DateBackObjectListener;
import zalnemex.net.kobelcouser.manager.model.CheckModel;
import zalnemex.net.kobelcouser.manager.model.MaintainModel;
import zalnemex.net.kobelcouser.manager.model.SearchModel;
import zalnemex.net.kobelcouser.manager.model.ServicePersonModel;
import zalnemex.net.kobelcouser.map.SeclectAddressActivity;
import zalnemex.net.kobelcouser.utils.DateTimePickDialogUtil;
import zalnemex.net.kobelcouser.utils.KeyboardPatch;
import zalnemex.net.kobelcouser.utils.ToastUtil;

/**
 * 点检
 */
public class CheckFragment extends Fragment implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener
{

    /**
     * Package-private so the generated binder can assign them; they are null between onDestroyView
     * and the next onCreateView.
     */
    TextView checkTxtMachine;
    RelativeLayout checkRlTypemachine;
    TextView checkTxtUserName;
    RelativeLayout checkRlTypeuserName;
    EditText checkTxtPhone;
    RelativeLayout checkRlTypephone;
    EditText checkTxtHourage;
    RelativeLayout checkRlTypehourage;
    TextView checkTxtmold;
    RelativeLayout checkRlTypemold;
    CheckBox checkTbAmpm;
    TextView checkTxtTime;
    TextView checkTxtSeat;
    RelativeLayout checkRlTypeseat;
    EditText checkEdtDepict;
    EditText checkEdtContent;
    TextView checkTxtService;
    RelativeLayout checkRlTypeservice;
    RelativeLayout checkRlTypeSpecify;
    TextView checkTxtSpecify;
    Button checkBtSubmit;

    /**
     * Root view kept across view recreation; onCreateView inflates only while this is still null.
     */
    View view;
    private DatePickerDialog timeDialog;

    private String acntid = "";
    private String userid = "";
    private String type = "3";         //点检上报类型为3
    private String svcc_id = "";       //点检id
    private String Machine = "";
    private String UserName = "";
    private String Phone = "";
    private String Hourage = "";
    private String Mold = "";
    private String Time = "";
    private String Seat = "";
    private String Depict = "";
    private String Content = "";
    private String Service = "";
    private String Specify = "";
    private String vcl_id = "";
    private String vcl_no = "";
    /**
     * Filled from the check-type picker's cycle id and sent as the model's matntype; it stays
     * empty until a type is picked.
     */
    private String matntype = "";      //上报类型
    private String am_pm = "";
    private String servicer_id = "";   //服务人员id
    private String servicer = "";      //服务人员
    /**
     * Coordinates start at 0.0. They change only when a customer pick carries both values or the
     * address picker returns. They go to the model as lo/la and back to the address picker as its
     * starting point.
     */
    private double vcl_lo = 0.0;  //经度
    private double vcl_la = 0.0;  //纬度
    private String pstnDes = "";    //地址描述

    /**
     * The staff picker replaces this list outright; the form shows the first entry's name, while
     * the whole list is sent with the model.
     */
    List<ServicePersonModel.DataBean.SvcerListBean> selectPersons = new ArrayList<>();


    /**
     * Minimum gap in milliseconds between two past-date toasts: after a toast at time t, a second
     * rejection at t+1500 stays silent, while one at t+2500 toasts again.
     */
    public static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Shared by the dialog callback in showTimePicker and by onDateSet, so a toast from either
     * path resets the same throttle.
     */
    private long lastCilckTime = 0;

    public static CheckFragment newInstance()
    {
        return new CheckFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // The inflated view is kept for the fragment's lifetime. Inflating, reading login data and
        // seeding dates happen only on the first call, and later calls rebind and return the same
        // view with whatever the user entered.
        if (view == null)
        {
            view = inflater.inflate(R.layout.activity_work_check, null);
            // Binding must come before the date seeding and listener setup below, since both write
            // to bound widget fields.
            ButterKnife.bind(this, view);
            KeyboardPatch patch = new KeyboardPatch(getActivity(), view);
            patch.enable();       //键盘问题
            acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
            userid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getUserid();
            pickDateData();
            setOnClickListener();
        }
        else
        {
            // Rebinding is needed because onDestroyView nulls every widget field. The widgets
            // themselves are the same objects, so their listeners and texts carry over from the
            // first pass.
            ButterKnife.bind(this, view);
        }
        return view;
    }

    /**
     * One model instance is reused; every submit overwrites its fields in initData before sending.
     */
    public CheckModel checkModel = new CheckModel();

    /**
     * Reads the current widget texts into the string fields, then loads checkModel from them and
     * from the picker state. The model only reflects the form as of this call, so it runs right
     * before each send.
     */
    public void initData()
    {
        Machine = checkTxtMachine.getText().toString();
        UserName = checkTxtUserName.getText().toString();
        Phone = checkTxtPhone.getText().toString();
        Hourage = checkTxtHourage.getText().toString();
        Mold = checkTxtmold.getText().toString();
        Time = checkTxtTime.getText().toString();
        Seat = checkTxtSeat.getText().toString();
        Depict = checkEdtDepict.getText().toString();
        Content = checkEdtContent.getText().toString();
        Service = checkTxtService.getText().toString();
        Specify = checkTxtSpecify.getText().toString();
        // Checked maps to "1" and unchecked to "2".
        if (checkTbAmpm.isChecked())
        {
            am_pm = "1";
        }
        else
        {
            am_pm = "2";
        }

        checkModel.setAcntid(acntid);
        checkModel.setUserid(userid);
        checkModel.setType(type);
        checkModel.setSvcc_id(svcc_id);
        checkModel.setVcl_id(vcl_id);
        checkModel.setVcl_no(Machine);
        checkModel.setClnt_name(UserName);
        checkModel.setClnt_mobile(Phone);
        checkModel.setVcl_worktime(Hourage);
        // Service type, fault time, stop flag and image count are fixed for this form as "1",
        // empty, empty and "0".
        checkModel.setSvcc_type("1");
        checkModel.setMatntype(matntype);
        checkModel.setFault_time("");
        checkModel.setVcl_isstop("");
        checkModel.setLo(vcl_lo);
        checkModel.setLa(vcl_la);
        // The location text is sent as des. The coordinates beside it come from whichever picker
        // last set them, and a customer pick with blank coordinates leaves earlier ones in place.
        checkModel.setDes(Seat);
        checkModel.setFault_des(Depict);
        // h_date takes the expected-date text and start_time takes the specified date-time text;
        // pickDateData fills both with the current time at first creation.
        checkModel.setH_date(Time);
        checkModel.setAm_pm(am_pm);
        checkModel.setImg_count("0");
        checkModel.setService_content(Content);
        checkModel.setServicePersonModels(selectPersons);
        checkModel.setStart_time(Specify);
    }

    /**
     * Writes the current minute as yyyy-MM-dd HH:mm into the specified-time text and today's
     * yyyy-MM-dd into the expected-date text, so both are non-blank before the user touches them.
     */
    private void pickDateData()
    {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());
        String str = format.format(curDate); // 当期日期、时间
        String auxiliaryDateTime = dateFormat.format(System
                .currentTimeMillis());
        checkTxtSpecify.setText(str);
        checkTxtTime.setText(auxiliaryDateTime);
    }

    /**
     * 创建选择DatePickerDialog
     */
    public static DatePickerDialog createDatePicker(Fragment fragment, DatePickerDialog.OnDateSetListener listener)
    {
        // Adding zero days leaves the calendar at now, so the dialog opens on today's year, month
        // and day. It uses the fragment's activity as context and sends the pick to the given
        // listener.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, 0);
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getActivity(), listener,
                cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        return datePickerDialog;
    }

    /**
     * 选择日期
     */
    private void showTimePicker()
    {
        // The inflated layout's time picker is hidden; the dialog the user sees comes from
        // DateDialogUtil below.
        View view = View.inflate(getActivity(), R.layout.time_picker, null);
        TimePicker timePicker = (TimePicker) view.findViewById(R.id.new_act_time_picker);
        timePicker.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Default text for the date dialog, built from the Calendar year, month and day fields
        // joined with the localized year, month and day strings.
        String curDate = year
                + getString(R.string.year) + month + getString(R.string.mon) + day
                + getString(R.string.day);    //日期选择按钮默认获取当前日期
        new DateDialogUtil(getActivity(), curDate).datePicKDialog(new DateBackObjectListener()
        {
            @Override
            public void onServiceBackObject(String date)
            {
                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd");
                String auxiliaryDateTime = dateFormat.format(new Date());

                // When DateCompare returns a negative value against today's yyyy-MM-dd string, the
                // pick is rejected with a throttled toast and the text stays unchanged; otherwise
                // it replaces the expected-date text.
                if (DateUtil.DateCompare(date, auxiliaryDateTime) < 0)
                {
                    long curClickTime = Calendar.getInstance().getTimeInMillis();
                    if (curClickTime - lastCilckTime > MIN_CLICK_DELAY_TIME)
                    {
                        lastCilckTime = curClickTime;
                        ToastUtil.makeText("期望时间不能小于当前时间");
                    }
                }
                else
                {
                    checkTxtTime.setText(date);
                }
            }
        });
    }

    /**
     * Every click routes to onClick, which switches on the view id. The expected date is clicked
     * on its text view, the other pickers on their surrounding rows, and the submit button is
     * registered too.
     */
    public void setOnClickListener()
    {
        checkRlTypemachine.setOnClickListener(this);
        checkRlTypeuserName.setOnClickListener(this);
        checkRlTypephone.setOnClickListener(this);
        checkRlTypehourage.setOnClickListener(this);
        checkRlTypeseat.setOnClickListener(this);
        checkRlTypeservice.setOnClickListener(this);
        checkRlTypeSpecify.setOnClickListener(this);
        checkBtSubmit.setOnClickListener(this);
        checkTxtTime.setOnClickListener(this);
        checkRlTypemold.setOnClickListener(this);
    }

    /**
     * Checks seven fields in a fixed order and stops at the first blank one with that field's own
     * toast, so one tap shows at most one message; the two date texts are not checked.
     */
    public void getcreateWorkOrder()
    {
        if (StringUtil.isBlank(checkTxtMachine.getText().toString()))
        {
            ToastUtil.makeText("请填写机号");
            return;
        }
        if (StringUtil.isBlank(checkTxtUserName.getText().toString()))
        {
            ToastUtil.makeText("请填写客户名称");
            return;
        }
        if (StringUtil.isBlank(checkTxtPhone.getText().toString()))
        {
            ToastUtil.makeText("请填写联系电话");
            return;
        }
        if (StringUtil.isBlank(checkTxtHourage.getText().toString()))
        {
            ToastUtil.makeText("请填写小时数");
            return;
        }
        if (StringUtil.isBlank(checkTxtmold.getText().toString()))
        {
            ToastUtil.makeText("请填写点检类型");
            return;
        }
        if (StringUtil.isBlank(checkTxtSeat.getText().toString()))
        {
            ToastUtil.makeText("请填写设备位置");
            return;
        }
        if (StringUtil.isBlank(checkTxtService.getText().toString()))
        {
            ToastUtil.makeText("请填写服务人员");
            return;
        }
        // Only after every check passes is the model built, progress shown and the service called.
        initData();
        ProgressUtil.show(getActivity());
        ServiceManager.getInstance().getManagerService().createWorkOrder(checkModel, new
                ServiceBackObjectListener()
        {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object data)
            {
                // Progress is hidden before either branch. Success shows a toast and finishes the
                // host activity, and failure toasts the server's description and leaves the form
                // as it was.
                ProgressUtil.hide();
                if (serviceResult.isSuccess())
                {
                    ToastUtil.makeText("上报成功");
                    getActivity().finish();
                }
                else
                {
                    ToastUtil.makeText(serviceResult.getDesc());
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Request code 1 is shared by the customer, check-type and staff pickers, so the result
        // code tells them apart: 1 for staff, 2 for customer, 3 for check type. Request code 2 is
        // the address picker returning result 1.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == 1) //服务人员
        {
            // The returned staff list replaces the previous selection, and only the first person's
            // name is shown.
            selectPersons = (List<ServicePersonModel.DataBean.SvcerListBean>) data
                    .getSerializableExtra("selectServicePerson");
            String uname = selectPersons.get(0).getUname();
            checkTxtService.setText(uname);
        }

        if (requestCode == 1 && resultCode == 2) //选择客户
        {
            Bundle bunder = data.getExtras();
            if (bunder != null)
            {
                SearchModel.DataBean.VclListBean searchModel = (SearchModel.DataBean
                        .VclListBean) bunder.getSerializable("searchModel");
                // Coordinates are parsed only when both strings are non-blank; otherwise the
                // previous values stay.
                if(!StringUtil.isBlank(searchModel.getLo()) && !StringUtil.isBlank(searchModel.getLa())){
                    vcl_la = Double.parseDouble(searchModel.getLa());
                    vcl_lo = Double.parseDouble(searchModel.getLo());
                }
                String clnt_name = searchModel.getClnt_name();
                String clnt_mobile = searchModel.getClnt_mobile();
                String vcl_no = searchModel.getVcl_no();
                vcl_id = searchModel.getVcl_id();
                // The vehicle id also goes to shared preferences under "vcl_id"; the field copy is
                // what the check-type picker is given.
                KobelcoSharePreference.getInstance().setStringValue("vcl_id", vcl_id);
                String worktimes = searchModel.getWorktimes();
                // pstnDes is kept so a later address pick starts from this description.
                pstnDes = searchModel.getPstnDes();
                checkTxtMachine.setText(vcl_no); //机号
                checkTxtUserName.setText(clnt_name);   //客户名称
                checkTxtPhone.setText(clnt_mobile);    //联系电话
                checkTxtHourage.setText(worktimes);    //小时数
                checkTxtSeat.setText(pstnDes);//设备位置
            }
        }
        if (requestCode == 1 && resultCode == 3) //选择保养类型取数
        {
            Bundle bundles = data.getExtras();
            if (bundles != null)
            {
                MaintainModel.DataBean.MaintainListBean maintainModel = (MaintainModel.DataBean
                        .MaintainListBean) bundles.getSerializable("maintain");
                // The cycle id is sent as matntype, while the cycle name is only displayed.
                matntype = maintainModel.getMaintain_cycle_id();
                String maintain_cycle = maintainModel.getMaintain_cycle();
                checkTxtmold.setText(maintain_cycle);
            }
        }

        //选择位置
        if (requestCode == 2 && resultCode == 1)
        {
            // intentData：Object.class
            //mapAddr:String 地址的文字描述
            //lat:Double 纬度
            //lon:Double 经度
            String str = data.getStringExtra("intentData");
            // Keys are matched case-insensitively. A missing lat or lon becomes 0.0, and a missing
            // address gives null from MapUtils.getString.
            Map map = JsonUtils.fromJsonToCaseInsensitiveMap(str);
            String addr = MapUtils.getString(map, "mapAddr");
            Double lat = MapUtils.getDoubleValue(map, "lat", 0.0);
            Double lon = MapUtils.getDoubleValue(map, "lon", 0.0);
            pstnDes = addr;
            vcl_la = lat;
            vcl_lo = lon;
            checkTxtSeat.setText(pstnDes);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Nulls the widget fields while the root view stays cached, so onCreateView has to rebind
        // before the fields are used again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent();
        switch (v.getId())
        {
            // The first three rows all open the customer search under request 1, since one
            // customer pick fills machine number, name, phone, hours and location together.
            case R.id.check_rl_Typemachine: //机号
                intent = new Intent(getActivity(), CustomersearchActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.check_rl_TypeuserName: //客户名称
                intent = new Intent(getActivity(), CustomersearchActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.check_rl_Typephone: //联系电话
                intent = new Intent(getActivity(), CustomersearchActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.check_rl_Typemold: //点检类型
                intent = new Intent(getActivity(), MoldActivity.class);
                Bundle bundle = new Bundle();
                // The current vehicle id goes to the type picker under "vcl_id"; it is empty until
                // a customer has been picked.
                bundle.putString("vcl_id", vcl_id);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.check_rl_Typeseat: //设备位置
                intent = new Intent(getActivity(), SeclectAddressActivity.class);
                // The address picker gets the current description and coordinates as one JSON
                // string under "dizhi", and its answer returns under request code 2.
                Map<String, Object> map = new HashMap<>();
                map.put("vcl_des", pstnDes);
                map.put("vcl_la", vcl_la);
                map.put("vcl_lo", vcl_lo);
                intent.putExtra("dizhi", JsonUtils.toJson(map));
                startActivityForResult(intent, 2);
                break;
            case R.id.check_rl_Typeservice: //服务人员
                intent = new Intent(getActivity(), SelectCheckServicePersonActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.check_rl_TypeSpecify: //指定具体时间
                // DateTimePickDialogUtil writes its result straight into the specified-time text
                // view.
                DateTimePickDialogUtil dateTimePickDialog = new DateTimePickDialogUtil(
                        getActivity(), "", new Toast(getActivity()), true);
                dateTimePickDialog.dateTimePicKDialog(checkTxtSpecify);
                break;
            case R.id.check_txt_time:    //期望时间
                showTimePicker();
                break;
            case R.id.check_bt_Submit:   //提交按钮被点击
                getcreateWorkOrder();
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        // Reads the date back from the picker view, adds 1 to its zero-based month and pads month
        // and day to two digits. Month index 2 with day 7 thus gives -03-07 after the year. The
        // same past-date rule and throttle as in showTimePicker then apply.
        String date = String.format("%d-%02d-%02d", view.getYear(), view.getMonth() + 1,
                view.getDayOfMonth());
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String auxiliaryDateTime = dateFormat.format(new Date());

        if (DateUtil.DateCompare(date, auxiliaryDateTime) < 0)
        {
            long curClickTime = Calendar.getInstance().getTimeInMillis();
            if (curClickTime - lastCilckTime > MIN_CLICK_DELAY_TIME)
            {
                lastCilckTime = curClickTime;
                ToastUtil.makeText("期望时间不能小于当前时间");
            }
        }
        else
        {
            checkTxtTime.setText(date);
        }
    }

}
