/*
 * Shows and edits one checklist category, Constants.AROUND_THE_DOOR, for the inspection log whose
 * id arrives as the "log_id" argument. Its rows are loaded from the local xUtils database, or
 * created from a string array when none are stored, and then shown through DetailCheckAdapter.
 * Tapping a row's image slot either opens a view or delete dialog for the stored photo or launches
 * the camera. The camera result is saved as a ReportImage for the row remembered in index. Rows
 * are written back on every pause unless the shared Constants.deleteFlag is set. verifyData
 * re-reads what is stored to decide whether the category is complete.
 */
package zalnemex.net.kobelcouser.report.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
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

public class AroundTheDoorFragment extends Fragment {

    ListView attListView;

    TextView bigCategory;

    /**
     * Set on every image tap. onActivityResult and the delete branch draw on it, so results always
     * land on the image view of the last row tapped.
     */
    ImageView imageOneView;
    private DetailCheckAdapter detailCheckAdapter;
    private String[] attList;
    private List<DetailCheck> checkDetailModelList;
    /**
     * Holds a freshly taken photo's path only between the camera result and its database save, and
     * is nulled right after. The image tap tests it, together with reportDbImage, to choose
     * between the dialog and the camera.
     */
    private String namePicPath;
    private LayoutInflater inflater;
    public static final int REQUEST_CODE_NAME = 1;
    private ImageDialog dialog;
    private DbManager db;
    ArrayList<String> picPathList = new ArrayList<>();
    private ReportImage reportImage;
    private ReportImage reportDbImage;
    /**
     * The position of the last tapped row. onActivityResult reads it to pick the small category,
     * so it must not change while the camera is open.
     */
    private int index;
    /**
     * If arguments exist but have no "log_id" key, Bundle.getString returns null and logId becomes
     * null.
     */
    private String logId = "";

    View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        //防止切换视图
        this.inflater = inflater;

        // The inflated view is cached, so inflation and the argument read happen only once; later
        // calls reuse the same view tree.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_check_detail, null);
            ButterKnife.bind(this, view);

