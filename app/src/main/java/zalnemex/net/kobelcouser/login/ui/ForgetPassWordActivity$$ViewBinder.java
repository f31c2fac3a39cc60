/*
 * Wires the forgot-password screen's views into ForgetPassWordActivity's package-visible fields
 * and clears them again. bind looks up each view by its layout id, casts it to the field's type
 * and assigns it. unbind sets the same fields back to null, so bind has to run before the activity
 * touches any of them.
 */
package zalnemex.net.kobelcouser.login.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;

public class ForgetPassWordActivity$$ViewBinder<T extends ForgetPassWordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout without one of these ids fails here
   * rather than leaving a null field, and the quoted text names the field in that failure. Every
   * view is fetched and cast in two steps that reuse the one local.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.foret_edt_phoneInputbox, "field 'foretEdtPhoneInputbox'");
    target.foretEdtPhoneInputbox = finder.castView(view, R.id.foret_edt_phoneInputbox, "field 'foretEdtPhoneInputbox'");
    view = finder.findRequiredView(source, R.id.foret_edt_VercodeInputbox, "field 'foretEdtVercodeInputbox'");
    target.foretEdtVercodeInputbox = finder.castView(view, R.id.foret_edt_VercodeInputbox, "field 'foretEdtVercodeInputbox'");
    view = finder.findRequiredView(source, R.id.foret_bt_Obtain, "field 'foretBtObtain'");
    target.foretBtObtain = finder.castView(view, R.id.foret_bt_Obtain, "field 'foretBtObtain'");
    view = finder.findRequiredView(source, R.id.foret_edt_NewInputbox, "field 'foretEdtNewInputbox'");
    target.foretEdtNewInputbox = finder.castView(view, R.id.foret_edt_NewInputbox, "field 'foretEdtNewInputbox'");
    view = finder.findRequiredView(source, R.id.foret_edt_ConfirmInputbox, "field 'foretEdtConfirmInputbox'");
    target.foretEdtConfirmInputbox = finder.castView(view, R.id.foret_edt_ConfirmInputbox, "field 'foretEdtConfirmInputbox'");
    view = finder.findRequiredView(source, R.id.foret_bt_Determine, "field 'foretBtDetermine'");
    target.foretBtDetermine = finder.castView(view, R.id.foret_bt_Determine, "field 'foretBtDetermine'");
  }

  /**
   * Nulls the same fields bind set, dropping the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.foretEdtPhoneInputbox = null;
    target.foretEdtVercodeInputbox = null;
    target.foretBtObtain = null;
    target.foretEdtNewInputbox = null;
    target.foretEdtConfirmInputbox = null;
    target.foretBtDetermine = null;
  }
}
