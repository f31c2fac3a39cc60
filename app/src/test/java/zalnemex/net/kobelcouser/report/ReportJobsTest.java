/*
 * Drives the customer's report screens end to end under Robolectric. Each test logs in as the
 * customer, fetches the service order list, opens the timeline of the order with the given log id,
 * taps its report button and then reads the report activity that starts. Order L1001 opens the
 * old-format UploadCheckReportActivity and L1002 the new-format NewUploadCheckReportActivity. The
 * helpers walk only the shown part of the view tree, switch report tabs and wait until
 * asynchronous loads show the expected text, so the assertions check what a user would see. The
 * first test also counts the rows that opening the report wrote to the local xUtils database, and
 * checks that clearing the cache with reports ticked removes them.
 */
package zalnemex.net.kobelcouser.report;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.xutils.DbManager;
import org.xutils.x;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zalnemex.net.kobelcouser.AppTestBase;
import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.db.BaseDao;
import zalnemex.net.kobelcouser.customermain.ui.MainActivity;
import zalnemex.net.kobelcouser.customermain.ui.TimeAxisActivity;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.model.ManagerModel;
import zalnemex.net.kobelcouser.manager.model.ManagerParamModel;
import zalnemex.net.kobelcouser.report.entity.CheckOther;
import zalnemex.net.kobelcouser.report.entity.DetailCheck;
import zalnemex.net.kobelcouser.report.entity.Part;
import zalnemex.net.kobelcouser.report.entity.ReportImage;
import zalnemex.net.kobelcouser.report.ui.CheckTypeActivity;
import zalnemex.net.kobelcouser.report.ui.FaultDetailsActivity;
import zalnemex.net.kobelcouser.report.ui.PartDetailsActivity;
import zalnemex.net.kobelcouser.report.ui.ShowImageActivity;
import zalnemex.net.kobelcouser.report.ui.UploadCheckReportActivity;
import zalnemex.net.kobelcouser.taskcheck.ui.NewUploadCheckReportActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** E1–E2: the customer's check reports, opened from the order timeline, shown read-only and kept locally. */
public class ReportJobsTest extends AppTestBase {

