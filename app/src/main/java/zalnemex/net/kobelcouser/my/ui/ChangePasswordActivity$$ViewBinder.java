/*
 * Connects the five view fields of a ChangePasswordActivity to the views with matching ids in the
 * given source, and clears them again. bind must run before the activity touches those fields.
 * unbind sets the same five fields back to null so the activity stops holding the views.
 */
package zalnemex.net.kobelcouser.my.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class ChangePasswordActivity$$ViewBinder<T extends zalnemex.net.kobelcouser.my.ui.ChangePasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is fetched as a required view and then cast to the field's declared type. The
   * quoted field name is used in the error if the id is missing or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.ok_btn, "field 'okBtn'");
    target.okBtn = finder.castView(view, R.id.ok_btn, "field 'okBtn'");
    view = finder.findRequiredView(source, R.id.old_pwd_et, "field 'oldPwdEt'");
    target.oldPwdEt = finder.castView(view, R.id.old_pwd_et, "field 'oldPwdEt'");
    view = finder.findRequiredView(source, R.id.new_pwd_et, "field 'newPwdEt'");
    target.newPwdEt = finder.castView(view, R.id.new_pwd_et, "field 'newPwdEt'");
    view = finder.findRequiredView(source, R.id.new_pwd_confirm_et, "field 'newPwdConfirmEt'");
    target.newPwdConfirmEt = finder.castView(view, R.id.new_pwd_confirm_et, "field 'newPwdConfirmEt'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.okBtn = null;
    target.oldPwdEt = null;
    target.newPwdEt = null;
    target.newPwdConfirmEt = null;
  }
}
