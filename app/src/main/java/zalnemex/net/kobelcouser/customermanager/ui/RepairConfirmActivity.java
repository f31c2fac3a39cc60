/*
 * Shows one repair request, passed in through the launching Intent, as a confirmation form, and
 * lets the user cancel that request on the server. onCreate runs in a fixed order: inflate the
 * layout, bind the widgets, set up the title bar, read the record from the Intent extras, then
 * fill the form, which needs the record. The record's image URLs are kept in one list that feeds
 * both the photo grid adapter and the full-screen viewer. The title bar's right control sends the
 * cancel request through the customer manager service and reports the outcome with a dialog or a
 * toast.
 */
package zalnemex.net.kobelcouser.customermanager.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.util.StringUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.customermanager.adapter.ConfirmImageGridAdapter;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.manager.model.ManagerModel;
import zalnemex.net.kobelcouser.utils.StatusBarUtil;
import zalnemex.net.kobelcouser.utils.SystemBarTintManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.SuccessDialog;
import zalnemex.net.kobelcouser.views.TitleView;

/**
 * 报修申请确认页
 */

public class RepairConfirmActivity extends BaseActivity {
    /**
     * The widget fields are package-visible rather than private, because the view binder in this
     * package assigns them directly during ButterKnife.bind.
     */
    TitleView titleView;
    RadioButton newWorkRbCheck;
    RadioButton newWorkRbRepair;
    RadioGroup newWorkRgType;
    TextView repairTxtTypemachine;
    TextView repairTxtMachine;
    ImageView repairImgTypemachine;
    RelativeLayout repairRlTypemachine;
    TextView repairTxtTypeuserName;
    TextView repairTxtUserName;
    ImageView repairImgTypeuserName;
    RelativeLayout repairRlCustomerName;
    TextView repairTxtTypephone;
    TextView repairTxtPhone;
    ImageView repairImgTypephone;
    RelativeLayout repairRlPhone;
    TextView repairTxtTypehourage;
    TextView repairTxtHourage;
    ImageView repairImgTypehourage;
    TextView repairTxtTypeoccurrence;
    TextView repairTxtOccurrence;
    RelativeLayout repairRlTypeoccurrence;
    CheckBox repairTbStop;
    CheckBox checkTbAmpm;
    TextView checkTxtTime;
    TextView repairTxtTypeseat;
    TextView repairTxtSeat;
    ImageView repairImgTypeseat;
    GridView repairSgPhoto;
    TextView repairTxtTypedepict;
    EditText repairEdtDepict;
    Button repairBtSubmit;
    TextView serviceType;
    TextView isStopTxt;
    TextView expTimeTxt;


