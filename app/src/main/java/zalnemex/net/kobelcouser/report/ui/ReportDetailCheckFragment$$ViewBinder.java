/*
 * Binds the report-check fragment's tab radio group by resource id and sets it back to null on
 * unbind.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class ReportDetailCheckFragment$$ViewBinder<T extends ReportDetailCheckFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_tabs_rg, "field 'mainTabsRg'");
    target.mainTabsRg = finder.castView(view, R.id.main_tabs_rg, "field 'mainTabsRg'");
  }

  @Override public void unbind(T target) {
    target.mainTabsRg = null;
  }
}
