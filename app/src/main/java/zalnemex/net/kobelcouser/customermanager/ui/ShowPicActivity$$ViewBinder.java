/*
 * Connects ShowPicActivity's title bar field and picture pager field to the views with matching
 * ids in its inflated layout, and clears both again on unbind.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.views.TitleView;
import zalnemex.net.kobelcouser.views.ViewPagerFixed;

public class ShowPicActivity$$ViewBinder<T extends zalnemex.net.kobelcouser.customermanager.ui.ShowPicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = (TitleView) finder.castView(view, R.id.title_view, "field 'titleView'");
    view = (View) finder.findRequiredView(source, R.id.pic_ViewPager, "field 'picViewPager'");
    target.picViewPager = (ViewPagerFixed) finder.castView(view, R.id.pic_ViewPager, "field 'picViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
    target.picViewPager = null;
  }
}
