/*
 * Shows the "other" page of an inspection report for one log id. The page holds whether an
 * abnormality was found, with its description and photo, the end time, and the install state and
 * item rows of the category given by Constants.BROKEN_HAMMER. onCreateView reads the arguments,
 * binds views and opens the database, then calls initView, which loads the stored base info and
 * sets visibility, and then initData, which builds the item list and applies the stored state;
 * initData depends on showBaseInfo from initView. onCheckedChanged keeps isabnormal and
 * detailCheck in step with the radio groups. onPause writes the abnormality fields back, and a
 * photo result arriving in onActivityResult is stored as ReportImage and DetailCheck rows.
 */
package zalnemex.net.kobelcouser.taskcheck.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.db.BaseDao;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.config.Constants;
import zalnemex.net.kobelcouser.report.adapter.FaultListAdapter;
import zalnemex.net.kobelcouser.report.entity.CheckReportBaseInfo;
import zalnemex.net.kobelcouser.report.entity.DetailCheck;
import zalnemex.net.kobelcouser.report.entity.ReportImage;
import zalnemex.net.kobelcouser.report.ui.ShowImageActivity;
import zalnemex.net.kobelcouser.taskcheck.NewDetailCheckAdapter;
import zalnemex.net.kobelcouser.utils.ChuliPhoto;
import zalnemex.net.kobelcouser.utils.KeyboardPatch;
import zalnemex.net.kobelcouser.utils.ListViewUtil;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.ImageDialog;

/**
 * @ClassName: NewReportOtherFragment
 * @Description: 其他Fragment
 */
