/*
 * Wires the three view fields of AddMachineActivity to views in its inflated layout in bind, and
 * clears them in unbind, so the activity must set its content view before bind runs.
 */
package zalnemex.net.kobelcouser.group.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class AddMachineActivity$$ViewBinder<T extends AddMachineActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView makes ButterKnife fail at bind time if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.group_name_txt, "field 'groupNameTxt'");
    target.groupNameTxt = finder.castView(view, R.id.group_name_txt, "field 'groupNameTxt'");
    view = finder.findRequiredView(source, R.id.machine_lv, "field 'machineLv'");
    target.machineLv = finder.castView(view, R.id.machine_lv, "field 'machineLv'");
  }

  /**
   * Nulling the fields stops the activity from holding views after it is torn down.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.groupNameTxt = null;
    target.machineLv = null;
  }
}
