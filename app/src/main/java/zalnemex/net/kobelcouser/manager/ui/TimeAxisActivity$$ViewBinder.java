/*
 * Finds the title bar in the layout by id, casts it to the activity's field type and assigns it;
 * unbind sets it back to null.
 */
package zalnemex.net.kobelcouser.manager.ui;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class TimeAxisActivity$$ViewBinder<T extends TimeAxisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.title_view, "field 'titleView'"), R.id.title_view, "field 'titleView'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
  }
}
