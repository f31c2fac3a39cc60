/*
 * Connects MessageDetailsActivity to its layout: bind finds the title bar and the pull-to-refresh
 * message list by id and stores them in the activity's fields, and unbind nulls both.
 */
package zalnemex.net.kobelcouser.my.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class MessageDetailsActivity$$ViewBinder<T extends MessageDetailsActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when an id is absent, so the layout must
    // contain both views.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.message_details_lv, "field 'messageDetailsLv'");
    target.messageDetailsLv = finder.castView(view, R.id.message_details_lv, "field 'messageDetailsLv'");
  }

  public void unbind(T target) {
    target.titleView = null;
    target.messageDetailsLv = null;
  }
}
