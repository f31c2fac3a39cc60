/*
 * Robolectric tests of the work-condition and group charts, the group position map, group
 * management and the rules for creating groups. Charts are checked through the URL last loaded by
 * the web view inside a holder layout, and by fetching that URL's page to find the expected
 * heading text. Group management tests reach GroupManagementActivity from the group tab, pick a
 * group in its spinner, swipe or tick machine rows, and confirm dialogs; results of child
 * activities are handed back with receiveResult. Tests that add groups on the server remove them
 * again at their end.
 */
package zalnemex.net.kobelcouser.equipment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.customermain.ui.GroupFragment;
import zalnemex.net.kobelcouser.customermain.ui.MainActivity;
import zalnemex.net.kobelcouser.form.ui.LocationActivity;
import zalnemex.net.kobelcouser.form.ui.WorkActivity;
import zalnemex.net.kobelcouser.group.ui.AddGroupActivity;
import zalnemex.net.kobelcouser.group.ui.AddMachineActivity;
import zalnemex.net.kobelcouser.group.ui.GroupManagementActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C4–C7: work-condition and group charts, group positions, group management, new groups. */
public class GroupJobsTest extends CustomerScreens {

    /** The URL the chart holder's web view loaded, once it holds one that contains part and the screen is done loading. */
    private static String chart(View holder, String part) {
        // String.valueOf turns a not-yet-loaded null URL into "null", so the check returns false
        // instead of throwing; the holder must contain exactly one child, the web view.
        waitUntil("chart with " + part, () -> ((ViewGroup) holder).getChildCount() == 1
                && String.valueOf(shadowOf((WebView) ((ViewGroup) holder).getChildAt(0)).getLastLoadedUrl()).contains(part));
        // Settling before reading again returns the URL the finished screen ended on, not an
        // earlier load that already matched.
        settle();
        return shadowOf((WebView) ((ViewGroup) holder).getChildAt(0)).getLastLoadedUrl();
    }

    private static String page(String url) throws Exception {
        // Reads the whole chart page from the server as UTF-8; try-with-resources closes the
        // stream even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static Object choice(Spinner spinner, int position, String key) {
        // Spinner items are maps, so the key picks one field such as s_year, s_month or vcl_id.
        return ((Map<?, ?>) spinner.getItemAtPosition(position)).get(key);
    }

    private static List<String> markers(LocationActivity location) {
        List<Marker> markers = ((MapView) location.findViewById(R.id.che_MapView)).getMap().getMapScreenMarkers();
        // Markers are compared by their snippet text, which carries the machine number.
        return markers.stream().map(Marker::getSnippet).collect(Collectors.toList());
    }

    private static GroupManagementActivity groupManagement() {
        MainActivity main = mainTab(R.id.group);
        tabView(main, GroupFragment.class);
        // On the group tab, right_layout opens group management.
        main.findViewById(R.id.right_layout).performClick();
        GroupManagementActivity manage = startedActivity(main, GroupManagementActivity.class);
        waitUntil("groups", () -> ((Spinner) manage.findViewById(R.id.group_name_sp)).getCount() > 0);
        return manage;
    }

    private static void pickGroup(GroupManagementActivity manage, String name) {
        Spinner groups = manage.findViewById(R.id.group_name_sp);
        // Every row whose text contains the name is selected in turn, so with several matches the
        // last one stays selected.
        for (int i = 0; i < groups.getCount(); i++) {
            if (textOf(groups.getAdapter().getView(i, null, groups)).contains(name)) {
                groups.setSelection(i);
            }
        }
        waitUntil("group " + name, () -> textOf(groups).contains(name));
    }

    /** A finger swiping the first machine row to the left; answers that row's menu. */
    private static View swipeFirstRow(ListView rows) {
        waitUntil("rows", () -> rows.getChildCount() > 1);
        ViewGroup row = (ViewGroup) rows.getChildAt(0);
        // Starts 10 pixels from the right edge at the row's vertical middle and moves 300 pixels
        // left.
        drag(rows, rows.getWidth() - 10, row.getTop() + row.getHeight() / 2f, -300, 0);
        waitUntil("swipe settled", () -> true);
        return row.getChildAt(0);
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
    }