public class NewReportOtherFragment extends Fragment implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.end_btn)
    Button endBtn;
    @Bind(R.id.end_time_txt)
    TextView endTimeTxt;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    private String toast = "";

    /**
     * logId keys every query, delete and save in this fragment; it is read from the "log_id"
     * argument.
     */
    private String logId = "";
    private String svcoId = "";
    /**
     * flag changes behaviour: "audit" hides the end button and skips saving base info, and "axis"
     * skips the save in onPause.
     */
    private String flag = "";
    /**
     * The inflated root is kept in this field, so a later onCreateView reuses it instead of
     * inflating again.
     */
    View view;

    @Bind(R.id.exception_yes)
    RadioButton exceptionYes;
    @Bind(R.id.exception_no)
    RadioButton exceptionNo;
    @Bind(R.id.exception_rg)
    RadioGroup exceptionRg;
    @Bind(R.id.exception_discribe_edt)
    EditText exceptionDiscribeEdt;//异常描述
    @Bind(R.id.textView2)
    TextView textView2;
    @Bind(R.id.exception_add_ll)
    LinearLayout exceptionAddLl;
    @Bind(R.id.exception_img)
    ImageView exceptionImg;

    @Bind(R.id.rb_install)
    RadioButton rbInstall;//破碎锤已安装
    @Bind(R.id.rb_uninstall)
    RadioButton rbUninstall;//破碎锤未安装
    @Bind(R.id.rg_install)
    RadioGroup rgInstall;
    @Bind(R.id.twoLinear)
    LinearLayout twoLinear;
    @Bind(R.id.checkDetailList)
    ListView checkDetailList;
    @Bind(R.id.ll_install)
    LinearLayout llInstall;
    @Bind(R.id.broken_hammer_add_ll)
    LinearLayout brokenHammerAddLl;
    @Bind(R.id.ll_broken_title)
    LinearLayout llBrokenTitle;

    /**
     * Install-state row, small category id 6. Its state "1" goes with rbInstall and "0" with
     * rbUninstall, and it is kept out of checkDetailModelList.
     */
    private DetailCheck detailCheck;
    private List<DetailCheck> checkDetailModelList;
    private NewDetailCheckAdapter detailCheckAdapter;
    /**
     * Index 5 names the install-state row; every other index i from 1 becomes an item row with
     * small category id i + 1.
     */
    private String[] brokenList;//破碎锤类别

    private LayoutInflater inflater;
    private List<RelativeLayout> questionContainerViews = new ArrayList<>();
    private CheckReportBaseInfo showBaseInfo;
    private String endTime = "";

    private DbManager dbManager;

    private String exceptionPicPath = "";
    private String exceptionOldImageId;
    /**
     * The abnormality photo's ReportImage and DetailCheck rows are addressed by big category "0"
     * and small category "6".
     */
    private String exceptionBigId = "0";  //异常描述代表的id
    private String exceptionSmallId = "6";

    /**
     * The only request code onActivityResult handles; other codes are ignored.
     */
    public static final int REQUEST_CODE_NAME = 0X01;

    private ImageDialog dialog;
    /**
     * Static, so the last value read from any instance's arguments is shared by all instances;
     * when false, initView calls setViewDisable.
     */
    public static boolean isAble = true;
    /**
     * "1" means an abnormality was reported and any other value means none; saveOpinionInfoCache
     * stores this value.
     */
    private String isabnormal = "0";
    private String abnormaldes = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        if (view == null) {
            // Inflated with no parent, so the root is not attached to container here.
            view = inflater.inflate(R.layout.fragment_check_new_other, null);
        }
        // Binding has to come before initView and initData, which use the bound fields.
        ButterKnife.bind(this, view);
        new KeyboardPatch(getActivity(), view).enable();//键盘会挡住scrollView下部的editText获取焦点时滚动到对应位置
        dbManager = x.getDb(BaseDao.getDaoConfig());

        Bundle args = getArguments();
        if (args != null) {
            logId = args.getString("log_id");
            svcoId = args.getString("svco_id");
            // isDisable defaults to true when missing, which keeps the page in its normal mode.
            isAble = args.getBoolean("isDisable", true);
            flag = args.getString("flag", "");
        }
        // onPause saves only while this shared flag is false, so it is cleared each time the view
        // is created.
        Constants.deleteFlag = false;
        // initView must run first, because it loads showBaseInfo, which initData reads.
        initView();
        initData();
        return view;
    }


    /**
     * Clicking the photo opens ShowImageActivity with the current path. The placeholder set here
     * is replaced when setImage, called at the end of initData, finds a stored photo.
     */
    private void setViewDisable() {
        exceptionImg.setOnClickListener(new NamePlateOnclickListener());
        exceptionImg.setImageResource(R.mipmap.default_img);
        endBtn.setVisibility(View.GONE);
    }

    public void initData() {
        try {
            if (showBaseInfo != null) {
                setBaseInfoData();
            }
            brokenList = getActivity().getResources().getStringArray(R.array.broken_hammer);
            // Loads all stored rows of this log in the BROKEN_HAMMER big category.
            checkDetailModelList = dbManager.selector(DetailCheck.class).where("LOG_ID", "=", logId)
                    .and("BIG_CATEGORY_ID", "=", Constants.BROKEN_HAMMER).findAll();
            //整机各项
            detailCheck = new DetailCheck();
            // With no stored rows, the defaults are built in memory only. For an eight-entry
            // array, the install row gets id 6 from index 5, and indexes 1, 2, 3, 4, 6 and 7 give
            // item rows with ids 2, 3, 4, 5, 7 and 8; index 0 is never used.
            if (checkDetailModelList == null || checkDetailModelList.size() == 0) {
                if (checkDetailModelList == null) {
                    checkDetailModelList = new ArrayList<>();
                }
                detailCheck.setBigCategoryId(Constants.BROKEN_HAMMER);
                detailCheck.setSmallCategoryId(String.valueOf(6));
                // The id is the log id, big category id and small id joined as strings.
                // saveImageCount uses the same key format, so both address the same row.
                detailCheck.setDetailCheckId(logId + Constants.BROKEN_HAMMER + String.valueOf(6));
                detailCheck.setDes("");
                detailCheck.setLogId(logId);
                detailCheck.setImageCount("0");
                // A new install row starts as "0", so the check below selects rbUninstall.
                detailCheck.setState("0");
                detailCheck.setSmallCategoryName(brokenList[5]);
                for (int i = 1; i < brokenList.length; i++) {//从1开始
                    if (i != 5) {
                        DetailCheck detailCheck = new DetailCheck();
                        detailCheck.setBigCategoryId(Constants.BROKEN_HAMMER);
                        detailCheck.setSmallCategoryId(String.valueOf(i + 1));
                        detailCheck.setDetailCheckId(logId + Constants.BROKEN_HAMMER + String.valueOf(i + 1));
                        detailCheck.setDes("");
                        detailCheck.setLogId(logId);
                        detailCheck.setImageCount("0");
                        detailCheck.setSmallCategoryName(brokenList[i]);
                        checkDetailModelList.add(detailCheck);
                    }
                }
            } else {
                // With stored rows, the install-state row (small id 6) is taken out of the list, so
                // the list shows only the items.
                for (int i = 0; i < checkDetailModelList.size(); i++) {
                    if (checkDetailModelList.get(i).getSmallCategoryId().equals("6")) {
                        detailCheck = checkDetailModelList.remove(i);
                    }
                }
            }
            // The adapter works on checkDetailModelList. Each click case hands the adapter its own
            // list again, re-attaches it and re-measures the ListView, so the list inside the
            // ScrollView takes the height its rows now need.
            detailCheckAdapter = new NewDetailCheckAdapter(getActivity(), checkDetailModelList, null, new NewDetailCheckAdapter.OnClickListener() {
                @Override
                public void onClick(View v, int position) {
                    switch (v.getId()) {
                        case R.id.gou:
                            List<DetailCheck> list = detailCheckAdapter.getList();
                            detailCheckAdapter.setList(list);
                            checkDetailList.setAdapter(detailCheckAdapter);
                            ListViewUtil.setListViewHeightBasedOnChildren(checkDetailList, detailCheckAdapter);
                            break;
                        case R.id.cha:
                            List<DetailCheck> list2 = detailCheckAdapter.getList();
                            detailCheckAdapter.setList(list2);
                            checkDetailList.setAdapter(detailCheckAdapter);
                            ListViewUtil.setListViewHeightBasedOnChildren(checkDetailList, detailCheckAdapter);

                            break;
                        case R.id.item_view:
                            List<DetailCheck> list3 = detailCheckAdapter.getList();
                            detailCheckAdapter.setList(list3);
                            checkDetailList.setAdapter(detailCheckAdapter);
                            ListViewUtil.setListViewHeightBasedOnChildren(checkDetailList, detailCheckAdapter);

                            break;
                    }
                }
            });
            checkDetailList.setAdapter(detailCheckAdapter);
            ListViewUtil.setListViewHeightBasedOnChildren(checkDetailList, detailCheckAdapter);
            //破碎锤安装
            if (detailCheck.getState().equals("0")) {
                rbInstall.setChecked(false);
                rbUninstall.setChecked(true);
            } else if (detailCheck.getState().equals("1")) {
                rbInstall.setChecked(true);
                rbUninstall.setChecked(false);
            }

        } catch (DbException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Called outside the try, so the stored photo is still shown when building the list
        // failed.
        setImage(exceptionBigId, exceptionSmallId, exceptionImg);
    }

    /**
     * Copies the stored abnormality flag, description and end time into the fields and views. Any
     * flag other than "1" checks exceptionNo.
     */
    private void setBaseInfoData() {
        // 异常描述
        isabnormal = showBaseInfo.getIsabnormal();
        if (isabnormal.equals("1")) {
            exceptionYes.setChecked(true);
            exceptionNo.setChecked(false);
        } else {
            exceptionYes.setChecked(false);
            exceptionNo.setChecked(true);
        }
        abnormaldes = showBaseInfo.getAbnormaldes();
        exceptionDiscribeEdt.setText(abnormaldes);
        //结束时间
        if (!StringUtil.isBlank(showBaseInfo.getEndTime())) {
            endTime = showBaseInfo.getEndTime();
            endTimeTxt.setText("结束时间：" + showBaseInfo.getEndTime());
        }
    }

    private void setImage(String BigCategoryId, String SmallCategoryId, ImageView img) {
        try {
            ReportImage EIImage = dbManager.selector(ReportImage.class).where("LOG_ID", "=", logId)
                    .and("BIG_CATEGORY_ID", "=", BigCategoryId).and("SMALL_CATEGORY_ID", "=", SmallCategoryId).findFirst();
            if (EIImage != null) {
                exceptionOldImageId = EIImage.getOldImageId();
                if (!StringUtil.isBlank(EIImage.getImageUrl())) {
                    exceptionPicPath = EIImage.getImageUrl();
                    if (exceptionPicPath.contains("http")) {
                        ImageLoader.getInstance().displayImage(exceptionPicPath, img);
                    } else {
                        ImageLoader.getInstance().displayImage("file://" + exceptionPicPath, img);
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        try {
            // A failed query leaves showBaseInfo null, so the end-time checks below and
            // setBaseInfoData in initData are skipped.
            showBaseInfo = dbManager.selector(CheckReportBaseInfo.class).where("LOG_ID", "=", logId).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (isAble) {
            // In audit mode, or once an end time is stored, the end button is hidden and the end
            // time is shown.
            if (flag.equals("audit")) {
                endBtn.setVisibility(View.GONE);
                endTimeTxt.setVisibility(View.VISIBLE);
            } else if (showBaseInfo != null) {
                if (!StringUtil.isBlank(showBaseInfo.getEndTime())) {//如果结束时间不为空
                    endBtn.setVisibility(View.GONE);
                    endTimeTxt.setVisibility(View.VISIBLE);
                }
            }
        } else {
            setViewDisable();
            endBtn.setVisibility(View.GONE);
            endTimeTxt.setVisibility(View.VISIBLE);
        }

        // The listeners are set here, before initData, so the setChecked calls made there also run
        // onCheckedChanged.
        exceptionRg.setOnCheckedChangeListener(this);
        rgInstall.setOnCheckedChangeListener(this);
        // All radio buttons and the description box are disabled, so their state changes only
        // through the code.
        exceptionYes.setEnabled(false);
        exceptionNo.setEnabled(false);
        exceptionDiscribeEdt.setEnabled(false);
        rbInstall.setEnabled(false);
        rbUninstall.setEnabled(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both groups share this listener, so the switch uses the group's checked button id and
        // its cases cover the buttons of both groups.
        switch (group.getCheckedRadioButtonId()) {
            case R.id.exception_yes://有异常
                isabnormal = "1";
                exceptionAddLl.setVisibility(View.VISIBLE);
                break;
            case R.id.exception_no://无异常
                isabnormal = "0";
                // Deletes the ReportImage row named by the file name of the current path, which is
                // the id saveImage gives such rows. After that the path, old id, photo and
                // description are reset.
                File file = new File(exceptionPicPath);
                deleteSaveImage(exceptionBigId, exceptionSmallId, file.getName());
                if (exceptionPicPath != null) {
                    exceptionPicPath = "";
                }
                exceptionOldImageId = null;
                exceptionImg.setImageResource(R.drawable.icon_addpic_unfocused);
                exceptionAddLl.setVisibility(View.GONE);
                abnormaldes = "";
                exceptionDiscribeEdt.setText(abnormaldes);
                break;
            case R.id.rb_install://破碎锤已安装
                llInstall.setVisibility(View.VISIBLE);
                llBrokenTitle.setVisibility(View.VISIBLE);
                // Showing the item area and marking the install row "1" only changes memory and
                // the views; notifyDataSetChanged redraws the current rows.
                detailCheck.setState("1");
                detailCheckAdapter.notifyDataSetChanged();
                break;
            case R.id.rb_uninstall://破碎锤未安装
                llInstall.setVisibility(View.GONE);
                llBrokenTitle.setVisibility(View.GONE);
                detailCheck.setState("0");
                if (null == dbManager)
                    return;
                List<DetailCheck> list = new ArrayList<>();
                // The item rows are rebuilt blank, one per item entry from index 1 (index 5 is the
                // install-state row), and handed to the adapter as a new list. checkDetailModelList
                // is left empty.
                checkDetailModelList.clear();
                for (int i = 1; i < brokenList.length; i++) {
                    if (i == 5) continue;
                    DetailCheck checkDetail = new DetailCheck();
                    checkDetail.setBigCategoryId(Constants.BROKEN_HAMMER);
                    checkDetail.setSmallCategoryId(String.valueOf(i + 1));
                    checkDetail.setDetailCheckId(logId + Constants.BROKEN_HAMMER + String.valueOf(i + 1));
                    checkDetail.setDes("");
                    checkDetail.setLogId(logId);
                    checkDetail.setImageCount("0");
                    checkDetail.setSmallCategoryName(brokenList[i]);
                    list.add(checkDetail);
                }
                // The adapter gets a new list of blank rows, and re-attaching it redraws the
                // ListView with them.
                detailCheckAdapter.setList(list);
                checkDetailList.setAdapter(detailCheckAdapter);
                break;
            default:
                break;
        }
    }

    /**
     * Opens ShowImageActivity with a one-element path list and position 0, so the viewer starts on
     * the abnormality photo.
     */
    class NamePlateOnclickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(),
                    ShowImageActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            ArrayList<String> list = new ArrayList<>();
            list.add(exceptionPicPath);
            bundle.putStringArrayList("picPaths", list);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * Deletes only the row whose log, both category ids and REPORT_IMAGE_ID all match; a database
     * error is only printed.
     */
    private void deleteSaveImage(final String bigId, final String smallId, String reportId) {
        try {
            dbManager.delete(ReportImage.class, WhereBuilder.b("LOG_ID", "=", logId).and("BIG_CATEGORY_ID", "=", bigId)
                    .and("SMALL_CATEGORY_ID", "=", smallId).and("REPORT_IMAGE_ID", "=", reportId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * For a successful result the photo path is taken from ChuliPhoto.getPhotopath, not from the
     * returned Intent. The local file is shown and then saved.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_NAME:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        exceptionPicPath = ChuliPhoto.getPhotopath();
                        if (!StringUtils.isBlank(exceptionPicPath)) {
                            // After onDestroyView the bound views are null, and then nothing is
                            // shown or saved.
                            if (null != exceptionImg) {
                                ImageLoader.getInstance().displayImage("file://" + exceptionPicPath, exceptionImg);
                                saveImageCache();
                            }
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped when Constants.deleteFlag is set or the flag is "axis"; saveOtherInfoCache also
        // skips the save in audit mode.
        if (!Constants.deleteFlag && !flag.equals("axis"))
            saveOtherInfoCache();
    }

    /**
     * Returns without changes when the list has no adapter; otherwise the adapter is cast to
     * FaultListAdapter and measured.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        FaultListAdapter listAdapter = (FaultListAdapter) listView
                .getAdapter();
        if (listAdapter == null) {
            return;
        }
        // The shared helper sums the rows' natural heights plus the dividers.
        ListViewUtil.setListViewHeightBasedOnChildren(listView, listAdapter);
    }

    public void saveOtherInfoCache() {
        if (!flag.equals("audit"))
            saveOpinionInfoCache();
    }

    /**
     * Only stores the message in the toast field.
     */
    public void toScroll(String toast) {
        this.toast = toast;
    }

    // 保存基本信息
    public void saveOpinionInfoCache() {
        try {
            if (null != dbManager) {
                // Starts from the stored row when one exists, so columns not set below keep their
                // values. Otherwise a new row is saved with only these four values and the log id.
                CheckReportBaseInfo baseInfo = dbManager.selector(CheckReportBaseInfo.class).where("LOG_ID", "=", logId).findFirst();
                if (baseInfo == null) {
                    baseInfo = new CheckReportBaseInfo();
                }
                // The description is trimmed before it is stored; the end time and abnormality
                // flag come from the fields, not from the views.
                abnormaldes = exceptionDiscribeEdt.getText().toString().trim();
                baseInfo.setLogId(logId);
                baseInfo.setEndTime(endTime);
                baseInfo.setIsabnormal(isabnormal);
                baseInfo.setAbnormaldes(abnormaldes);
                dbManager.saveOrUpdate(baseInfo);
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存各个图片
     */
    public void saveImageCache() {

        // A non-blank path stores the image row and sets the image count to "1"; a blank path only
        // sets the count to "0".
        if (!StringUtil.isBlank(exceptionPicPath)) {
            saveImage(exceptionBigId, exceptionSmallId, "exceptionSignature", exceptionPicPath, exceptionOldImageId);
            saveImageCount(exceptionBigId, exceptionSmallId, "1");
        } else {
            saveImageCount(exceptionBigId, exceptionSmallId, "0");
        }
    }

    /**
     * Builds a new row with only the key, log, category ids and count set. The key joins logId,
     * bigId and smallId; for the abnormality photo, big "0" and small "6" give a log id "A1" the
     * key "A106".
     */
    private void saveImageCount(String bigId, String smallId, String count) {
        DetailCheck detailCheck = new DetailCheck();
        detailCheck.setDetailCheckId(logId + bigId + smallId);
        detailCheck.setLogId(logId);
        detailCheck.setBigCategoryId(bigId);
        detailCheck.setSmallCategoryId(smallId);
        detailCheck.setImageCount(count);
        try {
            dbManager.saveOrUpdate(detailCheck);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存图片
     */
    private void saveImage(String BigCategoryId, String SmallCategoryId, String ImageId, String ImgUrl, String OldImageId) {
        // report_image_id需要唯一
        try {
            ReportImage image = new ReportImage();
            image.setLogId(logId);
            // The file name becomes REPORT_IMAGE_ID, so saving a path with the same file name
            // again updates the same row through saveOrUpdate.
            image.setReportImageId(new File(ImgUrl).getName());
            image.setBigCategoryId(BigCategoryId);
            image.setSmallCategoryId(SmallCategoryId);
            image.setImageName(ImageId);
            image.setImageUrl(ImgUrl);
            image.setOldImageId(OldImageId);
            dbManager.saveOrUpdate(image);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists every image of the log and needs rows with big category "0" and small categories "5",
     * "1" and "2", checked in that order. Each scan stops at the first match; otherwise, on the
     * last index, it shows that item's message and returns false. For rows (0,1) and (0,2), the
     * first scan finds no (0,5) and returns false. An empty list or a database error returns true.
     */
    private boolean checkImage() {
        try {
            List<ReportImage> dataList = dbManager.selector(ReportImage.class).where("LOG_ID", "=", logId).findAll();
            if (dataList == null) {
                ToastUtil.makeText("请选择累计工作小时照片");
                return false;
            } else {
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getBigCategoryId().equals("0") &&
                            dataList.get(i).getSmallCategoryId().equals("5")) {
                        break;

                    }
                    if (i == dataList.size() - 1) {
                        ToastUtil.makeText("请选择累计工作小时照片");
                        return false;
                    }
                }
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getBigCategoryId().equals("0") &&
                            dataList.get(i).getSmallCategoryId().equals("1")) {
                        break;

                    }
                    if (i == dataList.size() - 1) {
                        ToastUtil.makeText("请选择铭牌照片");
                        return false;
                    }
                }
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getBigCategoryId().equals("0") &&
                            dataList.get(i).getSmallCategoryId().equals("2")) {
                        break;

                    }
                    if (i == dataList.size() - 1) {
                        ToastUtil.makeText("请选择整机外观照片");
                        return false;
                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return true;
    }
}
