/*
 * Shows a group name and a list of vehicles passed in through the intent extras, lets the user
 * tick vehicles by tapping rows, and sends the ticked ids to the group service so they are added
 * to that group. onCreate binds the views, then sets up the title bar, then reads the extras and
 * builds the adapter. Row taps keep vclIdList in step with the row checkboxes. The title's right
 * button calls addMachine, which needs at least one ticked id, and on success returns result code
 * 2 and closes the screen.
 */
package zalnemex.net.kobelcouser.group.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.group.adapter.AddGroupListAdapter;
import zalnemex.net.kobelcouser.group.model.GroupManagerListModel;
import zalnemex.net.kobelcouser.group.model.VclParamsModel;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.TitleView;

public class AddMachineActivity extends BaseActivity {
    TitleView titleView;
    TextView groupNameTxt;
    ListView machineLv;
    private AddGroupListAdapter adapter;
    /**
     * Rows shown by the adapter; click positions index into this list, so it must keep the
     * adapter's order.
     */
    private List<GroupManagerListModel.DataBean.GroupListBean.VclListBean> mDatas = new ArrayList<>();
    /**
     * Ids of ticked vehicles: appended when a row is checked, removed when it is unchecked, and
     * sent unchanged to addGroup.
     */
    private List<VclParamsModel> vclIdList = new ArrayList<>();
    /**
     * Stays empty unless the extras carry a groupId, which initData reads.
     */
    private String groupId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_machine);
        // Must follow setContentView, because the views are looked up in the inflated layout; the
        // two init calls below use the bound fields.
        ButterKnife.bind(this);
        initTitleView();
        initData();
    }

    private void initData() {
        machineLv.setOnItemClickListener(new OnMyItemClickListener());
        Bundle bundle = getIntent().getExtras();
        // The extras must carry a Serializable list under "mDatas"; the cast is unchecked.
        List<GroupManagerListModel.DataBean.GroupListBean.VclListBean> vclBeanList = (List<GroupManagerListModel.DataBean.GroupListBean.VclListBean>) bundle.getSerializable("mDatas");
        // Filling the existing list instead of replacing it keeps the list the adapter receives
        // the same one the click handler indexes.
        mDatas.addAll(vclBeanList);
        String groupName = bundle.getString("groupName", "");
        groupNameTxt.setText(groupName);
        this.groupId = bundle.getString("groupId", "");
        adapter = new AddGroupListAdapter(this, mDatas);
        machineLv.setAdapter(adapter);
    }

    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText("添加设备");
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddMachineActivity.this.finish();
            }
        });
        titleView.setRightViewText("确定");
        titleView.setRightViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addMachine();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        View statusBar = findViewById(R.id.statusView);
        // From API 19 on, the status bar is made translucent and the statusView placeholder is
        // resized to the status bar height so the title sits below it; on older versions the
        // placeholder is hidden.
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true, AddMachineActivity.this);
            SystemBarTintManager tintManager = new SystemBarTintManager(AddMachineActivity.this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            // 使用下面三个参数可以动态的修改statusBar的高度
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();// 获取状态条的高度
            // The cast needs statusView to sit inside a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            params.height = statusBarHeight;
            statusBar.setLayoutParams(params);
            statusBar.setMinimumHeight(statusBarHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            statusBar.setVisibility(View.GONE);
        }
    }

    /**
     * @Title: addMachine
     * @Description: 添加设备到分组
     */
    private void addMachine() {

        // The account id comes from the cached login info.
        String acntId = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
        // These values go to addGroup together with the stored groupId and an empty group name.
        String type = "2";
        String groupId = this.groupId;
        String groupName = "";
        // With nothing ticked, a toast is shown and no request is sent.
        if (vclIdList.size() == 0) {
            ToastUtil.makeText("请填选择设备");
            return;
        }
        // The progress indicator is hidden first thing in the callback, whether the request
        // succeeds or fails.
        ProgressUtil.show(this);
        ServiceManager.getInstance().getGroupManagerService().addGroup(acntId, type, groupId, groupName, vclIdList, new ServiceBackObjectListener() {

            @Override
            public void onServiceBackObject(ServiceResult result, Object obj) {
                ProgressUtil.hide();
                if (result.isSuccess()) {
                    Intent intent = new Intent(AddMachineActivity.this, GroupManagementActivity.class);
                    // The launching activity gets result code 2 only when the add succeeds.
                    setResult(2, intent);
                    AddMachineActivity.this.finish();

                } else {
                    // On failure the screen stays open and shows the service's description.
                    ToastUtil.makeText(result.getDesc());
                }
            }
        });
    }

    class OnMyItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Each row view carries its ViewHolder as a tag, so the checkbox can be toggled
            // without searching the row.
            AddGroupListAdapter.ViewHolder holder = (AddGroupListAdapter.ViewHolder) view.getTag();
            // Unchecking removes only the first entry with the same vcl_id; for example, with [A,
            // B] selected, tapping A leaves [B].
            if (holder.selectCb.isChecked()) {
                holder.selectCb.setChecked(false);
                for (int i = 0; i < vclIdList.size(); i++) {
                    if (vclIdList.get(i).getVcl_id().equals(mDatas.get(position).getVcl_id())) {
                        vclIdList.remove(i);
                        return;
                    }
                }
                return;
            }
            // Checking appends a new model that has only vcl_id set.
            holder.selectCb.setChecked(true);
            VclParamsModel model = new VclParamsModel();
            model.setVcl_id(mDatas.get(position).getVcl_id());
            vclIdList.add(model);
        }
    }
}
