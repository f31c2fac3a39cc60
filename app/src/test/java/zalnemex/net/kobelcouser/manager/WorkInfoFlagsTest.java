/*
 * Tests that confirm, refuse, no-dispatch, cancel and reassign on the staff list rows, and
 * refusing an audit, each leave the expected status and people on the server.
 */
package zalnemex.net.kobelcouser.manager;

import android.widget.EditText;

import org.junit.Test;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.customermain.ui.MainActivity;
import zalnemex.net.kobelcouser.manager.ui.WorkInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** F2's other row actions (dispatch is in StaffJobsTest) and F3's refusal, each changing the order on the server. */
public class WorkInfoFlagsTest extends StaffTestBase {

    /**
     * Confirming SV3002 moves it from to-confirm to to-work with status 2/0; refusing SV3003 with
     * a reason leaves it at 5/7.
     */
    @Test
    public void confirmAndRefuseFromRows() {
        MainActivity main = staffMain();
        tab(main, R.id.toConfirm, "SV3001 SV3002");
        clickRow(main, "SV3002", R.id.confirmWork);
        confirmDialog("");
        waitToast("确认派工");
        waitRows(main, "SV3001");
        assertEquals("2/0", summary("SV3002"));
        tab(main, R.id.toWork, "SV3002 SV3003");
        clickRow(main, "SV3003", R.id.refuse);
        confirmDialog("设备不在服务区域");
        waitToast("拒绝派工");
        assertEquals("5/7", summary("SV3003"));
    }

    @Test
    public void noDispatchCancelAndReassign() {
        MainActivity main = staffMain();
        // The repair type lists all four repair orders, and SV3102 is clicked on this same list
        // after SV3101's no-dispatch.
        tab(main, R.id.repair_text, "SV3101 SV3102 SV3103 SV3104");
        clickRow(main, "SV3101", R.id.noWork);
        WorkInfoActivity info = startedActivity(main, WorkInfoActivity.class);
        ((EditText) info.findViewById(R.id.reasonEdit)).setText("客户已自行修复");
        submit(info, "无需派工成功");
        assertEquals("5/8", summary("SV3101"));

        clickRow(main, "SV3102", R.id.cancelWork);
        info = startedActivity(main, WorkInfoActivity.class);
        // The cancel screen shows the person already on the order.
        assertTrue(textOf(info.getWindow().getDecorView()).contains("张师傅"));
        ((EditText) info.findViewById(R.id.reasonEdit)).setText("配件未到");
        submit(info, "取消派工成功");
        assertEquals("2/0", summary("SV3102"));

        // Switches back to the check type to reassign SV3004 to the third person in the picker.
        tab(main, R.id.check_text, "SV3001 SV3002 SV3003 SV3004 SV3006 SV3005");
        clickRow(main, "SV3004", R.id.turnWork);
        info = startedActivity(main, WorkInfoActivity.class);
        info.findViewById(R.id.check_rl_Typeservice).performClick();
        pickCheckPerson(info, 2);
        submit(info, "操作成功");
        assertEquals("3/2 王师傅", summary("SV3004"));
    }

    @Test
    public void auditRefused() {
        // Refusing with a remark sends the order back to 3/4 and keeps its person.
        audit(staffMain(), "SV3005", R.id.disagree, "缺少保养照片", "审核拒绝");
        assertEquals("3/4 李师傅", summary("SV3005"));
    }
}