    @Test
    public void oldFormatReportFromTheTimeline() throws Exception {
        // fromTimeline returns only once the report's content view has children, so the tab clicks
        // below have something to switch.
        UploadCheckReportActivity report = fromTimeline("L1001", UploadCheckReportActivity.class);
        // Tab 0 holds the base info; waiting for the technician's name makes sure the tab has
        // loaded before its text is read.
        String base = tab(report, 0, "赵师傅");
        assertTrue(base, base.contains("成都恒远土石方工程有限公司") && base.contains("CE200A2301")
                && base.contains("600mm") && base.contains("石方") && base.contains("挖掘、平整"));
        // The driver field is disabled because the report is shown read-only.
        assertFalse(report.findViewById(R.id.driver_edt).isEnabled());
        // The work-form row starts CheckTypeActivity; ticked returns only the labels whose
        // selected marker is visible, here the two stored work kinds.
        report.findViewById(R.id.work_form_rl).performClick();
        assertEquals(Arrays.asList("挖掘", "平整"), ticked(startedActivity(report, CheckTypeActivity.class)));

        // Tab 1 holds faults and parts; in textOf's line-separated text a fault title is followed
        // by its status, and a part name by its part number.
        String faults = tab(report, 1, "E-0115");
        assertTrue(faults, faults.contains("冷却液温度过高\n处置完成") && faults.contains("机油滤芯\nLF-2031A"));
        // find skips hidden views, so searching under content reaches the fault list of the shown
        // tab.
        ListView faultList = (ListView) find(report.findViewById(R.id.content), R.id.disposal_situation_lv);
        // Clicking position 0 with the first laid-out child opens the first fault's details
        // screen.
        faultList.performItemClick(faultList.getChildAt(0), 0, 0);
        FaultDetailsActivity fault = startedActivity(report, FaultDetailsActivity.class);
        assertTrue(textOf(fault.getWindow().getDecorView()).contains("5980H"));
        ListView partList = (ListView) find(report.findViewById(R.id.content), R.id.part_lv);
        partList.performItemClick(partList.getChildAt(0), 0, 0);
        PartDetailsActivity part = startedActivity(report, PartDetailsActivity.class);
        // The part price is shown with two decimals, and its field is disabled like the others.
        assertEquals("86.00", ((TextView) part.findViewById(R.id.part_price_edt)).getText().toString());
        assertFalse(part.findViewById(R.id.part_price_edt).isEnabled());

        // Tab 2 holds the machine check sections and tab 3 the service feedback with the customer
        // signature.
        assertTrue(tab(report, 2, "仪表及警报灯").contains("下部行走体"));
        assertTrue(tab(report, 3, "服务及时，满意").contains("客户签字"));
        // The booleans follow the order of the ids in questions; true means the box is ticked.
        assertEquals(Arrays.asList(true, true, false, true, false, false, false, true, false, false), questions(report));

        // Opening the report stored it locally, so each entity table is queried by the report's
        // LOG_ID.
        DbManager db = x.getDb(BaseDao.getDaoConfig());
        assertEquals(1, db.selector(CheckOther.class).where("LOG_ID", "=", "L1001").findAll().size());
        assertEquals(1, db.selector(Part.class).where("LOG_ID", "=", "L1001").findAll().size());
        assertEquals(10, db.selector(ReportImage.class).where("LOG_ID", "=", "L1001").findAll().size());
        // Only a lower bound is asserted for the detail-check rows, not an exact count.
        assertTrue(db.selector(DetailCheck.class).where("LOG_ID", "=", "L1001").findAll().size() > 10);

        // The Me tab's cache clearing, with stored reports ticked, takes them out of the local database.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The main screen starts after the storage permission grant above, and the cache clearing
        // is reached from it.
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        // The tab content is attached asynchronously, so the test waits for it before clicking the
        // Me tab.
        waitUntil("tabs", () -> ((ViewGroup) main.findViewById(R.id.content)).getChildCount() > 0);
        main.findViewById(R.id.mine).performClick();
        // find returns null while the clear-cache row is hidden, so this wait lasts until the Me
        // tab is actually shown.
        waitUntil("me tab", () -> find(main.findViewById(android.R.id.content), R.id.clear_cache_rl) != null);
        find(main.findViewById(android.R.id.content), R.id.clear_cache_rl).performClick();
        // The tap opens the cache dialog, which ShadowDialog records as the latest dialog.
        Dialog cache = ShadowDialog.getLatestDialog();
        ((CheckBox) cache.findViewById(R.id.cache_report)).setChecked(true);
        cache.findViewById(R.id.ok_btn).performClick();
        List<DetailCheck> left = db.selector(DetailCheck.class).where("LOG_ID", "=", "L1001").findAll();
        // An empty result is accepted whether findAll gives null or an empty list.
        assertTrue(left == null || left.isEmpty());
    }

    @Test
    public void newFormatReportFromTheTimeline() throws Exception {
        // L1002 is the order whose report opens in the new format.
        NewUploadCheckReportActivity report = fromTimeline("L1002", NewUploadCheckReportActivity.class);
        String base = tab(report, 0, "孙师傅");
        assertTrue(base, base.contains("CE210B2302") && base.contains("700mm") && base.contains("装车"));
        String faults = tab(report, 1, "E-0201");
        assertTrue(faults, faults.contains("液压油滤芯堵塞\n处置完成") && faults.contains("液压油滤芯\nHF-2020A"));
        assertTrue(tab(report, 2, "斗齿磨损严重，建议尽快更换").contains("破碎锤检查"));
        // Exactly seven detail rows are stored under category id 25 for this report.
        assertEquals(7, x.getDb(BaseDao.getDaoConfig()).selector(DetailCheck.class).where("LOG_ID", "=", "L1002")
                .and("BIG_CATEGORY_ID", "=", "25").findAll().size());
    }

