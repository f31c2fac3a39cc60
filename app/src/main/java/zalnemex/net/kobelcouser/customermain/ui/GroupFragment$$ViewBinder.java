/*
 * Binds the four view fields of a GroupFragment to views found by id in the given source, and
 * clears those fields again on unbind.
 */
package zalnemex.net.kobelcouser.customermain.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class GroupFragment$$ViewBinder<T extends GroupFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout lacking any of the four ids fails here instead of leaving
   * a field null; castView then converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.work_grouping, "field 'workGrouping'");
    target.workGrouping = finder.castView(view, R.id.work_grouping, "field 'workGrouping'");
    view = finder.findRequiredView(source, R.id.work_month, "field 'workMonth'");
    target.workMonth = finder.castView(view, R.id.work_month, "field 'workMonth'");
    view = finder.findRequiredView(source, R.id.oilWebview, "field 'oilWebview'");
    target.oilWebview = finder.castView(view, R.id.oilWebview, "field 'oilWebview'");
    view = finder.findRequiredView(source, R.id.group_location, "field 'groupLocation'");
    target.groupLocation = finder.castView(view, R.id.group_location, "field 'groupLocation'");
  }

  /**
   * Nulls every bound field, so code that runs after unbinding must check these fields for null
   * before using them.
   */
  @Override public void unbind(T target) {
    target.workGrouping = null;
    target.workMonth = null;
    target.oilWebview = null;
    target.groupLocation = null;
  }
}
