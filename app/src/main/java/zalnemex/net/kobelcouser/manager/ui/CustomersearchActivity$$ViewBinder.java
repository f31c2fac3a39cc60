/*
 * Wires CustomersearchActivity's four view fields through Butter Knife: bind looks up each view by
 * resource id in source, fails with the quoted field description when a required view is missing
 * or has the wrong type, and assigns it to the field; unbind clears the same four fields.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;
import zalnemex.net.kobelcouser.views.listview.PullToRefreshListView;

public class CustomersearchActivity$$ViewBinder<T extends CustomersearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView and castView pair must use the same id, or a field would receive a view
   * from a different layout element.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.seach_edt_info, "field 'seachEdtInfo'");
    target.seachEdtInfo = finder.castView(view, R.id.seach_edt_info, "field 'seachEdtInfo'");
    view = finder.findRequiredView(source, R.id.seach_img_find, "field 'seachImgFind'");
    target.seachImgFind = finder.castView(view, R.id.seach_img_find, "field 'seachImgFind'");
    view = finder.findRequiredView(source, R.id.searchlistview, "field 'searchlistview'");
    target.searchlistview = finder.castView(view, R.id.searchlistview, "field 'searchlistview'");
  }

  /**
   * Nulling the fields drops the activity's references to the views.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.seachEdtInfo = null;
    target.seachImgFind = null;
    target.searchlistview = null;
  }
}
