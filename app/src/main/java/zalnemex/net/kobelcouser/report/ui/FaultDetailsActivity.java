/*
 * Shows one fault record passed in the launching intent and lets the user edit the handling
 * opinion. onCreate binds the views, sets up the title bar, then fills the fields from the
 * FaultListModel, and locks the opinion editor when the intent asks for it. The title bar's right
 * button returns the opinion, result text and result id to the caller with result code 1.
 * onActivityResult updates the result text and id when request 1 comes back.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.report.model.FaultListModel;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.views.TitleView;

/**
 * 故障报告详情界面
 */

public class FaultDetailsActivity extends BaseActivity implements View.OnClickListener {
    TitleView titleView;
    TextView faultCodeTxt;
    TextView faultDescTxt;
    TextView lastTimeTxt;
    TextView occurrenceTimesTxt;
    TextView resultTxt;
    RelativeLayout resultRl;
    TextView opinionContentTitle;
    EditText opinionContentEdt;
    private FaultListModel model = null;
    private String faultCode = "";
    private String faultDesc = "";
    private String lastTiem = "";
    private String times = "";
    private String result = "";
    private String resultOption = "";//处置意见
    private String resultID = "";//处置结果的id
    /**
     * Read from the isDisable extra; when it is false, initView disables the opinion editor.
     */
    private boolean isAble = true;//判断是否可编辑

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fault_details);
        ButterKnife.bind(this);
        initTitleView();
        // initData must run after ButterKnife.bind because it writes into the bound text views,
        // and before initView, which reads isAble.
        initData();
        initView();
    }

    private void initView() {
        if (!isAble) {
            setViewDisable();
        }
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            model = (FaultListModel) bundle.getSerializable("datas");
            // A missing isDisable key reads as false, which locks the editor; with no extras at
            // all, isAble stays true.
            isAble = bundle.getBoolean("isDisable");
        }
        if (model != null) {
            faultCode = model.getFaultCode();
            faultDesc = model.getFaultDesc();
            lastTiem = model.getHours();
            times = model.getOccurrenceTimes();
            resultID = model.getResult();
            //获取处置意见
            resultOption = model.getOpinion();
            //显示数据
            faultCodeTxt.setText(faultCode);
            faultDescTxt.setText(faultDesc);
            // The hours value gets an H suffix, so 12 is shown as 12H.
            lastTimeTxt.setText(lastTiem + "H");
            occurrenceTimesTxt.setText(times);
            // Result ids 0, 1 and 2 map to the three fixed status labels, and any other id leaves
            // resultTxt as laid out. The model's result id must not be null here.
            if (resultID.equals("0")) {
                resultTxt.setText("未处置");
            } else if (resultID.equals("1")) {
                resultTxt.setText("处置完成");
            } else if (resultID.equals("2")) {
                resultTxt.setText("处置未完成");
            }
            opinionContentEdt.setText(resultOption);

        }
    }

    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText("服务报告");
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaultDetailsActivity.this.finish();
            }
        });
        titleView.setRightViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存意见和结果
                Intent intent = new Intent(FaultDetailsActivity.this, ReportOtherFragment.class);
                // result stays empty unless onActivityResult set it, while resultID starts as the
                // model's value. When no new result was picked, the caller gets the original id
                // with an empty result text.
                Bundle bundle = new Bundle();
                bundle.putString("opinion", opinionContentEdt.getText().toString());
                bundle.putString("result", result);
                bundle.putString("resultID", resultID);
                intent.putExtras(bundle);
                setResult(1, intent);
                FaultDetailsActivity.this.finish();
            }
        });
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        //添加保存按钮
        titleView.setRightViewText(getString(R.string.ok));
        View statusView = findViewById(R.id.statusView);
        // On KitKat and later the status bar is made translucent and tinted, and statusView is
        // sized to the status bar height so the content starts below it. On older versions
        // statusView is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtil statusBarUtil = new StatusBarUtil();
            statusBarUtil.setTranslucentStatus(true, this);
            SystemBarTintManager mTintManager = new SystemBarTintManager(this);
            mTintManager.setStatusBarTintEnabled(true);
            mTintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight = mTintManager.getConfig().getStatusBarHeight();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusView
                    .getLayoutParams();
            params.height = statusBarHeight;
            statusView.setLayoutParams(params);
            statusView.setMinimumHeight(statusBarHeight);
            mTintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 1 is handled. Its extras supply both the display text
        // and the id, so data must not be null.
        if (requestCode == 1 && resultCode == 1) {
            Bundle bundle = data.getExtras();
            result = bundle.getString("resultStr");
            resultID = bundle.getString("resultID");
            resultTxt.setText(result);
        }
    }

    private void setViewDisable() {
        opinionContentEdt.setEnabled(false);
    }
}
