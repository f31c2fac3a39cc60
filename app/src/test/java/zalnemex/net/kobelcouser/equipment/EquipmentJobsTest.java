/*
 * Robolectric tests of the customer's equipment tab, a machine's detail screen and its fault alarm
 * list, run against the replacement server through CustomerScreens. Each test first edits the
 * server's JSON state under its lock with onServer, then opens MainActivity on the equipment tab
 * and waits on visible text, list counts or the day ruler before asserting, because replies arrive
 * asynchronously. The machine-list test trims the machines back to four at its end, and the
 * detail-tab test resets every machine's acntid to 10001.
 */
package zalnemex.net.kobelcouser.equipment;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.customermain.ui.EquipmentFragment;
import zalnemex.net.kobelcouser.customermain.ui.MainActivity;
import zalnemex.net.kobelcouser.customermanager.ui.CustomerNewWorkActivity;
import zalnemex.net.kobelcouser.equipment.model.EquipmentResultModel.DataBean.VclListBean;
import zalnemex.net.kobelcouser.equipment.ui.EquipmentDetailsFragment;
import zalnemex.net.kobelcouser.equipment.ui.EquipmentDetilActivity;
import zalnemex.net.kobelcouser.equipment.ui.FaultAlarmActivity;
import zalnemex.net.kobelcouser.views.listview.PullToRefreshListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C1–C3: the machine list, a machine's detail and its fault alarms, from the customer's main screen. */
public class EquipmentJobsTest extends CustomerScreens {

    /**
     * The cast holds only while the equipment list's adapter supplies VclListBean items; position
     * counts from the top of the adapter, not from the visible children.
     */
    private static VclListBean machine(ListView rows, int i) {
        return (VclListBean) rows.getItemAtPosition(i);
    }

    /** The equipment tab's machine list, once it shows machines with their addresses. */
    private static View machineList(MainActivity main) {
        View list = tabView(main, EquipmentFragment.class);
        // Waiting on an address text as well as the row count keeps the caller's text checks from
        // running on rows whose addresses are not shown yet.
        waitUntil("machines", () -> rows(list, R.id.equipment_lv).getCount() > 0 && textOf(list).contains("四川省成都市"));
        return list;
    }

    /** Detail of the first machine (CE200A2301) opened from the list. */
    private static EquipmentDetilActivity firstDetail() {
        MainActivity main = mainTab(R.id.equipment);
        ListView rows = rows(machineList(main), R.id.equipment_lv);
        // Clicks the first visible child as adapter position 0; the id argument is unused by the
        // check that follows.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        EquipmentDetilActivity detail = startedActivity(main, EquipmentDetilActivity.class);
        // The ruler string holds one character per quarter hour, and a '1' appears only after that
        // day's running data has been drawn.
        waitUntil("day ruler", () -> ruler(detail.getWindow().getDecorView()).contains("1"));
        return detail;
    }

    private static void pickDate(LocalDate day) {
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so a LocalDate month of 3 is passed as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the positive button posted, so the picked day has
        // reached the screen before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void machineListPagesSearchesAndOpensDetail() {
        // Adds 19 copies of row 3 (i from 10 to 28) to the four machines, for 23 in all: the last
        // copy, P28 with PG0028, lands at index 22.
        onServer(st -> {
            for (int i = 10; i < 29; i++) {
                addCopy(st.getAsJsonArray("machines"), 3, "vcl_id", "P" + i, "vcl_no", "PG00" + i);
            }
        });
        MainActivity main = mainTab(R.id.equipment);
        View screen = machineList(main);
        PullToRefreshListView list = screen.findViewById(R.id.equipment_lv);
        ListView rows = list.getRefreshableView();
        // The first page stops at 20 of the 23 machines.
        waitUntil("first page", () -> rows.getCount() == 20);
        assertTrue(textOf(list).contains("CE200A2301\nCE200-8"));

        pullUp(list);
        // The second page adds the remaining 3; row 22's address is checked for null because it
        // can arrive after the row itself.
        waitUntil("second page with addresses", () -> rows.getCount() == 23 && machine(rows, 22).getVcl_des() != null);
        assertEquals("PG0028", machine(rows, 22).getVcl_no());
        // The copy keeps row 3's address, since addCopy changes only vcl_id and vcl_no.
        assertEquals("四川省成都市龙泉驿区驿都大道", machine(rows, 22).getVcl_des());

        ((EditText) screen.findViewById(R.id.machineNumber_Edt)).setText("CE210");
        // Searching "CE210" narrows the list to the single machine CE210B2302.
        screen.findViewById(R.id.search_btn).performClick();
        waitUntil("search result", () -> rows.getCount() == 1 && textOf(list).contains("四川省成都市双流区西航港大道"));
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        EquipmentDetilActivity detail = startedActivity(main, EquipmentDetilActivity.class);
        assertEquals("CE210B2302", ((TextView) detail.findViewById(R.id.machineNo_txt)).getText().toString());
        onServer(st -> {
            JsonArray machines = st.getAsJsonArray("machines");
            // Removing index 4 until four rows remain drops all 19 copies added at the start of
            // this test.
            while (machines.size() > 4) {
                machines.remove(4);
            }
        });
    }

