/*
 * Hosts the new repair-request screen, where a radio group switches a frame between a check
 * fragment and a repair fragment through FragmentTabAdapter. onCreate inflates the layout, binds
 * views, styles the title bar, reads launch extras to build the two fragments, then attaches the
 * title-bar listeners. The submit text on the right of the title bar forwards to whichever
 * fragment's radio button is checked, so both fragment fields must already exist when it is
 * tapped. When launched with a vehicle number and the flag "equipment", the check button is
 * disabled and the repair tab is preselected.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.main.adapter.FragmentTabAdapter;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.views.TitleView;

/**
 * 描    述：客户新增报修
 */


public class CustomerNewWorkActivity extends BaseActivity {
    TitleView titleView;
    RadioButton newWorkRbCheck;
    RadioButton newWorkRbRepair;
    RadioGroup newWorkRgType;
    FrameLayout newWorkFl;
    FragmentTabAdapter fragmentAdapter;
    private List<Fragment> fragmentList;
    private RepairFragment repairFrament;
    private CheckFragment checkFragment;
    private String vcl_no = "";//车辆编号
    private String flag = "";//启动方式 equipment 为设备管家维修
    private String fltid = "";//所属分公司id
    private String fltname = "";// 所属分公司名称
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_work_customer);
        // Binding must follow setContentView, because the binder looks up ids in the inflated
        // layout, and must precede initTitleView, which uses titleView.
        ButterKnife.bind(this);
        initTitleView();
        initView();
        setOnclickListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    private void setOnclickListener() {
        //返回监听器
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomerNewWorkActivity.this.finish();
            }
        });
        //右侧文字监听器
        titleView.setRightViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If neither radio button is checked, the tap does nothing.
                if (newWorkRbCheck.isChecked()) {
                    checkFragment.uploadDataCheck();
                } else if (newWorkRbRepair.isChecked()) {
                    repairFrament.uploadDataRepair();
                }
            }
        });
    }

    private void initView() {
        // Without extras the four values keep their empty-string defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            vcl_no = bundle.getString("vcl_no");
            flag = bundle.getString("flag");
            fltid = bundle.getString("fltid");
            fltname = bundle.getString("fltname");
        }

        // Only in this equipment branch does the repair fragment receive the vehicle number, flag
        // and branch-company values as arguments; the check fragment gets no arguments in either
        // branch.
        if (!StringUtil.isBlank(vcl_no) && flag.equals("equipment")) {
            fragmentList = new ArrayList<>();
            checkFragment = new CheckFragment();
            repairFrament = new RepairFragment();

            Bundle bundleRepair = new Bundle();
            bundleRepair.putString("vcl_no", vcl_no);
            bundleRepair.putString("flag", flag);
            bundleRepair.putString("fltid", fltid);
            bundleRepair.putString("fltname", fltname);
            repairFrament.setArguments(bundleRepair);

            fragmentList.add(checkFragment);
            fragmentList.add(repairFrament);

            // The last argument is 1 here, the index of the repair fragment in fragmentList,
            // matching the repair button being checked and the check button disabled below; the
            // plain branch passes 0, the check fragment's index.
            fragmentAdapter = new FragmentTabAdapter(getFragmentManager(), fragmentList, R.id.newWork_fl, newWorkRgType, 1);
            newWorkRbCheck.setEnabled(false);
            newWorkRbRepair.setChecked(true);
        } else {
            fragmentList = new ArrayList<>();
            checkFragment = new CheckFragment();
            repairFrament = new RepairFragment();
            fragmentList.add(checkFragment);
            fragmentList.add(repairFrament);
            fragmentAdapter = new FragmentTabAdapter(getFragmentManager(), fragmentList, R.id.newWork_fl, newWorkRgType, 0);
        }
    }

    /*
       * 初始化标题栏内容
       * */
    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText("新增报修");
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setRightViewText("提交");
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        // 获取statusBar的高度,使其可以填充到这个地方
        View view = findViewById(R.id.statusView);
        // From KitKat on, the status bar is made translucent and tinted with the title colour, and
        // the placeholder statusView is stretched to the status bar height so content starts below
        // it; on older versions the placeholder is hidden. The cast requires statusView's parent
        // to be a LinearLayout.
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
