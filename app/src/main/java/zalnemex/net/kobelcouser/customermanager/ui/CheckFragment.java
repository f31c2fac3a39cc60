/*
 * Builds and submits a customer inspection work order. The user first picks a machine, which fills
 * in the customer, phone, working hours, location and coverage radio buttons. Then the user picks
 * an inspection cycle for that machine, and the cycle decides whether the job is paid or free. An
 * address picker updates the location and its coordinates, and a date dialog sets the expected
 * date. uploadDataCheck validates the form, copies it into checkModel, sends it, and closes the
 * activity once the success dialog is tapped. vcl_id, matntypeid, matntype, servicer, lo and la
 * carry state between activity results and the submission, so the machine has to be chosen before
 * the cycle.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.util.DateDialogUtil;
import zalnemex.net.kobelcouser.base.util.DateUtil;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.customermanager.model.WorkOrderParamsModel;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.listener.DateBackObjectListener;
import zalnemex.net.kobelcouser.manager.model.MaintainModel;
import zalnemex.net.kobelcouser.manager.model.SearchModel;
import zalnemex.net.kobelcouser.manager.ui.MoldActivity;
import zalnemex.net.kobelcouser.map.SeclectAddressActivity;
import zalnemex.net.kobelcouser.utils.KeyboardPatch;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.SuccessDialog;

/**
 * 客户点检
 */
public class CheckFragment extends Fragment implements View.OnClickListener {

  /**
   * These are request codes for the machine picker and the cycle picker; the address picker uses
   * the literal 1. Each request checks its own result code: 1 for a machine, 3 for a cycle and 1
   * for an address.
   */
  public static final int REQUEST_CODE_MACHINE = 3;
  public static final int REQUEST_CODE_CHECKTYP = 2;

  TextView checkTxtTypemachine;
  TextView checkTxtMachine;
  ImageView checkImgTypemachine;
  RelativeLayout checkRlTypemachine;
  TextView checkTxtTypehourage;
  ImageView checkImgTypehourage;
  RelativeLayout checkRlTypehourage;
  TextView checkTxtTypemold;
  TextView checkTxtMold;
  ImageView checkImgTypemold;
  RelativeLayout checkRlTypemold;
  TextView checkTxtTypephone;
  ImageView checkImgTypephone;
  RelativeLayout checkRlTypephone;
  TextView checkTxtTypeseat;
  ImageView checkImgTypeseat;
  RelativeLayout checkRlTypeseat;
  CheckBox checkTbAmpm;
  TextView checkTxtTime;
  TextView checkTxtTypedepict;
  EditText checkEdtDepict;
  Button checkBtSubmit;
  /**
   * This is the cached root view. The layout is inflated only once, so the one-time setup in
   * onCreateView does not run again when the fragment's view is recreated.
   */
  View view;
  TextView checkTxtTypeuserName;
  TextView checkTxtUserName;
  ImageView checkImgTypeuserName;
  RelativeLayout checkRlTypeuserName;
  EditText checkEdtPhone;
  EditText checkEdtHourage;
  EditText checkEdtSeat;
  /**
   * vcl_id stays empty until a machine is picked, and onClick refuses to open the cycle picker
   * while it is blank.
   */
  private String vcl_id = "";
  private String Machine = "";
  private String UserName = "";
  private String Phone = "";
  private String Hourage = "";
  private String Mold = "";
  private String Time = "";
  private String AMorPM = "";
  private String Seat = "";
  private String Depict = "";
  /**
   * The coordinates stay at 0.0 and are sent that way unless a machine record or an address result
   * supplies values.
   */
  private double lo = 0.0;
  private double la = 0.0;
  /**
   * matntype is the id of the chosen cycle and matntypeid comes from the machine record. Both are
   * compared as integers to pick paid or free.
   */
  private String matntype = "";
  private String matntypeid = "";
  //点击事件
  private long lastCilckTime = 0;
  public static final int MIN_CLICK_DELAY_TIME = 2000;

