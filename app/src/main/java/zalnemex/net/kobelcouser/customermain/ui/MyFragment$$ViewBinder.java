/*
 * Connects eleven views of the MyFragment layout to the fragment's fields of the same names, and
 * detaches them again. bind resolves each view by resource id from the source object, then casts
 * it to the field's declared type. unbind sets the same eleven fields back to null. bind has to
 * run before the fields are read, and after unbind they stay null until bind runs again.
 */
package zalnemex.net.kobelcouser.customermain.ui;

import android.view.View;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;

public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a missing id stops binding with a ButterKnife error.
   * That error's message names the field from the quoted description, and castView names the same
   * field when the view's type does not match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_iv, "field 'headIv'");
    target.headIv = finder.castView(view, R.id.head_iv, "field 'headIv'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.phone_number_tv, "field 'phoneNumberTv'");
    target.phoneNumberTv = finder.castView(view, R.id.phone_number_tv, "field 'phoneNumberTv'");
    view = finder.findRequiredView(source, R.id.change_pwd_rl, "field 'changePwdRl'");
    target.changePwdRl = finder.castView(view, R.id.change_pwd_rl, "field 'changePwdRl'");
    view = finder.findRequiredView(source, R.id.change_phone_rl, "field 'changePhoneRl'");
    target.changePhoneRl = finder.castView(view, R.id.change_phone_rl, "field 'changePhoneRl'");
    view = finder.findRequiredView(source, R.id.gesture_pwd_rl, "field 'gesturePwdRl'");
    target.gesturePwdRl = finder.castView(view, R.id.gesture_pwd_rl, "field 'gesturePwdRl'");
    view = finder.findRequiredView(source, R.id.gesture_pwd_tv, "field 'gesturePwdTv'");
    target.gesturePwdTv = finder.castView(view, R.id.gesture_pwd_tv, "field 'gesturePwdTv'");
    view = finder.findRequiredView(source, R.id.clear_cache_rl, "field 'clearCacheRl'");
    target.clearCacheRl = finder.castView(view, R.id.clear_cache_rl, "field 'clearCacheRl'");
    view = finder.findRequiredView(source, R.id.update_rl, "field 'updateRl'");
    target.updateRl = finder.castView(view, R.id.update_rl, "field 'updateRl'");
    view = finder.findRequiredView(source, R.id.about_kobelco_rl, "field 'aboutKobelcoRl'");
    target.aboutKobelcoRl = finder.castView(view, R.id.about_kobelco_rl, "field 'aboutKobelcoRl'");
    view = finder.findRequiredView(source, R.id.exit_login_btn, "field 'exitLoginBtn'");
    target.exitLoginBtn = finder.castView(view, R.id.exit_login_btn, "field 'exitLoginBtn'");
  }

  /**
   * Clears exactly the fields that bind sets. A field added to bind needs its own null here too,
   * or the fragment keeps holding that view.
   */
  @Override public void unbind(T target) {
    target.headIv = null;
    target.userNameTv = null;
    target.phoneNumberTv = null;
    target.changePwdRl = null;
    target.changePhoneRl = null;
    target.gesturePwdRl = null;
    target.gesturePwdTv = null;
    target.clearCacheRl = null;
    target.updateRl = null;
    target.aboutKobelcoRl = null;
    target.exitLoginBtn = null;
  }
}
