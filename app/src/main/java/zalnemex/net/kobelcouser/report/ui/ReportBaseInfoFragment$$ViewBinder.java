/*
 * Binds the views of the report base-info fragment's layout to its fields, and clears them again.
 * bind looks up each id in source with finder.findRequiredView and casts the result to the field's
 * declared type with castView. It then assigns the view to the matching field of target. unbind
 * sets the same 40 fields back to null. ReportBaseInfoFragment calls ButterKnife.bind in
 * onCreateView before using any field, and ButterKnife.unbind in onDestroyView, so these two
 * methods must list the same fields as the fragment's @Bind annotations.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

/**
 * The type bound T extends ReportBaseInfoFragment, so the binder also accepts subclasses; it
 * reaches the package-private fields directly, which is why it lives in the same package.
 */
public class ReportBaseInfoFragment$$ViewBinder<T extends ReportBaseInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in field order and stops at the first failure, so a missing or wrongly typed
   * view leaves the earlier fields assigned and the later ones untouched.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the castView call that
    // directly follows it.
    View view;
    // The quoted string only names the field in the error ButterKnife raises when the id is not
    // found in source; it does not affect the lookup itself.
    view = finder.findRequiredView(source, R.id.reportComplete_rb, "field 'reportCompleteRb'");
    // castView infers its target type from the field, so changing a field's declared type in the
    // fragment changes the cast here, and a layout view of another class then fails at bind time.
    target.reportCompleteRb = finder.castView(view, R.id.reportComplete_rb, "field 'reportCompleteRb'");
    view = finder.findRequiredView(source, R.id.disReportComplete_rb, "field 'disReportCompleteRb'");
    target.disReportCompleteRb = finder.castView(view, R.id.disReportComplete_rb, "field 'disReportCompleteRb'");
    // The completion radio buttons and their group are checked from code by setData, where
    // serviceResult "1" selects reportCompleteRb and "0" selects disReportCompleteRb.
    view = finder.findRequiredView(source, R.id.reportCompleteFlag_rg, "field 'reportCompleteFlagRg'");
    target.reportCompleteFlagRg = finder.castView(view, R.id.reportCompleteFlag_rg, "field 'reportCompleteFlagRg'");
    // Text and edit fields from here to engineNumberEdt receive the stored report values in
    // setData; the edit fields are disabled by setViewDisable.
    view = finder.findRequiredView(source, R.id.customer_name_txt, "field 'customerNameTxt'");
    target.customerNameTxt = finder.castView(view, R.id.customer_name_txt, "field 'customerNameTxt'");
    view = finder.findRequiredView(source, R.id.phone_number_txt, "field 'phoneNumberTxt'");
    target.phoneNumberTxt = finder.castView(view, R.id.phone_number_txt, "field 'phoneNumberTxt'");
    view = finder.findRequiredView(source, R.id.address_txt, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.address_txt, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.driver_edt, "field 'driverEdt'");
    target.driverEdt = finder.castView(view, R.id.driver_edt, "field 'driverEdt'");
    view = finder.findRequiredView(source, R.id.driver_phone_edt, "field 'driverPhoneEdt'");
    target.driverPhoneEdt = finder.castView(view, R.id.driver_phone_edt, "field 'driverPhoneEdt'");
    view = finder.findRequiredView(source, R.id.seller_txt, "field 'sellerTxt'");
    target.sellerTxt = finder.castView(view, R.id.seller_txt, "field 'sellerTxt'");
    view = finder.findRequiredView(source, R.id.machine_model_txt, "field 'machineModelTxt'");
    target.machineModelTxt = finder.castView(view, R.id.machine_model_txt, "field 'machineModelTxt'");
    view = finder.findRequiredView(source, R.id.machine_number_txt, "field 'machineNumberTxt'");
    target.machineNumberTxt = finder.castView(view, R.id.machine_number_txt, "field 'machineNumberTxt'");
    view = finder.findRequiredView(source, R.id.hours_Edt, "field 'hoursEdt'");
    target.hoursEdt = finder.castView(view, R.id.hours_Edt, "field 'hoursEdt'");
    view = finder.findRequiredView(source, R.id.check_date_txt, "field 'checkDateTxt'");
    target.checkDateTxt = finder.castView(view, R.id.check_date_txt, "field 'checkDateTxt'");
    // The *Rl layouts are the tappable rows; setViewDisable gives each of them the fragment as
    // click listener, and onClick opens a picker for the track width, works type and work form
    // rows.
    view = finder.findRequiredView(source, R.id.check_date_rl, "field 'checkDateRl'");
    target.checkDateRl = finder.castView(view, R.id.check_date_rl, "field 'checkDateRl'");
    view = finder.findRequiredView(source, R.id.engine_number_Edt, "field 'engineNumberEdt'");
    target.engineNumberEdt = finder.castView(view, R.id.engine_number_Edt, "field 'engineNumberEdt'");
    view = finder.findRequiredView(source, R.id.track_width_txt, "field 'trackWidthTxt'");
    target.trackWidthTxt = finder.castView(view, R.id.track_width_txt, "field 'trackWidthTxt'");
    view = finder.findRequiredView(source, R.id.track_width_rl, "field 'trackWidthRl'");
    target.trackWidthRl = finder.castView(view, R.id.track_width_rl, "field 'trackWidthRl'");
    view = finder.findRequiredView(source, R.id.works_type_txt, "field 'worksTypeTxt'");
    target.worksTypeTxt = finder.castView(view, R.id.works_type_txt, "field 'worksTypeTxt'");
    view = finder.findRequiredView(source, R.id.works_type_rl, "field 'worksTypeRl'");
    target.worksTypeRl = finder.castView(view, R.id.works_type_rl, "field 'worksTypeRl'");
    view = finder.findRequiredView(source, R.id.work_form_txt, "field 'workFormTxt'");
    target.workFormTxt = finder.castView(view, R.id.work_form_txt, "field 'workFormTxt'");
    view = finder.findRequiredView(source, R.id.work_form_rl, "field 'workFormRl'");
    target.workFormRl = finder.castView(view, R.id.work_form_rl, "field 'workFormRl'");
    // Each yes/no pair (special guarantee, send report, change situation) is made unclickable by
    // the fragment and set only through setChecked from the stored record.
    view = finder.findRequiredView(source, R.id.special_guarantee_no_rb, "field 'specialGuaranteeNoRb'");
    target.specialGuaranteeNoRb = finder.castView(view, R.id.special_guarantee_no_rb, "field 'specialGuaranteeNoRb'");
    view = finder.findRequiredView(source, R.id.special_guarantee_yes_rb, "field 'specialGuaranteeYesRb'");
    target.specialGuaranteeYesRb = finder.castView(view, R.id.special_guarantee_yes_rb, "field 'specialGuaranteeYesRb'");
    view = finder.findRequiredView(source, R.id.specialGuarantee_rg, "field 'specialGuaranteeRg'");
    target.specialGuaranteeRg = finder.castView(view, R.id.specialGuarantee_rg, "field 'specialGuaranteeRg'");
    view = finder.findRequiredView(source, R.id.send_report_yes_rb, "field 'sendReportYesRb'");
    target.sendReportYesRb = finder.castView(view, R.id.send_report_yes_rb, "field 'sendReportYesRb'");
    view = finder.findRequiredView(source, R.id.send_report_no_rb, "field 'sendReportNoRb'");
    target.sendReportNoRb = finder.castView(view, R.id.send_report_no_rb, "field 'sendReportNoRb'");
    view = finder.findRequiredView(source, R.id.send_report_rg, "field 'sendReportRg'");
    target.sendReportRg = finder.castView(view, R.id.send_report_rg, "field 'sendReportRg'");
    view = finder.findRequiredView(source, R.id.change_situation_no_rb, "field 'changeSituationNoRb'");
    target.changeSituationNoRb = finder.castView(view, R.id.change_situation_no_rb, "field 'changeSituationNoRb'");
    view = finder.findRequiredView(source, R.id.change_situation_yes_rb, "field 'changeSituationYesRb'");
    target.changeSituationYesRb = finder.castView(view, R.id.change_situation_yes_rb, "field 'changeSituationYesRb'");
    view = finder.findRequiredView(source, R.id.change_situation_rg, "field 'changeSituationRg'");
    target.changeSituationRg = finder.castView(view, R.id.change_situation_rg, "field 'changeSituationRg'");
    // The four image views (nameplate, two exterior, works type) start with a placeholder and are
    // filled by the fragment's setImage from stored image rows.
    view = finder.findRequiredView(source, R.id.nameplate_iv, "field 'nameplateIv'");
    target.nameplateIv = finder.castView(view, R.id.nameplate_iv, "field 'nameplateIv'");
    view = finder.findRequiredView(source, R.id.nameplate_rl, "field 'nameplateRl'");
    target.nameplateRl = finder.castView(view, R.id.nameplate_rl, "field 'nameplateRl'");
    view = finder.findRequiredView(source, R.id.exterior_rl, "field 'exteriorRl'");
    target.exteriorRl = finder.castView(view, R.id.exterior_rl, "field 'exteriorRl'");
    view = finder.findRequiredView(source, R.id.go_iv2, "field 'goIv2'");
    target.goIv2 = finder.castView(view, R.id.go_iv2, "field 'goIv2'");
    view = finder.findRequiredView(source, R.id.exterior_iv1, "field 'exteriorIv1'");
    target.exteriorIv1 = finder.castView(view, R.id.exterior_iv1, "field 'exteriorIv1'");
    view = finder.findRequiredView(source, R.id.exterior_iv2, "field 'exteriorIv2'");
    target.exteriorIv2 = finder.castView(view, R.id.exterior_iv2, "field 'exteriorIv2'");
    // rlMachineContainer gets its own click listener only when the change-situation Yes button
    // ends up checked in setData.
    view = finder.findRequiredView(source, R.id.rl_machine_container, "field 'rlMachineContainer'");
    target.rlMachineContainer = finder.castView(view, R.id.rl_machine_container, "field 'rlMachineContainer'");
    view = finder.findRequiredView(source, R.id.works_type_iv, "field 'worksTypeIv'");
    target.worksTypeIv = finder.castView(view, R.id.works_type_iv, "field 'worksTypeIv'");
    view = finder.findRequiredView(source, R.id.address_rl, "field 'addressRl'");
    target.addressRl = finder.castView(view, R.id.address_rl, "field 'addressRl'");
    // reasonEdt is shown with the stored reason for an incomplete report and hidden for a complete
    // one.
    view = finder.findRequiredView(source, R.id.reason_edt, "field 'reasonEdt'");
    target.reasonEdt = finder.castView(view, R.id.reason_edt, "field 'reasonEdt'");
  }

  /**
   * Dropping each reference lets the old view objects be released after the fragment's view is
   * destroyed, until the next bind assigns them again.
   */
  @Override
  public void unbind(T target) {
    target.reportCompleteRb = null;
    target.disReportCompleteRb = null;
    target.reportCompleteFlagRg = null;
    target.customerNameTxt = null;
    target.phoneNumberTxt = null;
    target.addressTxt = null;
    target.driverEdt = null;
    target.driverPhoneEdt = null;
    target.sellerTxt = null;
    target.machineModelTxt = null;
    target.machineNumberTxt = null;
    target.hoursEdt = null;
    target.checkDateTxt = null;
    target.checkDateRl = null;
    target.engineNumberEdt = null;
    target.trackWidthTxt = null;
    target.trackWidthRl = null;
    target.worksTypeTxt = null;
    target.worksTypeRl = null;
    target.workFormTxt = null;
    target.workFormRl = null;
    target.specialGuaranteeNoRb = null;
    target.specialGuaranteeYesRb = null;
    target.specialGuaranteeRg = null;
    target.sendReportYesRb = null;
    target.sendReportNoRb = null;
    target.sendReportRg = null;
    target.changeSituationNoRb = null;
    target.changeSituationYesRb = null;
    target.changeSituationRg = null;
    target.nameplateIv = null;
    target.nameplateRl = null;
    target.exteriorRl = null;
    target.goIv2 = null;
    target.exteriorIv1 = null;
    target.exteriorIv2 = null;
    target.rlMachineContainer = null;
    target.worksTypeIv = null;
    target.addressRl = null;
    target.reasonEdt = null;
  }
}
