/*
 * Binds CheckInfoFragment's @Bind fields to views in its inflated layout and clears them again.
 * bind takes each view id in turn, looks the view up under the source with findRequiredView and
 * then casts it with castView to the field's declared type. The quoted field text is only used in
 * ButterKnife's error message, and a missing id makes binding fail rather than leave a field null.
 * unbind sets the same 26 fields back to null. The fragment calls ButterKnife.bind in onCreateView
 * and ButterKnife.unbind in onDestroyView, which run these two methods.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class CheckInfoFragment$$ViewBinder<T extends CheckInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.check_txt_machine, "field 'checkTxtMachine'");
    target.checkTxtMachine = finder.castView(view, R.id.check_txt_machine, "field 'checkTxtMachine'");
    view = finder.findRequiredView(source, R.id.check_rl_Typemachine, "field 'checkRlTypemachine'");
    target.checkRlTypemachine = finder.castView(view, R.id.check_rl_Typemachine, "field 'checkRlTypemachine'");
    view = finder.findRequiredView(source, R.id.check_txt_userName, "field 'checkTxtUserName'");
    target.checkTxtUserName = finder.castView(view, R.id.check_txt_userName, "field 'checkTxtUserName'");
    view = finder.findRequiredView(source, R.id.check_rl_TypeuserName, "field 'checkRlTypeuserName'");
    target.checkRlTypeuserName = finder.castView(view, R.id.check_rl_TypeuserName, "field 'checkRlTypeuserName'");
    view = finder.findRequiredView(source, R.id.check_txt_phone, "field 'checkTxtPhone'");
    target.checkTxtPhone = finder.castView(view, R.id.check_txt_phone, "field 'checkTxtPhone'");
    view = finder.findRequiredView(source, R.id.check_rl_Typephone, "field 'checkRlTypephone'");
    target.checkRlTypephone = finder.castView(view, R.id.check_rl_Typephone, "field 'checkRlTypephone'");
    view = finder.findRequiredView(source, R.id.check_txt_hourage, "field 'checkTxtHourage'");
    target.checkTxtHourage = finder.castView(view, R.id.check_txt_hourage, "field 'checkTxtHourage'");
    view = finder.findRequiredView(source, R.id.check_rl_Typehourage, "field 'checkRlTypehourage'");
    target.checkRlTypehourage = finder.castView(view, R.id.check_rl_Typehourage, "field 'checkRlTypehourage'");
    view = finder.findRequiredView(source, R.id.check_txt_mold, "field 'checkTxtmold'");
    target.checkTxtmold = finder.castView(view, R.id.check_txt_mold, "field 'checkTxtmold'");
    view = finder.findRequiredView(source, R.id.check_rl_Typemold, "field 'checkRlTypemold'");
    target.checkRlTypemold = finder.castView(view, R.id.check_rl_Typemold, "field 'checkRlTypemold'");
    view = finder.findRequiredView(source, R.id.check_tb_ampm, "field 'checkTbAmpm'");
    target.checkTbAmpm = finder.castView(view, R.id.check_tb_ampm, "field 'checkTbAmpm'");
    view = finder.findRequiredView(source, R.id.check_txt_time, "field 'checkTxtTime'");
    target.checkTxtTime = finder.castView(view, R.id.check_txt_time, "field 'checkTxtTime'");
    view = finder.findRequiredView(source, R.id.check_txt_seat, "field 'checkTxtSeat'");
    target.checkTxtSeat = finder.castView(view, R.id.check_txt_seat, "field 'checkTxtSeat'");
    view = finder.findRequiredView(source, R.id.check_rl_Typeseat, "field 'checkRlTypeseat'");
    target.checkRlTypeseat = finder.castView(view, R.id.check_rl_Typeseat, "field 'checkRlTypeseat'");
    // The id and the field name differ here: check_txt_Typedepict fills desTextView, and
    // check_txt_Typecontent below fills serviceView. Renaming either side means changing the
    // annotation and this binder together.
    view = finder.findRequiredView(source, R.id.check_txt_Typedepict, "field 'desTextView'");
    target.desTextView = finder.castView(view, R.id.check_txt_Typedepict, "field 'desTextView'");
    view = finder.findRequiredView(source, R.id.check_edt_depict, "field 'checkEdtDepict'");
    target.checkEdtDepict = finder.castView(view, R.id.check_edt_depict, "field 'checkEdtDepict'");
    view = finder.findRequiredView(source, R.id.check_txt_Typecontent, "field 'serviceView'");
    target.serviceView = finder.castView(view, R.id.check_txt_Typecontent, "field 'serviceView'");
    view = finder.findRequiredView(source, R.id.check_edt_content, "field 'checkEdtContent'");
    target.checkEdtContent = finder.castView(view, R.id.check_edt_content, "field 'checkEdtContent'");
    view = finder.findRequiredView(source, R.id.check_txt_service, "field 'checkTxtService'");
    target.checkTxtService = finder.castView(view, R.id.check_txt_service, "field 'checkTxtService'");
    view = finder.findRequiredView(source, R.id.check_rl_Typeservice, "field 'checkRlTypeservice'");
    target.checkRlTypeservice = finder.castView(view, R.id.check_rl_Typeservice, "field 'checkRlTypeservice'");
    view = finder.findRequiredView(source, R.id.check_rl_TypeSpecify, "field 'checkRlTypeSpecify'");
    target.checkRlTypeSpecify = finder.castView(view, R.id.check_rl_TypeSpecify, "field 'checkRlTypeSpecify'");
    view = finder.findRequiredView(source, R.id.check_txt_Specify, "field 'checkTxtSpecify'");
    target.checkTxtSpecify = finder.castView(view, R.id.check_txt_Specify, "field 'checkTxtSpecify'");
    view = finder.findRequiredView(source, R.id.check_img_Typeservice, "field 'serviceImage'");
    target.serviceImage = finder.castView(view, R.id.check_img_Typeservice, "field 'serviceImage'");
    // These three ids lack the check_ prefix the others use. They must still exist in the layout
    // the fragment inflates, or bind fails.
    view = finder.findRequiredView(source, R.id.reason, "field 'reasonView'");
    target.reasonView = finder.castView(view, R.id.reason, "field 'reasonView'");
    view = finder.findRequiredView(source, R.id.reasonEdit, "field 'reasonEdit'");
    target.reasonEdit = finder.castView(view, R.id.reasonEdit, "field 'reasonEdit'");
    view = finder.findRequiredView(source, R.id.serviceContent, "field 'serviceContent'");
    target.serviceContent = finder.castView(view, R.id.serviceContent, "field 'serviceContent'");
  }

  /**
   * Every field set in bind is nulled here, in the same order. A field added to bind but left out
   * here keeps the destroyed view reachable from the fragment after onDestroyView.
   */
  @Override public void unbind(T target) {
    target.checkTxtMachine = null;
    target.checkRlTypemachine = null;
    target.checkTxtUserName = null;
    target.checkRlTypeuserName = null;
    target.checkTxtPhone = null;
    target.checkRlTypephone = null;
    target.checkTxtHourage = null;
    target.checkRlTypehourage = null;
    target.checkTxtmold = null;
    target.checkRlTypemold = null;
    target.checkTbAmpm = null;
    target.checkTxtTime = null;
    target.checkTxtSeat = null;
    target.checkRlTypeseat = null;
    target.desTextView = null;
    target.checkEdtDepict = null;
    target.serviceView = null;
    target.checkEdtContent = null;
    target.checkTxtService = null;
    target.checkRlTypeservice = null;
    target.checkRlTypeSpecify = null;
    target.checkTxtSpecify = null;
    target.serviceImage = null;
    target.reasonView = null;
    target.reasonEdit = null;
    target.serviceContent = null;
  }
}
