/*
 * Wires the repair report screen's views into its fields and clears them again. bind looks up each
 * of thirteen views by resource id in the given source, casts it to the field's declared type and
 * assigns it straight into the activity's package-visible fields. unbind sets the same thirteen
 * fields back to null. bind has to run after the layout is set and before any code reads the
 * fields. After unbind every field is null, so the screen's code must not touch them.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class RepairReportActivity$$ViewBinder<T extends RepairReportActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. If an id is absent from the source, findRequiredView throws an
   * exception naming the quoted field, so a layout that drops any of these ids fails at bind time
   * rather than later with a null field. The quoted description also feeds the error castView
   * raises on a type mismatch.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.machine_number_txt, "field 'machineNumberTxt'");
    target.machineNumberTxt = finder.castView(view, R.id.machine_number_txt, "field 'machineNumberTxt'");
    view = finder.findRequiredView(source, R.id.repair_time_txt, "field 'repairTimeTxt'");
    target.repairTimeTxt = finder.castView(view, R.id.repair_time_txt, "field 'repairTimeTxt'");
    view = finder.findRequiredView(source, R.id.fault_des_txt, "field 'faultDesTxt'");
    target.faultDesTxt = finder.castView(view, R.id.fault_des_txt, "field 'faultDesTxt'");
    view = finder.findRequiredView(source, R.id.service_people_txt, "field 'servicePeopleTxt'");
    target.servicePeopleTxt = finder.castView(view, R.id.service_people_txt, "field 'servicePeopleTxt'");
    view = finder.findRequiredView(source, R.id.service_time_txt, "field 'serviceTimeTxt'");
    target.serviceTimeTxt = finder.castView(view, R.id.service_time_txt, "field 'serviceTimeTxt'");
    view = finder.findRequiredView(source, R.id.service_des_txt, "field 'serviceDesTxt'");
    target.serviceDesTxt = finder.castView(view, R.id.service_des_txt, "field 'serviceDesTxt'");
    view = finder.findRequiredView(source, R.id.service_fee_txt, "field 'serviceFeeTxt'");
    target.serviceFeeTxt = finder.castView(view, R.id.service_fee_txt, "field 'serviceFeeTxt'");
    view = finder.findRequiredView(source, R.id.service_total_txt, "field 'serviceTotalTxt'");
    target.serviceTotalTxt = finder.castView(view, R.id.service_total_txt, "field 'serviceTotalTxt'");
    view = finder.findRequiredView(source, R.id.part_info_lv, "field 'partInfoLv'");
    target.partInfoLv = finder.castView(view, R.id.part_info_lv, "field 'partInfoLv'");
    view = finder.findRequiredView(source, R.id.part_total_txt, "field 'partTotalTxt'");
    target.partTotalTxt = finder.castView(view, R.id.part_total_txt, "field 'partTotalTxt'");
    view = finder.findRequiredView(source, R.id.total_coast_txt, "field 'totalCoastTxt'");
    target.totalCoastTxt = finder.castView(view, R.id.total_coast_txt, "field 'totalCoastTxt'");
    view = finder.findRequiredView(source, R.id.no_part_txt, "field 'noPartTxt'");
    target.noPartTxt = finder.castView(view, R.id.no_part_txt, "field 'noPartTxt'");
  }

  /**
   * Nulls exactly the fields bind assigned, in the same order, so a view added to bind needs a
   * matching line here.
   */
  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.machineNumberTxt = null;
    target.repairTimeTxt = null;
    target.faultDesTxt = null;
    target.servicePeopleTxt = null;
    target.serviceTimeTxt = null;
    target.serviceDesTxt = null;
    target.serviceFeeTxt = null;
    target.serviceTotalTxt = null;
    target.partInfoLv = null;
    target.partTotalTxt = null;
    target.totalCoastTxt = null;
    target.noPartTxt = null;
  }
}
