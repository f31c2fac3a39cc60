/*
 * Binds MoldActivity's title bar and list view by resource id through Butter Knife, failing with
 * the quoted field name if either view is absent, and nulls both fields in unbind.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;

public class MoldActivity$$ViewBinder<T extends MoldActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.mold_listView, "field 'moldListView'");
    target.moldListView = finder.castView(view, R.id.mold_listView, "field 'moldListView'");
  }

  /**
   * Clearing the fields drops the activity's references to both views.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.moldListView = null;
  }
}
