/*
 * Loads the on/off state of two message subscriptions from the server into two check boxes and
 * sends each user click back as a change. onCreate sets up the title and listeners, then fetches
 * the current states. A click sends the box's new state with setMsgTypeOnOff. If the server
 * rejects it, the box is flipped back. The two CheckBox fields are the only state, written both by
 * the fetch callback and by the user.
 */
package zalnemex.net.kobelcouser.my.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;

import org.apache.commons.collections.MapUtils;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.TitleView;

/**
 * 订阅设置
 */

public class SubscribeActivity extends BaseActivity {

    /**
     * Shows and changes two subscriptions: type 1 is the service_reminder box and type 2 is the
     * fault_reminder box.
     */
    TitleView titleView;
    /**
     * Mirrors subscription type 1 on the server. It is set from the fetch result and toggled
     * directly by the user.
     */
    CheckBox serviceReminder;
    CheckBox faultReminder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        ButterKnife.bind(this);
        // Both init methods read titleView and the check boxes, so they run after
        // ButterKnife.bind.
        initTitleView();
        initView();
        // The request is asynchronous, so the boxes keep their layout defaults until the callback
        // sets them.
        getMsgTypeOnOff();
    }

    private void initView() {
        // Click listeners are used, not check-change listeners, so setChecked in getMsgTypeOnOff
        // does not send the state back to the server.
        serviceReminder.setOnClickListener(this);
        faultReminder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.service_reminder:
                // CompoundButton toggles itself before the click listener runs, so isChecked is
                // already the new state. 1 means on and 0 means off.
                if (serviceReminder.isChecked()) {
                    setMsgTypeOnOff(1, 1);
                } else {
                    setMsgTypeOnOff(1, 0);
                }
                break;
            case R.id.fault_reminder:
                if (faultReminder.isChecked()) {
                    setMsgTypeOnOff(2, 1);
                } else {
                    setMsgTypeOnOff(2, 0);
                }
                break;

        }
    }

    /**
     * typeid selects the subscription (1 or 2), and onoff is 1 to enable or 0 to disable.
     */
    private void setMsgTypeOnOff(final int typeid, final int onoff) {
        // The progress dialog is hidden first thing in the callback on both success and failure.
        ProgressUtil.show(this);
        ServiceManager.getInstance().getMyService().setMsgTypeOnOff(typeid, onoff, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object backObj) {
                ProgressUtil.hide();
                if (result.isSuccess()) {
                    ToastUtil.makeText("操作成功");
                } else {
                    (typeid == 1 ? serviceReminder : faultReminder).setChecked(onoff != 1);
                    ToastUtil.makeText(result.getDesc());
                }
            }
        });
    }

    private void getMsgTypeOnOff() {
        ProgressUtil.show(this);
        ServiceManager.getInstance().getMyService().getMsgTypeOnOff(new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object backObj) {
                ProgressUtil.hide();
                if (result.isSuccess()) {
                    // The body is cast to String and parsed with case-insensitive keys, so "data",
                    // "msgtypelist", "typeid" and "onoff" match in any letter case.
                    Map CountMap = JsonUtils.fromJsonToCaseInsensitiveMap((String) backObj);
                    Map map1 = MapUtils.getMap(CountMap, "data");
                    // A missing or absent list falls back to an empty list, leaving both boxes as
                    // they were.
                    List list = (List) MapUtils.getObject(map1, "msgtypelist", new ArrayList<>());
                    // A typeid of 1 drives the service box. Every other value, including a missing
                    // one read as 0, drives the fault box. If an id repeats, the last entry wins.
                    for (Map map : (List<Map>) list) {
                        int typeid = MapUtils.getInteger(map, "typeid", 0);
                        if (typeid == 1) {
                            // A missing "onoff" reads as 0 and leaves the box unchecked.
                            int result1 = MapUtils.getInteger(map, "onoff", 0);
                            if (result1 == 1) {
                                serviceReminder.setChecked(true);
                            } else serviceReminder.setChecked(false);
                        } else {
                            int result2 = MapUtils.getInteger(map, "onoff", 0);
                            if (result2 == 1) {
                                faultReminder.setChecked(true);
                            } else faultReminder.setChecked(false);
                        }

                    }
                } else {
                    ToastUtil.makeText(result.getDesc());
                }
            }
        });
    }


    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        titleView.setCenterTitleText(getResources().getString(R.string.subscribe_settings));

        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        View statusView = findViewById(R.id.statusView);
        // From API 19 the status bar is made translucent and tinted with the title colour. The
        // placeholder statusView is then sized to the bar's height so the title sits below it. On
        // older versions the placeholder is removed.
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true, SubscribeActivity.this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            // 获取状态栏高度
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            LinearLayout.LayoutParams localObject = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            localObject.height = statusBarHeight;
            statusView.setLayoutParams(localObject);
            statusView.setMinimumHeight(statusBarHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }
}