  /**
   * One model object is reused across submissions. Each submit overwrites every field it sends, so
   * values from an earlier attempt do not leak into the next one.
   */
  public WorkOrderParamsModel checkModel = new WorkOrderParamsModel();
  /**
   * servicer holds the chosen cycle's name. When it equals "库存车点检", the blank checks on customer
   * name and phone are skipped.
   */
  private String servicer = "";

  RadioButton newWorkRbHonai;
  RadioButton newWorkRbWarranty;
  RadioButton newWorkRbPar;
  RadioButton newWorkRbFree;

  public CheckFragment() {
  }

  public static CheckFragment newInstance() {
    CheckFragment fragment = new CheckFragment();
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
    Bundle savedInstanceState) {
    // The cached view is inflated only once, with no parent. The second bind below runs on every
    // call because onDestroyView unbinds, which nulls the fields while the cached view is kept.
    if (view == null) {
      view = inflater.inflate(R.layout.fragment_work_check_customer, null);

      ButterKnife.bind(this, view);
      new KeyboardPatch(getActivity(), view).enable();

      // pickDateData and setOnClickListener touch bound fields, so they have to run after the
      // first bind.
      pickDateData();
      setOnClickListener();
    }

    ButterKnife.bind(this, view);
    return view;
  }

  /**
   * Reads every input into the string fields, then requires the phone to start with "1" and have
   * exactly 11 characters. For example, "13800000000" passes, while a 10-character number or one
   * starting with "2" only gets the format toast. The remaining checks run in order, and the first
   * one that fails shows its toast and returns without sending anything.
   */
  public void uploadDataCheck() {
    Machine = checkTxtMachine.getText().toString();
    UserName = checkTxtUserName.getText().toString();
    Phone = checkEdtPhone.getText().toString();
    Hourage = checkEdtHourage.getText().toString();
    Mold = checkTxtMold.getText().toString();
    Seat = checkEdtSeat.getText().toString();
    Time = checkTxtTime.getText().toString();
    // A checked toggle is sent as "1" and an unchecked one as "2".
    if (checkTbAmpm.isChecked()) {
      AMorPM = "1";
    } else {
      AMorPM = "2";
    }
    if (Phone.startsWith("1") && Phone.length() == 11) {

      if (StringUtil.isBlank(Machine)) {
        ToastUtil.makeText("机号不能为空");
        return;
      }
      if (!servicer.equals("库存车点检")) {
        if (StringUtil.isBlank(UserName)) {
          ToastUtil.makeText("客户姓名不能为空");
          return;
        }
        if (StringUtil.isBlank(Phone)) {
          ToastUtil.makeText("联系电话不能为空");
          return;
        }
      }
      if (StringUtil.isBlank(Hourage)) {
        ToastUtil.makeText("工作小时不能为空");
        return;
      }
      if (StringUtil.isBlank(Mold)) {
        ToastUtil.makeText("点检类型不能为空");
        return;
      }
      if (StringUtil.isBlank(Time)) {
        ToastUtil.makeText("期望时间不能为空");
        return;
      }
      if (StringUtil.isBlank(Seat)) {
        ToastUtil.makeText("设备位置不能为空");
        return;
      }
      String mrtype = "";
      String mrmodel = "";
      // mrtype depends only on the honai radio ("1" or "0") and mrmodel only on the par radio ("1"
      // or "0"), whatever state their partner buttons are in.
      if (newWorkRbHonai.isChecked()) {
        mrtype = "1";
      } else {
        mrtype = "0";
      }
      if (newWorkRbPar.isChecked()) {
        mrmodel = "1";
      } else {
        mrmodel = "0";
      }
      Depict = checkEdtDepict.getText().toString();

      // The account and user ids come from the stored login info read at submit time.
      LoginInfo loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
      checkModel.setAcntid(loginInfo.getData().getAcntid());
      checkModel.setUserid(loginInfo.getData().getUserid());
      // The type, service type and image count are fixed at "1", "1" and "0", and the ids and
      // fault fields are sent empty for this kind of order.
      checkModel.setType("1");
      checkModel.setSvcc_id("");
      checkModel.setSvco_id("");
      checkModel.setVcl_id(vcl_id);
      checkModel.setVcl_no(Machine);
      checkModel.setClnt_name(UserName);
      checkModel.setClnt_mobile(Phone);
      checkModel.setVcl_worktime(Hourage);
      checkModel.setSvcc_type("1");
      checkModel.setMatntype(matntype);
      checkModel.setMrtype(mrtype);
      checkModel.setMrmodel(mrmodel);
      checkModel.setFault_time("");
      checkModel.setVcl_isstop("");
      checkModel.setLo(lo);
      checkModel.setLa(la);
      // The location text goes out as des, the free-text description as fault_des and the date as
      // h_date.
      checkModel.setDes(Seat);
      checkModel.setFault_des(Depict);
      checkModel.setH_date(Time);
      checkModel.setAm_pm(AMorPM);
      checkModel.setImg_count("0");

      // The progress indicator is shown before the request, and the callback hides it first on
      // both the success and the failure branch.
      ProgressUtil.show(getActivity());
      ServiceManager.getInstance()
        .getCustomerManagerService()
        .CreateWorkOrder(checkModel, new ServiceBackObjectListener() {

          @Override
          public void onServiceBackObject(ServiceResult sr, Object obj) {
            ProgressUtil.hide();
            if (sr.isSuccess()) {

              // The dialog cannot be cancelled, so only its own click closes the hosting activity
              // after a successful upload.
              SuccessDialog materialDialog = new SuccessDialog(getActivity(),
                "上传成功",
                new SuccessDialog.onSuccessDialogClickListener() {
                  @Override
                  public void successClick() {
                    getActivity().finish();
                  }
                });
              materialDialog.setCancelable(false);
              materialDialog.show();
            } else {
              ToastUtil.makeText(sr.getDesc());
            }
          }
        });
    } else {
      ToastUtil.makeText("手机号格式不正确");
    }
  }

