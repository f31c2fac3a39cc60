/*
 * Wires DieselTankHydraulicFragment to its views for ButterKnife. bind finds the checkDetailList
 * list and the bigCategory title in the inflated layout as required views, which fail if either is
 * absent, and casts them into the fragment's package-private fields. unbind sets both back to
 * null.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class DieselTankHydraulicFragment$$ViewBinder<T extends DieselTankHydraulicFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.checkDetailList, "field 'driverHouseListView'");
    target.driverHouseListView = (ListView) finder.castView(view, R.id.checkDetailList, "field 'driverHouseListView'");
    view = finder.findRequiredView(source, R.id.bigCategory, "field 'bigCategory'");
    target.bigCategory = (TextView) finder.castView(view, R.id.bigCategory, "field 'bigCategory'");
  }

  @Override
  public void unbind(T target) {
    target.driverHouseListView = null;
    target.bigCategory = null;
  }
}
