/*
 * Finds the title bar, the check and repair radio buttons, their radio group and the fragment
 * container in the layout by id. It casts each view to its field's type and assigns it to the
 * activity, and unbind nulls all five fields. findRequiredView fails on a missing id, and castView
 * fails on a mismatched type.
 */
package zalnemex.net.kobelcouser.manager.ui;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class WorkInfoActivity$$ViewBinder<T extends WorkInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.title_view, "field 'titleView'"), R.id.title_view, "field 'titleView'");
    target.newWorkRbCheck = finder.castView(finder.findRequiredView(source, R.id.newWork_rb_check, "field 'newWorkRbCheck'"), R.id.newWork_rb_check, "field 'newWorkRbCheck'");
    target.newWorkRbRepair = finder.castView(finder.findRequiredView(source, R.id.newWork_rb_repair, "field 'newWorkRbRepair'"), R.id.newWork_rb_repair, "field 'newWorkRbRepair'");
    // The activity passes this radio group and the newWork_fl frame to FragmentTabAdapter together
    // with its two info fragments.
    target.newWorkRgType = finder.castView(finder.findRequiredView(source, R.id.newWork_rg_type, "field 'newWorkRgType'"), R.id.newWork_rg_type, "field 'newWorkRgType'");
    target.newWorkFl = finder.castView(finder.findRequiredView(source, R.id.newWork_fl, "field 'newWorkFl'"), R.id.newWork_fl, "field 'newWorkFl'");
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