    /** Each of the seven sections shows its stored items with their tick, cross or circle and the remark of a cross or circle. */
    @Test
    public void sectionsShowTheirItemsWithMarks() {
        // The check sections live in tab 2, so the test switches there first.
        UploadCheckReportActivity report = fromTimeline("L1001", UploadCheckReportActivity.class);
        tab(report, 2, "仪表及警报灯");
        // The section bar is looked up under content and among shown views only.
        RadioGroup sections = (RadioGroup) find(report.findViewById(R.id.content), R.id.main_tabs_rg);
        // Each entry is the section title followed by its expected rows, in the "title mark
        // remark" shape that rows builds; a gou row carries no remark, while cha and quan rows
        // append theirs.
        String[][] expected = {
                {"驾驶室", "仪表及警报灯 gou", "空调 cha 空调制冷不足，已清洗滤网"},
                {"发动机周边", "散热器 gou", "风扇 quan 风扇皮带磨损，建议更换"},
                {"侧门周边", "液压泵 gou"},
                {"柴油箱、液压油箱", "液压油箱油位 cha 液压油略低，已补充"},
                {"车架", "回转支承 gou"},
                {"下部行走体", "履带板 gou"},
                {"工作装置", "动臂 gou"}};
        // Clicking section i and waiting until the bigCategory header equals its title keeps the
        // test from reading the previous section's list.
        for (int i = 0; i < expected.length; i++) {
            sections.getChildAt(i).performClick();
            String title = expected[i][0];
            waitUntil(title, () -> title.equals(((TextView) find(report.findViewById(R.id.content), R.id.bigCategory)).getText().toString()));
            // subList(1, …) drops the title, leaving just the rows.
            assertEquals(Arrays.asList(expected[i]).subList(1, expected[i].length), rows(report));
        }
        // Read only: a tap on a mark changes nothing.
        ListView list = (ListView) find(report.findViewById(R.id.content), R.id.checkDetailList);
        // After the loop the last section is shown; tapping the first row's gou mark must leave
        // that row unchanged.
        list.getChildAt(0).findViewById(R.id.gou).performClick();
        assertEquals(Arrays.asList("动臂 gou"), rows(report));
    }

    /** The yes/no fields show the stored choice; "incomplete" shows its reason; changes list their kinds. */
    @Test
    public void twoValueFieldsShowTheStoredChoice() {
        // In choices the values come in yes/no pairs: complete, special guarantee, send report and
        // change situation.
        UploadCheckReportActivity old = fromTimeline("L1001", UploadCheckReportActivity.class);
        tab(old, 0, "赵师傅");
        // The old report is complete, has no special guarantee, was not sent and has a change, so
        // the reason field stays hidden.
        assertEquals(Arrays.asList(true, false, false, true, false, true, true, false), choices(old));
        assertEquals(View.GONE, old.findViewById(R.id.reason_edt).getVisibility());
        // With a change recorded, the machine row opens CheckTypeActivity listing the one stored
        // change kind.
        old.findViewById(R.id.rl_machine_container).performClick();
        assertEquals(Arrays.asList("加装附件"), ticked(startedActivity(old, CheckTypeActivity.class)));

        NewUploadCheckReportActivity fresh = fromTimeline("L1002", NewUploadCheckReportActivity.class);
        tab(fresh, 0, "孙师傅");
        TextView reason = fresh.findViewById(R.id.reason_edt);
        // Only the first six values are compared; choices skips ids that are absent from the new
        // layout, so the list can be shorter.
        assertEquals(Arrays.asList(false, true, true, false, false, true), choices(fresh).subList(0, 6));
        // Here the report is marked incomplete, so the reason field is visible and shows the
        // stored reason.
        assertEquals(View.VISIBLE, reason.getVisibility());
        assertEquals("破碎锤氮气压力待复测", reason.getText().toString());
    }

    /** Every photo place shows its own item's photo and opens it full screen; a place without one opens none. */
    @Test
    public void photosShowPerItem() {
        UploadCheckReportActivity report = fromTimeline("L1001", UploadCheckReportActivity.class);
        tab(report, 0, "赵师傅");
        // Each photo place must show its own file name, which checks that pictures are not mixed
        // up between items.
        assertPhoto(report, R.id.nameplate_iv, "r_nameplate.png");
        assertPhoto(report, R.id.exterior_iv2, "r_exterior2.png");
        // Tab 3 holds the photos for hours, body and signature.
        tab(report, 3, "客户签字");
        assertPhoto(report, R.id.worktime, "r_hours.png");
        assertPhoto(report, R.id.exterior, "r_body2.png");
        assertPhoto(report, R.id.customer_signature_iv, "r_sign.png");
        // The engine-oil place has no stored photo; tapping it still opens the viewer, but with
        // zero pages.
        find(report.findViewById(R.id.content), R.id.machineoil).performClick();
        assertEquals(0, pager(startedActivity(report, ShowImageActivity.class)).getAdapter().getCount());
    }

