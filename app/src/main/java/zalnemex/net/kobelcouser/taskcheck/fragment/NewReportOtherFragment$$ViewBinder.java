/*
 * Binds each annotated view field of NewReportOtherFragment to its view in a layout, and clears
 * those fields again. bind looks up every id in the given source through the ButterKnife finder,
 * casts it to the field's declared type and stores it on the target. unbind sets the same eighteen
 * fields back to null. bind must run before the fragment touches any of these fields, and the
 * fragment releases them through ButterKnife.unbind in onDestroyView.
 */
package zalnemex.net.kobelcouser.taskcheck.fragment;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class NewReportOtherFragment$$ViewBinder<T extends NewReportOtherFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, so the inflated layout must
   * contain every id listed here. The string argument only names the field in that failure
   * message, and castView converts each found view to the type of the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup and cast touches only its own field, so the order of these pairs does not
    // matter; the local view variable is reused from one pair to the next.
    view = finder.findRequiredView(source, R.id.end_btn, "field 'endBtn'");
    target.endBtn = finder.castView(view, R.id.end_btn, "field 'endBtn'");
    view = finder.findRequiredView(source, R.id.end_time_txt, "field 'endTimeTxt'");
    target.endTimeTxt = finder.castView(view, R.id.end_time_txt, "field 'endTimeTxt'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.exception_yes, "field 'exceptionYes'");
    target.exceptionYes = finder.castView(view, R.id.exception_yes, "field 'exceptionYes'");
    view = finder.findRequiredView(source, R.id.exception_no, "field 'exceptionNo'");
    target.exceptionNo = finder.castView(view, R.id.exception_no, "field 'exceptionNo'");
    view = finder.findRequiredView(source, R.id.exception_rg, "field 'exceptionRg'");
    target.exceptionRg = finder.castView(view, R.id.exception_rg, "field 'exceptionRg'");
    view = finder.findRequiredView(source, R.id.exception_discribe_edt, "field 'exceptionDiscribeEdt'");
    target.exceptionDiscribeEdt = finder.castView(view, R.id.exception_discribe_edt, "field 'exceptionDiscribeEdt'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'textView2'");
    target.textView2 = finder.castView(view, R.id.textView2, "field 'textView2'");
    view = finder.findRequiredView(source, R.id.exception_add_ll, "field 'exceptionAddLl'");
    target.exceptionAddLl = finder.castView(view, R.id.exception_add_ll, "field 'exceptionAddLl'");
    view = finder.findRequiredView(source, R.id.exception_img, "field 'exceptionImg'");
    target.exceptionImg = finder.castView(view, R.id.exception_img, "field 'exceptionImg'");
    view = finder.findRequiredView(source, R.id.rb_install, "field 'rbInstall'");
    target.rbInstall = finder.castView(view, R.id.rb_install, "field 'rbInstall'");
    view = finder.findRequiredView(source, R.id.rb_uninstall, "field 'rbUninstall'");
    target.rbUninstall = finder.castView(view, R.id.rb_uninstall, "field 'rbUninstall'");
    view = finder.findRequiredView(source, R.id.rg_install, "field 'rgInstall'");
    target.rgInstall = finder.castView(view, R.id.rg_install, "field 'rgInstall'");
    view = finder.findRequiredView(source, R.id.twoLinear, "field 'twoLinear'");
    target.twoLinear = finder.castView(view, R.id.twoLinear, "field 'twoLinear'");
    view = finder.findRequiredView(source, R.id.checkDetailList, "field 'checkDetailList'");
    target.checkDetailList = finder.castView(view, R.id.checkDetailList, "field 'checkDetailList'");
    view = finder.findRequiredView(source, R.id.ll_install, "field 'llInstall'");
    target.llInstall = finder.castView(view, R.id.ll_install, "field 'llInstall'");
    view = finder.findRequiredView(source, R.id.broken_hammer_add_ll, "field 'brokenHammerAddLl'");
    target.brokenHammerAddLl = finder.castView(view, R.id.broken_hammer_add_ll, "field 'brokenHammerAddLl'");
    view = finder.findRequiredView(source, R.id.ll_broken_title, "field 'llBrokenTitle'");
    target.llBrokenTitle = finder.castView(view, R.id.ll_broken_title, "field 'llBrokenTitle'");
  }

  /**
   * Nulling every bound field lets the destroyed view hierarchy be released while the fragment
   * instance lives on. Any field used after this call must be bound again first.
   */
  @Override public void unbind(T target) {
    target.endBtn = null;
    target.endTimeTxt = null;
    target.scrollView = null;
    target.exceptionYes = null;
    target.exceptionNo = null;
    target.exceptionRg = null;
    target.exceptionDiscribeEdt = null;
    target.textView2 = null;
    target.exceptionAddLl = null;
    target.exceptionImg = null;
    target.rbInstall = null;
    target.rbUninstall = null;
    target.rgInstall = null;
    target.twoLinear = null;
    target.checkDetailList = null;
    target.llInstall = null;
    target.brokenHammerAddLl = null;
    target.llBrokenTitle = null;
  }
}
