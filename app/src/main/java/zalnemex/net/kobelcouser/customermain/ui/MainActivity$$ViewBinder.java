/*
 * Fills MainActivity's eight view fields from the layout, and clears them again on unbind. bind
 * looks up each required id in source and casts the view to the field's type. unbind sets the same
 * fields back to null.
 */
package zalnemex.net.kobelcouser.customermain.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.MyRadioButton;
import zalnemex.net.kobelcouser.views.TitleView;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from source, and castView fails when the view has
   * another type. The quoted field name is the one used in that failure message.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.titleView = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.title_view,
        "field 'titleView'"), R.id.title_view, "field 'titleView'");
    target.content = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.content,
        "field 'content'"), R.id.content, "field 'content'");
    target.equipment = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.equipment,
        "field 'equipment'"), R.id.equipment, "field 'equipment'");
    target.manager = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.manager,
        "field 'manager'"), R.id.manager, "field 'manager'");
    target.mine = (MyRadioButton) finder.castView((View) finder.findRequiredView(source, R.id.mine,
        "field 'mine'"), R.id.mine, "field 'mine'");
    // The radio buttons bound below stay referenced by the activity even after MainActivity
    // removes them from this group and adds back only some of them.
    target.mainTabsRg = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.main_tabs_rg,
        "field 'mainTabsRg'"), R.id.main_tabs_rg, "field 'mainTabsRg'");
    target.work = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.work,
        "field 'work'"), R.id.work, "field 'work'");
    target.group = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.group,
        "field 'group'"), R.id.group, "field 'group'");
  }

  /**
   * Clears exactly the fields set in bind, so the activity holds no views after unbinding. A field
   * added to bind needs its matching line here.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.content = null;
    target.equipment = null;
    target.manager = null;
    target.mine = null;
    target.mainTabsRg = null;
    target.work = null;
    target.group = null;
  }
}