    /**
     * Holds the image URLs in the same order as the record's images. The grid adapter is built on
     * this list, and the viewer receives it together with the clicked position.
     */
    private ArrayList<String> picPathList = new ArrayList<>();
    private ConfirmImageGridAdapter showImageAdapter;
    /**
     * initData reassigns this to the record's own image list, so after onCreate it refers to
     * whatever list the record holds.
     */
    List<ManagerModel.DataBean.ServiceListBean.ImagesBean> images = new ArrayList<>();
    /**
     * Null until initData reads it from the "info" extra; initView and the cancel request both
     * dereference it.
     */
    ManagerModel.DataBean.ServiceListBean serviceListBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repair_confirm);
        // Binding must follow setContentView, because every lookup is required. It must also
        // precede initTitleView, which calls methods on titleView.
        ButterKnife.bind(this);
        initTitleView();
        // initData has to run before initView, which reads serviceListBean and picPathList.
        initData();
        initView();
    }


    private void initView() {
        //取得设备编号
        repairTxtMachine.setText(serviceListBean.getVcl_no());
        //客户名称
        repairTxtUserName.setText(serviceListBean.getClnt_name());
        //联系电话
        repairTxtPhone.setText(serviceListBean.getClnt_mobile());
        //取得机体小时数
        repairTxtHourage.setText(serviceListBean.getVcl_worktime());
        //发生日
        repairTxtOccurrence.setText(serviceListBean.getFault_time());
        //机器停止吗
        if (serviceListBean.getVcl_isstop().equals("0")) {
            // Only "0" and "1" are handled. Any other flag value skips both branches and leaves
            // the CheckBox as the layout set it.
            repairTbStop.setChecked(false);
        } else if (serviceListBean.getVcl_isstop().equals("1")) {
            repairTbStop.setChecked(true);
        }
        checkTxtTime.setText(serviceListBean.getH_date());
        //取得上下午
        if(serviceListBean.getAm_pm().equals("1")){
            // For am_pm, "1" checks the box and "2" unchecks it; any other value changes nothing.
            checkTbAmpm.setChecked(true);
        }else if(serviceListBean.getAm_pm().equals("2")){
            checkTbAmpm.setChecked(false);
        }
        //取得设备现场存放地
        repairTxtSeat.setText(serviceListBean.getVcl_des());
        //取得故障的详细描述
        repairEdtDepict.setText(serviceListBean.getFault_des());
        // The adapter is given picPathList, which initData has already filled, so the grid shows
        // the record's images when it is first laid out.
        showImageAdapter = new ConfirmImageGridAdapter(this, picPathList);
        repairSgPhoto.setAdapter(showImageAdapter);
        // Tapping cell n opens ShowPicActivity at that index. For example, with two images,
        // tapping the second sends position 1 along with the full two-URL list and type "url".
        repairSgPhoto.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(RepairConfirmActivity.this, ShowPicActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putStringArrayList("picPaths", picPathList);
                bundle.putString("type","url");
                intent.putExtras(bundle);
                RepairConfirmActivity.this.startActivity(intent);
            }
        });

    }

    private void initData() {
        // The launching Intent must carry the service record as a Serializable extra named "info".
        // If the Intent has no extras, getExtras returns null and the next line throws.
        Bundle bundle = getIntent().getExtras();
         serviceListBean = (ManagerModel.DataBean.ServiceListBean) bundle.getSerializable("info");
        //取得图片
        images.clear();
        picPathList.clear();
        images = serviceListBean.getImages();
        // Copies each image's URL in order, so index i of picPathList matches index i of images.
        for (int i = 0; i < images.size(); i++) {
            String path = images.get(i).getImg_url();
            picPathList.add(path);
        }
    }

    private void initTitleView() {
        titleView.setLayoutFlag(TitleView.TITLE_STYLE3);
        titleView.setCenterTitleText("取消报修");
        // The left control closes the screen without sending any request.
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right control is labelled with the submit string but sends the cancel request and
        // does not close the screen itself.
        titleView.setRightViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelUploadData();
            }
        });
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        titleView.setRightViewText(getString(R.string.submit));
        // statusView's layout params are cast to LinearLayout.LayoutParams below, so its parent
        // must be a LinearLayout.
        final View statusView = findViewById(R.id.statusView);
        /** 4.4以上的版本需要动态设置statusBar的高度和颜色，先获得statusBar的高度 **/
        if (Build.VERSION.SDK_INT >= 19) {
            //设置透明状态栏
            new StatusBarUtil().setTranslucentStatus(true,this);
            //利用沉浸色管理类SystemBarTintManager设置statusBar颜色
            SystemBarTintManager tintManager = new SystemBarTintManager(this);

            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);

            // With a translucent status bar, content draws underneath it. Sizing the spacer to the
            // bar's height keeps the title below the bar, and the bar is tinted to the title
            // colour.
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight(); //状态栏高度

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)statusView.getLayoutParams();
            layoutParams.height = statusBarHeight;
            statusView.setLayoutParams(layoutParams);
            statusView.setMinimumHeight(statusBarHeight);

            tintManager.setStatusBarTintResource(R.color.title_bg_color);
        } else {
            // Below API 19 no translucency is set, so the spacer is removed.
            statusView.setVisibility(View.GONE);
        }
    }

    /**
     * 撤销报修申请
     */
    private void cancelUploadData() {
        // The account id comes from the cached login info and the record id from svcc_id; both are
        // passed to cancelComplain.
        String accout = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
        String records_id = serviceListBean.getSvcc_id();
        // 加载条
        ProgressUtil.show(this);
        ServiceManager.getInstance().getCustomerManagerService().cancelComplain(accout
                , records_id, new ServiceBackObjectListener() {
                    @Override
                    public void onServiceBackObject(ServiceResult result, Object data) {
                        // 隐藏进度条
                        ProgressUtil.hide();
                        // On success, a dialog that cannot be dismissed is shown. The user must
                        // press its button, which finishes the activity.
                        if (result.isSuccess()) {
                            SuccessDialog successDialog = new SuccessDialog(RepairConfirmActivity.this, "取消成功"
                                    , new SuccessDialog.onSuccessDialogClickListener() {
                                @Override
                                public void successClick() {
                                    RepairConfirmActivity.this.finish();
                                }
                            });

                            successDialog.setCancelable(false);
                            successDialog.show();
                        } else {
                            try {

                                // A failure body must be JSON with a "data" object holding
                                // "fail_msg". If fail_msg is blank, result.getDesc() is shown
                                // instead. A missing key throws JSONException, and then
                                // result.getDesc() is shown.
                                JSONObject object = new JSONObject(data.toString());
                                JSONObject object2 = object.getJSONObject("data");
                                String failMsg = object2.getString("fail_msg");
                                if (StringUtil.isBlank(failMsg)) {
                                    ToastUtil.makeText(result.getDesc());
                                } else {
                                    ToastUtil.makeText(failMsg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.makeText(result.getDesc());
                            }
                        }
                    }
                });
    }
    @Override
    protected void onRestart() {
        // onRestart runs when the activity returns from the stopped state, and onResume follows
        // it, so on that path the grid is refreshed twice. The adapter already exists because
        // initView created it in onCreate.
        showImageAdapter.notifyDataSetChanged();
        super.onRestart();
    }

    @Override
    public void onResume() {
        showImageAdapter.notifyDataSetChanged();
        super.onResume();
    }

}
