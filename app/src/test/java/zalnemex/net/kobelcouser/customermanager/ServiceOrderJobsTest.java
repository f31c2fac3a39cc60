/*
 * Drives the customer's service-order screens through the app's real UI under Robolectric, against
 * the replacement server the base class starts once for this whole class. Changes one test makes
 * to the server's orders therefore stay visible to later tests in the class. Each test starts from
 * openRecords, which logs in and builds the main screen; its controller is kept in mainScreen so
 * that reload can pause and resume that same screen. Screens the app starts are picked up with
 * startedActivity, and their results go back through answer. Checks read both what a screen shows
 * (via adapters and textOf) and what the server now lists, through serverOrders, which uses the
 * app's own service.
 */
package zalnemex.net.kobelcouser.customermanager;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.AppTestBase;
import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.customermain.ui.MainActivity;
import zalnemex.net.kobelcouser.customermain.ui.TimeAxisActivity;
import zalnemex.net.kobelcouser.customermanager.ui.CheckFragment;
import zalnemex.net.kobelcouser.customermanager.ui.CustomerNewWorkActivity;
import zalnemex.net.kobelcouser.customermanager.ui.CustomerTimeAxisActivity;
import zalnemex.net.kobelcouser.customermanager.ui.OrderActivity;
import zalnemex.net.kobelcouser.customermanager.ui.RepairConfirmActivity;
import zalnemex.net.kobelcouser.customermanager.ui.RepairFragment;
import zalnemex.net.kobelcouser.customermanager.ui.RepairReportActivity;
import zalnemex.net.kobelcouser.customermanager.ui.SelectDeviceActivity;
import zalnemex.net.kobelcouser.customermanager.ui.ServiceEvaluationActivity;
import zalnemex.net.kobelcouser.customermanager.ui.ShowPicActivity;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.model.ManagerModel;
import zalnemex.net.kobelcouser.manager.model.ManagerModel.DataBean.ServiceListBean;
import zalnemex.net.kobelcouser.manager.model.ManagerParamModel;
import zalnemex.net.kobelcouser.manager.ui.MoldActivity;
import zalnemex.net.kobelcouser.map.SeclectAddressActivity;
import zalnemex.net.kobelcouser.report.ui.ShowImageActivity;
import zalnemex.net.kobelcouser.views.SuccessDialog;
import zalnemex.net.kobelcouser.views.listview.PullToRefreshListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D1–D9: the customer's service orders, from the records tab of the main screen. */
public class ServiceOrderJobsTest extends AppTestBase {

    // ------------------------------------------------------------------ jobs

    @Test
    public void recordsListSearchPageAndDelete() {
        // Adds 22 copies with ids 3910 to 3931 before the first load, so the repair tab holds more
        // than the 20 rows of one page.
        addCancelledRepairs(22);
        MainActivity main = openRecords();
        // The records tab opens on type "1" orders, and row 3001 shows its machine number.
        assertTrue(textOf(row(main, "3001")).contains("CE200A2301"));
        assertTrue(rows(main).stream().allMatch(r -> r.getSvcc_type().equals("1")));
        // showTab waits until every row is of type "2". Rows still left from the previous tab
        // therefore can't pass the check.
        showTab(main, R.id.repair_text, "2");
        // Exactly one page of 20 rows is loaded before the pull-up.
        assertEquals(20, rows(main).size());
        // pullUp first scrolls to the last row, then drags upward to ask for the next page.
        pullUp((PullToRefreshListView) main.findViewById(R.id.manager_list_view));
        waitUntil("second page", () -> rows(main).size() > 20);
        // Kept so the delete can be checked as exactly one row fewer.
        int all = rows(main).size();
        // an order under way can't be swiped; a cancelled one opens its delete button
        assertFalse(swipe(main, "3102").isShown());
        // swipe hands back the row's delete button. Pressing it on 3910, one of the added copies,
        // removes that order.
        swipe(main, "3910").performClick();
        waitToast("删除成功！");
        assertEquals(all - 1, rows(main).size());
        assertEquals(-1, indexOf(rows(main), "3910"));
        // The order must also be gone from the server's own list, not only from the screen.
        assertEquals(-1, indexOf(serverOrders("2"), "3910"));

        // Opens the search dialog, which has a start-date field, a keyword field and a search
        // button.
        main.findViewById(R.id.search_button).performClick();
        Dialog search = ShadowDialog.getLatestDialog();
        EditText from = search.findViewById(R.id.time_start_edit);
        search.findViewById(R.id.time_start).performClick();
        // A start date seven months back is refused with a toast, and the field stays empty.
        pickDate(LocalDate.now().minusMonths(7));
        assertEquals("只能显示六个月内的数据！", ShadowToast.getTextOfLatestToast());
        assertEquals("", from.getText().toString());
        search.findViewById(R.id.time_start).performClick();
        pickDate(LocalDate.now().minusMonths(1));
        // One month back is accepted and written as yyyy-MM-dd, the same form LocalDate.toString
        // gives.
        assertEquals(LocalDate.now().minusMonths(1).toString(), from.getText().toString());
        ((EditText) search.findViewById(R.id.search_edit)).setText("CE075D0877");
        // Searching by the machine number narrows the list to exactly one row, 3103.
        search.findViewById(R.id.search).performClick();
        waitUntil("search", () -> rows(main).size() == 1);
        assertEquals("3103", rows(main).get(0).getSvcc_id());
    }

