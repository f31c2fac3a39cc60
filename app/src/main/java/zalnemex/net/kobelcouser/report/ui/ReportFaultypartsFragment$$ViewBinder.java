/*
 * Connects the fragment's view fields to the views of its inflated layout, and releases them
 * again. ButterKnife calls bind with the fragment as target and its root view as source, after
 * which every field below is set. unbind later nulls the same seventeen fields, so the fragment no
 * longer refers to the old view tree.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

/**
 * The type parameter lets one binder serve the fragment or any subclass of it, because it only
 * writes fields declared on the fragment.
 */
public class ReportFaultypartsFragment$$ViewBinder<T extends ReportFaultypartsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of calls looks up one id under source and then casts the view to the field's type.
    // findRequiredView fails if the id is absent, and castView fails if the view has another type.
    // The quoted text names the field in either error, so a layout change that drops or retypes a
    // view shows up at bind time instead of as a later null field.
    View view;
    view = finder.findRequiredView(source, R.id.disposal_situation_lv, "field 'disposalSituationLv'");
    target.disposalSituationLv = (ListView) finder.castView(view, R.id.disposal_situation_lv, "field 'disposalSituationLv'");
    view = finder.findRequiredView(source, R.id.part_lv, "field 'partLv'");
    target.partLv = (ListView) finder.castView(view, R.id.part_lv, "field 'partLv'");
    view = finder.findRequiredView(source, R.id.mileage_edt, "field 'mileageEdt'");
    target.mileageEdt = (EditText) finder.castView(view, R.id.mileage_edt, "field 'mileageEdt'");
    view = finder.findRequiredView(source, R.id.partFeeRl, "field 'partFeeRl'");
    target.partFeeRl = (RelativeLayout) finder.castView(view, R.id.partFeeRl, "field 'partFeeRl'");
    view = finder.findRequiredView(source, R.id.no_part_txt, "field 'noPartTxt'");
    target.noPartTxt = (TextView) finder.castView(view, R.id.no_part_txt, "field 'noPartTxt'");
    view = finder.findRequiredView(source, R.id.total_fee_edt, "field 'totalFeeEdt'");
    target.totalFeeEdt = (EditText) finder.castView(view, R.id.total_fee_edt, "field 'totalFeeEdt'");
    view = finder.findRequiredView(source, R.id.unit_2, "field 'unit2'");
    target.unit2 = (TextView) finder.castView(view, R.id.unit_2, "field 'unit2'");
    view = finder.findRequiredView(source, R.id.unit_3, "field 'unit3'");
    target.unit3 = (TextView) finder.castView(view, R.id.unit_3, "field 'unit3'");
    view = finder.findRequiredView(source, R.id.part_fee_Txt, "field 'partFeeTxt'");
    target.partFeeTxt = (TextView) finder.castView(view, R.id.part_fee_Txt, "field 'partFeeTxt'");
    view = finder.findRequiredView(source, R.id.guzhangtupian, "field 'guzhangtupian'");
    target.guzhangtupian = (LinearLayout) finder.castView(view, R.id.guzhangtupian, "field 'guzhangtupian'");
    // The field name and the id differ here: svView is the ScrollView with id scrollView, which
    // the fragment scrolls to bring a section into sight.
    view = finder.findRequiredView(source, R.id.scrollView, "field 'svView'");
    target.svView = (ScrollView) finder.castView(view, R.id.scrollView, "field 'svView'");
    view = finder.findRequiredView(source, R.id.guzhanglvlichuzhiqingkuang, "field 'guzhanglvlichuzhiqingkuang'");
    target.guzhanglvlichuzhiqingkuang = (LinearLayout) finder.castView(view, R.id.guzhanglvlichuzhiqingkuang, "field 'guzhanglvlichuzhiqingkuang'");
    view = finder.findRequiredView(source, R.id.chelianggonglishu, "field 'chelianggonglishu'");
    target.chelianggonglishu = (RelativeLayout) finder.castView(view, R.id.chelianggonglishu, "field 'chelianggonglishu'");
    view = finder.findRequiredView(source, R.id.parts_Scancode_ll, "field 'partsScancodeLl'");
    target.partsScancodeLl = (LinearLayout) finder.castView(view, R.id.parts_Scancode_ll, "field 'partsScancodeLl'");
    view = finder.findRequiredView(source, R.id.parts_manual_ll, "field 'partsManualLl'");
    target.partsManualLl = (LinearLayout) finder.castView(view, R.id.parts_manual_ll, "field 'partsManualLl'");
    view = finder.findRequiredView(source, R.id.cankaogonglishu, "field 'mCankaogonglishu'");
    target.mCankaogonglishu = (TextView) finder.castView(view, R.id.cankaogonglishu, "field 'mCankaogonglishu'");
    view = finder.findRequiredView(source, R.id.cankaogonglishu_linear, "field 'mCankaogonglishuLinear'");
    target.mCankaogonglishuLinear = (LinearLayout) finder.castView(view, R.id.cankaogonglishu_linear, "field 'mCankaogonglishuLinear'");
  }

  /**
   * Nulls exactly the fields that bind set, in the same order. A field added to bind without a
   * matching line here would still refer to the destroyed view after the fragment's view is gone.
   */
  @Override
  public void unbind(T target) {
    target.disposalSituationLv = null;
    target.partLv = null;
    target.mileageEdt = null;
    target.partFeeRl = null;
    target.noPartTxt = null;
    target.totalFeeEdt = null;
    target.unit2 = null;
    target.unit3 = null;
    target.partFeeTxt = null;
    target.guzhangtupian = null;
    target.svView = null;
    target.guzhanglvlichuzhiqingkuang = null;
    target.chelianggonglishu = null;
    target.partsScancodeLl = null;
    target.partsManualLl = null;
    target.mCankaogonglishu = null;
    target.mCankaogonglishuLinear = null;
  }
}
