/*
 * Customer main screen that builds its bottom tabs from the signed-in user's role and function
 * codes, after loading that user's vehicles, their address descriptions and the message counts.
 * Start-up is a strict chain: a storage grant starts getEquipmentList, whose callback calls
 * getLocationInfo, or goes straight to getMsgTypeListCount when there are no vehicles.
 * getMsgTypeListCount then builds the title and tabs when the launching intent has no extras. The
 * shared equipmentListModels filled by this chain later decides which equipment fragment is used
 * and how the equipment and group tabs behave. onClick reworks the title bar for the pressed tab,
 * and back needs two presses within three seconds to close.
 */
package zalnemex.net.kobelcouser.customermain.ui;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.baidu.android.pushservice.PushConstants;
import com.baidu.android.pushservice.PushManager;
import com.baidu.android.pushservice.PushSettings;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.app.KobelcoApp;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.bdpush.Utils;
import zalnemex.net.kobelcouser.customermain.adapter.FragmentTabAdapter;
import zalnemex.net.kobelcouser.customermanager.ui.CustomerNewWorkActivity;
import zalnemex.net.kobelcouser.equipment.model.EquipmentResultModel;
import zalnemex.net.kobelcouser.equipment.ui.EquipmentDetailsFragment;
import zalnemex.net.kobelcouser.form.ui.MipcaActivityCapture;
import zalnemex.net.kobelcouser.form.ui.WorkActivity;
import zalnemex.net.kobelcouser.group.ui.GroupManagementActivity;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.model.LoationDecBean;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.my.ui.ChangePasswordActivity;
import zalnemex.net.kobelcouser.my.ui.MessageCenterActivity;
import zalnemex.net.kobelcouser.utils.PermissionsTool;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.MyRadioButton;
import zalnemex.net.kobelcouser.views.TitleView;
import zalnemex.net.kobelcouser.views.TwoButtonDialog;

/**
 * Description:主界面
 */

public class MainActivity extends BaseActivity {

    // 视图由 MainActivity$$ViewBinder 绑定
    TitleView titleView;
    FrameLayout content;

    RadioButton equipment;
    RadioButton manager;
    MyRadioButton mine;
    RadioGroup mainTabsRg;
    RadioButton work;
    RadioButton group;

