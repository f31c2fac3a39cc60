/*
 * Binds the screen's views into NewUploadCheckReportActivity through ButterKnife's generic
 * ViewBinder. bind looks up each id in the given source and stores the view in the matching
 * package-visible field of the target, casting to the field's type. unbind sets the same seven
 * fields back to null.
 */
package zalnemex.net.kobelcouser.taskcheck.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;

public class NewUploadCheckReportActivity$$ViewBinder<T extends NewUploadCheckReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name if the id is absent. statusView is
        // stored without castView because its field is a plain View.
        view = finder.findRequiredView(source, R.id.statusView, "field 'statusView'");
        target.statusView = view;
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.baseInfo, "field 'baseInfo'");
        target.baseInfo = finder.castView(view, R.id.baseInfo, "field 'baseInfo'");
        view = finder.findRequiredView(source, R.id.faultCheck, "field 'faultCheck'");
        target.faultCheck = finder.castView(view, R.id.faultCheck, "field 'faultCheck'");
        view = finder.findRequiredView(source, R.id.other, "field 'other'");
        target.other = finder.castView(view, R.id.other, "field 'other'");
        view = finder.findRequiredView(source, R.id.main_tabs_rg, "field 'mainTabsRg'");
        target.mainTabsRg = finder.castView(view, R.id.main_tabs_rg, "field 'mainTabsRg'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field that bind filled, so the target no longer holds the views.
        target.statusView = null;
        target.titleView = null;
        target.content = null;
        target.baseInfo = null;
        target.faultCheck = null;
        target.other = null;
        target.mainTabsRg = null;
    }
}