    @Test
    public void timelineWithReportAndPictures() {
        MainActivity main = openRecords();
        showTab(main, R.id.repair_text, "2");
        // openTimeline clicks the row, then waits for the timeline screen to have at least one
        // step row drawn.
        TimeAxisActivity axis = openTimeline(main, "3103");
        // Steps are read row by row with scrolling, because a ListView only has child views for
        // the rows on screen.
        String shown = textOf(axis.getWindow().getDecorView()) + steps(axis);
        assertTrue(shown, shown.contains("SV3103") && shown.contains("已完成") && shown.contains("王师傅已到达现场")
                && shown.contains("师傅很专业，修得很快"));
        // the second photo of the evaluation, full screen
        ListView steps = ((PullToRefreshListView) axis.findViewById(R.id.timeAxislist)).getRefreshableView();
        // The second step row's second photo opens the full-screen viewer.
        rowAt(steps, 1).findViewById(R.id.item_grida_image2).performClick();
        // assertLoaded waits until the viewer shows a bitmap 64 pixels wide.
        assertLoaded(startedActivity(axis, ShowImageActivity.class));

        // a pull-down refresh flags the report step again
        PullToRefreshListView timeline = axis.findViewById(R.id.timeAxislist);
        // Scrolls back to the first step so the list is at its top when the drag begins.
        rowAt(steps, 0);
        // A drag from y 10 to y 500 at the list's horizontal centre is a pull-down.
        drag(timeline, timeline.getWidth() / 2f, 10, timeline.getWidth() / 2f, 500);
        // Waits for the refresh reply and for the main looper to run out of work before the row is
        // read again.
        settle();
        // After the refresh, the step at position 1 shows its report button again.
        View reportButton = rowAt(steps, 1).findViewById(R.id.service_report);
        assertTrue(reportButton.isShown());
        reportButton.performClick();
        // Waits until the start is queued, so startedActivity has an intent to take.
        waitUntil("report", () -> shadowOf(axis).peekNextStartedActivity() != null);
        String text = textOf(startedActivity(axis, RepairReportActivity.class).getWindow().getDecorView());
        // The report screen shows the fault, the technician, the labour cost and the part with its
        // price.
        assertTrue(text, text.contains("行走无力，左侧履带跑偏") && text.contains("王师傅") && text.contains("800.00元")
                && text.contains("行走马达密封组件") && text.contains("1156.0元"));

        // reached by intent with the row
        Intent byIntent = intent(CustomerTimeAxisActivity.class);
        // The order bean straight from the list goes in under "data", and the screen's header is
        // built from it.
        byIntent.putExtra("data", rows(main).get(indexOf(rows(main), "3103")));
        String head = textOf(launch(CustomerTimeAxisActivity.class, byIntent).getWindow().getDecorView());
        assertTrue(head, head.contains("SV3103") && head.contains("CE075D0877") && head.contains("13800000001"));
    }

