/*
 * Fills the view fields of EquipmentDetailsFragment from an inflated layout and clears them again.
 * bind looks up each required id in the source, casts the view to the field's declared type and
 * stores it directly in the target's field, so those fields must stay non-private and the binder
 * must stay in the fragment's package. unbind sets the same fields back to null. The fragment
 * calls unbind when its view is destroyed, and its network callback then relies on a null
 * rulerView to ignore replies that arrive late.
 */
package zalnemex.net.kobelcouser.equipment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.amap.api.maps.TextureMapView;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.RulerImageView;

/**
 * ButterKnife finds this class by appending $$ViewBinder to the target's class name, so renaming
 * or moving the fragment means renaming or moving this binder with it.
 */
public class EquipmentDetailsFragment$$ViewBinder<T extends EquipmentDetailsFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * The description string is passed twice because ButterKnife uses it in its error messages.
     * findRequiredView fails when the id is missing from source, and castView fails when the view
     * is not of the field's type. A layout edit that drops or retypes any of these ids therefore
     * breaks the fragment as soon as it is created.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.title1Btn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title1_btn, "field 'title1Btn'"), R.id.title1_btn, "field 'title1Btn'");
        target.title2Btn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title2_btn, "field 'title2Btn'"), R.id.title2_btn, "field 'title2Btn'");
        target.titleBtnLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.titleBtn_ll, "field 'titleBtnLl'"), R.id.titleBtn_ll, "field 'titleBtnLl'");
        target.machineNoTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.machineNo_txt, "field 'machineNoTxt'"), R.id.machineNo_txt, "field 'machineNoTxt'");
        target.machineModelTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.machine_model_txt, "field 'machineModelTxt'"), R.id.machine_model_txt, "field 'machineModelTxt'");
        target.engineModelTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.engine_model_txt, "field 'engineModelTxt'"), R.id.engine_model_txt, "field 'engineModelTxt'");
        target.purchaseTimeTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.purchaseTimeTxt, "field 'purchaseTimeTxt'"), R.id.purchaseTimeTxt, "field 'purchaseTimeTxt'");
        target.totalWorkHoursTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.total_work_hours_txt, "field 'totalWorkHoursTxt'"), R.id.total_work_hours_txt, "field 'totalWorkHoursTxt'");
        target.workHoursTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.work_hours_txt, "field 'workHoursTxt'"), R.id.work_hours_txt, "field 'workHoursTxt'");
        target.oilConsumptionTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.oil_consumption_txt, "field 'oilConsumptionTxt'"), R.id.oil_consumption_txt, "field 'oilConsumptionTxt'");
        target.walkHoursTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.walk_hours_txt, "field 'walkHoursTxt'"), R.id.walk_hours_txt, "field 'walkHoursTxt'");
        target.loadTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.load_txt, "field 'loadTxt'"), R.id.load_txt, "field 'loadTxt'");
        target.positionTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.position_txt, "field 'positionTxt'"), R.id.position_txt, "field 'positionTxt'");
        target.timeEdt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.time_edt, "field 'timeEdt'"), R.id.time_edt, "field 'timeEdt'");
        target.timeBtn = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.time_btn, "field 'timeBtn'"), R.id.time_btn, "field 'timeBtn'");
        target.expireTimeTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.expire_time_txt, "field 'expireTimeTxt'"), R.id.expire_time_txt, "field 'expireTimeTxt'");
        // Binding only stores the map view; the fragment must still forward onCreate, onResume,
        // onPause and onDestroy to it.
        target.mapView = (TextureMapView) finder.castView((View) finder.findRequiredView(source, R.id.mapView, "field 'mapView'"), R.id.mapView, "field 'mapView'");
        target.titleLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.title_ll, "field 'titleLl'"), R.id.title_ll, "field 'titleLl'");
        // title1Line and title2Line are kept as plain View, so they skip the castView step.
        target.title1Line = (View) finder.findRequiredView(source, R.id.title1_line, "field 'title1Line'");
        target.title2Line = (View) finder.findRequiredView(source, R.id.title2_line, "field 'title2Line'");
        target.powerImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.power_img, "field 'powerImg'"), R.id.power_img, "field 'powerImg'");
        target.lockImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.lock_img, "field 'lockImg'"), R.id.lock_img, "field 'lockImg'");
        target.faultImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.fault_img, "field 'faultImg'"), R.id.fault_img, "field 'faultImg'");
        // The layout must declare this id as the project's RulerImageView, or the cast fails
        // during binding.
        target.rulerView = (RulerImageView) finder.castView((View) finder.findRequiredView(source, R.id.rulerView, "field 'rulerView'"), R.id.rulerView, "field 'rulerView'");
        target.zhizhenIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.zhizhen_iv, "field 'zhizhenIv'"), R.id.zhizhen_iv, "field 'zhizhenIv'");
        target.msgTimeTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.msg_time_Txt, "field 'msgTimeTxt'"), R.id.msg_time_Txt, "field 'msgTimeTxt'");
        target.postionTimeTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.postion_time_Txt, "field 'postionTimeTxt'"), R.id.postion_time_Txt, "field 'postionTimeTxt'");
    }

    /**
     * Clears each field that bind assigned, in the same set. Afterwards any fragment code that
     * touches these fields sees null.
     */
    @Override
    public void unbind(T target) {
        target.title1Btn = null;
        target.title2Btn = null;
        target.titleBtnLl = null;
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
        target.timeEdt = null;
        target.timeBtn = null;
        target.expireTimeTxt = null;
        target.mapView = null;
        target.titleLl = null;
        target.title1Line = null;
        target.title2Line = null;
        target.powerImg = null;
        target.lockImg = null;
        target.faultImg = null;
        target.rulerView = null;
        target.zhizhenIv = null;
        target.msgTimeTxt = null;
        target.postionTimeTxt = null;
    }
}
