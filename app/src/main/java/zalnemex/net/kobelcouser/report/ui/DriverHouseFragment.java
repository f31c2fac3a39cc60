/*
 * Shows and edits the driver-cab section of an inspection report identified by logId, keeping all
 * data in a local xUtils database. onCreateView inflates and binds the layout once. initData then
 * loads DetailCheck rows into a list adapter, building default rows from a string array when none
 * exist, and fills the extra fields from DetailCheckOther rows keyed by small category id.
 * initView wires listeners and, depending on ReportDetailCheckFragment.isDisable, disables input.
 * onPause writes the list rows, each non-empty field and a newly taken photo back through saveData
 * unless Constants.deleteFlag is set; onClick, onActivityResult and deleteSaveImage manage the
 * single photo held in reportImage, and verifyData checks the stored rows.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.Manifest;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.db.BaseDao;
import zalnemex.net.kobelcouser.base.db.DbUtil;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.config.Constants;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.report.adapter.DetailCheckAdapter;
import zalnemex.net.kobelcouser.report.entity.DetailCheck;
import zalnemex.net.kobelcouser.report.entity.DetailCheckOther;
import zalnemex.net.kobelcouser.report.entity.ReportImage;
import zalnemex.net.kobelcouser.utils.ChuliPhoto;
import zalnemex.net.kobelcouser.utils.ListViewUtil;
import zalnemex.net.kobelcouser.utils.PermissionsTool;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.ImageDialog;

/**
 * Also serves as the click listener for imageone, where onClick handles taking, viewing and
 * deleting the photo.
 */
public class DriverHouseFragment extends Fragment implements View.OnClickListener {

    /**
     * Fields without private are written by DriverHouseFragment$$ViewBinder and set to null when
     * the view is destroyed.
     */
    ListView driverHouseListView;
    ImageView imageone;
    TextView bigCategory;

    private LayoutInflater inflater;
    /**
     * Rows shown in the list. initData replaces this with the query result, or with defaults built
     * from R.array.driver_house when the query finds nothing.
     */
    private List<DetailCheck> checkDetailModelList;
    private DbManager db;
    private String[] driverHouseList;
    EditText workTime;
    EditText valPuel;
    RadioGroup guilingRadio;
    RadioButton guilingNo;
    RadioButton guilingYes;
    EditText one;
    EditText two;
    EditText three;
    EditText four;
    EditText five;
    EditText six;
    EditText hh;
    EditText hl;
    EditText sh;
    EditText sl;
    EditText kpa;
    EditText mpa;
    EditText mm3;
    /**
     * Each TextView and EditText pair, such as onejizhun and oneshice, is stored as two
     * DetailCheckOther rows with consecutive small ids, here 35 and 36. They are labelled with
     * R.string.jizhun and R.string.shice.
     */
    TextView onejizhun;
    EditText oneshice;
    TextView twojizhun;
    EditText twoshice;
    TextView rightonejizhun;
    EditText rightoneshice;
    TextView righttwojizhun;
    EditText righttwoshice;
    TextView leftJizhun;
    EditText leftShice;
    TextView rightJizhun;
    EditText rightShice;
    TextView upJizhun;
    EditText upShice;
    TextView downJizhun;
    EditText downShice;
    TextView recycleJizuhn;
    EditText recycleShice;
    TextView waishenJizhun;
    EditText waishenShice;
    TextView wadouJizhun;
    EditText wadouShice;
    TextView waiyangJizhun;
    EditText waiyangShice;