    /** New format: the abnormal answer with its text and photo; the breaker-hammer install row apart from its item rows. */
    @Test
    public void newFormatAbnormalAndBreakerHammerRows() {
        NewUploadCheckReportActivity report = fromTimeline("L1002", NewUploadCheckReportActivity.class);
        tab(report, 2, "斗齿磨损严重，建议尽快更换");
        // The abnormal answer is shown as yes, with its description disabled and its photo loaded.
        assertTrue(((CompoundButton) report.findViewById(R.id.exception_yes)).isChecked());
        assertFalse(report.findViewById(R.id.exception_discribe_edt).isEnabled());
        assertPhoto(report, R.id.exception_img, "r_abnormal.png");
        assertTrue(((CompoundButton) report.findViewById(R.id.rb_install)).isChecked());
        // Breaker-hammer value rows show the title followed by et_value, while the last row is a
        // mark row with its remark.
        assertEquals(Arrays.asList("钎杆 磨损3mm", "衬套 间隙1.5mm", "蓄能器压力 5.5MPa", "螺栓紧固 已紧固", "管路 无渗漏",
                "油液污染 quan 液压油轻微乳化，建议更换"), rows(report));
    }

    // ------------------------------------------------------------------ helpers

    /** Logs the customer in, opens the order of this report on its timeline and taps the report button. */
    private static <T extends Activity> T fromTimeline(String logId, Class<T> type) {
        // The query asks for the first page of at most 20 orders, so the wanted order must be
        // among them.
        ManagerParamModel query = new ManagerParamModel();
        query.setAcntid(loginAs("customer").getData().getAcntid());
        query.setUserrole("5");
        query.setSvcc_type("1");
        query.setPage("1");
        query.setPage_size("20");
        List<ManagerModel.DataBean.ServiceListBean> orders = new ArrayList<>();
        // The callback adds the fetched orders to the list; the wait below polls until the list is
        // non-empty.
        ServiceManager.getInstance().getManagerService().getManagerList(query,
                (result, json) -> orders.addAll(((ManagerModel) json).getData().getService_list()));
        waitUntil("orders", () -> !orders.isEmpty());
        // get() throws NoSuchElementException when no fetched order has this log id.
        ManagerModel.DataBean.ServiceListBean order = orders.stream().filter(o -> logId.equals(o.getLog_id())).findFirst().get();
        // The chosen order is passed to the timeline under the extra name "data".
        TimeAxisActivity timeline = launch(TimeAxisActivity.class, intent(TimeAxisActivity.class).putExtra("data", order));
        View screen = timeline.getWindow().getDecorView();
        // The pull-to-refresh view wraps the ListView that actually holds the timeline steps.
        ListView steps = ((zalnemex.net.kobelcouser.views.listview.PullToRefreshListView) find(screen, R.id.timeAxislist)).getRefreshableView();
        // The one-element array lets the polling lambda advance a counter. Each poll without the
        // button selects the next step, and the modulo wraps back to 0, so a report button in an
        // off-screen step gets laid out.
        int[] row = {0};
        waitUntil("report button", () -> {
            if (find(screen, R.id.service_report) == null && steps.getCount() > 0) {
                steps.setSelection(row[0]++ % steps.getCount());
            }
            return find(screen, R.id.service_report) != null;
        });
        find(screen, R.id.service_report).performClick();
        // startedActivity returns the activity of the given type that the click launched.
        T report = startedActivity(timeline, type);
        waitUntil("report", () -> ((ViewGroup) report.findViewById(R.id.content)).getChildCount() > 0);
        return report;
    }

    /** Shows report tab i and returns its text once it shows the given text. */
    private static String tab(Activity report, int i, String shows) {
        ((RadioGroup) report.findViewById(R.id.main_tabs_rg)).getChildAt(i).performClick();
        // Content is reloaded on every tab switch, so the text is read only after it contains the
        // expected marker.
        View content = report.findViewById(R.id.content);
        waitUntil("tab " + i, () -> textOf(content).contains(shows));
        return textOf(content);
    }

