/*
 * Shows a stored check report's base information in read-only form. onCreateView inflates the
 * layout once and keeps it in view, then reads log_id and svco_id from the arguments and binds the
 * fields. Next, initView disables the inputs and wires the click handlers, the database manager is
 * opened, and initData loads the CheckReportBaseInfo row for logId. setData copies that row into
 * the views: it decodes numeric codes through string arrays and calls setImage, which loads up to
 * four photos. The IDs and picture paths kept in fields by setData and setImage are read later by
 * the click handlers. These pass them on to CheckTypeActivity or ShowImageActivity.
 */
package zalnemex.net.kobelcouser.report.ui;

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
import android.widget.TextView;

import butterknife.Bind;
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
import zalnemex.net.kobelcouser.views.ImageDialog;

/**
 * Implements View.OnClickListener itself so that setViewDisable can pass this to the selection
 * rows, whose clicks arrive in onClick.
 */
public class ReportBaseInfoFragment extends Fragment implements View.OnClickListener{
    @Bind(R.id.reportComplete_rb)
    RadioButton reportCompleteRb;
    @Bind(R.id.disReportComplete_rb)
    RadioButton disReportCompleteRb;
    @Bind(R.id.reportCompleteFlag_rg)
    RadioGroup reportCompleteFlagRg;
    @Bind(R.id.customer_name_txt)
    TextView customerNameTxt;
    @Bind(R.id.phone_number_txt)
    TextView phoneNumberTxt;
    @Bind(R.id.address_txt)
    EditText addressTxt;
    @Bind(R.id.driver_edt)
    EditText driverEdt;
    @Bind(R.id.driver_phone_edt)
    EditText driverPhoneEdt;
    @Bind(R.id.seller_txt)
    TextView sellerTxt;
    @Bind(R.id.machine_model_txt)
    TextView machineModelTxt;
    @Bind(R.id.machine_number_txt)
    TextView machineNumberTxt;
    @Bind(R.id.hours_Edt)
    EditText hoursEdt;
    @Bind(R.id.check_date_txt)
    TextView checkDateTxt;
    @Bind(R.id.check_date_rl)
    RelativeLayout checkDateRl;
    @Bind(R.id.engine_number_Edt)
    EditText engineNumberEdt;
    @Bind(R.id.track_width_txt)
    TextView trackWidthTxt;
    @Bind(R.id.track_width_rl)
    RelativeLayout trackWidthRl;
    @Bind(R.id.works_type_txt)
    TextView worksTypeTxt;
    @Bind(R.id.works_type_rl)
    RelativeLayout worksTypeRl;
    @Bind(R.id.work_form_txt)
    TextView workFormTxt;
    @Bind(R.id.work_form_rl)
    RelativeLayout workFormRl;
    @Bind(R.id.special_guarantee_no_rb)
    RadioButton specialGuaranteeNoRb;
    @Bind(R.id.special_guarantee_yes_rb)
    RadioButton specialGuaranteeYesRb;
    @Bind(R.id.specialGuarantee_rg)
    RadioGroup specialGuaranteeRg;
    @Bind(R.id.send_report_yes_rb)
    RadioButton sendReportYesRb;
    @Bind(R.id.send_report_no_rb)
    RadioButton sendReportNoRb;
    @Bind(R.id.send_report_rg)
    RadioGroup sendReportRg;
    @Bind(R.id.change_situation_no_rb)
    RadioButton changeSituationNoRb;
    @Bind(R.id.change_situation_yes_rb)
    RadioButton changeSituationYesRb;
    @Bind(R.id.change_situation_rg)
    RadioGroup changeSituationRg;
    @Bind(R.id.nameplate_iv)
    ImageView nameplateIv;
    @Bind(R.id.nameplate_rl)
    RelativeLayout nameplateRl;
    private String matntypeID = "";
    /**
     * Holds a 1-based code string from the stored record; it selects the label in setSinglelabel
     * and is sent as "selectInfo" when the picker is opened.
     */
    private String workTypeID = "";
    private String trackWidthID = "";
    /**
     * Filled by setMultiselectLabels with each code that matched a label, and sent as "selectInfo"
     * to the work-form picker.
     */
    private ArrayList<String> workFormID = new ArrayList<>();
    /**
     * Filled from the record's mechanical-changes codes when the change-situation answer is not
     * "No", and passed read-only to CheckTypeActivity by the container listener.
     */
    private ArrayList<String> machineChangeID = new ArrayList<>();
    /**
     * Each path is either a URL containing "http" or a local file path, set by setImage only when
     * the image row has a non-blank URL; otherwise the viewer is opened with the empty string.
     */
    private String namePicPath = "";
    private String exterior1PicPath = "";
    private String exterior2PicPath = "";
    private String workTypePicPath = "";
    private LayoutInflater inflater;
    /**
     * Request codes for startActivityForResult; the shown clicks use TRACKWIDTH (4), WORKTYPE (5)
     * and WORKFORM (6).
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
    private ImageDialog dialog;
    @Bind(R.id.rl_machine_container)
    RelativeLayout rlMachineContainer;
    @Bind(R.id.exterior_rl)
    RelativeLayout exteriorRl;
    @Bind(R.id.go_iv2)
    ImageView goIv2;
    @Bind(R.id.exterior_iv1)
    ImageView exteriorIv1;
    @Bind(R.id.exterior_iv2)
    ImageView exteriorIv2;
    private int nameplateImageCount = 0;
    private int appearanceImageCount = 0;
    @Bind(R.id.works_type_iv)
    ImageView worksTypeIv;
    /**
     * Cached root view: it survives onDestroyView, so a later onCreateView rebinds and refills the
     * same hierarchy instead of inflating a new one.
     */
    View view;
    @Bind(R.id.address_rl)
    RelativeLayout addressRl;

