/*
 * Robolectric tests of the customer's main screen and its Me tab. Each test logs in through
 * openMain, edits the test server's JSON state where a case needs it, and drives the screens by
 * clicks, typing, faked touches and handed-back activity results. It then checks the toast, the
 * screen and the server state, reading the last either straight from server.state() or through a
 * fresh login call. Several tests change a server value only long enough for a screen to read it,
 * then put it back so later reads see the stock account.
 */
package zalnemex.net.kobelcouser.my;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import zalnemex.net.kobelcouser.AppTestBase;
import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.util.DigestMD5;
import zalnemex.net.kobelcouser.config.AppConfig;
import zalnemex.net.kobelcouser.customermain.ui.MainActivity;
import zalnemex.net.kobelcouser.customermanager.ui.CustomerNewWorkActivity;
import zalnemex.net.kobelcouser.form.ui.MipcaActivityCapture;
import zalnemex.net.kobelcouser.form.ui.WorkActivity;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.login.ui.LoginActivity;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.my.ui.ChangePasswordActivity;
import zalnemex.net.kobelcouser.my.ui.ChangePhoneActivity;
import zalnemex.net.kobelcouser.my.ui.MessageCenterActivity;
import zalnemex.net.kobelcouser.my.ui.MessageDetailsActivity;
import zalnemex.net.kobelcouser.my.ui.SubscribeActivity;
import zalnemex.net.kobelcouser.views.listview.PullToRefreshListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B1–B10: the customer's main screen and its Me tab, against the replacement server. */
public class MyJobsTest extends AppTestBase {

    /**
     * The customer account is the first entry of the server's accounts array, and tests change its
     * fields in place.
     */
    private static JsonObject customer() {
        return server.state().getAsJsonArray("accounts").get(0).getAsJsonObject();
    }

    /** The main screen of the stored customer login; the user has allowed storage and camera. */
    private static MainActivity openMain() {
        loginAs("customer");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        // The tab content container gets a child once the first tab's page is attached.
        waitUntil("tabs", () -> ((ViewGroup) main.findViewById(R.id.content)).getChildCount() > 0);
        return main;
    }