    /** The first shown view with this id under root. */
    private static View find(View root, int id) {
        // A hidden view hides its whole subtree. The search goes depth first in child order and
        // returns the first visible match.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown check list's rows as "title mark text", the mark being the shown one of wu/gou/cha/quan. */
    private static List<String> rows(Activity report) {
        // getChildCount counts the laid-out rows only, so long lists give just the rows on screen.
        ListView list = (ListView) find(report.findViewById(R.id.content), R.id.checkDetailList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            StringBuilder text = new StringBuilder(((TextView) row.findViewById(R.id.title)).getText());
            for (int mark : new int[]{R.id.wu, R.id.gou, R.id.cha, R.id.quan}) {
                if (row.findViewById(mark).getVisibility() == View.VISIBLE) {
                    // The mark is written as its resource entry name, such as "gou", which is why
                    // the expected strings use those words.
                    text.append(' ').append(row.getResources().getResourceEntryName(mark));
                }
            }
            // A row may lack a remark or an et_value field, hence the null check; for example, "空调
            // cha 空调制冷不足，已清洗滤网" comes from a title, a visible cha mark and a remark.
            for (int value : new int[]{R.id.remark, R.id.et_value}) {
                View field = row.findViewById(value);
                if (field != null && field.getVisibility() == View.VISIBLE) {
                    text.append(' ').append(((TextView) field).getText());
                }
            }
            rows.add(text.toString());
        }
        return rows;
    }

    /** The labels CheckTypeActivity shows ticked. */
    private static List<String> ticked(CheckTypeActivity types) {
        ListView list = types.findViewById(R.id.checkType_lv);
        // The labels load after the activity starts, so the list is read only once it has rows.
        waitUntil("labels", () -> list.getChildCount() > 0);
        List<String> ticked = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.label_selected_iv).getVisibility() == View.VISIBLE) {
                ticked.add(((TextView) list.getChildAt(i).findViewById(R.id.label_txt)).getText().toString());
            }
        }
        return ticked;
    }

    /** Checked state of the base info's radio pairs, in screen order. */
    private static List<Boolean> choices(Activity report) {
        List<Boolean> checked = new ArrayList<>();
        for (int id : new int[]{R.id.reportComplete_rb, R.id.disReportComplete_rb, R.id.special_guarantee_yes_rb,
                R.id.special_guarantee_no_rb, R.id.send_report_yes_rb, R.id.send_report_no_rb,
                R.id.change_situation_yes_rb, R.id.change_situation_no_rb}) {
            View button = report.findViewById(id);
            // An id missing from the current layout is skipped, so the two report formats give
            // lists of different lengths.
            if (button != null) {
                checked.add(((CompoundButton) button).isChecked());
            }
        }
        return checked;
    }

    /**
     * Returns the ticked state of the ten question checkboxes in a fixed order; there is no null
     * check, so every id must exist in the shown report.
     */
    private static List<Boolean> questions(Activity report) {
        List<Boolean> checked = new ArrayList<>();
        for (int id : new int[]{R.id.question_checkBox1, R.id.question_checkBox2, R.id.question_checkBox31,
                R.id.question_checkBox32, R.id.question_checkBox33, R.id.question_checkBox34, R.id.question_checkBox41,
                R.id.question_checkBox42, R.id.question_checkBox43, R.id.question_checkBox5}) {
            checked.add(((CheckBox) report.findViewById(id)).isChecked());
        }
        return checked;
    }

    /** The place shows the server's picture of this name, and a tap shows that picture full screen. */
    private static void assertPhoto(Activity report, int place, String picture) {
        ImageView image = (ImageView) find(report.findViewById(R.id.content), place);
        // The place first shows a placeholder, so the test waits until the downloaded picture
        // replaces it.
        waitUntil(picture + " shown", () -> isServerPicture(image.getDrawable()));
        image.performClick();
        // Tapping the picture opens ShowImageActivity, whose first page must load the same file
        // from the server.
        ViewPager pages = pager(startedActivity(report, ShowImageActivity.class));
        waitUntil("page", () -> pages.getChildCount() > 0);
        NetworkImageView full = (NetworkImageView) pages.getChildAt(0);
        // The expected URL is the server base URL plus "/files/" plus the picture name.
        assertEquals(server.baseUrl() + "/files/" + picture, full.getImageURL());
        waitUntil(picture + " full screen", () -> isServerPicture(full.getDrawable()));
    }

    /** The server's pictures are 64 px squares; the placeholders are not. */
    private static boolean isServerPicture(Drawable drawable) {
        // A placeholder is either not a BitmapDrawable or has a different width, so only a loaded
        // picture passes.
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() == 64;
    }

    /**
     * Returns the image pager of the full-screen viewer.
     */
    private static ViewPager pager(ShowImageActivity viewer) {
        return viewer.findViewById(R.id.pic_ViewPager);
    }
}
