/*
 * Screen for uploading a check (service) report for one log id, split into three tabs: base info,
 * faults and parts, and other content. onCreate reads the ids from the Intent, deletes every local
 * row stored under that log id in six tables, sets up the title bar, then runs initData. initData
 * shows the tabs at once if rows for the log id are found locally. Otherwise it fetches the report
 * detail from the server. On success it saves the detail rows with saveData, then the base info,
 * faults and parts with saveBaseInfoData, and only then builds the tabs in initView. The log id is
 * the key shared by every database write and query here, and it is passed to each tab fragment.
 */
package zalnemex.net.kobelcouser.taskcheck.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.app.KobelcoApp;
import zalnemex.net.kobelcouser.base.db.BaseDao;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.config.Constants;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.adapter.FragmentTabAdapter;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.report.entity.CheckOther;
import zalnemex.net.kobelcouser.report.entity.CheckReportBaseInfo;
import zalnemex.net.kobelcouser.report.entity.DetailCheck;
import zalnemex.net.kobelcouser.report.entity.DetailCheckOther;
import zalnemex.net.kobelcouser.report.entity.Part;
import zalnemex.net.kobelcouser.report.entity.ReportImage;
import zalnemex.net.kobelcouser.report.model.CheckDetailResultModel;
import zalnemex.net.kobelcouser.report.model.ImageModel;
import zalnemex.net.kobelcouser.taskcheck.fragment.NewReportBaseInfoFragment;
import zalnemex.net.kobelcouser.taskcheck.fragment.NewReportFaultypartsFragment;
import zalnemex.net.kobelcouser.taskcheck.fragment.NewReportOtherFragment;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.MyAuditDialog;
import zalnemex.net.kobelcouser.views.TitleView;

/**
 * Function:上传检测报告
 */
public class NewUploadCheckReportActivity extends BaseActivity {

