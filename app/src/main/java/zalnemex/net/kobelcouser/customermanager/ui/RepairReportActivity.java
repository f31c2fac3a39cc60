/*
 * Shows one repair service report passed in by the caller. It fills the machine number, complaint
 * time, fault, service person, time and content, the service and parts costs, and a computed grand
 * total. It then shows either a list of used parts or a no-parts notice. onCreate sets the layout
 * and binds the views, then styles the title bar, and only then does initData fill the fields from
 * the serialized "report" extra. The parts list is given a fixed height equal to all its rows so
 * every row is laid out at full height. Blank cost strings are shown as 0.0 and count as zero in
 * the total.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.customermanager.adapter.RepairReportPartAdapter;
import zalnemex.net.kobelcouser.customermanager.model.RepairReportInfoModel;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.views.TitleView;

public class RepairReportActivity extends BaseActivity {
    /**
     * These fields are package-visible because the view binder assigns them directly, and they
     * stay null until ButterKnife.bind runs.
     */
    TitleView titleView;
    TextView machineNumberTxt;
    TextView repairTimeTxt;
    TextView faultDesTxt;
    TextView servicePeopleTxt;
    TextView serviceTimeTxt;
    TextView serviceDesTxt;
    TextView serviceFeeTxt;
    TextView serviceTotalTxt;
    ListView partInfoLv;
    TextView partTotalTxt;
    TextView totalCoastTxt;
    TextView noPartTxt;

    private RepairReportInfoModel reportInfoModel = null;

    private RepairReportPartAdapter partAdapter;

    /**
     * Both stay 0.0 when their cost string is blank, because they are assigned only on the parse
     * branches in initData.
     */
    private double partFee;
    private double serviceFee;
    private double totalFee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_report);
        // Binding must come before initTitleView and initData, because both dereference the bound
        // view fields.
        ButterKnife.bind(this);
        initTitleView();
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // The caller stores the whole report model under the key "report", and every text
            // below is read from its data object.
            reportInfoModel = (RepairReportInfoModel) bundle.getSerializable("report");
            machineNumberTxt.setText(reportInfoModel.getData().getVcl_no());
            repairTimeTxt.setText(reportInfoModel.getData().getComplaintime());
            faultDesTxt.setText(reportInfoModel.getData().getFault_des());
            servicePeopleTxt.setText(reportInfoModel.getData().getSvc_person());
            serviceTimeTxt.setText(reportInfoModel.getData().getSvc_time());
            serviceDesTxt.setText(reportInfoModel.getData().getSvc_content());
            // A blank cost is shown as "0.0元" rather than an empty string, which matches how the
            // computed total formats zero.
            if (StringUtil.isBlank(reportInfoModel.getData().getSvc_cost())) {
                serviceFeeTxt.setText("0.0元");
            } else {
                serviceFeeTxt.setText(reportInfoModel.getData().getSvc_cost() + "元");
            }

            // The service subtotal shows the same svc_cost value as the service fee line above.
            if (StringUtil.isBlank(reportInfoModel.getData().getSvc_cost())) {
                serviceTotalTxt.setText("0.0元");
            } else {
                serviceTotalTxt.setText(reportInfoModel.getData().getSvc_cost() + "元");
            }

            if (StringUtil.isBlank(reportInfoModel.getData().getPart_cost())) {
                partTotalTxt.setText("0.0元");
            } else {
                partTotalTxt.setText(reportInfoModel.getData().getPart_cost() + "元");
            }

            if (!StringUtil.isBlank(reportInfoModel.getData().getSvc_cost())) {

                serviceFee = Double.parseDouble(reportInfoModel.getData().getSvc_cost());
            }
            if (!StringUtil.isBlank(reportInfoModel.getData().getPart_cost())) {

                partFee = Double.parseDouble(reportInfoModel.getData().getPart_cost());
            }

            // Example: svc_cost "150" with a blank part_cost gives serviceFee 150.0, partFee 0.0
            // and the text "150.0元". String.valueOf on a double keeps the ".0", so two blank costs
            // give "0.0元".
            totalFee = serviceFee + partFee;
            totalCoastTxt.setText(String.valueOf(totalFee) + "元");
        }

        // Part rows are shown only for a non-null, non-empty part_list. Otherwise the list view is
        // hidden and the no-parts text takes its place.
        if (null != reportInfoModel.getData().getPart_list() && reportInfoModel.getData().getPart_list().size() > 0) {
            // The rows are copied into a new ArrayList, so the adapter receives a list separate
            // from the model's own.
            List<RepairReportInfoModel.DataBean.PartBean> partBeanList = new ArrayList<>();
            partBeanList.addAll(reportInfoModel.getData().getPart_list());
            partAdapter = new RepairReportPartAdapter(this, partBeanList);
            partInfoLv.setAdapter(partAdapter);
            // This call must come after setAdapter, because the height is measured from the
            // adapter's rows. With no adapter set, the method would return without resizing.
            setListViewHeightBasedOnChildren(partInfoLv);
            noPartTxt.setVisibility(View.GONE);
        } else {
            partInfoLv.setVisibility(View.GONE);
            noPartTxt.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 将listview完全展开
     *
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        RepairReportPartAdapter listAdapter = (RepairReportPartAdapter) listView.getAdapter();
        // With no adapter there are no rows to measure, so the list's height is left unchanged.
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes unspecified width and height specs, so each row reports its
            // natural size without being limited by the list.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count minus one. Example: three rows of 120 px
        // with a 2 px divider give 360 + 2 × 2 = 364 px. The only caller passes a list with at
        // least one row, so the divider term never goes negative.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));

        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) params;
        // The same params object is cast to margin params, which requires the list's parent to
        // supply margin-capable layout params. setMargins takes pixels, so this sets 10 px on each
        // side.
        mlp.setMargins(10, 10, 10, 10);
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
    }

    /**
     * The title row uses style 4, a back arrow that closes the screen, the title colour as
     * background, and right-side text from R.string.submit.
     */
    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        titleView.setCenterTitleText("服务报告");
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        titleView.setRightViewText(getString(R.string.submit));
        //沉浸式
        View statusView = findViewById(R.id.statusView);
        // On KitKat and later, the status bar is made translucent and tinted with the title
        // colour. The statusView placeholder is resized to the status bar height so the title sits
        // below the bar, and the cast requires statusView to sit in a LinearLayout. On older
        // versions the placeholder is simply hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true, this);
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
}
