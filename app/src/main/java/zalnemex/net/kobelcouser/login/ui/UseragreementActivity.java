/*
 * Shows one of three documents, chosen by the integer extra "policy", in a generated web view
 * placed inside a container. The title bar text matches the choice and its left button closes the
 * screen. ButterKnife fills the view fields before either is used.
 */
package zalnemex.net.kobelcouser.login.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.views.StatisticsWebView;
import zalnemex.net.kobelcouser.views.TitleView;

public class UseragreementActivity extends AppCompatActivity {
    /**
     * Both fields are set by the generated binder during ButterKnife.bind, so they are null before
     * that call.
     */
    TitleView titleView;
    LinearLayout webview;
    private String url ="";
    private int policy = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useragreement);
        ButterKnife.bind(this);
        // The intent must carry extras, and a missing "policy" key gives 0. For 0 or any value
        // outside 1 to 3, url stays empty and no centre title is set.
        policy = getIntent().getExtras().getInt("policy",0);
        if (policy == 1){
            url = "http://api.vendor.example/docs/服务协议.html";
        }else  if (policy == 2){
            url = "http://api.vendor.example/docs/隐私政策.html";
        }else  if (policy == 3){
            url = "http://www.vendor.example/history.aspx";
        }
        initTitleView();
        //加载协议页面
        webview.removeAllViews();
        StatisticsWebView web = new StatisticsWebView();
        View view = web.addView(this,url);
        webview.addView(view);
    }
    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        if (policy == 1){
            titleView.setCenterTitleText("服务协议");
        }else  if (policy == 2){
            titleView.setCenterTitleText("隐私政策");
        }else  if (policy == 3){
            titleView.setCenterTitleText("关于VENDOR");
        }
        titleView.setLeftImgBackground(zalnemex.net.kobelcouser.R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UseragreementActivity.this.finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        // Same status bar handling as the splash screen, but tinted with the title bar colour so
        // the bar and title match.
        View statusBarView=findViewById(R.id.statusView);
        //4.4及以上版本开启
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            new StatusBarUtil().setTranslucentStatus(true, this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            LinearLayout.LayoutParams params=(LinearLayout.LayoutParams)statusBarView.getLayoutParams();
            params.height=statusBarHeight;
            statusBarView.setLayoutParams(params);
            statusBarView.setMinimumHeight(statusBarHeight);
            //设置标题栏背景
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        }else{
            statusBarView.setVisibility(View.GONE);
        }
    }
}