    @Test
    public void bookACheckAndCancelAnother() {
        MainActivity main = openRecords();
        // Row 3001's order button opens the booking screen.
        row(main, "3001").findViewById(R.id.order).performClick();
        OrderActivity order = startedActivity(main, OrderActivity.class);
        order.findViewById(R.id.expected_time_rl).performClick();
        // Three days ahead. The same date comes back from the server as h_date below.
        pickDate(LocalDate.now().plusDays(3));
        // Toggling the am/pm switch makes the server store am_pm "2".
        order.findViewById(R.id.check_tb_ampm).performClick();
        // right_layout is the title's submit button on these screens.
        order.findViewById(R.id.right_layout).performClick();
        // okSuccess waits for the success dialog with this title and presses its OK button, after
        // which the screen finishes.
        okSuccess("上传成功");
        assertTrue(order.isFinishing());
        ServiceListBean booked = serverOrder("1", "3001");
        assertEquals(LocalDate.now().plusDays(3).toString(), booked.getH_date());
        // Status, substatus and am_pm are joined into one string, so a mismatch shows all three at
        // once.
        assertEquals("1/0/2", booked.getStatus() + "/" + booked.getSubstatus() + "/" + booked.getAm_pm());

        // Rows read before the booking are stale. reload pauses and resumes the main screen so it
        // asks the server again.
        reload(main);
        // Cancelling goes through the same booking screen, opened from row 3002's cancel button.
        row(main, "3002").findViewById(R.id.cancel_btn).performClick();
        OrderActivity cancel = startedActivity(main, OrderActivity.class);
        cancel.findViewById(R.id.right_layout).performClick();
        okSuccess("取消成功");
        ServiceListBean cancelled = serverOrder("1", "3002");
        // A cancelled order ends up with status 5 and substatus 9 on the server.
        assertEquals("5/9", cancelled.getStatus() + "/" + cancelled.getSubstatus());
        reload(main);
        // After the reload, the cancelled order no longer offers a cancel button.
        assertEquals(View.GONE, row(main, "3002").findViewById(R.id.cancel_btn).getVisibility());
    }

    @Test
    public void cancelARepairRequestAfterViewingItsPhoto() {
        MainActivity main = openRecords();
        showTab(main, R.id.repair_text, "2");
        // On the repair tab, a request's cancel button opens a confirm screen showing its fault
        // text and machine.
        row(main, "3101").findViewById(R.id.cancel_btn).performClick();
        RepairConfirmActivity confirm = startedActivity(main, RepairConfirmActivity.class);
        String shown = textOf(confirm.getWindow().getDecorView());
        assertTrue(shown, shown.contains("发动机机油压力低报警，已停机") && shown.contains("CE350C1205"));
        GridView photos = confirm.findViewById(R.id.repair_sg_photo);
        // The photo grid fills after the screen opens, so the test waits until it holds exactly
        // one cell.
        waitUntil("photo cell", () -> photos.getChildCount() == 1);
        // Clicking cell 0 opens the picture viewer.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        assertLoaded(startedActivity(confirm, ShowPicActivity.class));

        confirm.findViewById(R.id.right_layout).performClick();
        okSuccess("取消成功");
        // Only the substatus is checked here. It becomes 9, as for a cancelled booking.
        assertEquals("9", serverOrder("2", "3101").getSubstatus());
    }

    @Test
    public void evaluateAFinishedService() {
        MainActivity main = openRecords();
        // Row 3006 is a finished service that still offers the evaluate button.
        row(main, "3006").findViewById(R.id.evaluate).performClick();
        ServiceEvaluationActivity evaluate = startedActivity(main, ServiceEvaluationActivity.class);
        ViewGroup questions = evaluate.findViewById(R.id.question_ll);
        // The three questions come from the server after the screen opens.
        waitUntil("questions", () -> questions.getChildCount() == 3);
        // Answers the first question, then sets a rating of 4 and an opinion before submitting.
        questions.getChildAt(0).performClick();
        ((android.widget.RatingBar) evaluate.findViewById(R.id.skill_rb)).setRating(4);
        ((EditText) evaluate.findViewById(R.id.opinion_edt)).setText("准时到达，讲解清楚");
        evaluate.findViewById(R.id.right_layout).performClick();
        okSuccess("评价成功");
        // The server marks the order as evaluated with isEvaluate set to 1.
        assertEquals(1, serverOrder("1", "3006").getIsEvaluate());
        reload(main);
        assertEquals(View.GONE, row(main, "3006").findViewById(R.id.evaluate).getVisibility());
    }

