/*
 * Binds the four views of UploadCheckReportActivity by resource id into its package-visible
 * fields, and clears them again in unbind. findRequiredView fails when the layout lacks a view,
 * and castView converts each found view to the declared type of its field.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;

public class UploadCheckReportActivity$$ViewBinder<T extends UploadCheckReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.detailCheck, "field 'detailCheck'");
    target.detailCheck = finder.castView(view, R.id.detailCheck, "field 'detailCheck'");
    view = finder.findRequiredView(source, R.id.main_tabs_rg, "field 'mainTabsRg'");
    target.mainTabsRg = finder.castView(view, R.id.main_tabs_rg, "field 'mainTabsRg'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Resets to null each of the four fields that bind assigned, undoing bind for the same target.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.detailCheck = null;
    target.mainTabsRg = null;
    target.content = null;
  }
}
