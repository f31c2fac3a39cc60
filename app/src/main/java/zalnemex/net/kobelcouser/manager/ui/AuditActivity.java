/*
 * Shows one pending audit entry, whose id arrives as the logId intent extra, and lets the user
 * submit an audit verdict for it. The title bar's right action opens a MyAuditDialog. Its back
 * callback checks the chosen result, then sends the account id, user id, logId, result and remark
 * through the manager service and reports the outcome by toast. The left action closes the screen,
 * and on API 19 and later a spacer view is sized to the status bar height.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.MyAuditDialog;
import zalnemex.net.kobelcouser.views.TitleView;

/**
 * 待审核详情
 */
public class AuditActivity extends BaseActivity {

    /**
     * Must already be bound when initTitleView runs, since that method dereferences it at once.
     */
    TitleView titleView;
    private String logId,svccId;
    private LoginInfo loginInfo;
    /**
     * Kept in a field so the dialog callback can dismiss the very dialog it belongs to.
     */
    private MyAuditDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit);
        initTitleView();
        Intent intent = getIntent();
        // With no intent or no extra, logId stays null and is passed as null to AuditLog.
        if (intent != null) {
            logId = intent.getStringExtra("logId");
        }
    }

    /*
         * 初始化 标题栏
         */
    private void initTitleView() {

        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText(getResources().getString(
                R.string.service_info));

        titleView.setLeftImgBackground(R.drawable.title_return);

        titleView.setLeftViewClickEvent(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        titleView.setRightViewText(getResources().getString(R.string.audit));
        titleView.setRightViewClickEvent(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog = new MyAuditDialog(AuditActivity.this, getResources().getString(
                        R.string.audit_dialog_title), new MyAuditDialog.OnCustomDialogListener() {
                    @Override
                    public void back(final String result, String remark) {
                        // Login info is re-read on every submit, so the ids come from whatever
                        // login is saved at that moment.
                        loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
                        // A null or empty result keeps the dialog open with a prompt; only a
                        // chosen result closes it and starts the request.
                        if (result == null || result.equals("")) {
                            ToastUtil.makeText("请选择审核结果！");
                        } else {
                            dialog.dismiss();
                            ProgressUtil.show(AuditActivity.this);
                            ServiceManager.getInstance().getManagerService().AuditLog(loginInfo.getData().getAcntid(), loginInfo.getData().getUserid(), logId, result, remark,
                                    new ServiceBackObjectListener() {
                                        @Override
                                        public void onServiceBackObject(ServiceResult serviceResult, Object msg) {
                                            // The progress indicator is hidden before branching,
                                            // so it goes away on both success and failure.
                                            ProgressUtil.hide();
                                            if (serviceResult.isSuccess()) {
                                                // Result "0" means approved and "1" rejected; any
                                                // other value succeeds without a toast.
                                                if (result.equals("0")) {
                                                    ToastUtil.makeText("审核通过");
                                                } else if (result.equals("1")) {
                                                    ToastUtil.makeText("审核拒绝");
                                                }
                                            } else {
                                                ToastUtil.makeText(serviceResult.getDesc());
                                            }

                                        }
                                    });


                        }
                    }
                });
                dialog.show();

            }
        });

        View statusView = (View) findViewById(R.id.statusView);
        // On API 19+ the status bar becomes translucent, so statusView is grown to the bar's
        // height to keep the title below it; for example, a 24-pixel bar gives a 24-pixel spacer.
        // Older versions hide the spacer.
        if (Build.VERSION.SDK_INT >= 19) {

            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true, this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusHeight = tintManager.getConfig().getStatusBarHeight();
            // The cast requires statusView's parent to be a LinearLayout, otherwise a
            // ClassCastException is thrown.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            params.height = statusHeight;
            statusView.setLayoutParams(params);
            statusView.setMinimumHeight(statusHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);

        } else {
            statusView.setVisibility(View.GONE);
        }
    }

}
