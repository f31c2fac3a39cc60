/*
 * Connects each view field of OrderActivity to the widget with the matching layout id, and
 * releases the fields again afterwards. bind asks the ButterKnife Finder to find every widget in
 * the given source and casts it to the field's declared type. It writes the result straight into
 * the target's package-visible fields. unbind sets the same fields back to null. Both methods
 * cover the same thirty-two fields, so a field added to or removed from OrderActivity's @Bind list
 * must be handled in both.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

/**
 * The type parameter lets the binder fill OrderActivity or any subclass of it. The fields are
 * reached directly, so they must stay non-private and in the same package.
 */
public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object searched for views. ButterKnife.bind(this) passes the activity itself,
   * after setContentView. If this ran before the layout was set, the first required lookup would
   * fail.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable serves every lookup. Each result is used by the cast on the next line
    // before the variable is overwritten.
    View view;
    // findRequiredView throws if the id is absent from the source, and its message includes the
    // quoted field name. A layout that drops title_view therefore stops the screen at creation
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    // castView converts the view to the field's declared type, here TitleView. A widget of another
    // class fails here, again naming the field.
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.newWork_rb_check, "field 'newWorkRbCheck'");
    target.newWorkRbCheck = finder.castView(view, R.id.newWork_rb_check, "field 'newWorkRbCheck'");
    view = finder.findRequiredView(source, R.id.newWork_rb_repair, "field 'newWorkRbRepair'");
    target.newWorkRbRepair = finder.castView(view, R.id.newWork_rb_repair, "field 'newWorkRbRepair'");
    view = finder.findRequiredView(source, R.id.newWork_rg_type, "field 'newWorkRgType'");
    target.newWorkRgType = finder.castView(view, R.id.newWork_rg_type, "field 'newWorkRgType'");
    view = finder.findRequiredView(source, R.id.check_txt_Typemachine, "field 'checkTxtTypemachine'");
    target.checkTxtTypemachine = finder.castView(view, R.id.check_txt_Typemachine, "field 'checkTxtTypemachine'");
    view = finder.findRequiredView(source, R.id.check_txt_machine, "field 'checkTxtMachine'");
    target.checkTxtMachine = finder.castView(view, R.id.check_txt_machine, "field 'checkTxtMachine'");
    // Most rows follow the same pattern: a label text, a value view and the surrounding
    // RelativeLayout, each with its own id.
    view = finder.findRequiredView(source, R.id.check_rl_Typemachine, "field 'checkRlTypemachine'");
    target.checkRlTypemachine = finder.castView(view, R.id.check_rl_Typemachine, "field 'checkRlTypemachine'");
    view = finder.findRequiredView(source, R.id.check_txt_TypeuserName, "field 'checkTxtTypeuserName'");
    target.checkTxtTypeuserName = finder.castView(view, R.id.check_txt_TypeuserName, "field 'checkTxtTypeuserName'");
    view = finder.findRequiredView(source, R.id.check_txt_userName, "field 'checkTxtUserName'");
    target.checkTxtUserName = finder.castView(view, R.id.check_txt_userName, "field 'checkTxtUserName'");
    view = finder.findRequiredView(source, R.id.check_rl_TypeuserName, "field 'checkRlTypeuserName'");
    target.checkRlTypeuserName = finder.castView(view, R.id.check_rl_TypeuserName, "field 'checkRlTypeuserName'");
    view = finder.findRequiredView(source, R.id.check_txt_Typephone, "field 'checkTxtTypephone'");
    target.checkTxtTypephone = finder.castView(view, R.id.check_txt_Typephone, "field 'checkTxtTypephone'");
    view = finder.findRequiredView(source, R.id.check_rl_Typephone, "field 'checkRlTypephone'");
    target.checkRlTypephone = finder.castView(view, R.id.check_rl_Typephone, "field 'checkRlTypephone'");
    view = finder.findRequiredView(source, R.id.check_txt_Typehourage, "field 'checkTxtTypehourage'");
    target.checkTxtTypehourage = finder.castView(view, R.id.check_txt_Typehourage, "field 'checkTxtTypehourage'");
    view = finder.findRequiredView(source, R.id.check_txt_hourage, "field 'checkTxtHourage'");
    target.checkTxtHourage = finder.castView(view, R.id.check_txt_hourage, "field 'checkTxtHourage'");
    view = finder.findRequiredView(source, R.id.check_rl_Typehourage, "field 'checkRlTypehourage'");
    target.checkRlTypehourage = finder.castView(view, R.id.check_rl_Typehourage, "field 'checkRlTypehourage'");
    view = finder.findRequiredView(source, R.id.check_txt_Typemold, "field 'checkTxtTypemold'");
    target.checkTxtTypemold = finder.castView(view, R.id.check_txt_Typemold, "field 'checkTxtTypemold'");
    view = finder.findRequiredView(source, R.id.check_txt_mold, "field 'checkTxtMold'");
    target.checkTxtMold = finder.castView(view, R.id.check_txt_mold, "field 'checkTxtMold'");
    view = finder.findRequiredView(source, R.id.check_rl_Typemold, "field 'checkRlTypemold'");
    target.checkRlTypemold = finder.castView(view, R.id.check_rl_Typemold, "field 'checkRlTypemold'");
    view = finder.findRequiredView(source, R.id.check_txt_Typeseat, "field 'checkTxtTypeseat'");
    target.checkTxtTypeseat = finder.castView(view, R.id.check_txt_Typeseat, "field 'checkTxtTypeseat'");
    view = finder.findRequiredView(source, R.id.check_rl_Typeseat, "field 'checkRlTypeseat'");
    target.checkRlTypeseat = finder.castView(view, R.id.check_rl_Typeseat, "field 'checkRlTypeseat'");
    // The AM/PM toggle is cast to the field's type, which OrderActivity declares as CheckBox. The
    // layout widget must be a CheckBox or a subclass of it.
    view = finder.findRequiredView(source, R.id.check_tb_ampm, "field 'checkTbAmpm'");
    target.checkTbAmpm = finder.castView(view, R.id.check_tb_ampm, "field 'checkTbAmpm'");
    view = finder.findRequiredView(source, R.id.check_txt_time, "field 'checkTxtTime'");
    target.checkTxtTime = finder.castView(view, R.id.check_txt_time, "field 'checkTxtTime'");
    view = finder.findRequiredView(source, R.id.check_txt_Typedepict, "field 'checkTxtTypedepict'");
    target.checkTxtTypedepict = finder.castView(view, R.id.check_txt_Typedepict, "field 'checkTxtTypedepict'");
    view = finder.findRequiredView(source, R.id.check_edt_depict, "field 'checkEdtDepict'");
    target.checkEdtDepict = finder.castView(view, R.id.check_edt_depict, "field 'checkEdtDepict'");
    view = finder.findRequiredView(source, R.id.check_bt_Submit, "field 'checkBtSubmit'");
    target.checkBtSubmit = finder.castView(view, R.id.check_bt_Submit, "field 'checkBtSubmit'");
    // Phone and hours each have an EditText here and a TextView counterpart bound further down.
    // OrderActivity shows one or the other depending on its mode.
    view = finder.findRequiredView(source, R.id.check_edt_phone, "field 'checkEdtPhone'");
    target.checkEdtPhone = finder.castView(view, R.id.check_edt_phone, "field 'checkEdtPhone'");
    view = finder.findRequiredView(source, R.id.exptime_txt, "field 'exptimeTxt'");
    target.exptimeTxt = finder.castView(view, R.id.exptime_txt, "field 'exptimeTxt'");
    view = finder.findRequiredView(source, R.id.expected_time_rl, "field 'expectedTimeRl'");
    target.expectedTimeRl = finder.castView(view, R.id.expected_time_rl, "field 'expectedTimeRl'");
    // check_img_Typeseat and expected_time_rl are the two views that OrderActivity gives click
    // handling in order mode.
    view = finder.findRequiredView(source, R.id.check_img_Typeseat, "field 'checkImgTypeseat'");
    target.checkImgTypeseat = finder.castView(view, R.id.check_img_Typeseat, "field 'checkImgTypeseat'");
    view = finder.findRequiredView(source, R.id.check_txt_phone, "field 'checkTxtPhone'");
    target.checkTxtPhone = finder.castView(view, R.id.check_txt_phone, "field 'checkTxtPhone'");
    view = finder.findRequiredView(source, R.id.check_edt_hourage, "field 'checkEdtHourage'");
    target.checkEdtHourage = finder.castView(view, R.id.check_edt_hourage, "field 'checkEdtHourage'");
    view = finder.findRequiredView(source, R.id.check_edt_seat, "field 'checkEdtSeat'");
    target.checkEdtSeat = finder.castView(view, R.id.check_edt_seat, "field 'checkEdtSeat'");
  }

  /**
   * Drops the activity's references to its views. After this call, any use of these fields from
   * the activity sees null.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.newWorkRbCheck = null;
    target.newWorkRbRepair = null;
    target.newWorkRgType = null;
    target.checkTxtTypemachine = null;
    target.checkTxtMachine = null;
    target.checkRlTypemachine = null;
    target.checkTxtTypeuserName = null;
    target.checkTxtUserName = null;
    target.checkRlTypeuserName = null;
    target.checkTxtTypephone = null;
    target.checkRlTypephone = null;
    target.checkTxtTypehourage = null;
    target.checkTxtHourage = null;
    target.checkRlTypehourage = null;
    target.checkTxtTypemold = null;
    target.checkTxtMold = null;
    target.checkRlTypemold = null;
    target.checkTxtTypeseat = null;
    target.checkRlTypeseat = null;
    target.checkTbAmpm = null;
    target.checkTxtTime = null;
    target.checkTxtTypedepict = null;
    target.checkEdtDepict = null;
    target.checkBtSubmit = null;
    target.checkEdtPhone = null;
    target.exptimeTxt = null;
    target.expectedTimeRl = null;
    target.checkImgTypeseat = null;
    target.checkTxtPhone = null;
    target.checkEdtHourage = null;
    // Must stay in step with the last bind in the method above. A field left out here keeps its
    // view reachable after unbind.
    target.checkEdtSeat = null;
  }
}
