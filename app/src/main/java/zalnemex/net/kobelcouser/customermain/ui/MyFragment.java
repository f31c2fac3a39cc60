/*
 * A Fragment for the signed-in user's account screen. It copies the cached login record into
 * fields, shows the name, phone, gesture state and avatar, and sends every row tap through
 * MyClickListener to one action: password or phone change, gesture toggle, cache clearing, version
 * check, agreement page or logout. Changing the avatar is a chain of steps: a permission request,
 * a pick dialog, then camera or gallery, then onActivityResult, cropPhoto, and onActivityResult
 * again, which writes a file and uploads it. The root view and dbManager are kept in fields, so
 * logout and cache clearing drop the same database that onCreateView opened.
 */
package zalnemex.net.kobelcouser.customermain.ui;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;
import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.db.BaseDao;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.config.AppConfig;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.login.model.CheckInfo;
import zalnemex.net.kobelcouser.login.model.LoginInfo;
import zalnemex.net.kobelcouser.login.ui.GestureEditActivity;
import zalnemex.net.kobelcouser.login.ui.LoginActivity;
import zalnemex.net.kobelcouser.login.ui.UseragreementActivity;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.my.ui.ChangePasswordActivity;
import zalnemex.net.kobelcouser.my.ui.ChangePhoneActivity;
import zalnemex.net.kobelcouser.utils.ChuliPhoto;
import zalnemex.net.kobelcouser.utils.ImageCacheManager;
import zalnemex.net.kobelcouser.utils.PermissionsTool;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.CircleImageView;
import zalnemex.net.kobelcouser.views.TwoButtonDialog;

public class MyFragment extends Fragment{


    /**
     * Request codes tell onActivityResult which launched activity is returning. Camera (1) and
     * album (2) lead to crop (3), which uploads the avatar. Codes 4 and 5 only refresh the phone
     * text and the gesture label.
     */
    public static final int REQUEST_CODE_CAMERA = 1;
    public static final int REQUEST_CODE_ALBUM = 2;
    public static final int REQUEST_CODE_CROP = 3;
    public static final int REQUEST_CODE_CHANGE_PHONE = 4;
    public static final int REQUEST_CODE_GESTURE = 5;

    private LayoutInflater inflater;

    /**
     * The root view is kept across view recreation. A non-null value means it was already inflated
     * and initData and initView already ran, so returning to this fragment does not reload the
     * cached login data.
     */
    View view;

    CircleImageView headIv;
    RelativeLayout changePwdRl;
    RelativeLayout changePhoneRl;
    RelativeLayout clearCacheRl;
    RelativeLayout updateRl;
    RelativeLayout aboutKobelcoRl;
    RelativeLayout gesturePwdRl;
    Button exitLoginBtn;


    /**
     * These are filled from the cached login record by initData. headUrl, userName and phoneNumber
     * are checked for blank before use, but gesture is compared with equals(""), so it must not be
     * null.
     */
    private String acntid;
    private String headUrl;
    private String userName;
    private String phoneNumber;
    TextView userNameTv;
    TextView phoneNumberTv;
    TextView gesturePwdTv;
    private String gesture;

    private File file;
    /**
     * The database is opened once per inflated view from BaseDao's config. It is dropped by logOut
     * and by the clear-cache dialog when the report or login box is checked.
     */
    private DbManager dbManager;

    /**
     * Takes no arguments and sets no Bundle, so all state comes from the login cache when the view
     * is first created.
     */
    public static MyFragment newInstance(){
        MyFragment f = new MyFragment();
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // This runs only on the first call. Later calls reuse the same view tree, so clicks
        // already set and texts changed by later results stay as they are.
        if (view == null) {

            // The view is inflated with a null parent, so layout params from the root element of
            // fragment_my are not applied against the container.
            view = inflater.inflate(R.layout.fragment_my, null);
            ButterKnife.bind(this, view);
            // The database is opened before initData and initView, so it is ready before any click
            // handler that may drop it.
            dbManager = x.getDb(BaseDao.getDaoConfig());
            initData();
            initView();
        }
        // The cached view is bound again on every call. onDestroyView unbinds it, so a reused view
        // needs a fresh bind.
        ButterKnife.bind(this, view);
        return view;
    }

