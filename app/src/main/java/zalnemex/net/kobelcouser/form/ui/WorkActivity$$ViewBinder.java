/*
 * Connects six views of WorkActivity's layout to its fields. bind looks up each id in the source
 * through the finder, which requires the view to exist, then casts it to the field's type, with
 * the field name given for the error text. unbind sets the same six fields back to null. bind can
 * only succeed after the layout holding all six ids is in place.
 */
package zalnemex.net.kobelcouser.form.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class WorkActivity$$ViewBinder<T extends WorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.work_back, "field 'workBack'");
    target.workBack = finder.castView(view, R.id.work_back, "field 'workBack'");
    view = finder.findRequiredView(source, R.id.work_grouping, "field 'workGrouping'");
    target.workGrouping = finder.castView(view, R.id.work_grouping, "field 'workGrouping'");
    view = finder.findRequiredView(source, R.id.work_month, "field 'workMonth'");
    target.workMonth = finder.castView(view, R.id.work_month, "field 'workMonth'");
    view = finder.findRequiredView(source, R.id.work_walk, "field 'workWalk'");
    target.workWalk = finder.castView(view, R.id.work_walk, "field 'workWalk'");
    view = finder.findRequiredView(source, R.id.work_idle, "field 'workIdle'");
    target.workIdle = finder.castView(view, R.id.work_idle, "field 'workIdle'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  /**
   * Clears every field that bind assigned, in the same order, so the activity no longer refers to
   * the views.
   */
  @Override public void unbind(T target) {
    target.workBack = null;
    target.workGrouping = null;
    target.workMonth = null;
    target.workWalk = null;
    target.workIdle = null;
    target.webview = null;
  }
}