    private ImageDialog dialog;  //图片点击放大的Dialog
    private DetailCheckAdapter driverHouseAdapter;
    /**
     * Stays empty until onCreateView reads "log_id" from the arguments; every query and every
     * generated id in this class is built from it.
     */
    private String logId = "";
    private String vclId;
    /**
     * The single photo for small category 14, which decides whether a click on imageone takes a
     * new photo or opens the dialog. It is read from the database in initData and in the view-only
     * listener, created in onActivityResult, and set to null on delete.
     */
    ReportImage reportImage;
    /**
     * Set only by a camera result and reset on delete. saveData writes reportImage only while this
     * is not the empty literal, so a photo that was merely loaded from the database is not written
     * again.
     */
    private String namePicPath = "";//照相文件位置
    private String adcResult = "";
    /**
     * Holds "1" or "0" from the radio listener. While it stays empty, saveData writes no row for
     * small category 20.
     */
    private String guilingResult = "";
    //拍照请求码
    public static final int REQUEST_CODE_NAME = 1;
    /**
     * Cached root view, kept across onCreateView calls so a recreated view returns the same
     * widgets and whatever they hold.
     */
    View view;
    /**
     * Rows loaded in initData; saveData builds its own local list with the same name instead of
     * reusing this one.
     */
    private List<DetailCheckOther> detailCheckOtherList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout and reads the arguments only on the first call. Later calls rebind the
     * cached view and reload from the database, which refills the fields from the stored rows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        if (view == null) {
            // With a null parent, the layout parameters of the root element are not resolved
            // against the container.
            view = inflater.inflate(R.layout.fragment_driver_house, null);
            ButterKnife.bind(this, view);
            Bundle bundle = getArguments();
            if (bundle != null) {
                logId = bundle.getString("log_id");
                vclId = bundle.getString("vcl_id");
            }
        }
        // This second bind, outside the if, reattaches the fields that onDestroyView set to null,
        // because the cached view is returned without being inflated again.
        ButterKnife.bind(this, view);
        // Resets the flag that onPause checks, so leaving this fragment saves again unless
        // something sets the flag before the next pause.
        Constants.deleteFlag=false;
        // initData must run first because it opens db, which the initView listener and saveData
        // both use.
        initData();
        initView();
        return this.view;
    }
    /**
     * Sets the title and listeners. When ReportDetailCheckFragment.isDisable is false, the image
     * listener set just before is replaced by a view-only one and every field and radio button
     * listed below is disabled. Otherwise onClick stays attached and the fields remain editable.
     */
    private void initView() {
        bigCategory.setText(getResources().getText(R.string.driver_house));//设置大类标题
        imageone.setOnClickListener(this);
        guilingRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Any other id leaves guilingResult unchanged; a cleared group reports -1, which
                // matches neither case.
                switch (checkId) {
                    case R.id.guiling_no://无
                        guilingResult = "0";
                        break;
                    case R.id.guiling_yes://有
                        guilingResult = "1";
                        break;
                }

            }
        });
        if (!ReportDetailCheckFragment.isDisable){
            // A view keeps only one click listener, so this replaces the fragment's own onClick
            // for imageone, and clicks only open the viewer.
            imageone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Re-reads the stored photo for small category 14 on every click,
                        // overwriting reportImage. On a DbException the previous value stays.
                        reportImage = db.selector(ReportImage.class).where("LOG_ID","=", logId)
                                .and("BIG_CATEGORY_ID","=",Constants.DRIVER_HOUSE).and("SMALL_CATEGORY_ID","=","14").findFirst();//-查找图片路径

                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    Intent intent = new Intent(getActivity(), ShowImageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 0);
                    ArrayList<String> picPaths = new ArrayList<>();
                    // With no stored photo, the viewer still opens, with an empty path list and
                    // position 0.
                    if (reportImage != null) {
                        picPaths.add(reportImage.getImageUrl());//做单张的图片放大操作
                    }

                    bundle.putStringArrayList("picPaths", picPaths);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
            guilingYes.setEnabled(false);
            guilingNo.setEnabled(false);
            workTime.setEnabled(false);
            valPuel.setEnabled(false);
            one.setEnabled(false);
            two.setEnabled(false);
            three.setEnabled(false);
            four.setEnabled(false);
            five.setEnabled(false);
            six.setEnabled(false);
            hh.setEnabled(false);
            hl.setEnabled(false);
            sh.setEnabled(false);
            sl.setEnabled(false);
            kpa.setEnabled(false);
            mpa.setEnabled(false);
            mm3.setEnabled(false);
            onejizhun.setEnabled(false);
            oneshice.setEnabled(false);
            twojizhun.setEnabled(false);
            twoshice.setEnabled(false);
            rightonejizhun.setEnabled(false);
            rightoneshice.setEnabled(false);
            righttwojizhun.setEnabled(false);
            righttwoshice.setEnabled(false);
            leftShice.setEnabled(false);
            leftJizhun.setEnabled(false);
            rightJizhun.setEnabled(false);
            rightShice.setEnabled(false);
            upJizhun.setEnabled(false);
            upShice.setEnabled(false);
            downJizhun.setEnabled(false);
            downShice.setEnabled(false);
            recycleJizuhn.setEnabled(false);
            recycleShice.setEnabled(false);
            waishenJizhun.setEnabled(false);
            waishenShice.setEnabled(false);
            wadouJizhun.setEnabled(false);
            wadouShice.setEnabled(false);
            waiyangJizhun.setEnabled(false);
            waiyangShice.setEnabled(false);
        }
    }
    /**
     * 获取相应的数据
     */
    private void initData() {
        // Opens the database from the app's DAO config; verifyData does the same when it runs
        // before this.
        db = x.getDb(BaseDao.getDaoConfig());
        // The queries between show and hide run synchronously on this thread, so hide is reached
        // before the list is set up.
        ProgressUtil.show(getActivity());
        KobelcoSharePreference.getInstance().getLoginInfo();
        checkDetailModelList = new ArrayList<>();
        try {
            // findAll may return null or an empty list when nothing matches; both cases take the
            // default branch below.
            checkDetailModelList = db.selector(DetailCheck.class).where("LOG_ID", "=", logId)
                    .and("BIG_CATEGORY_ID","=",Constants.DRIVER_HOUSE).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Builds one default row per string in R.array.driver_house, each with an empty
        // description and state. For example, index 0 gets small id "1" and detail id logId +
        // Constants.DRIVER_HOUSE + "1", and index 1 gets "2". These rows are not written here;
        // saveData stores them on the next pause.
        if (checkDetailModelList == null || checkDetailModelList.size() == 0) {
            checkDetailModelList = new ArrayList<>();
            driverHouseList = getActivity().getResources().getStringArray(R.array.driver_house);
            for (int i = 0; i < driverHouseList.length; i++) {
                DetailCheck detailCheckModel = new DetailCheck();
                detailCheckModel.setBigCategoryId(Constants.DRIVER_HOUSE);
                detailCheckModel.setSmallCategoryId(String.valueOf(i + 1));
                detailCheckModel.setDetailCheckId(logId+Constants.DRIVER_HOUSE+String.valueOf(i + 1));
                detailCheckModel.setImageCount("0");
                detailCheckModel.setDes("");
                detailCheckModel.setSmallCategoryName(driverHouseList[i]);
                detailCheckModel.setState("");
                checkDetailModelList.add(detailCheckModel);
            }
        }
        ProgressUtil.hide();
        // The callback puts the adapter's own list back and sets the adapter again, which redraws
        // the rows. It then has ListViewUtil size the list from its rows, since a change to a row
        // can change the total height.
        driverHouseAdapter = new DetailCheckAdapter(getActivity(), checkDetailModelList, null, new DetailCheckAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                List<DetailCheck> list = driverHouseAdapter.getList();
                driverHouseAdapter.setList(list);
                driverHouseListView.setAdapter(driverHouseAdapter);
                ListViewUtil.setListViewHeightBasedOnChildren(driverHouseListView, driverHouseAdapter);
            }
        });
        driverHouseListView.setAdapter(driverHouseAdapter);
        ListViewUtil.setListViewHeightBasedOnChildren(driverHouseListView, driverHouseAdapter);

       detailCheckOtherList = new ArrayList<>();
        try {
            detailCheckOtherList = db.selector(DetailCheckOther.class).where("LOG_ID", "=", logId)
                    .and("BIG_CATEGORY_ID","=",Constants.DRIVER_HOUSE).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }

        // Each stored row is routed to one widget by its small category id. Ids with no branch
        // here, such as 31, are ignored.
        if (detailCheckOtherList!=null && detailCheckOtherList.size()>0){
            for (DetailCheckOther other : detailCheckOtherList){
                if (other.getSmallCategoryId().equals("13")){
                    workTime.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("14")){
                    // Small id 14 carries both the valPuel text and the photo lookup, which is why
                    // onActivityResult tags new photos with that id.
                    valPuel.setText(other.getDes());
                    //获取图片的内容
                    try {
                        reportImage = db.selector(ReportImage.class).where("LOG_ID","=", logId)
                                .and("BIG_CATEGORY_ID","=",Constants.DRIVER_HOUSE)
                                .and("SMALL_CATEGORY_ID","=",other.getSmallCategoryId()).findFirst();//-查找图片路径

                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    if (reportImage!=null){
                        // A URL containing "http" is treated as remote and loaded by ImageLoader;
                        // anything else is read as a local file path through ChuliPhoto.
                        if (reportImage.getImageUrl().contains("http")){
                            ImageLoader.getInstance().displayImage(reportImage.getImageUrl(), imageone);
                        }else {
                            imageone.setImageBitmap(ChuliPhoto.getphoto(reportImage.getImageUrl()));
                        }
                    }else {
                        // No photo row for this log gives the default image.
                        imageone.setImageResource(R.mipmap.default_img);
                    }
                }else if (other.getSmallCategoryId().equals("20")){
                    // Both the description and the state are checked. Because the state check runs
                    // second, a stored state of "1" or "0" decides the button when both are set.
                    if (other.getDes()!=null && other.getDes().equals("1")){
                        guilingRadio.check(R.id.guiling_yes);
                    }else if (other.getDes()!=null && other.getDes().equals("0")){
                        guilingRadio.check(R.id.guiling_no);
                    }

                    if (other.getState()!=null && other.getState().equals("1")){
                        guilingRadio.check(R.id.guiling_yes);
                    }else if (other.getState()!=null && other.getState().equals("0")){
                        guilingRadio.check(R.id.guiling_no);
                    }
                }else if (other.getSmallCategoryId().equals("21")){
                    // Ids 21 to 34 each map to one field in order, skipping 31.
                    one.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("22")){
                    two.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("23")){
                    three.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("24")){
                    four.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("25")){
                    five.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("26")){
                    six.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("27")){
                    hh.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("28")){
                    hl.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("29")){
                    sh.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("30")){
                    sl.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("32")){
                    kpa.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("33")){
                    mpa.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("34")){
                    mm3.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("35")){
                    onejizhun.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("36")){
                    oneshice.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("37")){
                    twojizhun.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("38")){
                    twoshice.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("55")){
                    // The right-side ids 55 to 58 appear out of numeric order here but map the
                    // same way as the rest.
                    rightonejizhun.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("56")){
                    rightoneshice.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("57")){
                    righttwojizhun.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("58")){
                    righttwoshice.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("39")){
                    leftJizhun.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("40")){
                    leftShice.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("41")){
                    rightJizhun.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("42")){
                    rightShice.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("43")){
                    upJizhun.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("44")){
                    upShice.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("45")){
                    downJizhun.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("46")){
                    downShice.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("47")){
                    recycleJizuhn.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("48")){
                    recycleShice.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("49")){
                    waishenJizhun.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("50")){
                    waishenShice.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("51")){
                    wadouJizhun.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("52")){
                    wadouShice.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("53")){
                    waiyangJizhun.setText(other.getDes());
                }else if (other.getSmallCategoryId().equals("54")){
                    waiyangShice.setText(other.getDes());
                }
            }
        }
    }
    /**
     * In the fragment lifecycle onPause runs before this, so saveData still sees bound fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped while Constants.deleteFlag is true, so this fragment's rows are not written back
        // after the flag was set.
        if (!Constants.deleteFlag){
            //在fragment执行onPause时执行保存，保证是切换fragment时也保存当前fragment的数据
            saveData(logId);
        }
    }
    /**
     * Writes everything for logId in three steps: the adapter rows as DetailCheck through
     * saveOrUpdate, each non-empty field as a DetailCheckOther through DbUtil, then the photo if
     * one was taken here. A failed write is only logged and the remaining writes continue. It
     * needs driverHouseAdapter and the bound fields from onCreateView.
     */
    public void saveData(String logId) {
        List<DetailCheck> checkDetailModels = driverHouseAdapter.getList();
        for (int i = 0; i < checkDetailModels.size(); i++) {
            // A fresh object copies each row's values and adds logId, which the default rows from
            // initData lack. The image count is always written as "0".
            DetailCheck checkDetailModel = new DetailCheck();
            checkDetailModel.setLogId(logId);
            checkDetailModel.setDes(checkDetailModels.get(i).getDes());
            checkDetailModel.setDetailCheckId(checkDetailModels.get(i).getDetailCheckId());
            checkDetailModel.setImageCount("0");
            checkDetailModel.setBigCategoryId(checkDetailModels.get(i).getBigCategoryId());
            checkDetailModel.setSmallCategoryId(checkDetailModels.get(i).getSmallCategoryId());
            checkDetailModel.setSmallCategoryName(checkDetailModels.get(i).getSmallCategoryName());
            checkDetailModel.setState(checkDetailModels.get(i).getState());
            try {
                db.saveOrUpdate(checkDetailModel);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
        List<DetailCheckOther> detailCheckOtherList = new ArrayList<>();
        // Only non-empty text produces a row; an empty field writes nothing and leaves any earlier
        // stored row as it was.
        if (workTime.getText()!=null && !workTime.getText().toString().equals("")){
            detailCheckOtherList.add(collData(workTime.getText().toString(),"13",getResources().getString(R.string.work_time)));
        }
        if (valPuel.getText()!=null && !valPuel.getText().toString().equals("")){
            detailCheckOtherList.add(collData(valPuel.getText().toString(),"14",getResources().getString(R.string.val_fuel)));
        }
        if (!guilingResult.equals("")){
            // An empty guilingResult means no button was picked since the fragment was created,
            // and no row is written.
            detailCheckOtherList.add(collData(guilingResult,"20",getResources().getString(R.string.guiling)));
        }
        if (one.getText()!=null && !one.getText().toString().equals("")){
            // The six numbered fields use plain digits as their names instead of string resources.
            detailCheckOtherList.add(collData(one.getText().toString(),"21","1"));
        }
        if (two.getText()!=null && !two.getText().toString().equals("")){
            detailCheckOtherList.add(collData(two.getText().toString(),"22","2"));
        }
        if (three.getText()!=null && !three.getText().toString().equals("")){
            detailCheckOtherList.add(collData(three.getText().toString(),"23","3"));
        }
        if (four.getText()!=null && !four.getText().toString().equals("")){
            detailCheckOtherList.add(collData(four.getText().toString(),"24","4"));
        }
        if (five.getText()!=null && !five.getText().toString().equals("")){
            detailCheckOtherList.add(collData(five.getText().toString(),"25","5"));
        }
        if (six.getText()!=null && !six.getText().toString().equals("")){
            detailCheckOtherList.add(collData(six.getText().toString(),"26","6"));
        }
        if (hh.getText()!=null && !hh.getText().toString().equals("")){
            detailCheckOtherList.add(collData(hh.getText().toString(),"27",getResources().getString(R.string.high)));
        }
        if (hl.getText()!=null && !hl.getText().toString().equals("")){
            detailCheckOtherList.add(collData(hl.getText().toString(),"28",getResources().getString(R.string.low)));
        }
        if (sh.getText()!=null && !sh.getText().toString().equals("")){
            detailCheckOtherList.add(collData(sh.getText().toString(),"29",getResources().getString(R.string.high)));
        }
        if (sl.getText()!=null && !sl.getText().toString().equals("")){
            detailCheckOtherList.add(collData(sl.getText().toString(),"30",getResources().getString(R.string.low)));
        }
        if (!adcResult.equals("")){
            detailCheckOtherList.add(collData(adcResult,"31",getResources().getString(R.string.abc)));
        }
        if (kpa.getText()!=null && !kpa.getText().toString().equals("")){
            detailCheckOtherList.add(collData(kpa.getText().toString(),"32",getResources().getString(R.string.kpa)));
        }
        if (mpa.getText()!=null && !mpa.getText().toString().equals("")){
            detailCheckOtherList.add(collData(mpa.getText().toString(),"33",getResources().getString(R.string.mpa)));
        }
        if (mm3.getText()!=null && !mm3.getText().toString().equals("")){
            detailCheckOtherList.add(collData(mm3.getText().toString(),"34",getResources().getString(R.string.mm3)));
        }
        // Reference TextViews are saved the same way as the inputs, so their displayed values are
        // stored back under their own ids.
        if (onejizhun.getText()!=null && !onejizhun.getText().toString().equals("")){
            detailCheckOtherList.add(collData(onejizhun.getText().toString(),"35",getResources().getString(R.string.jizhun)));
        }
        if (oneshice.getText()!=null && !oneshice.getText().toString().equals("")){
            detailCheckOtherList.add(collData(oneshice.getText().toString(),"36",getResources().getString(R.string.shice)));
        }
        if (twojizhun.getText()!=null && !twojizhun.getText().toString().equals("")){
            detailCheckOtherList.add(collData(twojizhun.getText().toString(),"37",getResources().getString(R.string.jizhun)));
        }
        if (twoshice.getText()!=null && !twoshice.getText().toString().equals("")){
            detailCheckOtherList.add(collData(twoshice.getText().toString(),"38",getResources().getString(R.string.shice)));
        }
        if (rightonejizhun.getText()!=null && !rightonejizhun.getText().toString().equals("")){
            detailCheckOtherList.add(collData(rightonejizhun.getText().toString(),"55",getResources().getString(R.string.jizhun)));
        }
        if (rightoneshice.getText()!=null && !rightoneshice.getText().toString().equals("")){
            detailCheckOtherList.add(collData(rightoneshice.getText().toString(),"56",getResources().getString(R.string.shice)));
        }
        if (righttwojizhun.getText()!=null && !righttwojizhun.getText().toString().equals("")){
            detailCheckOtherList.add(collData(righttwojizhun.getText().toString(),"57",getResources().getString(R.string.jizhun)));
        }
        if (righttwoshice.getText()!=null && !righttwoshice.getText().toString().equals("")){
            detailCheckOtherList.add(collData(righttwoshice.getText().toString(),"58",getResources().getString(R.string.shice)));
        }
        if (leftJizhun.getText()!=null && !leftJizhun.getText().toString().equals("")){
            detailCheckOtherList.add(collData(leftJizhun.getText().toString(),"39",getResources().getString(R.string.jizhun)));
        }
        if (leftShice.getText()!=null && !leftShice.getText().toString().equals("")){
            detailCheckOtherList.add(collData(leftShice.getText().toString(),"40",getResources().getString(R.string.shice)));
        }
        if (rightJizhun.getText()!=null && !rightJizhun.getText().toString().equals("")){
            detailCheckOtherList.add(collData(rightJizhun.getText().toString(),"41",getResources().getString(R.string.jizhun)));
        }
        if (rightShice.getText()!=null && !rightShice.getText().toString().equals("")){
            detailCheckOtherList.add(collData(rightShice.getText().toString(),"42",getResources().getString(R.string.shice)));
        }
        if (upJizhun.getText()!=null && !upJizhun.getText().toString().equals("")){
            detailCheckOtherList.add(collData(upJizhun.getText().toString(),"43",getResources().getString(R.string.jizhun)));
        }
        if (upShice.getText()!=null && !upShice.getText().toString().equals("")){
            detailCheckOtherList.add(collData(upShice.getText().toString(),"44",getResources().getString(R.string.shice)));
        }
        if (downJizhun.getText()!=null && !downJizhun.getText().toString().equals("")){
            detailCheckOtherList.add(collData(downJizhun.getText().toString(),"45",getResources().getString(R.string.jizhun)));
        }
        if (downShice.getText()!=null && !downShice.getText().toString().equals("")){
            detailCheckOtherList.add(collData(downShice.getText().toString(),"46",getResources().getString(R.string.shice)));
        }
        if (recycleJizuhn.getText()!=null && !recycleJizuhn.getText().toString().equals("")){
            detailCheckOtherList.add(collData(recycleJizuhn.getText().toString(),"47",getResources().getString(R.string.jizhun)));
        }
        if (recycleShice.getText()!=null && !recycleShice.getText().toString().equals("")){
            detailCheckOtherList.add(collData(recycleShice.getText().toString(),"48",getResources().getString(R.string.shice)));
        }
        if (waishenJizhun.getText()!=null && !waishenJizhun.getText().toString().equals("")){
            detailCheckOtherList.add(collData(waishenJizhun.getText().toString(),"49",getResources().getString(R.string.jizhun)));
        }
        if (waishenShice.getText()!=null && !waishenShice.getText().toString().equals("")){
            detailCheckOtherList.add(collData(waishenShice.getText().toString(),"50",getResources().getString(R.string.shice)));
        }
        if (wadouJizhun.getText()!=null && !wadouJizhun.getText().toString().equals("")){
            detailCheckOtherList.add(collData(wadouJizhun.getText().toString(),"51",getResources().getString(R.string.jizhun)));
        }
        if (wadouShice.getText()!=null && !wadouShice.getText().toString().equals("")){
            detailCheckOtherList.add(collData(wadouShice.getText().toString(),"52",getResources().getString(R.string.shice)));
        }
        if (waiyangJizhun.getText()!=null && !waiyangJizhun.getText().toString().equals("")){
            detailCheckOtherList.add(collData(waiyangJizhun.getText().toString(),"53",getResources().getString(R.string.jizhun)));
        }
        if (waiyangShice.getText()!=null && !waiyangShice.getText().toString().equals("")){
            detailCheckOtherList.add(collData(waiyangShice.getText().toString(),"54",getResources().getString(R.string.shice)));
        }
        // Each row's detail id follows the pattern of the default list rows, logId +
        // Constants.DRIVER_HOUSE + small id; for example, id 13 gives logId + DRIVER_HOUSE + "13".
        // State and image count come from collData unchanged.
        for (int i=0; i<detailCheckOtherList.size(); i++){
            DbUtil dbUtil = new DbUtil();
            dbUtil.saveTextInfo(logId,logId+Constants.DRIVER_HOUSE+detailCheckOtherList.get(i).getSmallCategoryId(),
                    detailCheckOtherList.get(i).getBigCategoryId(),detailCheckOtherList.get(i).getSmallCategoryId(),
                    detailCheckOtherList.get(i).getSmallCategoryName(),detailCheckOtherList.get(i).getState(),
                    detailCheckOtherList.get(i).getImageCount(),detailCheckOtherList.get(i).getDes());
        }
        //保存该条数据的相片信息:
        if (reportImage != null && reportImage.getImageUrl() != null && !reportImage.getImageUrl().equals("") && namePicPath != "") {
            // Reached only when the photo has a path and namePicPath is not the empty literal.
            // That holds after a camera result, but not after a load or a delete.
            try {
                db.saveOrUpdate(reportImage);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Fills only the description, the big category (always Constants.DRIVER_HOUSE), the small id
     * and the name. State and image count keep whatever a new DetailCheckOther holds, and saveData
     * passes those values on.
     */
    private DetailCheckOther collData (String des, String smallId, String smallName){
        DetailCheckOther other = new DetailCheckOther();
        other.setDes(des);
        other.setBigCategoryId(Constants.DRIVER_HOUSE);
        other.setSmallCategoryId(smallId);
        other.setSmallCategoryName(smallName);
        return other;
    }
    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only imageone is handled. With no photo it starts the camera; otherwise it offers view
        // or delete through ImageDialog.
        switch (v.getId()) {
            case R.id.imageone:
                if (reportImage == null) {
                    ChuliPhoto.deletePhoto();
                    // The request goes through the hosting activity cast to BaseActivity, so this
                    // fragment must be hosted by one, or the cast fails.
                    PermissionsTool.requestPermiss(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionsTool.PerMissionCallBack() {
                        @Override
                        public void permissIsPass(String[] permission, boolean isPass) {
                            if(isPass){//同意了所有权限
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                //判断图片要保存的路径是否存在，并建立这个路径
                                File out = new File(Environment.getExternalStorageDirectory(), "warnimage.jpg");
                                out.getParentFile().mkdirs();
                                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(),getActivity().getPackageName()+".Provider",out));
                                }else{
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
                                }
                                startActivityForResult(intent, REQUEST_CODE_NAME);
                            }else{
                                // A toast appears only when the first permission reported is
                                // CAMERA; other denials return silently.
                                if(permission[0].equals(Manifest.permission.CAMERA)){
                                    ToastUtil.makeText("未授权相机的使用权限");
                                }
                            }
                        }
                    }, (BaseActivity) getActivity());

                } else {
                    //查看或者删除

                    dialog = new ImageDialog(getActivity(), new ImageDialog.OnCustomDialogListener() {
                        @Override
                        public void back(String data) {
                            // "look" opens the viewer with the current path. "delete" removes the
                            // database row and clears reportImage, so the next click takes a new
                            // photo.
                            if (data != null && !data.equals("")) {
                                if (data.equals("look")) {
                                    dialog.dismiss();
                                    //打开原图进行放大查看
                                    Intent intent = new Intent(getActivity(), ShowImageActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("position", 0);
                                    ArrayList<String> picPaths = new ArrayList<>();
                                    picPaths.add(reportImage.getImageUrl());
                                    bundle.putStringArrayList("picPaths", picPaths);
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } else if (data.equals("delete")) {
                                    dialog.dismiss();
                                    //删除该图片
                                    if (namePicPath != null) {
                                        namePicPath = "";
                                    }
                                    if (reportImage != null) {
                                        // A photo taken but not yet saved has no row, so the
                                        // delete matches nothing and only the in-memory state is
                                        // cleared.
                                        deleteSaveImage(reportImage.getBigCategoryId(), reportImage.getSmallCategoryId(), reportImage.getReportImageId());//移除该条数据对象
                                        reportImage = null;
                                    }
                                    //设置图片为未选中状态：
                                    imageone.setImageResource(R.drawable.icon_addpic_unfocused);

                                }
                            }
                        }
                    });

                    dialog.show();
                }
                break;
        }
    }

    /**
     * 从本地数据库移除图片信息:
     *
     * @param bigCategoryId
     * @param smallCategoryId
     * @param reportImageId
     */
    private void deleteSaveImage(String bigCategoryId, String smallCategoryId, String reportImageId) {
        try {
            // All four conditions must match, and logId comes from the field rather than a
            // parameter.
            db.delete(ReportImage.class, WhereBuilder.b("LOG_ID", "=", logId).and("BIG_CATEGORY_ID", "=", bigCategoryId).and("SMALL_CATEGORY_ID", "=", smallCategoryId).and("REPORT_IMAGE_ID", "=", reportImageId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * 打开拍照之后回调的方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only REQUEST_CODE_NAME with RESULT_OK is handled; a cancelled capture leaves reportImage
        // and namePicPath unchanged.
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_NAME:
                if (resultCode == getActivity().RESULT_OK) {
                    // The path comes from ChuliPhoto.getPhotopath, not from the output file given
                    // to the camera. A blank path ends handling with nothing changed.
                    namePicPath = ChuliPhoto.getPhotopath();
                    if (StringUtils.isBlank(namePicPath)) {
                        return;
                    }
                    imageone.setImageBitmap(ChuliPhoto.getphoto(namePicPath));

                    File file = new File(namePicPath);
                    //将图片放到数据库：
                    reportImage = new ReportImage();
                    reportImage.setBigCategoryId(Constants.DRIVER_HOUSE);
                    reportImage.setLogId(logId);
                    reportImage.setSmallCategoryId("14");//目前只有一张跟他有关的照片
                    reportImage.setImageName(file.getName());
                    reportImage.setImageUrl(namePicPath);
                    reportImage.setReportImageId(file.getName());
                }
                break;
        }
    }
    //检验大类单项数据的完整性
    public String verifyData(String logId) {
        // Returns the empty string when complete and a fixed message otherwise. It reads only the
        // database, so edits count only after saveData has run, and it opens db itself when called
        // before onCreateView.
        if (db == null) {
            db = x.getDb(BaseDao.getDaoConfig());
        }
        try {
            List<DetailCheck> onedata = db.selector(DetailCheck.class).where("LOG_ID", "=", logId)
                    .and("BIG_CATEGORY_ID","=",Constants.DRIVER_HOUSE).findAll();
            // Returns the message when there are no list rows, any row has no state, there are no
            // extra rows, any extra row has an empty description, or no photo row exists for the
            // category.
            if (onedata == null || onedata.size() == 0) {
                //项目全部为必填项，不存在项目数据则判断为不完整
                return "填写不完整，请检查您数据的数据，所有项都是必填项！";
            } else {
                //判断每一条数据的完整性
                for (DetailCheck checkDetailModel : onedata) {
                    if (checkDetailModel.getState() == null || checkDetailModel.getState().equals("")) {
                        return "填写不完整，请检查您数据的数据，所有项都是必填项！";
                    }
                }
                List<DetailCheckOther> detailCheckOthers = db.selector(DetailCheckOther.class)
                        .where("LOG_ID", "=", logId).and("BIG_CATEGORY_ID", "=", Constants.DRIVER_HOUSE).findAll();
                if (detailCheckOthers != null && detailCheckOthers.size() != 0) {
                    //不为空
                    for (DetailCheckOther detailCheckOther : detailCheckOthers) {
                        if (detailCheckOther.getDes() == null || detailCheckOther.getDes().equals("")) {
                            return "填写不完整，请检查您数据的数据，所有项都是必填项！";
                        }
                    }
                } else {
                    return "填写不完整，请检查您数据的数据，所有项都是必填项！";
                }
                //检查照片项目
                ReportImage reportImage = db.selector(ReportImage.class).where("LOG_ID", "=", logId)
                        .and("BIG_CATEGORY_ID", "=", Constants.DRIVER_HOUSE).findFirst();
                // Any photo row in this category counts; its small id is not checked.
                if (reportImage == null) {
                    return "填写不完整，请检查您数据的数据，所有项都是必填项！";
                }
            }
        } catch (DbException e) {
            // A DbException is logged, and the method then returns the empty string, the same
            // result as a complete report.
            e.printStackTrace();
        }
        return "";
    }
}