    /*
     * 获取数据
     * */
    private void initData() {
        // Every value below comes from getData() of the cached login. If no login info is cached,
        // this chain throws a NullPointerException.
        LoginInfo loginInfo = KobelcoSharePreference.getInstance().getLoginInfo();
        acntid = loginInfo.getData().getAcntid();
        headUrl = loginInfo.getData().getUser_img();
        userName = loginInfo.getData().getUname();
        phoneNumber = loginInfo.getData().getUser_mobile();
        gesture = loginInfo.getData().getGesture();
    }

    /*
     * 设置textView
     * */
    private void initView() {
        // Each widget gets its own MyClickListener instance. The listener dispatches only on view
        // id, so sharing one instance would behave the same.
        headIv.setOnClickListener(new MyClickListener());
        changePwdRl.setOnClickListener(new MyClickListener());
        changePhoneRl.setOnClickListener(new MyClickListener());
        clearCacheRl.setOnClickListener(new MyClickListener());
        updateRl.setOnClickListener(new MyClickListener());
        aboutKobelcoRl.setOnClickListener(new MyClickListener());
        gesturePwdRl.setOnClickListener(new MyClickListener());
        exitLoginBtn.setOnClickListener(new MyClickListener());
        // A blank name leaves the layout's default text in place, while a blank phone clears the
        // text view explicitly.
        if (!StringUtils.isBlank(userName)){
            userNameTv.setText(userName);
        }
        if (!StringUtils.isBlank(phoneNumber)){
            phoneNumberTv.setText(phoneNumber);
        }else {
            phoneNumberTv.setText("");
        }
        // An empty gesture string means no gesture password is set. changeGesturePwd later reads
        // this label to choose between clearing the gesture and opening the editor.
        if (gesture.equals("")){
            gesturePwdTv.setText(getString(R.string.close));
        }else {
            gesturePwdTv.setText(getString(R.string.open));
        }
        // The avatar URL is loaded through the shared image loader from ImageCacheManager only
        // when it is not blank. Otherwise headIv keeps its layout image.
        if (!StringUtils.isBlank(headUrl)){
            headIv.setImageUrl(headUrl, ImageCacheManager.getInstance().getImageLoader());
        }
    }



