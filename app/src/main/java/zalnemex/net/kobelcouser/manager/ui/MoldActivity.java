/*
 * Shows a vehicle's maintenance cycle list and returns the chosen entry to the caller. onCreate
 * reads vcl_id from the launching intent and registers the row click listener. getMaintainCycle
 * then fetches the list under a progress dialog, installs a new adapter over it and keeps the
 * maintenance date. A row tap sends back the entry and that date with result code 3 and finishes.
 */
package zalnemex.net.kobelcouser.manager.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.adapter.MaintainAdapter;
import zalnemex.net.kobelcouser.manager.model.MaintainModel;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.TitleView;

public class MoldActivity extends BaseActivity  implements AdapterView.OnItemClickListener {
    TitleView titleView;
    ListView moldListView;

    private MaintainAdapter maintainAdapter;
    /**
     * Replaced by the list in each successful response, which the adapter and onItemClick then
     * share.
     */
    private List<MaintainModel.DataBean.MaintainListBean> maintainList = new ArrayList<>();
    private String vcl_id = "";
    /**
     * Null until the first successful response.
     */
    private String maintain_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mold);
        ButterKnife.bind(this);
        initTitleView();
        // Must run before getMaintainCycle, which sends vcl_id.
        initData();
        initView();
        getMaintainCycle();
    }

    private void initData() {
        // The launching intent must carry extras; a missing "vcl_id" key gives an empty id.
        vcl_id = getIntent().getExtras().getString("vcl_id", "");

    }

    public void initView() {
        moldListView.setOnItemClickListener(this);
    }

    /**
     * Back arrow finishes without a result; from KitKat the statusView spacer is sized to the
     * tinted translucent status bar, below that it is hidden.
     */
    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        titleView.setCenterTitleText("点检类型");
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        View statusView = findViewById(R.id.statusView);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil m = new StatusBarUtil();
            m.setTranslucentStatus(true, this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            params.height = statusBarHeight;
            statusView.setLayoutParams(params);
            statusView.setMinimumHeight(statusBarHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

    /**
     * Progress is hidden before the result is checked, so it closes on both outcomes; a failure
     * shows the server's description and leaves any earlier list and adapter in place.
     */
    public void getMaintainCycle() {
        ProgressUtil.show(this);
        ServiceManager.getInstance().getManagerService().getMaintainCycle(vcl_id, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object object) {
                ProgressUtil.hide();
                if (result.isSuccess()) {
                    MaintainModel mode = (MaintainModel) object;
                    maintainList = mode.getData().getMaintain_list();
                    // A new adapter is set because maintainList was reassigned rather than changed
                    // in place.
                    maintainAdapter = new MaintainAdapter(MoldActivity.this, maintainList);
                    moldListView.setAdapter(maintainAdapter);
                    maintain_date = mode.getData().getMaintain_date();
                } else {
                    ToastUtil.makeText(result.getDesc());
                }
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        MaintainModel.DataBean.MaintainListBean proGroup = maintainList.get(position);
        Intent intent = new Intent(MoldActivity.this, CheckFragment.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("maintain", proGroup);
        bundle.putString("maintainDate",maintain_date);
        intent.putExtras(bundle);
        setResult(3, intent);
        finish();
    }
}
