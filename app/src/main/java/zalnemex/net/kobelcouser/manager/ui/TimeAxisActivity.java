/*
 * Shows the activity_time_axis layout under a title bar whose back arrow closes the screen. All
 * setup happens in initTitleView, which styles the title and sizes the status bar spacer.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.views.TitleView;

public class TimeAxisActivity extends BaseActivity {


    TitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_axis);
        initTitleView();

    }

    private void initTitleView() {
        // Uses TITLE_STYLE4, with color_5088ff for both the title background and the status bar
        // tint.
        titleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        titleView.setCenterTitleText(getResources().getString(R.string.time_axis));
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeAxisActivity.this.finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.color_5088ff));
        // There is no Android version check here, so the translucent status bar and tint are
        // applied on every API level. statusView is always sized, never hidden.
        StatusBarUtil statusBarUtil = new StatusBarUtil();
        statusBarUtil.setTranslucentStatus(true,
                TimeAxisActivity.this);
        SystemBarTintManager tintManager = new
                SystemBarTintManager(TimeAxisActivity.this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        int statusBarHeight =
                tintManager.getConfig().getStatusBarHeight();
        View statusView = findViewById(R.id.statusView);
        // The cast requires statusView to sit inside a LinearLayout; any other parent throws.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusView.getLayoutParams();
        params.height = statusBarHeight;
        statusView.setLayoutParams(params);
        statusView.setMinimumHeight(statusBarHeight);
        tintManager.setStatusBarTintResource(R.color.color_5088ff);
    }
}
