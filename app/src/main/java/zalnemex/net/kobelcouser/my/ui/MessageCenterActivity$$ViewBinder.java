/*
 * Connects MessageCenterActivity to its layout: bind looks up the title bar and the message list
 * by id in the given source and stores them in the activity's fields, and unbind sets both
 * references back to null.
 */
package zalnemex.net.kobelcouser.my.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class MessageCenterActivity$$ViewBinder<T extends MessageCenterActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.message_lv, "field 'messageLv'");
    target.messageLv = finder.castView(view, R.id.message_lv, "field 'messageLv'");
  }

  public void unbind(T target) {
    target.titleView = null;
    target.messageLv = null;
  }
}