    @Test
    public void newRepairRequestWithPhotos() throws Exception {
        MainActivity main = openRecords();
        // newRequest opens the new-request screen, which shows its check form first.
        CustomerNewWorkActivity work = newRequest(main);
        // repairForm switches to the repair radio button and waits for that form to be shown.
        View form = repairForm(work);
        // pickMachine chooses the first machine of the device list. The form then shows its
        // number.
        pickMachine(work, form.findViewById(R.id.repair_rl_Typemachine));
        assertEquals("CE200A2301", text(form, R.id.repair_txt_machine));
        // The stop toggle makes the server store vcl_isstop as "1".
        form.findViewById(R.id.repair_tb_Stop).performClick();
        ((EditText) form.findViewById(R.id.repair_edt_depict)).setText("回转时有异响");
        GridView grid = form.findViewById(R.id.repair_sg_photo);
        // Camera, album and camera again. Two camera shots are needed to show that they end up as
        // separate files.
        addPhoto(work, grid, true);
        addPhoto(work, grid, false);
        addPhoto(work, grid, true);
        work.findViewById(R.id.right_layout).performClick();
        okSuccess("上传成功");
        assertTrue(work.isFinishing());
        // The server gives the new request its id, so the request is found by its fault
        // description.
        ServiceListBean made = serverOrders("2").stream().filter(o -> "回转时有异响".equals(o.getFault_des())).findFirst().get();
        assertEquals("1", made.getVcl_isstop());
        // three different files: each camera shot is kept apart
        assertEquals(3, made.getImages().stream().map(i -> i.getImg_url().replaceAll(".*/\\d+_", "")).distinct().count());
        reload(main);
        showTab(main, R.id.repair_text, "2");
        // The new request's timeline starts with its submit step.
        assertTrue(steps(openTimeline(main, made.getSvcc_id())).contains("提交报修"));
    }

    @Test
    public void newCheckRequest() {
        MainActivity main = openRecords();
        CustomerNewWorkActivity work = newRequest(main);
        // The check form is the one shown first, so no tab switch is needed.
        View form = formOf(work, CheckFragment.class);
        pickMachine(work, form.findViewById(R.id.check_rl_Typemachine));
        // The maintenance-cycle row opens a list screen, and its result comes back through answer.
        form.findViewById(R.id.check_rl_Typemold).performClick();
        MoldActivity mold = startedActivity(work, MoldActivity.class);
        ListView cycles = mold.findViewById(R.id.mold_listView);
        waitUntil("cycles", () -> cycles.getAdapter() != null && cycles.getChildCount() > 0);
        // Picks the third cycle, at position 2, from the list.
        cycles.performItemClick(rowAt(cycles, 2), 2, 2);
        answer(work, mold);
        assertEquals("500小时点检", text(form, R.id.check_txt_mold));
        form.findViewById(R.id.check_txt_time).performClick();
        // DatePicker months count from 0, so the dialog must open on the current month minus 1.
        assertEquals(LocalDate.now().getMonthValue() - 1, ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getMonth());
        // Four days ahead. That date is then used to find the new order among the server's type
        // "1" orders.
        pickDate(LocalDate.now().plusDays(4));
        form.findViewById(R.id.check_tb_ampm).performClick();
        work.findViewById(R.id.right_layout).performClick();
        okSuccess("上传成功");
        ServiceListBean made = serverOrders("1").stream().filter(o -> o.getH_date().equals(LocalDate.now().plusDays(4).toString())).findFirst().get();
        // Machine, matntype and am_pm are joined into one string for a single comparison.
        assertEquals("CE200A2301 3 2", made.getVcl_no() + " " + made.getMatntype() + " " + made.getAm_pm());
        reload(main);
        assertTrue(steps(openTimeline(main, made.getSvcc_id())).contains("提交点检预约"));
    }