    /** Ticks the rows at these positions of a machine picker and presses 确定. */
    private static void pickMachines(Activity picker, int... positions) {
        ListView machines = picker.findViewById(R.id.machine_lv);
        waitUntil("machines to pick", () -> machines.getChildCount() > 0);
        for (int i : positions) {
            // Clicks visible children, so the positions passed in must be on screen.
            machines.performItemClick(machines.getChildAt(i), i, i);
        }
        picker.findViewById(R.id.right_layout).performClick();
    }

    private static AddGroupActivity newGroup(GroupManagementActivity manage, String name) {
        manage.findViewById(R.id.right_layout).performClick();
        AddGroupActivity add = startedActivity(manage, AddGroupActivity.class);
        ((EditText) add.findViewById(R.id.group_name_edt)).setText(name);
        // Ticks the first two machines of the picker.
        pickMachines(add, 0, 1);
        return add;
    }

    @Test
    public void workChartsFollowMachineMonthAndKind() throws Exception {
        MainActivity main = mainTab(R.id.work);
        WorkActivity work = startedActivity(main, WorkActivity.class);
        View holder = work.findViewById(R.id.webview);
        Spinner months = work.findViewById(R.id.work_month);
        Object year = choice(months, 0, "s_year");
        // A difference of one year is tolerated.
        assertEquals(LocalDate.now().getYear(), (Integer) year, 1);
        // The first chart is of type 1 for machine V1001 in the first month offered.
        String url = chart(holder, "w_type=1&w_id=V1001&year=" + year + "&month=" + choice(months, 0, "s_month"));
        assertTrue(page(url).contains("工作时长"));
        work.findViewById(R.id.work_idle).performClick();
        // The idle button reloads the chart as type 2, whose page shows "停机时长".
        assertTrue(page(chart(holder, "w_type=2&w_id=V1001")).contains("停机时长"));
        Spinner machines = work.findViewById(R.id.work_grouping);
        machines.setSelection(1);
        // Picking the second machine reloads the chart with that machine's vcl_id.
        chart(holder, "w_id=" + choice(machines, 1, "vcl_id"));
        months.setSelection(1);
        chart(holder, "&month=" + choice(months, 1, "s_month"));
    }

    @Test
    public void groupChartsAndPositionsOnMap() throws Exception {
        MainActivity main = mainTab(R.id.group);
        View tab = tabView(main, GroupFragment.class);
        View holder = tab.findViewById(R.id.oilWebview);
        // The group chart is type 3 and starts on group id 0.
        chart(holder, "w_type=3&w_id=0&year=");
        Spinner groups = tab.findViewById(R.id.work_grouping);
        // The group spinner keeps the group name under "vcl_no".
        assertEquals("天府新区工地", choice(groups, 1, "vcl_no"));
        groups.setSelection(1);
        assertTrue(page(chart(holder, "w_type=3&w_id=G1")).contains("工作时长"));

        tab.findViewById(R.id.group_location).performClick();
        LocationActivity location = startedActivity(main, LocationActivity.class);
        // The default group shows four markers; choosing 天府新区工地 leaves two.
        waitUntil("markers of the default group", () -> markers(location).size() == 4);
        ((Spinner) location.findViewById(R.id.fuwu_liebiao)).setSelection(1);
        waitUntil("markers of 天府新区工地", () -> markers(location).size() == 2);
        assertTrue(markers(location).toString(), markers(location).get(1).contains("CE350C1205"));
    }

