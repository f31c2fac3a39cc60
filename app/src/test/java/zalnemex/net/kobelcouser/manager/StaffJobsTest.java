/*
 * Robolectric tests of the staff account's service-order screens, each driven the way a user would
 * drive them. A test opens the main list through the base's staffMain, clicks tabs, row buttons
 * and title buttons, walks through picker activities and hands their results back with returnTo,
 * then waits for a toast. Results are checked twice: on the list the screen draws, through rows,
 * and on the server, through order and summary, which reread the order by its number or by its
 * machine number. The private steps at the end fake the gestures and pickers the forms need: a
 * finger swipe, a machine search, a date and time dialog, a map long-press and an album photo.
 */
package zalnemex.net.kobelcouser.manager;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.time.LocalDate;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.customermain.ui.MainActivity;
import zalnemex.net.kobelcouser.manager.model.ManagerModel.DataBean.ServiceListBean;
import zalnemex.net.kobelcouser.manager.ui.CustomersearchActivity;
import zalnemex.net.kobelcouser.manager.ui.MoldActivity;
import zalnemex.net.kobelcouser.manager.ui.NewWorkActivity;
import zalnemex.net.kobelcouser.manager.ui.SelectRepairServicePersonActivity;
import zalnemex.net.kobelcouser.manager.ui.WorkInfoActivity;
import zalnemex.net.kobelcouser.map.SeclectAddressActivity;
import zalnemex.net.kobelcouser.views.listview.PullToRefreshListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** F1–F4: the staff account's service list, dispatch, audit and new work orders. */
public class StaffJobsTest extends StaffTestBase {

