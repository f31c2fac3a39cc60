/*
 * Looks up the title bar and the list view in the inflated layout by id and assigns them to the
 * activity's fields, which its code uses without null checks; unbind sets both fields back to
 * null.
 */
package zalnemex.net.kobelcouser.manager.ui;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class SelectCheckServicePersonActivity$$ViewBinder<T extends SelectCheckServicePersonActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the layout has no view with this id, and castView fails when the
    // view's type doesn't match the field; the quoted text names the field in that error.
    target.titleView = finder.castView(finder.findRequiredView(source, R.id.title_view, "field 'titleView'"), R.id.title_view, "field 'titleView'");
    target.personList = finder.castView(finder.findRequiredView(source, R.id.personList, "field 'personList'"), R.id.personList, "field 'personList'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.personList = null;
  }
}
