/*
 * Shows the service people for the logged-in account in a list and returns the tapped one to the
 * calling screen. onCreate sets up the title bar and the status bar spacer, binds an adapter over
 * the still-empty list, and starts the network load. When the load succeeds, personModels is
 * replaced and instance() rebuilds the adapter over the new list. Tapping a row adds that person
 * to selectPersons, returns it under the "selectServicePerson" extra with result code 1, and
 * finishes. titleView and personList must already be assigned by the view binder before
 * initTitleView and instance() use them.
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
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.adapter.ServiceCheckPersonListAdapter;
import zalnemex.net.kobelcouser.manager.model.ServicePersonModel;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.TitleView;

public class SelectCheckServicePersonActivity extends BaseActivity {


    TitleView titleView;

    /**
     * Holds the last tapped person; it is set only just before the result is sent.
     */
    ServicePersonModel.DataBean.SvcerListBean serviceMainPerson = null;
    //保存选择的服务人员
    List<ServicePersonModel.DataBean.SvcerListBean> selectPersons = new ArrayList<>();
    /**
     * Starts empty so the first instance() call has a list to bind. The server's svcer list later
     * replaces it as a whole, not by filling it in place.
     */
    List<ServicePersonModel.DataBean.SvcerListBean> personModels = new ArrayList<>();
    ListView personList;
    ServiceCheckPersonListAdapter personListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_check_service_person);
        initTitleView();
        initView();
        initData();
        // Binds an adapter at once so the list has one before the request returns. The success
        // callback calls instance() again with the loaded list.
        instance();
    }

    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText(getResources().getString(R.string.select_service_person));
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCheckServicePersonActivity.this.finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        View statusView = findViewById(R.id.statusView);
        // From KitKat on, the status bar is made translucent and tinted. statusView is then given
        // exactly the status bar's height, so the title sits below it. On older versions the
        // spacer is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true,
                    SelectCheckServicePersonActivity.this);
            SystemBarTintManager tintManager = new
                    SystemBarTintManager(SelectCheckServicePersonActivity.this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight =
                    tintManager.getConfig().getStatusBarHeight();
            // The cast requires statusView's parent to be a LinearLayout; any other parent throws
            // here.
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
        // The progress indicator shown here is hidden in both callback branches, on success and on
        // failure.
        ProgressUtil.show(SelectCheckServicePersonActivity.this);
        // Sends the stored login's account id and sale id. The login info and its data are
        // dereferenced without checks, so both must be present.
        LoginInfo loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
        ServiceManager.getInstance().getManagerService().selectServicePerson(loginInfo.getData().getAcntid(), loginInfo.getData().getSaleid(), new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object data) {
                if (result.isSuccess()) {
                    ProgressUtil.hide();
                    ServicePersonModel servicePersonModel = (ServicePersonModel) data;
                    // This points the field at a new list object. The adapter built earlier still
                    // holds the old empty list, which is why instance() runs again.
                    personModels = servicePersonModel.getData().getSvcer_list();
                    instance();
                } else {
                    ProgressUtil.hide();
                    // On failure the list keeps whatever it showed before, and the server's
                    // description is shown as a toast.
                    ToastUtil.makeText(result.getDesc());
                }

            }
        });

    }
    private void instance() {
        // A fresh adapter is built on each call instead of updating the old one, because
        // personModels may now be a different list object.
        personListAdapter = new ServiceCheckPersonListAdapter(this, personModels, new ServiceCheckPersonListAdapter.OnClickSelected() {
            @Override
            public void selected(int position) {
                serviceMainPerson = personModels.get(position);
                // Each tap adds one person and the activity finishes right away, so the returned
                // list normally holds just the tapped person.
                selectPersons.add(serviceMainPerson);
                Intent intent = new Intent(SelectCheckServicePersonActivity.this, CheckFragment.class);
                Bundle bundle = new Bundle();
                // An ArrayList is Serializable, so the cast picks the Serializable putExtra
                // overload. The SvcerListBean elements must be serializable too for the extra to
                // be written.
                intent.putExtra("selectServicePerson", (Serializable) selectPersons);
                // Result code 1 is set only on this path. Leaving through the title bar's back
                // arrow finishes without setting a result.
                setResult(1, intent);
                SelectCheckServicePersonActivity.this.finish();
            }
        });
        personList.setAdapter(personListAdapter);
    }
}
