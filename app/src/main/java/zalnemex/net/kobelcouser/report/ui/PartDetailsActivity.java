/*
 * Shows one part passed in the launching intent's extras and, when editing is allowed, sends the
 * edited price and amount back to the caller. onCreate binds the views, then initTitleView wires
 * the back and confirm buttons and sizes the status bar spacer, and then initData fills the fields
 * from the extras. initData also decides whether the fields and the confirm button can be used.
 * The model read in initData is the same object the confirm handler later updates and returns, so
 * initData has to run before any tap on confirm.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.report.model.CheckPartsListModel;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.views.TitleView;

/**
 * 零件详情: shows one replaced part from the "datas" extra (a CheckPartsListModel). With
 * "isDisable" false the price and amount can't be edited; otherwise the title's confirm button
 * returns the edited part under "datas" with result code 1.
 */
public class PartDetailsActivity extends BaseActivity {
    private TitleView titleView;
    private TextView partNameTxt;
    private TextView partNumberTxt;
    private EditText partPriceEdt;
    private EditText partAmountEdt;
    private CheckPartsListModel model;
    /**
     * Stays true when the activity starts without extras, so the fields are then editable, but the
     * confirm button is hidden because no model exists.
     */
    private boolean isAble = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_part_details);
        titleView = (TitleView) findViewById(R.id.title_view);
        partNameTxt = (TextView) findViewById(R.id.part_name_txt);
        partNumberTxt = (TextView) findViewById(R.id.part_number_txt);
        partPriceEdt = (EditText) findViewById(R.id.part_price_edt);
        partAmountEdt = (EditText) findViewById(R.id.part_amount_edt);
        // The title is set up before the data, so the confirm visibility chosen in initData is
        // applied after the title's style and text.
        initTitleView();
        initData();
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            model = (CheckPartsListModel) bundle.getSerializable("datas");
            // A missing flag counts as true; the extra's value goes straight into isAble, so true
            // enables the fields and false locks them.
            isAble = bundle.getBoolean("isDisable", true);
        }
        // A missing part leaves the fields empty instead of failing.
        if (model != null) {
            partNameTxt.setText(model.getPartName());
            partNumberTxt.setText(model.getPartNumber());
            partPriceEdt.setText(model.getPartPrice());
            partAmountEdt.setText(model.getPartAmount());
        }
        partPriceEdt.setEnabled(isAble);
        partAmountEdt.setEnabled(isAble);
        // Confirm appears only when editing is allowed and a part exists, which keeps the confirm
        // handler, which uses model without a check, from running without one.
        titleView.setRightViewVisibility(isAble && model != null ? View.VISIBLE : View.GONE);
    }

    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText("零件详情");
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setRightViewText(getString(R.string.ok));
        titleView.setRightViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price and amount go back as the raw typed text with no parsing, so an empty
                // field comes back as an empty string.
                model.setPartPrice(partPriceEdt.getText().toString());
                model.setPartAmount(partAmountEdt.getText().toString());
                Intent intent = new Intent();
                intent.putExtra("datas", model);
                // The caller recognises the edited part by result code 1 and reads it from
                // "datas", the same key it was passed under.
                setResult(1, intent);
                finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        View statusView = findViewById(R.id.statusView);
        // From KitKat on the status bar is translucent and statusView takes its height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            new StatusBarUtil().setTranslucentStatus(true, this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            // The cast requires statusView to sit directly in a LinearLayout in
            // activity_part_details.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) statusView.getLayoutParams();
            params.height = statusBarHeight;
            statusView.setLayoutParams(params);
            statusView.setMinimumHeight(statusBarHeight);
            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            // Below KitKat the bar is not translucent, so the spacer is removed rather than left
            // at its layout height.
            statusView.setVisibility(View.GONE);
        }
    }
}
