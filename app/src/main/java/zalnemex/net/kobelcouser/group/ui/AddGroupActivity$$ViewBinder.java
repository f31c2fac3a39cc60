/*
 * Wires AddGroupActivity's title bar, machine list and group name field to their ids in the
 * activity layout, and fails if an id is missing or has the wrong type.
 */
package zalnemex.net.kobelcouser.group.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;

public class AddGroupActivity$$ViewBinder<T extends AddGroupActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = (TitleView) finder.castView(view, R.id.title_view, "field 'titleView'");
        view = (View) finder.findRequiredView(source, R.id.machine_lv, "field 'machineLv'");
        target.machineLv = (ListView) finder.castView(view, R.id.machine_lv, "field 'machineLv'");
        view = (View) finder.findRequiredView(source, R.id.group_name_edt, "field 'groupNameEdt'");
        target.groupNameEdt = (EditText) finder.castView(view, R.id.group_name_edt, "field 'groupNameEdt'");
    }

    @Override
    public void unbind(T target) {
        // After unbind these fields are null, so nothing may touch them until the next bind.
        target.titleView = null;
        target.machineLv = null;
        target.groupNameEdt = null;
    }
}
