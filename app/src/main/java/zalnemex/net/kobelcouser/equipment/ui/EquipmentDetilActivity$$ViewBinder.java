/*
 * Binds the views of the equipment detail screen into the fields of an EquipmentDetilActivity
 * through ButterKnife's ViewBinder interface. bind finds each view by its resource id in the given
 * source and casts it to the declared type of its field. unbind clears the same fields afterwards.
 * Both methods cover the same 23 fields, so a view added to or removed from the activity must be
 * changed in both places, and the layout must contain every id listed here.
 */
package zalnemex.net.kobelcouser.equipment.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

/**
 * The type parameter is any EquipmentDetilActivity or subclass. The binder writes the target's
 * fields directly, so those fields must not be private.
 */
public class EquipmentDetilActivity$$ViewBinder<T extends EquipmentDetilActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first requires the view to exist, and fails with the quoted field
   * description if the id is missing from the layout. It then casts the view to the field's type,
   * so a layout view of another type fails at the cast. The single local view is reused for every
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.mapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.mapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.machineNo_txt, "field 'machineNoTxt'");
    target.machineNoTxt = finder.castView(view, R.id.machineNo_txt, "field 'machineNoTxt'");
    view = finder.findRequiredView(source, R.id.machine_model_txt, "field 'machineModelTxt'");
    target.machineModelTxt = finder.castView(view, R.id.machine_model_txt, "field 'machineModelTxt'");
    view = finder.findRequiredView(source, R.id.engine_model_txt, "field 'engineModelTxt'");
    target.engineModelTxt = finder.castView(view, R.id.engine_model_txt, "field 'engineModelTxt'");
    view = finder.findRequiredView(source, R.id.purchaseTimeTxt, "field 'purchaseTimeTxt'");
    target.purchaseTimeTxt = finder.castView(view, R.id.purchaseTimeTxt, "field 'purchaseTimeTxt'");
    view = finder.findRequiredView(source, R.id.total_work_hours_txt, "field 'totalWorkHoursTxt'");
    target.totalWorkHoursTxt = finder.castView(view, R.id.total_work_hours_txt, "field 'totalWorkHoursTxt'");
    view = finder.findRequiredView(source, R.id.work_hours_txt, "field 'workHoursTxt'");
    target.workHoursTxt = finder.castView(view, R.id.work_hours_txt, "field 'workHoursTxt'");
    view = finder.findRequiredView(source, R.id.oil_consumption_txt, "field 'oilConsumptionTxt'");
    target.oilConsumptionTxt = finder.castView(view, R.id.oil_consumption_txt, "field 'oilConsumptionTxt'");
    view = finder.findRequiredView(source, R.id.walk_hours_txt, "field 'walkHoursTxt'");
    target.walkHoursTxt = finder.castView(view, R.id.walk_hours_txt, "field 'walkHoursTxt'");
    view = finder.findRequiredView(source, R.id.load_txt, "field 'loadTxt'");
    target.loadTxt = finder.castView(view, R.id.load_txt, "field 'loadTxt'");
    view = finder.findRequiredView(source, R.id.position_txt, "field 'positionTxt'");
    target.positionTxt = finder.castView(view, R.id.position_txt, "field 'positionTxt'");
    view = finder.findRequiredView(source, R.id.expire_time_txt, "field 'expireTimeTxt'");
    target.expireTimeTxt = finder.castView(view, R.id.expire_time_txt, "field 'expireTimeTxt'");
    view = finder.findRequiredView(source, R.id.time_btn, "field 'timeBtn'");
    target.timeBtn = finder.castView(view, R.id.time_btn, "field 'timeBtn'");
    view = finder.findRequiredView(source, R.id.time_edt, "field 'timeEdt'");
    target.timeEdt = finder.castView(view, R.id.time_edt, "field 'timeEdt'");
    view = finder.findRequiredView(source, R.id.title_ll, "field 'titleLl'");
    target.titleLl = finder.castView(view, R.id.title_ll, "field 'titleLl'");
    view = finder.findRequiredView(source, R.id.power_img, "field 'powerImg'");
    target.powerImg = finder.castView(view, R.id.power_img, "field 'powerImg'");
    view = finder.findRequiredView(source, R.id.lock_img, "field 'lockImg'");
    target.lockImg = finder.castView(view, R.id.lock_img, "field 'lockImg'");
    view = finder.findRequiredView(source, R.id.fault_img, "field 'faultImg'");
    target.faultImg = finder.castView(view, R.id.fault_img, "field 'faultImg'");
    // rulerView and zhizhenIv are the start/stop dial and the fuel needle that the activity later
    // refreshes and rotates.
    view = finder.findRequiredView(source, R.id.rulerView, "field 'rulerView'");
    target.rulerView = finder.castView(view, R.id.rulerView, "field 'rulerView'");
    view = finder.findRequiredView(source, R.id.zhizhen_iv, "field 'zhizhenIv'");
    target.zhizhenIv = finder.castView(view, R.id.zhizhen_iv, "field 'zhizhenIv'");
    view = finder.findRequiredView(source, R.id.msg_time_Txt, "field 'msgTimeTxt'");
    target.msgTimeTxt = finder.castView(view, R.id.msg_time_Txt, "field 'msgTimeTxt'");
    view = finder.findRequiredView(source, R.id.postion_time_Txt, "field 'postionTimeTxt'");
    target.postionTimeTxt = finder.castView(view, R.id.postion_time_Txt, "field 'postionTimeTxt'");
  }

  /**
   * Sets every bound field to null so the activity stops referring to its views. Code that reads
   * these fields after this point gets null.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.mapView = null;
    target.machineNoTxt = null;
    target.machineModelTxt = null;
    target.engineModelTxt = null;
    target.purchaseTimeTxt = null;
    target.totalWorkHoursTxt = null;
    target.workHoursTxt = null;
    target.oilConsumptionTxt = null;
    target.walkHoursTxt = null;
    target.loadTxt = null;
    target.positionTxt = null;
    target.expireTimeTxt = null;
    target.timeBtn = null;
    target.timeEdt = null;
    target.titleLl = null;
    target.powerImg = null;
    target.lockImg = null;
    target.faultImg = null;
    target.rulerView = null;
    target.zhizhenIv = null;
    target.msgTimeTxt = null;
    target.postionTimeTxt = null;
  }
}
