/*
 * Shows one service request ("work") and lets the user act on it according to handleFlag: 1
 * dispatch again, 2 confirm a new order, 3 no dispatch needed, 4 cancel dispatch. onCreateView
 * inflates the layout once, reads the login ids and the arguments, then initView fills the views
 * and sets visibility and enabled state for the flag, and setOnClickListener makes the rows that
 * can be changed clickable. Row clicks open picker activities or a date-time dialog, and
 * onActivityResult writes the picked values back into views and fields. handleData submits: flags
 * 3 and 4 send the reason text to their own service calls, while 1 and 2 go through
 * getcreateWorkOrder, which runs initData to fill checkModel before createWorkOrder.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;

import org.apache.commons.collections.MapUtils;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.model.CheckModel;
import zalnemex.net.kobelcouser.manager.model.MaintainModel;
import zalnemex.net.kobelcouser.manager.model.ManagerModel;
import zalnemex.net.kobelcouser.manager.model.SearchModel;
import zalnemex.net.kobelcouser.manager.model.ServicePersonModel;
import zalnemex.net.kobelcouser.map.SeclectAddressActivity;
import zalnemex.net.kobelcouser.utils.DateTimePickDialogUtil;
import zalnemex.net.kobelcouser.utils.ToastUtil;

public class CheckInfoFragment extends Fragment implements View.OnClickListener {
    View view;
    @Bind(R.id.check_txt_machine)
    TextView checkTxtMachine;
    @Bind(R.id.check_rl_Typemachine)
    RelativeLayout checkRlTypemachine;
    @Bind(R.id.check_txt_userName)
    TextView checkTxtUserName;
    @Bind(R.id.check_rl_TypeuserName)
    RelativeLayout checkRlTypeuserName;
    @Bind(R.id.check_txt_phone)
    TextView checkTxtPhone;
    @Bind(R.id.check_rl_Typephone)
    RelativeLayout checkRlTypephone;
    @Bind(R.id.check_txt_hourage)
    TextView checkTxtHourage;
    @Bind(R.id.check_rl_Typehourage)
    RelativeLayout checkRlTypehourage;
    @Bind(R.id.check_txt_mold)
    TextView checkTxtmold;
    @Bind(R.id.check_rl_Typemold)
    RelativeLayout checkRlTypemold;
    @Bind(R.id.check_tb_ampm)
    ToggleButton checkTbAmpm;
    @Bind(R.id.check_txt_time)
    TextView checkTxtTime;
    @Bind(R.id.check_txt_seat)
    TextView checkTxtSeat;
    @Bind(R.id.check_rl_Typeseat)
    RelativeLayout checkRlTypeseat;
    @Bind(R.id.check_txt_Typedepict)
    TextView desTextView;
    @Bind(R.id.check_edt_depict)
    EditText checkEdtDepict;
    @Bind(R.id.check_txt_Typecontent)
    TextView serviceView;
    @Bind(R.id.check_edt_content)
    EditText checkEdtContent;
    @Bind(R.id.check_txt_service)
    TextView checkTxtService;
    @Bind(R.id.check_rl_Typeservice)
    RelativeLayout checkRlTypeservice;
    @Bind(R.id.check_rl_TypeSpecify)
    RelativeLayout checkRlTypeSpecify;
    @Bind(R.id.check_txt_Specify)
    TextView checkTxtSpecify;

    @Bind(R.id.check_img_Typeservice)
    ImageView serviceImage;

    @Bind(R.id.reason)
    TextView reasonView;
    @Bind(R.id.reasonEdit)
    EditText reasonEdit;
    @Bind(R.id.serviceContent)
    RelativeLayout serviceContent;

    /**
     * Account and user ids, read from the stored login info on the first onCreateView and copied
     * into checkModel by initData.
     */
    private String acntid = "";
    private String userid = "";
    private String type = "3";
    private String svcc_id = "";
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
    private String matntype = "";
    private String am_pm = "";
    private String servicer_id = "";
    private String servicer = "";
    private double vcl_lo = 0;
    private double vcl_la = 0;
    private String pstnDes = "";
    /**
     * The service request from the "work" argument. initView and initData read it and its
     * workorder directly, so the arguments must carry it before the view is created.
     */
    private ManagerModel.DataBean.ServiceListBean work;
    /**
     * From the "handleFlag" argument. initView, setOnClickListener and initData compare it with
     * "1" to "4", so it must be set before the view is created.
     */
    private String handleFlag;
    private long lastCilckTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 2000;

    private DatePickerDialog timeDialog;

    /**
     * Request body for createWorkOrder. initData fills it again on each submit, so values set on
     * it from outside are replaced.
     */
    public CheckModel checkModel = new CheckModel();

    /**
     * Empty until the person picker returns (request 1, result 1). It then holds the chosen list,
     * which initData hands to checkModel.
     */
    List<ServicePersonModel.DataBean.SvcerListBean> selectPersons = new ArrayList<>();

    /**
     * 创建实例
     */
    public static CheckInfoFragment newInstance() {

        // No arguments are set here. The caller must call setArguments with "work" and
        // "handleFlag" before the view is created, because initView reads both.
        CheckInfoFragment fragment = new CheckInfoFragment();
        return fragment;
    }

    /**
     * 初始化
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The inflated view is kept in a field, so inflating and reading the arguments happen
        // only on the first call; later calls bind again and return the same view.
        if (view == null) {
            // The layout is inflated with a null root, so no layout params from the container are
            // applied.
            view = inflater.inflate(R.layout.fragment_work_check_info, null);
            // Binding comes before initView, because initView reads the bound fields.
            ButterKnife.bind(CheckInfoFragment.this, view);
            acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
            userid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getUserid();
            // Without arguments, work and handleFlag stay null.
            Bundle bundle = getArguments();
            if (bundle != null) {
                work = (ManagerModel.DataBean.ServiceListBean) bundle.getSerializable("work");
                handleFlag = bundle.getString("handleFlag");
            }
            initView();
            setOnClickListener();
        } else {
            // onDestroyView unbinds and nulls every field, but the view field is kept. A reused
            // view therefore has to be bound again before it is returned.
            ButterKnife.bind(CheckInfoFragment.this, view);
        }
        return view;
    }

    /**
     * The flag decides which rows are shown and which inputs are editable. The shared fill below
     * then runs for every flag.
     */
    private void initView() {
        // No dispatch: the reason box stays visible with its own label, while the service content,
        // person and start-time rows are hidden.
        if (handleFlag.equals("3")) {//无需派工
            reasonView.setText("无需派工原因（200字以内）");
            serviceContent.setVisibility(View.GONE);
            checkRlTypeservice.setVisibility(View.GONE);
            checkRlTypeSpecify.setVisibility(View.GONE);
            checkEdtDepict.setEnabled(false);
            checkTbAmpm.setEnabled(false);
        } else if (handleFlag.equals("4")) {//取消派工

            serviceContent.setVisibility(View.VISIBLE);
            checkRlTypeservice.setVisibility(View.VISIBLE);
            checkRlTypeSpecify.setVisibility(View.VISIBLE);
            checkRlTypeSpecify.setOnClickListener(null);
            checkEdtContent.setEnabled(false);
            checkEdtDepict.setEnabled(false);
            checkTbAmpm.setEnabled(false);
            reasonView.setText("取消派工原因（200字以内）");
            serviceImage.setVisibility(View.GONE);
        } else if (handleFlag.equals("1")) {//确认再派工

            reasonView.setVisibility(View.GONE);
            reasonEdit.setVisibility(View.GONE);
            serviceContent.setVisibility(View.VISIBLE);
            checkRlTypeservice.setVisibility(View.VISIBLE);
            checkRlTypeSpecify.setVisibility(View.VISIBLE);
            Specify = checkTxtSpecify.getText().toString();
            checkTbAmpm.setEnabled(false);
            checkEdtDepict.setEnabled(false);
        } else if (handleFlag.equals("2")) {//确认新增
            reasonView.setVisibility(View.GONE);
            reasonEdit.setVisibility(View.GONE);
            checkEdtContent.setEnabled(false);
            checkEdtDepict.setEnabled(false);
            checkTbAmpm.setEnabled(false);
        }

        // Every flag fills these views from work. work.getWorkorder() must be non-null for the
        // start time and content lines.
        checkTxtMachine.setText(work.getVcl_no());
        checkTxtUserName.setText(work.getClnt_name());
        checkTxtPhone.setText(work.getClnt_mobile());
        checkTxtHourage.setText(work.getVcl_worktime());
        checkTxtmold.setText(work.getMatntypename());
        checkTxtTime.setText(work.getH_date());
        checkTxtSeat.setText(work.getVcl_des());
        checkEdtDepict.setText(work.getFault_des());
        checkTxtSpecify.setText(work.getWorkorder().getStart_time());
        checkEdtContent.setText(work.getWorkorder().getService_content());
        if (handleFlag.equals("4")) {
            // Cancel shows the first servicer of the work order, so its servicer list needs at
            // least one entry.
            checkTxtService.setText(work.getWorkorder().getServicer_list().get(0).getServicer());
        }
        // This runs after the fill above, so for flag 1 the current time replaces the start time
        // and date taken from work.
        if (handleFlag.equals("1")) {//确认再派工页面，获取当前系统时间
            pickDateData();
        }

    }

    /**
     * 数据
     */
    public void initData() {
        // Snapshots the current texts into the string fields. Of these, Content and Specify go
        // into checkModel below.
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

        // "1" checks the toggle and "2" unchecks it. Any other value leaves it as it is.
        // checkModel still gets work's raw am_pm value further down.
        if (work.getAm_pm().equals("1")) {
            checkTbAmpm.setChecked(true);
        }
        if (work.getAm_pm().equals("2")) {
            checkTbAmpm.setChecked(false);
        }

        checkModel.setAcntid(acntid);                               //帐号ID
        checkModel.setUserid(userid);                               //用户ID

        // Type "2" for dispatch again and "4" for confirm new. For other flags setType is not
        // called here. This reads the handleFlag field, not handleData's parameter.
        if (handleFlag.equals("1")) {
            checkModel.setType("2");                                //操作类型确认再派工
        } else if (handleFlag.equals("2")) {
            checkModel.setType("4");                                //操作类型确认新增
            checkModel.setSvco_id(work.getSvco_id());  //工单ID
        }

        checkModel.setSvcc_id(work.getSvcc_id());                   //服务委托ID
        // svco_id is set from work for every flag, including flag 2, which already set it above.
        checkModel.setSvco_id(work.getSvco_id());                   //工单ID
        checkModel.setVcl_id(work.getVcl_id());                     //设备ID
        checkModel.setVcl_no(work.getVcl_no());                     //车牌号
        checkModel.setClnt_name(work.getClnt_name());               //客户名称
        checkModel.setClnt_mobile(work.getClnt_mobile());           //客户电话
        checkModel.setVcl_worktime(work.getVcl_worktime());         //出厂小时
        checkModel.setSvcc_type("1");                               //服务委托类型
        checkModel.setMatntype(work.getMatntype());                 //成型周期ID
        checkModel.setFault_time("");                               //故障时间
        checkModel.setVcl_isstop("");                               //设备状态
        // work's longitude and latitude must be numeric strings; Double.parseDouble throws on text
        // that is not a number.
        checkModel.setLo(Double.parseDouble(work.getVcl_lo()));     //车辆所在经度
        checkModel.setLa(Double.parseDouble(work.getVcl_la()));     //车辆所在纬度
        checkModel.setDes(work.getVcl_des());                       //车辆所在位置
        checkModel.setFault_des(work.getFault_des());               //故障描述
        checkModel.setH_date(work.getH_date());                     //申请时间
        checkModel.setAm_pm(work.getAm_pm());                       //AM/PM
        checkModel.setImg_count("0");                               //上传文件数量为零
        checkModel.setService_content(Content);//服务内容
        checkModel.setServicePersonModels(selectPersons);            ///服务人员列表
        // The start time defaults to the work order's own value. For flag 1 it is replaced by what
        // checkTxtSpecify shows, either the current time from pickDateData or the time picked in
        // the dialog.
        checkModel.setStart_time(work.getWorkorder().getStart_time());

        if (handleFlag.equals("1")) {
            checkModel.setStart_time(Specify);  //服务时间
        }
    }

    /**
     * 初始化日期
     */
    private void pickDateData() {
        // The first format gives date and minutes for the start-time row, and the second gives the
        // date only for the time row.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        // These locals hide the Specify and Time fields, so only the two views change here.
        // initData later reads the views.
        String Specify = format.format(System.currentTimeMillis());
        String Time = format1.format(System.currentTimeMillis());

        checkTxtSpecify.setText(Specify);
        checkTxtTime.setText(Time);
    }

    /**
     * 选择时间
     */
    public static DatePickerDialog createDatePicker(Fragment target,
                                                    DatePickerDialog.OnDateSetListener onDateSetListener) {
        // Adding 0 days leaves today's date. Calendar.MONTH is zero-based, which is the form
        // DatePickerDialog expects.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 0);
        return new DatePickerDialog(target.getActivity(), onDateSetListener,
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * 设置操作
     */
    public void setOnClickListener() {
        // Flags 1 and 2 both make the person and start-time rows clickable. The machine, user,
        // phone, mold and seat cases in onClick only run if those rows get this listener
        // elsewhere.
        if (handleFlag.equals("1")) {//确认再派工
            checkRlTypeservice.setOnClickListener(this);
            checkRlTypeSpecify.setOnClickListener(this);
        } else if (handleFlag.equals("2")) {//确认新增
            checkRlTypeservice.setOnClickListener(this);
            checkRlTypeSpecify.setOnClickListener(this);
        } else if (handleFlag.equals("3")) {//无需派工
            // Flag 3 hides the person row here as well as in initView.
            checkRlTypeservice.setVisibility(View.GONE);
        }
    }

    /**
     * 获取返回值
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Several pickers share request code 1, so the result code tells which one answered: 1 is
        // the person list, 2 the vehicle search, 3 the maintenance cycle.
        if (requestCode == 1 && resultCode == 1) {//客服人员
            selectPersons = (List<ServicePersonModel.DataBean.SvcerListBean>) data.getSerializableExtra("selectServicePerson");
            // Only the first chosen person's name is shown, so the returned list must be
            // non-empty. The whole list stays in selectPersons.
            String uname = selectPersons.get(0).getUname();
            checkTxtService.setText(uname);
        }
        if (requestCode == 1 && resultCode == 2) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {

                SearchModel.DataBean.VclListBean vclBean = (SearchModel.DataBean.VclListBean) bundle.getSerializable("searchModel");
                // The vehicle's coordinates and address are kept in fields, so the next address
                // pick starts from them.
                vcl_lo = Double.parseDouble(vclBean.getLo());
                vcl_la = Double.parseDouble(vclBean.getLa());
                String clnt_name = vclBean.getClnt_name();
                String clnt_mobile = vclBean.getClnt_mobile();
                String vcl_no = vclBean.getVcl_no();
                String worktimes = vclBean.getWorktimes();
                pstnDes = vclBean.getPstnDes();


                checkTxtMachine.setText(vcl_no);
                checkTxtUserName.setText(clnt_name);
                checkTxtPhone.setText(clnt_mobile);
                checkTxtHourage.setText(worktimes);

                checkTxtSeat.setText(pstnDes);
            }
        }
        if (requestCode == 1 && resultCode == 3) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                MaintainModel.DataBean.MaintainListBean maintainBean = (MaintainModel.DataBean.MaintainListBean) bundle.getSerializable("maintain");
                // The cycle id is kept in matntype and the readable cycle name goes to the view.
                matntype = maintainBean.getMaintain_cycle_id();
                String maintain_cycle = maintainBean.getMaintain_cycle();
                checkTxtmold.setText(maintain_cycle);
            }
        }

        // Request code 2 is the address map. Its answer is a JSON string in "intentData".
        if (requestCode == 2 && resultCode == 1) {
            String intentData = data.getStringExtra("intentData");
            // The map is case-insensitive, so "mapAddr", "lat" and "lon" match whatever case the
            // JSON uses. A missing lat or lon becomes 0, for example {"mapAddr":"x"} gives lat 0
            // and lon 0.
            Map dizhi = JsonUtils.fromJsonToCaseInsensitiveMap(intentData);
            String mapAddr = MapUtils.getString(dizhi, "mapAddr");
            Double lat = MapUtils.getDoubleValue(dizhi, "lat", 0);
            Double lon = MapUtils.getDoubleValue(dizhi, "lon", 0);
            pstnDes = mapAddr;
            vcl_la = lat;
            vcl_lo = lon;
            checkTxtSeat.setText(pstnDes);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field. The inflated view stays in the view field for reuse by
        // onCreateView.
        ButterKnife.unbind(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        // Each case replaces this default Intent. An id that matches no case does nothing.
        Intent intent = new Intent();
        switch (view.getId()) {
            // Machine, user name and phone all open the same search with request code 1, and
            // onActivityResult tells the answers apart by result code.
            case R.id.check_rl_Typemachine:
                intent = new Intent(getActivity(), CustomersearchActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.check_rl_TypeuserName:
                intent = new Intent(getActivity(), CustomersearchActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.check_rl_Typephone:
                intent = new Intent(getActivity(), CustomersearchActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.check_rl_Typemold:
                intent = new Intent(getActivity(), MoldActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.check_rl_Typeseat:
                intent = new Intent(getActivity(), SeclectAddressActivity.class);
                // The current address and coordinates go to the map as JSON under "dizhi". The
                // answer returns with request code 2.
                Map<String, Object> paramsStr = new HashMap<String, Object>();
                paramsStr.put("vcl_des", pstnDes);//车辆的地址
                paramsStr.put("vcl_la", vcl_la);//车辆的地址纬度
                paramsStr.put("vcl_lo", vcl_lo);//车辆的地址的经度
                String markerMap = JsonUtils.toJson(paramsStr);
                intent.putExtra("dizhi", markerMap);
                startActivityForResult(intent, 2);
                break;
            case R.id.check_rl_TypeSpecify:
                // The dialog writes the picked date and time straight into checkTxtSpecify, and
                // initData reads it from there.
                DateTimePickDialogUtil dateTimePicKDialog = new
                        DateTimePickDialogUtil(getActivity(), "", new Toast(getActivity()), true);
                dateTimePicKDialog.dateTimePicKDialog(checkTxtSpecify);//选择时间
                break;
            case R.id.check_rl_Typeservice:
                // The chosen persons come back with request code 1 and result code 1.
                intent = new Intent(getActivity(), SelectCheckServicePersonActivity.class);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * 点击确定按钮
     *
     * @param model
     * @param handleFlag (1:再派工，2：新增工单，3：无需派工，4：取消派工)
     */
    public void handleData(ManagerModel.DataBean.ServiceListBean model, final String handleFlag) {
        // This handleFlag parameter hides the field of the same name. model supplies the ids sent
        // to the server.
        if (handleFlag.equals("3")) {//无需派工
            // The progress indicator is shown before the call, and the callback hides it on both
            // success and failure.
            ProgressUtil.show(getActivity());
            ServiceManager.getInstance().getManagerService().confirmRefuseAddNoWork(model.getSvcc_id(), "3",
                    reasonEdit.getText().toString(), new ServiceBackObjectListener() {
                        @Override
                        public void onServiceBackObject(ServiceResult result, Object data) {
                            ProgressUtil.hide();
                            if (result.isSuccess()) {
                                ToastUtil.makeText("无需派工成功");
                                // On success the host activity is closed. On failure the server's
                                // description is shown.
                                getActivity().finish();
                            } else {
                                ToastUtil.makeText(result.getDesc());
                            }
                        }
                    });
        } else if (handleFlag.equals("4")) {//取消派工
            ProgressUtil.show(getActivity());
            // The cancel call takes the account id fresh from the stored login info and the work
            // order id from model.
            LoginInfo loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
            ServiceManager.getInstance().getManagerService().cancelWorkOrder(
                    loginInfo.getData().getAcntid(), model.getSvco_id(),
                    reasonEdit.getText().toString(), new ServiceBackObjectListener() {
                        @Override
                        public void onServiceBackObject(ServiceResult result, Object data) {
                            ProgressUtil.hide();
                            if (result.isSuccess()) {
                                ToastUtil.makeText("取消派工成功");
                                getActivity().finish();
                            } else {
                                ToastUtil.makeText(result.getDesc());
                            }
                        }
                    });
        } else if (handleFlag.equals("1")) {//再派工
            // Flags 1 and 2 share one path. Their differences are handled in initData, which reads
            // the handleFlag field.
            getcreateWorkOrder();
        } else if (handleFlag.equals("2")) {//新增
            getcreateWorkOrder();
        }
    }

    /**
     * 再派工/新增
     */
    public void getcreateWorkOrder() {
        // Submitting is blocked while no service person name is shown.
        if (checkTxtService.getText() != null) {
            if (checkTxtService.getText().toString().equals("")) {
                ToastUtil.makeText("请选择服务人员");
                return;
            }
        }
        // initData must run before the call, so that checkModel holds the current view values and
        // selected persons.
        initData();                                                         //数据
        // Unlike flags 3 and 4, no progress indicator is shown for this call.
        ServiceManager.getInstance().getManagerService().createWorkOrder(  //再派工/新增
                checkModel, new ServiceBackObjectListener() {
                    @Override
                    public void onServiceBackObject(ServiceResult result, Object data) {
                        if (result.isSuccess()) {
                            ToastUtil.makeText("操作成功");
                            // The fragment may be detached by the time the response arrives, so
                            // the activity is checked before finishing it.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        } else {
                            ToastUtil.makeText(result.getDesc());
                        }
                    }
                });

    }

}
