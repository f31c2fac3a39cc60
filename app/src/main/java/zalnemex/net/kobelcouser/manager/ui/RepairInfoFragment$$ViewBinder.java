/*
 * Links each widget field of the repair order fragment to a view in an inflated layout, then
 * clears those links again. bind looks up each widget by resource id in the given source view,
 * casts it to the field's declared type, and stores it on the target fragment. unbind sets the
 * same fields to null so the fragment no longer holds the view tree. bind has to run before the
 * fragment reads any of these fields, and after unbind they stay null until the next bind.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.NoScrollGridView;

/**
 * The type parameter accepts the fragment or any subclass of it. The binder writes the fragment's
 * package-private fields directly, so it must stay in the same package.
 */
public class RepairInfoFragment$$ViewBinder<T extends RepairInfoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Here source is the root view passed to ButterKnife.bind(this, view). findRequiredView fails
   * when the id is not in that layout, and the quoted description names the field in the resulting
   * error. Each of the 26 field assignments follows the same pattern: find the view into the
   * shared local, then cast it into the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView infers the target type from the field it is assigned to. A layout view whose class
    // does not match the field's declared type fails at this cast rather than later in the
    // fragment.
    view = finder.findRequiredView(source, R.id.repair_sg_photo, "field 'noScrollgridview'");
    target.noScrollgridview = finder.castView(view, R.id.repair_sg_photo, "field 'noScrollgridview'");
    view = finder.findRequiredView(source, R.id.repair_txt_machine, "field 'repairTxtMachine'");
    target.repairTxtMachine = finder.castView(view, R.id.repair_txt_machine, "field 'repairTxtMachine'");
    view = finder.findRequiredView(source, R.id.repair_rl_Typemachine, "field 'repairRlTypemachine'");
    target.repairRlTypemachine = finder.castView(view, R.id.repair_rl_Typemachine, "field 'repairRlTypemachine'");
    view = finder.findRequiredView(source, R.id.repair_txt_userName, "field 'repairTxtUserName'");
    target.repairTxtUserName = finder.castView(view, R.id.repair_txt_userName, "field 'repairTxtUserName'");
    view = finder.findRequiredView(source, R.id.repair_rl_TypeuserName, "field 'repairRlTypeuserName'");
    target.repairRlTypeuserName = finder.castView(view, R.id.repair_rl_TypeuserName, "field 'repairRlTypeuserName'");
    view = finder.findRequiredView(source, R.id.repair_txt_phone, "field 'repairTxtPhone'");
    target.repairTxtPhone = finder.castView(view, R.id.repair_txt_phone, "field 'repairTxtPhone'");
    view = finder.findRequiredView(source, R.id.repair_rl_Typephone, "field 'repairRlTypephone'");
    target.repairRlTypephone = finder.castView(view, R.id.repair_rl_Typephone, "field 'repairRlTypephone'");
    view = finder.findRequiredView(source, R.id.repair_txt_hourage, "field 'repairTxtHourage'");
    target.repairTxtHourage = finder.castView(view, R.id.repair_txt_hourage, "field 'repairTxtHourage'");
    view = finder.findRequiredView(source, R.id.repair_rl_Typehourage, "field 'repairRlTypehourage'");
    target.repairRlTypehourage = finder.castView(view, R.id.repair_rl_Typehourage, "field 'repairRlTypehourage'");
    view = finder.findRequiredView(source, R.id.repair_txt_occurrence, "field 'repairTxtOccurrence'");
    target.repairTxtOccurrence = finder.castView(view, R.id.repair_txt_occurrence, "field 'repairTxtOccurrence'");
    view = finder.findRequiredView(source, R.id.repair_rl_Typeoccurrence, "field 'repairRlTypeoccurrence'");
    target.repairRlTypeoccurrence = finder.castView(view, R.id.repair_rl_Typeoccurrence, "field 'repairRlTypeoccurrence'");
    view = finder.findRequiredView(source, R.id.repair_tb_Stop, "field 'repairTbStop'");
    target.repairTbStop = finder.castView(view, R.id.repair_tb_Stop, "field 'repairTbStop'");
    view = finder.findRequiredView(source, R.id.repair_tb_ampm, "field 'repairTbAmpm'");
    target.repairTbAmpm = finder.castView(view, R.id.repair_tb_ampm, "field 'repairTbAmpm'");
    // The field name and the resource id differ here (repair_exp_time against repair_txt_time), so
    // a rename on either side needs this pair of lines changed by hand.
    view = finder.findRequiredView(source, R.id.repair_txt_time, "field 'repair_exp_time'");
    target.repair_exp_time = finder.castView(view, R.id.repair_txt_time, "field 'repair_exp_time'");
    view = finder.findRequiredView(source, R.id.repair_txt_seat, "field 'repairTxtSeat'");
    target.repairTxtSeat = finder.castView(view, R.id.repair_txt_seat, "field 'repairTxtSeat'");
    view = finder.findRequiredView(source, R.id.repair_rl_Typeseat, "field 'repairRlTypeseat'");
    target.repairRlTypeseat = finder.castView(view, R.id.repair_rl_Typeseat, "field 'repairRlTypeseat'");
    view = finder.findRequiredView(source, R.id.repair_edt_depict, "field 'repairEdtDepict'");
    target.repairEdtDepict = finder.castView(view, R.id.repair_edt_depict, "field 'repairEdtDepict'");
    view = finder.findRequiredView(source, R.id.repair_edt_content, "field 'repairEdtContent'");
    target.repairEdtContent = finder.castView(view, R.id.repair_edt_content, "field 'repairEdtContent'");
    view = finder.findRequiredView(source, R.id.repair_txt_service, "field 'repairTxtService'");
    target.repairTxtService = finder.castView(view, R.id.repair_txt_service, "field 'repairTxtService'");
    view = finder.findRequiredView(source, R.id.repair_rl_Typeservice, "field 'repairRlTypeservice'");
    target.repairRlTypeservice = finder.castView(view, R.id.repair_rl_Typeservice, "field 'repairRlTypeservice'");
    view = finder.findRequiredView(source, R.id.repair_rl_TypeSpecify, "field 'repairRlTypeSpecify'");
    target.repairRlTypeSpecify = finder.castView(view, R.id.repair_rl_TypeSpecify, "field 'repairRlTypeSpecify'");
    view = finder.findRequiredView(source, R.id.repair_txt_Specify, "field 'repairTxtSpecify'");
    target.repairTxtSpecify = finder.castView(view, R.id.repair_txt_Specify, "field 'repairTxtSpecify'");
    // These ids have no repair_ prefix, unlike the rows above, so the layout must declare reason,
    // reasonEdit and serviceContent under exactly these names.
    view = finder.findRequiredView(source, R.id.reason, "field 'reasonView'");
    target.reasonView = finder.castView(view, R.id.reason, "field 'reasonView'");
    view = finder.findRequiredView(source, R.id.reasonEdit, "field 'reasonEdit'");
    target.reasonEdit = finder.castView(view, R.id.reasonEdit, "field 'reasonEdit'");
    view = finder.findRequiredView(source, R.id.serviceContent, "field 'serviceContent'");
    target.serviceContent = finder.castView(view, R.id.serviceContent, "field 'serviceContent'");
    // The service-row arrow image is bound under the field name serviceImage, which does not
    // follow its id.
    view = finder.findRequiredView(source, R.id.repair_img_Typeservice, "field 'serviceImage'");
    target.serviceImage = finder.castView(view, R.id.repair_img_Typeservice, "field 'serviceImage'");
  }

  /**
   * Clears exactly the 26 fields set in bind, in the same order. Any field added to bind also
   * needs a line here, or the fragment keeps a reference to a destroyed view.
   */
  @Override public void unbind(T target) {
    target.noScrollgridview = null;
    target.repairTxtMachine = null;
    target.repairRlTypemachine = null;
    target.repairTxtUserName = null;
    target.repairRlTypeuserName = null;
    target.repairTxtPhone = null;
    target.repairRlTypephone = null;
    target.repairTxtHourage = null;
    target.repairRlTypehourage = null;
    target.repairTxtOccurrence = null;
    target.repairRlTypeoccurrence = null;
    target.repairTbStop = null;
    target.repairTbAmpm = null;
    target.repair_exp_time = null;
    target.repairTxtSeat = null;
    target.repairRlTypeseat = null;
    target.repairEdtDepict = null;
    target.repairEdtContent = null;
    target.repairTxtService = null;
    target.repairRlTypeservice = null;
    target.repairRlTypeSpecify = null;
    target.repairTxtSpecify = null;
    target.reasonView = null;
    target.reasonEdit = null;
    target.serviceContent = null;
    target.serviceImage = null;
  }
}
