/*
 * Shows a web page in a WebView beneath a title bar with a back button. onCreate takes the URL
 * from the "url" extra, falling back to a fixed page when that extra is absent or empty. It also
 * keeps the "flag" extra for the back button, enables JavaScript, zoom and wide-viewport layout,
 * and loads the page. Depending on flag, the back button either finishes the activity or opens
 * LoginActivity. Both client classes are attached to the WebView, and each of their overrides
 * either does nothing or defers to the default handling.
 */
package zalnemex.net.kobelcouser.customermain.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.login.ui.LoginActivity;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.views.TitleView;

public class WebViewActivity extends BaseActivity {

    private String url;
    private String flag;
    WebView webView;
    TitleView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ButterKnife.bind(this);
        // A null or empty "url" extra both select the fixed page.
        if (getIntent().getStringExtra("url") !=null && !getIntent().getStringExtra("url").equals("")){
            url = getIntent().getStringExtra("url");
        }else{
            url = "https://www.service.example/CloseClntApp.html";
        }
        // flag may be null when the extra is absent; the back button treats null like any value
        // other than "" or "2".
        flag = getIntent().getStringExtra("flag");
        initTitleView();
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MyBrowserViewClient());
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // Wide viewport combined with overview mode opens the page zoomed out to fit the screen
        // width.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebChromeClient(new MyBrowserChromeClient());
        webView.loadUrl(url);
    }
    private void initTitleView() {
        this.titleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        this.titleView.setLeftImgBackground(R.drawable.title_return);
        this.titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        this.titleView.setCenterTitleText("停服公告");
        // Example: flag "" or "2" finishes the activity, while flag null or "1" starts
        // LoginActivity and leaves this activity on the stack.
        this.titleView.setLeftViewClickEvent(new View.OnClickListener() {
            public void onClick(View arg0) {
                if(!"".equals(flag)){
                    if("2".equals(flag)){
                        finish();
                    }else{
                        Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                }else{
                    finish();
                }

            }
        });
        // Sizes the statusView spacer in the same way as the other activity in this package:
        // tinted and sized to the status bar height on API 19 and above, hidden below it.
        final View statusView = (View) findViewById(R.id.statusView);
        if (Build.VERSION.SDK_INT >= 19) {
            new StatusBarUtil().setTranslucentStatus(true, this);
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

    /**
     * Both overrides are empty, so load progress and page titles are ignored and the title bar
     * keeps its fixed text.
     */
    private class MyBrowserChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }
    }

    /**
     * Every override only calls the default WebViewClient behaviour.
     */
    private class MyBrowserViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // the default handling cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    }
}
