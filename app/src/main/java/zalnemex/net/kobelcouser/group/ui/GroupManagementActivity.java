/*
 * Shows the account's device groups in a spinner and the selected group's devices in a swipe list,
 * and lets the user add or delete groups and add or remove devices. onCreate binds the views,
 * builds the swipe menu, wires the listeners and fetches the groups. The spinner listener then
 * copies the chosen group into selectedGroupID, selectedGroupName, selectedGroupPosition and the
 * shared vclList. Successful deletions, and results with code 2 from AddMachineActivity or
 * AddGroupActivity, trigger a refetch. getGroupList rebuilds both adapters starting from the first
 * group, while refreshGroupList refills the same lists and keeps the current spinner position.
 */
package zalnemex.net.kobelcouser.group.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.CommonUtil;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.group.adapter.GroupManagmentAdapter;
import zalnemex.net.kobelcouser.group.adapter.GroupNameSpAdapter;
import zalnemex.net.kobelcouser.group.model.GroupManagerListModel;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.MyDialog;
import zalnemex.net.kobelcouser.views.TitleView;
import zalnemex.net.kobelcouser.views.listview.ExPullToRefreshListView;
import zalnemex.net.kobelcouser.views.swipemenulistview.SwipeMenu;
import zalnemex.net.kobelcouser.views.swipemenulistview.SwipeMenuCreator;
import zalnemex.net.kobelcouser.views.swipemenulistview.SwipeMenuItem;
import zalnemex.net.kobelcouser.views.swipemenulistview.SwipeMenuListView;

public class GroupManagementActivity extends BaseActivity implements SwipeMenuListView.OnMenuItemClickListener, View.OnClickListener {

    /**
     * The four view fields are filled by GroupManagementActivity$$ViewBinder during
     * ButterKnife.bind in onCreate and are null before that call.
     */
    TitleView titleView;

    ExPullToRefreshListView groupListView;

    Spinner groupNameSp;

    //删除分组
    ImageView deleteGroupBtn;

    /**
     * Built once in onCreate and must exist before initView hands it to the list.
     */
    private SwipeMenuCreator menuCreator;

    /**
     * Overwritten with a fresh item each time the creator builds a row's menu, so it only holds
     * the latest one.
     */
    private SwipeMenuItem swipeMenuItem;

    private GroupManagmentAdapter groupManagmentAdapter;
    private GroupNameSpAdapter nameSpAdapter;

