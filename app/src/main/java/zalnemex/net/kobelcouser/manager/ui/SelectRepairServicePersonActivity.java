/*
 * Lets the user pick one main service person plus any number of checked helpers from a list loaded
 * for the logged-in account. Row taps come through the adapter callback and set serviceMainPerson.
 * Checkbox states live in the adapter's static selection map, which is read only when the title
 * bar's confirm button is pressed. Confirm builds selectPersons with the main person first, then
 * every checked person whose uname differs from the main person's. It returns the list under
 * "selectServicePerson" with result code 1 and finishes. Unlike onCreate's setup, the adapter is
 * bound only after the load succeeds.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.adapter.ServiceRepairPersonListAdapter;
import zalnemex.net.kobelcouser.manager.model.ServicePersonModel;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.TitleView;

public class SelectRepairServicePersonActivity extends BaseActivity {


    TitleView titleView;

    /**
     * Replaced at confirm time by the adapter's static map. Keys are row positions into
     * personModels, and values say whether that row's checkbox is ticked.
     */
    Map<Integer, Boolean> checkBoxSelect = new HashMap<>();
    List<ServicePersonModel.DataBean.SvcerListBean> selectPersons = new ArrayList<>();//保存选择的服务人员
    List<ServicePersonModel.DataBean.SvcerListBean> personModels = new ArrayList<>();
    /**
     * Stays null until a row is tapped; a later tap overwrites an earlier one. When set, this
     * person leads the returned list.
     */
    ServicePersonModel.DataBean.SvcerListBean serviceMainPerson = null;
    ListView personList;
    private ServiceRepairPersonListAdapter serviceRepairPersonListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_repair_service_person);
        initTitleView();
        initView();
        // instance() is not called here, so the list has no adapter until the request succeeds. On
        // failure it stays empty.
        initData();
    }

    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText(getResources().getString(R.string.select_service_person));
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectRepairServicePersonActivity.this.finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        titleView.setRightViewText(getResources().getString(R.string.confirm));
        titleView.setRightViewTextColor(getResources().getColor(R.color.white));
        titleView.setRightViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no tapped row, the result holds only the checked people.
                if (serviceMainPerson != null) {
                    selectPersons.add(serviceMainPerson);
                }
                // Every key must be a valid index into personModels, because each ticked key is
                // used with get() below.
                checkBoxSelect = ServiceRepairPersonListAdapter.getIsSelected();//当前选中的人
                for (int index : checkBoxSelect.keySet()) {
                    if (checkBoxSelect.get(index)) {
                        // Checked rows whose uname equals the main person's are skipped, so the
                        // main person is not listed twice. Example: main person at position 2 with
                        // uname A, checked positions 0 and 2. The result is [person 2, person 0],
                        // and position 2 is skipped by the uname match. With no main person,
                        // checked positions 0 and 2 give both people, in the map's key order. Any
                        // other checked person who shares the main person's uname is dropped as
                        // well.
                        if (serviceMainPerson == null || !serviceMainPerson.getUname().equals(personModels.get(index).getUname())) {
                            selectPersons.add(personModels.get(index));
                        }
                    }
                }
                Intent intent = new Intent(SelectRepairServicePersonActivity.this, RepairFragment.class);
                // ArrayList is Serializable, so the cast selects the Serializable extra overload.
                // Each SvcerListBean must also be serializable for the extra to be written.
                intent.putExtra("selectServicePerson", (Serializable) selectPersons);
                // Result code 1 is set only here. The back arrow finishes without a result, so the
                // caller gets nothing on that path.
                setResult(1, intent);//要关闭此企服务人员界面，数据传递回RepairFragment
                SelectRepairServicePersonActivity.this.finish();
            }
        });
        View statusView = findViewById(R.id.statusView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true,
                    SelectRepairServicePersonActivity.this);
            SystemBarTintManager tintManager = new
                    SystemBarTintManager(SelectRepairServicePersonActivity.this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight =
                    tintManager.getConfig().getStatusBarHeight();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            params.height = statusBarHeight;
            statusView.setLayoutParams(params);
            statusView.setMinimumHeight(statusBarHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }
    private void initView() {
       }
    private void initData() {
        ProgressUtil.show(SelectRepairServicePersonActivity.this);
        LoginInfo loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
        ServiceManager.getInstance().getManagerService().selectServicePerson(loginInfo.getData().getAcntid(), loginInfo.getData().getSaleid(), new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object data) {
                if (result.isSuccess()) {
                    ProgressUtil.hide();
                    ServicePersonModel servicePersonModel = (ServicePersonModel) data;
                    // Replaces the list object the adapter will be built over. Indices from the
                    // selection map refer to this list.
                    personModels = servicePersonModel.getData().getSvcer_list();
                    instance();
                } else {
                    ProgressUtil.hide();
                    ToastUtil.makeText(result.getDesc());
                }
            }
        });
    }
    private void instance() {
        serviceRepairPersonListAdapter = new ServiceRepairPersonListAdapter(this, personModels, new ServiceRepairPersonListAdapter.OnClickSelected() {
            @Override
            public void selected(int position) {
                serviceMainPerson = personModels.get(position);
                // Shows the tapped row's position as a toast.
                ToastUtil.makeText(position + "");
            }
        });
        // Only the adapter bound here feeds the static selection map that confirm reads, so
        // confirm before a successful load finds no rows.
        personList.setAdapter(serviceRepairPersonListAdapter);
    }
}
