/*
 * Shows the check report for one work-log id as four tabbed fragments backed by a local xUtils
 * database. onCreate reads the ids from the launching intent and deletes all locally stored report
 * rows for that log id. It then sets up the title and status bar and loads the data. Loading
 * normally goes to the report service. On success the response is split into base-info, fault,
 * part, detail-check and image rows, which are written to the database, and only then are the
 * fragments created, each given the same bundle of ids.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.MyAuditDialog;
import zalnemex.net.kobelcouser.views.TitleView;

/**
 * The fields content, detailCheck, mainTabsRg and titleView are package-visible so that the view
 * binder can assign them.
 */
public class UploadCheckReportActivity extends BaseActivity {
    FrameLayout content;
    RadioButton detailCheck;
    RadioGroup mainTabsRg;
    FragmentTabAdapter fragmentAdapter;
    private ReportBaseInfoFragment reportBaseInfoFragment;
    private ReportFaultypartsFragment reportFaultypartsFragment;
    private ReportDetailCheckFragment reportDetailCheckFragment;
    private ReportOtherFragment reportOtherFragment;
    private List<Fragment> fragmentList;
    /**
     * Key for every local row this activity deletes or writes, and prefix of the row ids built in
     * saveData and saveBaseInfoData. The empty initial value is replaced by the intent extra,
     * which is null when that extra is absent.
     */
    private String logId = "";
    private String svcoId = "";
    private String isMain = "1";
    private String vclId;