  private void pickDateData() {
    SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat defaultTime = new SimpleDateFormat("yyyy-MM-dd");
    sd.format(System.currentTimeMillis());
    // The default expected date is today, formatted as yyyy-MM-dd, which is the same pattern the
    // date dialog result is compared in.
    String value = defaultTime.format(System.currentTimeMillis());
    checkTxtTime.setText(value);
  }

  /**
   * Listeners are attached to the machine row, the submit button, the date text, the cycle row and
   * the location icon; onClick routes each one by its view id.
   */
  public void setOnClickListener() {
    checkRlTypemachine.setOnClickListener(this);
    checkBtSubmit.setOnClickListener(this);
    checkTxtTime.setOnClickListener(this);
    checkRlTypemold.setOnClickListener(this);
    checkImgTypeseat.setOnClickListener(this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case REQUEST_CODE_MACHINE:
        // A machine result arrives as a serializable "Info" extra. Its fields overwrite the form,
        // and its ids are kept for the cycle picker and for submission.
        if (resultCode == 1) {
          Bundle bundle = data.getExtras();
          if (bundle != null) {
            SearchModel.DataBean.VclListBean obj = (SearchModel.DataBean.VclListBean) bundle.get("Info");
            vcl_id = obj.getVcl_id();
            matntypeid = obj.getMatntypeid();
            checkTxtMachine.setText(obj.getVcl_no());
            checkTxtUserName.setText(obj.getClnt_name());
            checkEdtPhone.setText(obj.getClnt_mobile());
            checkEdtHourage.setText(obj.getWorktimes());
            checkEdtSeat.setText(obj.getPstnDes());
            // An mrtype of "1" selects honai and "0" selects warranty; any other value leaves both
            // buttons as they were. Both are then disabled, so coverage always follows the
            // machine.
            if (obj.getMrtype().equals("1")) {
              newWorkRbHonai.setChecked(true);
              newWorkRbWarranty.setChecked(false);
            } else if (obj.getMrtype().equals("0")) {
              newWorkRbHonai.setChecked(false);
              newWorkRbWarranty.setChecked(true);
            }
            newWorkRbHonai.setEnabled(false);
            newWorkRbWarranty.setEnabled(false);
            // Each coordinate is parsed only when it is non-blank; otherwise the earlier value is
            // kept.
            if (!StringUtil.isBlank(obj.getLo())) {
              lo = Double.parseDouble(obj.getLo());
            }
            if (!StringUtil.isBlank(obj.getLa())) {
              la = Double.parseDouble(obj.getLa());
            }


            // A newly chosen machine invalidates any earlier cycle choice. So the cycle is
            // cleared, and the paid or free choice is reset to par and made editable again.
            matntype = "";
            servicer = "";
            checkTxtMold.setText("");
            newWorkRbPar.setChecked(true);
            newWorkRbFree.setChecked(false);
            newWorkRbPar.setEnabled(true);
            newWorkRbFree.setEnabled(true);

          }
        }
        break;
      case REQUEST_CODE_CHECKTYP:
        if (resultCode == 3) {
          Bundle bundle = data.getExtras();
          if (bundle != null) {
            MaintainModel.DataBean.MaintainListBean obj = (MaintainModel.DataBean.MaintainListBean) bundle.getSerializable("maintain");
            matntype = obj.getMaintain_cycle_id();
            servicer = obj.getMaintain_cycle();
            checkTxtMold.setText(servicer);
            // The comparison only runs when both ids are present. For example, a matntype of "2"
            // against a matntypeid of "3" gives 2 <= 3, which selects par; a matntype of "4"
            // selects free. Non-numeric ids would make Integer.valueOf throw.
            if (StringUtils.isNotBlank(matntypeid) && StringUtils.isNotBlank(matntype)) {
              if (Integer.valueOf(matntype) <= Integer.valueOf(matntypeid)) {
                newWorkRbPar.setChecked(true);
                newWorkRbFree.setChecked(false);
              } else {
                newWorkRbPar.setChecked(false);
                newWorkRbFree.setChecked(true);
              }

              // This override takes the text before "小时点检" and checks its last two characters. For
              // example, "250小时点检" gives "250", then "50", which contains "5", so the job is
              // forced to free whatever the id comparison decided.
              if (servicer.contains("小时点检")) {
                String servicer1 = servicer.substring(0, servicer.indexOf("小时点检"));
                if (!StringUtil.isBlank(servicer1)) {
                  if (servicer1.substring(servicer1.length() - 2, servicer1.length()).contains("5")) {
                    newWorkRbPar.setChecked(false);
                    newWorkRbFree.setChecked(true);
                  }
                }
              }

              // The paid and free buttons are locked only when both ids were present and the
              // choice was computed; otherwise they stay editable.
              newWorkRbPar.setEnabled(false);
              newWorkRbFree.setEnabled(false);
            }
          }
        }
        break;
      case 1:
        if (resultCode == 1) {

          // The address result is a JSON string whose keys are looked up without regard to case. A
          // missing lat or lon becomes 0.
          String intentData = data.getStringExtra("intentData");

          Map<String, Object> intentInfo = JsonUtils.fromJsonToCaseInsensitiveMap(intentData);
          String mapAddr = MapUtils.getString(intentInfo, "mapAddr");
          Double vcl_la = MapUtils.getDoubleValue(intentInfo, "lat", 0);
          Double vcl_lo = MapUtils.getDoubleValue(intentInfo, "lon", 0);

          Seat = mapAddr;
          la = vcl_la;
          lo = vcl_lo;

          // The edit text has to be updated because uploadDataCheck reads the location back from
          // it rather than from Seat.
          checkEdtSeat.setText(mapAddr);

        }
        break;
      default:
        break;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // This nulls the bound fields but keeps the cached view, which is why onCreateView binds
    // again.
    ButterKnife.unbind(this);
  }


  @Override
  public void onClick(View v) {
    Intent intent = new Intent();
    switch (v.getId()) {

      case R.id.check_rl_Typemachine:
        intent = new Intent(getActivity(), SelectDeviceActivity.class);
        Bundle carparm = new Bundle();
        carparm.putString("type", "check");
        intent.putExtras(carparm);
        startActivityForResult(intent, REQUEST_CODE_MACHINE);
        break;
      case R.id.check_img_Typeseat:
        intent = new Intent(getActivity(), SeclectAddressActivity.class);
        Map<String, Object> intentInfor = new HashMap<>();
        // The picker is seeded with Seat and the current coordinates as JSON under "dizhi", and
        // its result returns through request code 1. Seat holds the last address result or
        // submitted value, not necessarily the current text.
        intentInfor.put("vcl_des", Seat);
        intentInfor.put("vcl_la", la);
        intentInfor.put("vcl_lo", lo);
        intent.putExtra("dizhi", JsonUtils.toJson(intentInfor));
        startActivityForResult(intent, 1);
        break;
      case R.id.check_rl_TypeuserName:
        // The customer name row opens the same machine picker but without the "check" type extra,
        // and its result goes through the same machine branch.
        intent = new Intent(getActivity(), SelectDeviceActivity.class);
        startActivityForResult(intent, REQUEST_CODE_MACHINE);
        break;
      case R.id.check_rl_Typemold:
        if (StringUtil.isBlank(vcl_id)) {
          ToastUtil.makeText("请选择机号！");

        } else {
          intent = new Intent(getActivity(), MoldActivity.class);
          Bundle bundle = new Bundle();
          bundle.putString("vcl_id", vcl_id);
          intent.putExtras(bundle);
          startActivityForResult(intent, REQUEST_CODE_CHECKTYP);
        }
        break;
      case R.id.check_txt_time:
        showTimePicker();
        break;
      default:
        break;
    }
  }


  private void showTimePicker() {

    // The shared picker layout is reused, but its time picker is hidden, so only a date is chosen.
    // The starting text is built from today's year, month and day fields plus localized unit
    // strings.
    View outerView = View.inflate(getActivity(), R.layout.time_picker, null);
    TimePicker picker = (TimePicker) outerView.findViewById(R.id.new_act_time_picker);
    picker.setVisibility(View.GONE);
    Calendar calendar = Calendar.getInstance();

    int year = calendar.get(Calendar.YEAR);
    int month = calendar.get(Calendar.MONTH);
    int day = calendar.get(Calendar.DAY_OF_MONTH);
    String checkDate = year + getString(R.string.year) + month + getString(R.string.mon) + day + getString(R.string.day);

    DateDialogUtil dateDialogUtil = new DateDialogUtil(getActivity(), checkDate);
    dateDialogUtil.datePicKDialog(new DateBackObjectListener() {
      @Override
      public void onServiceBackObject(String timeBack) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentTime = simpleDateFormat.format(new Date());      //系统当前时间格式化

        // Only a negative comparison result rejects the date; any other result puts the returned
        // text in the date field.
        int result = DateUtil.DateCompare(timeBack, currentTime);        //点检天数比较

        if (result < 0)        //期望时间早于当前日期
        {
          long currentTimeInMillis = Calendar.getInstance().getTimeInMillis();
          // This throttles the warning. If the user picks a past date twice within 2000 ms, for
          // example 1500 ms apart, only the first toast is shown.
          if (currentTimeInMillis - lastCilckTime > MIN_CLICK_DELAY_TIME) {
            lastCilckTime = currentTimeInMillis;
            ToastUtil.makeText("期望时间不能小于当前时间");
          }
        } else {
          checkTxtTime.setText(timeBack);
        }
      }
    });
  }
}
