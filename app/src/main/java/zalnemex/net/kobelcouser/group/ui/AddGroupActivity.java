/*
 * Lets the user name a new group, tick machines for it and submit it through the group manager
 * service. The machines arrive as a serialized list in the launching intent's extras and fill the
 * list adapter. Each row tap toggles that row's checkbox and adds or removes a VclParamsModel in
 * vclIdList, which is the set sent on submit. The title bar's right button submits; success closes
 * the screen with result code 2, while a reply of 1 or 2 shows a message instead.
 */
package zalnemex.net.kobelcouser.group.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.util.StringUtil;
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

/**
 * 添加分组
 */
public class AddGroupActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.machine_lv)
    ListView machineLv;
    @Bind(R.id.group_name_edt)
    EditText groupNameEdt;
    private AddGroupListAdapter adapter;
    /**
     * The adapter shows this same list, and the row click handler indexes it by position, so both
     * stay in step.
     */
    private List<GroupManagerListModel.DataBean.GroupListBean.VclListBean> mDatas = new ArrayList<>();
    /**
     * Holds the ids of the ticked machines in tap order; entries are removed by matching vcl_id.
     */
    private List<VclParamsModel> vclIdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group);
        // Binding must run before initTitleView and initView, because both use the bound fields.
        ButterKnife.bind(this);
        initTitleView();
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        machineLv.setOnItemClickListener(new OnMyItemClickListener());
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry a Serializable list under the key mDatas; if the extras
        // or the list are absent, this line or the addAll below throws.
        List<GroupManagerListModel.DataBean.GroupListBean.VclListBean> mDatass = (List<GroupManagerListModel.DataBean.GroupListBean.VclListBean>) bundle.getSerializable("mDatas");
        mDatas.addAll(mDatass);
        adapter = new AddGroupListAdapter(AddGroupActivity.this, mDatas);
        machineLv.setAdapter(adapter);
    }

    /**
     * 初始化TitleView
     */
    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText("新增分组");
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddGroupActivity.this.finish();
            }
        });
        titleView.setRightViewText("确定");
        titleView.setRightViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGroup();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));

        /**添加状态栏颜色*/
        View statusView = findViewById(R.id.statusView);
        // On KitKat and later, the status bar is made translucent, and the statusView placeholder
        // is sized to the status bar height and tinted in the title colour; on older versions the
        // placeholder is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            new StatusBarUtil().setTranslucentStatus(true,AddGroupActivity.this);
            SystemBarTintManager tintManager = new SystemBarTintManager(AddGroupActivity.this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            //获取状态栏高度
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            lp.height = statusBarHeight;
            statusView.setLayoutParams(lp);
            statusView.setMinimumHeight(statusBarHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);//通知栏所需颜色
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

        /*
         * 添加分组-提交
         */
        private void addGroup() {
        // Reads the account id from the cached login info, so a login must already be stored.
        String acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
        String groupName = groupNameEdt.getText().toString();
        if (StringUtil.isBlank(groupName)) {
            ToastUtil.makeText("请填写分组名");
            return;
        }
        // Both checks return before the progress dialog or the request starts.
        if (vclIdList.size()==0) {
            ToastUtil.makeText("请填选择设备");
            return;
        }
        ProgressUtil.show(AddGroupActivity.this);
        // The service interface documents an empty group id for creating a new group; the type is
        // sent as 1.
        ServiceManager.getInstance().getGroupManagerService().addGroup(acntid, "1", "", groupName, vclIdList, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object object) {
                ProgressUtil.hide();
                if (result.isSuccess()) {
                    // object is the service's result string, which is empty unless parsing
                    // succeeded. 1 means the name is already taken and 2 means five groups already
                    // exist; any other value, including empty, counts as created.
                    if (object.toString().equals("1")) {
                        ToastUtil.makeText("分组名称重复");
                    }else if (object.toString().equals("2")) {
                        ToastUtil.makeText("已有5个分组，不能再增加分组");
                    }else{
                        Intent intent = new Intent(AddGroupActivity.this,GroupManagementActivity.class);
                        // Result code 2 tells the calling screen a group was added; the intent
                        // carries no extras.
                        setResult(2, intent);
                        finish();
                    }
                } else {
                    ToastUtil.makeText(result.getDesc());
                }
            }
        });
    }

    /*
    * 多选框选择
    * */
    class OnMyItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The tapped row's holder supplies its checkbox, so the visible tick and vclIdList
            // change together.
            AddGroupListAdapter.ViewHolder holder = (AddGroupListAdapter.ViewHolder) view.getTag();
            if (holder.selectCb.isChecked()) {
                holder.selectCb.setChecked(false);
                // Only the first entry with the same vcl_id is removed before the loop stops. For
                // example, ticking and then unticking one machine leaves the list as it was.
                for (int i = 0; i < vclIdList.size(); i++) {
                    if (vclIdList.get(i).getVcl_id().equals(mDatas.get(position).getVcl_id())) {
                        vclIdList.remove(i);
                        break;
                    }
                }
            } else {
                // Each tick appends a new entry holding the tapped row's machine id.
                holder.selectCb.setChecked(true);
                VclParamsModel vclParamsModel=new VclParamsModel();
                vclParamsModel.setVcl_id(mDatas.get(position).getVcl_id());
                vclIdList.add(vclParamsModel);
            }
        }
    }
}