    @Test
    public void machineDetailShowsFieldsMarkerAndRulerOfPickedDay() {
        EquipmentDetilActivity detail = firstDetail();
        View screen = detail.getWindow().getDecorView();
        String text = textOf(screen);
        // The current date is expected as the detail's default day.
        for (String shown : new String[]{"CE200A2301", "CE200-8", "EN4F-30121", "6521.5H", "12.6L", "四川省成都市高新区天府软件园",
                LocalDate.now().toString()}) {
            assertTrue(shown, text.contains(shown));
        }
        ImageView lock = detail.findViewById(R.id.lock_img);
        // The shadow reports which drawable resource the lock icon was created from.
        assertEquals(R.drawable.jiesuo, shadowOf(lock.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.fault_img).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.power_img).getVisibility());
        // fuel 65% turns the needle 58.5 degrees
        assertEquals(-58.5f, (float) ReflectionHelpers.getField(detail.findViewById(R.id.zhizhen_iv).getAnimation(), "mToDegrees"), 0.01f);
        LatLng marker = ((MapView) detail.findViewById(R.id.mapView)).getMap().getMapScreenMarkers().get(0).getPosition();
        assertEquals(30.546, marker.latitude, 0.01);
        assertEquals(104.071, marker.longitude, 0.01);
        // the engine ran 07:30-11:45 and 13:00-17:30 today
        assertEquals("00" + "1".repeat(17) + "00000" + "1".repeat(18) + "00", ruler(screen).substring(28, 72));

        detail.findViewById(R.id.time_edt).performClick();
        pickDate(LocalDate.now().plusDays(1));
        // Tomorrow has no running quarters, so the ruler only loses its ones after the new day's
        // data replaces today's.
        waitUntil("ruler of tomorrow", () -> !ruler(screen).contains("1"));
        assertEquals(LocalDate.now().plusDays(1).toString(), ((TextView) detail.findViewById(R.id.time_edt)).getText().toString());
    }

    @Test
    public void oneOrTwoMachinesGetTheDetailTab() {
        // Gives CE350C1205 and CE075D0877 account 10009, so two machines are left on the account
        // the rest of the state uses and the tab shows EquipmentDetailsFragment instead of the
        // list.
        onServer(st -> st.getAsJsonArray("machines").forEach(m -> {
            if (m.getAsJsonObject().get("vcl_no").getAsString().matches("CE350C1205|CE075D0877")) {
                m.getAsJsonObject().addProperty("acntid", "10009");
            }
        }));
        View tab = tabView(mainTab(R.id.equipment), EquipmentDetailsFragment.class);
        waitUntil("first machine's ruler", () -> ruler(tab).contains("1"));
        assertTrue(textOf(tab).contains("CE200A2301\nCE210B2302"));
        tab.findViewById(R.id.title2_btn).performClick();
        // CE210B2302 ran from 08:00
        waitUntil("second machine's ruler", () -> ruler(tab).startsWith("0".repeat(32) + "11"));
        assertEquals("CE210LC-8", ((TextView) tab.findViewById(R.id.machine_model_txt)).getText().toString());
        assertEquals(View.GONE, tab.findViewById(R.id.fault_img).getVisibility());
        // Puts every machine back on account 10001, undoing the change made at the start of this
        // test.
        onServer(st -> st.getAsJsonArray("machines").forEach(m -> m.getAsJsonObject().addProperty("acntid", "10001")));
    }

    @Test
    public void faultAlarmsByRangeAndPageOpenRepairRequest() {
        onServer(st -> {
            for (int i = 0; i < 20; i++) {
                // Adds 20 copies of the first machine's first fault, each dated three days back;
                // with the three faults already shown the list totals 23, filling a first page of
                // 20.
                addCopy(st.getAsJsonArray("machines").get(0).getAsJsonObject().getAsJsonArray("faults"), 0,
                        "fltid", "X" + i, "happentime", LocalDate.now().minusDays(3) + " 08:00:00");
            }
        });
        EquipmentDetilActivity detail = firstDetail();
        detail.findViewById(R.id.fault_img).performClick();
        FaultAlarmActivity faults = startedActivity(detail, FaultAlarmActivity.class);
        PullToRefreshListView list = faults.findViewById(R.id.fault_lv);
        ListView rows = list.getRefreshableView();
        waitUntil("first page of faults", () -> rows.getCount() == 20);
        assertTrue(textOf(list).contains("液压油滤芯堵塞(E-0201)"));
        pullUp(list);
        waitUntil("second page of faults", () -> rows.getCount() == 23);

        faults.findViewById(R.id.time_start).performClick();
        // With the start moved ten days back the range exceeds seven days, so the search is
        // refused with a toast and no query.
        pickDate(LocalDate.now().minusDays(10));
        faults.findViewById(R.id.equipment_img_find).performClick();
        assertEquals("开始与结束时间不能超过7天", ShadowToast.getTextOfLatestToast());

        // Scrolling back to the top makes child 1 the row at adapter position 1.
        rows.setSelection(0);
        waitUntil("top rows", () -> rows.getFirstVisiblePosition() == 0);
        View repair = rows.getChildAt(1).findViewById(R.id.repair_btn);
        assertEquals(View.VISIBLE, repair.getVisibility());
        repair.performClick();
        CustomerNewWorkActivity request = startedActivity(faults, CustomerNewWorkActivity.class);
        // The request screen receives that fault's id in the "fltid" extra.
        assertEquals("F2", request.getIntent().getStringExtra("fltid"));
        waitUntil("request for the machine", () -> textOf(request.getWindow().getDecorView()).contains("CE200A2301"));
    }
}
