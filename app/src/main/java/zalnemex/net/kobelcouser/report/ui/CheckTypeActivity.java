/*
 * Lets the user pick labels from a list whose content depends on the "type" extra. initData maps
 * that extra to a string array, plus an id array for two types, and builds one unselected
 * LabelIemModel per entry. initView then marks the rows whose ids arrive in the "selectInfo"
 * extra. For the work-form, machine-change and work-device types, rows toggle independently, and
 * the "其他" row shows or hides the free-text field. For the other types, one tap returns the tapped
 * model with result code 1 and closes the screen.
 */
package zalnemex.net.kobelcouser.report.ui;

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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.report.adapter.SelectLabelAdapter;
import zalnemex.net.kobelcouser.report.model.LabelIemModel;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.views.TitleView;

public class CheckTypeActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    /**
     * These strings are the values expected in the "type" extra. Each one picks the string array
     * loaded in initData.
     */
    public static final String TYPE_CHECK = "check";
    public static final String TYPE_WORK_TYPE = "workType";
    public static final String TYPE_TRACK = "track";
    public static final String TYPE_WORK_FORM = "workForm";
    public static final String TYPE_MACHINE_CHANGE = "machineChange";
    public static final String TYPE_WORK_DEVICE = "workDevice";

    @Bind(R.id.checkType_lv)
    ListView checkTypeLv;
    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.otherTxt)
    EditText otherTxt;
    /**
     * One model per row, in adapter order, so a list position in onItemClick indexes it directly.
     */
    private List<LabelIemModel> labelDatas = new ArrayList<>();
    private Bundle bundle;
    private SelectLabelAdapter labelAdapter;
    private String type;
    private String[] labels;
    /**
     * The single preselected id read from "selectInfo" for the single-pick types.
     */
    private String selectId;
    private String[] labelsIdWork;
    private String[] labelsIdType;
    /**
     * Ids read from "selectInfo" for the multi-pick types.
     */
    private ArrayList<String> selectedIDList = new ArrayList<>();
    private List<LabelIemModel> selectedLabels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_type);
        // Binding comes before initData, which may write to otherTxt, and initData comes before
        // initView, which reads type and labelDatas.
        ButterKnife.bind(this);
        initTitleView();
        initData();
        initView();
    }

    private void initData() {
        bundle = getIntent().getExtras();
        if (bundle != null){
            type = bundle.getString("type");
            // A missing or blank type leaves labelDatas empty, so the list shows no rows.
            if (!StringUtil.isBlank(type)) {
                if (type.equals(TYPE_CHECK)) {
                    labels = getResources().getStringArray(R.array.check_type);
                } else if (type.equals(TYPE_WORK_TYPE)) {
                    labels = getResources().getStringArray(R.array.works_type);
                    labelsIdWork = getResources().getStringArray(R.array.works_type_id);
                } else if (type.equals(TYPE_TRACK)) {
                    labels = getResources().getStringArray(R.array.track_width);
                } else if (type.equals(TYPE_WORK_FORM)) {
                    labels = getResources().getStringArray(R.array.work_form);
                    labelsIdType = getResources().getStringArray(R.array.work_form_id);
                } else if (type.equals(TYPE_MACHINE_CHANGE)) {
                    labels = getResources().getStringArray(R.array.machine_change);
                } else  if(type.equals(TYPE_WORK_DEVICE)){
                    labels = getResources().getStringArray(R.array.work_device);
                }

                // Work type and work form take ids from parallel id arrays, which must be at least
                // as long as labels. The other types use the 1-based position. For machine change,
                // index 1 is dropped, so array entries 0, 2 and 3 get ids "1", "3" and "4", and
                // the list has one row fewer than the array.
                for (int i = 0; i < labels.length; i++) {
                    if (type.equals(TYPE_WORK_TYPE)) {
                        LabelIemModel bean = new LabelIemModel();
                        bean.setId(labelsIdWork[i]);
                        bean.setLabel(labels[i]);
                        bean.setSelect(false);
                        labelDatas.add(bean);
                    } else if (type.equals(TYPE_WORK_FORM)) {
                        LabelIemModel bean = new LabelIemModel();
                        bean.setId(labelsIdType[i]);
                        bean.setLabel(labels[i]);
                        bean.setSelect(false);
                        labelDatas.add(bean);
                    } else if (type.equals(TYPE_MACHINE_CHANGE)) {
                        if (i != 1) {// 跳过下标为1的选项
                            LabelIemModel bean = new LabelIemModel();
                            bean.setId(String.valueOf(i + 1));
                            bean.setLabel(labels[i]);
                            bean.setSelect(false);
                            labelDatas.add(bean);
                        }
                    }else{
                        LabelIemModel bean = new LabelIemModel();
                        bean.setId(String.valueOf(i + 1));
                        bean.setLabel(labels[i]);
                        bean.setSelect(false);
                        labelDatas.add(bean);
                    }
                }
            }
            // Read for every type. A non-blank "otherDesc" shows the free-text field filled with
            // that text and disables editing.
            String desc = bundle.getString("otherDesc");
            if ( !StringUtil.isBlank(desc) ) {
                otherTxt.setVisibility(View.VISIBLE);
                otherTxt.setText(desc);
                otherTxt.setEnabled(false);
            }
        }
    }

    private void initView() {
        labelAdapter = new SelectLabelAdapter(this, labelDatas);
        checkTypeLv.setAdapter(labelAdapter);
        if (bundle != null) {
            // The multi-pick types carry "selectInfo" as a string list. Each id marks the first
            // row with an equal id, and ids matching no row are ignored.
            if (type.equals(TYPE_WORK_FORM) || type.equals(TYPE_MACHINE_CHANGE) || type.equals(TYPE_WORK_DEVICE)) {
                selectedIDList.clear();
                selectedIDList.addAll(bundle.getStringArrayList("selectInfo"));
                if (selectedIDList.size() > 0) {
                    for (int i = 0; i < selectedIDList.size(); i++) {
                        for (int j = 0; j < labelDatas.size(); j++) {
                            if (selectedIDList.get(i).equals(labelDatas.get(j).getId())) {
                                labelDatas.get(j).setSelect(true);
                                break;
                            }
                        }

                    }
                    labelAdapter.notifyDataSetChanged();
                }
            } else {
                // The other types carry "selectInfo" as one string id, and every row with that id
                // is marked.
                selectId = bundle.getString("selectInfo");
                if (!StringUtil.isBlank(selectId)) {
                    for (int i = 0; i < labelDatas.size(); i++) {
                        if (labelDatas.get(i).getId().equals(selectId)) {
                            labelDatas.get(i).setSelect(true);
                        }

                    }
                    labelAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText("选择类型");
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        View statusBar = (View) findViewById(R.id.statusView);
        // From API 19 the status bar is made translucent and tinted, and the placeholder view is
        // sized to the status bar height so the title sits below it. Its parent must be a
        // LinearLayout for the cast. Older versions hide the placeholder.
        if (Build.VERSION.SDK_INT >= 19) {
            new StatusBarUtil().setTranslucentStatus(true, this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            // 自定义顶部栏
            int statusbarHeight = tintManager.getConfig().getStatusBarHeight();
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
            lp.height = statusbarHeight;
            statusBar.setLayoutParams(lp);
            statusBar.setMinimumHeight(statusbarHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            statusBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Multi-pick types only toggle the row. Selecting "其他" shows the free-text field, and
        // deselecting it hides the field and clears its text.
        if (type.equals(TYPE_WORK_FORM) || type.equals(TYPE_MACHINE_CHANGE) || type.equals(TYPE_WORK_DEVICE)) {
            if (labelDatas.get(position).isSelect()) {
                labelDatas.get(position).setSelect(false);
                if (labelDatas.get(position).getLabel().equals("其他")) {
                    otherTxt.setVisibility(View.GONE);
                    otherTxt.setText("");
                }
            } else {
                labelDatas.get(position).setSelect(true);
                if (labelDatas.get(position).getLabel().equals("其他")) {
                    otherTxt.setVisibility(View.VISIBLE);
                }
            }
            labelAdapter.notifyDataSetChanged();
        } else {
            // Single-pick types toggle the row, then put the tapped model under "type" and finish
            // with result code 1. Only that one model reaches the caller, whatever else is marked.
            if (labelDatas.get(position).isSelect()) {
                labelDatas.get(position).setSelect(false);
            } else {
                labelDatas.get(position).setSelect(true);
            }
            labelAdapter.notifyDataSetChanged();
            Intent intent = new Intent(this, ReportBaseInfoFragment.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", labelDatas.get(position));
            intent.putExtras(bundle);
            setResult(1, intent);
            finish();
        }
    }

    private void setDatasAndIntent() {
        selectedLabels.clear();
        for (int i = 0; i < labelDatas.size(); i++) {
            if (labelDatas.get(i).isSelect()) {
                selectedLabels.add(labelDatas.get(i));
            }
        }
        Intent intent = new Intent(this, ReportBaseInfoFragment.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("selectedList", (Serializable) selectedLabels);
        bundle.putString("otherDesc", otherTxt.getText().toString());
        intent.putExtras(bundle);
        setResult(1, intent);
        finish();
    }
}
