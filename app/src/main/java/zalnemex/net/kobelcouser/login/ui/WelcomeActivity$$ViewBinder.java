/*
 * Binds WelcomeActivity's two view fields to its layout: bind looks up the welcomePager and
 * radioGroup ids, fails with the quoted field name if a view is missing, and casts each into the
 * target; unbind sets both fields back to null.
 */
package zalnemex.net.kobelcouser.login.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.welcomePager, "field 'mViewpager'");
    target.mViewpager = finder.castView(view, R.id.welcomePager, "field 'mViewpager'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
  }

  @Override public void unbind(T target) {
    target.mViewpager = null;
    target.radioGroup = null;
  }
}
