/*
 * Binds the lower-frame fragment's list view and category title to views in the inflated layout,
 * looked up by resource id, and sets both fields back to null on unbind. findRequiredView fails if
 * either id is missing from the layout.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class LowerFrameFragment$$ViewBinder<T extends LowerFrameFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkDetailList, "field 'driverHouseListView'");
    target.driverHouseListView = finder.castView(view, R.id.checkDetailList, "field 'driverHouseListView'");
    view = finder.findRequiredView(source, R.id.bigCategory, "field 'bigCategory'");
    target.bigCategory = finder.castView(view, R.id.bigCategory, "field 'bigCategory'");
  }

  /**
   * The fragment calls this through ButterKnife.unbind in onDestroyView, so both fields are null
   * until the next bind.
   */
  @Override public void unbind(T target) {
    target.driverHouseListView = null;
    target.bigCategory = null;
  }
}