    /**
     * groupList feeds the spinner adapter and vclList feeds the device adapter; both are cleared
     * and refilled in place and never reassigned, so notifyDataSetChanged on an existing adapter
     * sees the new contents.
     */
    private List<GroupManagerListModel.DataBean.GroupListBean> groupList = new ArrayList<>();
    private List<GroupManagerListModel.DataBean.GroupListBean.VclListBean> vclList = new ArrayList<>();
    //记录选中的id
    private String selectedGroupID = "";
    /**
     * Sent to AddMachineActivity together with selectedGroupID.
     */
    private String selectedGroupName = "";
    //spinner选中位置
    private int selectedGroupPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_management);
        ButterKnife.bind(this);
        initTitleView();

        // Every row gets one gray item titled 删除 in white at size 20, 80 dp wide converted to
        // pixels; the list reports a tap on it to onMenuItemClick.
        menuCreator=new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                    createMenu1(menu);
            }
            private void createMenu1(SwipeMenu menu) {
                swipeMenuItem = new SwipeMenuItem(GroupManagementActivity.this);
                swipeMenuItem.setBackground(new ColorDrawable(getResources().getColor(R.color.as_ashgray)));
                swipeMenuItem.setWidth(CommonUtil.dp2px(GroupManagementActivity.this,80));
                swipeMenuItem.setTitle("删除");
                swipeMenuItem.setTitleSize(20);
                swipeMenuItem.setTitleColor(getResources().getColor(android.R.color.white));
                menu.addMenuItem(swipeMenuItem);
            }
        };

        // initView needs menuCreator, so it runs after the creator is built; getGroupList comes
        // last because both adapters are only created in its callback.
        initView();
        getGroupList();
    }

    //获取分组列表
    private void getGroupList() {
        // Falls back to an empty account id when no login info is cached; the request is still
        // sent.
        String acntid="";
        LoginInfo loginInfo=KobelcoSharePreference.getInstance().getLoginInfo();
        if(loginInfo!=null){
            acntid=loginInfo.getData().getAcntid();
        }

        // The progress indicator is hidden as the first step of the callback, so it closes on both
        // success and failure.
        ProgressUtil.show(this);
        ServiceManager.getInstance().getGroupManagerService().getGroupList(acntid, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object object) {
                ProgressUtil.hide();
                if(serviceResult.isSuccess()){
                    groupList.clear();
                    vclList.clear();
                    GroupManagerListModel groupManagerListModel=(GroupManagerListModel)object;
                    groupList.addAll(groupManagerListModel.getData().getGroup_list());
                    // Starts with the first group's devices, matching the spinner's first entry.
                    vclList.addAll(groupList.get(0).getVcl_list());
                    groupManagmentAdapter=new GroupManagmentAdapter(GroupManagementActivity.this,vclList);
                    groupListView.setAdapter(groupManagmentAdapter);

                    // Set after groupManagmentAdapter exists because selecting a spinner entry,
                    // which follows setting this adapter, calls setLeftScroll, setShowAdd and
                    // notifyDataSetChanged on it.
                    nameSpAdapter=new GroupNameSpAdapter(GroupManagementActivity.this,groupList);
                    groupNameSp.setAdapter(nameSpAdapter);
                }else{
                    ToastUtil.makeText(serviceResult.getDesc());
                }
            }
        });
    }
    //刷新分组
    private void refreshGroupList() {
        String acntid="";
        LoginInfo loginInfo=KobelcoSharePreference.getInstance().getLoginInfo();
        if(loginInfo!=null){
            acntid=loginInfo.getData().getAcntid();
        }

        ProgressUtil.show(this);
        ServiceManager.getInstance().getGroupManagerService().getGroupList(acntid, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object object) {
                ProgressUtil.hide();
                if(serviceResult.isSuccess()){
                    groupList.clear();
                    vclList.clear();
                    GroupManagerListModel groupManagerListModel=(GroupManagerListModel)object;
                    groupList.addAll(groupManagerListModel.getData().getGroup_list());
                    // Refills from selectedGroupPosition instead of 0 so the list keeps showing
                    // the group the spinner is on; for example, after removing a device from the
                    // third group, position 2 is reloaded. No new adapters are built, which relies
                    // on getGroupList having run first.
                    vclList.addAll(groupList.get(selectedGroupPosition).getVcl_list());
                    groupManagmentAdapter.notifyDataSetChanged();
                    nameSpAdapter.notifyDataSetChanged();
                }else{
                    ToastUtil.makeText(serviceResult.getDesc());
                }
            }
        });
    }


    private void initView() {
        groupListView.setOnMenuItemClickListener(this);
        groupListView.setMenuCreator(menuCreator);
        deleteGroupBtn.setOnClickListener(new DeleteGroupClickListener());
        groupNameSp.setOnItemSelectedListener(new GroupNameItemClickListener());
        // Pull-to-refresh and load-more are off; reloads happen only through the service calls in
        // this class.
        groupListView.setPullRefreshEnabled(false);
        groupListView.setPullLoadEnabled(false);
        // The delete button starts hidden and only appears once a group other than 默认分组 is
        // selected.
        changeUI(false);
    }

    //添加设备
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            // add_machine_btn is the only id handled. The device list of the group named 默认分组 is
            // passed as mDatas; if several groups had that name the last one wins, and if none has
            // it there is no mDatas extra.
            case R.id.add_machine_btn:
                int position=(int)v.getTag();
                Intent intent=new Intent(GroupManagementActivity.this,AddMachineActivity.class);
                Bundle bundle=new Bundle();
                for(int i=0;i<groupList.size();i++){
                    if(groupList.get(i).getGroupname().equals("默认分组")){
                        bundle.putSerializable("mDatas",(Serializable)groupList.get(i).getVcl_list());
                    }
                }
                // The destination group comes from the spinner's last selection.
                bundle.putString("groupName",selectedGroupName);
                bundle.putString("groupId",selectedGroupID);
                intent.putExtras(bundle);
                // A result code of 2 for this request makes onActivityResult call
                // refreshGroupList.
                startActivityForResult(intent,REQUEST_CODE_ADDMACHINE);
                break;
        }
    }

    //删除分组，只能删除非默认分组
    private void deleteGroup() {
        MyDialog myDialog = new MyDialog(this, "确认删除分组？", new MyDialog.OnconfirmBtnClickListener() {
            @Override
            public void click(View v) {
                String acntId="";
                LoginInfo loginInfo=KobelcoSharePreference.getInstance().getLoginInfo();
                if(loginInfo!=null){
                    acntId=loginInfo.getData().getAcntid();
                }
                // Read when the user confirms, so it is the group selected at that moment.
                final String groupId=selectedGroupID;

                ProgressUtil.show(GroupManagementActivity.this);
                // Same delGroup call as in deleteVcl, but with "2" as the second argument and an
                // empty device id; on success the full reload in getGroupList rebuilds both
                // adapters.
                ServiceManager.getInstance().getGroupManagerService().delGroup(acntId, "2",groupId,"", new ServiceBackObjectListener() {
                    @Override
                    public void onServiceBackObject(ServiceResult serviceResult, Object object) {
                        ProgressUtil.hide();
                        if(serviceResult.isSuccess()){
                            getGroupList();
                        }else{
                            ToastUtil.makeText(serviceResult.getDesc());
                        }
                    }
                });
            }
        }, new MyDialog.OncancelBtnClickListener() {
            @Override
            public void click(View v) {

            }
        });
        myDialog.setCancelable(false);
        myDialog.show();
    }

    //滑动删除设备,单项删除右滑删除按钮
    @Override
    public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
        // Each swipe menu has a single item, so index is ignored and any tap on it asks to remove
        // that row's device.
        deleteVcl(position);
        return false;
    }
    //删除设备
    private void deleteVcl(final int position) {
        MyDialog myDialog = new MyDialog(this, "确认从分组删除设备？", new MyDialog.OnconfirmBtnClickListener() {
            @Override
            public void click(View v) {
                String acntId="";
                LoginInfo loginInfo=KobelcoSharePreference.getInstance().getLoginInfo();
                if(loginInfo!=null){
                    acntId=loginInfo.getData().getAcntid();
                }
                final String groupId=selectedGroupID;
                // The device id is taken from vclList at confirm time, using the row position from
                // the swipe menu.
                String vclIds=vclList.get(position).getVcl_id();

                ProgressUtil.show(GroupManagementActivity.this);
                // "1" as the second argument with the device id removes one device; success calls
                // refreshGroupList, so the spinner stays on the same group.
                ServiceManager.getInstance().getGroupManagerService().delGroup(acntId, "1",groupId,vclIds, new ServiceBackObjectListener() {
                    @Override
                    public void onServiceBackObject(ServiceResult serviceResult, Object object) {
                        ProgressUtil.hide();
                        if(serviceResult.isSuccess()){
                            refreshGroupList();
                        }else{
                            ToastUtil.makeText(serviceResult.getDesc());
                        }
                    }
                });

            }
        }, new MyDialog.OncancelBtnClickListener() {
            @Override
            public void click(View v) {

            }
        });
        myDialog.setCancelable(false);
        myDialog.show();
    }

    /**
     * Request codes let onActivityResult tell which child screen returned; only result code 2
     * triggers a reload.
     */
    public static final int REQUEST_CODE_ADDMACHINE=1;
    public static final int REQUEST_CODE_ADDMGROUP=2;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After adding devices the current group is reloaded in place; after adding a group both
        // adapters are rebuilt and vclList restarts from the first group.
        if(requestCode==REQUEST_CODE_ADDMACHINE&&resultCode==2){
            refreshGroupList();
        }else if(requestCode==REQUEST_CODE_ADDMGROUP&&resultCode==2){
            getGroupList();
        }
    }

    /**
     * Copies the chosen group's id, name, position and devices into the activity's shared state.
     * It then turns the delete button, swipe delete and add flags on for any group except the one
     * named 默认分组.
     */
    class GroupNameItemClickListener implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Clears before refilling so vclList holds only the chosen group's devices.
            vclList.clear();
            selectedGroupID=groupList.get(position).getGroupid();
            selectedGroupName=groupList.get(position).getGroupname();
            selectedGroupPosition=position;
            vclList.addAll(groupList.get(position).getVcl_list());
            if(groupList.get(position).getGroupname().equals("默认分组")){
                changeUI(false);
                groupManagmentAdapter.setLeftScroll(false);
                groupManagmentAdapter.setShowAdd(false);
            }else{
                changeUI(true);
                groupManagmentAdapter.setLeftScroll(true);
                groupManagmentAdapter.setShowAdd(true);
            }
            // Redraws the device list with the new contents and flags.
            groupManagmentAdapter.notifyDataSetChanged();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    class DeleteGroupClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            // Confirmation and the server call happen in deleteGroup.
            deleteGroup();
        }
    }

    //默认分组下不能删除
    private void changeUI(boolean isNotDefault){
        // INVISIBLE rather than GONE keeps the button's space, so the layout doesn't shift when
        // switching groups.
        if(isNotDefault){
            deleteGroupBtn.setVisibility(View.VISIBLE);
        }else{
            deleteGroupBtn.setVisibility(View.INVISIBLE);
        }
    }

    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText("分组管理");
        titleView.setLeftImgBackground(R.drawable.title_return);
        // The back arrow closes the screen without setting a result.
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GroupManagementActivity.this.finish();
            }
        });

        titleView.setRightViewText("新增");
        titleView.setRightViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the 默认分组 devices as mDatas, as the add-device path does; a result code of
                // 2 makes onActivityResult call getGroupList.
                Intent intent=new Intent(GroupManagementActivity.this,AddGroupActivity.class);
                Bundle bundle=new Bundle();
                for(int i=0;i<groupList.size();i++){
                    if(groupList.get(i).getGroupname().equals("默认分组")){
                        bundle.putSerializable("mDatas",(Serializable)groupList.get(i).getVcl_list());
                    }
                }
                intent.putExtras(bundle);
                startActivityForResult(intent,REQUEST_CODE_ADDMGROUP);
            }
        });

        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        View statusView=(View)findViewById(R.id.statusView);

        // On KitKat and later the status bar is made translucent, and statusView is sized to the
        // status bar height and tinted with the title color, so the title sits below the bar;
        // older versions hide statusView. The LinearLayout.LayoutParams cast requires statusView's
        // parent to be a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil stausBarView = new StatusBarUtil();
            stausBarView.setTranslucentStatus(true, GroupManagementActivity.this);

            //设置需要透明状态栏,设置自己View未占用的区域颜色变化
            SystemBarTintManager tintManager = new SystemBarTintManager(GroupManagementActivity.this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusHeight = tintManager.getConfig().getStatusBarHeight();
            LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            topLayoutParams.height = statusHeight;
            statusView.setLayoutParams(topLayoutParams);
            statusView.setMinimumHeight(statusHeight);

            tintManager.setStatusBarTintResource(R.color.title_bg_color);//通知栏所需颜色
        } else {
            statusView.setVisibility(View.GONE);
        }
    }
}
