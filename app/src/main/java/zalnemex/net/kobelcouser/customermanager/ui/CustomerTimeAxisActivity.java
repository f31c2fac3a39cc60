/*
 * Shows the progress of one service order: the order, vehicle, customer, phone and fault details
 * of a list entry passed in through the launch intent. onCreate binds views, builds the title bar,
 * copies the entry's fields into strings in initData, then writes those strings to the text views
 * in initView, so initData must run first. The status and substatus codes taken from the entry are
 * compared in initView against fixed pairs.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.manager.model.ManagerModel;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.views.TitleView;

/**
 * 描    述：进度查询
 */

public class CustomerTimeAxisActivity extends BaseActivity {


    TitleView titleView;
    TextView workOrderTxt;
    TextView machineNumberTxt;
    TextView customerNameTxt;
    TextView phoneTxt;
    TextView serviceTitle;
    TextView serviceInfoTxt;
    TextView timeTitle;
    TextView timeTxt;
    TextView durationTimeTxt;
    TextView stateTxt;
    LinearLayout contentLl;
    private String orderNumber = "";//订单编号
    private String machineNumber = "";//车辆编号
    private String customerName = "";//客户
    private String phone = "";//电话
    private String matntypeName = "";//报修故障
    private String repairInfo = "";//维修信息
    private String time = "";//时间
    private String durationTime = "";//持续时长
    private String status = "";//状态码
    private String substatus = "";//子状态
    /**
     * Kept after initData so the whole entry stays available; it is only set when the intent
     * carries extras.
     */
    private ManagerModel.DataBean.ServiceListBean serviceListBean;//列表数据实体类
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_axis_customer);
        ButterKnife.bind(this);
        initTitleView();
        initData();
        initView();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The entry arrives as a Serializable under the key "data"; its getters fill the
            // string fields, while time and durationTime are left empty.
            serviceListBean = (ManagerModel.DataBean.ServiceListBean) bundle.getSerializable("data");
            orderNumber = serviceListBean.getSvcc_no();
            machineNumber = serviceListBean.getVcl_no();
            customerName = serviceListBean.getClnt_name();
            phone = serviceListBean.getClnt_mobile();
            matntypeName = serviceListBean.getMatntypename();
            repairInfo = serviceListBean.getFault_des();
            //TODO 时间 与 持续时间没有定义
            time = "";
            durationTime = "";
            status = serviceListBean.getStatus();
            substatus = serviceListBean.getSubstatus();
        }
    }

    private void initView() {
        // Order number, machine number, customer, phone, fault type and repair info come from the
        // bean. The time and state views are set to empty text.
        workOrderTxt.setText(orderNumber);
        machineNumberTxt.setText(machineNumber);
        customerNameTxt.setText(customerName);
        phoneTxt.setText(phone);
        serviceTitle.setText(matntypeName);
        serviceInfoTxt.setText(repairInfo);
        timeTitle.setText("");
        timeTxt.setText("");
        durationTimeTxt.setText(durationTime);
        stateTxt.setText("");


        // Branches are tested top to bottom, so status "1" with substatus "1" takes the first
        // branch and never reaches the broader test for status "1" or "2"; each remaining branch
        // needs an exact status and substatus pair, such as "3" with "4". With no extras both
        // codes stay empty and no branch matches.
        if (status.equals("1") && substatus.equals("1")) {

        } else if (status.equals("1") || status.equals("2")) {

        } else if (status.equals("3") && substatus.equals("2")) {

        } else if (status.equals("3") && substatus.equals("3")) {

        } else if (status.equals("3") && substatus.equals("4")) {

        } else if (status.equals("4") && substatus.equals("5")) {

        } else if (status.equals("4") && substatus.equals("6")) {

        } else if (status.equals("5") && substatus.equals("7")) {

        } else if (status.equals("5") && substatus.equals("8")) {

        } else if (status.equals("5") && substatus.equals("9")) {

        } else if (status.equals("5") && substatus.equals("10")) {

        } else if (status.equals("5") && substatus.equals("11")) {

        }
    }

    /*
       * 初始化标题栏内容
       * */
    private void initTitleView() {
        // TITLE_STYLE4 is set and only a left click handler is attached, so this title bar offers
        // back navigation with no right-hand action wired here; the title text comes from the
        // time_axis string resource.
        titleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        titleView.setCenterTitleText(getResources().getString(R.string.time_axis));
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerTimeAxisActivity.this.finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        // 获取statusBar的高度,使其可以填充到这个地方
        View view = findViewById(R.id.statusView);
        // Same status-bar handling as the new-work screen: from KitKat on, the placeholder
        // statusView takes the status bar height and the bar is tinted with the title colour;
        // earlier versions hide the placeholder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            new StatusBarUtil().setTranslucentStatus(true, this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            // 动态设置view的高度
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
            params.height = statusBarHeight;
            view.setLayoutParams(params);
            view.setMinimumHeight(statusBarHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