    /**
     * Record key used in every database query here; it stays "" when there are no arguments, and
     * Bundle.getString yields null when the key is absent.
     */
    private String logId = "";
    private String svcoId = "";
    @Bind(R.id.reason_edt)
    EditText reasonEdt;
    /**
     * Free-text description loaded with the record and forwarded as "otherDesc" to the work-form
     * picker.
     */
    private String otherDescStr = "";
    private String completeFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Order matters: views must be bound before initView uses them, and dbManager must be assigned
     * before initData queries through it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The layout is inflated with no parent, so its layout parameters come from the layout
        // itself; on later calls the cached view is returned.
        if (view == null) {
            view = this.inflater.inflate(R.layout.fragment_check_base_info, null);
        }
        Bundle bundle = getArguments();
        if(bundle != null){
            logId = bundle.getString("log_id");
            svcoId = bundle.getString("svco_id");
        }

        // Assigns every @Bind field from view; any field used before this line would still be
        // null.
        ButterKnife.bind(this, view);
        initView();
        // Opens the database with the shared configuration from BaseDao; both initData and
        // setImage read through this manager.
        dbManager =  x.getDb(BaseDao.getDaoConfig());
        initData();
        return view;
    }

    private CheckReportBaseInfo baseInfo;
    private LoginInfo loginInfo;
    private CheckReportBaseInfo readBaseInfo;
    private DbManager dbManager;

    /**
     * Loads the first base-info row whose LOG_ID equals logId; with no row, the views keep their
     * disabled defaults and placeholder images, and a DbException is only printed.
     */
    public void initData() {
        try {
            readBaseInfo = dbManager.selector(CheckReportBaseInfo.class).where("LOG_ID", "=", logId).findFirst();
            if(readBaseInfo != null){
                setData();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Besides locking the inputs, attaches the fragment as click listener to five rows; onClick
     * has cases only for track width, works type and work form, so taps on the check-date and
     * address rows do nothing.
     */
    private void setViewDisable() {

        trackWidthRl.setOnClickListener(this);
        worksTypeRl.setOnClickListener(this);
        checkDateRl.setOnClickListener(this);
        workFormRl.setOnClickListener(this);
        addressRl.setOnClickListener(this);
        reasonEdt.setEnabled(false);
        hoursEdt.setEnabled(false);
        // Radio buttons are made unclickable rather than disabled, so setData can still check them
        // from code while the user cannot change them.
        reportCompleteRb.setClickable(false);
        disReportCompleteRb.setClickable(false);
        driverEdt.setEnabled(false);
        addressTxt.setEnabled(false);
        driverPhoneEdt.setEnabled(false);
        engineNumberEdt.setEnabled(false);

        specialGuaranteeYesRb.setClickable(false);
        specialGuaranteeNoRb.setClickable(false);
        sendReportNoRb.setClickable(false);
        sendReportYesRb.setClickable(false);
        changeSituationNoRb.setClickable(false);
        changeSituationYesRb.setClickable(false);

        // Placeholders stay visible for any slot that setImage does not fill.
        nameplateIv.setImageResource(R.mipmap.default_img);
        exteriorIv1.setImageResource(R.mipmap.default_img);
        exteriorIv2.setImageResource(R.mipmap.default_img);
        worksTypeIv.setImageResource(R.mipmap.default_img);

        // Each listener reads its path field at click time, so it shows whatever setImage stored,
        // or an empty path if nothing was found.
        nameplateIv.setOnClickListener(new ShowNamePlateOnclickListener());
        exteriorIv1.setOnClickListener(new ShowExterior1OnclickListener());
        exteriorIv2.setOnClickListener(new ShowExterior2OnclickListener());
        worksTypeIv.setOnClickListener(new ShowWorkTypePicOnclickListener());
    }


    /**
     * Per-slot values of getOldImageId taken from the matching image row in setImage: oldImageId
     * for slot 1, then slots 2, 3 and 4.
     */
    private String oldImageId;
    private String oneOldImageId;
    private String twoOldImageId;
    private String workTypeOldImageId;
    /**
     * Finds the image row by LOG_ID plus BIG_CATEGORY_ID = self_tag and SMALL_CATEGORY_ID =
     * attach_tag; id picks which old-id and path fields to fill. For example, setImage(2, "0",
     * "2", exteriorIv1) fills oneOldImageId and exterior1PicPath. A missing row changes nothing.
     */
    private void setImage(int id, String self_tag, String attach_tag, ImageView imageDialog){
        try {
            ReportImage report_image = dbManager.selector(ReportImage.class).where("LOG_ID", "=", logId)
                    .and("BIG_CATEGORY_ID", "=", self_tag).and("SMALL_CATEGORY_ID", "=", attach_tag).findFirst();
            if(report_image !=null){
                if(id ==1){
                    oldImageId = report_image.getOldImageId();
                    // A blank URL keeps the previous path and the placeholder image, although the
                    // old image id is still taken from the row.
                    if(!StringUtil.isBlank(report_image.getImageUrl())){
                        namePicPath = report_image.getImageUrl();
                        if(namePicPath.contains("http")){
                            ImageLoader.getInstance().displayImage(namePicPath,imageDialog);
                        }else{
                            ImageLoader.getInstance().displayImage("file://" + namePicPath,imageDialog);
                        }
                    }
                }else if(id ==2){
                    // Slot 2, the first exterior photo; same URL-or-file rule as slot 1.
                    oneOldImageId = report_image.getOldImageId();
                    if(!StringUtil.isBlank(report_image.getImageUrl())){
                        exterior1PicPath = report_image.getImageUrl();
                        if(exterior1PicPath.contains("http")){
                            ImageLoader.getInstance().displayImage(exterior1PicPath,imageDialog);
                        }else{
                            ImageLoader.getInstance().displayImage("file://" + exterior1PicPath,imageDialog);
                        }
                    }
                }else if(id ==3){
                    // Slot 3, the second exterior photo.
                    twoOldImageId = report_image.getOldImageId();
                    if(!StringUtil.isBlank(report_image.getImageUrl())){
                        exterior2PicPath = report_image.getImageUrl();
                        if(exterior2PicPath.contains("http")){
                            ImageLoader.getInstance().displayImage(exterior2PicPath,imageDialog);
                        }else{
                            ImageLoader.getInstance().displayImage("file://" + exterior2PicPath,imageDialog);
                        }
                    }
                }else if(id ==4){
                    // Slot 4, the works-type photo.
                    workTypeOldImageId = report_image.getOldImageId();
                    if(!StringUtil.isBlank(report_image.getImageUrl())){
                        workTypePicPath = report_image.getImageUrl();
                        if(workTypePicPath.contains("http")){
                            ImageLoader.getInstance().displayImage(workTypePicPath,imageDialog);
                        }else{
                            ImageLoader.getInstance().displayImage("file://" + workTypePicPath,imageDialog);
                        }
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    /**
     * Requires readBaseInfo to be non-null; the result, safeguard, report and mechanical-change
     * strings are compared with equals or contains, so a null value there throws
     * NullPointerException.
     */
    private void setData(){
        String sereviceResult = readBaseInfo.getServiceResult();
        // "1" checks complete and hides the reason; "0" checks incomplete and shows the stored
        // reason; any other value leaves both unchecked and the reason's visibility as laid out.
        if(sereviceResult.equals("1")){
            reportCompleteRb.setChecked(true);
            reasonEdt.setVisibility(View.GONE);
        }else if(sereviceResult.equals("0")){
            disReportCompleteRb.setChecked(true);
            reasonEdt.setText(readBaseInfo.getReason());
            reasonEdt.setVisibility(View.VISIBLE);
        }
        customerNameTxt.setText(readBaseInfo.getCustomerName());
        phoneNumberTxt.setText(readBaseInfo.getLinePhone());
        driverEdt.setText(readBaseInfo.getTractorDriver());
        driverPhoneEdt.setText(readBaseInfo.getTractorDriverPhone());
        sellerTxt.setText(readBaseInfo.getSeller());
        machineModelTxt.setText(readBaseInfo.getModel());
        machineNumberTxt.setText(readBaseInfo.getModelNo());
        hoursEdt.setText(readBaseInfo.getHours());
        checkDateTxt.setText(readBaseInfo.getCheckDate());
        engineNumberEdt.setText(readBaseInfo.getEngineNumber());
        addressTxt.setText(readBaseInfo.getDetailAddress());
        // The stored code is kept for the picker and turned into a label, e.g. "2" shows the
        // second entry of the track_width array.
        trackWidthID = readBaseInfo.getTrackWidth();
        setSinglelabel(getResources().getStringArray(R.array.track_width), trackWidthID, trackWidthTxt);
        workTypeID = readBaseInfo.getEngineeringCategory();
        setSinglelabel(getResources().getStringArray(R.array.works_typenew), workTypeID, worksTypeTxt);
        // getWorkWay holds "@"-separated codes; this fills both the label and workFormID.
        setMultiselectLabels(readBaseInfo.getWorkWay(),getResources().getStringArray(R.array.work_formnew), workFormTxt, workFormID);// 作业
        otherDescStr = readBaseInfo.getWorkTypeOther();
        String specialSafeguard = readBaseInfo.getSpecialSafeguard();
        if(specialSafeguard.equals("1")){
            specialGuaranteeYesRb.setChecked(true);
        }else if(specialSafeguard.equals("0")){
            specialGuaranteeNoRb.setChecked(true);
        }
        String isReportToKobelco = readBaseInfo.getIsReportToKobelco();
        if(isReportToKobelco.equals("1")){
            sendReportYesRb.setChecked(true);
        }else if(isReportToKobelco.equals("0")){
            sendReportNoRb.setChecked(true);
        }
        String mechanicalChanges = readBaseInfo.getMechanicalChanges();
        String[] machineChange = getResources().getStringArray(R.array.machine_change);
        // Any value containing "0" checks No; otherwise the codes fill machineChangeID without a
        // label, since no text view is passed, and Yes is checked. For example, "1@3" gives ["1",
        // "3"].
        if(mechanicalChanges.contains("0")){
            changeSituationNoRb.setChecked(true);
        }else{
            setMultiselectLabels(mechanicalChanges,machineChange,null,machineChangeID);
            changeSituationYesRb.setChecked(true);
        }

        // The four photo slots all use big category "0", with small categories "1" to "4" matching
        // the slot ids.
        setImage(1,"0","1",nameplateIv);
        setImage(2,"0","2",exteriorIv1);
        setImage(3,"0","3",exteriorIv2);
        setImage(4,"0","4",worksTypeIv);
        // The container becomes tappable only when Yes was checked above; it opens the picker with
        // isAble false and the current codes, using startActivity, so no result comes back.
        if(changeSituationYesRb.isChecked()){
            rlMachineContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), CheckTypeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "machineChange");
                    bundle.putStringArrayList("selectInfo", machineChangeID);
                    bundle.putBoolean("isAble",false);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
    }


    /**
     * Codes are 1-based: i runs from 1 to sources.length, and a match shows sources[i - 1]. With
     * ResId "3", the third entry is shown. A null, empty or out-of-range code matches nothing and
     * leaves the text as it was.
     */
    private void setSinglelabel(String[] sources, String ResId, TextView textView) {
        for (int i = 1; i < sources.length + 1; i++) {
            if (String.valueOf(i).equals(ResId)) {
                textView.setText(sources[i - 1]);
            }
        }

    }

    /**
     * Splits ResId on "@", and for each piece looks for a numeric match j to show sources[j - 1]
     * and record j in tag. For example, "1@3" with sources {A, B, C} gives the text "A、C" and the
     * tag ["1", "3"]. tag is cleared first, so repeated calls replace its contents.
     */
    private void setMultiselectLabels(String ResId, String[] sources, TextView textView ,ArrayList<String> tag) {
        String[] multiselect = ResId.split("@");
        tag.clear();
        String str = "";
        for (int x = 0; x < multiselect.length; x++) {
            for (int j = 0; j < sources.length + 1; j++) {
                if (multiselect[x].equals(String.valueOf(j))) {
                    // The "、" separator is appended after every piece except the last one.
                    if (x == multiselect.length - 1) {
                        str = str + sources[j - 1];
                        tag.add(String.valueOf(j));
                    } else {
                        str = str + sources[j - 1] + "、";
                        tag.add(String.valueOf(j));
                    }
                }
            }
        }
        // A null textView is allowed when only the codes are needed, as for the machine-change
        // list.
        if (textView != null) {
            textView.setText(str);
        }
    }

    /**
     * Unbinding nulls the view fields while the cached view is kept; the next onCreateView binds
     * them again.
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
     * Each handled row opens CheckTypeActivity for a result, with a "type" key naming the list and
     * the current selection as "selectInfo"; ids without a case are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.track_width_rl://轮距
                Intent intent = new Intent(getActivity(), CheckTypeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", "track");
                bundle.putString("selectInfo", trackWidthID);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_CODE_TRACKWIDTH);
                break;
            case R.id.works_type_rl://工程类别
                Intent intent2 = new Intent(getActivity(), CheckTypeActivity.class);
                Bundle bundle2 = new Bundle();
                bundle2.putString("type", "workType");
                bundle2.putString("selectInfo", workTypeID);
                intent2.putExtras(bundle2);
                startActivityForResult(intent2, REQUEST_CODE_WORKTYPE);
                break;
            // The multi-select form sends its code list plus the free-text description held in
            // otherDescStr.
            case R.id.work_form_rl://作业方式
                Intent intent3 = new Intent(getActivity(), CheckTypeActivity.class);
                Bundle bundle3 = new Bundle();
                bundle3.putString("type","workForm");
                bundle3.putString("otherDesc",otherDescStr);
                bundle3.putStringArrayList("selectInfo",workFormID);
                intent3.putExtras(bundle3);
                startActivityForResult(intent3, REQUEST_CODE_WORKFORM);
                break;
        }
    }

    /**
     * An inner class rather than a static one, so onClick can read the fragment's current
     * namePicPath; the viewer receives a one-element list and starts at position 0.
     */
    class ShowNamePlateOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), ShowImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            ArrayList<String> list = new ArrayList<>();
            list.add(namePicPath);
            bundle.putStringArrayList("picPaths", list);
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }
    /**
     * Same as the nameplate viewer, but sends exterior1PicPath.
     */
    class ShowExterior1OnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), ShowImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            ArrayList<String> list = new ArrayList<>();
            list.add(exterior1PicPath);
            bundle.putStringArrayList("picPaths", list);
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }
    /**
     * Sends exterior2PicPath to the viewer.
     */
    class ShowExterior2OnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), ShowImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            ArrayList<String> list = new ArrayList<>();
            list.add(exterior2PicPath);
            bundle.putStringArrayList("picPaths", list);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
    /**
     * Sends workTypePicPath to the viewer.
     */
    class ShowWorkTypePicOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), ShowImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            ArrayList<String> list = new ArrayList<>();
            list.add(workTypePicPath);
            bundle.putStringArrayList("picPaths", list);
            intent.putExtras(bundle);
            startActivity(intent);

        }
    }
}
