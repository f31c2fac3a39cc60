/*
 * Shows and caches the "other" part of a check report for one log: ten question checkboxes, a
 * customer comment, an end time, eleven photos and a customer signature image. onCreateView
 * inflates the layout once, binds the widgets, reads the log id and a read-only switch from the
 * arguments, and then calls initView and initData. initView must run first, because it fills the
 * ordered checkbox list that initData ticks by position. The data comes from the local xUtils
 * database, filtered by LOG_ID. The save methods write the checkbox states back as DetailCheck
 * rows under big category 9 and write the comment into the log's CheckReportBaseInfo.
 * checkQuestionInfo reports whether all ten question rows exist for a log.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.db.BaseDao;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.config.Constants;
import zalnemex.net.kobelcouser.report.entity.CheckReportBaseInfo;
import zalnemex.net.kobelcouser.report.entity.DetailCheck;
import zalnemex.net.kobelcouser.report.entity.ReportImage;

public class ReportOtherFragment extends Fragment {


    // 项目主键id
    private String logId = "";

    private String svcoId = "";

    /**
     * Stored header record for this log, loaded in initData; it supplies the comment text and the
     * end time.
     */
    private CheckReportBaseInfo showBaseInfo;
    //是否可操作
    private boolean isAble = true;

    /**
     * Set in onCreateView; every load and save method here except checkQuestionInfo depends on it,
     * so they must not be called before the view is created.
     */
    private DbManager dbManager;


    /**
     * The ten question boxes; their order in questionViews, not their names, decides which small
     * category (1 to 10) each box saves to.
     */
    CheckBox questionCheckBox1;
    CheckBox questionCheckBox2;
    CheckBox questionCheckBox31;
    CheckBox questionCheckBox32;
    CheckBox questionCheckBox33;
    CheckBox questionCheckBox34;
    CheckBox questionCheckBox41;
    CheckBox questionCheckBox42;
    CheckBox questionCheckBox43;
    CheckBox questionCheckBox5;


    EditText opinionContentEdt;


    LinearLayout contentLl;

    /**
     * Shows the stored end time after a fixed label.
     */
    TextView endTimeTxt;

    /**
     * Kept across onCreateView calls so the layout is inflated only once and rebound each time.
     */
    View view;

    private LayoutInflater inflater;


    /**
     * One-based numbers of the ticked boxes, rebuilt by getQuestionList each time the selection is
     * saved.
     */
    public List<Integer> questionsList = new ArrayList<>();
    /**
     * Ordered list of the question boxes; index i stands for small category i + 1 in both loading
     * and saving.
     */
    private List<CheckBox> questionViews = new ArrayList<>();

    /**
     * Big category 9 DetailCheck rows for this log; setQuestionData reads them by position.
     */
    private List<DetailCheck> showDetailChecks= new ArrayList<>();


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Steps run in this order: inflate if needed, bind the widgets, open the database, read the
     * arguments, then build the views and load the data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        if (view == null) {
            // The layout is inflated without a parent; the fragment framework attaches the
            // returned view.
            view = inflater.inflate(R.layout.fragment_check_other, null);
        }

        ButterKnife.bind(this, view);
        dbManager = x.getDb(BaseDao.getDaoConfig());

        Bundle bundle = getArguments();

        if (bundle != null) {
            logId = bundle.getString("log_id");

            svcoId = bundle.getString("svco_id");

            // The "isDisable" value lands in isAble and defaults to true; a false value makes
            // initView switch the screen to read-only.
            isAble = bundle.getBoolean("isDisable", true);

        }


        Constants.deleteFlag = false;
        // initView has to precede initData, because setQuestionData indexes questionViews, which
        // stays empty until initView fills it.
        initView();
        initData();

        return view;
    }

    /**
     * Read-only mode: the boxes and the comment stop taking input, every image opens the viewer on
     * tap, and all images start on the default picture.
     */
    private void setViewDisable() {
        for (int i = 0; i < questionViews.size(); i++) {
            // setClickable(false) blocks only taps; setChecked still works, so setQuestionData can
            // tick these boxes afterwards.
            questionViews.get(i).setClickable(false);
        }
        opinionContentEdt.setEnabled(false);
        // Image listeners are attached only in this read-only path; each one passes the tapped
        // view's stored path to ShowImageActivity.
        customerSignatureIv.setOnClickListener(new ShowCustomerSignatureOnclickListener());
        nameplateImg.setOnClickListener(new ShowCustomerSignatureOnclickListener());
        worktimeImg.setOnClickListener(new ShowCustomerSignatureOnclickListener());
        exteriorImg.setOnClickListener(new ShowCustomerSignatureOnclickListener());
        machineoilImg.setOnClickListener(new ShowCustomerSignatureOnclickListener());
        hydraulicImg.setOnClickListener(new ShowCustomerSignatureOnclickListener());
        gearoilImg.setOnClickListener(new ShowCustomerSignatureOnclickListener());
        antifreezeImg.setOnClickListener(new ShowCustomerSignatureOnclickListener());
        abnormal1Img.setOnClickListener(new ShowCustomerSignatureOnclickListener());
        abnormal2Img.setOnClickListener(new ShowCustomerSignatureOnclickListener());
        abnormal3Img.setOnClickListener(new ShowCustomerSignatureOnclickListener());
        abnormal4Img.setOnClickListener(new ShowCustomerSignatureOnclickListener());

        // These placeholders run before initData, so setImage replaces them wherever a stored URL
        // exists and leaves them elsewhere.
        customerSignatureIv.setImageResource(R.mipmap.default_img);
        nameplateImg.setImageResource(R.mipmap.default_img);
        worktimeImg.setImageResource(R.mipmap.default_img);
        exteriorImg.setImageResource(R.mipmap.default_img);
        machineoilImg.setImageResource(R.mipmap.default_img);
        hydraulicImg.setImageResource(R.mipmap.default_img);
        gearoilImg.setImageResource(R.mipmap.default_img);
        antifreezeImg.setImageResource(R.mipmap.default_img);
        abnormal1Img.setImageResource(R.mipmap.default_img);
        abnormal2Img.setImageResource(R.mipmap.default_img);
        abnormal3Img.setImageResource(R.mipmap.default_img);
        abnormal4Img.setImageResource(R.mipmap.default_img);

    }


    /**
     * Three loads that run independently: the header record, the question rows and the twelve
     * images. A database error in one load is printed and does not stop the others, and the
     * widgets it would fill keep their current content.
     */
    public void initData() {


        try {
            // findFirst gives null when the log has no header record, in which case the comment
            // and the end time are left as they are.
            showBaseInfo = dbManager.selector(CheckReportBaseInfo.class).where("LOG_ID", "=", logId).findFirst();

            if (showBaseInfo != null) {
                setBaseInfoData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 问题点: the stored rows of big category 9, in stored order, tick their boxes.
        try {
            showDetailChecks = dbManager.selector(DetailCheck.class).where("LOG_ID", "=", logId).and("BIG_CATEGORY_ID", "=", "9").findAll();
            if (showDetailChecks != null) {
                setQuestionData();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }


        // The first argument picks which path field keeps the result. The eleven photos are big
        // category 18, small categories 1 to 11, in the same order as the picType numbers.
        setImage(1, "18", "1", nameplateImg);
        setImage(2, "18", "2", worktimeImg);
        setImage(3, "18", "3", exteriorImg);
        setImage(4, "18", "4", machineoilImg);
        setImage(5, "18", "5", hydraulicImg);
        setImage(6, "18", "6", gearoilImg);
        setImage(7, "18", "7", antifreezeImg);
        setImage(8, "18", "8", abnormal1Img);
        setImage(9, "18", "9", abnormal2Img);
        setImage(10, "18", "10", abnormal3Img);
        setImage(11, "18", "11", abnormal4Img);
        // The signature comes from big category 9, small category 11; it is a ReportImage, so
        // checkQuestionInfo, which counts DetailCheck rows, does not count it.
        setImage(12, "9", "11", customerSignatureIv);


    }

    ImageView customerSignatureIv;

    /**
     * Signature path that the viewer receives; it stays empty until setImage finds a non-blank
     * URL.
     */
    private String namePicPath = "";
    private String nameBigId = "";
    private String nameSmallId = "";


    /**
     * 问题点
     */

    private void setQuestionData() {


        for (int i = 0; i < showDetailChecks.size(); i++) {


            if (showDetailChecks.get(i).getState().equals("1")) {
                questionViews.get(i).setChecked(true);
            }


        }


    }


    /**
     * Photo views in picType order 1 to 11; their ids also select the path in the click handler.
     */
    ImageView nameplateImg;
    ImageView worktimeImg;
    ImageView exteriorImg;
    ImageView machineoilImg;
    ImageView hydraulicImg;
    ImageView gearoilImg;
    ImageView antifreezeImg;
    ImageView abnormal1Img;
    ImageView abnormal2Img;
    ImageView abnormal3Img;
    ImageView abnormal4Img;


    private String nameplateOldId;
    private String worktimeOldId;
    private String exteriorOldId;
    private String machineoilOldId;
    private String hydraulicOldId;
    private String gearoilOldId;
    private String antifreezeOldId;
    private String abnormal1OldId;
    private String abnormal2OldId;
    private String abnormal3OldId;
    private String abnormal4OldId;


    /**
     * Empty until setImage loads a non-blank URL; if a photo has no stored URL, tapping it opens
     * the viewer with an empty path.
     */
    private String nameplatePath = "";
    private String worktimePath = "";
    private String exteriorPath = "";
    private String machineoilPath = "";
    private String hydraulicPath = "";
    private String gearoilPath = "";
    private String antifreezePath = "";
    private String abnormal1Path = "";
    private String abnormal2Path = "";
    private String abnormal3Path = "";
    private String abnormal4Path = "";


    private void setImage(int picType, String bigCategoryId, String smallCategoryId, ImageView showImg) {

        try {
            ReportImage reportImage = dbManager.selector(ReportImage.class).where("LOG_ID", "=", logId).and("BIG_CATEGORY_ID", "=", bigCategoryId).and("SMALL_CATEGORY_ID", "=", smallCategoryId).findFirst();

            if (reportImage != null) {
                if (picType == 1) {
                    // The old image id is stored even when the URL is blank, so it can be set
                    // while the path stays empty.
                    nameplateOldId = reportImage.getOldImageId();

                    // When the URL is blank the path field and the view keep what they had: the
                    // default picture in read-only mode, otherwise whatever the layout shows.
                    if (!StringUtil.isBlank(reportImage.getImageUrl())) {
                        nameplatePath = reportImage.getImageUrl();

                        if (nameplatePath.contains("http")) {
                            ImageLoader.getInstance().displayImage(nameplatePath, showImg);
                        } else {
                            ImageLoader.getInstance().displayImage("file://" + nameplatePath, showImg);
                        }

                    }
                } else if (picType == 2) {
                    worktimeOldId = reportImage.getOldImageId();
                    if (!StringUtil.isBlank(reportImage.getImageUrl())) {
                        worktimePath = reportImage.getImageUrl();
                        if (worktimePath.contains("http")) {
                            ImageLoader.getInstance().displayImage(worktimePath, showImg);
                        } else {
                            ImageLoader.getInstance().displayImage("file://" + worktimePath, showImg);
                        }
                    }
                } else if (picType == 3) {
                    exteriorOldId = reportImage.getOldImageId();
                    if (!StringUtil.isBlank(reportImage.getImageUrl())) {
                        exteriorPath = reportImage.getImageUrl();
                        if (exteriorPath.contains("http")) {
                            ImageLoader.getInstance().displayImage(exteriorPath, showImg);
                        } else {
                            ImageLoader.getInstance().displayImage("file://" + exteriorPath, showImg);
                        }
                    }
                } else if (picType == 4) {
                    machineoilOldId = reportImage.getOldImageId();
                    if (!StringUtil.isBlank(reportImage.getImageUrl())) {
                        machineoilPath = reportImage.getImageUrl();
                        if (machineoilPath.contains("http")) {
                            ImageLoader.getInstance().displayImage(machineoilPath, showImg);
                        } else {
                            ImageLoader.getInstance().displayImage("file://" + machineoilPath, showImg);
                        }
                    }
                } else if (picType == 5) {
                    hydraulicOldId = reportImage.getOldImageId();
                    if (!StringUtil.isBlank(reportImage.getImageUrl())) {
                        hydraulicPath = reportImage.getImageUrl();
                        if (hydraulicPath.contains("http")) {
                            ImageLoader.getInstance().displayImage(hydraulicPath, showImg);
                        } else {
                            ImageLoader.getInstance().displayImage("file://" + hydraulicPath, showImg);
                        }
                    }
                } else if (picType == 6) {
                    gearoilOldId = reportImage.getOldImageId();

                    if (!StringUtil.isBlank(reportImage.getImageUrl())) {

                        gearoilPath = reportImage.getImageUrl();

                        if (gearoilPath.contains("http")) {
                            ImageLoader.getInstance().displayImage(gearoilPath, showImg);
                        } else {
                            ImageLoader.getInstance().displayImage("file://" + gearoilPath, showImg);
                        }
                    }
                } else if (picType == 7) {
                    antifreezeOldId = reportImage.getOldImageId();
                    if (!StringUtil.isBlank(reportImage.getImageUrl())) {
                        antifreezePath = reportImage.getImageUrl();
                        if (antifreezePath.contains("http")) {
                            ImageLoader.getInstance().displayImage(antifreezePath, showImg);
                        } else {
                            ImageLoader.getInstance().displayImage("file://" + antifreezePath, showImg);
                        }
                    }
                } else if (picType == 8) {
                    abnormal1OldId = reportImage.getOldImageId();
                    if (!StringUtil.isBlank(reportImage.getImageUrl())) {
                        abnormal1Path = reportImage.getImageUrl();
                        if (abnormal1Path.contains("http")) {
                            ImageLoader.getInstance().displayImage(abnormal1Path, showImg);
                        } else {
                            ImageLoader.getInstance().displayImage("file://" + abnormal1Path, showImg);
                        }
                    }
                } else if (picType == 9) {
                    abnormal2OldId = reportImage.getOldImageId();
                    if (!StringUtil.isBlank(reportImage.getImageUrl())) {
                        abnormal2Path = reportImage.getImageUrl();
                        if (abnormal2Path.contains("http")) {
                            ImageLoader.getInstance().displayImage(abnormal2Path, showImg);
                        } else {
                            ImageLoader.getInstance().displayImage("file://" + abnormal2Path, showImg);
                        }
                    }
                } else if (picType == 10) {
                    abnormal3OldId = reportImage.getOldImageId();

                    if (!StringUtil.isBlank(reportImage.getImageUrl())) {
                        abnormal3Path = reportImage.getImageUrl();

                        if (abnormal3Path.contains("http")) {
                            ImageLoader.getInstance().displayImage(abnormal3Path, showImg);
                        } else {
                            ImageLoader.getInstance().displayImage("file://" + abnormal3Path, showImg);
                        }

                    }
                } else if (picType == 11) {
                    abnormal4OldId = reportImage.getOldImageId();

                    if (!StringUtil.isBlank(reportImage.getImageUrl())) {
                        abnormal4Path = reportImage.getImageUrl();

                        if (abnormal4Path.contains("http")) {
                            ImageLoader.getInstance().displayImage(abnormal4Path, showImg);
                        } else {
                            ImageLoader.getInstance().displayImage("file://" + abnormal4Path, showImg);
                        }

                    }
                } else if (picType == 12) {
                    if (!StringUtil.isBlank(reportImage.getImageUrl())) {
                        namePicPath = reportImage.getImageUrl();

                        if (namePicPath.contains("http")) {
                            ImageLoader.getInstance().displayImage(namePicPath, showImg);
                        } else {
                            ImageLoader.getInstance().displayImage("file://" + namePicPath, showImg);
                        }

                    }
                }
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

    }


    /**
     * String concatenation turns a null end time into the text "null" after the label, while a
     * null comment simply clears the box.
     */
    private void setBaseInfoData() {

        opinionContentEdt.setText(showBaseInfo.getCustomerComments());
        endTimeTxt.setText("结束时间：" + showBaseInfo.getEndTime());

    }


    /**
     * Clearing first matters because onCreateView can run again on the kept view; without it the
     * list would grow to twenty entries and the indexes would still point at the old boxes.
     */
    private void initView() {


        questionViews.clear();
        questionViews.add(questionCheckBox1);
        questionViews.add(questionCheckBox2);
        questionViews.add(questionCheckBox31);
        questionViews.add(questionCheckBox32);
        questionViews.add(questionCheckBox33);
        questionViews.add(questionCheckBox34);
        questionViews.add(questionCheckBox41);
        questionViews.add(questionCheckBox42);
        questionViews.add(questionCheckBox43);
        questionViews.add(questionCheckBox5);



        // The read-only setup runs here, before initData, so that data loading can still tick
        // boxes and replace placeholders.
        if (!isAble) {
            setViewDisable();
        }
    }


    /**
     * Unbinding nulls the widget fields, but view itself is kept and gets rebound on the next
     * onCreateView.
     */
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.unbind(this);

    }

    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * Turns ticked indices into one-based numbers. For example, if questionCheckBox1 and
     * questionCheckBox31 are ticked, indices 0 and 2 give the list [1, 3].
     */
    private void getQuestionList() {
        questionsList.clear();
        for (int i = 0; i < questionViews.size(); i++) {
            if (questionViews.get(i).isChecked()) {
                int checkedIndex = i;
                int question = checkedIndex + 1;
                questionsList.add(question);
            }
        }

    }


    /**
     * Not cleared anywhere in this class, so it grows by ten entries on each saveSelectedInfoCache
     * call, and the save loop goes over every entry.
     */
    private List<DetailCheck> detailCheckList = new ArrayList<>();


    /**
     * Saves the checkbox states first and the comment second; each part catches its own database
     * errors.
     */
    public void saveOtherInfoCache() {
        saveSelectedInfoCache();
        saveOpinionInfoCache();

    }


    /**
     * Always builds one row per box (ten rows), with state "1" if ticked and "2" if not, so
     * checkQuestionInfo finds all ten rows after a save. The id is the log id followed by "9" and
     * the box number. For example, log "100" with box 10 gives "100910", so repeated saves reuse
     * the same ids.
     */
    public void saveSelectedInfoCache() {

        // Called for its side effect of refreshing the public questionsList; the rows below read
        // the boxes directly.
        getQuestionList();


        for (int i = 0; i < questionViews.size(); i++) {
            DetailCheck check = new DetailCheck();
            check.setDetailCheckId(logId + "9" + (i + 1));
            check.setLogId(logId);
            check.setBigCategoryId("9");
            check.setSmallCategoryId(String.valueOf((i + 1)));
            if (questionViews.get(i).isChecked()) {
                check.setState("1");
            } else {
                check.setState("2");
            }
            detailCheckList.add(check);
        }
        // Each row is saved in its own try block, so one failing row does not stop the rows after
        // it.
        for (int i = 0; i < detailCheckList.size(); i++) {
            try {
                dbManager.saveOrUpdate(detailCheckList.get(i));
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Loads the existing header record, or creates one when none exists, so saveOrUpdate keeps
     * that record's other fields, such as the end time, and replaces only the comment.
     */
    public void saveOpinionInfoCache() {
        try {
            CheckReportBaseInfo info = dbManager.selector(CheckReportBaseInfo.class).where("LOG_ID", "=", logId).findFirst();
            if (info == null) {
                info = new CheckReportBaseInfo();
            }
            info.setLogId(logId);
            info.setCustomerComments(opinionContentEdt.getText().toString());
            dbManager.saveOrUpdate(info);

        } catch (DbException e) {
            e.printStackTrace();
        }


    }


    /**
     * Uses its argument and its own DbManager, not the fragment's fields, so it can run without a
     * created view. It returns true only when exactly ten big category 9 rows exist, and false on
     * a database error. For example, 9 rows give false.
     */
    public boolean checkQuestionInfo(String logId) {


        DbManager dbManager = x.getDb(BaseDao.getDaoConfig());
        List<DetailCheck> showDetailChecks = null;

        try {
            showDetailChecks = dbManager.selector(DetailCheck.class).where("LOG_ID", "=", logId).and("BIG_CATEGORY_ID", "=", "9").findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }

        if (showDetailChecks != null && showDetailChecks.size() == 10) {
            return true;
        }

        return false;
    }

    /**
     * Sends one path, chosen by the tapped view's id, to ShowImageActivity at position 0. An id
     * outside the cases sends an empty list.
     */
    class ShowCustomerSignatureOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Intent it = new Intent(getActivity(), ShowImageActivity.class);
            Bundle bun = new Bundle();
            bun.putInt("position", 0);
            ArrayList<String> picPaths = new ArrayList<>();
            switch (v.getId()) {
                case R.id.customer_signature_iv:
                    picPaths.add(namePicPath);
                    break;
                case R.id.nameplate:
                    picPaths.add(nameplatePath);
                    break;
                case R.id.worktime:
                    picPaths.add(worktimePath);
                    break;
                case R.id.exterior:
                    picPaths.add(exteriorPath);
                    break;
                case R.id.machineoil:
                    picPaths.add(machineoilPath);
                    break;
                case R.id.hydraulic:
                    picPaths.add(hydraulicPath);
                    break;
                case R.id.gearoil:
                    picPaths.add(gearoilPath);
                    break;
                case R.id.antifreeze:
                    picPaths.add(antifreezePath);
                    break;
                case R.id.abnormal1:
                    picPaths.add(abnormal1Path);
                    break;
                case R.id.abnormal2:
                    picPaths.add(abnormal2Path);
                    break;
                case R.id.abnormal3:
                    picPaths.add(abnormal3Path);
                    break;
                case R.id.abnormal4:
                    picPaths.add(abnormal4Path);
                    break;

                default:
                    break;
            }
            bun.putStringArrayList("picPaths", picPaths);
            it.putExtras(bun);
            startActivity(it);
        }
    }

}
