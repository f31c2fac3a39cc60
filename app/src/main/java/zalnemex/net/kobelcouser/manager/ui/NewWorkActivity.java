/*
 * Hosts the new work order screen as two tabs, a check fragment and a repair fragment, shown in
 * newWork_fl and switched through the type radio group. initView builds both fragments and hands
 * them with the radio group to FragmentTabAdapter, starting at index 0. The title bar's submit
 * action asks the fragment that matches the checked radio button to create its work order.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.app.Fragment;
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
import zalnemex.net.kobelcouser.main.adapter.FragmentTabAdapter;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.views.TitleView;

public class NewWorkActivity extends BaseActivity {

    TitleView titleView;
    RadioButton newWorkRbCheck;
    RadioButton newWorkRbRepair;
    RadioGroup newWorkRgType;
    FrameLayout newWorkFl;
    /**
     * Order sets check at index 0, the starting tab, and repair at index 1.
     */
    private List<Fragment> fragmentList;
    private CheckFragment  checkFragment;
    private RepairFragment repairFrament;
    FragmentTabAdapter fragmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_work);
        ButterKnife.bind(this);
        // initTitleView runs before initView although its submit listener uses both fragment
        // fields; the listener reads them only when clicked, after onCreate has assigned them.
        initTitleView();
        initView();
    }


    private void initView() {
        fragmentList = new ArrayList<>();
        checkFragment = new CheckFragment();
        repairFrament = new RepairFragment();
        fragmentList.add(checkFragment);
        fragmentList.add(repairFrament);
        fragmentAdapter = new FragmentTabAdapter(getFragmentManager(), fragmentList, R.id.newWork_fl, newWorkRgType, 0);
    }

    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText("新增派工");
        titleView.setRightViewText("提交");
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only newWorkRbCheck is tested, so any other state, including neither button checked,
        // submits through the repair fragment.
        titleView.setRightViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newWorkRbCheck.isChecked()) {
                    checkFragment.getcreateWorkOrder();
                } else {
                    repairFrament.getcreateWorkOrder();
                }
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        View statusView = findViewById(R.id.statusView);
        // From KitKat the statusView spacer takes the tinted status bar's height; older versions
        // hide it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil m = new StatusBarUtil();
            m.setTranslucentStatus(true, this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            params.height = statusBarHeight;
            statusView.setLayoutParams(params);
            statusView.setMinimumHeight(statusBarHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }
}
