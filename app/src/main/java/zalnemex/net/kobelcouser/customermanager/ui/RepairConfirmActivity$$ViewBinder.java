/*
 * Looks up each widget of the repair confirmation layout by resource id, stores it in the matching
 * field of a RepairConfirmActivity, and clears those fields again on unbind.
 * ButterKnife.bind(activity) reaches this binder, which calls bind with a Finder over the
 * activity's view tree. The activity must set its content view first, because every lookup here is
 * required. bind and unbind cover the same 35 fields in the same order. Adding a widget means
 * editing both methods and declaring a package-visible field of the right type in the activity.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;

/**
 * T is bounded by RepairConfirmActivity, so the binder also accepts subclasses of it, and every
 * field write is checked against the activity's declarations.
 */
public class RepairConfirmActivity$$ViewBinder<T extends RepairConfirmActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair finds a view and stores it in a field before
    // the next lookup overwrites the local.
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted description
    // names the field in that error. A renamed or removed layout id therefore fails at bind time
    // instead of leaving a null field. castView takes its result type from the field it is
    // assigned to.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    // serviceType is a TextView in the activity, so a layout element of another class with this id
    // fails at this assignment.
    view = finder.findRequiredView(source, R.id.service_type, "field 'serviceType'");
    target.serviceType = finder.castView(view, R.id.service_type, "field 'serviceType'");
    // The two radio buttons are bound before their group. The order does not affect the lookups,
    // because each call searches the whole source tree.
    view = finder.findRequiredView(source, R.id.newWork_rb_check, "field 'newWorkRbCheck'");
    target.newWorkRbCheck = finder.castView(view, R.id.newWork_rb_check, "field 'newWorkRbCheck'");
    view = finder.findRequiredView(source, R.id.newWork_rb_repair, "field 'newWorkRbRepair'");
    target.newWorkRbRepair = finder.castView(view, R.id.newWork_rb_repair, "field 'newWorkRbRepair'");
    view = finder.findRequiredView(source, R.id.newWork_rg_type, "field 'newWorkRgType'");
    target.newWorkRgType = finder.castView(view, R.id.newWork_rg_type, "field 'newWorkRgType'");
    // Most form rows bind four views in this order: a label text, a value text, an image and the
    // row's RelativeLayout. For the machine row these are repair_txt_Typemachine,
    // repair_txt_machine, repair_img_Typemachine and repair_rl_Typemachine.
    view = finder.findRequiredView(source, R.id.repair_txt_Typemachine, "field 'repairTxtTypemachine'");
    target.repairTxtTypemachine = finder.castView(view, R.id.repair_txt_Typemachine, "field 'repairTxtTypemachine'");
    view = finder.findRequiredView(source, R.id.repair_txt_machine, "field 'repairTxtMachine'");
    target.repairTxtMachine = finder.castView(view, R.id.repair_txt_machine, "field 'repairTxtMachine'");
    view = finder.findRequiredView(source, R.id.repair_img_Typemachine, "field 'repairImgTypemachine'");
    target.repairImgTypemachine = finder.castView(view, R.id.repair_img_Typemachine, "field 'repairImgTypemachine'");
    view = finder.findRequiredView(source, R.id.repair_rl_Typemachine, "field 'repairRlTypemachine'");
    target.repairRlTypemachine = finder.castView(view, R.id.repair_rl_Typemachine, "field 'repairRlTypemachine'");
    // The customer name row keeps the same pattern, but its container id is repair_rl_customerName
    // rather than a Type-prefixed name, so each field name follows its id and not its label.
    view = finder.findRequiredView(source, R.id.repair_txt_TypeuserName, "field 'repairTxtTypeuserName'");
    target.repairTxtTypeuserName = finder.castView(view, R.id.repair_txt_TypeuserName, "field 'repairTxtTypeuserName'");
    view = finder.findRequiredView(source, R.id.repair_txt_userName, "field 'repairTxtUserName'");
    target.repairTxtUserName = finder.castView(view, R.id.repair_txt_userName, "field 'repairTxtUserName'");
    view = finder.findRequiredView(source, R.id.repair_img_TypeuserName, "field 'repairImgTypeuserName'");
    target.repairImgTypeuserName = finder.castView(view, R.id.repair_img_TypeuserName, "field 'repairImgTypeuserName'");
    view = finder.findRequiredView(source, R.id.repair_rl_customerName, "field 'repairRlCustomerName'");
    target.repairRlCustomerName = finder.castView(view, R.id.repair_rl_customerName, "field 'repairRlCustomerName'");
    view = finder.findRequiredView(source, R.id.repair_txt_Typephone, "field 'repairTxtTypephone'");
    target.repairTxtTypephone = finder.castView(view, R.id.repair_txt_Typephone, "field 'repairTxtTypephone'");
    view = finder.findRequiredView(source, R.id.repair_txt_phone, "field 'repairTxtPhone'");
    target.repairTxtPhone = finder.castView(view, R.id.repair_txt_phone, "field 'repairTxtPhone'");
    view = finder.findRequiredView(source, R.id.repair_img_Typephone, "field 'repairImgTypephone'");
    target.repairImgTypephone = finder.castView(view, R.id.repair_img_Typephone, "field 'repairImgTypephone'");
    view = finder.findRequiredView(source, R.id.repair_rl_phone, "field 'repairRlPhone'");
    target.repairRlPhone = finder.castView(view, R.id.repair_rl_phone, "field 'repairRlPhone'");
    // The hour row binds a label, a value and an image but no container, while the occurrence row
    // below binds a container but no image.
    view = finder.findRequiredView(source, R.id.repair_txt_Typehourage, "field 'repairTxtTypehourage'");
    target.repairTxtTypehourage = finder.castView(view, R.id.repair_txt_Typehourage, "field 'repairTxtTypehourage'");
    view = finder.findRequiredView(source, R.id.repair_txt_hourage, "field 'repairTxtHourage'");
    target.repairTxtHourage = finder.castView(view, R.id.repair_txt_hourage, "field 'repairTxtHourage'");
    view = finder.findRequiredView(source, R.id.repair_img_Typehourage, "field 'repairImgTypehourage'");
    target.repairImgTypehourage = finder.castView(view, R.id.repair_img_Typehourage, "field 'repairImgTypehourage'");
    view = finder.findRequiredView(source, R.id.repair_txt_Typeoccurrence, "field 'repairTxtTypeoccurrence'");
    target.repairTxtTypeoccurrence = finder.castView(view, R.id.repair_txt_Typeoccurrence, "field 'repairTxtTypeoccurrence'");
    view = finder.findRequiredView(source, R.id.repair_txt_occurrence, "field 'repairTxtOccurrence'");
    target.repairTxtOccurrence = finder.castView(view, R.id.repair_txt_occurrence, "field 'repairTxtOccurrence'");
    view = finder.findRequiredView(source, R.id.repair_rl_Typeoccurrence, "field 'repairRlTypeoccurrence'");
    target.repairRlTypeoccurrence = finder.castView(view, R.id.repair_rl_Typeoccurrence, "field 'repairRlTypeoccurrence'");
    // The activity sets the checked state of repairTbStop and checkTbAmpm from the record. Both
    // must therefore stay CheckBox views, or subclasses of it, in the layout.
    view = finder.findRequiredView(source, R.id.isStop_txt, "field 'isStopTxt'");
    target.isStopTxt = finder.castView(view, R.id.isStop_txt, "field 'isStopTxt'");
    view = finder.findRequiredView(source, R.id.repair_tb_Stop, "field 'repairTbStop'");
    target.repairTbStop = finder.castView(view, R.id.repair_tb_Stop, "field 'repairTbStop'");
    view = finder.findRequiredView(source, R.id.expTime_txt, "field 'expTimeTxt'");
    target.expTimeTxt = finder.castView(view, R.id.expTime_txt, "field 'expTimeTxt'");
    view = finder.findRequiredView(source, R.id.check_tb_ampm, "field 'checkTbAmpm'");
    target.checkTbAmpm = finder.castView(view, R.id.check_tb_ampm, "field 'checkTbAmpm'");
    view = finder.findRequiredView(source, R.id.check_txt_time, "field 'checkTxtTime'");
    target.checkTxtTime = finder.castView(view, R.id.check_txt_time, "field 'checkTxtTime'");
    view = finder.findRequiredView(source, R.id.repair_txt_Typeseat, "field 'repairTxtTypeseat'");
    target.repairTxtTypeseat = finder.castView(view, R.id.repair_txt_Typeseat, "field 'repairTxtTypeseat'");
    view = finder.findRequiredView(source, R.id.repair_txt_seat, "field 'repairTxtSeat'");
    target.repairTxtSeat = finder.castView(view, R.id.repair_txt_seat, "field 'repairTxtSeat'");
    view = finder.findRequiredView(source, R.id.repair_img_Typeseat, "field 'repairImgTypeseat'");
    target.repairImgTypeseat = finder.castView(view, R.id.repair_img_Typeseat, "field 'repairImgTypeseat'");
    // repair_sg_photo must be a GridView, because the activity sets an adapter and an item click
    // listener on it.
    view = finder.findRequiredView(source, R.id.repair_sg_photo, "field 'repairSgPhoto'");
    target.repairSgPhoto = finder.castView(view, R.id.repair_sg_photo, "field 'repairSgPhoto'");
    view = finder.findRequiredView(source, R.id.repair_txt_Typedepict, "field 'repairTxtTypedepict'");
    target.repairTxtTypedepict = finder.castView(view, R.id.repair_txt_Typedepict, "field 'repairTxtTypedepict'");
    // repairEdtDepict is an EditText, and the activity fills it with setText just as it does the
    // TextViews.
    view = finder.findRequiredView(source, R.id.repair_edt_depict, "field 'repairEdtDepict'");
    target.repairEdtDepict = finder.castView(view, R.id.repair_edt_depict, "field 'repairEdtDepict'");
    // The submit button is bound last. bind attaches no click handling to any view, so every
    // listener comes from the activity.
    view = finder.findRequiredView(source, R.id.repair_bt_Submit, "field 'repairBtSubmit'");
    target.repairBtSubmit = finder.castView(view, R.id.repair_bt_Submit, "field 'repairBtSubmit'");
  }

  /**
   * Sets each of the 35 fields bound above to null, one for one, so the activity stops holding
   * view references. After this, any field access in the activity throws NullPointerException
   * until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.serviceType = null;
    target.newWorkRbCheck = null;
    target.newWorkRbRepair = null;
    target.newWorkRgType = null;
    target.repairTxtTypemachine = null;
    target.repairTxtMachine = null;
    target.repairImgTypemachine = null;
    target.repairRlTypemachine = null;
    target.repairTxtTypeuserName = null;
    target.repairTxtUserName = null;
    target.repairImgTypeuserName = null;
    target.repairRlCustomerName = null;
    target.repairTxtTypephone = null;
    target.repairTxtPhone = null;
    target.repairImgTypephone = null;
    target.repairRlPhone = null;
    target.repairTxtTypehourage = null;
    target.repairTxtHourage = null;
    target.repairImgTypehourage = null;
    target.repairTxtTypeoccurrence = null;
    target.repairTxtOccurrence = null;
    target.repairRlTypeoccurrence = null;
    target.isStopTxt = null;
    target.repairTbStop = null;
    target.expTimeTxt = null;
    target.checkTbAmpm = null;
    target.checkTxtTime = null;
    target.repairTxtTypeseat = null;
    target.repairTxtSeat = null;
    target.repairImgTypeseat = null;
    target.repairSgPhoto = null;
    target.repairTxtTypedepict = null;
    target.repairEdtDepict = null;
    target.repairBtSubmit = null;
  }
}
