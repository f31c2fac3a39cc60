/*
 * Connects LoginActivity's twelve view fields to their layout views and releases them again. bind
 * looks up each id in the given source with findRequiredView and casts the view to the field's
 * type with castView. The quoted field name labels the error raised when a view is missing or has
 * another type. unbind nulls the same fields. LoginActivity.onCreate reaches bind through
 * ButterKnife.bind(this) right after setContentView, so the layout must already be inflated.
 */
package zalnemex.net.kobelcouser.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

/**
 * The fields are assigned directly, so in LoginActivity they must stay non-private and keep the
 * types this binder casts to.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. A layout lacking any of these ids fails the whole bind instead of
    // leaving one field null.
    view = finder.findRequiredView(source, R.id.login_txt_username, "field 'loginTxtUsername'");
    target.loginTxtUsername = finder.castView(view, R.id.login_txt_username, "field 'loginTxtUsername'");
    view = finder.findRequiredView(source, R.id.login_txt_password, "field 'loginTxtPassword'");
    target.loginTxtPassword = finder.castView(view, R.id.login_txt_password, "field 'loginTxtPassword'");
    view = finder.findRequiredView(source, R.id.login_btn_login, "field 'loginBtnLogin'");
    target.loginBtnLogin = finder.castView(view, R.id.login_btn_login, "field 'loginBtnLogin'");
    view = finder.findRequiredView(source, R.id.login_cb_Agreement, "field 'loginAgreement'");
    target.loginAgreement = finder.castView(view, R.id.login_cb_Agreement, "field 'loginAgreement'");
    view = finder.findRequiredView(source, R.id.login_txt_policy, "field 'Loginpolicy'");
    target.Loginpolicy = finder.castView(view, R.id.login_txt_policy, "field 'Loginpolicy'");
    view = finder.findRequiredView(source, R.id.login_txt_forget, "field 'loginTxtForget'");
    target.loginTxtForget = finder.castView(view, R.id.login_txt_forget, "field 'loginTxtForget'");
    view = finder.findRequiredView(source, R.id.login_txt_yinsi, "field 'loginTxtYinsi'");
    target.loginTxtYinsi = finder.castView(view, R.id.login_txt_yinsi, "field 'loginTxtYinsi'");
    view = finder.findRequiredView(source, R.id.rl_password, "field 'rlPassword'");
    target.rlPassword = finder.castView(view, R.id.rl_password, "field 'rlPassword'");
    view = finder.findRequiredView(source, R.id.rl_vaild_code, "field 'rlVaildCode'");
    target.rlVaildCode = finder.castView(view, R.id.rl_vaild_code, "field 'rlVaildCode'");
    view = finder.findRequiredView(source, R.id.et_login_vaild_code, "field 'etLoginVaildCode'");
    target.etLoginVaildCode = finder.castView(view, R.id.et_login_vaild_code, "field 'etLoginVaildCode'");
    view = finder.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode'");
    target.tvVerificationCode = finder.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'");
    view = finder.findRequiredView(source, R.id.tv_change_login_type, "field 'tvChangeLoginType'");
    target.tvChangeLoginType = finder.castView(view, R.id.tv_change_login_type, "field 'tvChangeLoginType'");
  }

  /**
   * Clears every field that bind set, so the activity keeps no view references; bind must run
   * again before those fields are used.
   */
  @Override public void unbind(T target) {
    target.loginTxtUsername = null;
    target.loginTxtPassword = null;
    target.loginBtnLogin = null;
    target.loginAgreement = null;
    target.Loginpolicy = null;
    target.loginTxtForget = null;
    target.loginTxtYinsi = null;
    target.rlPassword = null;
    target.rlVaildCode = null;
    target.etLoginVaildCode = null;
    target.tvVerificationCode = null;
    target.tvChangeLoginType = null;
  }
}
