/*
 * Assigns CheckTypeActivity's list view, title view and free-text field from a view hierarchy by
 * resource id, and unbind sets all three back to null.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;

public class CheckTypeActivity$$ViewBinder<T extends CheckTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup is required, so a layout missing any of the three ids fails during binding
        // rather than leaving a field null.
        view = finder.findRequiredView(source, R.id.checkType_lv, "field 'checkTypeLv'");
        target.checkTypeLv = finder.castView(view, R.id.checkType_lv, "field 'checkTypeLv'");
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.otherTxt, "field 'otherTxt'");
        target.otherTxt = finder.castView(view, R.id.otherTxt, "field 'otherTxt'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the views be released with the activity.
        target.checkTypeLv = null;
        target.titleView = null;
        target.otherTxt = null;
    }
}
