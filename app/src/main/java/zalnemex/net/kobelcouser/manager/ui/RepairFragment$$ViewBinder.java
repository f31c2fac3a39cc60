/*
 * Connects each of the 23 view fields of a RepairFragment to the matching view in its layout, and
 * detaches them again. bind looks up every id in source through the Finder, casts the result to
 * the field's declared type and stores it on the target. unbind sets the same 23 fields back to
 * null. RepairFragment calls ButterKnife.bind after inflating and ButterKnife.unbind in
 * onDestroyView, so the fields hold views only between those two calls.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.NoScrollGridView;

/**
 * The type bound T lets one binder serve RepairFragment and any subclass of it, since only fields
 * declared on RepairFragment are written.
 */
public class RepairFragment$$ViewBinder<T extends RepairFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of steps reuses this single local: the view is found first and then cast. Every
    // lookup is required, so an id absent from the layout makes bind stop at that id, and the
    // fields later in the sequence stay unset.
    View view;
    // The string passed with each id names the field and is used only in the error raised when the
    // view is missing or has the wrong type, so it should change whenever the field is renamed.
    view = finder.findRequiredView(source, R.id.repair_sg_photo, "field 'noScrollgridview'");
    // castView returns the view as the field's declared type, so the grid id must point at a
    // NoScrollGridView in the layout or this cast fails.
    target.noScrollgridview = finder.castView(view, R.id.repair_sg_photo, "field 'noScrollgridview'");
    view = finder.findRequiredView(source, R.id.repair_txt_machine, "field 'repairTxtMachine'");
    target.repairTxtMachine = finder.castView(view, R.id.repair_txt_machine, "field 'repairTxtMachine'");
    view = finder.findRequiredView(source, R.id.repair_rl_Typemachine, "field 'repairRlTypemachine'");
    target.repairRlTypemachine = finder.castView(view, R.id.repair_rl_Typemachine, "field 'repairRlTypemachine'");
    view = finder.findRequiredView(source, R.id.repair_txt_userName, "field 'repairTxtUserName'");
    target.repairTxtUserName = finder.castView(view, R.id.repair_txt_userName, "field 'repairTxtUserName'");
    view = finder.findRequiredView(source, R.id.repair_rl_TypeuserName, "field 'repairRlTypeuserName'");
    target.repairRlTypeuserName = finder.castView(view, R.id.repair_rl_TypeuserName, "field 'repairRlTypeuserName'");
    // The phone and hour fields are declared as EditText in the fragment, so the layout must use
    // an editable widget for these two ids or the cast fails.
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
    // Both ids in this pair must be CheckBox views; initData reads their checked state to choose
    // the stop code and the morning/afternoon code.
    view = finder.findRequiredView(source, R.id.repair_tb_Stop, "field 'repairTbStop'");
    target.repairTbStop = finder.castView(view, R.id.repair_tb_Stop, "field 'repairTbStop'");
    view = finder.findRequiredView(source, R.id.repair_tb_ampm, "field 'repairTbampm'");
    target.repairTbampm = finder.castView(view, R.id.repair_tb_ampm, "field 'repairTbampm'");
    view = finder.findRequiredView(source, R.id.repair_txt_time, "field 'repairTxtTime'");
    target.repairTxtTime = finder.castView(view, R.id.repair_txt_time, "field 'repairTxtTime'");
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
    // The submit button is the last field bound; the fragment registers its click listener only
    // after bind has returned.
    view = finder.findRequiredView(source, R.id.repair_bt_Submit, "field 'repairBtSubmit'");
    target.repairBtSubmit = finder.castView(view, R.id.repair_bt_Submit, "field 'repairBtSubmit'");
  }

  /**
   * Nulls every field bound above so the fragment keeps no references to views of a destroyed
   * layout; any field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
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
    target.repairTbampm = null;
    target.repairTxtTime = null;
    target.repairTxtSeat = null;
    target.repairRlTypeseat = null;
    target.repairEdtDepict = null;
    target.repairEdtContent = null;
    target.repairTxtService = null;
    target.repairRlTypeservice = null;
    target.repairRlTypeSpecify = null;
    target.repairTxtSpecify = null;
    target.repairBtSubmit = null;
  }
}
