/*
 * Shows one work order from the intent in either a check or a repair info fragment, then submits
 * the chosen handling action. onCreate reads the "work" and "handleFlag" extras. initTitleView
 * sets the title from the flag and wires the submit button. initView locks the type radio buttons
 * and builds both fragments with the same arguments. On submit, the work and flag go to handleData
 * on the fragment that matches the work's svcc_type. Both extras must be present, because work and
 * handleFlag are dereferenced without null checks.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.app.Fragment;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.main.adapter.FragmentTabAdapter;
import zalnemex.net.kobelcouser.manager.model.ManagerModel;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.views.TitleView;

public class WorkInfoActivity extends BaseActivity {


    TitleView titleView;

    /**
     * The same object is handed to both fragments and to the submit handler.
     */
    private ManagerModel.DataBean.ServiceListBean work;
    private String handleFlag;
    private CheckInfoFragment checkInfoFragment;
    private RepairInfoFragment repairInfoFrament;
    private List<Fragment> fragmentList;
    FragmentTabAdapter fragmentAdapter;

    RadioButton newWorkRbCheck;
    RadioButton newWorkRbRepair;
    RadioGroup newWorkRgType;
    FrameLayout newWorkFl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_info);
        Intent intent = getIntent();
        if (intent != null) {
            handleFlag = intent.getStringExtra("handleFlag");
            work = (ManagerModel.DataBean.ServiceListBean) intent.getSerializableExtra("work");
        }
        initTitleView();
        initView();
    }

    private void initView() {
        // Type "1" checks the check button and type "2" checks the repair button. Both buttons are
        // disabled either way, so the user cannot switch type. Any other value leaves neither
        // button checked and both enabled.
        if (work.getSvcc_type().equals("1")) {
            newWorkRbCheck.setChecked(true);//默认选中点检
            newWorkRbRepair.setEnabled(false);
            newWorkRbCheck.setEnabled(false);
        } else if (work.getSvcc_type().equals("2")) {
            newWorkRbRepair.setChecked(true);
            newWorkRbCheck.setEnabled(false);
            newWorkRbRepair.setEnabled(false);
        }
        fragmentList = new ArrayList<>();
        checkInfoFragment = new CheckInfoFragment();
        // Each fragment gets its own Bundle, with identical "work" and "handleFlag" entries.
        Bundle bundle = new Bundle();
        bundle.putSerializable("work", work);
        bundle.putString("handleFlag", handleFlag);
        checkInfoFragment.setArguments(bundle);
        repairInfoFrament = new RepairInfoFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("work", work);
        bundle1.putString("handleFlag", handleFlag);
        repairInfoFrament.setArguments(bundle1);
        // Order matters: index 0 is the check fragment and index 1 the repair fragment, which the
        // last adapter argument below relies on.
        fragmentList.add(checkInfoFragment);
        fragmentList.add(repairInfoFrament);
        // Type "1" passes 0, the check fragment's position, and any other type passes 1. That
        // includes types that left both radio buttons unchecked above.
        if (work.getSvcc_type().equals("1")) {
            fragmentAdapter = new FragmentTabAdapter(getFragmentManager(), fragmentList, R.id.newWork_fl, newWorkRgType, 0);
        } else {
            fragmentAdapter = new FragmentTabAdapter(getFragmentManager(), fragmentList, R.id.newWork_fl, newWorkRgType, 1);
        }
    }
    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        // Flags "1" to "4" each set their own fixed title. Any other value sets no center title
        // text, and a missing extra makes equals throw here.
        if (handleFlag.equals("3")) {
            titleView.setCenterTitleText("无需派工");
        } else if (handleFlag.equals("4")) {
            titleView.setCenterTitleText("取消派工");
        } else if (handleFlag.equals("1")) {
            titleView.setCenterTitleText("派工");
        } else if (handleFlag.equals("2")) {
            titleView.setCenterTitleText("转派");
        }
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkInfoActivity.this.finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        titleView.setRightViewText(getResources().getString(R.string.submit));
        titleView.setRightViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit calls handleData with the current work and flag on the fragment that
                // matches the type. Types other than "1" or "2" make submit do nothing.
                if (work.getSvcc_type().equals("1")) {
                    checkInfoFragment.handleData(work, handleFlag);
                } else if (work.getSvcc_type().equals("2")) {
                    repairInfoFrament.handleData(work, handleFlag);
                }
            }
        });
        View statusView = findViewById(R.id.statusView);
        // From KitKat on, the status bar is made translucent and tinted, and statusView is sized
        // to the status bar's height so the title sits below it. Older versions hide the spacer
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true,
                    WorkInfoActivity.this);
            SystemBarTintManager tintManager = new
                    SystemBarTintManager(WorkInfoActivity.this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight =
                    tintManager.getConfig().getStatusBarHeight();
            // The cast requires statusView's parent to be a LinearLayout; any other parent throws.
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
