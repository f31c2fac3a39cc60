/*
 * Attaches the adapter's row holder to an inflated row: it looks up the required container_fl
 * view, casts it to FrameLayout into containerFl, and sets that field back to null on unbind.
 */
package zalnemex.net.kobelcouser.group.adapter;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class GroupManagmentAdapter$ViewHolder$$ViewBinder<T extends GroupManagmentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.container_fl, "field 'containerFl'");
        target.containerFl = (FrameLayout) finder.castView(view, R.id.container_fl, "field 'containerFl'");
    }

    @Override
    public void unbind(T target) {
        target.containerFl = null;
    }
}