    @Test
    public void groupManagementRemovesMachineAndDeletesGroup() {
        onServer(st -> {
            JsonArray groups = st.getAsJsonArray("groups");
            addCopy(groups, 0, "groupid", "G9", "groupname", "临时分组");
            // The copy is the last group, G9; its first two machine ids become V1002 and V1004,
            // shown as CE210B2302 and CE075D0877.
            JsonArray ids = groups.get(groups.size() - 1).getAsJsonObject().getAsJsonArray("vcl_ids");
            ids.set(0, new JsonPrimitive("V1002"));
            ids.set(1, new JsonPrimitive("V1004"));
        });
        GroupManagementActivity manage = groupManagement();
        pickGroup(manage, "临时分组");
        ListView rows = rows(manage.getWindow().getDecorView(), R.id.group_list_view);
        waitUntil("its machines", () -> textOf(rows).contains("CE210B2302") && textOf(rows).contains("CE075D0877"));
        View menu = swipeFirstRow(rows);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // The button tagged 0 in the swiped row's menu removes that machine from the group, after
        // the dialog is confirmed.
        menu.findViewWithTag(0).performClick();
        confirm();
        waitUntil("machine removed on the server", () -> !textOf(rows).contains("CE210B2302") && textOf(rows).contains("CE075D0877"));

        manage.findViewById(R.id.delete_group_btn).performClick();
        confirm();
        // Deleting G9 leaves the two groups the spinner showed before it was added.
        waitUntil("group deleted on the server", () -> ((Spinner) manage.findViewById(R.id.group_name_sp)).getCount() == 2);
    }

    @Test
    public void newGroupWithMachinesThenMoreMachines() {
        GroupManagementActivity manage = groupManagement();
        AddGroupActivity add = newGroup(manage, "二号工地");
        waitUntil("group created", add::isFinishing);
        // Hands AddGroupActivity's result back with request code 2, which makes group management
        // load the groups again; it then holds three.
        shadowOf(manage).receiveResult(new Intent(manage, AddGroupActivity.class), 2, null);
        waitUntil("group list again", () -> ((Spinner) manage.findViewById(R.id.group_name_sp)).getCount() == 3);
        pickGroup(manage, "二号工地");
        ListView rows = rows(manage.getWindow().getDecorView(), R.id.group_list_view);
        waitUntil("its machines", () -> textOf(rows).contains("CE200A2301\nCE200-8") && textOf(rows).contains("CE210B2302"));

        // Child 2 follows the two machine rows and holds the add-machine button.
        rows.getChildAt(2).findViewById(R.id.add_machine_btn).performClick();
        AddMachineActivity more = startedActivity(manage, AddMachineActivity.class);
        assertTrue(textOf(more.getWindow().getDecorView()).contains("二号工地"));
        // Ticks the machine at position 3, CE075D0877.
        pickMachines(more, 3);
        waitUntil("machine added", more::isFinishing);
        shadowOf(manage).receiveResult(new Intent(manage, AddMachineActivity.class), 2, null);
        // The four rows are the three machines plus the row that holds the add button.
        waitUntil("group of three on the server", () -> textOf(rows).contains("CE075D0877") && rows.getCount() == 4);
    }

    @Test
    public void groupRules() {
        GroupManagementActivity manage = groupManagement();
        // 默认分组 can't be deleted: no delete button and its rows don't swipe open
        assertEquals(View.INVISIBLE, manage.findViewById(R.id.delete_group_btn).getVisibility());
        // On the default group the swipe leaves the row's menu invisible.
        assertEquals(View.INVISIBLE, swipeFirstRow(rows(manage.getWindow().getDecorView(), R.id.group_list_view)).getVisibility());

        newGroup(manage, "天府新区工地");
        // 天府新区工地 already exists, so the name is refused.
        waitUntil("duplicate refused", () -> "分组名称重复".equals(ShadowToast.getTextOfLatestToast()));

        onServer(st -> {
            JsonArray groups = st.getAsJsonArray("groups");
            while (groups.size() < 5) {
                // Copies group 0 under new ids until five groups exist; starting from two, this
                // adds F2, F3 and F4.
                addCopy(groups, 0, "groupid", "F" + groups.size(), "groupname", "满员" + groups.size());
            }
        });
        newGroup(manage, "第六个分组");
        // With five groups on the server a sixth is refused before any machine is added.
        waitUntil("sixth refused", () -> "已有5个分组，不能再增加分组".equals(ShadowToast.getTextOfLatestToast()));
        onServer(st -> {
            JsonArray groups = st.getAsJsonArray("groups");
            // Removes every group after the first.
            while (groups.size() > 1) {
                groups.remove(1);
            }
        });
    }
}