    /** The Me tab of a fresh main screen. */
    private static MainActivity meTab() {
        MainActivity main = openMain();
        main.findViewById(R.id.mine).performClick();
        // The logout button exists only after the Me page has been inflated.
        waitUntil("Me tab", () -> main.findViewById(R.id.exit_login_btn) != null);
        return main;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Logs in directly through the login service with the stock customer name, so the server's
     * current avatar, account id and phone can be read without going through any screen.
     */
    private static LoginInfo.DataBean serverLogin(String pwd) {
        LoginInfo[] reply = new LoginInfo[1];
        ServiceManager.getInstance().getLoginService().login("customer", pwd, "", 1, (r, info) -> reply[0] = (LoginInfo) info);
        waitUntil("login", () -> reply[0] != null);
        return reply[0].getData();
    }

    /**
     * Ten moves 10ms apart cover the line in equal steps and the lift comes at 120ms; e.g.
     * dragging from (100, 780) to (100, 20) moves y by 76 on each step.
     */
    private static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /**
     * Checks the tab order, the password-age reminder, the message badge and count, the push log,
     * double back to exit, and a trimmed function list.
     */
    @Test
    public void mainTabsBadgeExpiryBackAndPush() {
        // An old pwdtime makes the screen show the expiry reminder on opening; today's date is
        // restored right after.
        customer().addProperty("pwdtime", "2000-01-01");
        MainActivity main = openMain();
        customer().addProperty("pwdtime", LocalDate.now().toString());
        RadioGroup tabs = main.findViewById(R.id.main_tabs_rg);
        int[] order = {R.id.manager, R.id.equipment, R.id.work, R.id.group, R.id.mine};
        for (int i = 0; i < order.length; i++) {
            assertEquals(order[i], tabs.getChildAt(i).getId());
        }
        // password older than the valid days: the reminder offers the change screen
        assertTrue(textOf(dialog().getWindow().getDecorView()).contains("90天未修改"));
        // Confirming the reminder starts the password change screen.
        dialog().findViewById(R.id.confirm).performClick();
        assertEquals(ChangePasswordActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // badge and the Me tab's count follow the server's messages
        int count = server.state().getAsJsonArray("messages").size();
        // The Me tab's showBadge field must be true while the server holds messages.
        assertTrue((Boolean) ReflectionHelpers.getField(main.findViewById(R.id.mine), "showBadge"));
        main.findViewById(R.id.mine).performClick();
        // The Me tab's title count equals the number of messages on the server.
        assertEquals(String.valueOf(count), ((TextView) main.findViewById(R.id.right_img)).getText().toString());
        assertTrue(ShadowLog.getLogsForTag("PushManager").get(0).msg.contains("stub-push-api-key"));
        // The first back press only shows the press-again toast and keeps the screen open; the
        // second press finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("双击退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
        // a shorter fun_list gives only its tabs; the work tab opens the work screen
        customer().add("fun_list", new Gson().toJsonTree(Arrays.asList("506", "504")));
        MainActivity two = openMain();
        customer().add("fun_list", new Gson().toJsonTree(Arrays.asList("501", "505", "506", "507", "504")));
        assertEquals(2, ((RadioGroup) two.findViewById(R.id.main_tabs_rg)).getChildCount());
        two.findViewById(R.id.work).performClick();
        startedActivity(two, WorkActivity.class);
        // Opening the work screen also finishes the main screen.
        assertTrue(two.isFinishing());
    }

    /**
     * Writes a square JPEG of the given side, e.g. 640 gives a 640 by 640 picture.
     */
    private static void writePicture(Uri to, int side) throws Exception {
        // a FileProvider address's "external" root is the external storage directory
        File file = "file".equals(to.getScheme()) ? new File(to.getPath())
                : new File(Environment.getExternalStorageDirectory(), to.getLastPathSegment());
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Replaces the avatar through camera, crop and upload, then checks the new picture on the
     * screen and on the server.
     */
    @Test
    public void changeAvatarWithCamera() throws Exception {
        MainActivity main = meTab();
        ImageView head = main.findViewById(R.id.head_iv);
        // The avatar the server already holds is 64 pixels wide; waiting for it keeps the later
        // width check from seeing the old image.
        waitUntil("server's avatar", () -> ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth() == 64);
        click(main, R.id.head_iv);
        dialog().findViewById(R.id.camera_btn).performClick();
        Intent shot = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // the camera app and then the crop app write their pictures where they are asked to
        writePicture(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 640);
        // The camera result carries no data intent, because the picture is already at
        // EXTRA_OUTPUT.
        shadowOf(main).receiveResult(shot, Activity.RESULT_OK, null);
        Intent crop = shadowOf(main).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop request names its target file under the "output" extra.
        writePicture(crop.getParcelableExtra("output"), 160);
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitToast("头像上传成功");
        // 160 is the cropped picture's width, so the head view now shows the uploaded crop.
        assertEquals(160, ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth());
        assertTrue(serverLogin("123456").getUser_img().endsWith("cropImg.jpg"));
    }

    /**
     * Tries a wrong old password first, then the right one; success leads to the login screen with
     * the stored login cleared, and the server accepts the new password.
     */
    @Test
    public void changePasswordThenLogInAgain() {
        MainActivity main = meTab();
        click(main, R.id.change_pwd_rl);
        ChangePasswordActivity pwd = startedActivity(main, ChangePasswordActivity.class);
        type(pwd, R.id.old_pwd_et, "654321");
        type(pwd, R.id.new_pwd_et, "abc12345");
        type(pwd, R.id.new_pwd_confirm_et, "abc12345");
        click(pwd, R.id.right_layout);
        waitToast("原密码错误，请重新输入");
        type(pwd, R.id.old_pwd_et, "123456");
        click(pwd, R.id.right_layout);
        waitUntil("success dialog", () -> dialog() != null && dialog().findViewById(R.id.ok_btn) != null && dialog().isShowing());
        dialog().findViewById(R.id.ok_btn).performClick();
        startedActivity(pwd, LoginActivity.class);
        assertEquals(null, KobelcoSharePreference.getInstance().getLoginInfo());
        assertEquals("10001", serverLogin("abc12345").getAcntid());
        // Puts the stock password's MD5 back into the account so later logins with the old
        // password still succeed.
        customer().addProperty("pwd", DigestMD5.md5("123456"));
    }

    @Test
    public void changePhoneWithCode() {
        MainActivity main = meTab();
        click(main, R.id.change_phone_rl);
        // peek leaves the intent queued for startedActivity and keeps it for the result delivered
        // at the end.
        Intent request = shadowOf(main).peekNextStartedActivity();
        ChangePhoneActivity phone = startedActivity(main, ChangePhoneActivity.class);
        assertEquals("13800000001", ((TextView) phone.findViewById(R.id.now_phone_number_tv)).getText().toString());
        // a phone another account holds
        type(phone, R.id.new_phone_number_et, "13800000002");
        click(phone, R.id.verification_code_btn);
        waitToast("获取验证码成功");
        // A malformed code is rejected on the screen itself, so the toast is read without waiting.
        type(phone, R.id.verification_code_et, "000000x");
        click(phone, R.id.right_layout);
        assertEquals("验证码输入错误，请重新输入！", ShadowToast.getTextOfLatestToast());
        // sms reads the code the server issued for that number from its validcodes state.
        type(phone, R.id.verification_code_et, sms("13800000002"));
        click(phone, R.id.right_layout);
        waitToast("该手机号码已经被绑定");
        // a free phone
        type(phone, R.id.new_phone_number_et, "13900000009");
        // Advances the main looper 91 seconds before the second code request; the toast reset
        // stops the earlier identical toast from satisfying the next wait.
        shadowOf(Looper.getMainLooper()).idleFor(91, TimeUnit.SECONDS);
        ShadowToast.reset();
        click(phone, R.id.verification_code_btn);
        waitToast("获取验证码成功");
        type(phone, R.id.verification_code_et, sms("13900000009"));
        click(phone, R.id.right_layout);
        waitUntil("changed", phone::isFinishing);
        // The change screen's result intent is delivered with request code 8, after which the Me
        // tab shows the new number.
        shadowOf(main).receiveResult(request, 8, shadowOf(phone).getResultIntent());
        assertEquals("13900000009", ((TextView) main.findViewById(R.id.phone_number_tv)).getText().toString());
        assertEquals("13900000009", serverLogin("123456").getUser_mobile());
    }

    private static String sms(String mobile) {
        return server.state().getAsJsonObject("validcodes").getAsJsonObject(mobile).get("code").getAsString();
    }

    /**
     * First clears the picture and report caches, then the login cache, which logs the user out.
     */
    @Test
    public void clearCacheThenLogin() throws Exception {
        MainActivity main = meTab();
        String token = KobelcoSharePreference.getInstance().getLoginInfo().getData().getToken();
        // An empty file in the app's image folder must be gone once the picture cache is cleared.
        File cached = new File(AppConfig.IMAGEPATH, "old.jpg");
        cached.getParentFile().mkdirs();
        new FileOutputStream(cached).close();
        click(main, R.id.clear_cache_rl);
        Dialog cache = dialog();
        ((CheckBox) cache.findViewById(R.id.cache_pic)).setChecked(true);
        ((CheckBox) cache.findViewById(R.id.cache_report)).setChecked(true);
        cache.findViewById(R.id.ok_btn).performClick();
        // This toast is read at once, without waiting.
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());
        assertFalse(cache.isShowing());
        click(main, R.id.clear_cache_rl);
        ((CheckBox) dialog().findViewById(R.id.cache_login)).setChecked(true);
        dialog().findViewById(R.id.ok_btn).performClick();
        waitUntil("login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        startedActivity(main, LoginActivity.class);
        assertEquals(null, KobelcoSharePreference.getInstance().getLoginInfo());
        assertFalse(server.state().getAsJsonObject("sessions").has(token));
    }

    /**
     * When the server's version matches the app's, the no-update dialog shows; a raised server
     * version shows the update dialog, whose button opens the package address.
     */
    @Test
    public void checkForUpdates() {
        MainActivity main = meTab();
        click(main, R.id.update_rl);
        waitUntil("no-update dialog", () -> dialog() != null && dialog().findViewById(R.id.now_version_tv) != null);
        assertEquals("1.0.3.7", ((TextView) dialog().findViewById(R.id.now_version_tv)).getText().toString());
        dialog().findViewById(R.id.ok_btn).performClick();
        server.state().getAsJsonObject("release").addProperty("version", "1.0.4.0");
        click(main, R.id.update_rl);
        waitUntil("update dialog", () -> dialog().findViewById(R.id.new_version_tv) != null);
        // The stock version is restored as soon as the update dialog shows.
        server.state().getAsJsonObject("release").addProperty("version", "1.0.3.7");
        assertEquals("1.0.4.0", ((TextView) dialog().findViewById(R.id.new_version_tv)).getText().toString());
        dialog().findViewById(R.id.update_btn).performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith("app-release.apk"));
    }

    /**
     * Confirming logout finishes the main screen, opens login, clears the stored login and ends
     * the server session.
     */
    @Test
    public void logOut() {
        MainActivity main = meTab();
        String token = KobelcoSharePreference.getInstance().getLoginInfo().getData().getToken();
        click(main, R.id.exit_login_btn);
        dialog().findViewById(R.id.confirm).performClick();
        waitUntil("login screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        startedActivity(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertEquals(null, KobelcoSharePreference.getInstance().getLoginInfo());
        assertFalse(server.state().getAsJsonObject("sessions").has(token));
    }

    @Test
    public void messageCenterListPagingDelete() {
        // Adds 21 messages, P10 through P30, whose time seconds run from 10 to 30, enough to need
        // a second page.
        for (int i = 10; i < 31; i++) {
            server.state().getAsJsonArray("messages").add(JsonParser.parseString("{msgid:P" + i
                    + ",acntid:'10001',msgtype:1,msgtitle:'保养提醒',msgcontent:'请按时保养',msgtime:'2020-01-01 08:00:" + i + "'}"));
        }
        MainActivity main = meTab();
        click(main, R.id.right_layout);
        MessageCenterActivity center = startedActivity(main, MessageCenterActivity.class);
        ListView types = center.findViewById(R.id.message_lv);
        waitUntil("counts", () -> textOf(types).contains("服务提醒\n服务消息推送\n23"));
        types.performItemClick(types.getChildAt(0), 0, 0);
        MessageDetailsActivity details = startedActivity(center, MessageDetailsActivity.class);
        View pull = details.findViewById(R.id.message_details_lv);
        ListView rows = ((PullToRefreshListView) pull).getRefreshableView();
        // The first page holds 20 rows.
        waitUntil("page 1", () -> rows.getCount() == 20);
        rows.setSelection(19);
        waitUntil("scrolled", () -> rows.getLastVisiblePosition() == 19);
        // Dragging up from near the bottom while the last row is shown loads the next page: 3 more
        // rows, 23 in all, and the footer shows the no-more-data text.
        drag(pull, 100, pull.getHeight() - 20, 100, 20);
        String noMore = details.getString(R.string.views_pull_no_more_data);
        waitUntil("page 2", () -> rows.getCount() == 23 && textOf(pull).contains(noMore));
        // the short last page turned paging off; a pull-down starts again from page 1 with paging on
        rows.setSelection(0);
        waitUntil("top", () -> rows.getFirstVisiblePosition() == 0);
        // A pull-down from the top reloads page 1; the wait also requires a finished layout so
        // that getChildAt(0) below returns the laid-out first row.
        drag(pull, 100, 20, 100, pull.getHeight() - 20);
        waitUntil("refreshed", () -> rows.getCount() == 20 && !textOf(pull).contains(noMore) && !rows.isLayoutRequested());
        // swipe the first row open and delete it
        ViewGroup first = (ViewGroup) rows.getChildAt(0);
        String title = textOf(first);
        // The row's first child holds the delete text as its own first child, revealed by the
        // swipe.
        TextView delete = (TextView) ((ViewGroup) first.getChildAt(0)).getChildAt(0);
        float y = first.getTop() + first.getHeight() / 2f;
        drag(pull, pull.getWidth() - 10, y, 10, y);
        waitUntil("menu open", delete::isShown);
        assertEquals("删除", delete.getText().toString());
        delete.performClick();
        waitToast("删除成功");
        // The deleted row's first text line, followed by a line break, must no longer appear in
        // the list.
        assertFalse(textOf(rows).contains(title.split("\n")[0] + "\n"));
        details.finish();
        // A new message center reloads the counts, which now show 22.
        center = launch(MessageCenterActivity.class, intent(MessageCenterActivity.class));
        ListView again = center.findViewById(R.id.message_lv);
        waitUntil("new counts", () -> textOf(again).contains("服务消息推送\n22"));
        // an alarm row opens a new repair
        again.performItemClick(again.getChildAt(1), 1, 1);
        MessageDetailsActivity alarms = startedActivity(center, MessageDetailsActivity.class);
        ListView alarmRows = ((PullToRefreshListView) alarms.findViewById(R.id.message_details_lv)).getRefreshableView();
        waitUntil("alarms", () -> textOf(alarmRows).contains("故障报警"));
        alarmRows.performItemClick(alarmRows.getChildAt(0), 0, 0);
        startedActivity(alarms, CustomerNewWorkActivity.class);
    }

    @Test
    public void subscriptionsOnOff() {
        MainActivity main = meTab();
        click(main, R.id.right_layout);
        MessageCenterActivity center = startedActivity(main, MessageCenterActivity.class);
        click(center, R.id.right_layout);
        SubscribeActivity subscribe = startedActivity(center, SubscribeActivity.class);
        CheckBox service = subscribe.findViewById(R.id.service_reminder);
        waitUntil("switches", () -> service.isChecked());
        service.performClick();
        waitToast("操作成功");
        SubscribeActivity again = launch(SubscribeActivity.class, intent(SubscribeActivity.class));
        CheckBox fault = again.findViewById(R.id.fault_reminder);
        waitUntil("kept off", () -> fault.isChecked() && !((CheckBox) again.findViewById(R.id.service_reminder)).isChecked());
        // The reset keeps the first success toast from matching the second wait.
        ShadowToast.reset();
        again.findViewById(R.id.service_reminder).performClick();
        waitToast("操作成功");
        assertEquals(1, customer().getAsJsonObject("msgonoff").get("1").getAsInt());
    }

    /**
     * Feeds the capture screen a preview frame holding a QR code, then checks the part reply
     * dialog and the scan the server stored.
     */
    @Test
    public void scanPartCode() throws Exception {
        MainActivity main = meTab();
        click(main, R.id.left_layout);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals("1", scan.getStringExtra("saoma"));
        MipcaActivityCapture capture = launch(MipcaActivityCapture.class, scan);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf((SurfaceView) capture.findViewById(R.id.preview_view)).getFakeSurfaceHolder();
        // surfaceCreated is invoked by hand on each registered callback so that the screen opens
        // the camera it previews on.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is drawn as the largest square that fits the preview, placed in its top-left
        // corner.
        int side = Math.min(size.width, size.height);
        BitMatrix code = new QRCodeWriter().encode("PT-LF-2031A-000831", BarcodeFormat.QR_CODE, side, side);
        // A YUV 4:2:0 frame is width times height luma bytes followed by half as many chroma
        // bytes; e.g. 640 by 480 gives 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // 128 is neutral chroma, so once luma is written the frame is plain grey scale.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Luma is 0 for dark modules and 255 everywhere else, including outside the
                // square.
                frame[y * size.width + x] = (byte) (x < side && y < side && code.get(x, y) ? 0 : 255);
            }
        }
        // The shadow camera hands the frame to the preview callback the screen registered.
        shadowOf(camera).invokePreviewCallback(frame);
        waitUntil("reply", () -> textOf(dialog().getWindow().getDecorView()).contains("正品配件：机油滤芯"));
        // The server records the decoded code as its first scan.
        JsonObject kept = server.state().getAsJsonArray("scans").get(0).getAsJsonObject();
        assertEquals("PT-LF-2031A-000831", kept.get("qrcode").getAsString());
        dialog().findViewById(R.id.confirm).performClick();
        // Confirming the reply closes the capture screen.
        assertTrue(capture.isFinishing());
    }
}