    /**
     * Created at the end of initView from the fragment list, the content container id, the tab
     * group and the starting index.
     */
    FragmentTabAdapter fragmentAdapter;
    private List<Fragment> fragmentList;
    private EquipmentFragment equipmentFragment;
    private EquipmentDetailsFragment equipmentDetailsFragment;
    private ManagerFragment managerFragment;
    private MyFragment myFragment;
    private WorkFragment workFragment;
    private GroupFragment groupFragment;
    /**
     * Cleared on each initView call. The same-named map declared inside initView is a separate
     * local.
     */
    private Map<Integer, Fragment> fragmentMap = new HashMap<Integer, Fragment>();
    /**
     * Time in ms of the last back press that showed the exit toast. It is 0 until then, so the
     * first press always shows the toast.
     */
    private long mExitTime;
    private String tag = "";
    private String flag;
    /**
     * Message total from getMsgTypeListCount. Above 0 it turns on the mine badge and shows the
     * count in the mine tab's title bar. Opening the message center resets it to 0.
     */
    private int message = 0;
    /**
     * Vehicles of the current user, filled by getEquipmentList and given address descriptions by
     * getLocationInfo. initView and onClick read its size: 1 or 2 vehicles pick the details
     * fragment, and more than 2 allow group management.
     */
    private List<EquipmentResultModel.DataBean.VclListBean> equipmentListModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_main);
        // Must follow setContentView so the binder finds the ids in the inflated layout. The bound
        // fields are null before this call.
        ButterKnife.bind(this);
        // Nothing else starts until this grant. A grant runs the load chain that ends in building
        // the tabs, and a storage denial closes the screen without building them.
        PermissionsTool.requestPermiss(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionsTool.PerMissionCallBack() {
            @Override
            public void permissIsPass(String[] permission, boolean isPass) {
                if (isPass) {
                    getEquipmentList();
                } else {
                    if (permission[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ToastUtil.makeText("未授权访问设备缓存的权限");
                        finish();
                    }
                }
            }
        }, this);
    }

    /**
     * 获取请求当前用户下的设备列表
     */
    private void getEquipmentList() {
        // Cleared first so a repeated load does not add the same vehicles twice.
        equipmentListModels.clear();
        // Stays empty when no login is stored, and the request is still sent with this empty
        // account id.
        String acntId = "";
        LoginInfo loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
        if (loginInfo != null && loginInfo.getData() != null) {
            acntId = loginInfo.getData().getAcntid();
        }
        // Hidden in getMsgTypeListCount's callback, which both branches of the reply below lead
        // to.
        ProgressUtil.show(this);
        ServiceManager.getInstance().getEquipmentService().getVclList(acntId, "", "", "20", "1", new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object o) {
                // On failure the list stays empty, so the flow goes straight to message counts.
                if (serviceResult.isSuccess()) {
                    EquipmentResultModel equipmentResultModel = (EquipmentResultModel) o;
                    equipmentListModels.addAll(equipmentResultModel.getData().getVcl_list());
                } else {
                    equipmentListModels.clear();
                }

                if (equipmentListModels != null && equipmentListModels.size() > 0) {
                    String loStr = "";
                    for (EquipmentResultModel.DataBean.VclListBean equipmentListModel : equipmentListModels) {
                        // Blank coordinates become 0 so every vehicle keeps exactly one pair and
                        // pair positions match list positions, which getLocationInfo relies on.
                        // Example: vehicles at (121.4, 31.2) and with blank values give
                        // 121.4,31.2|0,0|, trimmed below.
                        String lo = StringUtil.isBlank(equipmentListModel.getVcl_lo()) ? "0" : equipmentListModel.getVcl_lo();
                        String la = StringUtil.isBlank(equipmentListModel.getVcl_la()) ? "0" : equipmentListModel.getVcl_la();
                        loStr = loStr + lo + "," + la + "|";
                    }
                    // Drops the separator added after the last pair. The list is non-empty here,
                    // so one is always present.
                    if (loStr.endsWith("|")) {
                        loStr = loStr.substring(0, loStr.length() - 1);
                    }
                    getLocationInfo(loStr);
                } else {
                    // With no vehicles there are no addresses to look up, so the chain skips to
                    // message counts.
                    getMsgTypeListCount();
                }


            }
        });
    }

    /**
     * Sets up the title bar and the status bar spacer. Only i == 0 sets the service-record title
     * and its add button; other values set only the style and colours.
     */
    private void initTitleView(int i) {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE11);
        if (i == 0) {
            titleView.setCenterTitleText("服务记录");
            titleView.initRightTextView(1);
            titleView.setRightViewText(getResources().getString(R.string.add_repair));
            titleView.setRightViewClickEvent(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the same three stored search keys as clearSearchInfo before opening
                    // the new record form with an empty extras bundle.
                    KobelcoSharePreference.getInstance().remove("machineNo");
                    KobelcoSharePreference.getInstance().remove("timeStart");
                    KobelcoSharePreference.getInstance().remove("timeStop");

                    Intent intent = new Intent(MainActivity.this, CustomerNewWorkActivity.class);
                    Bundle bundle = new Bundle();// 不回显信息
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        }
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        View statusView = findViewById(R.id.statusView);

        // From KitKat on, the status bar is translucent, so statusView is sized to the status bar
        // height and tinted with the title colour to fill that space. On older versions the spacer
        // is hidden.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            //将状态栏设置为透明
            new StatusBarUtil().setTranslucentStatus(true, this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusbarHeight = tintManager.getConfig().getStatusBarHeight();
            // statusView must sit in a LinearLayout, since its layout params are cast to
            // LinearLayout.LayoutParams.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            layoutParams.height = statusbarHeight;
            statusView.setLayoutParams(layoutParams);
            statusView.setMinimumHeight(statusbarHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

    /**
     * Appended to on every initView call. Only indexes 0 to 4 are read, and that index order is
     * the order in which the tabs are added.
     */
    List<String> my = new ArrayList<>();// 客户版功能权限 501:服务记录 505:设备 506:工况 507:分组 504:我

    /**
     * id is handed to FragmentTabAdapter as the starting tab index.
     */
    private void initView(int id) {
        titleView.initRightTextView(1);
        my.add("501");
        my.add("505");
        my.add("506");
        my.add("507");
        my.add("504");
        List<String> fun_list = new ArrayList<>();
        // A new list is built on each call. Manager, work, group and mine fragments are kept in
        // fields and reused, while equipment fragments are created again.
        fragmentList = new ArrayList<>();
        fragmentList.clear();
        fragmentMap.clear();
        // The bound buttons are removed and added back only for the functions the user holds. Only
        // user role "5" gets these tabs; any other role gets the staff service list alone.
        mainTabsRg.removeAllViews();// 显示的radiobutton清空
        Map<Integer, Integer> fragmentMap = new HashMap<>();
        LoginInfo loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
        // Read with no null checks, so stored login info with data and a non-null user role must
        // exist by now.
        LoginInfo.DataBean dataBean = loginInfo.getData();

        int tabIndex = 0;

        String usertype = dataBean.getUserrole();
        if (usertype.equals("5")) {
            fun_list = dataBean.getFun_list();// 用户的所有功能权限
            if (fun_list.size() > 0) {
                boolean flag = true;
                // Each of the five loops stops at its first match, so a code listed twice adds its
                // tab once. Tabs follow the fixed order manager, equipment, work, group, mine
                // whatever the order of fun_list. Example: fun_list [504, 505, 501] gives manager,
                // equipment, mine at indices 0, 1, 2.
                for (int i = 0; flag && i < fun_list.size(); i++) {
                    String fun_code = fun_list.get(i);
                    if (my.get(0).equals(fun_code)) {
                        if (managerFragment == null) {
                            managerFragment = new ManagerFragment();
                        }
                        fragmentList.add(managerFragment);
                        mainTabsRg.addView(manager, tabIndex);
                        tabIndex++;
                        flag = false;
                    }
                }
                boolean a = true;
                for (int i = 0; a && i < fun_list.size(); i++) {
                    String fun_code = fun_list.get(i);
                    if (my.get(1).equals(fun_code)) {
                        // One or two vehicles use the details fragment, and any other count, zero
                        // included, uses the list fragment. Both get the same vehicle list as the
                        // DATA argument.
                        if (equipmentListModels.size() == 1 || equipmentListModels.size() == 2) {
                            equipmentDetailsFragment = new EquipmentDetailsFragment();
                            fragmentList.add(equipmentDetailsFragment);
                            mainTabsRg.addView(equipment, tabIndex);
                            Bundle bundle = new Bundle();
                            // equipmentListModels is an ArrayList, so this Serializable cast
                            // holds.
                            bundle.putSerializable("DATA", (Serializable) equipmentListModels);
                            equipmentDetailsFragment.setArguments(bundle);
                        } else {
                            equipmentFragment = new EquipmentFragment();
                            fragmentList.add(equipmentFragment);
                            mainTabsRg.addView(equipment, tabIndex);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("DATA", (Serializable) equipmentListModels);
                            equipmentFragment.setArguments(bundle);
                        }
                        tabIndex++;
                        a = false;
                    }

                }
                boolean b = true;
                for (int i = 0; b && i < fun_list.size(); i++) {
                    String fun_code = fun_list.get(i);
                    if (my.get(2).equals(fun_code)) {
                        if (workFragment == null) {
                            workFragment = new WorkFragment();
                        }
                        fragmentList.add(workFragment);
                        mainTabsRg.addView(work, tabIndex);
                        tabIndex++;
                        b = false;
                    }
                }
                boolean c = true;
                for (int i = 0; c && i < fun_list.size(); i++) {
                    String fun_code = fun_list.get(i);
                    if (my.get(3).equals(fun_code)) {

                        if (groupFragment == null) {
                            groupFragment = new GroupFragment();
                        }
                        fragmentList.add(groupFragment);
                        mainTabsRg.addView(group, tabIndex);
                        tabIndex++;
                        c = false;

                    }
                }
                boolean d = true;
                for (int i = 0; d && i < fun_list.size(); i++) {
                    String fun_code = fun_list.get(i);
                    if (my.get(4).equals(fun_code)) {
                        if (myFragment == null) {
                            myFragment = new MyFragment();
                        }
                        fragmentList.add(myFragment);
                        mainTabsRg.addView(mine, tabIndex);
                        tabIndex++;
                        d = false;
                    }
                }
            } else {
                // 客户-个人按钮
                if (myFragment == null) {
                    myFragment = new MyFragment();
                }
                // A role-5 user with no function codes gets only the mine tab, at index 0.
                fragmentList.add(myFragment);
                mainTabsRg.addView(mine, 0);
            }
        } else {// 员工：服务管理是唯一的标签，标题的新增按钮新建工单
            // Staff get the manager package's ManagerFragment, not the customer one kept in
            // managerFragment.
            fragmentList.add(new zalnemex.net.kobelcouser.manager.ui.ManagerFragment());
            mainTabsRg.addView(manager, 0);
            titleView.setRightViewClickEvent(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(MainActivity.this, zalnemex.net.kobelcouser.manager.ui.NewWorkActivity.class));
                }
            });
        }
        // The outtime text itself is handed to the dialog shown for the password change.
        if (StringUtils.isNotBlank(dataBean.getOuttime())) {// 提示修改密码
            showChangePwdDialog(dataBean.getOuttime());
        }

        //开启百度推送
        PushSettings.enableDebugMode(true);
        PushManager.startWork(getApplicationContext(), PushConstants.LOGIN_TYPE_API_KEY, Utils.getMetaValue(MainActivity.this, "api_key"));

        // Built only after fragmentList and the tab buttons are final, since it takes both.
        fragmentAdapter = new FragmentTabAdapter(getFragmentManager(), fragmentList, R.id.content, mainTabsRg, id);
        // 初始化各模块按钮的点击事件（选中切换界面）
        manager.setOnClickListener(usertype.equals("5") ? this : null);
        work.setOnClickListener(this);
        group.setOnClickListener(this);
        mine.setOnClickListener(this);
        equipment.setOnClickListener(this);
        // Once the tabs are ready, an auto-login value of 1 opens WebViewActivity on top with flag
        // 2.
        if (KobelcoApp.isAutoLogin.equals("1")) {
            Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
            intent.putExtra("flag", "2");
            startActivity(intent);
        }

    }

    // 更改密码
    private void showChangePwdDialog(String outTime) {

        final TwoButtonDialog twoButtonDialog = new TwoButtonDialog(this, outTime, "修改密码", new TwoButtonDialog.OnCustomDialogListener() {
            @Override
            public void back() {
                // This callback is the only action given to the dialog, and it opens the password
                // change screen.
                Intent intent = new Intent(MainActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
            }
        });
        twoButtonDialog.show();
    }

    /**
     * 获取各类型的消息条数
     */
    public void getMsgTypeListCount() {
        // Last step of the start-up chain. Its callback also builds the title and tabs, so they
        // appear only after this request answers.
        ServiceManager.getInstance().getMyService().getMsgTypeListCount(new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object o) {
                // 页面已结束时不处理回调
                if (isFinishing()) {
                    return;
                }
                // Closes the progress shown in getEquipmentList.
                ProgressUtil.hide();

                if (serviceResult.isSuccess()) {
                    String msg = (String) o;
                    int typeOneCount = 0;
                    int otherCount = 0;
                    // Keys are matched case-insensitively, so data, msgcount, msgtype and
                    // msgtypecount may come in any letter case. A missing msgcount gives an empty
                    // list, and missing numbers count as 0.
                    Map<String, Object> result = JsonUtils.fromJsonToCaseInsensitiveMap(msg);
                    Map<String, Object> dataMap = MapUtils.getMap(result, "data");
                    List<Map<String, Object>> msgcount = (List<Map<String, Object>>) MapUtils.getObject(dataMap, "msgcount", new ArrayList<Map<String, Object>>());
                    for (Map<String, Object> msgCountMap : msgcount) {
                        // Type 1 is summed with the entries of every other type. Entries
                        // (1,3),(2,4),(3,5) give 3 + 4 + 5 = 12.
                        int messageType = MapUtils.getInteger(msgCountMap, "msgtype", 0);
                        if (messageType == 1) {
                            typeOneCount = MapUtils.getInteger(msgCountMap, "msgtypecount", 0);
                        } else {
                            otherCount += MapUtils.getInteger(msgCountMap, "msgtypecount", 0);
                        }
                    }
                    // A failed request leaves message at its earlier value.
                    message = typeOneCount + otherCount;
                    if (message > 0) {
                        mine.showBadge();
                    }
                } else {
                    ToastUtil.makeText(serviceResult.getDesc());
                }
                // Sits outside the success branch, so views are built after a failed count request
                // too. An intent that carries extras skips building them.
                Intent intent1 = getIntent();
                // 没有extras时才初始化视图
                if (intent1 != null && intent1.getExtras() == null) {
                    //初始化标题
                    initTitleView(0);
                    // 初始化Fragment视图
                    initView(0);
                }
            }
        });
    }

    /**
     * Used on every tab click, by the add-record button and before back closes the screen.
     */
    private void clearSearchInfo() {
        KobelcoSharePreference.getInstance().remove("machineNo");
        KobelcoSharePreference.getInstance().remove("timeStart");
        KobelcoSharePreference.getInstance().remove("timeStop");
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first, then the stored search keys are cleared and the right title
        // view is made visible. Each case starts from a visible right view, and the equipment case
        // hides it again.
        super.onClick(v);
        clearSearchInfo();
        titleView.setRightViewVisibility(View.VISIBLE);
        switch (v.getId()) {
            case R.id.equipment:

                // Exactly one vehicle shows its number as the title. Zero or several show the
                // generic title.
                if (equipmentListModels.size() == 1) {
                    titleView.setCenterTitleText(equipmentListModels.get(0).getVcl_no());
                } else {
                    titleView.setCenterTitleText("我的设备");
                }
                titleView.setRightViewVisibility(View.INVISIBLE);
                titleView.setRightViewClickEvent(null);
                titleView.setRightViewText("");
                titleView.setRightTextView("");
                titleView.initRightTextView(1);
                titleView.initLeftTextView(1);
                break;

            case R.id.group:
                titleView.setCenterTitleText("分组");
                titleView.setRightViewClickEvent(null);
                titleView.setRightViewText("分组管理");
                titleView.initRightTextView(1);
                titleView.initLeftTextView(1);
                titleView.setRightViewClickEvent(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Group management opens only with more than 2 vehicles; with 2 or fewer
                        // only a toast appears.
                        if (equipmentListModels.size() > 2) {
                            Intent intent = new Intent(MainActivity.this, GroupManagementActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUtil.makeText("无需分组");
                        }

                    }
                });
                break;
            case R.id.work:// 工况
                titleView.setCenterTitleText("工况");
                titleView.setRightViewClickEvent(null);
                titleView.setRightViewText("");
                titleView.setRightTextView("");
                titleView.initRightTextView(1);
                titleView.initLeftTextView(1);
                // Opens WorkActivity and finishes this screen.
                Intent intent = new Intent(MainActivity.this, WorkActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.manager:
                titleView.setCenterTitleText("服务记录");

                titleView.setRightViewText(getResources().getString(R.string.add_repair));
                titleView.setRightTextView("");
                titleView.initRightTextView(1);
                titleView.initLeftTextView(1);
                titleView.setRightViewClickEvent(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clearSearchInfo();

                        Intent intent = new Intent(MainActivity.this, CustomerNewWorkActivity.class);
                        Bundle bundle = new Bundle();// 不回显信息
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                });

                break;

            case R.id.mine:
                titleView.setCenterTitleText("我");
                titleView.setRightViewText("消息");
                // With messages, the count goes into the right text and style 2 is used. Otherwise
                // style 1 is used with empty text.
                if (message > 0) {
                    titleView.setRightTextView(message + "");
                    titleView.initRightTextView(2);
                } else {
                    titleView.setRightTextView("");
                    titleView.initRightTextView(1);
                }


                // Left view style 2 becomes the scan button. It asks for storage and camera, and
                // on a grant opens the capture screen with saoma set to 1.
                titleView.initLeftTextView(2);
                titleView.setLeftViewClickEvent(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionsTool.requestPermiss(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionsTool.PerMissionCallBack() {

                            @Override
                            public void permissIsPass(String[] permission, boolean isPass) {
                                if (isPass) {
                                    Intent intent = new Intent(MainActivity.this, MipcaActivityCapture.class);
                                    intent.putExtra("saoma", "1");
                                    startActivity(intent);
                                } else {
                                    // The toast appears only when the first reported permission is
                                    // the camera.
                                    if (permission[0].equals(Manifest.permission.CAMERA)) {
                                        ToastUtil.makeText("未授权相机的使用权限");
                                    }
                                }
                            }
                        }, MainActivity.this);
                    }
                });
                titleView.setRightViewClickEvent(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        titleView.setRightTextView("");
                        titleView.initRightTextView(1);
                        // Opening the message center resets both the shown count and the stored
                        // total to 0.
                        message = 0;
                        Intent intent = new Intent(MainActivity.this, MessageCenterActivity.class);
                        startActivity(intent);
                    }
                });
                break;

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // Example: last toast at 10000 ms. A press at 12500 ms (2500 ≤ 3000) finishes, while a
            // press at 13500 ms (3500 > 3000) shows the toast again and restarts the window.
            if ((System.currentTimeMillis() - mExitTime) > 3000) {
                Toast.makeText(this, "双击退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                clearSearchInfo();
                finish();
            }
            // Back presses return true, so the default back handling never runs. Other keys go to
            // the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * locationsStr is the lo,la|lo,la string from getEquipmentList, and the reply is matched to
     * vehicles by position.
     */
    private void getLocationInfo(String locationsStr) {
        ServiceBackObjectListener locationListListener = new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult serviceResult, Object o) {
                Log.e("位置信息", "---==" + o);
                // Any exception while parsing or writing descriptions is caught, so the chain
                // still moves on to message counts below.
                try {
                    // The reply text is parsed with Gson from o.toString().
                    LoationDecBean loationDecBean = new Gson().fromJson(o.toString(), LoationDecBean.class);

                    if (loationDecBean != null && loationDecBean.isStatus()) {

                        List<LoationDecBean.DescdataBean> descdata = loationDecBean.getDescdata();

                        if (descdata != null && descdata.size() > 0) {
                            // The i-th entry belongs to the i-th vehicle, one per coordinate pair
                            // sent. descdata is expected to have no more entries than
                            // equipmentListModels.
                            for (int i = 0; i < descdata.size(); i++) {
                                if (descdata.get(i) == null) {//没有地址返回时地址置空
                                    equipmentListModels.get(i).setVcl_des("");
                                } else {
                                    equipmentListModels.get(i).setVcl_des(descdata.get(i).getDescription());

                                }

                            }
                        }

                    }

                } catch (Exception e) {
                }
                // Runs whatever the result, continuing the start-up chain.
                getMsgTypeListCount();
            }

        };
        ServiceManager.getInstance().getKobelcoMainService().getLocationListInfo(locationsStr, locationListListener);

    }

}
