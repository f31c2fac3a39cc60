/*
 * Binds the views of the repair fragment's layout to that fragment's fields, and later clears them
 * again. bind looks up each layout id in the source, casts the found view to the field's declared
 * type and assigns it to the matching field on the target. unbind sets those same thirty fields
 * back to null. bind must run before the fragment touches any of these fields. After unbind the
 * fields hold null until bind runs again.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.NoScrollGridView;

/**
 * The type parameter is bounded by RepairFragment, so each assignment below writes straight to the
 * fragment's fields. That only compiles while those fields are not private. Subclasses of
 * RepairFragment are accepted too.
 */
public class RepairFragment$$ViewBinder<T extends RepairFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder decides how ids are looked up in source, which may be a root View or another object
   * the finder knows. Every lookup here uses findRequiredView, so an id absent from the inflated
   * layout makes binding fail instead of leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup. It holds only the most recent raw view,
    // which is then cast into its typed field.
    View view;
    // The quoted text names the field. ButterKnife puts it into the error message if the id is
    // missing or the cast fails. For example, a missing repair_sg_photo reports "field
    // 'noScrollgridview'".
    view = finder.findRequiredView(source, R.id.repair_sg_photo, "field 'noScrollgridview'");
    // castView checks that the found view matches NoScrollGridView. A layout that declares a
    // different widget type under this id fails here rather than later at use.
    target.noScrollgridview = (NoScrollGridView) finder.castView(view, R.id.repair_sg_photo, "field 'noScrollgridview'");
    view = finder.findRequiredView(source, R.id.repair_txt_Typemachine, "field 'repairTxtTypemachine'");
    target.repairTxtTypemachine = (TextView) finder.castView(view, R.id.repair_txt_Typemachine, "field 'repairTxtTypemachine'");
    view = finder.findRequiredView(source, R.id.repair_txt_machine, "field 'repairTxtMachine'");
    target.repairTxtMachine = (TextView) finder.castView(view, R.id.repair_txt_machine, "field 'repairTxtMachine'");
    view = finder.findRequiredView(source, R.id.repair_img_Typemachine, "field 'repairImgTypemachine'");
    target.repairImgTypemachine = (ImageView) finder.castView(view, R.id.repair_img_Typemachine, "field 'repairImgTypemachine'");
    view = finder.findRequiredView(source, R.id.repair_txt_TypeuserName, "field 'repairTxtTypeuserName'");
    target.repairTxtTypeuserName = (TextView) finder.castView(view, R.id.repair_txt_TypeuserName, "field 'repairTxtTypeuserName'");
    view = finder.findRequiredView(source, R.id.repair_txt_userName, "field 'repairTxtUserName'");
    target.repairTxtUserName = (TextView) finder.castView(view, R.id.repair_txt_userName, "field 'repairTxtUserName'");
    view = finder.findRequiredView(source, R.id.repair_img_TypeuserName, "field 'repairImgTypeuserName'");
    target.repairImgTypeuserName = (ImageView) finder.castView(view, R.id.repair_img_TypeuserName, "field 'repairImgTypeuserName'");
    view = finder.findRequiredView(source, R.id.repair_txt_Typephone, "field 'repairTxtTypephone'");
    target.repairTxtTypephone = (TextView) finder.castView(view, R.id.repair_txt_Typephone, "field 'repairTxtTypephone'");
    view = finder.findRequiredView(source, R.id.repair_img_Typephone, "field 'repairImgTypephone'");
    target.repairImgTypephone = (ImageView) finder.castView(view, R.id.repair_img_Typephone, "field 'repairImgTypephone'");
    view = finder.findRequiredView(source, R.id.repair_txt_Typehourage, "field 'repairTxtTypehourage'");
    target.repairTxtTypehourage = (TextView) finder.castView(view, R.id.repair_txt_Typehourage, "field 'repairTxtTypehourage'");
    view = finder.findRequiredView(source, R.id.repair_img_Typehourage, "field 'repairImgTypehourage'");
    target.repairImgTypehourage = (ImageView) finder.castView(view, R.id.repair_img_Typehourage, "field 'repairImgTypehourage'");
    view = finder.findRequiredView(source, R.id.repair_txt_Typeoccurrence, "field 'repairTxtTypeoccurrence'");
    target.repairTxtTypeoccurrence = (TextView) finder.castView(view, R.id.repair_txt_Typeoccurrence, "field 'repairTxtTypeoccurrence'");
    view = finder.findRequiredView(source, R.id.repair_txt_occurrence, "field 'repairTxtOccurrence'");
    target.repairTxtOccurrence = (TextView) finder.castView(view, R.id.repair_txt_occurrence, "field 'repairTxtOccurrence'");
    // This id is bound as a CheckBox, so the layout widget must be a CheckBox or a subclass of it.
    view = finder.findRequiredView(source, R.id.repair_tb_Stop, "field 'repairTbStop'");
    target.repairTbStop = (CheckBox) finder.castView(view, R.id.repair_tb_Stop, "field 'repairTbStop'");
    // This id and the next one carry a check_ prefix rather than repair_. They are still looked up
    // in the same source, so the layout passed to bind must contain them.
    view = finder.findRequiredView(source, R.id.check_tb_ampm, "field 'checkTbAmpm'");
    target.checkTbAmpm = (CheckBox) finder.castView(view, R.id.check_tb_ampm, "field 'checkTbAmpm'");
    view = finder.findRequiredView(source, R.id.check_txt_time, "field 'checkTxtTime'");
    target.checkTxtTime = (TextView) finder.castView(view, R.id.check_txt_time, "field 'checkTxtTime'");
    view = finder.findRequiredView(source, R.id.repair_txt_Typeseat, "field 'repairTxtTypeseat'");
    target.repairTxtTypeseat = (TextView) finder.castView(view, R.id.repair_txt_Typeseat, "field 'repairTxtTypeseat'");
    view = finder.findRequiredView(source, R.id.repair_img_Typeseat, "field 'repairImgTypeseat'");
    target.repairImgTypeseat = (ImageView) finder.castView(view, R.id.repair_img_Typeseat, "field 'repairImgTypeseat'");
    view = finder.findRequiredView(source, R.id.repair_txt_Typedepict, "field 'repairTxtTypedepict'");
    target.repairTxtTypedepict = (TextView) finder.castView(view, R.id.repair_txt_Typedepict, "field 'repairTxtTypedepict'");
    // The description text is bound as an EditText, so it is editable input, unlike the TextView
    // labels above it.
    view = finder.findRequiredView(source, R.id.repair_edt_depict, "field 'repairEdtDepict'");
    target.repairEdtDepict = (EditText) finder.castView(view, R.id.repair_edt_depict, "field 'repairEdtDepict'");
    view = finder.findRequiredView(source, R.id.repair_bt_Submit, "field 'repairBtSubmit'");
    target.repairBtSubmit = (Button) finder.castView(view, R.id.repair_bt_Submit, "field 'repairBtSubmit'");
    // The RelativeLayout rows are bound as whole containers, separate from the labels and icons
    // inside them. That gives the fragment a handle on each entire row.
    view = finder.findRequiredView(source, R.id.repair_rl_Typeoccurrence, "field 'repairRlTypeoccurrence'");
    target.repairRlTypeoccurrence = (RelativeLayout) finder.castView(view, R.id.repair_rl_Typeoccurrence, "field 'repairRlTypeoccurrence'");
    view = finder.findRequiredView(source, R.id.repair_rl_Typemachine, "field 'repairRlTypemachine'");
    target.repairRlTypemachine = (RelativeLayout) finder.castView(view, R.id.repair_rl_Typemachine, "field 'repairRlTypemachine'");
    view = finder.findRequiredView(source, R.id.repair_rl_customerName, "field 'repairRlCustomerName'");
    target.repairRlCustomerName = (RelativeLayout) finder.castView(view, R.id.repair_rl_customerName, "field 'repairRlCustomerName'");
    view = finder.findRequiredView(source, R.id.repair_rl_phone, "field 'repairRlPhone'");
    target.repairRlPhone = (RelativeLayout) finder.castView(view, R.id.repair_rl_phone, "field 'repairRlPhone'");
    // The phone, hour and seat values are bound as EditText fields. Their matching Type labels
    // above were bound as TextViews.
    view = finder.findRequiredView(source, R.id.repair_edt_phone, "field 'repairEdtPhone'");
    target.repairEdtPhone = (EditText) finder.castView(view, R.id.repair_edt_phone, "field 'repairEdtPhone'");
    view = finder.findRequiredView(source, R.id.repair_edt_hourage, "field 'repairEdtHourage'");
    target.repairEdtHourage = (EditText) finder.castView(view, R.id.repair_edt_hourage, "field 'repairEdtHourage'");
    view = finder.findRequiredView(source, R.id.repair_edt_seat, "field 'repairEdtSeat'");
    target.repairEdtSeat = (EditText) finder.castView(view, R.id.repair_edt_seat, "field 'repairEdtSeat'");
    // These two RadioButtons use newWork_ ids yet are required in this fragment's layout. Renaming
    // them in the layout without changing this binder breaks bind.
    view = finder.findRequiredView(source, R.id.newWork_rb_honai, "field 'newWorkRbHonai'");
    target.newWorkRbHonai = (RadioButton) finder.castView(view, R.id.newWork_rb_honai, "field 'newWorkRbHonai'");
    view = finder.findRequiredView(source, R.id.newWork_rb_warranty, "field 'newWorkRbWarranty'");
    target.newWorkRbWarranty = (RadioButton) finder.castView(view, R.id.newWork_rb_warranty, "field 'newWorkRbWarranty'");
  }

  /**
   * Undoes bind. Each of the thirty fields assigned in bind is reset to null, so the fragment
   * keeps no references to its views afterwards. Any access to these fields before the next bind
   * sees null.
   */
  @Override public void unbind(T target) {
    // The fields are cleared in the same order they were bound. Each must match a field assigned
    // in bind, so adding a field there means adding its reset here.
    target.noScrollgridview = null;
    target.repairTxtTypemachine = null;
    target.repairTxtMachine = null;
    target.repairImgTypemachine = null;
    target.repairTxtTypeuserName = null;
    target.repairTxtUserName = null;
    target.repairImgTypeuserName = null;
    target.repairTxtTypephone = null;
    target.repairImgTypephone = null;
    target.repairTxtTypehourage = null;
    target.repairImgTypehourage = null;
    target.repairTxtTypeoccurrence = null;
    target.repairTxtOccurrence = null;
    target.repairTbStop = null;
    target.checkTbAmpm = null;
    target.checkTxtTime = null;
    target.repairTxtTypeseat = null;
    target.repairImgTypeseat = null;
    target.repairTxtTypedepict = null;
    target.repairEdtDepict = null;
    target.repairBtSubmit = null;
    target.repairRlTypeoccurrence = null;
    target.repairRlTypemachine = null;
    target.repairRlCustomerName = null;
    target.repairRlPhone = null;
    target.repairEdtPhone = null;
    target.repairEdtHourage = null;
    target.repairEdtSeat = null;
    target.newWorkRbHonai = null;
    // This is the last reset, for the second RadioButton. Once it runs, no field bound above still
    // points into the old view tree.
    target.newWorkRbWarranty = null;
  }
}
