/*
 * Looks up NewWorkActivity's title bar, the two type radio buttons, their radio group and the
 * fragment container by resource id through Butter Knife and assigns each to its field; unbind
 * nulls all five.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;

public class NewWorkActivity$$ViewBinder<T extends NewWorkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: an id missing from the inflated layout makes findRequiredView fail
   * with the quoted field description instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.newWork_rb_check, "field 'newWorkRbCheck'");
    target.newWorkRbCheck = finder.castView(view, R.id.newWork_rb_check, "field 'newWorkRbCheck'");
    view = finder.findRequiredView(source, R.id.newWork_rb_repair, "field 'newWorkRbRepair'");
    target.newWorkRbRepair = finder.castView(view, R.id.newWork_rb_repair, "field 'newWorkRbRepair'");
    view = finder.findRequiredView(source, R.id.newWork_rg_type, "field 'newWorkRgType'");
    target.newWorkRgType = finder.castView(view, R.id.newWork_rg_type, "field 'newWorkRgType'");
    view = finder.findRequiredView(source, R.id.newWork_fl, "field 'newWorkFl'");
    target.newWorkFl = finder.castView(view, R.id.newWork_fl, "field 'newWorkFl'");
  }

  /**
   * The fields cleared here are the same five that bind fills.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.newWorkRbCheck = null;
    target.newWorkRbRepair = null;
    target.newWorkRgType = null;
    target.newWorkFl = null;
  }
}
