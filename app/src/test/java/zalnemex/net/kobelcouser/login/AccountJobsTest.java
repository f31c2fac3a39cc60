/*
 * Runs the start and account jobs through real screens under Robolectric, against the replacement
 * server. Tests launch activities, click views by id, wait with `waitUntil` and follow started
 * intents through `next` and `startedActivity`. Helpers fill in the login form, switch to code
 * login, read the SMS code out of server state, draw gesture patterns with touch events and open
 * the Me tab. Any test that changes `server.state()` does so inside `synchronized (server)` and
 * restores the value in `finally`, so later tests see the default release, code lifetime, password
 * and gesture. Login state passes between steps through `KobelcoSharePreference`, which `loginAs`
 * fills and the assertions read back.
 */
package zalnemex.net.kobelcouser.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import zalnemex.net.kobelcouser.AppTestBase;
import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.app.KobelcoApp;
import zalnemex.net.kobelcouser.customermain.ui.MainActivity;
import zalnemex.net.kobelcouser.customermain.ui.WebViewActivity;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.login.ui.ForgetPassWordActivity;
import zalnemex.net.kobelcouser.login.ui.GestureEditActivity;
import zalnemex.net.kobelcouser.login.ui.GestureVerifyActivity;
import zalnemex.net.kobelcouser.login.ui.LoginActivity;
import zalnemex.net.kobelcouser.login.ui.SplashActivity;
import zalnemex.net.kobelcouser.login.ui.UseragreementActivity;
import zalnemex.net.kobelcouser.login.ui.WelcomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and account jobs A1–A8, from the launcher or the screen where each starts. */
public class AccountJobsTest extends AppTestBase {