    /**
     * Opened in onCreate before any other method runs, and used by the delete, the queries and all
     * the saves.
     */
    private DbManager db;
    private List<Fragment> fragmentList;
    private NewReportBaseInfoFragment reportBaseInfoFragment;//基本信息
    private NewReportFaultypartsFragment reportFaultypartsFragment;//故障、更换零件
    private NewReportOtherFragment reportOtherFragment;//其他内容
    View statusView;
    TitleView titleView;
    FrameLayout content;
    RadioButton baseInfo;
    RadioButton faultCheck;
    RadioButton other;
    RadioGroup mainTabsRg;
    FragmentTabAdapter fragmentAdapter;
    private LoginInfo loginInfo;
    /**
     * The "" default is overwritten whenever an Intent is present. getStringExtra returns null for
     * a missing extra, so logId can end up null.
     */
    private String logId = "";
    private String svcoId = "";
    private String isMain = "1";
    private String vclId;
    private String svccNo;
    private String flag = "";
    /**
     * Passed unchanged to all three tab fragments through the shared Bundle.
     */
    private boolean isDisable = false;
    private MyAuditDialog dialog;
    private CheckDetailResultModel checkDetailResultModel;
    private CheckReportBaseInfo checkReportBaseInfo;
    private List<DetailCheck> checkDetailModelList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_report_new);
        ButterKnife.bind(this);
        // Must come before deleteCheckData and initData, which both use db.
        db = x.getDb(BaseDao.getDaoConfig());

        Intent intent = getIntent();
        if (intent != null) {
            logId = intent.getStringExtra("log_id");
            svcoId = intent.getStringExtra("svco_id");
            isMain = intent.getStringExtra("is_main");
            vclId = intent.getStringExtra("vcl_id");
            svccNo = intent.getStringExtra("svcc_no");
            flag = intent.getStringExtra("flag");
            isDisable = getIntent().getBooleanExtra("isDisable", false);
        }
        // Runs before initData, so its local query sees only rows that survived this delete.
        // Normally none survive, and the network branch is taken.
        deleteCheckData();//清除本地数据

        initTitleView();
        initData();
    }

    /**
     * Removes the log id's rows from six entity tables. All six deletes share one try, so a
     * DbException skips the remaining deletes and is only printed.
     */
    private void deleteCheckData() {
        try {
            db.delete(CheckReportBaseInfo.class, WhereBuilder.b("LOG_ID", "=", logId));
            db.delete(DetailCheck.class, WhereBuilder.b("LOG_ID", "=", logId));
            db.delete(DetailCheckOther.class, WhereBuilder.b("LOG_ID", "=", logId));
            db.delete(CheckOther.class, WhereBuilder.b("LOG_ID", "=", logId));
            db.delete(Part.class, WhereBuilder.b("LOG_ID", "=", logId));
            db.delete(ReportImage.class, WhereBuilder.b("LOG_ID", "=", logId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    private void initTitleView() {
        // The back arrow on the left only finishes the activity; nothing is saved here.
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText(getResources().getString(R.string.service_report));
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        // Looks the view up again into a local that shadows the bound field; both refer to the
        // same id.
        View statusView = findViewById(R.id.statusView);
        // On API 19 and above the status bar is made translucent and tinted. The placeholder view
        // is then sized to the status bar height, so the title bar sits below it.
        if (Build.VERSION.SDK_INT >= 19) {
            new StatusBarUtil().setTranslucentStatus(true, this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            // set status bar height
            LinearLayout.LayoutParams params_lin = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            // The cast above requires statusView's parent to be a LinearLayout, otherwise it
            // throws ClassCastException.
            params_lin.height = statusBarHeight;
            statusView.setLayoutParams(params_lin);
            statusView.setMinimumHeight(statusBarHeight);

            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            // Below API 19 the status bar is not translucent, so the placeholder is removed from
            // layout.
            statusView.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // One Bundle instance is given to all three fragments, so each receives the same log id,
        // svco id, vcl id, flag and isDisable.
        Bundle bundle = new Bundle();
        bundle.putString("log_id", logId);
        bundle.putString("svco_id", svcoId);
        bundle.putString("vcl_id", vclId);
        bundle.putBoolean("isDisable", isDisable);
        bundle.putString("flag", flag);
        // Fragments are added in tab order: base info, faults and parts, other. This list and
        // mainTabsRg are handed together to FragmentTabAdapter, which swaps them into
        // R.id.content.
        fragmentList = new ArrayList<>();
        reportBaseInfoFragment = new NewReportBaseInfoFragment();
        reportBaseInfoFragment.setArguments(bundle);
        fragmentList.add(reportBaseInfoFragment);

        reportFaultypartsFragment = new NewReportFaultypartsFragment();
        reportFaultypartsFragment.setArguments(bundle);
        fragmentList.add(reportFaultypartsFragment);

        reportOtherFragment = new NewReportOtherFragment();
        reportOtherFragment.setArguments(bundle);
        fragmentList.add(reportOtherFragment);

        //实例化适配器，"content"为你要替换的fragment的id,"main_tabs_rg"为你的RadioGroup的id
        fragmentAdapter = new FragmentTabAdapter(getFragmentManager(), fragmentList, R.id.content, mainTabsRg, 0);
    }

    /**
     * 1、查询数据库，数据不为空，直接查询数据，展示；
     * 2、如果数据为空，则网络获取数据。
     */
    private void initData() {
        // Both queries share one try. If the first throws, checkDetailModelList stays null and
        // checkReportBaseInfo is never read.
        try {
            checkDetailModelList = db.selector(DetailCheck.class).where("LOG_ID", "=", logId).findAll();
            checkReportBaseInfo = db.selector(CheckReportBaseInfo.class).where("LOG_ID", "=", logId).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }


        // The local path needs a non-null list plus either at least one detail row or a base info
        // row. Example: an empty list with base info found still calls initView. A null list
        // always goes to the network, even if base info exists.
        if (checkDetailModelList != null && (checkDetailModelList.size() != 0 || checkReportBaseInfo != null)) {
            initView();
        } else {
            // The progress indicator stays up until the callback hides it on either outcome.
            ProgressUtil.show(this);
            ServiceManager.getInstance().getReportService().getCheckReportDetail(logId, new ServiceBackObjectListener() {
                @Override
                public void onServiceBackObject(ServiceResult result, Object obj) {
                    // The order matters: both saves finish before initView, so the rows for logId
                    // are in the database by the time the tab fragments are created.
                    if (result.isSuccess()) {
                        checkDetailResultModel = (CheckDetailResultModel) obj;
                        saveData();
                        saveBaseInfoData();
                        initView();
                        ProgressUtil.hide();
                    } else {
                        // On failure the tabs are never built; only the server's description is
                        // shown.
                        ProgressUtil.hide();
                        ToastUtil.makeText(result.getDesc());
                    }
                }
            });
        }
    }


    private void saveBaseInfoData() {
        // Builds a fresh base info row keyed by logId from the server data and writes it with
        // saveOrUpdate.
        CheckReportBaseInfo checkReportBaseInfo = new CheckReportBaseInfo();
        CheckDetailResultModel.DataBean data = checkDetailResultModel.getData();
        checkReportBaseInfo.setLogId(logId);
        checkReportBaseInfo.setServiceResult(data.getIscomplete());
        checkReportBaseInfo.setReason(data.getNoreason());
        checkReportBaseInfo.setCustomerName(data.getClntname());
        checkReportBaseInfo.setLinePhone(data.getClntmobile());
        checkReportBaseInfo.setTractorDriver(data.getLkmman());
        checkReportBaseInfo.setTractorDriverPhone(data.getLkmmobile());
        checkReportBaseInfo.setSeller(data.getSale());
        checkReportBaseInfo.setModel(data.getVcl_type());
        checkReportBaseInfo.setDelivery(data.getVcl_saledate());
        checkReportBaseInfo.setModelNo(data.getVcl_no());
        checkReportBaseInfo.setHours(data.getVcl_worktime());
        checkReportBaseInfo.setIsabnormal(data.getIsabnormal());
        checkReportBaseInfo.setAbnormaldes(data.getAbnormaldes());
        checkReportBaseInfo.setCheckDate(data.getChecktime());
        checkReportBaseInfo.setEngineNumber(data.getVcl_egnno());
        checkReportBaseInfo.setDetailAddress(data.getVcl_des());
        checkReportBaseInfo.setAddress_lo(data.getVcl_lo());
        checkReportBaseInfo.setAddress_la(data.getVcl_la());
        checkReportBaseInfo.setTrackWidth(data.getTrackwidth());
        checkReportBaseInfo.setEngineeringCategory(data.getProjecttype());

        // Each work type is followed by "@", so [1, 3] becomes "1@3@" and an empty list gives "".
        // getWorktype must not return null, or size() throws.
        List<Integer> worktype = data.getWorktype();
        String wayWork = "";
        for (int i = 0; i < worktype.size(); i++) {
            wayWork += worktype.get(i) + "@";
        }
        checkReportBaseInfo.setWorkWay(wayWork);
        checkReportBaseInfo.setWorkTypeOther(data.getWorktype_other());
        checkReportBaseInfo.setSpecialSafeguard(data.getIsspecial());
        checkReportBaseInfo.setIsReportToKobelco(data.getIsreport());
        List<Integer> vclchange = data.getVclchange();
        // Same "@" join as the work types, so [2] becomes "2@". An empty list is stored as "0"
        // rather than "".
        if (vclchange.size() > 0) {
            String abc = "";
            for (int i = 0; i < vclchange.size(); i++) {
                abc += vclchange.get(i) + "@";
            }
            checkReportBaseInfo.setMechanicalChanges(abc);
        } else {
            checkReportBaseInfo.setMechanicalChanges("0");
        }
        checkReportBaseInfo.setEndTime(data.getEndtime());
        checkReportBaseInfo.setPartFee(data.getPartsfee());
        checkReportBaseInfo.setMileage(data.getRunkm());
        checkReportBaseInfo.setCustomerComments(data.getClntopinion());
        // A failed write is only printed; the faults and parts below are still saved.
        try {
            db.saveOrUpdate(checkReportBaseInfo);
        } catch (DbException e) {
            e.printStackTrace();
        }

        // A null fault list from the server is treated as empty, so no CheckOther rows are
        // written.
        List<CheckDetailResultModel.DataBean.FaultBean> faultBean = new ArrayList<>();
        if (data.getFaultBean() != null) {
            faultBean.addAll(data.getFaultBean());
        }
        List<CheckOther> checkOtherList = new ArrayList<>();
        for (int i = 0; i < faultBean.size(); i++) {
            CheckDetailResultModel.DataBean.FaultBean fb = faultBean.get(i);
            CheckOther checkOther = new CheckOther();
            // The flag id is logId followed by the fault id. For example, log "88" with fault "5"
            // gives "885", so re-saving the same fault for the same log updates one row.
            checkOther.setFlagId(logId + fb.getFltid());
            checkOther.setLogId(logId);
            checkOther.setCategoryId(fb.getFltid());
            checkOther.setContent(fb.getDealdes());
            checkOther.setWorkTime(fb.getFltworkhour());
            checkOther.setFaultDes(fb.getFltname());
            checkOther.setResultID(fb.getDealresult());
            checkOther.setFaultCode(fb.getFltcode());
            checkOther.setOccurrenceTimes(fb.getFlttimes());
            checkOtherList.add(checkOther);
        }
        // Each fault is saved in its own try, so one DbException skips only that row.
        for (int i = 0; i < checkOtherList.size(); i++) {
            try {
                db.saveOrUpdate(checkOtherList.get(i));
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        if (data.getPart() != null && data.getPart().size() > 0) {
            for (int i = 0; i < data.getPart().size(); i++) {
                Part part = new Part();
                // The key is logId plus the list position, e.g. "880", "881". Rows are matched by
                // index in the server list, not by part id.
                part.setPartOnly(logId + i);
                part.setPart_id(data.getPart().get(i).getPartid());
                part.setPartDesignation(data.getPart().get(i).getPartcode());
                part.setPartName(data.getPart().get(i).getPartname());
                part.setPartUse(data.getPart().get(i).getStandardcount());
                part.setPartCount(data.getPart().get(i).getPartcount());
                part.setUsePartNumber(data.getPart().get(i).getPartcode_actual());
                part.setPartPrice(data.getPart().get(i).getPrice());
                part.setLogId(logId);
                try {
                    db.saveOrUpdate(part);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void saveData() {
        // Turns each server check item into local rows. Its images become ReportImage rows, and
        // the item becomes a DetailCheck or DetailCheckOther depending on its group and item id.
        // Nothing is saved as DetailCheck or DetailCheckOther until the loop ends.
        List<CheckDetailResultModel.DataBean.DetailcheckBean> detailcheck = checkDetailResultModel.getData().getDetailcheck();
        List<DetailCheckOther> detailCheckOtherList = new ArrayList<>();
        List<DetailCheck> detailCheckList = new ArrayList<>();
        // getDetailcheck must not return null, or size() throws here.
        for (int i = 0; i < detailcheck.size(); i++) {
            DetailCheck detailCheck = new DetailCheck();
            // Broken-hammer item ids are 1-based indexes into KobelcoApp.broken: item "3" reads
            // broken[2]. A non-numeric id throws NumberFormatException, and "0" gives index -1.
            if (!TextUtils.isEmpty(detailcheck.get(i).getGroupid()) && detailcheck.get(i).getGroupid().equals(Constants.BROKEN_HAMMER)) {
                int setID = Integer.valueOf(detailcheck.get(i).getItemid()) - 1;
                detailCheck.setSmallCategoryName(KobelcoApp.broken[setID]);//破碎锤小类名称
            }
            detailCheck.setLogId(logId);
            detailCheck.setDes(detailcheck.get(i).getContent());
            // The id is logId, group id and item id joined as text. For example, "88", "2" and "7"
            // give "8827", and a repeat of the same item updates the same row.
            detailCheck.setDetailCheckId(logId + detailcheck.get(i).getGroupid() + detailcheck.get(i).getItemid());
            List<ImageModel> images = detailcheck.get(i).getImages();
            // Images are saved immediately, one saveOrUpdate each. This happens even for items
            // that end up in no list below.
            if (images != null && images.size() > 0) {
                detailCheck.setImageCount(String.valueOf(images.size()));
                for (int j = 0; j < images.size(); j++) {

                    ReportImage ri = new ReportImage();
                    File file = new File(images.get(j).getImg_url());
                    ri.setImageUrl(images.get(j).getImg_url());
                    ri.setLogId(logId);
                    // The image row's id is the last path segment of the image URL, so
                    // ".../a/b/c.jpg" is keyed as "c.jpg".
                    ri.setReportImageId(file.getName());
                    ri.setBigCategoryId(detailcheck.get(i).getGroupid());
                    ri.setSmallCategoryId(detailcheck.get(i).getItemid());
                    ri.setOldImageId(images.get(j).getImg_id());
                    try {
                        db.saveOrUpdate(ri);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                detailCheck.setImageCount("0");
            }
            detailCheck.setBigCategoryId(detailcheck.get(i).getGroupid());
            detailCheck.setSmallCategoryId(detailcheck.get(i).getItemid());
            detailCheck.setState(detailcheck.get(i).getSelect());


            // From here getGroupid() is called without a null check, so a null group id throws
            // NullPointerException. The isEmpty test above only guards the broken-hammer lookup.
            if (detailcheck.get(i).getGroupid().equals(Constants.DRIVER_HOUSE) && detailcheck.get(i).getItemid() != null && !detailcheck.get(i).getItemid().equals("")) {
                // Driver-house items with id 13 or more go to the DetailCheckOther table with an
                // image count of "0". Example: item "14" becomes a DetailCheckOther and its
                // DetailCheck is not added. Items 1 to 12 get a name from driverHouseMap.
                if (Integer.parseInt(detailcheck.get(i).getItemid()) >= 13) {
                    DetailCheckOther detailCheckOther = new DetailCheckOther();
                    detailCheckOther.setLogId(logId);
                    detailCheckOther.setDes(detailcheck.get(i).getContent());
                    detailCheckOther.setDetailCheckId(logId + detailcheck.get(i).getGroupid() + detailcheck.get(i).getItemid());
                    detailCheckOther.setImageCount("0");
                    detailCheckOther.setState(detailcheck.get(i).getSelect());
                    detailCheckOther.setBigCategoryId(detailcheck.get(i).getGroupid());
                    detailCheckOther.setSmallCategoryId(detailcheck.get(i).getItemid());
                    detailCheckOtherList.add(detailCheckOther);
                } else {
                    // A map miss gives a null name; the row is still added.
                    detailCheck.setSmallCategoryName(KobelcoApp.driverHouseMap.get(Integer.parseInt(detailcheck.get(i).getItemid())));
                    detailCheckList.add(detailCheck);
                }
            }

            // These group tests are separate ifs, and a DetailCheck is saved only if its group
            // matches one of them. An item in any other group leaves only its images saved.
            if (detailcheck.get(i).getGroupid().equals(Constants.IMGOTHER)) {
                detailCheckList.add(detailCheck);
            }
            if (detailcheck.get(i).getGroupid().equals(Constants.ATT)) {
                detailCheck.setSmallCategoryName(KobelcoApp.attMap.get(Integer.parseInt(detailcheck.get(i).getItemid())));
                detailCheckList.add(detailCheck);
            }
            if (detailcheck.get(i).getGroupid().equals(Constants.LOWER_FRAME)) {
                detailCheck.setSmallCategoryName(KobelcoApp.lowerFrameMap.get(Integer.parseInt(detailcheck.get(i).getItemid())));
                detailCheckList.add(detailCheck);
            }
            if (detailcheck.get(i).getGroupid().equals(Constants.AROUND_THE_DOOR)) {
                detailCheck.setSmallCategoryName(KobelcoApp.aroundDoorMap.get(Integer.parseInt(detailcheck.get(i).getItemid())));
                detailCheckList.add(detailCheck);
            }
            if (detailcheck.get(i).getGroupid().equals(Constants.ENGINE) && detailcheck.get(i).getItemid() != null && !detailcheck.get(i).getItemid().equals("")) {
                // Same split as the driver house, with a threshold of 6: engine item "6" or higher
                // becomes a DetailCheckOther, and items below 6 are named from engineMap.
                if (Integer.parseInt(detailcheck.get(i).getItemid()) >= 6) {
                    DetailCheckOther detailCheckOther = new DetailCheckOther();
                    detailCheckOther.setLogId(logId);
                    detailCheckOther.setDes(detailcheck.get(i).getContent());
                    detailCheckOther.setDetailCheckId(logId + detailcheck.get(i).getGroupid() + detailcheck.get(i).getItemid());
                    detailCheckOther.setImageCount("0");
                    detailCheckOther.setState(detailcheck.get(i).getSelect());
                    detailCheckOther.setBigCategoryId(detailcheck.get(i).getGroupid());
                    detailCheckOther.setSmallCategoryId(detailcheck.get(i).getItemid());
                    detailCheckOtherList.add(detailCheckOther);
                } else {
                    detailCheck.setSmallCategoryName(KobelcoApp.engineMap.get(Integer.parseInt(detailcheck.get(i).getItemid())));
                    detailCheckList.add(detailCheck);
                }
            }

            if (detailcheck.get(i).getGroupid().equals(Constants.ENGINE_AROUND)) {
                detailCheck.setSmallCategoryName(KobelcoApp.engineAroundMap.get(Integer.parseInt(detailcheck.get(i).getItemid())));
                detailCheckList.add(detailCheck);
            }
            if (detailcheck.get(i).getGroupid().equals(Constants.DIESEL_TANK_HYDRAULIC)) {
                detailCheck.setSmallCategoryName(KobelcoApp.diselMap.get(Integer.parseInt(detailcheck.get(i).getItemid())));
                detailCheckList.add(detailCheck);
            }
            if (detailcheck.get(i).getGroupid().equals(Constants.CAR_RACK)) {
                detailCheck.setSmallCategoryName(KobelcoApp.carRackMap.get(Integer.parseInt(detailcheck.get(i).getItemid())));
                detailCheckList.add(detailCheck);
            }
            if (detailcheck.get(i).getGroupid().equals(Constants.BROKEN_HAMMER)) {
                detailCheckList.add(detailCheck);
            }
            // The question group rebuilds id, log, group, item and state. Because the group equals
            // Constants.QUESTION, the id is the same logId + group + item text as above.
            if (detailcheck.get(i).getGroupid().equals(Constants.QUESTION)) {
                detailCheck.setDetailCheckId(logId + Constants.QUESTION + detailcheck.get(i).getItemid());
                detailCheck.setLogId(logId);
                detailCheck.setBigCategoryId(Constants.QUESTION);
                detailCheck.setSmallCategoryId(detailcheck.get(i).getItemid());
                detailCheck.setState(detailcheck.get(i).getSelect());
                detailCheckList.add(detailCheck);
            }
        }
        // Extra-item rows are written before the detail rows. Each write has its own try, so a
        // failing row is printed and skipped.
        for (DetailCheckOther detailCheckOther : detailCheckOtherList) {
            try {
                db.saveOrUpdate(detailCheckOther);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        // Detail rows are written last. A failure on one row leaves the others saved.
        for (DetailCheck detailCheck : detailCheckList) {
            try {
                db.saveOrUpdate(detailCheck);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds nothing to the base pause handling. The local rows for logId stay in the database until
     * a later onCreate for the same log id deletes them.
     */
    @Override
    public void onPause() {
        super.onPause();
    }
}
