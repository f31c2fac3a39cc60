/*
 * Wires CustomerNewWorkActivity's five view fields to views in its layout and clears them again.
 * ButterKnife.bind calls bind once the content view is set, and unbind drops the references, so
 * the fields are usable only between the two calls.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;

public class CustomerNewWorkActivity$$ViewBinder<T extends CustomerNewWorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each field is fetched with findRequiredView, which throws with the quoted field name if the
    // id is missing from the inflated layout, then cast to the field's declared type.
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

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.newWorkRbCheck = null;
    target.newWorkRbRepair = null;
    target.newWorkRgType = null;
    target.newWorkFl = null;
  }
}
