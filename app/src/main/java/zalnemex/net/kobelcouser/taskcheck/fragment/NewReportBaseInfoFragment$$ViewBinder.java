/*
 * Copies views out of an inflated layout into the package-visible fields of a
 * NewReportBaseInfoFragment, and clears those same fields again. ButterKnife calls bind with the
 * fragment's root view as source when the fragment calls ButterKnife.bind, and calls unbind from
 * ButterKnife.unbind in the fragment's onDestroyView. The fragment can use these fields only
 * between those two calls; before bind and after unbind they are null. bind and unbind cover the
 * same fields, so a field added to one has to be added to the other.
 */
package zalnemex.net.kobelcouser.taskcheck.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

/**
 * T is bounded by NewReportBaseInfoFragment so every target.x assignment below resolves to a field
 * declared on that class, and those fields must stay non-private for these writes to compile.
 */
public class NewReportBaseInfoFragment$$ViewBinder<T extends NewReportBaseInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each pair of lines first finds the view and then casts
    // and stores it, so the local only carries a view from one line to the next.
    View view;
    // findRequiredView looks up the id under source and throws an exception quoting the
    // description string when the id is absent. Binding then stops at the first missing view and
    // the fields after it stay unassigned. The description string only feeds that error text.
    view = finder.findRequiredView(source, R.id.reportComplete_rb, "field 'reportCompleteRb'");
    // castView returns the view as the type of the field it is assigned to, inferred from the
    // assignment, here RadioButton. If the layout holds a different widget class under this id,
    // ButterKnife reports an error naming the field instead of storing a view of the wrong type.
    target.reportCompleteRb = finder.castView(view, R.id.reportComplete_rb, "field 'reportCompleteRb'");
    view = finder.findRequiredView(source, R.id.disReportComplete_rb, "field 'disReportCompleteRb'");
    target.disReportCompleteRb = finder.castView(view, R.id.disReportComplete_rb, "field 'disReportCompleteRb'");
    // The RadioGroup holding the two completion buttons is bound as its own field alongside the
    // buttons, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.reportCompleteFlag_rg, "field 'reportCompleteFlagRg'");
    target.reportCompleteFlagRg = finder.castView(view, R.id.reportCompleteFlag_rg, "field 'reportCompleteFlagRg'");
    view = finder.findRequiredView(source, R.id.customer_name_txt, "field 'customerNameTxt'");
    target.customerNameTxt = finder.castView(view, R.id.customer_name_txt, "field 'customerNameTxt'");
    view = finder.findRequiredView(source, R.id.phone_number_txt, "field 'phoneNumberTxt'");
    target.phoneNumberTxt = finder.castView(view, R.id.phone_number_txt, "field 'phoneNumberTxt'");
    view = finder.findRequiredView(source, R.id.driver_edt, "field 'driverEdt'");
    target.driverEdt = finder.castView(view, R.id.driver_edt, "field 'driverEdt'");
    view = finder.findRequiredView(source, R.id.driver_phone_edt, "field 'driverPhoneEdt'");
    target.driverPhoneEdt = finder.castView(view, R.id.driver_phone_edt, "field 'driverPhoneEdt'");
    view = finder.findRequiredView(source, R.id.seller_txt, "field 'sellerTxt'");
    target.sellerTxt = finder.castView(view, R.id.seller_txt, "field 'sellerTxt'");
    // A row's input and the row layout around it have separate ids, so localEdt and localRl are
    // two fields; renaming either id in the layout means changing both its lookup line and its
    // cast line.
    view = finder.findRequiredView(source, R.id.local_Edt, "field 'localEdt'");
    target.localEdt = finder.castView(view, R.id.local_Edt, "field 'localEdt'");
    view = finder.findRequiredView(source, R.id.local_rl, "field 'localRl'");
    target.localRl = finder.castView(view, R.id.local_rl, "field 'localRl'");
    view = finder.findRequiredView(source, R.id.machine_model_txt, "field 'machineModelTxt'");
    target.machineModelTxt = finder.castView(view, R.id.machine_model_txt, "field 'machineModelTxt'");
    view = finder.findRequiredView(source, R.id.machine_number_txt, "field 'machineNumberTxt'");
    target.machineNumberTxt = finder.castView(view, R.id.machine_number_txt, "field 'machineNumberTxt'");
    view = finder.findRequiredView(source, R.id.delivery_txt, "field 'deliveryTxt'");
    target.deliveryTxt = finder.castView(view, R.id.delivery_txt, "field 'deliveryTxt'");
    view = finder.findRequiredView(source, R.id.hours_Edt, "field 'hoursEdt'");
    target.hoursEdt = finder.castView(view, R.id.hours_Edt, "field 'hoursEdt'");
    // textView2 and worksTypeWorkTIme are bound under their names as they stand; worksTypeWorkTIme
    // is declared as an ImageView on the fragment, so works_type_workTIme must be an ImageView in
    // the layout.
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.works_type_workTIme, "field 'worksTypeWorkTIme'");
    target.worksTypeWorkTIme = finder.castView(view, R.id.works_type_workTIme, "field 'worksTypeWorkTIme'");
    view = finder.findRequiredView(source, R.id.check_base_xiaoshishu, "field 'checkBaseXiaoshishu'");
    target.checkBaseXiaoshishu = finder.castView(view, R.id.check_base_xiaoshishu, "field 'checkBaseXiaoshishu'");
    // check_date_txt, go_iv4 and check_date_rl make up one row: a TextView, an ImageView and the
    // RelativeLayout that the fragment makes clickable.
    view = finder.findRequiredView(source, R.id.check_date_txt, "field 'checkDateTxt'");
    target.checkDateTxt = finder.castView(view, R.id.check_date_txt, "field 'checkDateTxt'");
    view = finder.findRequiredView(source, R.id.go_iv4, "field 'goIv4'");
    target.goIv4 = finder.castView(view, R.id.go_iv4, "field 'goIv4'");
    view = finder.findRequiredView(source, R.id.check_date_rl, "field 'checkDateRl'");
    target.checkDateRl = finder.castView(view, R.id.check_date_rl, "field 'checkDateRl'");
    view = finder.findRequiredView(source, R.id.engine_txt, "field 'engineTxt'");
    target.engineTxt = finder.castView(view, R.id.engine_txt, "field 'engineTxt'");
    view = finder.findRequiredView(source, R.id.engine_number_Edt, "field 'engineNumberEdt'");
    target.engineNumberEdt = finder.castView(view, R.id.engine_number_Edt, "field 'engineNumberEdt'");
    // addrTxt and addressTxt come from different ids, addrTxt and address_txt. addressTxt is
    // declared as an EditText on the fragment, so the cast requires an EditText in the layout.
    view = finder.findRequiredView(source, R.id.addrTxt, "field 'addrTxt'");
    target.addrTxt = finder.castView(view, R.id.addrTxt, "field 'addrTxt'");
    view = finder.findRequiredView(source, R.id.address_txt, "field 'addressTxt'");
    target.addressTxt = finder.castView(view, R.id.address_txt, "field 'addressTxt'");
    view = finder.findRequiredView(source, R.id.img_addr, "field 'imgAddr'");
    target.imgAddr = finder.castView(view, R.id.img_addr, "field 'imgAddr'");
    view = finder.findRequiredView(source, R.id.track_width_txt, "field 'trackWidthTxt'");
    target.trackWidthTxt = finder.castView(view, R.id.track_width_txt, "field 'trackWidthTxt'");
    view = finder.findRequiredView(source, R.id.go_iv1, "field 'goIv1'");
    target.goIv1 = finder.castView(view, R.id.go_iv1, "field 'goIv1'");
    view = finder.findRequiredView(source, R.id.track_width_rl, "field 'trackWidthRl'");
    target.trackWidthRl = finder.castView(view, R.id.track_width_rl, "field 'trackWidthRl'");
    view = finder.findRequiredView(source, R.id.works_type_txt, "field 'worksTypeTxt'");
    target.worksTypeTxt = finder.castView(view, R.id.works_type_txt, "field 'worksTypeTxt'");
    view = finder.findRequiredView(source, R.id.go_iv2, "field 'goIv2'");
    target.goIv2 = finder.castView(view, R.id.go_iv2, "field 'goIv2'");
    view = finder.findRequiredView(source, R.id.works_type_rl, "field 'worksTypeRl'");
    target.worksTypeRl = finder.castView(view, R.id.works_type_rl, "field 'worksTypeRl'");
    view = finder.findRequiredView(source, R.id.works_type_pic_title, "field 'worksTypePicTitle'");
    target.worksTypePicTitle = finder.castView(view, R.id.works_type_pic_title, "field 'worksTypePicTitle'");
    view = finder.findRequiredView(source, R.id.works_type_pic_rl, "field 'worksTypePicRl'");
    target.worksTypePicRl = finder.castView(view, R.id.works_type_pic_rl, "field 'worksTypePicRl'");
    view = finder.findRequiredView(source, R.id.work_form_txt, "field 'workFormTxt'");
    target.workFormTxt = finder.castView(view, R.id.work_form_txt, "field 'workFormTxt'");
    view = finder.findRequiredView(source, R.id.go_iv3, "field 'goIv3'");
    target.goIv3 = finder.castView(view, R.id.go_iv3, "field 'goIv3'");
    view = finder.findRequiredView(source, R.id.work_form_rl, "field 'workFormRl'");
    target.workFormRl = finder.castView(view, R.id.work_form_rl, "field 'workFormRl'");
    // Each yes/no choice binds the no button, the yes button and then their RadioGroup. This order
    // differs from the field declarations, which has no effect on the result.
    view = finder.findRequiredView(source, R.id.special_guarantee_no_rb, "field 'specialGuaranteeNoRb'");
    target.specialGuaranteeNoRb = finder.castView(view, R.id.special_guarantee_no_rb, "field 'specialGuaranteeNoRb'");
    view = finder.findRequiredView(source, R.id.special_guarantee_yes_rb, "field 'specialGuaranteeYesRb'");
    target.specialGuaranteeYesRb = finder.castView(view, R.id.special_guarantee_yes_rb, "field 'specialGuaranteeYesRb'");
    view = finder.findRequiredView(source, R.id.specialGuarantee_rg, "field 'specialGuaranteeRg'");
    target.specialGuaranteeRg = finder.castView(view, R.id.specialGuarantee_rg, "field 'specialGuaranteeRg'");
    view = finder.findRequiredView(source, R.id.send_report_no_rb, "field 'sendReportNoRb'");
    target.sendReportNoRb = finder.castView(view, R.id.send_report_no_rb, "field 'sendReportNoRb'");
    view = finder.findRequiredView(source, R.id.send_report_yes_rb, "field 'sendReportYesRb'");
    target.sendReportYesRb = finder.castView(view, R.id.send_report_yes_rb, "field 'sendReportYesRb'");
    view = finder.findRequiredView(source, R.id.send_report_rg, "field 'sendReportRg'");
    target.sendReportRg = finder.castView(view, R.id.send_report_rg, "field 'sendReportRg'");
    view = finder.findRequiredView(source, R.id.nameplate_title, "field 'nameplateTitle'");
    target.nameplateTitle = finder.castView(view, R.id.nameplate_title, "field 'nameplateTitle'");
    view = finder.findRequiredView(source, R.id.nameplate_iv, "field 'nameplateIv'");
    target.nameplateIv = finder.castView(view, R.id.nameplate_iv, "field 'nameplateIv'");
    view = finder.findRequiredView(source, R.id.nameplate_rl, "field 'nameplateRl'");
    target.nameplateRl = finder.castView(view, R.id.nameplate_rl, "field 'nameplateRl'");
    // The exterior block binds two parallel sets: exteriorTitle, exteriorIv1, exterior1Rl and
    // exteriorRl, then the set suffixed with R or 2. Keeping the ids and fields matched keeps each
    // picture in its own slot.
    view = finder.findRequiredView(source, R.id.exterior_title, "field 'exteriorTitle'");
    target.exteriorTitle = finder.castView(view, R.id.exterior_title, "field 'exteriorTitle'");
    view = finder.findRequiredView(source, R.id.exterior_iv1, "field 'exteriorIv1'");
    target.exteriorIv1 = finder.castView(view, R.id.exterior_iv1, "field 'exteriorIv1'");
    view = finder.findRequiredView(source, R.id.exterior1_rl, "field 'exterior1Rl'");
    target.exterior1Rl = finder.castView(view, R.id.exterior1_rl, "field 'exterior1Rl'");
    view = finder.findRequiredView(source, R.id.exterior_rl, "field 'exteriorRl'");
    target.exteriorRl = finder.castView(view, R.id.exterior_rl, "field 'exteriorRl'");
    view = finder.findRequiredView(source, R.id.exterior_title_r, "field 'exteriorTitleR'");
    target.exteriorTitleR = finder.castView(view, R.id.exterior_title_r, "field 'exteriorTitleR'");
    view = finder.findRequiredView(source, R.id.exterior_iv2, "field 'exteriorIv2'");
    target.exteriorIv2 = finder.castView(view, R.id.exterior_iv2, "field 'exteriorIv2'");
    view = finder.findRequiredView(source, R.id.exterior2_rl, "field 'exterior2Rl'");
    target.exterior2Rl = finder.castView(view, R.id.exterior2_rl, "field 'exterior2Rl'");
    view = finder.findRequiredView(source, R.id.exterior_rl_r, "field 'exteriorRlR'");
    target.exteriorRlR = finder.castView(view, R.id.exterior_rl_r, "field 'exteriorRlR'");
    // sc_view must be a ScrollView to match the scView field.
    view = finder.findRequiredView(source, R.id.sc_view, "field 'scView'");
    target.scView = finder.castView(view, R.id.sc_view, "field 'scView'");
    view = finder.findRequiredView(source, R.id.works_type_iv, "field 'worksTypeIv'");
    target.worksTypeIv = finder.castView(view, R.id.works_type_iv, "field 'worksTypeIv'");
    view = finder.findRequiredView(source, R.id.address_rl, "field 'addressRl'");
    target.addressRl = finder.castView(view, R.id.address_rl, "field 'addressRl'");
    // reasonEdt is bound last. Because findRequiredView throws on a missing id, a layout without
    // reason_edt leaves every earlier field set and only this one null.
    view = finder.findRequiredView(source, R.id.reason_edt, "field 'reasonEdt'");
    target.reasonEdt = finder.castView(view, R.id.reason_edt, "field 'reasonEdt'");
  }

  /**
   * unbind nulls each field bound above so the fragment no longer refers to the destroyed view
   * tree. It only assigns null and reads nothing from the views, so it works on a target whose
   * bind stopped partway.
   */
  @Override
  public void unbind(T target) {
    target.reportCompleteRb = null;
    target.disReportCompleteRb = null;
    target.reportCompleteFlagRg = null;
    target.customerNameTxt = null;
    target.phoneNumberTxt = null;
    target.driverEdt = null;
    target.driverPhoneEdt = null;
    target.sellerTxt = null;
    target.localEdt = null;
    target.localRl = null;
    target.machineModelTxt = null;
    target.machineNumberTxt = null;
    target.deliveryTxt = null;
    target.hoursEdt = null;
    target.textView2 = null;
    target.worksTypeWorkTIme = null;
    target.checkBaseXiaoshishu = null;
    target.checkDateTxt = null;
    target.goIv4 = null;
    target.checkDateRl = null;
    target.engineTxt = null;
    target.engineNumberEdt = null;
    target.addrTxt = null;
    target.addressTxt = null;
    target.imgAddr = null;
    target.trackWidthTxt = null;
    target.goIv1 = null;
    target.trackWidthRl = null;
    target.worksTypeTxt = null;
    target.goIv2 = null;
    target.worksTypeRl = null;
    target.worksTypePicTitle = null;
    target.worksTypePicRl = null;
    target.workFormTxt = null;
    target.goIv3 = null;
    target.workFormRl = null;
    target.specialGuaranteeNoRb = null;
    target.specialGuaranteeYesRb = null;
    target.specialGuaranteeRg = null;
    target.sendReportNoRb = null;
    target.sendReportYesRb = null;
    target.sendReportRg = null;
    target.nameplateTitle = null;
    target.nameplateIv = null;
    target.nameplateRl = null;
    target.exteriorTitle = null;
    target.exteriorIv1 = null;
    target.exterior1Rl = null;
    target.exteriorRl = null;
    target.exteriorTitleR = null;
    target.exteriorIv2 = null;
    target.exterior2Rl = null;
    target.exteriorRlR = null;
    target.scView = null;
    target.worksTypeIv = null;
    target.addressRl = null;
    // The field list here mirrors bind; a field left out would keep pointing at the old view after
    // onDestroyView.
    target.reasonEdt = null;
  }
}
