/*
 * Fills the nine view fields of an EquipmentListAdapter row holder from one inflated equipment
 * row, and nulls them on unbind. The holder's constructor calls ButterKnife.bind, which reaches
 * this binder, so each row's views are looked up once, when the row is first inflated, and reused
 * while the row is recycled.
 */
package zalnemex.net.kobelcouser.equipment.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class EquipmentListAdapter$ViewHolder$$ViewBinder<T extends zalnemex.net.kobelcouser.equipment.adapter.EquipmentListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.machineNo_txt, "field 'machineNoTxt'");
    target.machineNoTxt = (TextView) finder.castView(view, R.id.machineNo_txt, "field 'machineNoTxt'");
    view = (View) finder.findRequiredView(source, R.id.machine_model_txt, "field 'machineModelTxt'");
    target.machineModelTxt = (TextView) finder.castView(view, R.id.machine_model_txt, "field 'machineModelTxt'");
    view = (View) finder.findRequiredView(source, R.id.lock_img, "field 'lockImg'");
    target.lockImg = (ImageView) finder.castView(view, R.id.lock_img, "field 'lockImg'");
    view = (View) finder.findRequiredView(source, R.id.fault_img, "field 'faultImg'");
    target.faultImg = (ImageView) finder.castView(view, R.id.fault_img, "field 'faultImg'");
    view = (View) finder.findRequiredView(source, R.id.msg_time_Txt, "field 'msgTimeTxt'");
    target.msgTimeTxt = (TextView) finder.castView(view, R.id.msg_time_Txt, "field 'msgTimeTxt'");
    view = (View) finder.findRequiredView(source, R.id.work_hours_txt, "field 'workHoursTxt'");
    target.workHoursTxt = (TextView) finder.castView(view, R.id.work_hours_txt, "field 'workHoursTxt'");
    view = (View) finder.findRequiredView(source, R.id.postion_time_Txt, "field 'postionTimeTxt'");
    target.postionTimeTxt = (TextView) finder.castView(view, R.id.postion_time_Txt, "field 'postionTimeTxt'");
    view = (View) finder.findRequiredView(source, R.id.total_work_hours_txt, "field 'totalWorkHoursTxt'");
    target.totalWorkHoursTxt = (TextView) finder.castView(view, R.id.total_work_hours_txt, "field 'totalWorkHoursTxt'");
    view = (View) finder.findRequiredView(source, R.id.position_txt, "field 'positionTxt'");
    target.positionTxt = (TextView) finder.castView(view, R.id.position_txt, "field 'positionTxt'");
  }

  @Override
  public void unbind(T target) {
    target.machineNoTxt = null;
    target.machineModelTxt = null;
    target.lockImg = null;
    target.faultImg = null;
    target.msgTimeTxt = null;
    target.workHoursTxt = null;
    target.postionTimeTxt = null;
    target.totalWorkHoursTxt = null;
    target.positionTxt = null;
  }
}
