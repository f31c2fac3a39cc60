/*
 * Lets a signed-in user change the login password and then forces a fresh login. onCreate binds
 * the views, styles the title bar and wires the title bar's right action to updatePassword. That
 * method checks the three fields, hashes the old and new passwords with DigestMD5 and sends them
 * through the My service. The reply goes to Jumpevent, which maps the server's result_code either
 * to a message or, on success, to a dialog that wipes the cached preferences and opens
 * LoginActivity.
 */
package zalnemex.net.kobelcouser.my.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import org.json.JSONException;
import org.json.JSONObject;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.DigestMD5;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.ui.LoginActivity;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.MyEditText;
import zalnemex.net.kobelcouser.views.TitleView;

//修改登录密码
public class ChangePasswordActivity extends BaseActivity {
    TitleView titleView;
    Button okBtn;
    MyEditText oldPwdEt;
    MyEditText newPwdEt;
    MyEditText newPwdConfirmEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // This must come after setContentView and before the init calls, because both init methods
        // use the fields that the ViewBinder fills in.
        ButterKnife.bind(this);
        initTitleView();
        initView();
    }

    private void initView() {
        // The title bar's right action, set below, is what submits; this listener takes no action
        // for ok_btn.
        okBtn.setOnClickListener(new ChangePasswordActivity.MyClickListener());
        titleView.setRightViewText(getString(R.string.ok));
        titleView.setRightViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updatePassword();
            }
        });
    }

    /**
     * 修改密码
     */
    private void updatePassword() {
        String oldPwd = oldPwdEt.getText().toString();
        String newPwd = newPwdEt.getText().toString();
        String newPwdConfirm = newPwdConfirmEt.getText().toString();
        // Checks run in a fixed order and stop at the first failure: any blank field first, then a
        // mismatch between new and confirm, then the length of the new password.
        if (StringUtil.isBlank(oldPwd)||StringUtil.isBlank(newPwd)||StringUtil.isBlank(newPwdConfirm)) {
            ToastUtil.makeText("密码不能为空！");
            return;
        }
        if (!newPwd.equals(newPwdConfirm)) {
            ToastUtil.makeText("两次密码输入不一致，请重新输入");
            return;
        }
        // Only the new password is length-checked, from 6 to 16 characters inclusive. For example,
        // "abc12" (5) and a 17-character entry are rejected, while entries of exactly 6 or 16
        // characters pass.
        if (newPwd.length() < 6 || newPwd.length() > 16) {
            ToastUtil.makeText("密码长度应该为6到16位");
            return;
        }
        // Only the two digests are passed to updatePwd; the typed text stays in the fields.
        String oldPwdMd5 = DigestMD5.md5(oldPwd);
        String newPwdMd5 = DigestMD5.md5(newPwd);
        DigestMD5.md5(newPwdConfirm);
        ProgressUtil.show(ChangePasswordActivity.this);
        ServiceManager.getInstance().getMyService().updatePwd(oldPwdMd5, newPwdMd5, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object responseObject) {
                ProgressUtil.hide();
                // isSuccess only opens the reply for inspection, and the message shown then
                // depends on the result_code read in Jumpevent. Otherwise the description carried
                // by ServiceResult is shown.
                if (serviceResult.isSuccess()) {
                    Jumpevent(responseObject);
                } else {
                    ToastUtil.makeText(serviceResult.getDesc());
                }
            }
        });
    }

    /**
     * 初始化标题栏
     */
    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText(getResources().getString(R.string.change_pwd));
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        //设置标题颜色
        View status_view = findViewById(R.id.statusView);             //设置充满全屏
        // From KitKat on, the status bar is made translucent and tinted with the title colour, and
        // statusView is sized to the bar's height so the title sits below it. Older versions hide
        // statusView instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true, this);//设置透明
            SystemBarTintManager mTintManager = new SystemBarTintManager(this);
            mTintManager.setStatusBarTintEnabled(true);
            mTintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight = mTintManager.getConfig().getStatusBarHeight();
            // The cast assumes that statusView's parent in activity_change_password is a
            // LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) status_view.getLayoutParams();
            params.height = statusBarHeight;
            status_view.setLayoutParams(params);
            status_view.setMinimumHeight(statusBarHeight);
            mTintManager.setStatusBarTintResource(R.color.title_bg_color);//统一状态栏颜色
        } else {
            status_view.setVisibility(View.GONE);
        }
    }

    class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ok_btn:
                    break;
            }
        }
    }

    /**
     * Reads data.result_code from the reply's string form and picks the outcome: 1 shows the
     * success dialog, 2 means the old password was wrong, 3 means the new one repeats the old, and
     * 0 or any other value reports failure. For example, {"data":{"result_code":3}} yields "3"
     * through toString, whether the code arrives as a number or a string.
     */
    private void Jumpevent(Object responseObject) {
        // Starting from an empty string means a parse error or a missing key, both caught as
        // JSONException, falls through to the final failure message.
        String resultCode = "";
        try {
            JSONObject responseJson = new JSONObject(responseObject.toString());
            JSONObject dataJson = (JSONObject) responseJson.get("data");
            resultCode = dataJson.get("result_code").toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (resultCode.equals("0")) {
            ToastUtil.makeText("修改失败");
        } else if (resultCode.equals("1")) {
            showDialog();
        } else if (resultCode.equals("2")) {
            ToastUtil.makeText("原密码错误，请重新输入");
        } else if (resultCode.equals("3")) {
            ToastUtil.makeText("新密码不能与旧密码重复");
        } else {
            ToastUtil.makeText("修改失败");
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, so its button is the only way out,
     * and that button ends the session.
     */
    private void showDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_changepwd_success, null);
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        TextView okBtn = (TextView) view.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // firstLogin is written after clear so the wipe does not remove it.
                KobelcoSharePreference.getInstance().remove("login_info");
                KobelcoSharePreference.getInstance().clear();
                KobelcoSharePreference.getInstance().setIntValue("firstLogin", 1);
                Intent userLogin = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                ChangePasswordActivity.this.startActivity(userLogin);
                clearActivity();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }
}
