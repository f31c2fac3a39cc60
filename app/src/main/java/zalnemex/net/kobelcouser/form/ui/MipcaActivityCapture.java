/*
 * Scans a part's QR code with the legacy Camera API and shows what the server answers about it.
 * The camera opens only once the preview surface exists: onResume opens it at once or registers
 * for surfaceCreated, and onPause closes it. Frames arrive one at a time through one-shot preview
 * callbacks. A frame without a code re-arms the callback; a decoded one closes the camera and goes
 * to scanPartQR with the account id and the last known position. The answer appears in a
 * non-cancelable dialog whose back() finishes the activity.
 */
package zalnemex.net.kobelcouser.form.ui;

import android.content.Context;
import android.hardware.Camera;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import net.zalnemex.bulb.androidstandard.utils.JsonUtils;

import org.apache.commons.collections.MapUtils;

import zalnemex.net.kobelcouser.R;
import zalnemex.net.kobelcouser.base.ui.BaseActivity;
import zalnemex.net.kobelcouser.base.util.ProgressUtil;
import zalnemex.net.kobelcouser.base.volley.network.ServiceResult;
import zalnemex.net.kobelcouser.base.volley.network.listener.ServiceBackObjectListener;
import zalnemex.net.kobelcouser.localcache.KobelcoSharePreference;
import zalnemex.net.kobelcouser.main.service.ServiceManager;
import zalnemex.net.kobelcouser.utils.ToastUtil;
import zalnemex.net.kobelcouser.views.TipDialog;
import zalnemex.net.kobelcouser.views.TitleView;

/**
 * 扫描零件二维码：从相机预览帧中识别二维码，连同当前位置提交 scanPartQR，显示服务器的答复（正品时为配件名称）后关闭
 */
public class MipcaActivityCapture extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private SurfaceView previewView;
    private Camera camera;
    private boolean hasSurface;
    /**
     * One reader serves every frame; the reset after each attempt clears its state before the next
     * frame.
     */
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        TitleView titleView = (TitleView) findViewById(R.id.title_view);
        titleView.setLayoutFlag(TitleView.TITLE_STYLE4);
        titleView.setCenterTitleText("扫一扫");
        titleView.setLeftImgBackground(R.drawable.title_return);
        titleView.setLeftViewClickEvent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleView.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
        previewView = (SurfaceView) findViewById(R.id.preview_view);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // Limiting the formats to QR keeps the reader from trying the other barcode decoders on
        // each frame.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE));
        reader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 预览要等 surface 建好后才能开始
        if (hasSurface) {
            openCamera(previewView.getHolder());
        } else {
            previewView.getHolder().addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        closeCamera();
        if (!hasSurface) {
            // Removed only while no surface exists, the case in which onResume added it. With a
            // live surface the callback stays registered, so surfaceDestroyed can still clear
            // hasSurface.
            previewView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    private void openCamera(SurfaceHolder holder) {
        try {
            // Any failure from opening the camera to starting the preview shows a toast and closes
            // the screen.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            // Turns only the shown preview to portrait; the bytes handed to onPreviewFrame keep
            // the sensor's orientation.
            camera.setDisplayOrientation(90);
            camera.startPreview();
            // One-shot: only the next frame is delivered, so decodes never overlap; onPreviewFrame
            // re-arms it after a miss.
            camera.setOneShotPreviewCallback(this);
        } catch (Exception e) {
            ToastUtil.makeText("相机打开失败");
            finish();
        }
    }

    private void closeCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Nulling marks the camera closed, so the call from onPause does nothing after
            // onPreviewFrame has already closed it.
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag stops a repeated surfaceCreated from opening a second camera.
        if (!hasSurface) {
            hasSurface = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // 预览尺寸由相机参数决定，surface 尺寸变化不影响识别
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next onResume waits for a new surface instead of opening the camera on a
        // dead one.
        hasSurface = false;
    }

    /**
     * 预览帧是 NV21，前 width*height 字节即灰度，直接交给 zxing 识别；没识别到就等下一帧
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size comes from the camera's current parameters, not the surface. Example: a
        // 1280x720 preview gives a 1280*720 = 921600-byte luminance plane at the start of the
        // 1382400-byte NV21 buffer.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        String code;
        try {
            code = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (NotFoundException e) {
            // No code in this frame: ask for the next one and leave the preview running.
            camera.setOneShotPreviewCallback(this);
            return;
        } finally {
            reader.reset();
        }
        // After a hit the callback is not re-armed; closing also frees the camera while the
        // request runs.
        closeCamera();
        scanPartQR(code);
    }

    private void scanPartQR(String code) {
        String acntid = KobelcoSharePreference.getInstance().getLoginInfo().getData().getAcntid();
        Location location = getLocation();
        // With no known position, both coordinates are sent as 0.
        double longitude = location == null ? 0 : location.getLongitude();
        double latitude = location == null ? 0 : location.getLatitude();
        ProgressUtil.show(this);
        ServiceManager.getInstance().getFormService().scanPartQR(acntid, code, longitude, latitude, new ServiceBackObjectListener() {
            @Override
            public void onServiceBackObject(ServiceResult result, Object o) {
                ProgressUtil.hide();
                // The answer can arrive after the user has left; no dialog is shown on a finishing
                // activity.
                if (isFinishing()) {
                    return;
                }
                // On failure the server's description is shown as it is.
                String text = result.getDesc();
                if (result.isSuccess()) {
                    // 正品配件：答复 data 中的配件名称和编号
                    Map data = MapUtils.getMap(JsonUtils.fromJsonToCaseInsensitiveMap(String.valueOf(o)), "data");
                    // A missing partname or partcode prints as empty; a reply with only partname X
                    // shows 正品配件：X（）.
                    text = "正品配件：" + MapUtils.getString(data, "partname", "") + "（" + MapUtils.getString(data, "partcode", "") + "）";
                }
                TipDialog tipDialog = new TipDialog(MipcaActivityCapture.this, text, new TipDialog.OnCustomDialogListener() {
                    @Override
                    public void back() {
                        finish();
                    }
                });
                // Cannot be dismissed with the back key or an outside tap, so it stays until its
                // own listener runs.
                tipDialog.setCancelable(false);
                tipDialog.show();
            }
        });
    }

    /**
     * 当前位置：各定位来源中最近一次的位置，没有（或未授权定位）时为 null
     */
    private Location getLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            // getProviders(true) lists only enabled providers. Among their cached fixes the newest
            // wins: a fix with time 5000 beats one with 3000.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // Without location permission the lookup throws; the newest fix found so far, possibly
            // null, is returned.
            e.printStackTrace();
        }
        return best;
    }
}