    /**
     * Switches type and status tabs, narrows the repair, finished list to one row with a search
     * term, then swipes that row open and deletes it from both the list and the server.
     */
    @Test
    public void listByTypeAndStatusWithSearchAndSwipeDelete() {
        MainActivity main = staffMain();
        tab(main, R.id.toConfirm, "SV3001 SV3002");
        // There is no wait here because the next tab call waits for the repair rows it expects.
        main.findViewById(R.id.repair_text).performClick();
        tab(main, R.id.finish, "SV3103 SV3104");
        main.findViewById(R.id.search_button).performClick();
        // The search button shows an AlertDialog, so the latest one is the search box.
        AlertDialog search = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) search.findViewById(R.id.search_edit)).setText("CE210");
        search.findViewById(R.id.search).performClick();
        waitRows(main, "SV3104");
        ListView list = list(main);
        // waitRows only checks the adapter's data; the row view needs a layout pass before
        // getChildAt(0) returns it for the swipe.
        waitUntil("row drawn", () -> list.getChildCount() == 1);
        View delete = swipeOpen(list, list.getChildAt(0));
        delete.performClick();
        waitToast("删除成功！");
        // An empty string means the adapter holds no items at all, not merely that no rows are
        // drawn.
        assertEquals("", rows(main));
        // order returns null once the server's list for this number comes back empty.
        assertNull(order("SV3104"));
        // the other tab drops the typed search along with the saved one
        tab(main, R.id.check_text, "SV3001 SV3002 SV3003 SV3004 SV3006 SV3005");
    }

    /**
     * Dispatches a check order to a person from the check picker, then a confirmed repair order
     * through the repair picker, and checks each order's status, person and service content on the
     * server.
     */
    @Test
    public void dispatchToPickedServicePerson() {
        MainActivity main = staffMain();
        tab(main, R.id.toWork, "SV3003");
        clickRow(main, "SV3003", R.id.work);
        WorkInfoActivity info = startedActivity(main, WorkInfoActivity.class);
        // The work info screen already shows the order's machine number before anything is picked.
        assertTrue(textOf(info.getWindow().getDecorView()).contains("CE350C1205"));
        info.findViewById(R.id.check_rl_Typeservice).performClick();
        // Index 1 is the second of the three people the check picker lists.
        pickCheckPerson(info, 1);
        ((EditText) info.findViewById(R.id.check_edt_content)).setText("更换机油滤芯");
        submit(info, "操作成功");
        // summary gives status 3 and substatus 2, followed by the one person just picked.
        assertEquals("3/2 李师傅", summary("SV3003"));
        assertEquals("更换机油滤芯", order("SV3003").getWorkorder().getService_content());

        // a repair order, confirmed first, is dispatched with the service content typed on its form
        main.findViewById(R.id.repair_text).performClick();
        // settle lets the loads started by the type switch finish before the next tab is clicked.
        settle();
        tab(main, R.id.toConfirm, "SV3101");
        clickRow(main, "SV3101", R.id.confirmWork);
        // An empty remark is typed into the confirm dialog before its confirm button is pressed.
        confirmDialog("");
        waitToast("确认派工");
        // Once confirmed, the order leaves the to-confirm tab and is listed under to-work.
        tab(main, R.id.toWork, "SV3101");
        clickRow(main, "SV3101", R.id.work);
        WorkInfoActivity repair = startedActivity(main, WorkInfoActivity.class);
        repair.findViewById(R.id.repair_rl_Typeservice).performClick();
        // Repair orders open a different person picker from check orders, so pickCheckPerson
        // cannot be used here.
        SelectRepairServicePersonActivity picker = startedActivity(repair, SelectRepairServicePersonActivity.class);
        ListView persons = picker.findViewById(R.id.personList);
        // The adapter is null until the person list arrives, so it is checked before the count of
        // three.
        waitUntil("service persons", () -> persons.getAdapter() != null && persons.getAdapter().getCount() == 3);
        // getView builds a fresh row for position 2, and clicking it selects that person; the
        // title's right button then confirms the pick and finishes the picker.
        persons.getAdapter().getView(2, null, persons).performClick();
        picker.findViewById(R.id.right_layout).performClick();
        returnTo(repair, picker);
        ((EditText) repair.findViewById(R.id.repair_edt_content)).setText("检查回转马达");
        submit(repair, "操作成功");
        assertEquals("3/2 王师傅", summary("SV3101"));
        assertEquals("检查回转马达", order("SV3101").getWorkorder().getService_content());
    }

    /**
     * Agrees the audit of a to-audit order with no remark; the server then holds status 5,
     * substatus 6 and the person already on the order.
     */
    @Test
    public void auditAgreed() {
        MainActivity main = staffMain();
        audit(main, "SV3005", R.id.agree, "", "审核通过");
        assertEquals("5/6 李师傅", summary("SV3005"));
    }

    /**
     * Builds a new check order from a machine, a maintenance cycle, a person and a planned start
     * time, submits it, and reads the order back by machine number.
     */
    @Test
    public void newCheckOrder() {
        NewWorkActivity work = newWork();
        work.findViewById(R.id.check_rl_Typemachine).performClick();
        pickMachine(work, "CE210B2302");
        work.findViewById(R.id.check_rl_Typemold).performClick();
        MoldActivity mold = startedActivity(work, MoldActivity.class);
        ListView cycles = mold.findViewById(R.id.mold_listView);
        waitUntil("cycles", () -> cycles.getAdapter() != null && cycles.getAdapter().getCount() == 5);
        // Picks the second of the five cycles; position and id 1 match the row that getView built.
        cycles.performItemClick(cycles.getAdapter().getView(1, null, cycles), 1, 1);
        returnTo(work, mold);
        work.findViewById(R.id.check_rl_Typeservice).performClick();
        pickCheckPerson(work, 0);
        String start = pickTime(work, R.id.check_rl_TypeSpecify);
        work.findViewById(R.id.right_layout).performClick();
        waitToast("上报成功");
        assertTrue(work.isFinishing());
        // Here summary is keyed on the machine number, which order passes through the same
        // vcl_clnt field it uses for an order number.
        assertEquals("3/2 张师傅", summary("CE210B2302"));
        ServiceListBean o = order("CE210B2302");
        // The cycle name and the start time the picker wrote are compared together in one string.
        assertEquals("250小时点检 " + start, o.getMatntypename() + " " + o.getWorkorder().getStart_time());
    }

    /**
     * Builds a new repair order with a machine, a map position, two people, one album photo and a
     * fault description, and checks all of them on the server.
     */
    @Test
    public void newRepairOrderWithPositionAndPhoto() throws Exception {
        NewWorkActivity work = newWork();
        work.findViewById(R.id.newWork_rb_repair).performClick();
        // The repair form's views exist only after the radio switch, so the machine row is looked
        // up after this wait.
        waitUntil("repair form", () -> work.findViewById(R.id.repair_rl_Typemachine) != null);
        work.findViewById(R.id.repair_rl_Typemachine).performClick();
        pickMachine(work, "CE075D0877");
        String place = pickPlace(work);
        work.findViewById(R.id.repair_rl_Typeservice).performClick();
        SelectRepairServicePersonActivity picker = startedActivity(work, SelectRepairServicePersonActivity.class);
        ListView persons = picker.findViewById(R.id.personList);
        waitUntil("service persons", () -> persons.getAdapter() != null && persons.getAdapter().getCount() == 3);
        // Row 0 is selected by its click and row 2 by ticking its checkbox directly, which puts
        // two people on the order.
        persons.getAdapter().getView(0, null, persons).performClick();
        ((CheckBox) persons.getAdapter().getView(2, null, persons).findViewById(R.id.svcer_select)).setChecked(true);
        picker.findViewById(R.id.right_layout).performClick();
        returnTo(work, picker);
        addAlbumPhoto(work);
        ((EditText) work.findViewById(R.id.repair_edt_depict)).setText("回转时有异响");
        work.findViewById(R.id.right_layout).performClick();
        waitToast("上报成功");
        assertTrue(work.isFinishing());
        assertEquals("3/2 张师傅 王师傅", summary("CE075D0877"));
        ServiceListBean o = order("CE075D0877");
        // Expects the typed description, the address the map returned and exactly one stored
        // image.
        assertEquals("回转时有异响 " + place + " 1", o.getFault_des() + " " + o.getVcl_des() + " " + o.getImages().size());
    }

    // ---------------------------------------------------------------- steps

    /** Swipes the row left like a finger and returns its delete button once the menu shows. */
    private static View swipeOpen(ListView list, View row) {
        // The press starts 10px inside the right edge at the row's vertical middle; five 60px
        // moves follow and the lift comes 300px to the left, e.g. on a 480px list x goes 470, then
        // 410 down to 170, and lifts at 170.
        float y = row.getTop() + row.getHeight() / 2f, x0 = list.getWidth() - 10f;
        touch(list, MotionEvent.ACTION_DOWN, x0, y);
        for (int i = 1; i <= 5; i++) {
            touch(list, MotionEvent.ACTION_MOVE, x0 - 60f * i, y);
        }
        touch(list, MotionEvent.ACTION_UP, x0 - 300f, y);
        // A one-slot array lets the lambda, which can only capture effectively final locals, hand
        // out the button it found.
        View[] delete = new View[1];
        // isShown is true only when the view and all its ancestors are visible, so the wait also
        // covers the menu actually being revealed.
        waitUntil("delete button", () -> (delete[0] = find(row, TextView.class, "删除")) != null && delete[0].isShown());
        return delete[0];
    }

    /**
     * Opens the new-work form from the staff main screen's title right button.
     */
    private static NewWorkActivity newWork() {
        MainActivity main = staffMain();
        main.findViewById(R.id.right_layout).performClick();
        return startedActivity(main, NewWorkActivity.class);
    }

    /** Searches the customer's machine in CustomersearchActivity and picks it. */
    private static void pickMachine(Activity form, String vclNo) {
        // Requires that the form has just started the machine search.
        CustomersearchActivity search = startedActivity(form, CustomersearchActivity.class);
        ((EditText) search.findViewById(R.id.seach_edt_info)).setText(vclNo);
        search.findViewById(R.id.seach_img_find).performClick();
        // The pull-to-refresh view wraps the ListView that holds the machine rows.
        ListView machines = ((PullToRefreshListView) search.findViewById(R.id.searchlistview)).getRefreshableView();
        // Waits for exactly one hit whose drawn row shows the searched number, so a search that
        // returns several rows fails the wait.
        waitUntil("machine " + vclNo, () -> machines.getAdapter().getCount() == 1
                && textOf(machines.getAdapter().getView(0, null, machines)).contains(vclNo));
        machines.performItemClick(machines.getAdapter().getView(0, null, machines), 0, 0);
        returnTo(form, search);
        // The form must show the picked number once the result is handed back.
        assertTrue(textOf(form.getWindow().getDecorView()).contains(vclNo));
    }

    /** Sets the date/time dialog the row opens to tomorrow 09:30; returns the text it writes. */
    private static String pickTime(Activity form, int row) {
        form.findViewById(row).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        View pickers = dialog.getWindow().getDecorView();
        LocalDate day = LocalDate.now().plusDays(1);
        // DatePicker months run from 0 to 11 while LocalDate months run from 1 to 12, hence the
        // minus one.
        find(pickers, DatePicker.class, null).updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        TimePicker time = find(pickers, TimePicker.class, null);
        time.setHour(9);
        time.setMinute(30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the main looper's pending work so the form's text is updated before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // LocalDate prints in ISO year-month-day form, which is the text the field is expected to
        // show ahead of the time.
        assertTrue(textOf(form.getWindow().getDecorView()).contains(day + " 09:30"));
        return day + " 09:30";
    }

    /** Long-presses the map of the address picker, confirms the looked-up address and returns it. */
    private static String pickPlace(Activity form) {
        form.findViewById(R.id.repair_rl_Typeseat).performClick();
        SeclectAddressActivity map = startedActivity(form, SeclectAddressActivity.class);
        View mapView = map.findViewById(R.id.map_selectaddress);
        // The map must be laid out before its width is known, so that the one-third point lands
        // inside it.
        waitUntil("map shown", () -> mapView.getWidth() > 0);
        float x = mapView.getWidth() / 3f, y = mapView.getHeight() / 3f;
        touch(mapView, MotionEvent.ACTION_DOWN, x, y);
        // Holding the press for a second of looper time is longer than the platform's long-press
        // timeout, so the map sees a long press rather than a tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(mapView, MotionEvent.ACTION_UP, x, y);
        // Both the view and non-empty text are awaited, because the address arrives only after the
        // press.
        waitUntil("address", () -> map.findViewById(R.id.map_Saveedi) != null
                && ((TextView) map.findViewById(R.id.map_Saveedi)).getText().length() > 0);
        String place = ((TextView) map.findViewById(R.id.map_Saveedi)).getText().toString();
        map.findViewById(R.id.map_Saveok).performClick();
        returnTo(form, map);
        return place;
    }

    /** Taps the photo grid's add cell, chooses the album and hands back a picture file. */
    private static void addAlbumPhoto(Activity form) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        GridView grid = form.findViewById(R.id.repair_sg_photo);
        // While no photo is attached, cell 0 is the grid's add cell.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.item_grida_image).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.album_btn).performClick();
        Intent album = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // Writes a 40 by 30 PNG into the app cache; its file address is returned as the album's
        // answer.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fault.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        receive(form, album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // After the result is received, the grid grows from one cell to two.
        assertEquals(2, grid.getAdapter().getCount());
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same uptime, and metaState 0 means no modifier keys are
        // held.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** The first view of the type in the tree (with this text, if given). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, Class<T> type, String text) {
        // Searches depth-first, parent before children; a non-null text is compared through a
        // TextView cast, so text must be null unless type is TextView or one of its subclasses.
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no view in the tree matches.
        return null;
    }
}
