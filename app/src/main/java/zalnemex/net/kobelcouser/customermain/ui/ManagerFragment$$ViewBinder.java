/*
 * Connects the views of a ManagerFragment layout to the fragment's fields, and later clears them.
 * bind looks up each view by id in source through the ButterKnife finder, casting it where the
 * field has a narrower type. unbind sets those same nine fields back to null, so bind must run
 * before the fields are used and unbind once the views are gone.
 */
package zalnemex.net.kobelcouser.customermain.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class ManagerFragment$$ViewBinder<T extends ManagerFragment> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent from
        // source, so a layout lacking any of these ids stops binding at that point.
        view = finder.findRequiredView(source, R.id.check_text, "field 'checkText'");
        target.checkText = finder.castView(view, R.id.check_text, "field 'checkText'");
        view = finder.findRequiredView(source, R.id.repair_text, "field 'repairText'");
        target.repairText = finder.castView(view, R.id.repair_text, "field 'repairText'");
        view = finder.findRequiredView(source, R.id.search_button, "field 'searchButton'");
        target.searchButton = finder.castView(view, R.id.search_button, "field 'searchButton'");
        view = finder.findRequiredView(source, R.id.manager_list_view, "field 'managerListView'");
        target.managerListView = finder.castView(view, R.id.manager_list_view, "field 'managerListView'");
        view = finder.findRequiredView(source, R.id.check_line, "field 'checkLine'");
        // There is no cast here because checkLine is assigned as a plain View, and the same holds
        // for repairLine.
        target.checkLine = view;
        view = finder.findRequiredView(source, R.id.check_tab, "field 'checkTab'");
        target.checkTab = finder.castView(view, R.id.check_tab, "field 'checkTab'");
        view = finder.findRequiredView(source, R.id.repair_line, "field 'repairLine'");
        target.repairLine = view;
        view = finder.findRequiredView(source, R.id.repair_tab, "field 'repairTab'");
        target.repairTab = finder.castView(view, R.id.repair_tab, "field 'repairTab'");
        view = finder.findRequiredView(source, R.id.switch_tab, "field 'switchTab'");
        target.switchTab = finder.castView(view, R.id.switch_tab, "field 'switchTab'");
    }

    @Override public void unbind(T target) {
        // Nulling each field means the fragment no longer holds references to the old views.
        target.checkText = null;
        target.repairText = null;
        target.searchButton = null;
        target.managerListView = null;
        target.checkLine = null;
        target.checkTab = null;
        target.repairLine = null;
        target.repairTab = null;
        target.switchTab = null;
    }
}
