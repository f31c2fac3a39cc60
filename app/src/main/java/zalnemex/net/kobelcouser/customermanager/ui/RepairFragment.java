/*
 * Collects a repair work order and submits it. The form is filled by hand, from the device picker,
 * or from a machine-number lookup when the fragment is opened with "vcl_no" and flag "equipment";
 * the address picker and the lookup also set the lo/la coordinates. Up to five photos taken by
 * camera or picked from the album go into picPathList, which the grid adapter shares by reference,
 * while listDelete holds one delete flag per grid cell. Submitting validates the fields, creates
 * the order and, when photos exist, uploads them using the svcc_id that comes back; success shows
 * a dialog that finishes the host activity.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;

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
import zalnemex.net.kobelcouser.customermanager.model.WorkOrderParamsModel;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.model.LoationDecBean;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.adapter.ShowImageGridAdapter;
import zalnemex.net.kobelcouser.manager.listener.DateBackObjectListener;
import zalnemex.net.kobelcouser.manager.model.SearchModel;
import zalnemex.net.kobelcouser.map.SeclectAddressActivity;
import zalnemex.net.kobelcouser.utils.ChuliPhoto;
import zalnemex.net.kobelcouser.utils.DateTimePickDialogUtil;
import zalnemex.net.kobelcouser.utils.KeyboardPatch;
import zalnemex.net.kobelcouser.utils.PermissionsTool;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.NoScrollGridView;
import zalnemex.net.kobelcouser.views.SuccessDialog;

/**
 * 保修Fragment
 */
