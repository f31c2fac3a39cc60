package zalnemex.net.kobelcouser.equipment;

import android.Manifest;
import android.app.Fragment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.Consumer;

import zalnemex.net.kobelcouser.AppTestBase;
import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.customermain.ui.MainActivity;
import zalnemex.net.kobelcouser.views.RulerImageView;
import zalnemex.net.kobelcouser.views.listview.PullToRefreshListView;

/** The customer's main screen and what the machine and group tests share. */
abstract class CustomerScreens extends AppTestBase {

    /** MainActivity with the stored customer login (storage already granted), switched to a tab. */
    static MainActivity mainTab(int tabId) {
        loginAs("customer");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        waitUntil("tabs", () -> ((ViewGroup) main.findViewById(R.id.content)).getChildCount() > 0);
        main.findViewById(tabId).performClick();
        return main;
    }

    /** The view of the main screen's tab fragment of that type, once shown. */
    static View tabView(MainActivity main, Class<? extends Fragment> type) {
        waitUntil(type.getSimpleName(), () -> main.getFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null && f.getView().getParent() != null));
        return main.getFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    static ListView rows(View screen, int pullListId) {
        return ((PullToRefreshListView) screen.findViewById(pullListId)).getRefreshableView();
    }

    /** Changes the replacement server's state under its lock: adds to, moves or removes its rows. */
    static void onServer(Consumer<JsonObject> change) {
        synchronized (server) {
            change.accept(server.state());
        }
    }

    /** Adds to the array a copy of its row at index from, with these fields changed (name, value...). */
    static void addCopy(JsonArray array, int from, String... fields) {
        JsonObject copy = array.get(from).getAsJsonObject().deepCopy();
        for (int i = 0; i < fields.length; i += 2) {
            copy.addProperty(fields[i], fields[i + 1]);
        }
        array.add(copy);
    }

    /** The 96 quarter hours the day ruler draws. */
    static String ruler(View screen) {
        return ReflectionHelpers.getField((RulerImageView) screen.findViewById(R.id.rulerView), "info");
    }

    /** A finger pressing the view at (x, y), moving by (dx, dy) in ten steps and lifting. */
    static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
    }

    /** Drags the list up at its end, which loads its next page. */
    static void pullUp(PullToRefreshListView list) {
        settle();
        ListView rows = list.getRefreshableView();
        rows.setSelection(rows.getCount() - 1);
        waitUntil("end of the list", () -> rows.getLastVisiblePosition() == rows.getCount() - 1);
        drag(list, list.getWidth() / 2f, list.getHeight() - 20, 0, -600);
    }
}
