/*
 * Shows a stored check report's base information read-only and lets the user open pictures and
 * some choice screens. onCreateView inflates the layout once, reads log_id and svco_id from the
 * arguments, binds the views with ButterKnife, and calls setViewDisable to lock the inputs and
 * attach click handlers. initData then loads the CheckReportBaseInfo row for the log id through an
 * xUtils DbManager. setData copies that row into the views, turns stored codes into labels from
 * string arrays, and loads up to five ReportImage pictures. The picture paths and selected codes
 * kept in fields are what the click handlers later pass to ShowImageActivity and
 * CheckTypeActivity.
 */
package zalnemex.net.kobelcouser.taskcheck.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.db.BaseDao;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.report.entity.CheckReportBaseInfo;
import zalnemex.net.kobelcouser.report.entity.ReportImage;
import zalnemex.net.kobelcouser.report.ui.CheckTypeActivity;
import zalnemex.net.kobelcouser.report.ui.ShowImageActivity;
import zalnemex.net.kobelcouser.views.ImageDialog;

public class NewReportBaseInfoFragment extends Fragment implements View.OnClickListener {
    /**
     * The fields from scView to worksTypeIv are filled by the ViewBinder during ButterKnife.bind
     * and set to null by ButterKnife.unbind, so they can be used only while the view exists.
     */
    ScrollView scView;
    EditText reasonEdt;
    RadioButton reportCompleteRb;
    RadioButton disReportCompleteRb;
    RadioGroup reportCompleteFlagRg;
    TextView customerNameTxt;
    TextView phoneNumberTxt;
    EditText driverEdt;
    EditText driverPhoneEdt;
    TextView sellerTxt;
    EditText localEdt;
    RelativeLayout localRl;
    TextView machineModelTxt;
    TextView machineNumberTxt;
    TextView deliveryTxt;
    EditText hoursEdt;
    ImageView worksTypeWorkTIme;
    RelativeLayout checkBaseXiaoshishu;
    TextView checkDateTxt;
    ImageView goIv4;
    RelativeLayout checkDateRl;
    EditText engineNumberEdt;
    TextView addrTxt;
    ImageView imgAddr;
    EditText addressTxt;
    RelativeLayout addressRl;
    TextView trackWidthTxt;
    ImageView goIv1;
    RelativeLayout trackWidthRl;
    TextView worksTypeTxt;
    ImageView goIv2;
    RelativeLayout worksTypeRl;
    TextView worksTypePicTitle;
    RelativeLayout worksTypePicRl;
    TextView workFormTxt;
    ImageView goIv3;
    RelativeLayout workFormRl;
    RadioButton specialGuaranteeNoRb;
    RadioButton specialGuaranteeYesRb;
    RadioGroup specialGuaranteeRg;
    RadioButton sendReportNoRb;
    RadioButton sendReportYesRb;
    RadioGroup sendReportRg;
    TextView nameplateTitle;
    ImageView nameplateIv;
    RelativeLayout nameplateRl;
    TextView exteriorTitle;
    ImageView exteriorIv1;
    RelativeLayout exterior1Rl;
    RelativeLayout exteriorRl;
    TextView exteriorTitleR;
    ImageView exteriorIv2;
    RelativeLayout exterior2Rl;
    RelativeLayout exteriorRlR;
    TextView engineTxt;
    TextView textView2;
    ImageView worksTypeIv;
    private ImageDialog dialog;
    /**
     * The root view is kept across onCreateView calls and inflated only while it is null, so a
     * re-created fragment view reuses the same tree with its current contents.
     */
    View view;
    private LayoutInflater inflater;
    /**
     * trackWidthID and workTypeID each hold one 1-based code, set in setData and sent to
     * CheckTypeActivity as the current selection. They start as empty strings, so a click before
     * any data loads still sends a non-null value.
     */
    private String matntypeID = "";
    private String workTypeID = "";
    private String trackWidthID = "";
    /**
     * workFormID is cleared and refilled by setMultiselectLabels with the codes that matched a
     * label, for example "1" and "3", and is passed as the work form selection list.
     */
    private ArrayList<String> workFormID = new ArrayList<String>();
    private ArrayList<String> machineChangeID = new ArrayList<String>();
    /**
     * Each picture path is either a URL or a local file path. setImage fills them and the
     * Show...OnclickListener classes read them when a picture is tapped. A path stays empty when
     * no image row or only a blank URL is stored, and the viewer then receives a list holding one
     * empty string.
     */
    private String hourPath = "";
    private String namePicPath = "";
    private String exterior1PicPath = "";
    private String exterior2PicPath = "";
    private String workTypePicPath = "";
    private int nameplateImageCount = 0;
    private int appearanceImageCount = 0;
    private String logId = "";
    private String svcoId = "";
    private String otherDescStr = "";
    private CheckReportBaseInfo readBaseInfo;
    /**
     * Request codes for startActivityForResult; onClick uses REQUEST_CODE_TRACKWIDTH,
     * REQUEST_CODE_WORKTYPE and REQUEST_CODE_WORKFORM.
     */
    public static final int REQUEST_CODE_NAME = 1;
    public static final int REQUEST_CODE_EXTERIOR_1 = 2;
    public static final int REQUEST_CODE_CHECKTYPE = 3;
    public static final int REQUEST_CODE_TRACKWIDTH = 4;
    public static final int REQUEST_CODE_WORKTYPE = 5;
    public static final int REQUEST_CODE_WORKFORM = 6;
    public static final int REQUEST_CODE_MACHINECHANGE = 7;
    public static final int REQUEST_CODE_EXTERIOR_2 = 8;
    public static final int REQUEST_CODE_ADDRESS = 9;
    private String completeFlag;
    private LoginInfo loginInfo;
    private DbManager dbManager;
    /**
     * setImage stores the old image ids for flags 1 to 4; flag 5 stores none.
     */
    private String oldImageId;
    private String oneOldImageId;
    private String twoOldImageId;
    private String workTypeOldImageId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    /**
     * The order of steps matters. The arguments are read before initData, which queries by logId.
     * ButterKnife.bind runs before initView, because setViewDisable uses the bound fields.
     * dbManager is set before initData uses it. Binding on every call rebinds the fields to the
     * cached view, whose fields onDestroyView had cleared.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_check_base_info_new, null);
        }
        if (getArguments() != null) {
            // Bundle.getString returns null for a missing key, which replaces the empty default.
            logId = getArguments().getString("log_id");
            svcoId = getArguments().getString("svco_id");
        }
        ButterKnife.bind(this, view);
        initView();
        // 数据库
        dbManager = x.getDb(BaseDao.getDaoConfig());
        initData();
        return view;
    }

    /**
     * Loads the first CheckReportBaseInfo whose LOG_ID equals logId. With no matching row, the
     * views keep what the layout and setViewDisable gave them. A DbException is printed and
     * swallowed, so the fragment still shows, with empty fields.
     */
    public void initData() {
        try {
            readBaseInfo = dbManager.selector(CheckReportBaseInfo.class)
                    .where("LOG_ID", "=", logId).findFirst();
            if (readBaseInfo != null) {
                setData();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides disabling the text fields and making the radio buttons non-clickable, this puts the
     * default_img placeholder on the five picture views so a picture that is never loaded still
     * shows something. It also attaches the listeners: the row layouts route to this fragment's
     * onClick, and each picture view gets its own viewer listener.
     */
    private void setViewDisable() {
        trackWidthRl.setOnClickListener(this);// 行军履道宽度
        worksTypeRl.setOnClickListener(this);// 作业类型
        checkDateRl.setOnClickListener(this);// 检查日期
        workFormRl.setOnClickListener(this);// 作业方式
        addressRl.setOnClickListener(this);// 委托检查地市区
        reasonEdt.setEnabled(false);// 未完成检查原因
        hoursEdt.setEnabled(false);// 工时
        reportCompleteRb.setClickable(false); // 已完成检查
        disReportCompleteRb.setClickable(false);// 未完成检查
        driverEdt.setEnabled(false);// 司机
        addressTxt.setEnabled(false);// 检查地市区
        driverPhoneEdt.setEnabled(false);// 司机电话
        engineNumberEdt.setEnabled(false);// 发动机号
        specialGuaranteeYesRb.setClickable(false);// 特别保证
        specialGuaranteeNoRb.setClickable(false);
        sendReportNoRb.setClickable(false);// 是否向Kobelco报告
        sendReportYesRb.setClickable(false);
        worksTypeWorkTIme.setImageResource(R.mipmap.default_img);// 工时
        nameplateIv.setImageResource(R.mipmap.default_img);// 铭牌
        exteriorIv1.setImageResource(R.mipmap.default_img);// 外观1
        exteriorIv2.setImageResource(R.mipmap.default_img);// 外观2
        worksTypeIv.setImageResource(R.mipmap.default_img);// 作业类型作业照片
        // 点击事件
        worksTypeWorkTIme.setOnClickListener(new ShowHourOnclickListener());
        nameplateIv.setOnClickListener(new ShowNamePlateOnclickListener());
        exteriorIv1.setOnClickListener(new ShowExterior1OnclickListener());
        exteriorIv2.setOnClickListener(new ShowExterior2OnclickListener());
        worksTypeIv.setOnClickListener(new ShowWorkTypePicOnclickListener());
    }

    // flag: 1 nameplate, 2 exterior 1, 3 exterior 2, 4 work type picture, 5 hour meter picture
    private void setImage(int flag, String type, String partTypeId, ImageView imageView) {
        try {
            ReportImage readImage = dbManager.selector(ReportImage.class)
                    .where("LOG_ID", "=", logId)
                    .and("BIG_CATEGORY_ID", "=", type)
                    .and("SMALL_CATEGORY_ID", "=", partTypeId)
                    .findFirst();
            if (readImage != null) {
                if (flag == 1) {
                    oldImageId = readImage.getOldImageId();
                    if (!StringUtil.isBlank(readImage.getImageUrl())) {
                        namePicPath = readImage.getImageUrl();
                        if (namePicPath.contains("http")) {
                            ImageLoader.getInstance().displayImage(namePicPath, imageView);
                        } else {
                            ImageLoader.getInstance().displayImage("file://" + namePicPath, imageView);
                        }
                    }
                } else if (flag == 2) {
                    oneOldImageId = readImage.getOldImageId();
                    if (!StringUtil.isBlank(readImage.getImageUrl())) {
                        exterior1PicPath = readImage.getImageUrl();
                        if (exterior1PicPath.contains("http")) {
                            ImageLoader.getInstance().displayImage(exterior1PicPath, imageView);
                        } else {
                            ImageLoader.getInstance().displayImage("file://" + exterior1PicPath, imageView);
                        }
                    }
                } else if (flag == 3) {
                    twoOldImageId = readImage.getOldImageId();
                    if (!StringUtil.isBlank(readImage.getImageUrl())) {
                        exterior2PicPath = readImage.getImageUrl();
                        if (exterior2PicPath.contains("http")) {
                            ImageLoader.getInstance().displayImage(exterior2PicPath, imageView);
                        } else {
                            ImageLoader.getInstance().displayImage("file://" + exterior2PicPath, imageView);
                        }
                    }
                } else if (flag == 4) {
                    workTypeOldImageId = readImage.getOldImageId();
                    if (!StringUtil.isBlank(readImage.getImageUrl())) {
                        workTypePicPath = readImage.getImageUrl();
                        if (workTypePicPath.contains("http")) {
                            ImageLoader.getInstance().displayImage(workTypePicPath, imageView);
                        } else {
                            ImageLoader.getInstance().displayImage("file://" + workTypePicPath, imageView);
                        }
                    }
                } else if (flag == 5) {
                    if (!StringUtil.isBlank(readImage.getImageUrl())) {
                        hourPath = readImage.getImageUrl();
                        if (hourPath.contains("http")) {
                            ImageLoader.getInstance().displayImage(hourPath, imageView);
                        } else {
                            ImageLoader.getInstance().displayImage("file://" + hourPath, imageView);
                        }
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private void setData() {
        String serviceResult = readBaseInfo.getServiceResult();
        // A serviceResult of "1" checks the completed button and hides the reason box. A value of
        // "0" checks the other button and shows the stored reason. Any other value leaves both
        // buttons unchecked and the reason box as the layout set it.
        if (serviceResult.equals("1")) {
            reportCompleteRb.setChecked(true);
            reasonEdt.setVisibility(View.GONE);
        } else if (serviceResult.equals("0")) {
            disReportCompleteRb.setChecked(true);
            reasonEdt.setText(readBaseInfo.getReason());
            reasonEdt.setVisibility(View.VISIBLE);
        }
        customerNameTxt.setText(readBaseInfo.getCustomerName());// 客户名称
        phoneNumberTxt.setText(readBaseInfo.getLinePhone());// 客户电话
        driverEdt.setText(readBaseInfo.getTractorDriver()); // 司机
        driverPhoneEdt.setText(readBaseInfo.getTractorDriverPhone()); // 司机电话
        sellerTxt.setText(readBaseInfo.getSeller());// 经销商名称
        machineModelTxt.setText(readBaseInfo.getModel());// 机种
        deliveryTxt.setText(readBaseInfo.getDelivery());// 交货日期
        machineNumberTxt.setText(readBaseInfo.getModelNo());// 机番
        hoursEdt.setText(readBaseInfo.getHours()); // 工时
        checkDateTxt.setText(readBaseInfo.getCheckDate()); // 检查日期
        engineNumberEdt.setText(readBaseInfo.getEngineNumber());// 发动机号
        addressTxt.setText(readBaseInfo.getDetailAddress());// 委托检查 地市州区
        // The raw codes are kept in fields before they are turned into labels, because onClick
        // sends these codes, not the label text, as the current selection.
        trackWidthID = readBaseInfo.getTrackWidth();
        setSinglelabel(getResources().getStringArray(R.array.track_width), trackWidthID, trackWidthTxt);// 行军履带宽度
        workTypeID = readBaseInfo.getEngineeringCategory();
        setSinglelabel(getResources().getStringArray(R.array.works_typenew), workTypeID, worksTypeTxt);// 作业类型
        setMultiselectLabels(readBaseInfo.getWorkWay(), getResources().getStringArray(R.array.work_formnew), workFormTxt, workFormID);// 作业方式
        // otherDescStr is kept so onClick can pass it to the work form screen as otherDesc.
        otherDescStr = readBaseInfo.getWorkTypeOther();
        String specialSafeguard = readBaseInfo.getSpecialSafeguard();
        // This yes/no choice and the report-sending choice below use the same "1"/"0" coding; any
        // other value leaves the pair unchecked.
        if (specialSafeguard.equals("1")) {
            specialGuaranteeYesRb.setChecked(true);
        } else if (specialSafeguard.equals("0")) {
            specialGuaranteeNoRb.setChecked(true);
        }
        String isReportToKobelco = readBaseInfo.getIsReportToKobelco();// 向kobelco报告
        if (isReportToKobelco.equals("1")) {
            sendReportYesRb.setChecked(true);// 发送报告
        } else if (isReportToKobelco.equals("0")) {
            sendReportNoRb.setChecked(true);// 不发送报告
        }
        // 机械改造
        String mechanicalChanges = readBaseInfo.getMechanicalChanges();// 机械改造
        String[] changesStr = getResources().getStringArray(R.array.machine_change);

        // All five pictures are stored under big category "0", with small categories "1" to "5"
        // matching the flag numbers. Each one is shown in the view whose listener later opens that
        // path.
        setImage(1, "0", "1", nameplateIv);
        setImage(2, "0", "2", exteriorIv1);
        setImage(3, "0", "3", exteriorIv2);
        setImage(4, "0", "4", worksTypeIv);
        setImage(5, "0", "5", worksTypeWorkTIme);
    }

    /**
     * Codes are 1-based positions in strArray. For id "2" and a three-item array, i runs from 1 to
     * 3, matches at 2 and shows strArray[1]. An id that matches no position, such as "" or "4" in
     * this case, leaves the TextView's text unchanged.
     */
    private void setSinglelabel(String[] strArray, String id, TextView item) {
        for (int i = 1; i < strArray.length + 1; i++) {
            if (String.valueOf(i).equals(id)) {
                item.setText(strArray[i - 1]);
            }
        }
    }

    /**
     * strs holds codes joined by "@". For "1@3" and four labels A, B, C, D, the split gives "1"
     * and "3". "1" matches j = 1 and appends "A、", and "3" matches j = 3 and, as the last token,
     * appends "C" alone, giving "A、C" and idList ["1", "3"]. An empty string splits into one empty
     * token that matches nothing, so the text becomes empty and idList stays cleared.
     */
    private void setMultiselectLabels(String strs, String[] strArray, TextView item, ArrayList<String> idList) {
        //根据多个信息进行分割
        String[] stringArray = strs.split("@");
        idList.clear();
        String resultString = "";
        for (int i = 0; i < stringArray.length; i++) {
            for (int j = 0; j < strArray.length + 1; j++) {
                if (stringArray[i].equals(String.valueOf(j))) {
                    if (i == (stringArray.length - 1)) {
                        resultString = resultString + strArray[j - 1];
                        idList.add(String.valueOf(j));
                    } else {
                        resultString = resultString + strArray[j - 1] + "、";
                        idList.add(String.valueOf(j));
                    }
                }
            }
        }
        // idList has already been filled at this point, so the codes are kept even when no label
        // view is given.
        if (item != null) {
            item.setText(resultString);
        }
    }

    /**
     * Each picture listener opens ShowImageActivity with a one-item picPaths list and position 0.
     * It reads its path field at click time, so it shows whatever setImage last stored.
     */
    class ShowNamePlateOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getActivity(), ShowImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            ArrayList<String> localpaths = new ArrayList<>();
            localpaths.add(namePicPath);
            bundle.putStringArrayList("picPaths", localpaths);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    class ShowExterior1OnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getActivity(), ShowImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            ArrayList<String> localpaths = new ArrayList<>();
            localpaths.add(exterior1PicPath);
            bundle.putStringArrayList("picPaths", localpaths);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    class ShowExterior2OnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getActivity(), ShowImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            ArrayList<String> localpaths = new ArrayList<>();
            localpaths.add(exterior2PicPath);
            bundle.putStringArrayList("picPaths", localpaths);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    class ShowWorkTypePicOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getActivity(), ShowImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            ArrayList<String> localpaths = new ArrayList<>();
            localpaths.add(workTypePicPath);
            bundle.putStringArrayList("picPaths", localpaths);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Works like the other viewers but uses hourPath, which setImage fills for flag 5 on the
     * worksTypeWorkTIme view.
     */
    class ShowHourOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            Intent intent = new Intent(getActivity(), ShowImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            ArrayList<String> localpaths = new ArrayList<>();
            localpaths.add(hourPath);
            bundle.putStringArrayList("picPaths", localpaths);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * ButterKnife.unbind nulls the bound fields while the view field itself is kept, so the next
     * onCreateView reuses the tree and binds again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void initView() {
        setViewDisable();
    }

    /**
     * Handles, by view id, the row clicks registered in setViewDisable. Each case opens
     * CheckTypeActivity with a "type" key naming the list and the current selection, and waits for
     * a result under its own request code. Any other id falls to default and does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.track_width_rl:
                Intent intent1 = new Intent(getActivity(), CheckTypeActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("type", "track");
                bundle1.putString("selectInfo", trackWidthID);//行军履道
                intent1.putExtras(bundle1);
                startActivityForResult(intent1, REQUEST_CODE_TRACKWIDTH);
                break;
            case R.id.works_type_rl:
                Intent intentworkType = new Intent(getActivity(), CheckTypeActivity.class);
                Bundle bundleworkType = new Bundle();
                bundleworkType.putString("type", "workType");
                bundleworkType.putString("selectInfo", workTypeID);//作业类型
                intentworkType.putExtras(bundleworkType);
                startActivityForResult(intentworkType, REQUEST_CODE_WORKTYPE);
                break;
            case R.id.work_form_rl:
                Intent workFormIntent = new Intent(getActivity(), CheckTypeActivity.class);
                Bundle workFormBundle = new Bundle();
                // The work form case sends the multi-select codes from workFormID with
                // putStringArrayList together with otherDesc, while the two cases above send a
                // single code string.
                workFormBundle.putString("type", "workForm");
                workFormBundle.putString("otherDesc", otherDescStr);//作业方式（其他）
                workFormBundle.putStringArrayList("selectInfo", workFormID);//作业方式
                workFormIntent.putExtras(workFormBundle);
                startActivityForResult(workFormIntent, REQUEST_CODE_WORKFORM);
                break;
            default:
                break;

        }
    }
}
