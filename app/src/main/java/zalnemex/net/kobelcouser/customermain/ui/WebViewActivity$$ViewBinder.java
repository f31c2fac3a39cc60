/*
 * Binds WebViewActivity's webView and titleView fields to the views with ids webView and
 * title_view. Binding fails through the finder if either view is missing, and unbind sets both
 * fields to null.
 */
package zalnemex.net.kobelcouser.customermain.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.titleView = null;
  }
}
