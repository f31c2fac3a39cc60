/*
 * Fills CarRackFragment's list view and category label from a view hierarchy by resource id, and
 * unbind sets both back to null.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class CarRackFragment$$ViewBinder<T extends CarRackFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Both lookups are required, so a layout lacking either id fails during binding rather
        // than leaving a field null.
        view = finder.findRequiredView(source, R.id.checkDetailList, "field 'attListView'");
        target.attListView = finder.castView(view, R.id.checkDetailList, "field 'attListView'");
        view = finder.findRequiredView(source, R.id.bigCategory, "field 'bigCategory'");
        target.bigCategory = finder.castView(view, R.id.bigCategory, "field 'bigCategory'");
    }

    @Override
    public void unbind(T target) {
        // Releases the fragment's hold on views that are being destroyed.
        target.attListView = null;
        target.bigCategory = null;
    }
}
