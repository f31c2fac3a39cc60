/*
 * Shows, photographs and validates the engine-surroundings checklist of one inspection log. As in
 * DieselTankHydraulicFragment, onCreateView inflates once and reads log_id, and initData loads or
 * builds the DetailCheck rows for Constants.ENGINE_AROUND into a DetailCheckAdapter. The adapter's
 * click listener refreshes rows and drives a per-row photo. The clicked position is stored in
 * index, a camera capture comes back through onActivityResult, which saves a ReportImage for that
 * row, and an ImageDialog lets the stored photo be viewed or deleted. onPause saves the rows
 * unless Constants.deleteFlag is set, and verifyData checks a log's saved rows and photos,
 * returning an empty string when they are complete.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.Manifest;
import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.config.Constants;
import zalnemex.net.kobelcouser.report.adapter.DetailCheckAdapter;
import zalnemex.net.kobelcouser.report.entity.DetailCheck;
import zalnemex.net.kobelcouser.report.entity.ReportImage;
import zalnemex.net.kobelcouser.utils.ChuliPhoto;
import zalnemex.net.kobelcouser.utils.ListViewUtil;
import zalnemex.net.kobelcouser.utils.PermissionsTool;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.ImageDialog;

public class EngineAroundFargment extends Fragment {


    private LayoutInflater inflater;
    ListView attListView;
    TextView bigCategory;
    private String[] attList;
    /**
     * Paths handed to ShowImageActivity; refilled on each photo click with at most the clicked
     * row's stored image.
     */
    ArrayList<String> picPathList = new ArrayList<String>();

    private List<DetailCheck> checkDetailModelList;
    private DetailCheckAdapter detailCheckAdapter;
    /**
     * Position of the last clicked row. onActivityResult uses it to attach the captured photo, so
     * it must be set before the camera is launched.
     */
    private int index;
    View view;
    private String logId = "";
    /**
     * reportDbImage caches the stored photo of the last clicked row, or null when the query found
     * none.
     */
    private ReportImage reportImage, reportDbImage;
    public static final int REQUEST_CODE_NAME = 1;
    /**
     * Path of a just-captured photo. onActivityResult clears it after saving, so a non-null value
     * here steers a click to the dialog instead of the camera.
     */
    private String namePicPath;
    private DbManager db;
    private ImageDialog dialog;
    /**
     * The thumbnail clicked last; the camera result is drawn into it.
     */
    ImageView imageOneView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The view and the arguments are handled once; later recreations reuse the cached view and
        // logId.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_check_detail, null);
            ButterKnife.bind(this, view);
            Bundle bundle = getArguments();
            if (bundle != null) {
                logId = bundle.getString("log_id");
            }
        }

        // Needed on every pass, because onDestroyView unbinds and nulls attListView and
        // bigCategory while the cached view is kept.
        ButterKnife.bind(this, view);
        Constants.deleteFlag = false;
        initData();
        initView();
        return view;
    }

    private void initView() {
        bigCategory.setText(getResources().getText(R.string.engine_around));

    }

    private void initData() {
        db = x.getDb(BaseDao.getDaoConfig());
        attList = getActivity().getResources().getStringArray(R.array.engine_around);
        checkDetailModelList = new ArrayList<>();
        try {
            // A thrown DbException leaves the empty list above in place, which leads to the blank
            // defaults.
            checkDetailModelList = db.selector(DetailCheck.class).where("LOG_ID", "=", logId).and("BIG_CATEGORY_ID", "=", Constants.ENGINE_AROUND).findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        // One blank row per engine_around entry, with small category ids "1", "2" and so on. Each
        // row id is logId, then the ENGINE_AROUND constant, then that number.
        if (checkDetailModelList == null || checkDetailModelList.size() == 0) {

            checkDetailModelList = new ArrayList<>();
            for (int i = 0; i < attList.length; i++) {
                DetailCheck detailCheck = new DetailCheck();
                detailCheck.setBigCategoryId(Constants.ENGINE_AROUND);
                detailCheck.setDetailCheckId(logId + Constants.ENGINE_AROUND + String.valueOf(i + 1));
                detailCheck.setSmallCategoryId(String.valueOf(i + 1));
                detailCheck.setDes("");
                detailCheck.setImageCount("0");
                detailCheck.setDes("");
                detailCheck.setSmallCategoryName(attList[i]);
                checkDetailModelList.add(detailCheck);
            }
        }
        detailCheckAdapter = new DetailCheckAdapter(getActivity(), checkDetailModelList, null, new DetailCheckAdapter.OnClickListener() {

            @Override
            public void onClick(View view, int potions) {
                // The photo lookup runs on every click, including the state buttons, so
                // reportDbImage is refreshed for this row before either branch uses it. A failed
                // query is only logged and leaves the previous value.
                index = potions;
                try {

                    reportDbImage = db.selector(ReportImage.class).where("LOG_ID", "=", logId).and("BIG_CATEGORY_ID", "=", checkDetailModelList.get(index).getBigCategoryId()).and("SMALL_CATEGORY_ID", "=", checkDetailModelList.get(index).getSmallCategoryId()).findFirst();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                switch (view.getId()) {
                    // The three state buttons only redraw the rows and recompute the list height.
                    case R.id.gou:
                    case R.id.cha:
                    case R.id.quan:
                        List<DetailCheck> list = detailCheckAdapter.getList();
                        detailCheckAdapter.setList(list);
                        attListView.setAdapter(detailCheckAdapter);
                        ListViewUtil.setListViewHeightBasedOnChildren(attListView, detailCheckAdapter);

                        break;
                    case R.id.imageone:

                        imageOneView = (ImageView) view;
                        // No pending capture and nothing stored means the row has no photo yet, so
                        // the camera opens. Otherwise the dialog offers viewing or deleting.
                        if (namePicPath == null && reportDbImage == null) {
                            ChuliPhoto.deletePhoto();
                            String[] permissList = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                            PermissionsTool.requestPermiss(permissList, new PermissionsTool.PerMissionCallBack() {
                                @Override
                                public void permissIsPass(String[] name, boolean isPass) {
                                    if (isPass) {
                                        Intent intent = new Intent(
                                                MediaStore.ACTION_IMAGE_CAPTURE);
                                        // The camera writes into warnimage.jpg at the root of
                                        // external storage, and mkdirs makes sure its parent
                                        // folder exists.
                                        File file1 = new File(Environment.getExternalStorageDirectory(),
                                                "warnimage.jpg");
                                        file1.getParentFile().mkdirs();
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".Provider", file1) : Uri.fromFile(file1));
                                        startActivityForResult(intent, REQUEST_CODE_NAME);
                                    } else {
                                        // A toast is shown only when the first reported permission
                                        // is the camera one.
                                        if (name[0].equals(Manifest.permission.CAMERA)) {
                                            ToastUtil.makeText("未授权相机的使用权限");
                                        }
                                    }

                                }
                            }, (BaseActivity) getActivity());

                        } else {
                            // The viewer shows this row's stored photo only.
                            picPathList.clear();
                            if (reportDbImage != null) {
                                picPathList.add(reportDbImage.getImageUrl());
                            }
                            dialog = new ImageDialog(getActivity(), new ImageDialog.OnCustomDialogListener() {

                                @Override
                                public void back(String action) {
                                    if (action != null && !action.equals("")) {
                                        // The viewer opens at position 0 of picPathList, which
                                        // holds at most this row's stored image.
                                        if (action.equals("look")) {
                                            dialog.dismiss();
                                            Intent intent = new Intent(getActivity(), ShowImageActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putInt("position", 0);
                                            bundle.putStringArrayList("picPaths", picPathList);
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        } else if (action.equals("delete")) {
                                            dialog.dismiss();
                                            if (reportDbImage != null) {
                                                // The stored image's URL takes priority over a
                                                // pending path. Its file name is the REPORT_IMAGE_ID
                                                // that onActivityResult saved, so deleteSaveImage
                                                // can match the row.
                                                namePicPath = reportDbImage.getImageUrl();
                                            }
                                            File file = new File(namePicPath);
                                            deleteSaveImage(checkDetailModelList.get(index).getBigCategoryId(), checkDetailModelList.get(index).getSmallCategoryId(), file.getName());
                                            picPathList.remove(namePicPath);
                                            if (namePicPath != null) {
                                                namePicPath = null;
                                            }
                                            // Clearing both the path and the cached image sends
                                            // the next click on this row back to the camera.
                                            reportDbImage = null;
                                            imageOneView.setImageResource(R.drawable.icon_addpic_unfocused);
                                        }
                                    }
                                }
                            });
                            dialog.show();
                        }
                        break;
                }
            }
        });
        attListView.setAdapter(detailCheckAdapter);
        ListViewUtil.setListViewHeightBasedOnChildren(attListView, detailCheckAdapter);

    }


    /**
     * Removes this log's ReportImage rows that match both category ids and the image id, which is
     * the photo's file name. A failure is only logged.
     */
    private void deleteSaveImage(String bigCategoryId, String smallCategoryId, String reportImageId) {
        try {
            db.delete(ReportImage.class, WhereBuilder.b("LOG_ID", "=", logId).and("BIG_CATEGORY_ID", "=", bigCategoryId).and("SMALL_CATEGORY_ID", "=", smallCategoryId).and("REPORT_IMAGE_ID", "=", reportImageId));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skipped while the shared delete flag is true, so the rows are not written back in that
        // case.
        if (!Constants.deleteFlag) {
            saveData(logId);
        }
    }

    /**
     * Copies each adapter row into one reused DetailCheck, stamps the given logId on it and writes
     * it with saveOrUpdate. There is no adapter null check here, so initData must have run first.
     */
    public void saveData(String logId) {
        List<DetailCheck> list = detailCheckAdapter.getList();
        DetailCheck detailCheck = new DetailCheck();
        for (int i = 0; i < list.size(); i++) {
            detailCheck.setLogId(logId);
            detailCheck.setDes(list.get(i).getDes());
            detailCheck.setImageCount("0");
            detailCheck.setBigCategoryId(list.get(i).getBigCategoryId());
            detailCheck.setSmallCategoryId(list.get(i).getSmallCategoryId());
            detailCheck.setSmallCategoryName(list.get(i).getSmallCategoryName());
            detailCheck.setDetailCheckId(list.get(i).getDetailCheckId());
            detailCheck.setState(list.get(i).getState());
            try {
                db.saveOrUpdate(detailCheck);
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_NAME:
                if (resultCode == Activity.RESULT_OK) {
                    // ChuliPhoto supplies the captured file's path; a blank path ends handling
                    // without saving anything.
                    namePicPath = ChuliPhoto.getPhotopath();
                    if (StringUtils.isBlank(namePicPath)) {
                        return;
                    }
                    imageOneView.setImageBitmap(ChuliPhoto.getphoto(namePicPath));
                    File file = new File(namePicPath);

                    // The new image is tied to the row at index and named by its file name, which
                    // also serves as REPORT_IMAGE_ID for a later delete. Its big category is
                    // always the ENGINE_AROUND constant.
                    reportImage = new ReportImage();
                    reportImage.setBigCategoryId(Constants.ENGINE_AROUND);

                    reportImage.setLogId(logId);
                    reportImage.setSmallCategoryId(checkDetailModelList.get(index).getSmallCategoryId());
                    reportImage.setImageName(file.getName());
                    reportImage.setImageUrl(namePicPath);
                    reportImage.setReportImageId(file.getName());
                    try {
                        db.saveOrUpdate(reportImage);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                    // Cleared so the next click on the row checks the database instead of treating
                    // the capture as pending.
                    namePicPath = null;
                }

                break;
            default:
                break;
        }
    }

    /**
     * Reads the saved rows rather than the adapter, so it reflects what onPause last stored, and
     * it opens the database itself when initData has not run. It returns the message string on the
     * first failed check and "" when everything passes. A DbException is only logged and also ends
     * with "".
     */
    public String verifyData(String logId) {
        if (db == null) {
            db = x.getDb(BaseDao.getDaoConfig());
        }
        try {
            List<DetailCheck> models1 = db.selector(DetailCheck.class).where("LOG_ID", "=", logId).and("BIG_CATEGORY_ID", "=", Constants.ENGINE_AROUND).findAll();
            // A log with no saved rows in this category fails at once.
            if (models1 != null && models1.size() != 0) {

                for (DetailCheck detailCheck : models1) {
                    String smallCaId = detailCheck.getSmallCategoryId();
                    // Small categories 5, 18 and 21 need a description, and every other row needs
                    // a state. For example, row "18" with a state but an empty description fails,
                    // and row "3" with a description but no state also fails.
                    if (smallCaId.equals("5") || smallCaId.equals("18") || smallCaId.equals("21")) {
                        if (smallCaId.equals("15")) {
                            if (detailCheck.getState() == null || detailCheck.getState().equals("") || detailCheck.getDes() == null || detailCheck.getDes().equals("")) {
                                return "填写不完整，请检查您数据的数据，所有项都是必填项！";
                            }
                            continue;
                        }
                        if (detailCheck.getDes() == null || detailCheck.getDes().equals("")) {
                            return "填写不完整，请检查您数据的数据，所有项都是必填项！";
                        }
                    } else {
                        if (detailCheck.getState() == null || detailCheck.getState().equals("")) {
                            return "填写不完整，请检查您数据的数据，所有项都是必填项！";
                        }
                    }
                }

                // at least three photos are required
                List<ReportImage> imageList = db.selector(ReportImage.class).where("LOG_ID", "=", logId).and("BIG_CATEGORY_ID", "=", Constants.ENGINE_AROUND).findAll();
                // Counts every ReportImage of this log in the category, so the three photos may
                // come from any rows.
                if (imageList == null || imageList.size() < 3) {
                    return "填写不完整，请检查您数据的数据，所有项都是必填项！";
                }
            } else {
                return "填写不完整，请检查您数据的数据，所有项都是必填项！";
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return "";
    }
}
