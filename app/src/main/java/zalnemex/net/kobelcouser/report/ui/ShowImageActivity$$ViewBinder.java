/*
 * Copies the two required views of a ShowImageActivity's layout into its fields on bind, and
 * clears them again on unbind.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;
import zalnemex.net.kobelcouser.views.ViewPagerFixed;

public class ShowImageActivity$$ViewBinder<T extends ShowImageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with an error naming the field if the layout lacks the id, so both
    // ids must exist in the bound layout.
    target.titleView = (TitleView) finder.castView((View) finder.findRequiredView(source, R.id.title_view, "field 'titleView'"), R.id.title_view, "field 'titleView'");
    target.picViewPager = (ViewPagerFixed) finder.castView((View) finder.findRequiredView(source, R.id.pic_ViewPager, "field 'picViewPager'"), R.id.pic_ViewPager, "field 'picViewPager'");
  }

  /**
   * Nulling the fields drops the activity's references to the views after unbind.
   */
  @Override public void unbind(T target) {
    target.titleView = null;
    target.picViewPager = null;
  }
}
