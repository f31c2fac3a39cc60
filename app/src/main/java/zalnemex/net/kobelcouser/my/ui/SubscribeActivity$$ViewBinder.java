/*
 * Connects SubscribeActivity to its layout by looking up three views by id (the title bar, the
 * service-reminder view and the fault-reminder view) and storing them in its fields. unbind sets
 * all three back to null.
 */
package zalnemex.net.kobelcouser.my.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class SubscribeActivity$$ViewBinder<T extends SubscribeActivity> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    // Each lookup is required, so a layout lacking any of these ids makes bind fail rather than
    // leave a field null, and castView returns the view as the field's declared type.
    view = finder.findRequiredView(source, R.id.service_reminder, "field 'serviceReminder'");
    target.serviceReminder = finder.castView(view, R.id.service_reminder, "field 'serviceReminder'");
    view = finder.findRequiredView(source, R.id.fault_reminder, "field 'faultReminder'");
    target.faultReminder = finder.castView(view, R.id.fault_reminder, "field 'faultReminder'");
  }

  public void unbind(T target) {
    target.titleView = null;
    target.serviceReminder = null;
    target.faultReminder = null;
  }
}
