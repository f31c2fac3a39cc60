/*
 * Looks up the activity's four views by resource id in the given source, casts each to its field's
 * type and stores it in the target; unbind sets the same four fields back to null.
 */
package zalnemex.net.kobelcouser.group.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class GroupManagementActivity$$ViewBinder<T extends zalnemex.net.kobelcouser.group.ui.GroupManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so a renamed id breaks binding as soon as the screen opens.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.group_list_view, "field 'groupListView'");
    target.groupListView = finder.castView(view, R.id.group_list_view, "field 'groupListView'");
    view = finder.findRequiredView(source, R.id.group_name_sp, "field 'groupNameSp'");
    target.groupNameSp = finder.castView(view, R.id.group_name_sp, "field 'groupNameSp'");
    view = finder.findRequiredView(source, R.id.delete_group_btn, "field 'deleteGroupBtn'");
    target.deleteGroupBtn = finder.castView(view, R.id.delete_group_btn, "field 'deleteGroupBtn'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
    target.groupListView = null;
    target.groupNameSp = null;
    target.deleteGroupBtn = null;
  }
}