    /** The user allowed storage when the main screen first asked. */
    @Before
    public void allowStorage() {
        // This runs before every test, because several flows end on `MainActivity`.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // A1: no stored login -> version check -> stop notice -> its back button -> login
    @Test
    public void startWithoutLogin() {
        // `loginAs` is not called, so nothing is stored; the first screen the splash starts must
        // be the notice page.
        SplashActivity splash = launch(SplashActivity.class, intent(SplashActivity.class));
        WebViewActivity notice = next(splash, WebViewActivity.class);
        assertTrue(textOf(notice.getWindow().getDecorView()).contains("停服公告"));
        // `left_layout` is the notice page's back control, and clicking it must start
        // `LoginActivity`.
        notice.findViewById(R.id.left_layout).performClick();
        startedActivity(notice, LoginActivity.class);
    }

    // A1: a stored token logs in again by itself (login type 2) and opens the main screen
    @Test
    public void startWithStoredLogin() {
        // After the splash logs in again by itself, the stored token must still equal the one that
        // `loginAs` returned.
        String token = loginAs("customer").getData().getToken();
        SplashActivity splash = launch(SplashActivity.class, intent(SplashActivity.class));
        mainOf(splash, true);
        assertEquals("1", KobelcoApp.isAutoLogin);
        assertEquals(token, KobelcoSharePreference.getInstance().getLoginInfo().getData().getToken());
    }

    // A1 error path: a forced update shows the update button only, and it opens the download
    @Test
    public void forcedUpdate() {
        JsonObject release = server.state().getAsJsonObject("release");
        synchronized (server) {
            release.addProperty("version", "1.0.4.0");
            release.addProperty("constraint", "1");
        }
        try {
            SplashActivity splash = launch(SplashActivity.class, intent(SplashActivity.class));
            waitUntil("update dialog", () -> ShadowDialog.getLatestDialog() != null);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(textOf(dialog.getWindow().getDecorView()).contains("1.0.4.0"));
            // The optional-button row is hidden, leaving only `ok_btn`, and the dialog cannot be
            // cancelled.
            assertEquals(View.GONE, dialog.findViewById(R.id.nomust_buttonLayout).getVisibility());
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.findViewById(R.id.ok_btn).performClick();
            // `ok_btn` must start an ACTION_VIEW intent for the APK URL and finish the splash.
            Intent download = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(server.baseUrl() + "/files/app-release.apk", download.getDataString());
            assertTrue(splash.isFinishing());
        } finally {
            // The values put back are the ones `NoScreenCallsTest.checkVersion` expects.
            synchronized (server) {
                release.addProperty("version", "1.0.3.7");
                release.addProperty("constraint", "0");
            }
        }
    }

    // A1 error paths: a failed version check goes on to the stop notice; a failed auto-login keeps the
    // stored login; offline, a stored gesture of "0" means none
    @Test
    public void startWhenRequestsFailOrOffline() {
        // The original release object is kept, then replaced with the string "broken" so that the
        // version check fails. `finally` adds the same object back.
        JsonObject release = server.state().getAsJsonObject("release");
        synchronized (server) {
            server.state().addProperty("release", "broken");
        }
        try {
            next(launch(SplashActivity.class, intent(SplashActivity.class)), WebViewActivity.class);
        } finally {
            synchronized (server) {
                server.state().add("release", release);
            }
        }
        String token = loginAs("customer").getData().getToken();
        // Removing this key makes the automatic login fail. The stored token must survive that
        // failure, and the splash still moves on to the notice.
        JsonElement days = server.state().get("pwd_valid_days");
        synchronized (server) {
            server.state().remove("pwd_valid_days");
        }
        try {
            next(launch(SplashActivity.class, intent(SplashActivity.class)), WebViewActivity.class);
            assertEquals(token, KobelcoSharePreference.getInstance().getLoginInfo().getData().getToken());
        } finally {
            synchronized (server) {
                server.state().add("pwd_valid_days", days);
            }
        }
        LoginInfo stored = KobelcoSharePreference.getInstance().getLoginInfo();
        // The gesture is set to "0" and the device is taken offline. The splash must then open
        // `MainActivity` directly, without a gesture check.
        stored.getData().setGesture("0");
        KobelcoSharePreference.getInstance().saveLoginInfo(stored);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity offline = launch(SplashActivity.class, intent(SplashActivity.class));
        waitUntil("next screen", () -> shadowOf(offline).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(offline).getNextStartedActivity().getComponent().getClassName());
    }

    // A2
    @Test
    public void welcomeGuide() {
        WelcomeActivity welcome = launch(WelcomeActivity.class, intent(WelcomeActivity.class));
        ViewPager pager = welcome.findViewById(R.id.welcomePager);
        // Jumping to the last page of the adapter brings up the start button. That button exists
        // only once the page has been created, hence the wait.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        waitUntil("last page", () -> welcome.findViewById(R.id.btn_lastPager_start) != null);
        welcome.findViewById(R.id.btn_lastPager_start).performClick();
        startedActivity(welcome, LoginActivity.class);
        assertTrue(welcome.isFinishing());
    }

    // A3
    @Test
    public void loginByPassword() {
        // With the agreement ticked, a customer lands on a main screen that has the Me tab; acntid
        // 10001 belongs to this account.
        LoginActivity login = loginScreen("customer", "123456", true);
        login.findViewById(R.id.login_btn_login).performClick();
        mainOf(login, true);
        assertEquals("10001", KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid());
    }

    // A3 error paths: agreement not ticked; a wrong password keeps the stored login
    @Test
    public void passwordLoginErrors() {
        // With the agreement unticked, the toast appears synchronously with no wait.
        // `loginAs("staff")` then stores a different login, so the later wrong-password attempt
        // can be checked against that staff token.
        LoginActivity login = loginScreen("customer", "123456", false);
        login.findViewById(R.id.login_btn_login).performClick();
        assertEquals("请阅读服务协议", ShadowToast.getTextOfLatestToast());
        String token = loginAs("staff").getData().getToken();
        // The same activity is reused, so the retry runs on a screen that has already shown the
        // agreement toast.
        loginScreen(login, "customer", "654321", true);
        login.findViewById(R.id.login_btn_login).performClick();
        waitUntil("refusal", () -> "账号或密码错误,请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(token, KobelcoSharePreference.getInstance().getLoginInfo().getData().getToken());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    // A4: get a code (countdown starts), switch to code login, log in
    @Test
    public void loginByCode() {
        // The phone number is the staff account's (acntid 20001), and staff screens have no Me
        // tab.
        LoginActivity login = codeScreen("13800000002");
        ((TextView) login.findViewById(R.id.et_login_vaild_code)).setText(sentCode("13800000002"));
        login.findViewById(R.id.login_btn_login).performClick();
        mainOf(login, false);
        assertEquals("20001", KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid());
    }

    // A4 error paths: a wrong code; an expired code
    @Test
    public void codeLoginErrors() {
        // Appending "0" to the real code guarantees a mismatch without guessing the code. The
        // refusal toast is checked immediately, with no wait.
        LoginActivity login = codeScreen("13800000001");
        ((TextView) login.findViewById(R.id.et_login_vaild_code)).setText(sentCode("13800000001") + "0");
        login.findViewById(R.id.login_btn_login).performClick();
        assertEquals("验证码错误！", ShadowToast.getTextOfLatestToast());
        synchronized (server) {
            // A lifetime of -1 minutes makes every code sent from now on already expired;
            // `finally` puts it back to 5.
            server.state().addProperty("validcode_minutes", -1);
        }
        try {
            LoginActivity again = codeScreen("13800000001");
            ((TextView) again.findViewById(R.id.et_login_vaild_code)).setText(sentCode("13800000001"));
            again.findViewById(R.id.login_btn_login).performClick();
            assertEquals("验证码已失效，请重新获取", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(again).peekNextStartedActivity());
        } finally {
            synchronized (server) {
                server.state().addProperty("validcode_minutes", 5);
            }
        }
    }

    // A5: service agreement and privacy policy from the login screen, the about page from the Me tab
    @Test
    public void readDocuments() {
        // Both document links open `UseragreementActivity`. Only the title text and the loaded URL
        // are checked.
        LoginActivity login = launch(LoginActivity.class, intent(LoginActivity.class));
        login.findViewById(R.id.login_txt_policy).performClick();
        assertDocument(startedActivity(login, UseragreementActivity.class), "服务协议");
        login.findViewById(R.id.login_txt_yinsi).performClick();
        assertDocument(startedActivity(login, UseragreementActivity.class), "隐私政策");
        loginAs("customer");
        MainActivity main = meTab(launch(MainActivity.class, intent(MainActivity.class)));
        main.findViewById(R.id.about_kobelco_rl).performClick();
        assertDocument(startedActivity(main, UseragreementActivity.class), "关于");
    }

    private static void assertDocument(UseragreementActivity page, String title) {
        assertTrue(textOf(page.getWindow().getDecorView()).contains(title));
        // The WebView is read as the first child of the "webview" container rather than by its own
        // id.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.webview)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("http"));
    }

    // A6: code, new password twice -> login screen; the new password logs in. A login stored on the
    // phone (another account's) must not be the one changed.
    @Test
    public void forgottenPassword() {
        // A customer login is stored while the staff phone's password is reset, so the change must
        // not touch the stored account.
        loginAs("customer");
        LoginActivity login = launch(LoginActivity.class, intent(LoginActivity.class));
        login.findViewById(R.id.login_txt_forget).performClick();
        ForgetPassWordActivity forget = startedActivity(login, ForgetPassWordActivity.class);
        ((TextView) forget.findViewById(R.id.foret_edt_phoneInputbox)).setText("13800000002");
        forget.findViewById(R.id.foret_bt_Obtain).performClick();
        waitUntil("code sent", () -> "获取验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) forget.findViewById(R.id.foret_edt_VercodeInputbox)).setText(sentCode("13800000002"));
        ((TextView) forget.findViewById(R.id.foret_edt_NewInputbox)).setText("staff2024");
        ((TextView) forget.findViewById(R.id.foret_edt_ConfirmInputbox)).setText("staff2025");
        forget.findViewById(R.id.foret_bt_Determine).performClick();
        // The two new passwords differ, so this toast appears synchronously and nothing is sent.
        assertEquals("两次密码输入不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        ((TextView) forget.findViewById(R.id.foret_edt_ConfirmInputbox)).setText("staff2024");
        try {
            forget.findViewById(R.id.foret_bt_Determine).performClick();
            waitUntil("password changed", () -> "修改密码成功".equals(ShadowToast.getTextOfLatestToast()));
            LoginActivity relogin = startedActivity(forget, LoginActivity.class);
            loginScreen(relogin, "staff", "staff2024", true);
            relogin.findViewById(R.id.login_btn_login).performClick();
            mainOf(relogin, false);
            assertEquals("20001", KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid());
        } finally {
            synchronized (server) {
                // A fixed pwd value is written back to account 20001 even if the test fails
                // midway.
                account("20001").addProperty("pwd", "e10adc3949ba59abbe56e057f20f883e");
            }
        }
    }

    // A8 then A7: set a gesture from the Me tab, restart and unlock with it, turn it off again
    @Test
    public void setGestureUnlockAndTurnOff() {
        loginAs("customer");
        MainActivity main = meTab(launch(MainActivity.class, intent(MainActivity.class)));
        main.findViewById(R.id.gesture_pwd_rl).performClick();
        // Peeking leaves the intent queued for `startedActivity` and keeps it to pair with the
        // result in `receiveResult` below.
        Intent edit = shadowOf(main).peekNextStartedActivity();
        GestureEditActivity editor = startedActivity(main, GestureEditActivity.class);
        // The first draw sets the pattern and the second confirms it.
        draw(editor, "12369");
        draw(editor, "12369");
        waitUntil("gesture saved", editor::isFinishing);
        // Robolectric does not route the editor's result back to the main screen, so it is
        // delivered here by hand.
        shadowOf(main).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("已开启", textOf(main.findViewById(R.id.gesture_pwd_tv)).trim());
        assertEquals("12369", account("10001").get("gesture").getAsString());

        // With a gesture stored, a fresh splash must open the verify screen instead of going
        // straight to the main screen.
        SplashActivity splash = launch(SplashActivity.class, intent(SplashActivity.class));
        GestureVerifyActivity verify = next(splash, GestureVerifyActivity.class);
        draw(verify, "12369");
        MainActivity again = meTab(mainOf(verify, true));
        // Clicking the row while the gesture is on turns it off. The gesture is then emptied both
        // on the server and in the stored login.
        again.findViewById(R.id.gesture_pwd_rl).performClick();
        waitUntil("gesture off", () -> "已关闭".equals(textOf(again.findViewById(R.id.gesture_pwd_tv)).trim()));
        assertEquals("", account("10001").get("gesture").getAsString());
        assertEquals("", KobelcoSharePreference.getInstance().getLoginInfo().getData().getGesture());
    }

    // A7 error path: three wrong patterns clear the gesture and ask for a login again
    @Test
    public void gestureMissedThreeTimes() {
        synchronized (server) {
            // The gesture is set before `loginAs`, so the login that the splash finds carries one.
            account("20001").addProperty("gesture", "159");
        }
        try {
            loginAs("staff");
            GestureVerifyActivity verify = next(launch(SplashActivity.class, intent(SplashActivity.class)), GestureVerifyActivity.class);
            for (int i = 0; i < 3; i++) {
                draw(verify, "357");
                // Advancing the main looper by two seconds lets delayed work after each miss run
                // before the next draw; "357" never matches "159".
                shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
            }
            // After the third miss the app must open `LoginActivity`, clear the server gesture and
            // drop the stored login.
            next(verify, LoginActivity.class);
            assertEquals("", account("20001").get("gesture").getAsString());
            assertNull(KobelcoSharePreference.getInstance().getLoginInfo());
        } finally {
            synchronized (server) {
                account("20001").addProperty("gesture", "");
            }
        }
    }

    // ---------------------------------------------------------------- helpers

    private static LoginActivity loginScreen(String user, String pwd, boolean agree) {
        return loginScreen(launch(LoginActivity.class, intent(LoginActivity.class)), user, pwd, agree);
    }

    /**
     * Filling in an existing screen lets a test retry on the same activity.
     */
    private static LoginActivity loginScreen(LoginActivity login, String user, String pwd, boolean agree) {
        ((TextView) login.findViewById(R.id.login_txt_username)).setText(user);
        ((TextView) login.findViewById(R.id.login_txt_password)).setText(pwd);
        ((CheckBox) login.findViewById(R.id.login_cb_Agreement)).setChecked(agree);
        return login;
    }

    /** The login screen in code mode after asking for a code for this phone; the countdown runs. */
    private static LoginActivity codeScreen(String phone) {
        // The phone number goes into the user name field with an empty password. Switching type
        // must show the code row, and the request counts as sent once the button text ends with
        // the seconds suffix.
        LoginActivity login = loginScreen(phone, "", true);
        login.findViewById(R.id.tv_change_login_type).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_vaild_code).getVisibility());
        login.findViewById(R.id.tv_verification_code).performClick();
        waitUntil("countdown", () -> ((TextView) login.findViewById(R.id.tv_verification_code)).getText().toString().endsWith("秒"));
        return login;
    }

    /** The code the server sent by SMS to this phone. */
    private static String sentCode(String mobile) {
        // Codes are keyed by phone number; if none was sent, this throws a NullPointerException.
        synchronized (server) {
            return server.state().getAsJsonObject("validcodes").getAsJsonObject(mobile).get("code").getAsString();
        }
    }

    /**
     * This looks up by acntid rather than login name, under the server's lock, and fails with an
     * AssertionError instead of returning null. The lock is released on return, so callers mutate
     * the result inside their own synchronized blocks.
     */
    private static JsonObject account(String acntid) {
        synchronized (server) {
            for (JsonElement a : server.state().getAsJsonArray("accounts")) {
                if (acntid.equals(a.getAsJsonObject().get("acntid").getAsString())) {
                    return a.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no account " + acntid);
    }

    /** The main screen of the stored login, on its Me tab. */
    private static MainActivity meTab(MainActivity main) {
        // `gesture_pwd_rl` exists only on the Me tab, so its appearance shows that the tab has
        // loaded.
        tabsShown(main);
        main.findViewById(R.id.mine).performClick();
        waitUntil("me tab", () -> main.findViewById(R.id.gesture_pwd_rl) != null);
        return main;
    }

    private static void tabsShown(MainActivity main) {
        // The content container gains a child once the first tab has been attached.
        waitUntil("main tabs", () -> ((ViewGroup) main.findViewById(R.id.content)).getChildCount() > 0);
    }

    /** The screen the app opens next from this one, once it has opened it. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // This waits only until an intent is queued; `startedActivity` then builds the matching
        // screen.
        waitUntil(type.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        return startedActivity(from, type);
    }

    /** The main screen opened next, with the account's tabs (staff have no Me tab). */
    private static MainActivity mainOf(Activity from, boolean customer) {
        MainActivity main = next(from, MainActivity.class);
        tabsShown(main);
        // The Me tab's button must be present exactly when the account is a customer.
        assertEquals(customer, main.findViewById(R.id.mine) != null);
        return main;
    }

    /** Draws a pattern on the 3×3 pad, point by point as a finger does (points 1-9, row by row). */
    private static void draw(Activity screen, String code) {
        ViewGroup box = screen.findViewById(R.id.gesture_container);
        // The pad sits two levels inside the container. The wait needs a laid-out width, because
        // the cell size is derived from it.
        waitUntil("gesture pad", () -> box.getChildCount() > 0 && box.getChildAt(0).getWidth() > 0);
        View pad = ((ViewGroup) box.getChildAt(0)).getChildAt(0);
        // The width is used for rows too, so the pad is treated as square. With a width of 300,
        // the cell is 100: "5" gives n=4 and the point (150, 150), while "9" gives n=8 and the
        // point (250, 250).
        float cell = pad.getWidth() / 3f;
        long t = SystemClock.uptimeMillis();
        float x = 0;
        float y = 0;
        for (int i = 0; i < code.length(); i++) {
            int n = code.charAt(i) - '1';
            x = (n % 3 + 0.5f) * cell;
            y = (n / 3 + 0.5f) * cell;
            // Every event shares time t. The first point is a DOWN and the rest are MOVEs, and the
            // UP is sent at the last point.
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs whatever the pad posted on finishing the pattern, before the
        // caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
