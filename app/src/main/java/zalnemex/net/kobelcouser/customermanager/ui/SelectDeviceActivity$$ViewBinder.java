/*
 * Assigns the device picker's seven views, from the title bar to the working-hours label, into the
 * activity's fields by resource id, casting each to its field type. unbind then nulls the same
 * seven fields.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class SelectDeviceActivity$$ViewBinder<T extends SelectDeviceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup here is required. A layout missing any of these ids fails here with an exception
   * naming the quoted field, before the activity's own setup code runs.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.search_button, "field 'searchButton'");
    target.searchButton = finder.castView(view, R.id.search_button, "field 'searchButton'");
    view = finder.findRequiredView(source, R.id.machine_lv, "field 'machineLv'");
    target.machineLv = finder.castView(view, R.id.machine_lv, "field 'machineLv'");
    view = finder.findRequiredView(source, R.id.list_title_rl, "field 'listTitleRl'");
    target.listTitleRl = finder.castView(view, R.id.list_title_rl, "field 'listTitleRl'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'searchLl'");
    target.searchLl = finder.castView(view, R.id.search_ll, "field 'searchLl'");
    view = finder.findRequiredView(source, R.id.working_hours_tv, "field 'workingHoursTv'");
    target.workingHoursTv = finder.castView(view, R.id.working_hours_tv, "field 'workingHoursTv'");
  }

  /**
   * Clears the fields in the same order bind set them, so keep the two lists in step when adding a
   * view.
   */
  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.searchEt = null;
    target.searchButton = null;
    target.machineLv = null;
    target.listTitleRl = null;
    target.searchLl = null;
    target.workingHoursTv = null;
  }
}
