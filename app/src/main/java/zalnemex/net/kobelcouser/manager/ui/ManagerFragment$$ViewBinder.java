/*
 * Binds the fragment's view fields to the views of its inflated layout with ButterKnife, and
 * clears them again. bind looks up each view by its resource id in the source, casts it to the
 * field's declared type and stores it on the target. unbind sets the same thirteen fields back to
 * null, so the fields are usable only between a bind and the next unbind.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.listview.ExPullToRefreshListView;

public class ManagerFragment$$ViewBinder<T extends ManagerFragment> implements
        ButterKnife.ViewBinder<T> {

    /**
     * Each lookup passes a "field ..." description next to the id, so the finder can name the
     * field when it reports a required view it cannot find or cast.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        target.checkText = (TextView) finder.castView(
                (View) finder.findRequiredView(source, R.id.check_text,
                        "field 'checkText'"), R.id.check_text, "field 'checkText'");
        target.repairText = (TextView) finder.castView((View) finder.findRequiredView(
                source, R.id.repair_text, "field 'repairText'"), R.id.repair_text,
                "field 'repairText'");
        // The field has the app's own pull-to-refresh list type, so the layout view with this id
        // must be of that class for the cast to succeed.
        target.managerList = (ExPullToRefreshListView) finder.castView((View) finder.findRequiredView(
                source, R.id.managerList, "field 'managerList'"), R.id.managerList,
                "field 'managerList'");

        target.searchButton = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.search_button, "field 'searchButton'")
                , R.id.search_button, "field 'searchButton'") ;

        target.toConfirm = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.toConfirm, "field 'toConfirm'")
                , R.id.toConfirm, "field 'toConfirm'") ;
        target.toWork = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.toWork, "field 'toWork'"),
                R.id.toWork,"field 'toWork'");
        target.toExecute = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.toExecute, "field 'toExecute'"),
                R.id.toExecute,"field 'toExecute'");
        target.toAudit = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.toAudit, "field 'toAudit'"),
                R.id.toAudit,"field 'toAudit'");
        target.finish = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.finish, "field 'finish'"),
                R.id.finish,"field 'finish'");
        target.mainTabsRg = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.main_tabs_rg, "field 'mainTabsRg'")
                , R.id.main_tabs_rg, "field 'mainTabsRg'");
        // The two line views are stored as plain View, which matches the fields' type, so they
        // skip the cast step the other fields go through.
        target.checkLine = (View) finder.findRequiredView(source, R.id.check_line, "field 'checkLine'");
        target.repairLine = (View) finder.findRequiredView(source, R.id.repair_line, "field 'repairLine'");
        target.managerFragmentLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.managerFragment, "field 'managerFragmentLinear'")
                , R.id.managerFragment, "field 'managerFragmentLinear'");
    }

    /**
     * Clears every field that bind assigns, so the fragment keeps no view references once its view
     * is torn down. The fragment reaches this through ButterKnife.unbind in onDestroyView.
     */
    @Override
    public void unbind(T target) {
        target.checkText = null;
        target.repairText = null;
        target.managerList = null;
        target.searchButton = null;
        target.toConfirm = null;
        target.toWork = null;
        target.toExecute = null;
        target.toAudit = null;
        target.finish = null;
        target.mainTabsRg = null;
        target.checkLine = null;
        target.repairLine = null;
        target.managerFragmentLinear = null;
    }

}
