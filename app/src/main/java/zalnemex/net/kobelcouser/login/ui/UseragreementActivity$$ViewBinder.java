/*
 * Binds UseragreementActivity's title bar and web container to their layout ids, and clears both
 * fields again on unbind.
 */
package zalnemex.net.kobelcouser.login.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;

public class UseragreementActivity$$ViewBinder<T extends UseragreementActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field name when the id is missing from the
        // layout, and castView checks the view type.
        View view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = (TitleView) finder.castView(view, R.id.title_view, "field 'titleView'");
        View view1 = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = (LinearLayout) finder.castView(view1, R.id.webview, "field 'webview'");
    }

    @Override
    public void unbind(final T target) {
        // Nulling the fields drops the activity's references to its views.
        target.titleView =null;
        target.webview = null;
    }
}
