/*
 * Handles runtime-permission requests and the install-unknown-apps setting for a BaseActivity,
 * reporting each outcome through PerMissionCallBack. For runtime permissions it first registers a
 * result callback on the activity. It then either reports a result at once or calls
 * ActivityCompat.requestPermissions, whose answer later reaches that callback through
 * BaseActivity. For the install setting on API 26 and later, it opens the system settings page and
 * re-reads the setting when that screen returns.
 */
package zalnemex.net.kobelcouser.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

import zalnemex.net.kobelcouser.base.ui.BaseActivity;

public class PermissionsTool {
    public static final int requestInstall = 123;
    /*
     * 请求权限
     */
    public static void requestPermiss(final String[] permission,final PerMissionCallBack perMissInterface,final BaseActivity myBaseActivity) {
        //设置请求回调
        myBaseActivity.setOnPermissionsResultCallBack(new BaseActivity.OnRequestPermissionsResultCallBack() {
            @Override
            public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only
                // when every entry is granted. For example, results {0, -1, 0} sum to -1, and the
                // second permission goes into reqPermission.
                int grantSum=0;
                List<String> reqPermission=new ArrayList<>();
                for (int i = 0; i < grantResults.length; i++) {
                    grantSum+=grantResults[i];
                    if (grantResults[i]!=PackageManager.PERMISSION_GRANTED){
                        try {
                            reqPermission.add(permissions[i]);
                        } catch (Exception e) {

                        }

                    }

                }
                if (perMissInterface!=null) {
                    // Empty results (interrupted request) are not reported as passed.
                    if (grantSum==PackageManager.PERMISSION_GRANTED&&grantResults.length>0){
                        perMissInterface.permissIsPass(permissions,true);
                    }else {
                        // On failure the callback receives only the denied permission names,
                        // copied into an array in request order.
                        String[] deniPermission=new String[reqPermission.size()];
                        for (int j = 0; j < reqPermission.size(); j++) {
                            deniPermission[j]=reqPermission.get(j);
                        }
                        perMissInterface.permissIsPass(deniPermission,false);
                    }
                }
            }
        });
        // Null or empty input is reported as not passed with a null array.
        if (permission == null||permission.length==0) {
            perMissInterface.permissIsPass(null,false);
            return;
        }
        // Below API 17, every permission is reported as passed without any check.
        if (Build.VERSION.SDK_INT > 16) {
            boolean issuccess=false;
            // The scan stops at the first permission not yet granted. The whole array, including
            // entries already granted, is then requested with request code 1, which the callback
            // above does not check.
            for (int i = 0; i < permission.length; i++) {
                int permissCheck = ActivityCompat.checkSelfPermission(myBaseActivity,permission[i]);
                if (permissCheck!=PackageManager.PERMISSION_GRANTED){
                    issuccess=true;
                    break;
                }
            }

            if (issuccess){
                ActivityCompat.requestPermissions(myBaseActivity,permission,1);
                return ;
            }
            // When everything is already granted, the callback fires synchronously before this
            // method returns.
            perMissInterface.permissIsPass(permission,true);
        }else{
            perMissInterface.permissIsPass(permission,true);
        }
    }
    /**
     * 判断是否允许安装第三方应用
     * @param myBaseActivity
     * @param perMissInterface
     */
    public static void requestPermiss(final BaseActivity myBaseActivity, final PerMissionCallBack perMissInterface) {
        // canRequestPackageInstalls is only called on API 26 and later; earlier versions are
        // reported as passed with a null array.
        if (Build.VERSION.SDK_INT >= 26) {
            boolean isPass = myBaseActivity.getPackageManager().canRequestPackageInstalls();
            if (isPass) {
                perMissInterface.permissIsPass(null, true);
            } else {
                Uri packageUri = Uri.parse("package:" + myBaseActivity.getPackageName());
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                // The result comes back later through onActivityResult, so the callback registered
                // just below is in place before it is delivered.
                myBaseActivity.startActivityForResult(intent, requestInstall);
                // Only results with requestInstall reach the callback, and they report the current setting.
                myBaseActivity.setOnActivityResultCallBack(new BaseActivity.OnActivityResultCallBack() {
                    @Override
                    public void onResult(int requestCode, int resultCode, Intent data) {
                        switch (requestCode) {
                            case requestInstall: {
                                perMissInterface.permissIsPass(null, myBaseActivity.getPackageManager().canRequestPackageInstalls());
                                break;
                            }
                        }
                    }
                });
            }
        } else {
            perMissInterface.permissIsPass(null, true);
        }
    }

    /**
     * On success, permission holds the requested array, or null for the install check. On failure,
     * it holds the denied names, or null for empty input or the install check.
     */
    public interface PerMissionCallBack{
        /**
         * @param permission
         * @param isPass 是否全部通过
         */
        void  permissIsPass(String[] permission, boolean isPass);
    }
}