    private String flag = "";
    /**
     * Assigned only by the successful service callback in initData; saveData and saveBaseInfoData
     * read it, so they must run after that assignment.
     */
    private CheckDetailResultModel checkDetailResultModel;
    private CheckReportBaseInfo checkReportBaseInfo;
    private List<DetailCheck> checkDetailModelList;
    private DbManager db;
    private MyAuditDialog dialog;
    private LoginInfo loginInfo;
    TitleView titleView;
    private String svccNo;
    private boolean isDisable = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_report);
        // The database handle has to exist before deleteCheckData and initData run, since both use
        // it.
        db = x.getDb(BaseDao.getDaoConfig());
        Intent intent = getIntent();
        if (intent != null) {
            logId = intent.getStringExtra("log_id");
            svcoId = intent.getStringExtra("svco_id");
            isMain = intent.getStringExtra("is_main");
            vclId = intent.getStringExtra("vcl_id");
            svccNo = intent.getStringExtra("svcc_no");
            flag = intent.getStringExtra("flag");
            // Defaults to false when the extra is missing; it is forwarded to every fragment
            // through the bundle in initView.
            isDisable = getIntent().getBooleanExtra("isDisable", false);
        }
        // Runs before initData, so the local query there normally finds no rows for this log id
        // and the report is fetched again from the service.
        deleteCheckData();      //清空本地数据
        initTitleView();
        initData();
    }

    /**
     * Removes the rows whose LOG_ID equals logId from six report tables, in the order shown. One
     * DbException stops the remaining deletes: tables already cleared stay cleared and the later
     * ones keep their rows.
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

    /**
     * 初始化标题栏
     */
    private void initTitleView() {
        // titleView is set by the view binder and must already be bound here, or this first call
        // throws a NullPointerException.
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText(getResources().getString(R.string.service_report));
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the left title icon only finishes the activity.
                finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        View statusView = findViewById(R.id.statusView);
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true, this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusHeight = tintManager.getConfig().getStatusBarHeight();
            // The cast requires the parent of statusView to be a LinearLayout; any other parent
            // type throws ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            lp.height = statusHeight;
            statusView.setLayoutParams(lp);
            statusView.setMinimumHeight(statusHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }


    /**
     * fragment加载
     */
    private void initView() {
        // A single Bundle instance becomes the arguments of all four fragments, so each sees the
        // same log, service-order and vehicle ids, flag and isDisable value.
        Bundle bundle = new Bundle();
        bundle.putString("log_id", logId);
        bundle.putString("svco_id", svcoId);
        bundle.putString("vcl_id", vclId);
        bundle.putString("flag", flag);
        bundle.putBoolean("isDisable", isDisable);
        // The order in which fragments are added is their order in the list given to
        // FragmentTabAdapter, together with the content container id and the tab radio group.
        fragmentList = new ArrayList<>();
        reportBaseInfoFragment = new ReportBaseInfoFragment();
        reportBaseInfoFragment.setArguments(bundle);
        fragmentList.add(reportBaseInfoFragment);
        reportFaultypartsFragment = new ReportFaultypartsFragment();
        reportFaultypartsFragment.setArguments(bundle);
        fragmentList.add(reportFaultypartsFragment);
        reportDetailCheckFragment = new ReportDetailCheckFragment();
        reportDetailCheckFragment.setArguments(bundle);
        fragmentList.add(reportDetailCheckFragment);
        reportOtherFragment = new ReportOtherFragment();
        reportOtherFragment.setArguments(bundle);
        fragmentList.add(reportOtherFragment);
        fragmentAdapter = new FragmentTabAdapter(getFragmentManager(), fragmentList, R.id.content, mainTabsRg, 0);

    }

    /**
     * 加载数据
     */
    private void initData() {
        try {
            // If a query throws, the trace is printed and any field not yet assigned keeps its
            // earlier value, null on first run, which leads to the service path below.
            checkDetailModelList = db.selector(DetailCheck.class).where("LOG_ID", "=", logId).findAll();
            checkReportBaseInfo = db.selector(CheckReportBaseInfo.class).where("LOG_ID", "=", logId).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // && binds tighter than ||, so the service is called when the list is null, or when it is
        // empty and no base-info row exists. For example, an empty list with a stored base-info
        // row goes straight to initView.
        if (checkDetailModelList == null || checkDetailModelList.size() == 0 && checkReportBaseInfo == null) {
            ProgressUtil.show(this);
            // On success the callback writes the response to the database before initView creates
            // the fragments, so the rows exist when the fragments are built. On failure the
            // progress indicator is hidden, the service description is shown, and no fragments are
            // created.
            ServiceManager.getInstance().getReportService().getCheckReportDetail(logId, new ServiceBackObjectListener() {
                @Override
                public void onServiceBackObject(ServiceResult serviceResult, Object result) {
                    if (serviceResult.isSuccess()) {
                        checkDetailResultModel = (CheckDetailResultModel) result;
                        saveData();
                        saveBaseInfoData();
                        initView();
                        ProgressUtil.hide();
                    } else {
                        ProgressUtil.hide();
                        ToastUtil.makeText(serviceResult.getDesc());
                    }
                }
            });
        } else {
            initView();
        }
    }

    /**
     * Copies the base fields of the response one to one onto a new CheckReportBaseInfo keyed by
     * the log id, then stores faults and parts as separate rows.
     */
    private void saveBaseInfoData() {
        CheckReportBaseInfo baseInfoModel = new CheckReportBaseInfo();
        CheckDetailResultModel.DataBean dataBean = checkDetailResultModel.getData();
        baseInfoModel.setLogId(logId);
        baseInfoModel.setServiceResult(dataBean.getIscomplete());
        baseInfoModel.setReason(dataBean.getNoreason());
        baseInfoModel.setCustomerName(dataBean.getClntname());
        baseInfoModel.setLinePhone(dataBean.getClntmobile());
        baseInfoModel.setTractorDriver(dataBean.getLkmman());
        baseInfoModel.setTractorDriverPhone(dataBean.getLkmmobile());
        baseInfoModel.setSeller(dataBean.getSale());
        baseInfoModel.setModel(dataBean.getVcl_type());
        baseInfoModel.setDelivery(dataBean.getVcl_saledate());
        baseInfoModel.setModelNo(dataBean.getVcl_no());
        baseInfoModel.setHours(dataBean.getVcl_worktime());
        baseInfoModel.setCheckDate(dataBean.getChecktime());
        baseInfoModel.setEngineNumber(dataBean.getVcl_egnno());
        baseInfoModel.setDetailAddress(dataBean.getVcl_des());
        baseInfoModel.setAddress_lo(dataBean.getVcl_lo());
        baseInfoModel.setAddress_la(dataBean.getVcl_la());
        baseInfoModel.setTrackWidth(dataBean.getTrackwidth());
        baseInfoModel.setEngineeringCategory(dataBean.getProjecttype());
        // Work types are joined with an @ after each value, e.g. [1, 3] becomes "1@3@", and an
        // empty list gives an empty string. The list must be non-null, since size() is called on
        // it.
        List<Integer> workTypeList = dataBean.getWorktype();
        String workType = "";
        for (int m = 0; m < workTypeList.size(); m++) {
            workType = workType + workTypeList.get(m) + "@";
        }
        baseInfoModel.setWorkWay(workType);
        baseInfoModel.setWorkTypeOther(dataBean.getWorktype_other());
        baseInfoModel.setSpecialSafeguard(dataBean.getIsspecial());
        baseInfoModel.setIsReportToKobelco(dataBean.getIsreport());
        // Vehicle changes use the same @ format, e.g. [2] gives "2@", but an empty list is stored
        // as "0" rather than an empty string.
        List<Integer> vclchangeList = dataBean.getVclchange();
        if (vclchangeList.size() > 0) {     //如果有改变
            String vclchange = "";
            for (int m = 0; m < vclchangeList.size(); m++) {
                vclchange = vclchange + vclchangeList.get(m) + "@";
            }
            baseInfoModel.setMechanicalChanges(vclchange);
        } else {
            baseInfoModel.setMechanicalChanges("0");
        }
        baseInfoModel.setEndTime(dataBean.getEndtime());
        baseInfoModel.setPartFee(dataBean.getPartsfee());
        baseInfoModel.setMileage(dataBean.getRunkm());
        baseInfoModel.setCustomerComments(dataBean.getClntopinion());
        //保存基本信息
        try {
            // A failure here is only printed; the fault and part rows below are still saved.
            db.saveOrUpdate(baseInfoModel);
        } catch (DbException e) {
            e.printStackTrace();
        }
        //保存故障数据
        List<CheckDetailResultModel.DataBean.FaultBean> faultModelList = new ArrayList<>();
        // A null fault list is treated as empty, so no fault rows are written.
        if (dataBean.getFaultBean() != null) {
            faultModelList.addAll(dataBean.getFaultBean());
        }
        List<CheckOther> faultModels = new ArrayList<>();
        int size = faultModelList.size();
        for (int m = 0; m < size; m++) {
            CheckDetailResultModel.DataBean.FaultBean faultBean = faultModelList.get(m);
            CheckOther faultModel = new CheckOther();
            // The fault row id is the log id with the fault id appended as text, e.g. log "L7" and
            // fault id 12 give "L712".
            faultModel.setFlagId(logId + faultBean.getFltid());
            faultModel.setLogId(logId);
            faultModel.setCategoryId(faultBean.getFltid());
            faultModel.setContent(faultBean.getDealdes());
            faultModel.setWorkTime(faultBean.getFltworkhour());
            faultModel.setFaultDes(faultBean.getFltname());
            faultModel.setResultID(faultBean.getDealresult());
            faultModel.setFaultCode(faultBean.getFltcode());
            faultModel.setOccurrenceTimes(faultBean.getFlttimes());
            faultModels.add(faultModel);
        }
        // Each fault row is saved on its own, so one failed save does not stop the others.
        for (int m = 0; m < faultModels.size(); m++) {
            try {
                db.saveOrUpdate(faultModels.get(m));
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        //保存配件表
        List<CheckDetailResultModel.DataBean.PartBean> partModelList = dataBean.getPart();
        // A null part list writes no part rows.
        if (partModelList != null) {
            int partSize = partModelList.size();
            if (partModelList.size() > 0) {
                for (int n = 0; n < partSize; n++) {
                    Part partModel = new Part();
                    // Part row ids join the log id and the part's position in the response, e.g.
                    // the third part of log "L7" gets "L72", so the ids depend on response order.
                    partModel.setPartOnly(logId + n);
                    partModel.setPart_id(partModelList.get(n).getPartid());
                    partModel.setPartDesignation(partModelList.get(n).getPartcode());
                    partModel.setPartName(partModelList.get(n).getPartname());
                    partModel.setPartUse(partModelList.get(n).getStandardcount());
                    partModel.setPartCount(partModelList.get(n).getPartcount());
                    partModel.setUsePartNumber(partModelList.get(n).getPartcode_actual());
                    partModel.setPartPrice(partModelList.get(n).getPrice());
                    partModel.setLogId(logId);
                    try {
                        db.saveOrUpdate(partModel);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Turns each detail-check item into a DetailCheck row, or into a DetailCheckOther row for the
     * higher-numbered driver-house and engine items. The images of every item are saved straight
     * away as ReportImage rows.
     */
    private void saveData() {
        List<CheckDetailResultModel.DataBean.DetailcheckBean> detailCheckBeanList = checkDetailResultModel.getData().getDetailcheck();
        int length = detailCheckBeanList.size();
        List<DetailCheck> detailCheckModelList = new ArrayList<>();
        List<DetailCheckOther> detailCheckOtherModelList = new ArrayList<>();
        for (int n = 0; n < length; n++) {
            DetailCheck detailCheckModel = new DetailCheck();
            detailCheckModel.setLogId(logId);
            detailCheckModel.setDes(detailCheckBeanList.get(n).getContent());
            // The row id joins log id, group id and item id as text, e.g. "L7", "G" and "3" give
            // "L7G3".
            detailCheckModel.setDetailCheckId(logId + detailCheckBeanList.get(n).getGroupid() + detailCheckBeanList.get(n).getItemid());
            List<ImageModel> imageModelList = detailCheckBeanList.get(n).getImages();
            // The image count is the number of returned images as a string, and "0" when the list
            // is null or empty.
            if (imageModelList != null && imageModelList.size() > 0) {
                detailCheckModel.setImageCount(String.valueOf(imageModelList.size()));
                for (int m = 0; m < imageModelList.size(); m++) {
                    ReportImage reportImage = new ReportImage();
                    File file = new File(imageModelList.get(m).getImg_url());
                    reportImage.setImageUrl(imageModelList.get(m).getImg_url());
                    reportImage.setLogId(logId);
                    // The stored image id is the last path segment of img_url as returned by
                    // File.getName, e.g. "a/b/c.jpg" gives "c.jpg". Images are saved here even if
                    // the item itself is not stored later.
                    reportImage.setReportImageId(file.getName());
                    reportImage.setBigCategoryId(detailCheckBeanList.get(n).getGroupid());
                    reportImage.setSmallCategoryId(detailCheckBeanList.get(n).getItemid());
                    reportImage.setOldImageId(imageModelList.get(m).getImg_id());
                    try {
                        db.saveOrUpdate(reportImage);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                detailCheckModel.setImageCount("0");
            }
            detailCheckModel.setBigCategoryId(detailCheckBeanList.get(n).getGroupid());
            detailCheckModel.setSmallCategoryId(detailCheckBeanList.get(n).getItemid());
            detailCheckModel.setState(detailCheckBeanList.get(n).getSelect());


            // Driver-house items need a non-empty numeric item id. Ids 13 and above become
            // DetailCheckOther rows with image count "0" and no category name. Lower ids become
            // DetailCheck rows named from driverHouseMap, e.g. item 5 takes driverHouseMap.get(5).
            if (detailCheckBeanList.get(n).getGroupid().equals(Constants.DRIVER_HOUSE) && detailCheckBeanList.get(n).getItemid() != null && !detailCheckBeanList.get(n).getItemid().equals("")) {
                int item = Integer.parseInt(detailCheckBeanList.get(n).getItemid());
                if (item >= 13) {
                    DetailCheckOther detailCheckOther = new DetailCheckOther();
                    detailCheckOther.setLogId(logId);
                    detailCheckOther.setDes(detailCheckBeanList.get(n).getContent());
                    detailCheckOther.setDetailCheckId(logId + detailCheckBeanList.get(n).getGroupid() + detailCheckBeanList.get(n).getItemid());
                    detailCheckOther.setImageCount("0");
                    detailCheckOther.setState(detailCheckBeanList.get(n).getSelect());
                    detailCheckOther.setBigCategoryId(detailCheckBeanList.get(n).getGroupid());
                    detailCheckOther.setSmallCategoryId(detailCheckBeanList.get(n).getItemid());
                    detailCheckOtherModelList.add(detailCheckOther);
                } else {
                    detailCheckModel.setSmallCategoryName(KobelcoApp.driverHouseMap.get(Integer.parseInt(detailCheckBeanList.get(n).getItemid())));
                    detailCheckModelList.add(detailCheckModel);
                }
            }

            // IMGOTHER items are stored without a category name.
            if (detailCheckBeanList.get(n).getGroupid().equals(Constants.IMGOTHER)) {
                detailCheckModelList.add(detailCheckModel);
            }
            // This group and the ones below look up the item name in their own map by the parsed
            // item id. The item id must be numeric here, because Integer.parseInt throws
            // NumberFormatException on anything else, including an empty string.
            if (detailCheckBeanList.get(n).getGroupid().equals(Constants.ATT)) {
                detailCheckModel.setSmallCategoryName(KobelcoApp.attMap.get(Integer.parseInt(detailCheckBeanList.get(n).getItemid())));
                detailCheckModelList.add(detailCheckModel);
            }
            if (detailCheckBeanList.get(n).getGroupid().equals(Constants.LOWER_FRAME)) {
                detailCheckModel.setSmallCategoryName(KobelcoApp.lowerFrameMap.get(Integer.parseInt(detailCheckBeanList.get(n).getItemid())));
                detailCheckModelList.add(detailCheckModel);
            }

            if (detailCheckBeanList.get(n).getGroupid().equals(Constants.AROUND_THE_DOOR)) {
                detailCheckModel.setSmallCategoryName(KobelcoApp.aroundDoorMap.get(Integer.parseInt(detailCheckBeanList.get(n).getItemid())));
                detailCheckModelList.add(detailCheckModel);
            }
            // Engine items follow the driver-house rule with a lower threshold: item ids 6 and
            // above become DetailCheckOther rows, and lower ids become DetailCheck rows named from
            // engineMap.
            if (detailCheckBeanList.get(n).getGroupid().equals(Constants.ENGINE) && detailCheckBeanList.get(n).getItemid() != null && !detailCheckBeanList.get(n).getItemid().equals("")) {       //校验 发动机
                int item = Integer.parseInt(detailCheckBeanList.get(n).getItemid());
                if (item >= 6) {
                    DetailCheckOther detailCheckOther = new DetailCheckOther();
                    detailCheckOther.setLogId(logId);
                    detailCheckOther.setDes(detailCheckBeanList.get(n).getContent());
                    detailCheckOther.setDetailCheckId(logId + detailCheckBeanList.get(n).getGroupid() + detailCheckBeanList.get(n).getItemid());
                    detailCheckOther.setImageCount("0");
                    detailCheckOther.setState(detailCheckBeanList.get(n).getSelect());
                    detailCheckOther.setBigCategoryId(detailCheckBeanList.get(n).getGroupid());
                    detailCheckOther.setSmallCategoryId(detailCheckBeanList.get(n).getItemid());
                    detailCheckOtherModelList.add(detailCheckOther);
                } else {
                    detailCheckModel.setSmallCategoryName(KobelcoApp.engineMap.get(Integer.parseInt(detailCheckBeanList.get(n).getItemid())));
                    detailCheckModelList.add(detailCheckModel);
                }
            }

            if (detailCheckBeanList.get(n).getGroupid().equals(Constants.ENGINE_AROUND)) {
                detailCheckModel.setSmallCategoryName(KobelcoApp.engineAroundMap.get(Integer.parseInt(detailCheckBeanList.get(n).getItemid())));
                detailCheckModelList.add(detailCheckModel);
            }
            if (detailCheckBeanList.get(n).getGroupid().equals(Constants.DIESEL_TANK_HYDRAULIC)) {
                detailCheckModel.setSmallCategoryName(KobelcoApp.diselMap.get(Integer.parseInt(detailCheckBeanList.get(n).getItemid())));
                detailCheckModelList.add(detailCheckModel);
            }
            if (detailCheckBeanList.get(n).getGroupid().equals(Constants.CAR_RACK)) {       //校验车架
                detailCheckModel.setSmallCategoryName(KobelcoApp.carRackMap.get(Integer.parseInt(detailCheckBeanList.get(n).getItemid())));
                detailCheckModelList.add(detailCheckModel);
            }
            // Question items get no category name. An item whose group matches none of these
            // checks is stored as neither DetailCheck nor DetailCheckOther, though its images were
            // already saved.
            if (detailCheckBeanList.get(n).getGroupid().equals(Constants.QUESTION)) {
                detailCheckModel.setDetailCheckId(logId + Constants.QUESTION + detailCheckBeanList.get(n).getItemid());
                detailCheckModel.setLogId(logId);
                detailCheckModel.setBigCategoryId(Constants.QUESTION);
                detailCheckModel.setSmallCategoryId(detailCheckBeanList.get(n).getItemid());
                detailCheckModel.setState(detailCheckBeanList.get(n).getSelect());
                detailCheckModelList.add(detailCheckModel);
            }
        }
        // DetailCheckOther rows are saved before DetailCheck rows. Each save is independent, and a
        // failure is only printed.
        for (DetailCheckOther detailCheckOther : detailCheckOtherModelList) {
            try {
                db.saveOrUpdate(detailCheckOther);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        for (DetailCheck detailCheckModel : detailCheckModelList) {
            try {
                db.saveOrUpdate(detailCheckModel);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void onPause() {
        super.onPause();
    }
}