public class RepairFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Request codes for startActivityForResult; the address picker uses the literal code 1,
     * handled in its own case in onActivityResult.
     */
    public final static int REQUEST_CODE_ALBUM = 2;
    public final static int REQUEST_CODE_MACHINE = 3;
    public final static int REQUEST_CODE_CAMERA = 4;
    NoScrollGridView noScrollgridview;

    private ShowImageGridAdapter showImageAdapter;
    //图片数据源
    private ArrayList<String> picPathList = new ArrayList<>();
    /**
     * Kept one entry longer than picPathList (the extra entry is for the add cell) by
     * assignToAdaptr.
     */
    private List<Boolean> listDelete = new ArrayList<>();
    /**
     * Set when the camera is launched and read back when the REQUEST_CODE_CAMERA result arrives.
     */
    private File cameraFile;//本次拍照的文件

    View view;

    private LayoutInflater inflater;
    TextView repairTxtTypemachine;
    TextView repairTxtMachine;
    ImageView repairImgTypemachine;
    TextView repairTxtTypeuserName;
    TextView repairTxtUserName;
    ImageView repairImgTypeuserName;
    TextView repairTxtTypephone;
    ImageView repairImgTypephone;
    TextView repairTxtTypehourage;
    ImageView repairImgTypehourage;
    TextView repairTxtTypeoccurrence;
    TextView repairTxtOccurrence;
    CheckBox repairTbStop;
    CheckBox checkTbAmpm;
    TextView checkTxtTime;
    TextView repairTxtTypeseat;
    ImageView repairImgTypeseat;
    TextView repairTxtTypedepict;
    EditText repairEdtDepict;
    Button repairBtSubmit;
    RelativeLayout repairRlTypeoccurrence;
    RelativeLayout repairRlTypemachine;
    RelativeLayout repairRlCustomerName;
    RelativeLayout repairRlPhone;
    EditText repairEdtPhone;
    EditText repairEdtHourage;
    EditText repairEdtSeat;
    RadioButton newWorkRbHonai;
    RadioButton newWorkRbWarranty;

    public WorkOrderParamsModel repairModel = new WorkOrderParamsModel();

    //防止重复点击
    private long lastCilckTime = 0;
    public static final int MIN_CLICK_DELAY_TIME = 2000;

    public static RepairFragment newInstance() {
        RepairFragment fragment = new RepairFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private String acntid = "";//用户账号ID
    private String vcl_id = "";//设备id
    private String Machine = "";//机号
    private String UserName = "";//客户姓名
    private String Phone = "";//联系电话
    private String Hourage = "";//工作小时
    private String OccuTime = "";//故障发生时间
    private String isStop = "";//是否停机
    private String Time = "";//期望时间
    private String AMorPM = "";//上午下午
    private String Seat = "";//设备位置
    private String FaultDepict = "";//故障描述
    /**
     * Both stay 0.0 until the device picker, the lookup or the address picker supplies a non-blank
     * value; they are sent with the order and passed to the address picker.
     */
    double lo = 0.0;//经度
    double la = 0.0;//纬度

    /**
     * Work-order id read from the create response and used as the owner of the uploaded images.
     */
    String svcc_id = "";

    private String vcl_noStr = "";//客户信息传递过来的机号
    private String flag = "";//客户信息传递 标志
    /**
     * fltid is sent as fault_id, and fltname prefills the fault description when the fragment
     * opens from equipment.
     */
    private String fltid = "";//故障id
    private String fltname = "";//故障名称

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The root view is cached across onCreateView calls, so inflation and the keyboard patch
        // happen only once; binding is repeated below because onDestroyView unbinds.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_work_repair_customer, null);
            ButterKnife.bind(this, view);
            final KeyboardPatch patch = new KeyboardPatch(getActivity(), view);
            patch.enable();
        }
        ButterKnife.bind(this, view);
        // The order matters: the views must be bound before the date prefill, and setOnclick must
        // run before the arguments block so that it can clear the machine row's listener again
        // afterwards.
        pickDateData();
        initView();
        setOnclick();

        Bundle arguments = getArguments();
        if (arguments != null) {
            vcl_noStr = arguments.getString("vcl_no");
            flag = arguments.getString("flag");
            fltid = arguments.getString("fltid");
            fltname = arguments.getString("fltname", "");
            // Opened from equipment, the lookup fills the form, the machine row stops responding
            // so the device cannot be changed, and the description starts as the fault name.
            if (!StringUtil.isBlank(vcl_noStr) && flag.equals("equipment")) {
                //调用方法根据机号去查询数据
                searchMachine(vcl_noStr);
                repairRlTypemachine.setOnClickListener(null);
                repairEdtDepict.setText(fltname);
            }
        }
        return view;
    }


    /**
     * TODO 设置所有的点击事件
     */
    private void setOnclick() {
        repairRlTypemachine.setOnClickListener(this);
        repairRlTypeoccurrence.setOnClickListener(this);
        checkTxtTime.setOnClickListener(this);
        repairBtSubmit.setOnClickListener(this);
        repairRlCustomerName.setOnClickListener(this);
        repairRlPhone.setOnClickListener(this);
        repairImgTypeseat.setOnClickListener(this);
    }

    /**
     * TODO 初始化数据
     */
    public void initView() {
        showImageAdapter = new ShowImageGridAdapter(this, picPathList, listDelete);
        noScrollgridview.setAdapter(showImageAdapter);
    }

    /**
     * TODO 上传数据
     */
    public void uploadDataRepair() {
        // Values are read from the views at submit time, so manual edits win over anything a
        // picker or lookup filled in.
        Machine = repairTxtMachine.getText().toString();
        UserName = repairTxtUserName.getText().toString();
        Phone = repairEdtPhone.getText().toString();
        Hourage = repairEdtHourage.getText().toString();
        OccuTime = repairTxtOccurrence.getText().toString();
        // Stop flag is "1" when checked and "0" otherwise; mrtype below is "1" for the Honai radio
        // and "0" otherwise.
        if (repairTbStop.isChecked()) {
            isStop = "1";
        } else {
            isStop = "0";
        }
        Seat = repairEdtSeat.getText().toString();
        Time = checkTxtTime.getText().toString();
        if (checkTbAmpm.isChecked()) {
            AMorPM = "1";
        } else {
            AMorPM = "2";
        }
        String mrtype = "0";
        if (newWorkRbHonai.isChecked()) {
            mrtype = "1";
        }
        FaultDepict = repairEdtDepict.getText().toString();

        // Checks run in order and only the first failure is shown. Because the format check comes
        // first, an empty phone reports the format message; a phone passes only if it is 11
        // characters long and begins with "1".
        if (!(Phone.startsWith("1") && Phone.length() == 11)) {
            ToastUtil.makeText("手机号格式不正确");
        } else if (StringUtil.isBlank(Machine)) {
            ToastUtil.makeText("机号不能为空");
        } else if (StringUtil.isBlank(UserName)) {
            ToastUtil.makeText("客户姓名不能为空");
        } else if (StringUtil.isBlank(Phone)) {
            ToastUtil.makeText("联系电话不能为空");
        } else if (StringUtil.isBlank(Hourage)) {
            ToastUtil.makeText("工作小时不能为空");
        } else if (StringUtil.isBlank(OccuTime)) {
            ToastUtil.makeText("故障发生时间不能为空");
        } else if (StringUtil.isBlank(isStop)) {
            ToastUtil.makeText("是否停机不能为空");
        } else if (StringUtil.isBlank(Time)) {
            ToastUtil.makeText("期望时间不能为空");
        } else if (StringUtil.isBlank(Seat)) {
            ToastUtil.makeText("设备位置不能为空");
        } else {
            // The account and user ids come from the cached login info. The order type is "1",
            // svcc_type is "2", and svcc_id is left empty because the server assigns it.
            LoginInfo loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
            acntid = loginInfo.getData().getAcntid();
            repairModel.setAcntid(acntid);
            repairModel.setUserid(loginInfo.getData().getUserid());
            repairModel.setType("1");
            repairModel.setSvcc_id("");//服务单id   保修  不需要
            repairModel.setVcl_id(vcl_id);//设备id
            repairModel.setVcl_no(Machine);
            repairModel.setClnt_name(UserName);
            repairModel.setClnt_mobile(Phone);
            repairModel.setVcl_worktime(Hourage);
            repairModel.setSvcc_type("2");
            repairModel.setMatntype("");
            repairModel.setMrmodel("");
            repairModel.setMrtype(mrtype);
            repairModel.setFault_time(OccuTime);//故障发生时间
            repairModel.setVcl_isstop(isStop);//是否停机
            repairModel.setLo(lo);
            repairModel.setLa(la);
            repairModel.setDes(Seat);
            repairModel.setFault_id(fltid);//故障id
            repairModel.setFault_des(FaultDepict);//故障描述
            repairModel.setH_date(Time);//服务时间
            repairModel.setAm_pm(AMorPM);//服务上下午   1  上午   2   下午
            repairModel.setImg_count(picPathList.size() + "");
            // The progress indicator is hidden on each completion path: a create failure, no
            // photos, a JSON parse error, or the uploadImage callback.
            ProgressUtil.show(getActivity());
            ServiceManager.getInstance().getCustomerManagerService().CreateWorkOrder(repairModel, new ServiceBackObjectListener() {
                @Override
                public void onServiceBackObject(ServiceResult result, Object body) {
                    if (result.isSuccess()) {
                        // Images are uploaded only after the order exists, because the upload
                        // needs the svcc_id from the response's "data" object.
                        if (picPathList.size() > 0) {
                            JSONObject jsonObject = null;
                            try {
                                // The response body is expected to look like
                                // {"data":{"svcc_id":...}}; a missing key or a non-object "data"
                                // ends in the catch block with an upload-failure toast.
                                jsonObject = new JSONObject(body.toString());
                                JSONObject data = (JSONObject) jsonObject.get("data");
                                svcc_id = data.get("svcc_id").toString();
                                uploadImage(svcc_id);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ProgressUtil.hide();
                                ToastUtil.makeText("图片上传失败");
                            }

                        } else {
                            ProgressUtil.hide();
                            // The dialog cannot be cancelled, so the only way out is successClick,
                            // which finishes the host activity.
                            SuccessDialog dialog = new SuccessDialog(getActivity(), "上传成功", new SuccessDialog.onSuccessDialogClickListener() {

                                @Override
                                public void successClick() {
                                    getActivity().finish();
                                }
                            });
                            dialog.setCancelable(false);
                            dialog.show();
                        }

                    } else {
                        ProgressUtil.hide();
                        ToastUtil.makeText(result.getDesc());
                    }
                }
            });
        }
    }

    /**
     * Sends every path in picPathList under the order id s. The activity finishes on both success
     * and failure; the order itself was already created at this point.
     */
    private void uploadImage(String s) {
        ServiceManager.getInstance().getKobelcoMainService().uploadImg(acntid, "1",
                s, "0", picPathList, new ServiceBackObjectListener() {
                    @Override
                    public void onServiceBackObject(ServiceResult result, Object body) {
                        ProgressUtil.hide();
                        if (result.isSuccess()) {
                            SuccessDialog dialog = new SuccessDialog(getActivity(), "上传成功", new SuccessDialog.onSuccessDialogClickListener() {

                                @Override
                                public void successClick() {
                                    getActivity().finish();
                                }
                            });
                            dialog.setCancelable(false);
                            dialog.show();
                        } else {
                            ToastUtil.makeText(result.getDesc());
                            getActivity().finish();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_MACHINE:
                // The device picker answers with result code 1 and a VclListBean under "Info". It
                // fills the form and locks the Honai/warranty radios: mrtype "1" checks Honai, "0"
                // checks warranty, and any other value leaves the radios as they are but still
                // disabled.
                if (resultCode == 1) {
                    final Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        final SearchModel.DataBean.VclListBean vclList = (SearchModel.DataBean.VclListBean) bundle.get("Info");
                        vcl_id = vclList.getVcl_id();
                        repairTxtMachine.setText(vclList.getVcl_no());
                        repairTxtUserName.setText(vclList.getClnt_name());
                        repairEdtPhone.setText(vclList.getClnt_mobile());
                        repairEdtHourage.setText(vclList.getWorktimes());
                        repairEdtSeat.setText(vclList.getPstnDes());
                        if (vclList.getMrtype().equals("1")) {
                            newWorkRbHonai.setChecked(true);
                            newWorkRbWarranty.setChecked(false);
                        } else if (vclList.getMrtype().equals("0")) {
                            newWorkRbHonai.setChecked(false);
                            newWorkRbWarranty.setChecked(true);
                        }
                        newWorkRbHonai.setEnabled(false);
                        newWorkRbWarranty.setEnabled(false);
                        // Coordinates are replaced only when non-blank; otherwise the earlier
                        // values stay.
                        if (!StringUtil.isBlank(vclList.getLo())) {
                            lo = Double.parseDouble(vclList.getLo());
                        }
                        if (!StringUtil.isBlank(vclList.getLa())) {
                            la = Double.parseDouble(vclList.getLa());
                        }
                    }
                }
                break;
            case REQUEST_CODE_ALBUM:
                // The album path is decoded once as a check that it is a readable image; only
                // decodable files are added to the grid.
                if (resultCode == Activity.RESULT_OK) {
                    String photoPath = ChuliPhoto.getPhotoPath(getActivity(),data);
                    if (StringUtils.isBlank(photoPath)) {
                        return;
                    }
                    Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
                    if (bitmap != null) {
                        picPathList.add(photoPath);
                        assignToAdaptr();
                    }
                }
                break;
            case REQUEST_CODE_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    // cameraFile is the file prepared in showSelectPhotoDialog; this path is added
                    // without a decode check.
                    String photoPath = cameraFile.getPath();
                    if (StringUtils.isBlank(photoPath)) {
                        return;
                    }
                    picPathList.add(photoPath);
                    assignToAdaptr();
                }
                break;
            case 1:
                if (resultCode == 1) {
                    // The address picker returns JSON under "intentData", read with
                    // case-insensitive keys. A missing lat or lon becomes 0, and the chosen
                    // address replaces Seat and the position field.
                    Map map1 = JsonUtils.fromJsonToCaseInsensitiveMap(data.getStringExtra("intentData"));
                    String mapAddr = MapUtils.getString(map1, "mapAddr");
                    Double lat = MapUtils.getDoubleValue(map1, "lat", 0);
                    Double lon = MapUtils.getDoubleValue(map1, "lon", 0);
                    Seat = mapAddr;
                    la = lat;
                    lo = lon;
                    repairEdtSeat.setText(Seat);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        // Rebuilding the flags on every resume clears any pending long-press delete badges and
        // refreshes the grid after returning from a picker or the photo viewer.
        assignToAdaptr();
        super.onResume();
        super.onResume();
    }

    private void assignToAdaptr() {
        // For example, with 3 photos this creates 4 false flags, one for each image cell and one
        // for the add cell, because the adapter reads a flag for every cell.
        listDelete.clear();
        for (int i = 0; i < picPathList.size() + 1; i++) {
            listDelete.add(false);
        }
        showImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // A tag equal to the photo count means the add cell; for example, with 2 photos, tag 2
            // opens the picker. Any other tag opens the viewer at that photo.
            case R.id.item_grida_image: {
                int position = (int) v.getTag();
                if (position == picPathList.size()) {
                    if (picPathList.size() == 5) {
                        ToastUtil.makeText("最多选取5张照片！");
                    } else {
                        // Storage and camera permissions are requested together. When only some
                        // are granted, a toast appears only if the first entry reported is the
                        // camera permission.
                        PermissionsTool.requestPermiss(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE",
                                "android.permission.CAMERA"}, new PermissionsTool.PerMissionCallBack() {
                            @Override
                            public void permissIsPass(String[] permissions, boolean hasAll) {
                                if (hasAll) {
                                    // 同时申请读写和相机权限
                                    showSelectPhotoDialog();
                                } else if (permissions[0].equals("android.permission.CAMERA")) {
                                    ToastUtil.makeText("未授权相机的使用权限");
                                }
                            }
                        }, (BaseActivity) getActivity());
                    }
                } else {
                    Intent i = new Intent(getActivity(), ShowPicActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("position", position);
                    mBundle.putStringArrayList("picPaths", picPathList);
                    mBundle.putString("type", "local");
                    i.putExtras(mBundle);
                    startActivity(i);
                }
                break;
            }
            case R.id.item_grida_delete: {
                // The path and its flag are removed at the same index to keep both lists aligned;
                // for example, deleting tag 1 of 3 photos leaves 2 paths and 3 flags.
                int position1 = (int) v.getTag();
                if (listDelete.size() > position1) { // 防止删除图片达到最大值，重新点击出现角标报错
                    picPathList.remove(position1);
                    listDelete.remove(position1);
                    showImageAdapter.notifyDataSetChanged();
                }
                break;
            }
            case R.id.repair_rl_Typeoccurrence:
                DateTimePickDialogUtil dateTimePicKDialog = new DateTimePickDialogUtil(getActivity(), "", new Toast(getActivity()), false);//设置时间可以选择以前的
                dateTimePicKDialog.dateTimePicKDialog(repairTxtOccurrence);
                break;
            case R.id.repair_rl_Typemachine:
                Intent i = new Intent(getActivity(), SelectDeviceActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putString("type", "repair");
                i.putExtras(mBundle);
                // Literal 3 is REQUEST_CODE_MACHINE, so the result arrives in that case of
                // onActivityResult.
                startActivityForResult(i, 3);
                break;
            case R.id.check_txt_time:
                showTimePicker();
                break;
            case R.id.repair_img_Typeseat:
                // The picker starts from the current address and coordinates, passed as JSON under
                // "dizhi"; its answer comes back under request code 1.
                Intent intent2=new Intent(getActivity(), SeclectAddressActivity.class);
                Map<String,Object> params1 = new HashMap<>();
                params1.put("vcl_des", Seat);
                params1.put("vcl_la",la);
                params1.put("vcl_lo",lo);
                intent2.putExtra("dizhi", JsonUtils.toJson(params1));
                startActivityForResult(intent2,1);
                break;
        }
    }


    /**
     * TODO 弹出选择照片dialog
     */
    private void showSelectPhotoDialog() {
        final View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_pick_pic, null);
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        title.setText("选择图片");
        RelativeLayout cameraBtn = (RelativeLayout) view.findViewById(R.id.camera_btn);
        RelativeLayout albumBtn = (RelativeLayout) view.findViewById(R.id.album_btn);
        RelativeLayout cancelBtn = (RelativeLayout) view.findViewById(R.id.cancel_btn);

        cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls ChuliPhoto.deletePhoto before each new capture.
                ChuliPhoto.deletePhoto();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Every capture writes to its own file in external storage.
                File tempFile = cameraFile = new File(Environment.getExternalStorageDirectory(), "warnimage" + System.currentTimeMillis() + ".jpg");
                tempFile.getParentFile().mkdirs();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
                    Uri contentUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName()
                            + ".Provider", tempFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
                } else {    //否则使用Uri.fromFile(file)方法获取Uri
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                }
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                dialog.dismiss();
            }

        });
        albumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent();
                i.setType("image/*");
                i.setAction(Intent.ACTION_PICK);
                // The result returns to this fragment's onActivityResult under REQUEST_CODE_ALBUM.
                RepairFragment.this.startActivityForResult(i, REQUEST_CODE_ALBUM);
                dialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public boolean onLongClick(View view) {
        // A long press on a photo cell shows its delete badge; the add cell (position equal to the
        // photo count) is excluded. Returning false leaves the event unconsumed.
        if (view.getId() == R.id.item_grida_image) {
            int position = (int) view.getTag();
            if (listDelete.size() > position) { // 防止删除图片达到最大值，重新点击出现角标报错
                if (picPathList.size() != position) {
                    listDelete.set(position, true);
                    showImageAdapter.notifyDataSetChanged();
                }
            }
        }
        return false;
    }

    private void pickDateData() {
        // The fault time is prefilled with the current minute and the expected service date with
        // today's date only.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat sDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(System.currentTimeMillis());
        String date1 = sDateFormat1.format(System.currentTimeMillis());
        checkTxtTime.setText(date1);
        repairTxtOccurrence.setText(date);
    }

    private void showTimePicker() {
        View view = View.inflate(getActivity(), R.layout.time_picker, null);
        TimePicker timePicker = (TimePicker) view.findViewById(R.id.new_act_time_picker);
        timePicker.setVisibility(View.GONE);
        // Calendar.MONTH counts from 0. The picker's starting text joins year, month and day with
        // the localized unit strings.
        Calendar instance = Calendar.getInstance();
        int year1 = instance.get(Calendar.YEAR);
        int month1 = instance.get(Calendar.MONTH);
        int day1 = instance.get(Calendar.DAY_OF_MONTH);

        String string = getString(R.string.year);
        String string1 = getString(R.string.mon);
        String string2 = getString(R.string.day);
        String currentDate = year1 + string + month1 + string1 + day1 + string2;

        new DateDialogUtil(getActivity(), currentDate).datePicKDialog(new DateBackObjectListener() {
            @Override
            public void onServiceBackObject(String body) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String format = simpleDateFormat.format(new Date());
                // A date that DateUtil.DateCompare places before today is refused with a throttled
                // toast; any other date is shown as chosen.
                if (DateUtil.DateCompare(body, format) < 0) {
                    long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                    if (currentTimeMillis - lastCilckTime > MIN_CLICK_DELAY_TIME) {
                        lastCilckTime = currentTimeMillis;
                        ToastUtil.makeText("选择时间不能小于当前时间");
                    }
                } else {
                    checkTxtTime.setText(body);
                }
            }
        });
    }

    private void searchMachine(String vcl_noStr) {
        // Looks up page 1 for the machine number and uses only the first hit. An empty list leaves
        // the form untouched, and a hit ends with a reverse lookup of its coordinates.
        ServiceManager.getInstance().getManagerService().searchVcl_No(1, vcl_noStr, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object body) {
                if (result.isSuccess()) {
                    SearchModel model = (SearchModel) body;
                    if (model.getData().getVcl_list().isEmpty()) {
                        return;
                    }
                    vcl_id = model.getData().getVcl_list().get(0).getVcl_id();
                    repairTxtMachine.setText(model.getData().getVcl_list().get(0).getVcl_no());
                    repairTxtUserName.setText(model.getData().getVcl_list().get(0).getClnt_name());
                    repairEdtPhone.setText(model.getData().getVcl_list().get(0).getClnt_mobile());
                    repairEdtHourage.setText(model.getData().getVcl_list().get(0).getWorktimes());
                    repairEdtSeat.setText(model.getData().getVcl_list().get(0).getPstnDes());
                    if (!StringUtil.isBlank(model.getData().getVcl_list().get(0).getLo())) {
                        lo = Double.parseDouble(model.getData().getVcl_list().get(0).getLo());
                    }
                    if (!StringUtil.isBlank(model.getData().getVcl_list().get(0).getLa())) {
                        la = Double.parseDouble(model.getData().getVcl_list().get(0).getLa());
                    }
                    // Longitude comes first: lo 120.5 and la 31.2 give "120.5,31.2".
                    getLocationInfo(lo + "," + la);
                } else {
                    ToastUtil.makeText(result.getDesc());
                }
            }
        });
    }
    /**
     * TODO 获取经纬度对应的位置描述
     *
     * @param newlo 新的经纬度用逗号分割组成的字符串
     */
    private void getLocationInfo(String newlo) {
        ServiceManager.getInstance().getKobelcoMainService().getLocationListInfo(newlo, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object body) {
                try {
                    Log.e("位置信息", "---==" + body.toString());
                    Gson gson = new Gson();
                    LoationDecBean loationDecBean = gson.fromJson(body.toString(), LoationDecBean.class);
                    if (loationDecBean != null) {
                        boolean status = loationDecBean.isStatus();
                        if (status) {
                            // Each entry overwrites the position field, so the last entry wins and
                            // a null entry clears it. Any parse error also clears the field.
                            List<LoationDecBean.DescdataBean> descdata = loationDecBean.getDescdata();
                            if (descdata != null && descdata.size() > 0) {
                                for (int i = 0; i < descdata.size(); i++) {
                                    if (descdata.get(i) == null) {
                                        repairEdtSeat.setText("");
                                    } else {
                                        repairEdtSeat.setText(descdata.get(i).getDescription());
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    repairEdtSeat.setText("");
                }
            }
        });
    }
}