    /*
     * 注销登录
     * */
    private void logOut(){
        // The callback ignores result, so local cleanup and the jump to login happen whether the
        // server call succeeded or failed.
        ServiceManager.getInstance().getMyService().logout(new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object object) {


                // The login entry is removed, then all preferences are cleared. firstLogin is
                // written after the clear so that it survives it.
                KobelcoSharePreference.getInstance().remove("login_info");
                KobelcoSharePreference.getInstance().clear();
                KobelcoSharePreference.getInstance().setIntValue("firstLogin",1);

                try {
                    // A failed drop is only printed. The user is still sent to the login screen.
                    dbManager.dropDb();
                } catch (DbException e) {
                    e.printStackTrace();
                }
                // The hosting activity is finished after LoginActivity starts, so the back key
                // cannot return to this signed-out screen.
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });

    }

    /*
     * 用户协议
     * */
    private void intentAbout(){
        Intent intent = new Intent(getActivity(), UseragreementActivity.class);
        // UseragreementActivity reads the integer value 3 from the "policy" extra.
        intent.putExtra("policy", 3);
        startActivity(intent);
    }


    /*
     * 点击检查更新
     * */
    private void checkVersion(){
        // The progress indicator appears before the request and is hidden first in the callback,
        // on both success and failure.
        ProgressUtil.show(getActivity());
        ServiceManager.getInstance().getMyService().checkVersion(new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object object) {
                ProgressUtil.hide();
                if (result.isSuccess()){
                    final CheckInfo checkInfo = (CheckInfo) object;
                    // An isexist of 0 shows the no-update dialog, 1 shows the update dialog, and
                    // any other value shows nothing even though the request succeeded.
                    if (checkInfo.getData().getIsexist() == 0){
                        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_no_update_app, null);
                        final Dialog dialogUpdate = new Dialog(getActivity());
                        dialogUpdate.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogUpdate.setContentView(view);
                        TextView nowVersionTv = (TextView) view.findViewById(R.id.now_version_tv);
                        // The current version shown is a fixed string, not read from the installed
                        // package.
                        nowVersionTv.setText("1.0.3.7");
                        TextView okBtn = (TextView) view.findViewById(R.id.ok_btn);
                        okBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogUpdate.dismiss();
                            }
                        });
                        dialogUpdate.show();
                    }else if (checkInfo.getData().getIsexist() == 1){
                        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_update_app, null);
                        final Dialog dialogUpdate = new Dialog(getActivity());
                        dialogUpdate.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialogUpdate.setContentView(view);
                        TextView nowVersionTv = (TextView) view.findViewById(R.id.now_version_tv);
                        TextView newVersionTv = (TextView) view.findViewById(R.id.new_version_tv);
                        nowVersionTv.setText("1.0.3.7");
                        newVersionTv.setText(checkInfo.getData().getVersion());
                        LinearLayout buttonLayout = (LinearLayout) view.findViewById(R.id.buttonLayout);
                        LinearLayout nomustButtonLayout = (LinearLayout) view.findViewById(R.id.nomust_buttonLayout);
                        // Both button rows are hidden first and only the one matching constraint
                        // is shown. If constraint is neither "0" nor "1", the dialog opens with no
                        // buttons and keeps Dialog's default cancelable setting.
                        buttonLayout.setVisibility(View.GONE);
                        nomustButtonLayout.setVisibility(View.GONE);
                        // With constraint "0" the update is optional: update opens the URL, cancel
                        // dismisses, and back or an outside tap also closes the dialog.
                        if (checkInfo.getData().getConstraint().equals("0")){
                            nomustButtonLayout.setVisibility(View.VISIBLE);
                            TextView updateBtn = (TextView) view.findViewById(R.id.update_btn);
                            updateBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    update(checkInfo.getData().getUrl());
                                }
                            });
                            TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_btn);
                            cancelBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialogUpdate.dismiss();
                                }
                            });
                            dialogUpdate.setCancelable(true);
                        }else if (checkInfo.getData().getConstraint().equals("1")){
                            buttonLayout.setVisibility(View.VISIBLE);
                            TextView okBtn = (TextView) view.findViewById(R.id.ok_btn);
                            okBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    update(checkInfo.getData().getUrl());
                                }
                            });
                            dialogUpdate.setCancelable(false);
                        }
                        dialogUpdate.show();
                    }
                }else {
                    // On failure the server's description is shown as a toast and no dialog
                    // appears.
                    ToastUtil.makeText(result.getDesc());
                }
            }
        });
    }

    /**
     * One listener class serves all rows. It routes each click by view id to the matching private
     * method.
     */
    class MyClickListener implements View.OnClickListener{

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.head_iv:
                    // Storage and camera permissions are requested together before the pick
                    // dialog. The host activity is cast to BaseActivity, so hosting this fragment
                    // in any other activity throws ClassCastException on an avatar tap.
                    PermissionsTool.requestPermiss(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE","android.permission.CAMERA"}, new PermissionsTool.PerMissionCallBack() {
                        @Override
                        public void permissIsPass(String[] perMission, boolean isPass) {
                            if (isPass){
                                changeHead();
                            }else {
                                // On denial, a toast appears only when the first entry of the
                                // returned array is CAMERA. Other denials pass silently.
                                if (perMission[0].equals("android.permission.CAMERA")){
                                    ToastUtil.makeText("未授权相机的使用权限");
                                }
                            }

                        }
                    },(BaseActivity)getActivity());
                    break;
                case R.id.update_rl:
                    checkVersion();
                    break;
                case R.id.change_phone_rl:
                    changePhoneNumber();
                    break;
                case R.id.gesture_pwd_rl:
                    changeGesturePwd();
                    break;
                case R.id.change_pwd_rl:
                    changePassword();
                    break;
                case R.id.clear_cache_rl:
                    clearCache();
                    break;
                case R.id.about_kobelco_rl:
                    intentAbout();
                    break;
                case R.id.exit_login_btn:
                    // Logout runs only after the user confirms in this two-button dialog, whose
                    // back() callback calls logOut.
                    new TwoButtonDialog(getActivity(), "注销登陆？", new TwoButtonDialog.OnCustomDialogListener() {
                        @Override
                        public void back() {
                            logOut();
                        }
                    }).show();
                    break;
            }
        }
    }

    /*
     * 手机号绑定(绑定手机号、修改手机号)
     * */
    private void changePhoneNumber() {
        Intent intent = new Intent(getActivity(), ChangePhoneActivity.class);
        // The result is handled in onActivityResult: result code 8 with a "newPhone" extra
        // replaces the shown number.
        startActivityForResult(intent, REQUEST_CODE_CHANGE_PHONE);
    }

    /*
     * 改变手势密码
     * */
    private void changeGesturePwd(){
        // The decision comes from the label text set by initView or by earlier results. "Open"
        // clears the gesture on the server by sending an empty string, and anything else opens the
        // editor.
        if (gesturePwdTv.getText().equals(getString(R.string.open))){
            ProgressUtil.show(getActivity());
            ServiceManager.getInstance().getLoginService().setGesture("", new ServiceBackObjectListener() {
                @Override
                public void onServiceBackObject(ServiceResult result, Object object) {
                    if (result.isSuccess()){
                        ProgressUtil.hide();
                        ToastUtil.makeText("修改成功");
                        // Only the label changes here. The cached LoginInfo still holds the old
                        // gesture, so a freshly created view reads the cached value again.
                        gesturePwdTv.setText(getString(R.string.close));
                    }else {
                        ProgressUtil.hide();
                        ToastUtil.makeText(result.getDesc());
                    }
                }
            });
        }else {
            Intent intent = new Intent(getActivity(), GestureEditActivity.class);
            // GestureEditActivity returning result code 1 sets the label to open in
            // onActivityResult. Any other code leaves it unchanged.
            startActivityForResult(intent, REQUEST_CODE_GESTURE);
        }
    }

    /*
     * 修改密码
     * */
    private void changePassword(){
        Intent intent = new Intent(getActivity(), ChangePasswordActivity.class);
        // Started without a request code, so nothing on this screen changes when it returns.
        startActivity(intent);
    }

    /*
     * 清除缓存
     * */
    private void clearCache(){
        // Three checkboxes pick what to clear. Nothing happens until OK is pressed, and cancel
        // only dismisses.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_clear_cache, null);
        final Dialog dialogCache = new Dialog(getActivity());
        dialogCache.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogCache.setContentView(view);
        final CheckBox cachePic = (CheckBox) view.findViewById(R.id.cache_pic);
        final CheckBox cacheLogin = (CheckBox) view.findViewById(R.id.cache_login);
        final CheckBox cacheReport = (CheckBox) view.findViewById(R.id.cache_report);

        TextView okBtn = (TextView) view.findViewById(R.id.ok_btn);
        TextView cancelBtn = (TextView) view.findViewById(R.id.cancel_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pictures: each entry directly under AppConfig.IMAGEPATH is deleted, and the
                // directory itself is kept.
                if (cachePic.isChecked()) {
                    String imagePath = AppConfig.IMAGEPATH;
                    File file = new File(imagePath);
                    if (file.exists() && file.isDirectory()) {
                        String[] fileNames = file.list();
                        for (int i = 0; i < fileNames.length; i++) {
                            new File(file, fileNames[i]).delete();
                        }
                    }
                }
                // Report cache: the whole xUtils database is dropped, not just certain tables.
                if (cacheReport.isChecked()) {
                    try {
                        dbManager.dropDb();
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
                // The success toast covers only pictures and reports. Checking only the login box
                // gives no toast.
                if (cacheReport.isChecked() ||  cachePic.isChecked()){
                    ToastUtil.makeText("清理成功");
                }
                dialogCache.dismiss();
                // Login cache: this signs out the same way logOut does, with the same disregard
                // for the server result, but it does not set firstLogin after clearing
                // preferences.
                if (cacheLogin.isChecked()) {
                    ServiceManager.getInstance().getMyService().logout(new ServiceBackObjectListener() {
                        @Override
                        public void onServiceBackObject(ServiceResult result, Object object) {
                            KobelcoSharePreference.getInstance().remove("login_info");
                            KobelcoSharePreference.getInstance().clear();
                            try {
                                dbManager.dropDb();
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            startActivity(intent);
                            getActivity().finish();
                        }
                    });

                }
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogCache.dismiss();
            }
        });
        dialogCache.show();
    }

    /*
     * 修改头像
     * */
    private void changeHead() {
        // The avatar source dialog is made non-cancelable below, so only its three buttons close
        // it.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_pick_pic, null);
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        TextView titleTv = (TextView) view.findViewById(R.id.dialog_title);
        RelativeLayout cameraBtn = (RelativeLayout) view.findViewById(R.id.camera_btn);
        RelativeLayout albumBtn = (RelativeLayout) view.findViewById(R.id.album_btn);
        RelativeLayout cancelBtn = (RelativeLayout) view.findViewById(R.id.cancel_btn);

        titleTv.setText("修改头像");

        cameraBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChuliPhoto.deletePhoto();
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes to warnimage.jpg in the external storage root. cropPhoto later
                // writes its output to the same file name.
                File file = new File(Environment.getExternalStorageDirectory(), "warnimage.jpg");
                file.getParentFile().mkdirs();
                Uri uri = null;
                if (Build.VERSION.SDK_INT >= 24) {
                    uri = FileProvider.getUriForFile(
                            getActivity(),
                            getActivity().getPackageName() + ".Provider",
                            file);
                } else {
                    uri = Uri.fromFile(file);
                }
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                startActivityForResult(intent, REQUEST_CODE_CAMERA);
                dialog.dismiss();
            }
        });

        albumBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked image comes back as a URI in the result data, and onActivityResult
                // turns it into a file path through ChuliPhoto.getPhotoPath.
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                startActivityForResult(intent, REQUEST_CODE_ALBUM);
                dialog.dismiss();
            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setCancelable(false);

        dialog.show();
    }

    /*
     * 打开更新地址
     * */
    private void update(String url){
        try {
            // A null or malformed URL, or no app that can view it, throws an exception here. Any
            // exception is caught and reported with a toast.
            Intent intent = new Intent( "android.intent.action.VIEW", Uri.parse(url));
            startActivity(intent);
        }catch (Exception e){
            ToastUtil.makeText("地址解析失败");
        }
    }


    /**
     * Holds the photo path read from ChuliPhoto in the camera and crop branches of
     * onActivityResult.
     */
    String path;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CHANGE_PHONE:
                // The phone text changes only when ChangePhoneActivity returns the custom code 8
                // with data. The cached login record is not updated.
                if (resultCode == 8 && data != null){
                    String phone = data.getStringExtra("newPhone");
                    phoneNumberTv.setText(phone);
                }
                break;
            case REQUEST_CODE_GESTURE:
                if (resultCode == 1){
                    gesturePwdTv.setText(getString(R.string.open));
                }
                break;
            case REQUEST_CODE_ALBUM:
                // The picked file is decoded first only to confirm it is a readable image. A blank
                // path or a failed decode ends the flow without cropping.
                if (resultCode == getActivity().RESULT_OK) {
                    String data2 = ChuliPhoto.getPhotoPath(getActivity(), data);
                    if (StringUtils.isBlank(data2)) {
                        return;
                    }
                    Bitmap photo = BitmapFactory.decodeFile(data2);
                    if (photo != null) {
                        cropPhoto(getImageContentUri(getActivity(), new File(data2)));
                    }
                }
                break;
            case REQUEST_CODE_CAMERA:
                Bitmap cameraPhoto=null;
                // The camera result carries no data here, so the path comes from
                // ChuliPhoto.getPhotopath instead. The capture is cropped only if that file
                // decodes.
                if (resultCode == getActivity().RESULT_OK) {
                    path = ChuliPhoto.getPhotopath();
                    if (StringUtils.isBlank(path)) {
                        return;
                    }
                    cameraPhoto = BitmapFactory.decodeFile(path);
                    if (cameraPhoto != null) {
                        cropPhoto(getImageContentUri(getActivity(), new File(path)));
                    }
                }
                break;
            case REQUEST_CODE_CROP:
                Bitmap photo2 = null;
                // The crop result must have non-null data even though the image is read from a
                // path. A crop app that returns no data stops the upload.
                if (resultCode ==getActivity(). RESULT_OK && data != null) {

                    path = ChuliPhoto.getPhotopath();
                    if (path != null) {
                        photo2 = BitmapFactory.decodeFile(path);
                    }
                    if (photo2 == null) {
                        return;
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    photo2.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    File file1 = new File(AppConfig.IMAGEPATH + "/cropImg.jpg");
                    try {
                        file1.createNewFile();
                        FileOutputStream fos = new FileOutputStream(file1);
                        // The upload file is rewritten at quality 75 as IMAGEPATH/cropImg.jpg. A
                        // write failure is only logged, and no upload is attempted.
                        photo2.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    // The bitmap is captured for the callback, so headIv shows the new avatar only
                    // after the server accepts the upload. On failure the old image stays.
                    final Bitmap finalPhoto = photo2;
                    ProgressUtil.show(getActivity());
                    // The upload sends the path of the file written above, not the bitmap. The
                    // progress indicator is hidden on both outcomes.
                    ServiceManager.getInstance().getMyService().setUserImg(AppConfig.IMAGEPATH + "/cropImg.jpg", new ServiceBackObjectListener() {
                        @Override
                        public void onServiceBackObject(ServiceResult result, Object object) {
                            if (result.isSuccess()){
                                headIv.setImageBitmap(finalPhoto);
                                ProgressUtil.hide();
                                ToastUtil.makeText("头像上传成功");
                            }else {
                                ProgressUtil.hide();
                                ToastUtil.makeText(result.getDesc());
                            }
                        }
                    });
                }
                break;
        }
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding leaves the view field set. The next onCreateView reuses that tree and binds it
        // again.
        ButterKnife.unbind(this);
    }


    public void cropPhoto(Uri uri) {
        Uri uritempFile = Uri.parse("file://" + Environment.getExternalStorageDirectory() + "/warnimage.jpg");
        // This crop action works only if an installed app handles it. No fallback is given here if
        // none does.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Read permission is granted because the source may be a content URI from
        // getImageContentUri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("output", uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("crop", true);
        // 传入宽高比
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("noFaceDetection", true); // 去除人脸识别
        // return-data asks the crop app to also put the bitmap in the result extras.
        // onActivityResult ignores that bitmap and decodes from the path instead.
        intent.putExtra("return-data", true);
        // 传入图片大小
        intent.putExtra("outputX", 160);
        intent.putExtra("outputY", 160);
        startActivityForResult(intent, REQUEST_CODE_CROP);
    }


    /**
     * This looks up the MediaStore row whose DATA column equals the file path and returns its
     * content URI. If no row exists but the file does, its FileProvider URI is returned.
     * It returns null when the file is missing.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // Asks MediaStore's external images table for the _ID of the row whose DATA column equals
        // the absolute path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            // The id is read by column index. Only the first matching row is used if there are
            // several.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            // The cursor is closed on the no-row path too, before falling back to the file check.
            if (cursor != null) {
                cursor.close();
            }
            if (imageFile.exists()) {
                // MediaStore refuses rows with a DATA path from apps under scoped storage, so the
                // file is shared through the app's FileProvider instead.
                return FileProvider.getUriForFile(context, context.getPackageName() + ".Provider", imageFile);
            } else {
                return null;
            }
        }
    }
}
