/*
 * Shows one repair work order passed in through the fragment arguments and, depending on
 * handleFlag, handles it in one of four modes: dispatch it ("1"), modify it ("2"), mark it as
 * needing no dispatch ("3"), or cancel its dispatch ("4"). onCreateView inflates and binds the
 * layout once, reads the login ids and the arguments, then calls initView to decide which rows are
 * visible or editable and fill them from the work bean. setOnClickListener then attaches the row
 * clicks that the mode allows. The picker activities report back through onActivityResult, which
 * updates the text views, the chosen service persons, the location and the picture list.
 * handleData sends the request for the current mode; modes 1 and 2 go through getcreateWorkOrder,
 * which uses initData to fill checkModel first. picPathList and listDelete are shared with the
 * image grid adapter, which initView creates and onResume needs.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.customermanager.ui.ShowPicActivity;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.adapter.ShowImageGridAdapter;
import zalnemex.net.kobelcouser.manager.model.CheckModel;
import zalnemex.net.kobelcouser.manager.model.ManagerModel;
import zalnemex.net.kobelcouser.manager.model.SearchModel;
import zalnemex.net.kobelcouser.manager.model.ServicePersonModel;
import zalnemex.net.kobelcouser.map.SeclectAddressActivity;
import zalnemex.net.kobelcouser.utils.ChuliPhoto;
import zalnemex.net.kobelcouser.utils.DateTimePickDialogUtil;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.NoScrollGridView;

public class RepairInfoFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Request codes for the album and camera results. onActivityResult stops early on a non-OK
     * result only for these two codes.
     */
    public static final int REQUEST_CODE_ALBUM = 6;
    public static final int REQUEST_CODE_CAMERA = 5;
    NoScrollGridView noScrollgridview;
    TextView repairTxtMachine;
    RelativeLayout repairRlTypemachine;
    TextView repairTxtUserName;
    RelativeLayout repairRlTypeuserName;
    TextView repairTxtPhone;
    RelativeLayout repairRlTypephone;
    TextView repairTxtHourage;
    RelativeLayout repairRlTypehourage;
    TextView repairTxtOccurrence;
    RelativeLayout repairRlTypeoccurrence;
    ToggleButton repairTbStop;
    ToggleButton repairTbAmpm;
    TextView repair_exp_time;
    TextView repairTxtSeat;
    RelativeLayout repairRlTypeseat;
    EditText repairEdtDepict;
    EditText repairEdtContent;
    TextView repairTxtService;
    RelativeLayout repairRlTypeservice;
    RelativeLayout repairRlTypeSpecify;
    TextView repairTxtSpecify;
    TextView reasonView;
    EditText reasonEdit;
    RelativeLayout serviceContent;
    ImageView serviceImage;



    /**
     * The order bean read from the "work" argument. initView, initData and getcreateWorkOrder
     * dereference it, so the arguments must contain it.
     */
    private ManagerModel.DataBean.ServiceListBean work;
    private String acntid = "";
    private String userid = "";
    private String type = "3";
    private String svcc_id = "";
    private String Machine = "";
    private String UserName = "";
    private String Phone = "";
    private String Hourage = "";
    private String HappenTime = "";
    private String Seat = "";
    private String Depict = "";
    private String Content = "";
    private String Service = "";
    private String Specify = "";
    private String vcl_id = "";
    private String WhetherStop = "";
    private String servicer_id = "";
    /**
     * Read from the "handleFlag" argument and compared with "1" to "4" by calling equals on it, so
     * it must be present before initView runs. Any other value skips every mode-specific branch.
     */
    private String handleFlag;
    /**
     * Location coordinates set by the customer search or map picker results. They are sent to the
     * address picker as its starting point.
     */
    private double vcl_lo = 0,vcl_la = 0;
    private String pstnDes = "";
    private LayoutInflater inflater;
    /**
     * Kept across onCreateView calls, so the layout is inflated and initialised only once per
     * fragment instance.
     */
    View view;

    /**
     * No arguments are set here. The caller has to supply "work" and "handleFlag" with
     * setArguments before the fragment creates its view.
     */
    public static RepairInfoFragment newInstance() {
        RepairInfoFragment fragment = new RepairInfoFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // Only the first call inflates, reads the login ids and arguments, and fills the screen.
        // Later calls reuse the existing tree, so the picture list and entered text are not loaded
        // twice.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_work_repair_info, null);
            ButterKnife.bind(this, view);
            acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
            userid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getUserid();
            Bundle bundle = getArguments();
            if (bundle != null) {
                work = (ManagerModel.DataBean.ServiceListBean) bundle.getSerializable("work");
                handleFlag = bundle.getString("handleFlag");
            }
            initView();
            setOnClickListener();
        }
        // Binding runs again on every call because onDestroyView unbinds, which nulls the widget
        // fields while the view itself is kept for reuse.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sets visibility and enabled state per mode, then fills the common rows from the work bean,
     * then builds the picture adapter. Mode 4 reads getServicer_list().get(0), so its servicer
     * list must not be empty, and every mode needs getWorkorder() to be non-null.
     */
    public void initView() {
        // In mode 3 the service rows are hidden and the description and toggles are locked. The
        // reason edit stays visible because handleData sends its text.
        if(handleFlag.equals("3")) { //无需派工，所有界面都不能选择
            reasonView.setText("无需派工原因（200字以内）");
            serviceContent.setVisibility(View.GONE);
            repairRlTypeservice.setVisibility(View.GONE);
            repairRlTypeSpecify.setVisibility(View.GONE);
            repairEdtDepict.setEnabled(false);
            repairTbStop.setEnabled(false);
            repairTbAmpm.setEnabled(false);


        }
        else if(handleFlag.equals("4")){ //取消派工，所有界面都不能选择
            serviceContent.setVisibility(View.VISIBLE);
            repairRlTypeservice.setVisibility(View.VISIBLE);
            repairRlTypeSpecify.setVisibility(View.VISIBLE);
            repairRlTypeSpecify.setOnClickListener(null);
            repairEdtContent.setEnabled(false);
            repairEdtDepict.setEnabled(false);
            repairTbStop.setEnabled(false);
            repairTbAmpm.setEnabled(false);
            reasonView.setText("取消派工原因（200字以内）");
            serviceImage.setVisibility(View.GONE);
        }
        else if(handleFlag.equals("1")){ //派工
            reasonView.setVisibility(View.GONE);
            reasonEdit.setVisibility(View.GONE);
            serviceContent.setVisibility(View.VISIBLE);
            repairRlTypeservice.setVisibility(View.VISIBLE);
            repairRlTypeSpecify.setVisibility(View.VISIBLE);
            Specify = repairTxtSpecify.getText().toString();
            repairTbStop.setEnabled(false);
            repairEdtDepict.setEnabled(false);
            repairTbAmpm.setEnabled(false);

        }
        else if(handleFlag.equals("2")){//修改工单
            reasonView.setVisibility(View.GONE);
            reasonEdit.setVisibility(View.GONE);
            repairEdtContent.setEnabled(false);
            repairEdtDepict.setEnabled(false);
            repairTbStop.setEnabled(false);
        }
        repairTxtMachine.setText(work.getVcl_no());
        repairTxtUserName.setText(work.getClnt_name());
        repairTxtPhone.setText(work.getClnt_mobile());
        repairTxtOccurrence.setText(work.getFault_time());
        // Only the exact string "1" checks the stop toggle; any other value leaves it unchecked.
        if(work.getVcl_isstop().equals("1")){
           repairTbStop.setChecked(true);
        }
        else{
            repairTbStop.setChecked(false);
        }
        repairTxtHourage.setText(work.getVcl_worktime());
        repair_exp_time.setText(work.getH_date());
        repairTxtSeat.setText(work.getVcl_des());
        repairEdtDepict.setText(work.getFault_des());
        repairTxtSpecify.setText(work.getWorkorder().getStart_time());
        repairEdtContent.setText(work.getWorkorder().getService_content());
        if(handleFlag.equals("4")){
            repairTxtService.setText(work.getWorkorder().getServicer_list().get(0).getServicer());
        }

        // This runs after the bean values were set above, so in mode 1 both the specify and
        // occurrence rows end up showing the current time instead of the bean's values.
        if(handleFlag.equals("1")){
            pickDateData();
        }
        // Image URLs are appended to the shared list. Because initView runs only on first
        // inflation, they are not duplicated when the view is recreated.
        for(ManagerModel.DataBean.ServiceListBean.ImagesBean imagesBean:work.getImages()){
            picPathList.add(imagesBean.getImg_url());
        }
        // The adapter receives the same list objects and this fragment. Later changes to
        // picPathList or listDelete, followed by notifyDataSetChanged, are what update the grid.
        showImageAdapter = new ShowImageGridAdapter(this, picPathList, listDelete);
        noScrollgridview.setAdapter(showImageAdapter);

    }

    /**
     * Only the service row (modes 1 and 2) and the specify row (mode 1) are given this fragment as
     * click listener here. The picture grid's item click is attached in every mode.
     */
    public void setOnClickListener(){
        if(handleFlag.equals("1")){
            repairRlTypeservice.setOnClickListener(this);
            repairRlTypeSpecify.setOnClickListener(this);
        }
        else if(handleFlag.equals("2")){
            repairRlTypeservice.setOnClickListener(this);
        }
        else if(handleFlag.equals("3")){
            repairRlTypeservice.setVisibility(View.GONE);
        }
        // Opens the full-screen viewer with the whole list and the tapped index, marked as "url"
        // paths.
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) { // 点击放大图片
                android.content.Intent intent = new android.content.Intent(getActivity(), ShowPicActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putStringArrayList("picPaths", picPathList);
                bundle.putString("type","url");
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });

    }

    /**
     * One instance is reused for every submission, and initData overwrites its fields each time.
     * Type is set only in modes 1 and 2.
     */
    public CheckModel checkModel = new CheckModel();
    private ArrayList<String> picPathList = new ArrayList<String>(); // 图片的路径
    /**
     * One flag per grid cell, where true marks a cell that is showing its delete control. Its
     * index must stay aligned with picPathList.
     */
    private List<Boolean> listDelete = new ArrayList<Boolean>();
    /**
     * Replaced wholesale by the list returned from the service person picker, and passed as is to
     * checkModel.
     */
    List<ServicePersonModel.DataBean.SvcerListBean> selectPersons = new ArrayList<>();

    /**
     * Most request fields are copied from the work bean, not from the screen. The values taken
     * from the screen are the service content, the selected persons, the picture count, and in
     * mode 1 the chosen start time.
     */
    public void initData() {
        Machine = repairTxtMachine.getText().toString();
        UserName = repairTxtUserName.getText().toString();
        Phone = repairTxtPhone.getText().toString();
        Hourage = repairTxtHourage.getText().toString();
        HappenTime = repairTxtOccurrence.getText().toString();
        Seat = repairTxtSeat.getText().toString();
        Depict = repairEdtDepict.getText().toString();
        Content = repairEdtContent.getText().toString();
        Service = repairTxtService.getText().toString();
        Specify = repairTxtSpecify.getText().toString();
        // The stop flag read from the toggle is the inverse of the bean's convention: checked
        // gives "0", unchecked gives "1". vcl_isstop below is still taken from the bean.
        if(repairTbStop.isChecked()) WhetherStop =  "0";
        else WhetherStop = "1";
        checkModel.setAcntid(acntid);// 用户账户ID
        checkModel.setUserid(userid);// 登录用户ID
        if(handleFlag.equals("1")){
            checkModel.setType("2");//派工
        }
        else if(handleFlag.equals("2")){
            checkModel.setType("4");//修改
            checkModel.setSvco_id(work.getSvco_id());
        }
        checkModel.setSvcc_id(work.getSvcc_id());// 工单ID
        checkModel.setVcl_id(work.getVcl_id());// 获取或上一界面传来
        checkModel.setVcl_no(work.getVcl_no());//设备编号
        checkModel.setClnt_name(work.getClnt_name());// 客户名
        checkModel.setClnt_mobile(work.getClnt_mobile());// 客户电话
        checkModel.setVcl_worktime(work.getVcl_worktime());//设备工作时长
        checkModel.setSvcc_type("2");// 工单类别
        checkModel.setMatntype(work.getMatntype());//派工类别
        checkModel.setFault_time(work.getFault_time());// 故障时间
        checkModel.setVcl_isstop(work.getVcl_isstop());//是否停机 1:是
        // The bean's coordinate strings must parse as numbers, otherwise parseDouble throws here
        // and no request is sent.
        checkModel.setLo(Double.parseDouble(work.getVcl_lo()));
        checkModel.setLa(Double.parseDouble(work.getVcl_la()));
        checkModel.setDes(work.getVcl_des());// 设备位置
        checkModel.setFault_des(work.getFault_des());// 故障信息
        checkModel.setH_date(work.getH_date());
        checkModel.setAm_pm(work.getAm_pm());
        // The count is sent as text; for example, three pictures give "3".
        checkModel.setImg_count(""+picPathList.size());
        checkModel.setService_content(Content);// 服务内容
        // The bean's start time is set first and kept in mode 2. In mode 1 it is then replaced by
        // the time picked in the specify row.
        checkModel.setStart_time(work.getWorkorder().getStart_time());

        checkModel.setServicePersonModels(selectPersons);//服务人员列表
        if(handleFlag.equals("1"))
            checkModel.setStart_time(Specify);

    }

    /**
     * Formats the current moment in the device's default time zone as year-month-day with a
     * 24-hour hour and minute, and writes the same string to both rows.
     */
    private void pickDateData() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        long lt = System.currentTimeMillis();
        Date date = new Date(lt);
        String dateStr = simpleDateFormat.format(date);
        repairTxtSpecify.setText(dateStr);
        repairTxtOccurrence.setText(dateStr);
    }

    /**
     * Both parameters hide the fields of the same name. Modes 3 and 4 use the passed bean, but
     * modes 1 and 2 go through getcreateWorkOrder and initData, which read the fields instead.
     */
    public void handleData(final ManagerModel.DataBean.ServiceListBean work, String handleFlag){
        if(handleFlag.equals("3")){  //无需派工
            // A progress indicator is shown only for modes 3 and 4, and each callback hides it
            // before checking the result.
            ProgressUtil.show(getActivity());
            // Sends the order's svcc_id, the fixed type "3" and the reason text. On success the
            // host activity is closed.
            ServiceManager.getInstance().getManagerService().confirmRefuseAddNoWork(work.getSvcc_id(), "3", reasonEdit.getText().toString(), new ServiceBackObjectListener() {
                @Override
                public void onServiceBackObject(ServiceResult result, Object objectData) {
                    ProgressUtil.hide();
                    if(result.isSuccess()){
                      ToastUtil.makeText("无需派工成功");
                        getActivity().finish();
                    }
                    else{
                        ToastUtil.makeText(result.getDesc());
                    }
                }
            });
        }
        else if(handleFlag.equals("4")){   //取消派工
            ProgressUtil.show(getActivity());
            LoginInfo loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
            // Cancelling is keyed by the order's svco_id and the account id from the cached login,
            // together with the reason text.
            ServiceManager.getInstance().getManagerService().cancelWorkOrder(loginInfo.getData().getAcntid(), work.getSvco_id(), reasonEdit.getText().toString(), new ServiceBackObjectListener() {
                @Override
                public void onServiceBackObject(ServiceResult result, Object objectData) {
                    ProgressUtil.hide();
                    if(result.isSuccess()){
                        ToastUtil.makeText("取消派工成功");
                        getActivity().finish();
                    }
                    else{
                        ToastUtil.makeText(result.getDesc());
                    }
                }
            });
        }
        else if(handleFlag.equals("1")){  //派工
            getcreateWorkOrder();
        }
        else if(handleFlag.equals("2")){  //修改
        getcreateWorkOrder();
        }
    }

    //订单提交接口，type随handleFlag不同
    public void getcreateWorkOrder() {
        // Stops with a prompt when no service person name is shown. Selection fills this text
        // through onActivityResult.
        if(repairTxtService.getText()!=null&& repairTxtService.getText().toString().equals("")) {
            ToastUtil.makeText("请选择服务人员");
            return ;
        }

        // checkModel is refreshed just before sending, so edits made after the screen was opened
        // are included.
        initData();
        ServiceManager.getInstance().getManagerService().createWorkOrder(checkModel,
                new ServiceBackObjectListener() {
                    @Override
                    public void onServiceBackObject(ServiceResult result,
                                                    Object objectData) {
                        if (result.isSuccess()) {
                            ToastUtil.makeText("操作成功");
                            getActivity().finish();
                        }
                        else{
                            ToastUtil.makeText(result.getDesc());
                        }
                    }
                });

    }


    /**
     * Results are recognised by request code and result code: 5 for camera, 6 for album, 1 with
     * result 1 for service persons, 1 with result 2 for a customer search, and 2 with result 1 for
     * the map picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 android.content.Intent data) {
        // Cancelled camera or album results return here. Results for other request codes continue
        // to the checks below.
        if ((requestCode == REQUEST_CODE_CAMERA || requestCode == REQUEST_CODE_ALBUM) && resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                // The camera result carries no data; the path comes from ChuliPhoto, and a blank
                // path adds nothing.
                String path = ChuliPhoto.getPhotopath();
                if (StringUtils.isBlank(path)) {
                    return;
                }
                picPathList.add(path);
                showImageAdapter.notifyDataSetChanged();
                break;
            case REQUEST_CODE_ALBUM:
                String path2 = ChuliPhoto.getPhotoPath(getActivity(), data);
                // The file is decoded only to confirm it is a readable image. The bitmap itself is
                // discarded and only the path is kept.
                Bitmap bitmap = BitmapFactory.decodeFile(path2);
                if (bitmap == null) {
                    return;
                }
                picPathList.add(path2);
                showImageAdapter.notifyDataSetChanged();
                break;

        }

        // Request code 1 is shared by the customer search and the person picker, so the result
        // code decides which one this is. Names are joined with a trailing space; for example, two
        // persons A and B give "A B ".
        if (requestCode == 1 && resultCode == 1) {
            selectPersons = (List<ServicePersonModel.DataBean.SvcerListBean>) data.getSerializableExtra("selectServicePerson");
            String test = "";
            for (ServicePersonModel.DataBean.SvcerListBean person : selectPersons) {
                test = test + person.getUname() + " ";
            }
           repairTxtService.setText(test);
        }
        if(requestCode == 1&&resultCode ==2){
            Bundle bundle = data.getExtras();
            if(bundle!=null) {
               SearchModel.DataBean.VclListBean vclListBean = (SearchModel.DataBean.VclListBean) bundle.getSerializable("searchModel");
                // The returned coordinates are strings and must parse as numbers, or this throws
                // before any row is updated.
                vcl_lo = Double.parseDouble(vclListBean.getLo());
                vcl_la =Double.parseDouble(vclListBean.getLa());
                String clntName = vclListBean.getClnt_name();
                String clntMobile = vclListBean.getClnt_mobile();
                String machine = vclListBean.getVcl_no();
                String hourage = vclListBean.getWorktimes();
                 pstnDes = vclListBean.getPstnDes();//位置
                 repairTxtMachine.setText(machine);//机械编号
                 repairTxtUserName.setText(clntName);//用户名称
                repairTxtPhone.setText(clntMobile);//手机号
                repairTxtHourage.setText(hourage);//工作时长小时
                repairTxtSeat.setText(pstnDes);//所在位置
            }
        }
        // The map picker returns JSON read with case-insensitive keys. A missing lat or lon
        // becomes 0, and a missing mapAddr gives null for the address text.
        if(requestCode == 2&&resultCode ==1){
            Intent map = data;
            String mapData = map.getStringExtra("intentData");
            Map mapDatas = JsonUtils.fromJsonToCaseInsensitiveMap(mapData);
            String dizhi = MapUtils.getString(mapDatas, "mapAddr");//地址
            Double lat = MapUtils.getDoubleValue(mapDatas, "lat", 0d);//纬度
            Double lon = MapUtils.getDoubleValue(mapDatas, "lon", 0d);//经度

            pstnDes = dizhi;
            vcl_la = lat;
            vcl_lo = lon;
            repairTxtSeat.setText(dizhi);

        }

    }

    /**
     * Unbinding nulls the widget fields, but the inflated view stays cached and is bound again in
     * the next onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Resets every delete flag on each resume, so a cell left showing its delete control goes back
     * to normal when returning from the picture viewer. The adapter must already exist here.
     */
    @Override
    public void onResume() {
        assignToAdaptr();
        showImageAdapter.notifyDataSetChanged();
        super.onResume();
        super.onResume();
    }

    /**
     * Builds one flag per picture plus one for the trailing cell. For example, three pictures give
     * four false entries.
     */
    private void assignToAdaptr() {
        listDelete.clear();
        for (int i = 0; i < picPathList.size() + 1; i++) {
            listDelete.add(false);
        }
        showImageAdapter.notifyDataSetChanged();
    }

    /**
     * Grid cells carry their position as an Integer tag, which the delete and image cases cast
     * back to an int.
     */
    @Override
    public void onClick(View v) {
        Intent it = new Intent();
        switch (v.getId()) {
            // The submit button goes straight to getcreateWorkOrder, skipping handleData and its
            // mode checks.
            case R.id.repair_bt_Submit:  //提交工单
                getcreateWorkOrder();
                break;
            // The machine, user and phone rows open the same customer search with request code 1.
            // Its reply is told apart from the person picker by result code 2.
            case R.id.repair_rl_Typemachine:
                it.setClass(getActivity(), CustomersearchActivity.class);
                startActivityForResult(it, 1);
                break;
            case R.id.repair_rl_TypeuserName:
                it.setClass(getActivity(), CustomersearchActivity.class);
                startActivityForResult(it, 1);
                break;
            case R.id.repair_rl_Typephone:
                it.setClass(getActivity(), CustomersearchActivity.class);
                startActivityForResult(it, 1);
                break;
            case R.id.repair_rl_Typeoccurrence:
                // The picker writes the chosen time directly into the text view; nothing is stored
                // until initData reads it.
                DateTimePickDialogUtil endDateTime = new DateTimePickDialogUtil(getActivity(), "", new Toast(getActivity()), true);
                endDateTime.dateTimePicKDialog(repairTxtOccurrence);
                break;
            case R.id.repair_rl_Typeseat:
                // The address picker receives the current description and coordinates as JSON
                // under "dizhi", and replies with request code 2.
                android.content.Intent map = new android.content.Intent(getActivity(), SeclectAddressActivity.class);
                Map<String, Object> parmas = new HashMap<String, Object>();
                parmas.put("vcl_des", pstnDes);//位置
                parmas.put("vcl_la", vcl_la);
                parmas.put("vcl_lo", vcl_lo);
                map.putExtra("dizhi", JsonUtils.toJson(parmas));
                startActivityForResult(map, 2);
                break;
            case R.id.repair_rl_Typeservice:
                it.setClass(getActivity(), SelectRepairServicePersonActivity.class);
                startActivityForResult(it, 1);
                break;
            case R.id.repair_rl_TypeSpecify:
                DateTimePickDialogUtil startDateTime = new DateTimePickDialogUtil(getActivity(), "", new Toast(getActivity()), true);
                startDateTime.dateTimePicKDialog(repairTxtSpecify);
                break;
            // Removes the picture and its flag at the same index so the two lists stay aligned.
            // For example, with two pictures and three flags, deleting position 1 leaves one
            // picture and two flags.
            case R.id.item_grida_delete:
                int positon = (int) v.getTag();
                if (listDelete.size() > positon) {
                    picPathList.remove(positon);
                    listDelete.remove(positon);
                    showImageAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.item_grida_image:
                int positon1 = (int) v.getTag();
                // The position equal to the list size is the trailing cell after the last picture,
                // so it opens no viewer.
                if (positon1 == picPathList.size()) {
                    // 最后一格不是图片，不处理
                } else {

                    Intent intent = new Intent(getActivity(),ShowPicActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", positon1);
                    bundle.putStringArrayList("picPaths",picPathList);
                    bundle.putString("type","url");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            default:
                break;
        }
    }


    /**
     * Marks the pressed picture cell as showing its delete control. The trailing cell and
     * out-of-range tags change nothing.
     */
    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.item_grida_image) {
            int positon2 = (int) v.getTag();
            if (listDelete.size() > positon2) {
                if (picPathList.size() == (int) v.getTag()) {

                } else {
                    listDelete.set(positon2, true);
                    showImageAdapter.notifyDataSetChanged();
                }
            }
        }
        // A long press on a picture cell is consumed, so the click listener does not run when the
        // finger lifts.
        return v.getId() == R.id.item_grida_image;
    }
    /**
     * Created in initView and used by onResume, onActivityResult and onClick, so those must not
     * run before initView.
     */
    private ShowImageGridAdapter showImageAdapter;
}
