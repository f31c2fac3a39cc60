/*
 * Butter Knife binder: bind finds three required views in the source by ID and casts them into
 * LocationActivity's titleView, map and fuwuLiebiao fields, and unbind sets the same fields back
 * to null.
 */
package zalnemex.net.kobelcouser.form.ui;

import android.view.View;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;

public class LocationActivity$$ViewBinder<T extends zalnemex.net.kobelcouser.form.ui.LocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Butter Knife reports the quoted field description when the view is missing from the layout.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.che_MapView, "field 'map'");
    target.map = finder.castView(view, R.id.che_MapView, "field 'map'");
    view = finder.findRequiredView(source, R.id.fuwu_liebiao, "field 'fuwuLiebiao'");
    target.fuwuLiebiao = finder.castView(view, R.id.fuwu_liebiao, "field 'fuwuLiebiao'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.map = null;
    target.fuwuLiebiao = null;
  }
}
