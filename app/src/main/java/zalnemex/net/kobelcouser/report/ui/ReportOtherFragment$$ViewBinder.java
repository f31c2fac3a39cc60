/*
 * Connects the report fragment's widget fields to views in an inflated layout and disconnects them
 * again. bind looks up 25 views by resource id in the given source, casts each one to the type of
 * its field and assigns it. unbind sets the same 25 fields back to null. The fragment calls bind
 * from onCreateView before it touches any widget, and calls unbind from onDestroyView, so between
 * the two calls every field points at a view in the current layout.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

/**
 * Binder for ReportOtherFragment and its subclasses; it writes the fragment's package-private
 * widget fields directly, so a field renamed in the fragment must be renamed here too.
 */
public class ReportOtherFragment$$ViewBinder<T extends ReportOtherFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds a view by id in source, casts it to the target field's type and
   * stores it; for the fragment, source is its inflated root view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id; the quoted text names the
    // field in that error message.
    view = finder.findRequiredView(source, R.id.question_checkBox1, "field 'questionCheckBox1'");
    // castView infers the target type from the field being assigned (here a CheckBox), so a layout
    // view of another type fails at this point instead of later.
    target.questionCheckBox1 = finder.castView(view, R.id.question_checkBox1, "field 'questionCheckBox1'");
    view = finder.findRequiredView(source, R.id.question_checkBox2, "field 'questionCheckBox2'");
    target.questionCheckBox2 = finder.castView(view, R.id.question_checkBox2, "field 'questionCheckBox2'");
    view = finder.findRequiredView(source, R.id.question_checkBox31, "field 'questionCheckBox31'");
    target.questionCheckBox31 = finder.castView(view, R.id.question_checkBox31, "field 'questionCheckBox31'");
    view = finder.findRequiredView(source, R.id.question_checkBox32, "field 'questionCheckBox32'");
    target.questionCheckBox32 = finder.castView(view, R.id.question_checkBox32, "field 'questionCheckBox32'");
    view = finder.findRequiredView(source, R.id.question_checkBox33, "field 'questionCheckBox33'");
    target.questionCheckBox33 = finder.castView(view, R.id.question_checkBox33, "field 'questionCheckBox33'");
    view = finder.findRequiredView(source, R.id.question_checkBox34, "field 'questionCheckBox34'");
    target.questionCheckBox34 = finder.castView(view, R.id.question_checkBox34, "field 'questionCheckBox34'");
    view = finder.findRequiredView(source, R.id.question_checkBox41, "field 'questionCheckBox41'");
    target.questionCheckBox41 = finder.castView(view, R.id.question_checkBox41, "field 'questionCheckBox41'");
    view = finder.findRequiredView(source, R.id.question_checkBox42, "field 'questionCheckBox42'");
    target.questionCheckBox42 = finder.castView(view, R.id.question_checkBox42, "field 'questionCheckBox42'");
    view = finder.findRequiredView(source, R.id.question_checkBox43, "field 'questionCheckBox43'");
    target.questionCheckBox43 = finder.castView(view, R.id.question_checkBox43, "field 'questionCheckBox43'");
    view = finder.findRequiredView(source, R.id.question_checkBox5, "field 'questionCheckBox5'");
    target.questionCheckBox5 = finder.castView(view, R.id.question_checkBox5, "field 'questionCheckBox5'");
    // The comment box, content container and end-time label come next, after the ten question
    // boxes; the binding order carries no meaning.
    view = finder.findRequiredView(source, R.id.opinion_content_edt, "field 'opinionContentEdt'");
    target.opinionContentEdt = finder.castView(view, R.id.opinion_content_edt, "field 'opinionContentEdt'");
    view = finder.findRequiredView(source, R.id.content_ll, "field 'contentLl'");
    target.contentLl = finder.castView(view, R.id.content_ll, "field 'contentLl'");
    view = finder.findRequiredView(source, R.id.end_time_txt, "field 'endTimeTxt'");
    target.endTimeTxt = finder.castView(view, R.id.end_time_txt, "field 'endTimeTxt'");
    view = finder.findRequiredView(source, R.id.customer_signature_iv, "field 'customerSignatureIv'");
    target.customerSignatureIv = finder.castView(view, R.id.customer_signature_iv, "field 'customerSignatureIv'");
    // From here on, the ids and the field names differ (nameplate feeds nameplateImg, worktime
    // feeds worktimeImg and so on); the fragment's click handler switches on these same ids.
    view = finder.findRequiredView(source, R.id.nameplate, "field 'nameplateImg'");
    target.nameplateImg = finder.castView(view, R.id.nameplate, "field 'nameplateImg'");
    view = finder.findRequiredView(source, R.id.worktime, "field 'worktimeImg'");
    target.worktimeImg = finder.castView(view, R.id.worktime, "field 'worktimeImg'");
    view = finder.findRequiredView(source, R.id.exterior, "field 'exteriorImg'");
    target.exteriorImg = finder.castView(view, R.id.exterior, "field 'exteriorImg'");
    view = finder.findRequiredView(source, R.id.machineoil, "field 'machineoilImg'");
    target.machineoilImg = finder.castView(view, R.id.machineoil, "field 'machineoilImg'");
    view = finder.findRequiredView(source, R.id.hydraulic, "field 'hydraulicImg'");
    target.hydraulicImg = finder.castView(view, R.id.hydraulic, "field 'hydraulicImg'");
    view = finder.findRequiredView(source, R.id.gearoil, "field 'gearoilImg'");
    target.gearoilImg = finder.castView(view, R.id.gearoil, "field 'gearoilImg'");
    view = finder.findRequiredView(source, R.id.antifreeze, "field 'antifreezeImg'");
    target.antifreezeImg = finder.castView(view, R.id.antifreeze, "field 'antifreezeImg'");
    view = finder.findRequiredView(source, R.id.abnormal1, "field 'abnormal1Img'");
    target.abnormal1Img = finder.castView(view, R.id.abnormal1, "field 'abnormal1Img'");
    view = finder.findRequiredView(source, R.id.abnormal2, "field 'abnormal2Img'");
    target.abnormal2Img = finder.castView(view, R.id.abnormal2, "field 'abnormal2Img'");
    view = finder.findRequiredView(source, R.id.abnormal3, "field 'abnormal3Img'");
    target.abnormal3Img = finder.castView(view, R.id.abnormal3, "field 'abnormal3Img'");
    view = finder.findRequiredView(source, R.id.abnormal4, "field 'abnormal4Img'");
    target.abnormal4Img = finder.castView(view, R.id.abnormal4, "field 'abnormal4Img'");
  }

  /**
   * Drops every widget reference so the fragment holds no views after its view is destroyed; any
   * later use of these fields before the next bind throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.questionCheckBox1 = null;
    target.questionCheckBox2 = null;
    target.questionCheckBox31 = null;
    target.questionCheckBox32 = null;
    target.questionCheckBox33 = null;
    target.questionCheckBox34 = null;
    target.questionCheckBox41 = null;
    target.questionCheckBox42 = null;
    target.questionCheckBox43 = null;
    target.questionCheckBox5 = null;
    target.opinionContentEdt = null;
    target.contentLl = null;
    target.endTimeTxt = null;
    target.customerSignatureIv = null;
    target.nameplateImg = null;
    target.worktimeImg = null;
    target.exteriorImg = null;
    target.machineoilImg = null;
    target.hydraulicImg = null;
    target.gearoilImg = null;
    target.antifreezeImg = null;
    target.abnormal1Img = null;
    target.abnormal2Img = null;
    target.abnormal3Img = null;
    target.abnormal4Img = null;
  }
}
