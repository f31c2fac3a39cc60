/*
 * Shows a repair-report form, fills parts of it from picker screens, validates it and sends it to
 * the server as a new work order, then uploads any attached photos against the returned order id.
 * onClick routes taps on form rows to the search, address, engineer and date pickers. Their
 * results return through onActivityResult into the text views and the shared fields vcl_lo,
 * vcl_la, pstnDes, vcl_id and selectPersons. On submit, getcreateWorkOrder checks the required
 * text, initData copies the form into checkModel, and the order-creation callback either calls
 * getUploadServiceImg or finishes the activity. picPathList and listDelete are handed to the photo
 * grid adapter, and each change to them is followed by notifyDataSetChanged.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.DateDialogUtil;
import zalnemex.net.kobelcouser.base.util.DateUtil;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.customermanager.ui.ShowPicActivity;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.adapter.ShowImageGridAdapter;
import zalnemex.net.kobelcouser.manager.listener.DateBackObjectListener;
import zalnemex.net.kobelcouser.manager.model.CheckModel;
import zalnemex.net.kobelcouser.manager.model.NewWorkModel;
import zalnemex.net.kobelcouser.manager.model.SearchModel;
import zalnemex.net.kobelcouser.manager.model.ServicePersonModel;
import zalnemex.net.kobelcouser.map.SeclectAddressActivity;
import zalnemex.net.kobelcouser.utils.ChuliPhoto;
import zalnemex.net.kobelcouser.utils.DateTimePickDialogUtil;
import zalnemex.net.kobelcouser.utils.KeyboardPatch;
import zalnemex.net.kobelcouser.utils.PermissionsTool;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.NoScrollGridView;

//报修
public class RepairFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Request codes for the photo pickers; they differ from the codes 1 and 2 used for the search
     * and address screens, so onActivityResult handles each group in its own switch.
     */
    public static final int REQUEST_CODE_CAMERA = 5;
    public static final int REQUEST_CODE_ALBUM=6;
    /**
     * Inflated layout cached across view re-creation; onCreateView inflates and sets up only while
     * this is still null.
     */
    View view;
    @Bind(R.id.repair_sg_photo)
    NoScrollGridView noScrollgridview;
    @Bind(R.id.repair_txt_machine)
    TextView repairTxtMachine;
    @Bind(R.id.repair_rl_Typemachine)
    RelativeLayout repairRlTypemachine;
    @Bind(R.id.repair_txt_userName)
    TextView repairTxtUserName;
    @Bind(R.id.repair_rl_TypeuserName)
    RelativeLayout repairRlTypeuserName;
    @Bind(R.id.repair_txt_phone)
    EditText repairTxtPhone;
    @Bind(R.id.repair_rl_Typephone)
    RelativeLayout repairRlTypephone;
    @Bind(R.id.repair_txt_hourage)
    EditText repairTxtHourage;
    @Bind(R.id.repair_rl_Typehourage)
    RelativeLayout repairRlTypehourage;
    @Bind(R.id.repair_txt_occurrence)
    TextView repairTxtOccurrence;
    @Bind(R.id.repair_rl_Typeoccurrence)
    RelativeLayout repairRlTypeoccurrence;
    @Bind(R.id.repair_tb_Stop)
    CheckBox repairTbStop;
    @Bind(R.id.repair_tb_ampm)
    CheckBox repairTbampm;
    @Bind(R.id.repair_txt_time)
    TextView repairTxtTime;
    @Bind(R.id.repair_txt_seat)
    TextView repairTxtSeat;
    @Bind(R.id.repair_rl_Typeseat)
    RelativeLayout repairRlTypeseat;
    @Bind(R.id.repair_edt_depict)
    EditText repairEdtDepict;
    @Bind(R.id.repair_edt_content)
    EditText repairEdtContent;
    @Bind(R.id.repair_txt_service)
    TextView repairTxtService;
    @Bind(R.id.repair_rl_Typeservice)
    RelativeLayout repairRlTypeservice;
    @Bind(R.id.repair_rl_TypeSpecify)
    RelativeLayout repairRlTypeSpecify;
    @Bind(R.id.repair_txt_Specify)
    TextView repairTxtSpecify;
    @Bind(R.id.repair_bt_Submit)
    Button repairBtSubmit;
    private LayoutInflater inflater;


    /**
     * Account and user ids are read from the saved login info in onCreateView and copied into
     * checkModel on submit.
     */
    private String acntid = "";
    private String userid = "";
    private String type = "3";
    private String svcc_id = "";//工单号
    private String Machine = "";
    private String UserName = "";
    private String Phone = "";
    private String Hourage = "";
    private String HappenTime = "";
    private String Time = "";//期望到达时间
    private String am_pm = "";
    private String Seat = "";
    private String Depict = "";
    private String Content = "";
    private String Service = "";//服务人员
    private String Specify = "";//指定时间
    private String vcl_id = "";
    private String WhetherStop = "";

    private String servicer_id = "";//选中的服务工程师登录名
    /**
     * Order id returned by createWorkOrder; getUploadServiceImg attaches the photos to it, so it
     * must be set before that call.
     */
    private String img_Svccid = "";



    /**
     * Request body for createWorkOrder, refilled from the form by initData on each submit; it
     * keeps its last values between submits.
     */
    public CheckModel checkModel = new CheckModel();


    //经纬度未传时传0
    private double vcl_lo = 0;
    /**
     * Set by the vehicle search result (only when both of its coordinates are non-blank) or by the
     * address picker, whichever returns last.
     */
    private double vcl_la = 0;
    //地址
    private String pstnDes = "";

    //显示所选图片功能
    private ShowImageGridAdapter showImageAdapter;
    private ArrayList<String> picPathList = new ArrayList<>();//图片路径数组


    /**
     * One delete flag per photo plus one for the trailing add cell of the grid, so after
     * assignToAdaptr its size is picPathList.size() + 1. A long press sets a flag to true, and a
     * delete removes the same index from both lists.
     */
    private List<Boolean> listDelete = new ArrayList<>();

    /**
     * Engineers chosen on the selection screen; the whole list is replaced on each return and
     * handed to checkModel as it is.
     */
    List<ServicePersonModel.DataBean.SvcerListBean> selectPersons = new ArrayList<>();


    public static RepairFragment newInstance() {
        RepairFragment fragment = new RepairFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflation and setup run only on the first call, and later calls reuse the cached view.
     * Binding is repeated every time because onDestroyView unbinds and nulls all bound fields,
     * which would otherwise stay null when the view is shown again.
     */
    @Override
    public View onCreateView(LayoutInflater inflaterparam, ViewGroup container, Bundle savedInstanceState) {
        inflater = inflaterparam;
        if (view == null) {
            // With a null parent the root's layout params from the XML are not resolved against
            // container.
            view = inflaterparam.inflate(R.layout.activity_work_repair, null);
            ButterKnife.bind(this, view);
            //解决adjustResize软键盘遮挡问题
            new KeyboardPatch(getActivity(), view).enable();
            // initView must come after binding because it sets the adapter on the bound grid.
            initView();
            acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
            userid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getUserid();
            // Defaults the occurrence, expected start and service date rows to the current time.
            pickDateData();
            setOnClickListener();
        }
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Taps on grid items with ids item_grida_image and item_grida_delete are handled in onClick
     * and onLongClick below, with the item index read from the view tag.
     */
    public void initView() {

        showImageAdapter = new ShowImageGridAdapter(this, picPathList, listDelete);
        noScrollgridview.setAdapter(showImageAdapter);

    }


    /**
     * The machine, customer and phone rows all open the same customer search; the service date is
     * picked by tapping its text view directly.
     */
    public void setOnClickListener() {
        repairRlTypemachine.setOnClickListener(this);
        repairRlTypeuserName.setOnClickListener(this);
        repairRlTypephone.setOnClickListener(this);
        repairRlTypeseat.setOnClickListener(this);
        repairRlTypeservice.setOnClickListener(this);
        repairRlTypeSpecify.setOnClickListener(this);
        repairBtSubmit.setOnClickListener(this);
        repairRlTypeoccurrence.setOnClickListener(this);
        repairTxtTime.setOnClickListener(this);


    }

    /**
     * Snapshots every form value into the string fields and then into checkModel.
     * getcreateWorkOrder calls it only after validation, so unchecked fields such as description,
     * content and start time are sent as empty strings when left blank.
     */
    public void initData() {
        Machine = repairTxtMachine.getText().toString();
        UserName = repairTxtUserName.getText().toString();
        Phone = repairTxtPhone.getText().toString();
        Hourage = repairTxtHourage.getText().toString();
        HappenTime = repairTxtOccurrence.getText().toString();
        Time = repairTxtTime.getText().toString();
        Seat = repairTxtSeat.getText().toString();
        Depict = repairEdtDepict.getText().toString();
        Content = repairEdtContent.getText().toString();
        Service = repairTxtService.getText().toString();
        Specify = repairTxtSpecify.getText().toString();

        // The stop checkbox maps to "1" when checked and "0" otherwise.
        if (repairTbStop.isChecked()) {
            WhetherStop = "1";
        } else {
            WhetherStop = "0";
        }
        // Checked gives "1" and unchecked gives "2", matching the codes noted on setAm_pm below.
        if (repairTbampm.isChecked()) {
            am_pm = "1";
        } else {
            am_pm = "2";
        }
        checkModel.setAcntid(acntid);
        checkModel.setUserid(userid);
        checkModel.setType(type);
        checkModel.setSvcc_id(svcc_id);

        // vcl_id is set only by the vehicle search result and stays empty until one returns.
        checkModel.setVcl_id(vcl_id);
        checkModel.setVcl_no(Machine);
        checkModel.setClnt_name(UserName);
        checkModel.setClnt_mobile(Phone);
        checkModel.setVcl_worktime(Hourage);
        checkModel.setSvcc_type("2");
        checkModel.setMatntype("");
        checkModel.setFault_time(HappenTime);
        checkModel.setVcl_isstop(WhetherStop);
        // Coordinates stay 0 unless a search or address result has supplied them; des carries the
        // location text shown in the seat row.
        checkModel.setLo(vcl_lo);
        checkModel.setLa(vcl_la);
        checkModel.setDes(Seat);

        checkModel.setFault_des(Depict);//故障描述
        checkModel.setH_date(Time);//服务时间
        checkModel.setAm_pm(am_pm);//上下午（1上午，2下午）
        // The count is sent as text; for example three attached photos give "3".
        checkModel.setImg_count(picPathList.size()+"");//图片数量
        checkModel.setService_content(Content);//服务内容描述
        checkModel.setStart_time(Specify);//期望开始时间
        checkModel.setServicePersonModels(selectPersons);

    }

    /*
   获得当期系统日期
    */
    private void pickDateData() {


        // The start and occurrence rows get the date and minute, while the service date row gets
        // only the date, the same yyyy-MM-dd form that showTimePicker compares against today.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        String str1 = formatter1.format(curDate);
        repairTxtSpecify.setText(str);
        repairTxtOccurrence.setText(str);
        repairTxtTime.setText(str1);

    }

    /*
创建工单
 */
    public void getcreateWorkOrder() {
        // Required fields are checked in screen order and only the first blank one is reported;
        // description, content, service date and expected start are not checked.
        if (StringUtil.isBlank(repairTxtMachine.getText().toString())) {
            ToastUtil.makeText("请填写机号");
            return;
        }
        if (StringUtil.isBlank(repairTxtUserName.getText().toString())) {
            ToastUtil.makeText("请填写客户名称");
            return;
        }
        if (StringUtil.isBlank(repairTxtPhone.getText().toString())) {
            ToastUtil.makeText("请填写联系电话");
            return;
        }
        if (StringUtil.isBlank(repairTxtHourage.getText().toString())) {
            ToastUtil.makeText("请填写小时数");
            return;
        }
        if (StringUtil.isBlank(repairTxtOccurrence.getText().toString())) {
            ToastUtil.makeText("请填写发生时间");
            return;
        }
        if (StringUtil.isBlank(repairTxtSeat.getText().toString())) {
            ToastUtil.makeText("请填写设备位置");
            return;
        }
        if (StringUtil.isBlank(repairTxtService.getText().toString())) {
            ToastUtil.makeText("请填写服务人员");
            return;
        }

        // initData runs only after every check passes, so a rejected submit leaves checkModel
        // unchanged.
        ProgressUtil.show(getActivity());
        initData();
        ServiceManager.getInstance().getManagerService().createWorkOrder(checkModel, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object obj) {
                // The progress indicator is hidden before the photo upload starts, so none shows
                // while getUploadServiceImg runs.
                ProgressUtil.hide();
                if (serviceResult.isSuccess()) {
                    NewWorkModel newWorkModel = (NewWorkModel) obj;
                    // The id must be stored before getUploadServiceImg is called, since that
                    // method reads it from this field.
                    img_Svccid = newWorkModel.getData().getSvcc_id();
                    if (picPathList.size() > 0) {
                        getUploadServiceImg();
                    }else{
                        ToastUtil.makeText("上报成功");
                        // The host activity is finished only on success; on failure the form stays
                        // filled for another try.
                        getActivity().finish();
                    }


                } else {
                    ToastUtil.makeText(serviceResult.getDesc());
                }
            }
        });
    }

    //上传服务图片
    public void getUploadServiceImg() {
        // Sends every path in picPathList against img_Svccid. The order already exists at this
        // point, so a failure only shows the server's message and leaves the activity open, and
        // pressing submit again repeats createWorkOrder.
        ServiceManager.getInstance().getKobelcoMainService().uploadImg(acntid, "1", img_Svccid, "0", picPathList, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object obj) {
                if (serviceResult.isSuccess()) {
                    ToastUtil.makeText("上报成功");
                    getActivity().finish();
                } else {
                    ToastUtil.makeText(serviceResult.getDesc());
                }
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode,  Intent data) {
        // Cancelled camera or album returns are ignored; codes 1 and 2 pass through because their
        // screens answer with result codes 1 and 2 rather than RESULT_OK.
        if ((requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_ALBUM) && resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // The camera writes to the fixed file chosen in showSelectPhotoDialog, so the path
                // comes from ChuliPhoto rather than from data, and it is added only when
                // non-blank.
                String photopath = ChuliPhoto.getPhotopath();
                if (!StringUtils.isBlank(photopath)) {
                    picPathList.add(photopath);
                    showImageAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_CODE_ALBUM:
                photopath = ChuliPhoto.getPhotoPath(getActivity(), data);
                // A path that does not decode as a bitmap is dropped without a message.
                if (BitmapFactory.decodeFile(photopath) == null) {
                    break;
                }
                if (photopath != null) {
                    picPathList.add(photopath);
                    showImageAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }


        // The second switch handles the picker screens. Its codes differ from the photo codes, so
        // for any request at most one non-default case across the two switches runs.
        switch (requestCode) {
            case 1: {
                // Request code 1 is shared by the customer search and the engineer selection
                // screens, so the result code tells them apart: 1 carries the selected engineers
                // and 2 carries a vehicle record.
                if (resultCode == 1) {

                    selectPersons = (List<ServicePersonModel.DataBean.SvcerListBean>) data.getSerializableExtra("selectServicePerson");

                    String name = "";
                    for (ServicePersonModel.DataBean.SvcerListBean mlist : selectPersons) {
                        // Names are joined with a trailing space; for example two engineers X and
                        // Y show as "X Y ", which makes the row non-blank for the required-field
                        // check.
                        name = name + mlist.getUname() + " ";
                    }
                    repairTxtService.setText(name);

                }


                //用户信息
                if (resultCode == 2) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        SearchModel.DataBean.VclListBean searchModel = (SearchModel.DataBean.VclListBean) bundle.getSerializable("searchModel");

                        // Coordinates are replaced only when both are non-blank, so a vehicle
                        // without a position keeps the previous values.
                        if (!StringUtil.isBlank(searchModel.getLo()) && !StringUtil.isBlank(searchModel.getLa())) {
                            vcl_lo = Double.parseDouble(searchModel.getLo());
                            vcl_la = Double.parseDouble(searchModel.getLa());
                        }

                        String clnt_name = searchModel.getClnt_name();//客户名称
                        String clnt_mobile = searchModel.getClnt_mobile();//	联系电话
                        String vcl_no = searchModel.getVcl_no();
                        vcl_id = searchModel.getVcl_id();//车辆ID
                        String worktimes = searchModel.getWorktimes();//累计小时
                        // pstnDes is kept so that reopening the address picker starts from this
                        // location.
                        pstnDes = searchModel.getPstnDes();//	位置
                        repairTxtMachine.setText(vcl_no);
                        repairTxtUserName.setText(clnt_name);
                        repairTxtPhone.setText(clnt_mobile);
                        repairTxtHourage.setText(worktimes);
                        repairTxtSeat.setText(pstnDes);

                    }
                }

                break;
            }
            case 2:
                if (resultCode == 1) {
                    String intentData = data.getStringExtra("intentData");
                    // Keys are looked up without regard to case, and a missing lat or lon becomes
                    // 0.0.
                    Map<String, Object> myMap = JsonUtils.fromJsonToCaseInsensitiveMap(intentData);
                    String mapAddr = MapUtils.getString(myMap, "mapAddr");
                    Double lat = MapUtils.getDoubleValue(myMap, "lat", 0.0);
                    Double lon = MapUtils.getDoubleValue(myMap, "lon", 0.0);
                    //进行显示
                    pstnDes = mapAddr;
                    vcl_la = lat;
                    vcl_lo = lon;
                    repairTxtSeat.setText(pstnDes);
                }
                break;
            default:
                break;
        }


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound fields, but the cached view survives and is bound again in
        // onCreateView.
        ButterKnife.unbind(this);
    }


    @Override
    public void onResume() {
        // Rebuilding the flags here clears any long-press delete marks whenever the fragment
        // returns to the foreground, for example after the photo viewer or the camera.
        assignToAdaptr();
        showImageAdapter.notifyDataSetChanged();
        super.onResume();
        super.onResume();
    }

    //添加一个标记位
    private void assignToAdaptr() {
        // With 2 photos the list becomes three false entries: one per photo and one for the add
        // cell at index 2.
        listDelete.clear();
        for (int i = 0; i < picPathList.size() + 1; i++) {
            listDelete.add(false);
        }
        showImageAdapter.notifyDataSetChanged();
    }


    /**
     * 显示时间选择框
     */
    private void showTimePicker() {
        View timepickerview = View.inflate(getActivity(), R.layout.time_picker, null);
        TimePicker timePicker = (TimePicker) timepickerview.findViewById(R.id.new_act_time_picker);
        timePicker.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance(); // 取得系统时间。
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String date = year + getString(R.string.year) + month
                + getString(R.string.mon) + day + getString(R.string.day);
        // The dialog is given the current date as a string built from year, month and day with
        // localized suffixes.
        DateDialogUtil dateDialogUtil = new DateDialogUtil(getActivity(), date);
        dateDialogUtil.datePicKDialog(new DateBackObjectListener() {
            @Override
            public void onServiceBackObject(String dateGet) {
                String curTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                // A negative compare result means the picked day is before today and it is
                // rejected, so today itself is accepted.
                if (DateUtil.DateCompare(dateGet, curTime) < 0) {
                    ToastUtil.makeText("期望时间不能小于当前时间");
                } else {
                    repairTxtTime.setText(dateGet);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One Intent is reused by whichever branch needs it; branches that start no activity leave
        // it untouched.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.repair_rl_Typemachine:
                intent.setClass(getActivity(), CustomersearchActivity.class);
                // All customer-search rows and the engineer row use request code 1;
                // onActivityResult splits them by result code.
                startActivityForResult(intent, 1);
                break;
            case R.id.repair_rl_TypeuserName:
                intent.setClass(getActivity(), CustomersearchActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.repair_rl_Typephone:
                intent.setClass(getActivity(), CustomersearchActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.repair_rl_Typeservice:
                intent.setClass(getActivity(), SelectRepairServicePersonActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.repair_rl_Typeseat:
                intent.setClass(getActivity(), SeclectAddressActivity.class);
                // The current address and coordinates are sent as JSON under "dizhi" so the picker
                // can start from them; its reply comes back under request code 2.
                Map<String, Object> myMap = new HashMap<String, Object>();
                myMap.put("vcl_des", pstnDes);
                myMap.put("vcl_la", vcl_la);
                myMap.put("vcl_lo", vcl_lo);
                intent.putExtra("dizhi", JsonUtils.toJson(myMap));
                startActivityForResult(intent, 2);
                break;
            case R.id.repair_rl_TypeSpecify:
                // Each date-time row builds its own picker instance and hands it the text view it
                // belongs to.
                Toast toast = new Toast(getActivity());
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(getActivity(), "", toast, true);
                dateTimePicKDialog.dateTimePicKDialog(repairTxtSpecify);
                break;
            case R.id.repair_rl_Typeoccurrence:
                Toast toast1 = new Toast(getActivity());
                DateTimePickDialogUtil dateTimePicKDialog1 = new DateTimePickDialogUtil(getActivity(), "", toast1, true);
                dateTimePicKDialog1.dateTimePicKDialog(repairTxtOccurrence);
                break;
            case R.id.repair_txt_time:
                showTimePicker();
                break;
            case R.id.repair_bt_Submit:
                getcreateWorkOrder();
                break;
            case R.id.item_grida_image: {
                // The tag holds the grid position. Position picPathList.size() is the trailing add
                // cell, and any lower position is an existing photo.
                int index = (Integer) v.getTag();
                if (index == picPathList.size()) {
                    // At five photos the add cell only warns, so this path never grows the list
                    // past 5.
                    if (picPathList.size() == 5) {
                        ToastUtil.makeText("最多选取5张照片！");
                        return;
                    }
                    // Storage and camera access are both requested because the camera branch
                    // writes to external storage; the chooser opens only when all are granted.
                    PermissionsTool.requestPermiss(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA},
                            new PermissionsTool.PerMissionCallBack() {
                                @Override
                                public void permissIsPass(String[] permissions, boolean isAllPermiss) {
                                    if (isAllPermiss) {
                                        showSelectPhotoDialog();
                                    } else {
                                        // A message appears only when the first entry of the
                                        // returned array is the camera permission.
                                        if (permissions[0].equals(Manifest.permission.CAMERA)) {
                                            ToastUtil.makeText("未授权相机的使用权限");
                                        }
                                    }
                                }
                            }, (BaseActivity) getActivity());

                } else {
                    // Opens the viewer at the tapped index with the full path list, marked as
                    // local.
                    Intent intent1 = new Intent(getActivity(), ShowPicActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", index);
                    bundle.putStringArrayList("picPaths", picPathList);
                    bundle.putString("type", "local");
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                }
                break;
            }
            case R.id.item_grida_delete: {
                int index = (Integer) v.getTag();
                // The size guard skips tags past the flag list, and the same index is removed from
                // both lists so the flags stay aligned with the photos.
                if (listDelete.size() > index) {
                    picPathList.remove(index);
                    listDelete.remove(index);
                    showImageAdapter.notifyDataSetChanged();
                }
            }
            break;
        }
    }

    /**
     * Offers camera, album or cancel in an untitled dialog. Each choice dismisses it, and the two
     * pickers report back through REQUEST_CODE_CAMERA and REQUEST_CODE_ALBUM.
     */
    private void showSelectPhotoDialog() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_pick_pic, null);
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        TextView dialog_title = (TextView) view.findViewById(R.id.dialog_title);
        dialog_title.setText("选择图片");
        RelativeLayout cancel = (RelativeLayout) view.findViewById(R.id.cancel_btn);
        RelativeLayout camera = (RelativeLayout) view.findViewById(R.id.camera_btn);
        RelativeLayout album = (RelativeLayout) view.findViewById(R.id.album_btn);
        //拍照
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //调用照相机前删除上次保存的图片
                ChuliPhoto.deletePhoto();

                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The photo goes to one fixed file in the external storage root, so each capture
                // replaces the last one.
                File file = new File(Environment.getExternalStorageDirectory(),"warnimage.jpg");
                file.getParentFile().mkdirs();

                Uri u;//获取图片Uri
                if(Build.VERSION.SDK_INT>=24){
                    u= FileProvider.getUriForFile(getActivity(),getActivity().getPackageName()+".Provider",file);
                } else {
                    u = Uri.fromFile(file);
                }
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,u);

                // The dialog is dismissed only after the camera request has been started.
                startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
                dialog.dismiss();
            }
        });
        //相册
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // 开启Pictures画面Type设定为image
                intent.setType("image/*");
                // 使用Intent.ACTION_GET_CONTENT这个Action
                intent.setAction(Intent.ACTION_GET_CONTENT);
                // 取得相片后返回到本画面
                startActivityForResult(intent, REQUEST_CODE_ALBUM);
                dialog.dismiss();
            }
        });
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    public boolean onLongClick(View v) {
        // Long-pressing a photo flags it in listDelete and refreshes the grid; out-of-range tags
        // are ignored.
        if (v.getId() == R.id.item_grida_image) {
            int index = (Integer) v.getTag();
            if (listDelete.size() > index) {
                // An index equal to the list size is the add cell, which is never flagged.
                if (picPathList.size() != index) {
                    listDelete.set(index, true);
                    showImageAdapter.notifyDataSetChanged();
                }
            }
        }
        // Returning true consumes the long click, so no normal click follows it.
        return true;
    }
}
