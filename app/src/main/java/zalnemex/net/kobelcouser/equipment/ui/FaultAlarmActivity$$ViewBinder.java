/*
 * Binds the seven views of the fault alarm screen by resource id onto the package-visible fields
 * of FaultAlarmActivity, and clears them again. Binding is reached through ButterKnife.bind(this)
 * in the activity's onCreate after setContentView, so the layout must already be inflated by then.
 */
package zalnemex.net.kobelcouser.equipment.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class FaultAlarmActivity$$ViewBinder<T extends zalnemex.net.kobelcouser.equipment.ui.FaultAlarmActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is looked up as a required view, so a layout lacking any of these ids makes
   * ButterKnife throw here, naming the quoted field, instead of leaving a null field. castView
   * then converts each view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleView = finder.castView((View) finder.findRequiredView(source, R.id.title_view, "field 'titleView'"), R.id.title_view, "field 'titleView'");
    target.faultLv = finder.castView((View) finder.findRequiredView(source, R.id.fault_lv, "field 'faultLv'"), R.id.fault_lv, "field 'faultLv'");
    target.timeStartEdit = finder.castView((View) finder.findRequiredView(source, R.id.time_start_edit, "field 'timeStartEdit'"), R.id.time_start_edit, "field 'timeStartEdit'");
    target.timeStart = finder.castView((View) finder.findRequiredView(source, R.id.time_start, "field 'timeStart'"), R.id.time_start, "field 'timeStart'");
    target.timeEndEdit = finder.castView((View) finder.findRequiredView(source, R.id.time_end_edit, "field 'timeEndEdit'"), R.id.time_end_edit, "field 'timeEndEdit'");
    target.timeEnd = finder.castView((View) finder.findRequiredView(source, R.id.time_end, "field 'timeEnd'"), R.id.time_end, "field 'timeEnd'");
    target.equipmentImgFind = finder.castView((View) finder.findRequiredView(source, R.id.equipment_img_find, "field 'equipmentImgFind'"), R.id.equipment_img_find, "field 'equipmentImgFind'");
  }

  /**
   * Drops every view reference so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.faultLv = null;
    target.timeStartEdit = null;
    target.timeStart = null;
    target.timeEndEdit = null;
    target.timeEnd = null;
    target.equipmentImgFind = null;
  }
}
