/*
 * Binds a FaultAlarmAdapter row holder's title, repair button, start time and stop time fields to
 * the views in one inflated fault row, and clears them on unbind.
 */
package zalnemex.net.kobelcouser.equipment.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class FaultAlarmAdapter$ViewHolder$$ViewBinder<T extends zalnemex.net.kobelcouser.equipment.adapter.FaultAlarmAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = (TextView) finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = (View) finder.findRequiredView(source, R.id.repair_btn, "field 'repairBtn'");
    target.repairBtn = (TextView) finder.castView(view, R.id.repair_btn, "field 'repairBtn'");
    view = (View) finder.findRequiredView(source, R.id.time_start_txt, "field 'timeStartTxt'");
    target.timeStartTxt = (TextView) finder.castView(view, R.id.time_start_txt, "field 'timeStartTxt'");
    view = (View) finder.findRequiredView(source, R.id.time_stop_txt, "field 'timeStopTxt'");
    target.timeStopTxt = (TextView) finder.castView(view, R.id.time_stop_txt, "field 'timeStopTxt'");
  }

  @Override
  public void unbind(T target) {
    target.titleTxt = null;
    target.repairBtn = null;
    target.timeStartTxt = null;
    target.timeStopTxt = null;
  }
}