    @Test
    public void newRequestFormsRejectBadInput() {
        MainActivity main = openRecords();
        // Counted first, to show at the end that no repair request reached the server.
        int repairs = serverOrders("2").size();
        CustomerNewWorkActivity work = newRequest(main);
        View check = formOf(work, CheckFragment.class);
        ((EditText) check.findViewById(R.id.check_edt_phone)).setText("13800000001");
        work.findViewById(R.id.right_layout).performClick();
        // Submitting the check form with a phone number but no machine is refused with a toast.
        assertEquals("机号不能为空", ShadowToast.getTextOfLatestToast());
        // The time field starts on a date, which the refused pick must leave unchanged.
        String today = text(check, R.id.check_txt_time);
        check.findViewById(R.id.check_txt_time).performClick();
        // Yesterday is refused with a toast.
        pickDate(LocalDate.now().minusDays(1));
        assertEquals("期望时间不能小于当前时间", ShadowToast.getTextOfLatestToast());
        assertEquals(today, text(check, R.id.check_txt_time));

        View repair = repairForm(work);
        pickMachine(work, repair.findViewById(R.id.repair_rl_Typemachine));
        ((EditText) repair.findViewById(R.id.repair_edt_phone)).setText("1380000001");
        // A 10-digit phone number fails the format check even though a machine is chosen.
        work.findViewById(R.id.right_layout).performClick();
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(repairs, serverOrders("2").size());
    }

    @Test
    public void pickAnAddressOnTheMap() {
        // A last-known GPS fix, set on the shadowed LocationManager, which the map screen can use
        // when the form has no position yet.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.916345);
        here.setLongitude(116.397155);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        MainActivity main = openRecords();
        CustomerNewWorkActivity work = newRequest(main);
        View form = repairForm(work);
        // no position yet: the picker locates the phone
        SeclectAddressActivity map = openMap(work, form);
        // Waits until the text shown for the located position contains the expected place.
        waitUntil("located", () -> text(map, R.id.map_Saveedi).contains("故宫博物院"));
        String located = text(map, R.id.map_Saveedi);
        // confirm presses the info window's confirm button and hands the result back to the form.
        confirm(work, map);
        assertEquals(located, text(form, R.id.repair_edt_seat));

        // a pin pressed by the machine, named by the reverse geocoder
        pickMachine(work, form.findViewById(R.id.repair_rl_Typemachine));
        // With a machine picked, the map is opened a second time for a pin.
        SeclectAddressActivity pin = openMap(work, form);
        // the title's 确定 does nothing before a place is picked, then confirms the pin
        pin.findViewById(R.id.right_layout).performClick();
        // Pressing the title button with no place picked leaves the map screen open.
        assertFalse(pin.isFinishing());
        // A press at the map's centre held for 1000 ms, a long press, drops a pin there.
        press(pin.findViewById(R.id.map_selectaddress), 0, 1000);
        waitUntil("address", () -> text(pin, R.id.map_Saveedi).equals("四川省成都市高新区天府软件园"));
        pin.findViewById(R.id.right_layout).performClick();
        // After the title button confirms the pin, the map screen's result goes back to the form.
        answer(work, pin);
        assertEquals("四川省成都市高新区天府软件园", text(form, R.id.repair_edt_seat));

        // a place found by keyword, with input tips
        SeclectAddressActivity search = openMap(work, form);
        AutoCompleteTextView key = search.findViewById(R.id.keyWord);
        key.setText("颐和");
        // Typing the keyword brings input tips. The test waits until the adapter holds exactly
        // one.
        waitUntil("tips", () -> key.getAdapter() != null && key.getAdapter().getCount() == 1);
        assertEquals("颐和园", key.getAdapter().getItem(0));
        search.findViewById(R.id.searchButton).performClick();
        MapView found = search.findViewById(R.id.map_selectaddress);
        // After the search, waits until a marker titled like the tip is on the map.
        waitUntil("found", () -> found.getMap().getMapScreenMarkers().stream().anyMatch(m -> "颐和园".equals(m.getTitle())));
        // A 50 ms tap 3 pixels above the map's centre, which opens the marker's info window.
        press(found, 3, 50);
        waitUntil("info window", () -> search.findViewById(R.id.map_Saveedi) != null);
        confirm(work, search);
        // The form gets the full address of the found place, not just its name.
        assertEquals("海淀区新建宫门路19号颐和园", text(form, R.id.repair_edt_seat));
    }

    // ------------------------------------------------------------------ helpers

    private static ActivityController<MainActivity> mainScreen;

