/*
 * Connects each view field of a CheckFragment to the view with the matching resource id in its
 * layout, and clears those fields again. bind fetches every view through the Finder, casts it to
 * the field's declared type and stores it on the target. unbind sets the same fields back to null.
 * bind has to run once the layout exists and before the fragment reads any field. unbind lets the
 * fragment drop its references to views that are being torn down.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

/**
 * The type bound lets any subclass of CheckFragment be bound with this binder, since it only
 * writes fields that CheckFragment declares.
 */
public class CheckFragment$$ViewBinder<T extends CheckFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view the fields are looked up in. Every lookup is a required one, so a
   * layout that lacks any of these ids makes binding fail at once rather than leaving a null field
   * behind. The quoted field name only labels the error. The single local view is reused for each
   * lookup because each result is stored on the target straight away.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id is handled as a pair of steps: find the view, then cast it to the declared type of
    // the field that receives it. A view of the wrong class fails at the cast, and the error names
    // the field.
    view = finder.findRequiredView(source, R.id.check_txt_Typemachine, "field 'checkTxtTypemachine'");
    target.checkTxtTypemachine = finder.castView(view, R.id.check_txt_Typemachine, "field 'checkTxtTypemachine'");
    view = finder.findRequiredView(source, R.id.check_txt_machine, "field 'checkTxtMachine'");
    target.checkTxtMachine = finder.castView(view, R.id.check_txt_machine, "field 'checkTxtMachine'");
    view = finder.findRequiredView(source, R.id.check_img_Typemachine, "field 'checkImgTypemachine'");
    target.checkImgTypemachine = finder.castView(view, R.id.check_img_Typemachine, "field 'checkImgTypemachine'");
    // The row layouts are bound as well as their labels, because the fragment attaches click
    // handling to some of these rows rather than to the text inside them.
    view = finder.findRequiredView(source, R.id.check_rl_Typemachine, "field 'checkRlTypemachine'");
    target.checkRlTypemachine = finder.castView(view, R.id.check_rl_Typemachine, "field 'checkRlTypemachine'");
    view = finder.findRequiredView(source, R.id.check_txt_Typehourage, "field 'checkTxtTypehourage'");
    target.checkTxtTypehourage = finder.castView(view, R.id.check_txt_Typehourage, "field 'checkTxtTypehourage'");
    view = finder.findRequiredView(source, R.id.check_img_Typehourage, "field 'checkImgTypehourage'");
    target.checkImgTypehourage = finder.castView(view, R.id.check_img_Typehourage, "field 'checkImgTypehourage'");
    view = finder.findRequiredView(source, R.id.check_rl_Typehourage, "field 'checkRlTypehourage'");
    target.checkRlTypehourage = finder.castView(view, R.id.check_rl_Typehourage, "field 'checkRlTypehourage'");
    view = finder.findRequiredView(source, R.id.check_txt_Typemold, "field 'checkTxtTypemold'");
    target.checkTxtTypemold = finder.castView(view, R.id.check_txt_Typemold, "field 'checkTxtTypemold'");
    view = finder.findRequiredView(source, R.id.check_txt_mold, "field 'checkTxtMold'");
    target.checkTxtMold = finder.castView(view, R.id.check_txt_mold, "field 'checkTxtMold'");
    view = finder.findRequiredView(source, R.id.check_img_Typemold, "field 'checkImgTypemold'");
    target.checkImgTypemold = finder.castView(view, R.id.check_img_Typemold, "field 'checkImgTypemold'");
    view = finder.findRequiredView(source, R.id.check_rl_Typemold, "field 'checkRlTypemold'");
    target.checkRlTypemold = finder.castView(view, R.id.check_rl_Typemold, "field 'checkRlTypemold'");
    view = finder.findRequiredView(source, R.id.check_txt_Typephone, "field 'checkTxtTypephone'");
    target.checkTxtTypephone = finder.castView(view, R.id.check_txt_Typephone, "field 'checkTxtTypephone'");
    view = finder.findRequiredView(source, R.id.check_img_Typephone, "field 'checkImgTypephone'");
    target.checkImgTypephone = finder.castView(view, R.id.check_img_Typephone, "field 'checkImgTypephone'");
    view = finder.findRequiredView(source, R.id.check_rl_Typephone, "field 'checkRlTypephone'");
    target.checkRlTypephone = finder.castView(view, R.id.check_rl_Typephone, "field 'checkRlTypephone'");
    view = finder.findRequiredView(source, R.id.check_txt_Typeseat, "field 'checkTxtTypeseat'");
    target.checkTxtTypeseat = finder.castView(view, R.id.check_txt_Typeseat, "field 'checkTxtTypeseat'");
    view = finder.findRequiredView(source, R.id.check_img_Typeseat, "field 'checkImgTypeseat'");
    target.checkImgTypeseat = finder.castView(view, R.id.check_img_Typeseat, "field 'checkImgTypeseat'");
    view = finder.findRequiredView(source, R.id.check_rl_Typeseat, "field 'checkRlTypeseat'");
    target.checkRlTypeseat = finder.castView(view, R.id.check_rl_Typeseat, "field 'checkRlTypeseat'");
    // This id is stored in a CheckBox field. The fragment reads its checked state as the morning
    // or afternoon choice, so the view in the layout has to be a CheckBox or a subclass of it.
    view = finder.findRequiredView(source, R.id.check_tb_ampm, "field 'checkTbAmpm'");
    target.checkTbAmpm = finder.castView(view, R.id.check_tb_ampm, "field 'checkTbAmpm'");
    view = finder.findRequiredView(source, R.id.check_txt_time, "field 'checkTxtTime'");
    target.checkTxtTime = finder.castView(view, R.id.check_txt_time, "field 'checkTxtTime'");
    view = finder.findRequiredView(source, R.id.check_txt_Typedepict, "field 'checkTxtTypedepict'");
    target.checkTxtTypedepict = finder.castView(view, R.id.check_txt_Typedepict, "field 'checkTxtTypedepict'");
    view = finder.findRequiredView(source, R.id.check_edt_depict, "field 'checkEdtDepict'");
    target.checkEdtDepict = finder.castView(view, R.id.check_edt_depict, "field 'checkEdtDepict'");
    // The submit button has to be bound before the fragment registers its click listener, or that
    // registration would hit a null field.
    view = finder.findRequiredView(source, R.id.check_bt_Submit, "field 'checkBtSubmit'");
    target.checkBtSubmit = finder.castView(view, R.id.check_bt_Submit, "field 'checkBtSubmit'");
    view = finder.findRequiredView(source, R.id.check_txt_TypeuserName, "field 'checkTxtTypeuserName'");
    target.checkTxtTypeuserName = finder.castView(view, R.id.check_txt_TypeuserName, "field 'checkTxtTypeuserName'");
    // The customer name text and the editable phone, hours and location inputs are filled from the
    // chosen machine's record and read back when the form is submitted.
    view = finder.findRequiredView(source, R.id.check_txt_userName, "field 'checkTxtUserName'");
    target.checkTxtUserName = finder.castView(view, R.id.check_txt_userName, "field 'checkTxtUserName'");
    view = finder.findRequiredView(source, R.id.check_img_TypeuserName, "field 'checkImgTypeuserName'");
    target.checkImgTypeuserName = finder.castView(view, R.id.check_img_TypeuserName, "field 'checkImgTypeuserName'");
    view = finder.findRequiredView(source, R.id.check_rl_TypeuserName, "field 'checkRlTypeuserName'");
    target.checkRlTypeuserName = finder.castView(view, R.id.check_rl_TypeuserName, "field 'checkRlTypeuserName'");
    view = finder.findRequiredView(source, R.id.check_edt_phone, "field 'checkEdtPhone'");
    target.checkEdtPhone = finder.castView(view, R.id.check_edt_phone, "field 'checkEdtPhone'");
    view = finder.findRequiredView(source, R.id.check_edt_hourage, "field 'checkEdtHourage'");
    target.checkEdtHourage = finder.castView(view, R.id.check_edt_hourage, "field 'checkEdtHourage'");
    view = finder.findRequiredView(source, R.id.check_edt_seat, "field 'checkEdtSeat'");
    target.checkEdtSeat = finder.castView(view, R.id.check_edt_seat, "field 'checkEdtSeat'");
    // The four radio buttons use ids with a different prefix from the rest, but they are still
    // required in this same layout. The fragment sets, enables and disables them in pairs.
    view = finder.findRequiredView(source, R.id.newWork_rb_honai, "field 'newWorkRbHonai'");
    target.newWorkRbHonai = finder.castView(view, R.id.newWork_rb_honai, "field 'newWorkRbHonai'");
    view = finder.findRequiredView(source, R.id.newWork_rb_warranty, "field 'newWorkRbWarranty'");
    target.newWorkRbWarranty = finder.castView(view, R.id.newWork_rb_warranty, "field 'newWorkRbWarranty'");
    view = finder.findRequiredView(source, R.id.newWork_rb_par, "field 'newWorkRbPar'");
    target.newWorkRbPar = finder.castView(view, R.id.newWork_rb_par, "field 'newWorkRbPar'");
    view = finder.findRequiredView(source, R.id.newWork_rb_free, "field 'newWorkRbFree'");
    target.newWorkRbFree = finder.castView(view, R.id.newWork_rb_free, "field 'newWorkRbFree'");
  }

  /**
   * Every field assigned in bind is set back to null here, and no other field is touched. The
   * fragment's cached root view is not one of these fields, so it survives, and a later bind on
   * that same view restores the fields.
   */
  @Override public void unbind(T target) {
    target.checkTxtTypemachine = null;
    target.checkTxtMachine = null;
    target.checkImgTypemachine = null;
    target.checkRlTypemachine = null;
    target.checkTxtTypehourage = null;
    target.checkImgTypehourage = null;
    target.checkRlTypehourage = null;
    target.checkTxtTypemold = null;
    target.checkTxtMold = null;
    target.checkImgTypemold = null;
    target.checkRlTypemold = null;
    target.checkTxtTypephone = null;
    target.checkImgTypephone = null;
    target.checkRlTypephone = null;
    target.checkTxtTypeseat = null;
    target.checkImgTypeseat = null;
    target.checkRlTypeseat = null;
    target.checkTbAmpm = null;
    target.checkTxtTime = null;
    target.checkTxtTypedepict = null;
    target.checkEdtDepict = null;
    target.checkBtSubmit = null;
    target.checkTxtTypeuserName = null;
    target.checkTxtUserName = null;
    target.checkImgTypeuserName = null;
    target.checkRlTypeuserName = null;
    target.checkEdtPhone = null;
    target.checkEdtHourage = null;
    target.checkEdtSeat = null;
    // After unbind, any callback that still touches these radio buttons or the other bound fields
    // would see null until the next bind.
    target.newWorkRbHonai = null;
    target.newWorkRbWarranty = null;
    target.newWorkRbPar = null;
    target.newWorkRbFree = null;
  }
}
