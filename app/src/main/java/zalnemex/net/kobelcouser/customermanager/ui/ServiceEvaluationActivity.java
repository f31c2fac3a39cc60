/*
 * Builds a screen for rating one service record: onCreate binds the views, stores the record id
 * from the intent, sets up the title bar and then asks the server for the question list. When the
 * reply arrives, each question becomes a checkbox that is added both to the on-screen container
 * and to questionBoxes, and submitEvaluate later reads that list. The title bar's submit button
 * packs the four ratings, the trimmed opinion and the ids of the ticked boxes into one request.
 * Success shows a dialog that closes the screen, and failure shows the server's description as a
 * toast.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.customermanager.model.EvaluateParamsModel;
import zalnemex.net.kobelcouser.customermanager.model.QuestionsInfoModel;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.SuccessDialog;
import zalnemex.net.kobelcouser.views.TitleView;

/**
 * 服务评价：started with the "svcc_id" extra from a finished row's evaluate button. Shows the
 * questions from getQuestion as boxes to tick, takes four star ratings and an opinion, and sends
 * them with setEvaluate. The list screen reloads on resume and shows the row as rated.
 */
public class ServiceEvaluationActivity extends BaseActivity {
    private TitleView titleView;
    private RatingBar skillRb;
    private RatingBar timelyRb;
    private RatingBar mannerRb;
    private RatingBar satisfiedRb;
    private LinearLayout questionLl;
    private EditText opinionEdt;

    /**
     * Replaced in onCreate by the intent extra, then sent unchanged as the record id on submit.
     */
    private String svcc_id = "";
    /**
     * One box per question; its tag holds the question id.
     */
    private List<CheckBox> questionBoxes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_evaluation);
        titleView = (TitleView) findViewById(R.id.title_view);
        skillRb = (RatingBar) findViewById(R.id.skill_rb);
        timelyRb = (RatingBar) findViewById(R.id.timely_rb);
        mannerRb = (RatingBar) findViewById(R.id.manner_rb);
        satisfiedRb = (RatingBar) findViewById(R.id.satisfied_rb);
        questionLl = (LinearLayout) findViewById(R.id.question_ll);
        opinionEdt = (EditText) findViewById(R.id.opinion_edt);
        svcc_id = getIntent().getExtras().getString("svcc_id");
        initTitleView();
        // Called after initTitleView, so submit already works while questions load; submitting
        // before the reply arrives sends an empty question id list.
        getQuestion();
    }

    /**
     * Fills the question container from the server reply; on failure the container is left as it
     * was.
     */
    private void getQuestion() {
        ProgressUtil.show(this);
        ServiceManager.getInstance().getCustomerManagerService().getQuestion(new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object obj) {
                // Hidden before the result check so the spinner closes on success and on failure
                // alike.
                ProgressUtil.hide();
                if (result.isSuccess()) {
                    QuestionsInfoModel model = (QuestionsInfoModel) obj;
                    // Both are cleared together so the container and questionBoxes always hold the
                    // same boxes, without copies from an earlier fill.
                    questionLl.removeAllViews();
                    questionBoxes.clear();
                    for (QuestionsInfoModel.DataBean.QuestionListBean question : model.getData().getQuestion_list()) {
                        CheckBox box = new CheckBox(ServiceEvaluationActivity.this);
                        box.setText(question.getQues_content());
                        // submitEvaluate casts this tag back to Integer, so the id stored here
                        // must be an Integer.
                        box.setTag(question.getQues_id());
                        questionLl.addView(box);
                        questionBoxes.add(box);
                    }
                } else {
                    ToastUtil.makeText(result.getDesc());
                }
            }
        });
    }

    /**
     * Reads the current state of every widget at tap time; nothing is checked, so zero stars and
     * an empty opinion are sent as they are.
     */
    private void submitEvaluate() {
        EvaluateParamsModel model = new EvaluateParamsModel();
        model.setAcntid(KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid());
        model.setSvcc_id(svcc_id);
        // The cast truncates the float rating, so 3.5 stars is sent as "3" and an untouched bar as
        // "0".
        model.setSkill(String.valueOf((int) skillRb.getRating()));
        model.setTimely(String.valueOf((int) timelyRb.getRating()));
        model.setManner(String.valueOf((int) mannerRb.getRating()));
        model.setSatisfied(String.valueOf((int) satisfiedRb.getRating()));
        model.setOpinion(opinionEdt.getText().toString().trim());
        // This screen attaches no images, so the count is always 0.
        model.setImg_count(0);
        // Ids are gathered in the order the boxes were added, ticked boxes only; with none ticked
        // the list is empty, not null.
        List<Integer> answers = new ArrayList<>();
        for (CheckBox box : questionBoxes) {
            if (box.isChecked()) {
                answers.add((Integer) box.getTag());
            }
        }
        model.setQuestionID(answers);
        ProgressUtil.show(this);
        ServiceManager.getInstance().getCustomerManagerService().setEvaluate(model, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object obj) {
                ProgressUtil.hide();
                if (result.isSuccess()) {
                    SuccessDialog successDialog = new SuccessDialog(ServiceEvaluationActivity.this, "评价成功", new SuccessDialog.onSuccessDialogClickListener() {
                        @Override
                        public void successClick() {
                            finish();
                        }
                    });
                    // Not cancelable, so back cannot dismiss it; the dialog's own button is the
                    // only way on, and it finishes the activity.
                    successDialog.setCancelable(false);
                    successDialog.show();
                } else {
                    ToastUtil.makeText(result.getDesc());
                }
            }
        });
    }

    /**
     * Left icon closes the screen without sending, and the right text triggers submitEvaluate.
     */
    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText("服务评价");
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setRightViewText(getString(R.string.submit));
        titleView.setRightViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitEvaluate();
            }
        });
        // Title and status bar tint use the same colour resource, so the two read as one bar.
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        View statusView = findViewById(R.id.statusView);
        // From KitKat the status bar is translucent and drawn over content, so statusView is
        // stretched to the status bar height to push the title below it; the cast assumes its
        // parent is a LinearLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            new StatusBarUtil().setTranslucentStatus(true, this);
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
            // Below KitKat the system draws its own status bar, so the placeholder is removed.
            statusView.setVisibility(View.GONE);
        }
    }
}
