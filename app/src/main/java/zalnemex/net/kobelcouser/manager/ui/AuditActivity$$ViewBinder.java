/*
 * Binds AuditActivity's titleView field to the title_view view found in source, and unbind sets
 * that field back to null.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;

public class AuditActivity$$ViewBinder<T extends zalnemex.net.kobelcouser.manager.ui.AuditActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the layout has no title_view.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.<TitleView>castView(view, R.id.title_view, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
  }
}