            /**
             * 获取主窗体传过来的值
             */
            Bundle bundle_tab = this.getArguments();
            if (bundle_tab != null) {
                logId = bundle_tab.getString("log_id");
            }
        }
        // This runs on every call because onDestroyView unbinds and nulls the view fields. Without
        // it, a re-created view would leave attListView and bigCategory null.
        ButterKnife.bind(this, view);

        // Clears the shared static flag so this fragment saves again on pause; while the flag is
        // true, onPause skips saveData.
        Constants.deleteFlag = false;
        // initData needs the views bound above, since it sets attListView's adapter.
        initData();
        initView();

        return view;

    }

    /**
     * 初始化View层
     */
    private void initView() {

        bigCategory.setText(getResources().getText(R.string.around_the_door));

    }

    /**
     * 初始化Data层
     */
    private void initData() {
        db = x.getDb(BaseDao.getDaoConfig());
        attList = getActivity().getResources().getStringArray(R.array.around_the_door);

        checkDetailModelList = new ArrayList<>();

        try {
            // On a DbException the list stays the empty ArrayList created above; findAll may also
            // return null, and the check below covers that case.
            checkDetailModelList = db.selector(DetailCheck.class).where("LOG_ID", "=", logId).and("BIG_CATEGORY_ID", "=", Constants.AROUND_THE_DOOR).findAll();

        } catch (DbException e) {
            e.printStackTrace();
        }

        if (checkDetailModelList == null || checkDetailModelList.size() == 0) {
            if (checkDetailModelList == null) {
                checkDetailModelList = new ArrayList<>();
            }
            // Seeds one unsaved row per string-array entry, using 1-based small category ids. For
            // example, with logId "L7" the third entry gets small id "3" and detail id "L7" +
            // AROUND_THE_DOOR + "3". These rows get their log id only when saveData writes them.
            for (int i = 0; i < attList.length; i++) {
                DetailCheck checkDetailModel = new DetailCheck();
                checkDetailModel.setBigCategoryId(Constants.AROUND_THE_DOOR);
                checkDetailModel.setSmallCategoryId(String.valueOf(i + 1));
                checkDetailModel.setDetailCheckId(logId + Constants.AROUND_THE_DOOR + String.valueOf(i + 1));
                checkDetailModel.setDes("");
                checkDetailModel.setImageCount("0");
                checkDetailModel.setSmallCategoryName(attList[i]);
                checkDetailModelList.add(checkDetailModel);
            }

        }
        detailCheckAdapter = new DetailCheckAdapter(getActivity(), checkDetailModelList, null, new DetailCheckAdapter.OnClickListener() {

            @Override
            public void onClick(View view, int pos) {
                // The tapped position is stored first so that both the lookup below and a later
                // camera result refer to the same row.
                index = pos;
                try {
                    reportDbImage = db.selector(ReportImage.class).
                            where("LOG_ID", "=", logId)
                            .and("BIG_CATEGORY_ID", "=", checkDetailModelList.get(index).getBigCategoryId())
                            .and("SMALL_CATEGORY_ID", "=", checkDetailModelList.get(index).getSmallCategoryId()).findFirst();

                } catch (DbException e) {
                    e.printStackTrace();
                }

                switch (view.getId()) {
                    default:
                        break;
                    // A state button press re-applies the same list and recomputes the ListView's
                    // height, so the change is redrawn at full height.
                    case R.id.quan:
                    case R.id.gou:
                    case R.id.cha:
                        final List<DetailCheck> checks = detailCheckAdapter.getList();
                        detailCheckAdapter.setList(checks);
                        attListView.setAdapter(detailCheckAdapter);
                        ListViewUtil.setListViewHeightBasedOnChildren(attListView, detailCheckAdapter);
                        break;
                    case R.id.imageone:

                        imageOneView = (ImageView) view;

                        // The dialog opens if a photo is pending or stored for this row; otherwise
                        // the camera path runs.
                        if (namePicPath != null || reportDbImage != null) {
                            // The viewer shows this row's stored photo only.
                            picPathList.clear();
                            if (reportDbImage != null)
                                picPathList.add(reportDbImage.getImageUrl());

                            dialog = new ImageDialog(getActivity(), new ImageDialog.OnCustomDialogListener() {
                                @Override
                                public void back(String flag) {
                                    // Only the "look" and "delete" flags do anything; a null,
                                    // empty or other flag leaves the dialog as it is.
                                    if (flag != null && !flag.equals("")) {
                                        if (flag.equals("look")) {
                                            dialog.dismiss();
                                            Intent i = new Intent(getActivity(), ShowImageActivity.class);
                                            Bundle bundle = new Bundle();
                                            // Position 0 is used because picPathList holds at most
                                            // the one stored path.
                                            bundle.putInt("position", 0);
                                            bundle.putStringArrayList("picPaths", picPathList);
                                            i.putExtras(bundle);
                                            startActivity(i);
                                        } else if (flag.equals("delete")) {
                                            dialog.dismiss();
                                            File f;

                                            // Deleting prefers the stored image's path. Its file
                                            // name is the REPORT_IMAGE_ID that onActivityResult
                                            // saved, so the two must stay in step.
                                            if (reportDbImage != null) {
                                                namePicPath = reportDbImage.getImageUrl();
                                            }
                                            f = new File(namePicPath);
                                            // Only the database row is removed; the File object is
                                            // used only for its name, and the image file itself is
                                            // left on disk.
                                            deleteSaveImage(checkDetailModelList.get(index).getBigCategoryId(), checkDetailModelList.get(index).getSmallCategoryId(), f.getName());
                                            picPathList.remove(namePicPath);
                                            if (namePicPath != null) {
                                                namePicPath = null;
                                            }
                                            reportDbImage = null;
                                            // Resets the slot to the add-picture icon, so the next
                                            // tap on this row goes to the camera.
                                            imageOneView.setImageResource(R.drawable.icon_addpic_unfocused);
                                        }
                                    }
                                }
                            });
                            dialog.show();

                        } else {

                            ChuliPhoto.deletePhoto();
                            // Capture starts only when both the storage and camera permissions are
                            // granted.
                            PermissionsTool.requestPermiss(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, new PermissionsTool.PerMissionCallBack() {
                                @Override
                                public void permissIsPass(String[] permissionStr, boolean requestCodes) {
                                    if (requestCodes) {
                                        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

                                        // A fixed file name is used, so each new capture replaces
                                        // the last one at that path.
                                        File f = new File(Environment.getExternalStorageDirectory(),
                                                "warnimage.jpg");
                                        f.getParentFile().mkdirs();

                                        Uri fileUri;
                                        if (Build.VERSION.SDK_INT >= 24){
                                            fileUri= FileProvider.getUriForFile(getActivity(),getActivity().getPackageName()+".Provider",f);
                                        }else{
                                            fileUri=  Uri.fromFile(f);
                                        }
                                        i.putExtra(MediaStore.EXTRA_OUTPUT,
                                                fileUri);
                                        startActivityForResult(i, REQUEST_CODE_NAME);

                                    } else {
                                        // The message appears only when the first entry of
                                        // permissionStr is the camera permission; other denials
                                        // pass silently.
                                        if (permissionStr[0].equals(Manifest.permission.CAMERA)) {
                                            ToastUtil.makeText("未授权相机的使用权限");
                                        }
                                    }
                                }
                            }, (BaseActivity) getActivity());

                        }

                        break;

                }

            }
        });

        // Attaches the adapter and sizes the list once at start-up; the state-button branch
        // repeats this after each change.
        attListView.setAdapter(detailCheckAdapter);
        ListViewUtil.setListViewHeightBasedOnChildren(attListView, detailCheckAdapter);

    }

    /**
     * Deletes the stored image rows matching this log, category, small category and image id. A
     * database error is printed and swallowed, so the caller carries on as if the delete worked.
     */
    private void deleteSaveImage(String bigCategoryId, String smallCategoryId, String imageName) {
        try {
            db.delete(ReportImage.class, WhereBuilder.b("LOG_ID", "=", logId)
                    .and("BIG_CATEGORY_ID", "=", bigCategoryId)
                    .and("SMALL_CATEGORY_ID", "=", smallCategoryId).and("REPORT_IMAGE_ID", "=", imageName));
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
        // Saving happens on every pause, so switching away keeps the edits, unless another part of
        // the app has set deleteFlag.
        if (!Constants.deleteFlag) {
            saveData(logId);
        }
    }


    /**
     * 保存
     */

    public void saveData(String logId) {
        // Each row is copied into a new DetailCheck that carries the logId argument, which is how
        // seeded rows get their log id. imageCount is always written as "0", and a failed save is
        // printed while the loop moves on to the next row.
        List<DetailCheck> checkDetailModels = detailCheckAdapter.getList();
        for (int i = 0; i < checkDetailModels.size(); i++) {
            DetailCheck checkDetailModel = new DetailCheck();
            checkDetailModel.setLogId(logId);
            checkDetailModel.setDes(checkDetailModels.get(i).getDes());
            checkDetailModel.setDetailCheckId(checkDetailModels.get(i).getDetailCheckId());
            checkDetailModel.setImageCount("0");
            checkDetailModel.setBigCategoryId(checkDetailModels.get(i).getBigCategoryId());
            checkDetailModel.setSmallCategoryId(checkDetailModels.get(i).getSmallCategoryId());
            checkDetailModel.setSmallCategoryName(checkDetailModels.get(i).getSmallCategoryName());
            checkDetailModel.setState(checkDetailModels.get(i).getState());
            checkDetailModel.setDes(checkDetailModels.get(i).getDes());
            try {
                db.saveOrUpdate(checkDetailModel);
            } catch (DbException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * 相机处理回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_NAME) {

            if (resultCode == Activity.RESULT_OK) {
                // On a blank path the method returns without saving or updating the preview.
                namePicPath = ChuliPhoto.getPhotopath();
                if (StringUtils.isBlank(namePicPath)) {
                    return;
                }
                Bitmap bitmap = ChuliPhoto.getphoto(namePicPath);
                // The bitmap goes to the image view of the last tapped row.
                imageOneView.setImageBitmap(bitmap);
                File f = new File(namePicPath);

                reportImage = new ReportImage();
                reportImage.setBigCategoryId(Constants.AROUND_THE_DOOR);
                reportImage.setLogId(logId);
                // index still holds the row tapped before the camera started, which ties the photo
                // to that row's small category.
                reportImage.setSmallCategoryId(checkDetailModelList.get(index).getSmallCategoryId());
                reportImage.setImageName(f.getName());
                reportImage.setImageUrl(namePicPath);
                // The file name doubles as the record id, so saveOrUpdate replaces any earlier
                // record with the same file name.
                reportImage.setReportImageId(f.getName());
                try {
                    db.saveOrUpdate(reportImage);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // Clearing the path means a later tap on a row with no stored image opens the
                // camera rather than the dialog.
                namePicPath = null;

            }

        }

    }

    /**
     * 非空及必填项校验
     */
    public String verifyData(String logId) {
        // verifyData can be called before initData has run, so it opens the database itself when
        // needed.
        if (db == null) {
            db = x.getDb(BaseDao.getDaoConfig());
        }

        try {
            List<DetailCheck> checks = db.selector(DetailCheck.class).
                    where("LOG_ID", "=", logId).
                    and("BIG_CATEGORY_ID", "=", Constants.AROUND_THE_DOOR).findAll();
            // Only stored rows count, so seeded rows that saveData has not yet written make this
            // check fail.
            if (checks == null || checks.size() == 0) {
                return "填写不完整，请检查您数据的数据，所有项都是必填项！";
            }

            for (DetailCheck check : checks) {
                // Every small category except "4" and "5" needs a state. "4" needs a description
                // instead, and "5" needs neither. For example, a "4" row with an empty state and a
                // description of "x" passes.
                if (!check.getSmallCategoryId().equals("4") && !check.getSmallCategoryId().equals("5")) {
                    if (check.getState() == null || check.getState().equals("")) {

                        return "填写不完整，请检查您数据的数据，所有项都是必填项！";
                    }
                }

                if (check.getSmallCategoryId().equals("4")) {
                    if (check.getDes() == null || check.getDes().equals("")) {

                        return "填写不完整，请检查您数据的数据，所有项都是必填项！";
                    }
                }
            }

            // At least two stored images are required across the whole category for this log,
            // whichever rows they belong to.
            List<ReportImage> reportImages = db.selector(ReportImage.class).where("LOG_ID", "=", logId).and("BIG_CATEGORY_ID", "=", Constants.AROUND_THE_DOOR).findAll();
            if (reportImages == null || reportImages.size() == 0 || reportImages.size() < 2) {
                return "填写不完整，请检查您数据的数据，所有项都是必填项！";
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        return "";
    }
}
