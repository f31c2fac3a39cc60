package zalnemex.net.kobelcouser.manager;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import zalnemex.net.kobelcouser.AppTestBase;
import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.customermain.ui.MainActivity;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.adapter.ManagerCheckListAdapter;
import zalnemex.net.kobelcouser.manager.model.ManagerModel.DataBean.ServiceListBean;
import zalnemex.net.kobelcouser.manager.model.ManagerModel;
import zalnemex.net.kobelcouser.manager.model.ManagerParamModel;
import zalnemex.net.kobelcouser.manager.ui.AuditActivity;
import zalnemex.net.kobelcouser.manager.ui.SelectCheckServicePersonActivity;
import zalnemex.net.kobelcouser.views.listview.ExPullToRefreshListView;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The staff account's service list (its one tab) and the steps its jobs share. */
abstract class StaffTestBase extends AppTestBase {

    /** Logs in as staff and opens the main screen on the service list, check tab. */
    static MainActivity staffMain() {
        loginAs("staff");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        waitUntil("service list", () -> main.findViewById(R.id.managerList) != null);
        main.findViewById(R.id.check_text).performClick();
        return main;
    }

    static ListView list(Activity main) {
        return ((ExPullToRefreshListView) main.findViewById(R.id.managerList)).getRefreshableView();
    }

    static List<ServiceListBean> items(Activity main) {
        return ((ManagerCheckListAdapter) ((WrapperListAdapter) list(main).getAdapter()).getWrappedAdapter()).getList();
    }

    /** The order numbers the list holds, in order. */
    static String rows(Activity main) {
        StringBuilder out = new StringBuilder();
        for (ServiceListBean item : items(main)) {
            out.append(out.length() == 0 ? "" : " ").append(item.getSvcc_no());
        }
        return out.toString();
    }

    static void waitRows(Activity main, String expected) {
        waitUntil("rows " + expected, () -> rows(main).equals(expected));
    }

    /** Clicks a status tab or a type tab and waits for the rows it lists, and for its repeated loads to end. */
    static void tab(Activity main, int id, String expected) {
        main.findViewById(id).performClick();
        waitRows(main, expected);
        settle();
    }

    /** Clicks a button of the row showing this order number, as the list draws it. */
    static void clickRow(Activity main, String no, int button) {
        ListView list = list(main);
        List<ServiceListBean> items = items(main);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getSvcc_no().equals(no)) {
                list.getAdapter().getView(i, null, list).findViewById(button).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + no + " in " + rows(main));
    }

    /** Picks a service person (by row) in the check picker the screen opened. */
    static void pickCheckPerson(Activity from, int index) {
        SelectCheckServicePersonActivity picker = startedActivity(from, SelectCheckServicePersonActivity.class);
        ListView persons = picker.findViewById(R.id.personList);
        waitUntil("service persons", () -> persons.getAdapter().getCount() == 3);
        persons.getAdapter().getView(index, null, persons).performClick();
        returnTo(from, picker);
    }

    /** Opens the audit of the row's service log and sends the result picked (R.id.agree/disagree). */
    static void audit(MainActivity main, String no, int result, String remark, String toast) {
        tab(main, R.id.toAudit, no);
        clickRow(main, no, R.id.auditWork);
        AuditActivity audit = startedActivity(main, AuditActivity.class);
        audit.findViewById(R.id.right_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(result).performClick();
        confirmDialog(remark);
        waitToast(toast);
    }

    /** Presses the title's submit of a WorkInfoActivity and waits for it to close. */
    static void submit(Activity info, String toast) {
        info.findViewById(R.id.right_layout).performClick();
        waitToast(toast);
        assertTrue(info.isFinishing());
    }

    /** Hands the picker's result back to the screen that opened it. */
    static void returnTo(Activity from, Activity picker) {
        assertTrue(picker.isFinishing());
        receive(from, picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** A result as the host delivers it: the screen was paused while covered and resumes after. */
    static void receive(Activity from, Intent request, int code, Intent data) {
        controllerOf(from).pause();
        shadowOf(from).receiveResult(request, code, data);
        controllerOf(from).resume();
    }

    static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types a remark into the latest dialog (ConfirmDialog, MyAuditDialog) and presses its confirm. */
    static void confirmDialog(String remark) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.remark)).setText(remark);
        dialog.findViewById(R.id.confirm).performClick();
    }

    /** The order as the app's own list call reads it back from the server (null if gone). */
    static ServiceListBean order(String key) {
        ManagerParamModel p = new ManagerParamModel();
        p.setVcl_clnt(key);
        Object[] out = new Object[1];
        ServiceManager.getInstance().getManagerService().getManagerList(p, (result, body) -> out[0] = body);
        waitUntil("order " + key, () -> out[0] != null);
        List<ServiceListBean> found = ((ManagerModel) out[0]).getData().getService_list();
        return found.isEmpty() ? null : found.get(0);
    }

    /** "status/substatus" and the work order's service persons, as the server keeps them. */
    static String summary(String key) {
        ServiceListBean o = order(key);
        StringBuilder out = new StringBuilder(o.getStatus() + "/" + o.getSubstatus());
        if (o.getWorkorder().getServicer_list() != null) {
            for (ServiceListBean.WorkorderBean.ServicerListBean s : o.getWorkorder().getServicer_list()) {
                out.append(' ').append(s.getServicer());
            }
        }
        return out.toString();
    }
}
