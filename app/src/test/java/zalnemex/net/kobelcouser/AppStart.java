package zalnemex.net.kobelcouser;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import zalnemex.net.kobelcouser.login.ui.SplashActivity;

/**
 * The app's start command (see README): launches the launcher activity under Robolectric against the
 * replacement server, follows the screens the app starts by itself, then prints the current activity
 * and its text and saves a picture of it to target/app-start.png (the splash screen's to
 * target/app-start-splash.png). Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity current = Robolectric.buildActivity(SplashActivity.class).setup().get();
        save(current, "target/app-start-splash.png");
        for (int step = 0; step < 5; step++) {
            Activity from = current;
            for (int wait = 0; wait < 50 && Shadows.shadowOf(from).peekNextStartedActivity() == null; wait++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            Intent next = Shadows.shadowOf(current).getNextStartedActivity();
            if (next == null) {
                break;
            }
            System.out.println("Started: " + next.getComponent().getClassName());
            current = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        System.out.println("Current activity: " + current.getClass().getName());
        System.out.println("It shows:\n" + textOf(current.getWindow().getDecorView()));
        save(current, "target/app-start.png");
    }

    private static void save(Activity activity, String path) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File(path);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
    }
}