    /** Main screen with the customer logged in (storage, camera and location allowed), its records loaded. */
    private static MainActivity openRecords() {
        // loginAs stores the login in the app's preferences, where the main screen reads it.
        loginAs("customer");
        // The permissions are granted on the shadowed application for the rest of this test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        // setup runs create, start and resume. The controller is kept so reload can pause and
        // resume this same screen later.
        mainScreen = Robolectric.buildActivity(MainActivity.class, intent(MainActivity.class)).setup();
        MainActivity main = mainScreen.get();
        waitUntil("records", () -> rows(main).size() > 0);
        return main;
    }

    private static ListView list(Activity main) {
        // Unwraps the pull-to-refresh wrapper to reach its inner ListView.
        return ((PullToRefreshListView) main.findViewById(R.id.manager_list_view)).getRefreshableView();
    }

    /** The orders the records list holds, in order. */
    private static List<ServiceListBean> rows(Activity main) {
        List<ServiceListBean> out = new ArrayList<>();
        // Returns an empty list while the screen has no records list or no adapter yet, so
        // waitUntil conditions can call it early.
        ListView list = main.findViewById(R.id.manager_list_view) == null ? null : list(main);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Reads the adapter, not child views, so rows scrolled off screen are counted too.
            out.add((ServiceListBean) list.getAdapter().getItem(i));
        }
        return out;
    }

    private static int indexOf(List<ServiceListBean> rows, String svccId) {
        // Linear search returning the first match. It gives -1 when the id is absent.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getSvcc_id().equals(svccId)) {
                return i;
            }
        }
        return -1;
    }

    private static String text(Object in, int id) {
        // Accepts an activity or a view to search in.
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        // Gives "" while the view is missing, so wait conditions using contains or equals don't
        // throw.
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private static String steps(TimeAxisActivity axis) {
        return listText(((PullToRefreshListView) axis.findViewById(R.id.timeAxislist)).getRefreshableView());
    }

    /** The title's add button of the records tab: the new request screen, on its check form. */
    private static CustomerNewWorkActivity newRequest(MainActivity main) {
        // On the records tab, the title's right_layout is the add button.
        main.findViewById(R.id.right_layout).performClick();
        return startedActivity(main, CustomerNewWorkActivity.class);
    }

    private static View formOf(Activity work, Class<? extends Fragment> type) {
        // Waits until a fragment of that type has a view that is actually shown, not just created.
        waitUntil(type.getSimpleName(), () -> work.getFragmentManager().getFragments().stream()
                .anyMatch(f -> type.isInstance(f) && f.getView() != null && f.getView().isShown()));
        // Uses the platform FragmentManager, since the forms are android.app.Fragment subclasses.
        return work.getFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    private static View repairForm(Activity work) {
        // The repair radio button switches the form.
        work.findViewById(R.id.newWork_rb_repair).performClick();
        return formOf(work, RepairFragment.class);
    }

    /** The screen's answer, handed back to the screen that asked for it. */
    private static void answer(Activity host, Activity screen) {
        // The result is only final once the screen has finished.
        waitUntil("answer", screen::isFinishing);
        // Robolectric finds the request code the host used when it started that intent, then
        // delivers the code and data as on a real return.
        shadowOf(host).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** The first machine of the device list, picked from the row given. */
    private static void pickMachine(Activity work, View row) {
        // The form row opens the device list screen.
        row.performClick();
        SelectDeviceActivity select = startedActivity(work, SelectDeviceActivity.class);
        ListView machines = ((PullToRefreshListView) select.findViewById(R.id.machine_lv)).getRefreshableView();
        // Machines load asynchronously, so the test waits for the first row before clicking
        // position 0.
        waitUntil("machines", () -> machines.getChildCount() > 0);
        machines.performItemClick(machines.getChildAt(0), 0, 0);
        answer(work, select);
    }

    /** The add tile of the photo grid, then the camera (a new shot) or the album (a picture in it). */
    private static void addPhoto(Activity work, GridView grid, boolean camera) throws Exception {
        // Waits until every adapter item has a child view. The last child is then the add tile.
        waitUntil("grid", () -> grid.getChildCount() == grid.getAdapter().getCount());
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.item_grida_image).performClick();
        // The photo dialog offers a camera button and an album button.
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.camera_btn : R.id.album_btn).performClick();
        // The camera or album intent the app just started.
        Intent request = shadowOf(work).getNextStartedActivity();
        // For the camera, the picture is written under the file name taken from EXTRA_OUTPUT's
        // last path segment. For the album, it is a fixed DCIM/album.jpg.
        File picture = new File(Environment.getExternalStorageDirectory(), camera
                ? ((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment() : "DCIM/album.jpg");
        // Creates the DCIM folder on this test's storage when it isn't there yet.
        picture.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(picture)) {
            // Writes a 90 by 60 JPEG at quality 90.
            Bitmap.createBitmap(90, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A camera result carries no data, since the shot sits at the output path, while an album
        // result carries the file's Uri.
        shadowOf(work).receiveResult(request, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(picture)));
    }

    private static SeclectAddressActivity openMap(Activity work, View form) {
        // The form's location icon opens the address picker.
        form.findViewById(R.id.repair_img_Typeseat).performClick();
        SeclectAddressActivity map = startedActivity(work, SeclectAddressActivity.class);
        // A map view with width 0 is not laid out yet, and touches on it would land nowhere.
        waitUntil("map", () -> map.findViewById(R.id.map_selectaddress).getWidth() > 0);
        return map;
    }

    /** The info window's confirm button; the form gets the address. */
    private static void confirm(Activity work, SeclectAddressActivity map) {
        // map_Saveok is the confirm button inside the info window.
        map.findViewById(R.id.map_Saveok).performClick();
        answer(work, map);
    }

    private static void showTab(MainActivity main, int tab, String type) {
        main.findViewById(tab).performClick();
        // The tab is ready only when it has rows and every one is of the requested type.
        waitUntil("tab " + type, () -> !rows(main).isEmpty() && rows(main).stream().allMatch(r -> r.getSvcc_type().equals(type)));
    }

    /** Back on the main screen: it reloads the records on resume. */
    private static void reload(MainActivity main) {
        // Pausing and resuming the kept controller makes the main screen reload its records.
        mainScreen.pause().resume();
        waitUntil("reload", () -> rows(main).size() > 0);
    }

    /** The row of an order, scrolled into sight. */
    private static View row(Activity main, String svccId) {
        int pos = indexOf(rows(main), svccId);
        // Fails with the missing id rather than letting rowAt be called with -1.
        assertTrue("no row " + svccId, pos >= 0);
        return rowAt(list(main), pos);
    }

    private static View rowAt(ListView list, int pos) {
        // Scrolls the row into view, since a ListView has child views only for rows on screen.
        list.setSelection(pos);
        waitUntil("row " + pos, () -> pos >= list.getFirstVisiblePosition() && pos <= list.getLastVisiblePosition());
        // The child index is the position minus the first visible one. For example, position 25
        // with 22 first visible gives child 3.
        return list.getChildAt(pos - list.getFirstVisiblePosition());
    }

    /** What the rows of a list show, scrolled through one by one. */
    private static String listText(ListView list) {
        StringBuilder out = new StringBuilder();
        // Reads each step through rowAt so that every row gets a view.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(textOf(rowAt(list, i)));
        }
        return out.toString();
    }

    private static TimeAxisActivity openTimeline(MainActivity main, String svccId) {
        ListView list = list(main);
        int pos = indexOf(rows(main), svccId);
        // Position and id are both passed as the row's index.
        list.performItemClick(row(main, svccId), pos, pos);
        TimeAxisActivity axis = startedActivity(main, TimeAxisActivity.class);
        ListView steps = ((PullToRefreshListView) axis.findViewById(R.id.timeAxislist)).getRefreshableView();
        waitUntil("steps", () -> steps.getAdapter().getCount() > 0 && steps.getChildCount() > 0);
        return axis;
    }

    /** A finger swiping the row left; answers the row's delete button. */
    private static View swipe(MainActivity main, String svccId) {
        View row = row(main, svccId);
        ListView list = list(main);
        // row.getTop is relative to the list, so y is the row's vertical middle in the list's own
        // coordinates.
        float y = row.getTop() + row.getHeight() / 2f;
        // Drags from 20 pixels inside the right edge to x 20, a leftward swipe.
        drag(list, list.getWidth() - 20, y, 20, y);
        // A condition that is already true still runs the main looper for 100 ms once, which lets
        // the swipe finish.
        waitUntil("settled", () -> true);
        // The row's first child's first child, which is the delete button.
        return ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(0);
    }

    private static void pullUp(PullToRefreshListView view) {
        ListView rows = view.getRefreshableView();
        // Scrolls to the last row and waits until it is visible, then drags from 20 pixels above
        // the bottom to 20 from the top.
        rows.setSelection(rows.getCount() - 1);
        waitUntil("end of the list", () -> rows.getLastVisiblePosition() == rows.getCount() - 1);
        drag(view, view.getWidth() / 2f, view.getHeight() - 20, view.getWidth() / 2f, 20);
    }

    private static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // The down event is at time t, ten moves follow 10 ms apart, and the up event comes at
        // t+120.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            // Positions step linearly. From x 300 to 20, move 5 is at 300 + (20 - 300) * 5 / 10,
            // which is 160.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    /** Picks a day in the date dialog just opened. */
    private static void pickDate(LocalDate day) {
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from 0, so the month goes in one lower.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs whatever the dialog's listener posted to the main looper, such as a toast or a
        // field update.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitToast(String text) {
        // Compares the latest toast, so an earlier toast with the same text also passes.
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the success dialog and presses its button. */
    private static void okSuccess(String title) {
        // The dialog must be a SuccessDialog, be showing, and carry exactly this title.
        waitUntil(title, () -> ShadowDialog.getLatestDialog() instanceof SuccessDialog && ShadowDialog.getLatestDialog().isShowing()
                && title.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title)).getText().toString()));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
    }

    /** The viewer's first page shows the picture the server holds (64 pixels wide, the placeholder is not). */
    private static void assertLoaded(Activity viewer) {
        ViewGroup pager = viewer.findViewById(R.id.pic_ViewPager);
        // Waits for the first pager page to hold a BitmapDrawable 64 pixels wide, which tells the
        // server's picture from the placeholder.
        waitUntil("picture", () -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) ((ImageView) pager.getChildAt(0)).getDrawable()).getBitmap().getWidth() == 64);
    }

    private static ServiceListBean serverOrder(String type, String svccId) {
        List<ServiceListBean> all = serverOrders(type);
        // An absent id gives index -1, so get throws and the test fails.
        return all.get(indexOf(all, svccId));
    }

    /** The orders as the server lists them to the customer now, asked through the app's own service. */
    private static List<ServiceListBean> serverOrders(String type) {
        ManagerParamModel p = new ManagerParamModel();
        // Asks as the logged-in customer's account.
        p.setAcntid(KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid());
        p.setUserrole("5");
        p.setSvcc_type(type);
        // A single page of up to 100 orders of the given type.
        p.setPage_size("100");
        p.setPage("1");
        ManagerModel[] reply = new ManagerModel[1];
        // The app's own service parses the reply, so the beans match those the screens show.
        ServiceManager.getInstance().getManagerService().getManagerList(p, (r, o) -> reply[0] = (ManagerModel) o);
        // The callback runs on the main looper, which waitUntil keeps running.
        waitUntil("server list", () -> reply[0] != null);
        return reply[0].getData().getService_list();
    }

    /** More cancelled repair requests on the server (copies of 3104, ids 3910 on, ever older). */
    private static void addCancelledRepairs(int n) {
        // Edits the server's shared JSON state while holding the server object's monitor.
        synchronized (server) {
            JsonArray orders = server.state().getAsJsonArray("orders");
            JsonObject cancelled = null;
            for (JsonElement o : orders) {
                // Keeps the last order whose id is 3104. The copies below start from that order.
                cancelled = "3104".equals(o.getAsJsonObject().get("svcc_id").getAsString()) ? o.getAsJsonObject() : cancelled;
            }
            for (int i = 0; i < n; i++) {
                JsonObject copy = cancelled.deepCopy();
                // Ids are "39" plus 10 + i. For example, i 0 gives 3910 and i 21 gives 3931.
                copy.addProperty("svcc_id", "39" + (10 + i));
                // Each copy is dated 30 + i days back at 08:00:00, so later ids are older.
                copy.addProperty("complaintime", LocalDate.now().minusDays(30 + i) + " 08:00:00");
                orders.add(copy);
            }
        }
    }

    /** A finger on the middle of the view (dy above it) for that long: a tap or a long press. */
    private static void press(View v, int dy, long ms) {
        long t = SystemClock.uptimeMillis();
        // dy moves the touch above the view's centre. Both events are at the same point.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f - dy, 0));
        // Runs the main looper for the hold time between down and up, so callbacks delayed by that
        // time, such as a long press, can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f - dy, 0));
    }
}
