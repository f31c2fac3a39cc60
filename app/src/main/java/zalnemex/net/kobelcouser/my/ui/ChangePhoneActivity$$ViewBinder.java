/*
 * Wires the six view fields of a ChangePhoneActivity, from the title bar to the two buttons, to
 * views found by id in the given source, and nulls them on unbind. The activity needs bind to have
 * run before its init methods, since each of them reads these fields.
 */
package zalnemex.net.kobelcouser.my.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class ChangePhoneActivity$$ViewBinder<T extends zalnemex.net.kobelcouser.my.ui.ChangePhoneActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking any of these ids stops binding with an error
   * naming that field. A view of the wrong type fails the cast the same way.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.now_phone_number_tv, "field 'nowPhoneNumberTv'");
    target.nowPhoneNumberTv = finder.castView(view, R.id.now_phone_number_tv, "field 'nowPhoneNumberTv'");
    view = finder.findRequiredView(source, R.id.new_phone_number_et, "field 'newPhoneNumberEt'");
    target.newPhoneNumberEt = finder.castView(view, R.id.new_phone_number_et, "field 'newPhoneNumberEt'");
    view = finder.findRequiredView(source, R.id.verification_code_et, "field 'verificationCodeEt'");
    target.verificationCodeEt = finder.castView(view, R.id.verification_code_et, "field 'verificationCodeEt'");
    view = finder.findRequiredView(source, R.id.verification_code_btn, "field 'verificationCodeBtn'");
    target.verificationCodeBtn = finder.castView(view, R.id.verification_code_btn, "field 'verificationCodeBtn'");
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'okBtn'");
    target.okBtn = finder.castView(view, R.id.ok_btn, "field 'okBtn'");
  }

  /**
   * Clears exactly the fields set in bind, releasing the view references held by the activity.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.nowPhoneNumberTv = null;
    target.newPhoneNumberEt = null;
    target.verificationCodeEt = null;
    target.verificationCodeBtn = null;
    target.okBtn = null;
  }
}
