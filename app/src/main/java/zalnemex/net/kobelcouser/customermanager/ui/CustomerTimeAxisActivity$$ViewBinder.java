/*
 * Wires the twelve view fields of CustomerTimeAxisActivity, one title view, ten text views and a
 * content layout, to views in its layout, and clears them again. ButterKnife.bind runs bind after
 * the activity sets its content view, and unbind sets every field back to null, so the activity
 * may touch them only between those two calls.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;

public class CustomerTimeAxisActivity$$ViewBinder<T extends CustomerTimeAxisActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view variable is reused for every lookup: each id is found with findRequiredView,
    // which throws with the quoted field name when the id is absent, and the result is cast to the
    // field's declared type, so a layout view of the wrong class fails here rather than later.
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.work_order_txt, "field 'workOrderTxt'");
    target.workOrderTxt = finder.castView(view, R.id.work_order_txt, "field 'workOrderTxt'");
    view = finder.findRequiredView(source, R.id.machine_number_txt, "field 'machineNumberTxt'");
    target.machineNumberTxt = finder.castView(view, R.id.machine_number_txt, "field 'machineNumberTxt'");
    view = finder.findRequiredView(source, R.id.customer_name_txt, "field 'customerNameTxt'");
    target.customerNameTxt = finder.castView(view, R.id.customer_name_txt, "field 'customerNameTxt'");
    view = finder.findRequiredView(source, R.id.phone_txt, "field 'phoneTxt'");
    target.phoneTxt = finder.castView(view, R.id.phone_txt, "field 'phoneTxt'");
    view = finder.findRequiredView(source, R.id.service_title, "field 'serviceTitle'");
    target.serviceTitle = finder.castView(view, R.id.service_title, "field 'serviceTitle'");
    view = finder.findRequiredView(source, R.id.service_info_txt, "field 'serviceInfoTxt'");
    target.serviceInfoTxt = finder.castView(view, R.id.service_info_txt, "field 'serviceInfoTxt'");
    view = finder.findRequiredView(source, R.id.time_title, "field 'timeTitle'");
    target.timeTitle = finder.castView(view, R.id.time_title, "field 'timeTitle'");
    view = finder.findRequiredView(source, R.id.time_txt, "field 'timeTxt'");
    target.timeTxt = finder.castView(view, R.id.time_txt, "field 'timeTxt'");
    view = finder.findRequiredView(source, R.id.duration_time_txt, "field 'durationTimeTxt'");
    target.durationTimeTxt = finder.castView(view, R.id.duration_time_txt, "field 'durationTimeTxt'");
    view = finder.findRequiredView(source, R.id.state_txt, "field 'stateTxt'");
    target.stateTxt = finder.castView(view, R.id.state_txt, "field 'stateTxt'");
    view = finder.findRequiredView(source, R.id.content_ll, "field 'contentLl'");
    target.contentLl = finder.castView(view, R.id.content_ll, "field 'contentLl'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the activity's hold on the view hierarchy; the activity must not
    // read these fields after this point.
    target.titleView = null;
    target.workOrderTxt = null;
    target.machineNumberTxt = null;
    target.customerNameTxt = null;
    target.phoneTxt = null;
    target.serviceTitle = null;
    target.serviceInfoTxt = null;
    target.timeTitle = null;
    target.timeTxt = null;
    target.durationTimeTxt = null;
    target.stateTxt = null;
    target.contentLl = null;
  }
}
