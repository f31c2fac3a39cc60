package zalnemex.net.kobelcouser;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import stubserver.ApiServer;
import zalnemex.net.kobelcouser.config.AppConfig;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.okhttp.RequestManager;

import static org.junit.Assert.assertTrue;

/**
 * Runs the app under Robolectric against the replacement server, started afresh for each test class
 * on a free port of this machine; the "app.server" setting points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ApiServer.start(0);
        System.setProperty("app.server", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("app.server");
    }

    /**
     * AppConfig fixes its folders when its class loads, FileProvider keeps the roots it first read, once
     * per host process, and the host's wall clock starts in 1970; each test here has storage of its own
     * and runs at today's date.
     */
    @Before
    public void storageAndClockOfThisTest() {
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        AppConfig.SD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
        AppConfig.DBPATH = AppConfig.SD_PATH + "/" + AppConfig.APP_NAME + "/" + AppConfig.DBNAME;
        AppConfig.IMAGEPATH = AppConfig.SD_PATH + "/" + AppConfig.APP_NAME + "/image/";
        AppConfig.init();
    }

    /** Lets the replies to this test's requests land in this test, not in the next one's fresh app. */
    @After
    public void settleReplies() {
        settle();
    }

    /**
     * Waits until no request of the app is on its way and the main looper has nothing left to run; first
     * lets the loads a screen starts shortly after (a pull-to-refresh, 200 ms on) begin.
     */
    protected static void settle() {
        OkHttpClient client = ReflectionHelpers.getField(RequestManager.getInstance(), "client");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS);
        waitUntil("replies still on the way", () -> client.dispatcher().runningCallsCount() == 0
                && Shadows.shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds; network replies come in meanwhile. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /**
     * Logs in through the app's own login service, as LoginActivity does, and keeps the login the way
     * the app stores it. Seeded accounts: "customer" and "staff", password 123456.
     */
    protected static LoginInfo loginAs(String account) {
        final LoginInfo[] reply = new LoginInfo[1];
        ServiceManager.getInstance().getLoginService().login(account, "123456", "", 1,
                (result, info) -> reply[0] = (LoginInfo) info);
        waitUntil("login of " + account, () -> reply[0] != null);
        KobelcoSharePreference.getInstance().saveLoginInfo(reply[0]);
        return reply[0];
    }

    /** The next activity of that type the app starts (waiting for it), created and shown like the host would. */
    protected static <T extends Activity> T startedActivity(Activity from, Class<T> type) {
        Intent[] found = new Intent[1];
        waitUntil("a start of " + type.getSimpleName(), () -> {
            for (Intent next = Shadows.shadowOf(from).getNextStartedActivity(); next != null && found[0] == null;
                    next = Shadows.shadowOf(from).getNextStartedActivity()) {
                if (type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return launch(type, found[0]);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controllers.put(controller.get(), controller);
        return controller.setup().get();
    }

    private static final java.util.Map<Activity, ActivityController<?>> controllers = new java.util.WeakHashMap<>();

    /** The controller of an activity started by launch, to run its lifecycle (pause, resume...). */
    protected static ActivityController<?> controllerOf(Activity activity) {
        return controllers.get(activity);
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Every text a view tree shows, joined, for plain checks of what the screen says. */
    protected static String textOf(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
