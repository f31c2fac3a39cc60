/*
 * Binds the views of a DriverHouseFragment layout to the fragment's package-private fields, and
 * later sets those fields back to null. The ButterKnife runtime calls bind with the inflated view
 * as source, and calls unbind when the fragment runs ButterKnife.unbind. bind must run before any
 * fragment code touches these fields. After unbind every field is null, so code that reads them
 * after that point gets null.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

/**
 * Writes the target's fields directly. This works only because those fields are package-private
 * and this class sits in the same package as the fragment.
 */
public class DriverHouseFragment$$ViewBinder<T extends DriverHouseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks up one id under source, then casts the view to the declared type of
   * the field it fills. findRequiredView throws an exception naming the quoted field when the id
   * is missing from the layout, so a removed or renamed view id stops binding at that point
   * instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; the castView on the next line consumes each
    // value.
    View view;
    // The layout id and the field name differ here (checkDetailList fills driverHouseListView).
    // The quoted text only feeds error messages, so it should follow any rename of the field.
    view = finder.findRequiredView(source, R.id.checkDetailList, "field 'driverHouseListView'");
    target.driverHouseListView = finder.castView(view, R.id.checkDetailList, "field 'driverHouseListView'");
    view = finder.findRequiredView(source, R.id.imageone, "field 'imageone'");
    target.imageone = finder.castView(view, R.id.imageone, "field 'imageone'");
    view = finder.findRequiredView(source, R.id.bigCategory, "field 'bigCategory'");
    target.bigCategory = finder.castView(view, R.id.bigCategory, "field 'bigCategory'");
    view = finder.findRequiredView(source, R.id.work_time, "field 'workTime'");
    target.workTime = finder.castView(view, R.id.work_time, "field 'workTime'");
    view = finder.findRequiredView(source, R.id.val_puel, "field 'valPuel'");
    target.valPuel = finder.castView(view, R.id.val_puel, "field 'valPuel'");
    // castView converts to the field's type. If a layout change made guiling_radio something other
    // than a RadioGroup, binding would fail here with a cast error rather than later in the
    // fragment.
    view = finder.findRequiredView(source, R.id.guiling_radio, "field 'guilingRadio'");
    target.guilingRadio = finder.castView(view, R.id.guiling_radio, "field 'guilingRadio'");
    view = finder.findRequiredView(source, R.id.one, "field 'one'");
    target.one = finder.castView(view, R.id.one, "field 'one'");
    view = finder.findRequiredView(source, R.id.two, "field 'two'");
    target.two = finder.castView(view, R.id.two, "field 'two'");
    view = finder.findRequiredView(source, R.id.three, "field 'three'");
    target.three = finder.castView(view, R.id.three, "field 'three'");
    view = finder.findRequiredView(source, R.id.four, "field 'four'");
    target.four = finder.castView(view, R.id.four, "field 'four'");
    view = finder.findRequiredView(source, R.id.five, "field 'five'");
    target.five = finder.castView(view, R.id.five, "field 'five'");
    view = finder.findRequiredView(source, R.id.six, "field 'six'");
    target.six = finder.castView(view, R.id.six, "field 'six'");
    view = finder.findRequiredView(source, R.id.hh, "field 'hh'");
    target.hh = finder.castView(view, R.id.hh, "field 'hh'");
    view = finder.findRequiredView(source, R.id.hl, "field 'hl'");
    target.hl = finder.castView(view, R.id.hl, "field 'hl'");
    view = finder.findRequiredView(source, R.id.sh, "field 'sh'");
    target.sh = finder.castView(view, R.id.sh, "field 'sh'");
    view = finder.findRequiredView(source, R.id.sl, "field 'sl'");
    target.sl = finder.castView(view, R.id.sl, "field 'sl'");
    view = finder.findRequiredView(source, R.id.kpa, "field 'kpa'");
    target.kpa = finder.castView(view, R.id.kpa, "field 'kpa'");
    view = finder.findRequiredView(source, R.id.mpa, "field 'mpa'");
    target.mpa = finder.castView(view, R.id.mpa, "field 'mpa'");
    view = finder.findRequiredView(source, R.id.mm3, "field 'mm3'");
    target.mm3 = finder.castView(view, R.id.mm3, "field 'mm3'");
    // Reference values such as onejizhun are bound as TextView, not EditText, matching the
    // fragment's declarations; the fragment reads and writes their text the same way as the
    // inputs.
    view = finder.findRequiredView(source, R.id.onejizhun, "field 'onejizhun'");
    target.onejizhun = finder.castView(view, R.id.onejizhun, "field 'onejizhun'");
    view = finder.findRequiredView(source, R.id.oneshice, "field 'oneshice'");
    target.oneshice = finder.castView(view, R.id.oneshice, "field 'oneshice'");
    view = finder.findRequiredView(source, R.id.twojizhun, "field 'twojizhun'");
    target.twojizhun = finder.castView(view, R.id.twojizhun, "field 'twojizhun'");
    view = finder.findRequiredView(source, R.id.twoshice, "field 'twoshice'");
    target.twoshice = finder.castView(view, R.id.twoshice, "field 'twoshice'");
    view = finder.findRequiredView(source, R.id.rightonejizhun, "field 'rightonejizhun'");
    target.rightonejizhun = finder.castView(view, R.id.rightonejizhun, "field 'rightonejizhun'");
    view = finder.findRequiredView(source, R.id.rightoneshice, "field 'rightoneshice'");
    target.rightoneshice = finder.castView(view, R.id.rightoneshice, "field 'rightoneshice'");
    view = finder.findRequiredView(source, R.id.righttwojizhun, "field 'righttwojizhun'");
    target.righttwojizhun = finder.castView(view, R.id.righttwojizhun, "field 'righttwojizhun'");
    view = finder.findRequiredView(source, R.id.righttwoshice, "field 'righttwoshice'");
    target.righttwoshice = finder.castView(view, R.id.righttwoshice, "field 'righttwoshice'");
    view = finder.findRequiredView(source, R.id.left_jizhun, "field 'leftJizhun'");
    target.leftJizhun = finder.castView(view, R.id.left_jizhun, "field 'leftJizhun'");
    view = finder.findRequiredView(source, R.id.left_shice, "field 'leftShice'");
    target.leftShice = finder.castView(view, R.id.left_shice, "field 'leftShice'");
    view = finder.findRequiredView(source, R.id.right_jizhun, "field 'rightJizhun'");
    target.rightJizhun = finder.castView(view, R.id.right_jizhun, "field 'rightJizhun'");
    view = finder.findRequiredView(source, R.id.right_shice, "field 'rightShice'");
    target.rightShice = finder.castView(view, R.id.right_shice, "field 'rightShice'");
    view = finder.findRequiredView(source, R.id.up_jizhun, "field 'upJizhun'");
    target.upJizhun = finder.castView(view, R.id.up_jizhun, "field 'upJizhun'");
    view = finder.findRequiredView(source, R.id.up_shice, "field 'upShice'");
    target.upShice = finder.castView(view, R.id.up_shice, "field 'upShice'");
    view = finder.findRequiredView(source, R.id.down_jizhun, "field 'downJizhun'");
    target.downJizhun = finder.castView(view, R.id.down_jizhun, "field 'downJizhun'");
    view = finder.findRequiredView(source, R.id.down_shice, "field 'downShice'");
    target.downShice = finder.castView(view, R.id.down_shice, "field 'downShice'");
    // The id recycle_jizuhn and the field recycleJizuhn share that spelling, so both must change
    // together.
    view = finder.findRequiredView(source, R.id.recycle_jizuhn, "field 'recycleJizuhn'");
    target.recycleJizuhn = finder.castView(view, R.id.recycle_jizuhn, "field 'recycleJizuhn'");
    view = finder.findRequiredView(source, R.id.recycle_shice, "field 'recycleShice'");
    target.recycleShice = finder.castView(view, R.id.recycle_shice, "field 'recycleShice'");
    view = finder.findRequiredView(source, R.id.waishen_jizhun, "field 'waishenJizhun'");
    target.waishenJizhun = finder.castView(view, R.id.waishen_jizhun, "field 'waishenJizhun'");
    view = finder.findRequiredView(source, R.id.waishen_shice, "field 'waishenShice'");
    target.waishenShice = finder.castView(view, R.id.waishen_shice, "field 'waishenShice'");
    view = finder.findRequiredView(source, R.id.wadou_jizhun, "field 'wadouJizhun'");
    target.wadouJizhun = finder.castView(view, R.id.wadou_jizhun, "field 'wadouJizhun'");
    view = finder.findRequiredView(source, R.id.wadou_shice, "field 'wadouShice'");
    target.wadouShice = finder.castView(view, R.id.wadou_shice, "field 'wadouShice'");
    view = finder.findRequiredView(source, R.id.waiyang_jizhun, "field 'waiyangJizhun'");
    target.waiyangJizhun = finder.castView(view, R.id.waiyang_jizhun, "field 'waiyangJizhun'");
    view = finder.findRequiredView(source, R.id.waiyang_shice, "field 'waiyangShice'");
    target.waiyangShice = finder.castView(view, R.id.waiyang_shice, "field 'waiyangShice'");
    // The two radio buttons are bound after their RadioGroup, but order does not matter because
    // each lookup is independent.
    view = finder.findRequiredView(source, R.id.guiling_no, "field 'guilingNo'");
    target.guilingNo = finder.castView(view, R.id.guiling_no, "field 'guilingNo'");
    view = finder.findRequiredView(source, R.id.guiling_yes, "field 'guilingYes'");
    target.guilingYes = finder.castView(view, R.id.guiling_yes, "field 'guilingYes'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView. Setting every bound field
   * to null drops the fragment's references to the destroyed view hierarchy.
   */
  @Override
  public void unbind(T target) {
    // The fields cleared here match the ones bound in bind, one for one. A field added to bind
    // needs a matching line here, or it keeps a stale view.
    target.driverHouseListView = null;
    target.imageone = null;
    target.bigCategory = null;
    target.workTime = null;
    target.valPuel = null;
    target.guilingRadio = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.six = null;
    target.hh = null;
    target.hl = null;
    target.sh = null;
    target.sl = null;
    target.kpa = null;
    target.mpa = null;
    target.mm3 = null;
    target.onejizhun = null;
    target.oneshice = null;
    target.twojizhun = null;
    target.twoshice = null;
    target.rightonejizhun = null;
    target.rightoneshice = null;
    target.righttwojizhun = null;
    target.righttwoshice = null;
    target.leftJizhun = null;
    target.leftShice = null;
    target.rightJizhun = null;
    target.rightShice = null;
    target.upJizhun = null;
    target.upShice = null;
    target.downJizhun = null;
    target.downShice = null;
    target.recycleJizuhn = null;
    target.recycleShice = null;
    target.waishenJizhun = null;
    target.waishenShice = null;
    target.wadouJizhun = null;
    target.wadouShice = null;
    target.waiyangJizhun = null;
    target.waiyangShice = null;
    target.guilingNo = null;
    target.guilingYes = null;
  }
}
