/*
 * Full-screen scanner that reads a code from the live camera preview or from one picked picture,
 * then posts a ScannerResultEvent tagged with the caller's request id and finishes. onCreate
 * injects the routed extras, binds the views and builds the CameraScan, which onStart, onStop and
 * onDestroy then start, stop and release. The gallery path runs over EventBus: showPhotoPicker
 * posts an open event and keeps its id, and only the FilePickerResultEvent with that id is
 * decoded. Registration happens in onStart and is removed only in onDestroy, so picker results
 * that arrive while the activity is stopped are still received.
 */
package com.ixvenex.common.scanner;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.Result;
import com.ixvenex.common.Environment;
import com.ixvenex.common.R;
import com.ixvenex.common.base.BaseFragmentActivity;
import com.ixvenex.common.events.FilePickerOpenEvent;
import com.ixvenex.common.events.FilePickerResultEvent;
import com.ixvenex.common.events.ScannerResultEvent;
import com.ixvenex.common.filepicker.FilePickerOptions;
import com.ixvenex.common.filepicker.FilePickerType;
import com.ixvenex.common.util.IsChineseOrNot;
import com.ixvenex.common.util.ToastUtil;
import com.king.zxing.CameraScan;
import com.king.zxing.DecodeConfig;
import com.king.zxing.DefaultCameraScan;
import com.king.zxing.analyze.MultiFormatAnalyzer;
import com.king.zxing.util.CodeUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Route(path = "/global/scanner")
public class ScannerActivity extends BaseFragmentActivity implements CameraScan.OnScanResultCallback {
    private static final Logger log = LoggerFactory.getLogger(ScannerActivity.class);
    @Autowired(name = "options")
    ScannerOptions mOptions;

    /**
     * Echoed in every ScannerResultEvent this screen posts, so the requester can tell its own
     * result apart.
     */
    @Autowired(name = "request_event_id")
    long mRequestEventId;
    @BindView(R.id.topbar)
    QMUITopBarLayout mTopBar;

    @BindView(R.id.previewView)
    PreviewView previewView;
    @BindView(R.id.tv_flash_layout)
    LinearLayout tvFlashLayout;
    @BindView(R.id.tv_flash_hint)
    TextView tvFlashHint;
    @BindView(R.id.tv_galary)
    TextView tvGallery;
    /**
     * Mirrors the torch state and starts false, matching the torch being off.
     */
    private boolean flashFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.default_scanner_aceivity);
        ARouter.getInstance().inject(this);
        // Must run before initTopBar and initScanView, which dereference mTopBar and previewView.
        ButterKnife.bind(this, this);

        initTopBar();

        initScanView();

        tvFlashLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                try {
                    // If the device has no flash, or the check throws, the method returns before
                    // flashFlag flips, so the hint text and the torch stay in step.
                    if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                        ToastUtil.showBottomShortToast("你的设备不支持闪光灯");
                        return;
                    }
                } catch (Throwable t) {
                    log.error(t.getLocalizedMessage(), t);
                    return;
                }
                flashFlag = !flashFlag;
                if (flashFlag) {
                    mCameraScan.enableTorch(true);
                    tvFlashHint.setText(getResources().getString(R.string.str_close_flash));
                } else {
                    mCameraScan.enableTorch(false);
                    tvFlashHint.setText(getResources().getString(R.string.str_open_flash));
                }
            }
        });

        tvGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ScannerActivity.this.showPhotoPicker();
            }
        });
    }

    protected void initScanView() {
        // onStart uses mCameraScan, so this must run in onCreate before the first onStart.
        mCameraScan = new DefaultCameraScan(this, previewView);
        DecodeConfig decodeConfig = new DecodeConfig();
        // Inverted luminance lets light-on-dark codes decode as well.
        decodeConfig.setSupportLuminanceInvert(true);
        mCameraScan.setPlayBeep(true)
            .setVibrate(true)
            .setOnScanResultCallback(this)
            .setAnalyzer(new MultiFormatAnalyzer(decodeConfig))
            .setAnalyzeImage(true);
    }

    protected void initTopBar() {
        mTopBar.setTitle("扫码");
        this.mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTopBarBackButtonClick();
            }
        });
    }

    protected void showPhotoPicker() {
        // Cleared first so that a late result for an earlier picker request can't match while the
        // new id is being set.
        this.openFilePickerEventId = -1;
        FilePickerOptions options = FilePickerOptions.builder()
            .pickerType(FilePickerType.Picture)
            .multiSelect(false)
            .build();
        FilePickerOpenEvent openEvent = FilePickerOpenEvent.builder()
            .context(this)
            .options(options)
            .build();
        this.openFilePickerEventId = openEvent.getEventId();
        EventBus.getDefault().post(openEvent);
    }

    /**
     * Written on the UI thread in showPhotoPicker and read by the subscriber on whatever thread
     * posts the result.
     */
    private volatile long openFilePickerEventId;

    @Subscribe
    public void onFilePickerResultEvent(FilePickerResultEvent uesrEvent) {
        // Results for other requests are ignored, and resetting to -1 after a match makes a
        // repeated delivery of the same result fall through here too.
        if (uesrEvent.getEventId() != this.openFilePickerEventId) {
            return;
        }
        this.openFilePickerEventId = -1;
        String[] files = uesrEvent.getFiles();
        // An empty or cancelled pick returns without finishing, so the scanner stays open.
        if (files == null || files.length == 0) {
            return;
        }
        // Only the first path is used, which fits the single-select picker options.
        String file = files[0];
        Bitmap bitmap = BitmapFactory.decodeFile(file);
        String result = CodeUtils.parseCode(bitmap);
        EventBus.getDefault().post(new ScannerResultEvent(this.mRequestEventId, result));
        finish();
    }

    protected void onTopBarBackButtonClick() {
        popBackStack();
    }

    /**
     * Created in initScanView and driven by the lifecycle methods below.
     */
    private CameraScan mCameraScan;

    @Override
    protected void onStart() {
        super.onStart();
        mCameraScan.startCamera();

        // onStart runs each time the screen comes back to the foreground, and EventBus throws if
        // the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        mCameraScan.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mCameraScan.release();
        super.onDestroy();
        // Opens the legacy camera and releases it at once; any failure, such as the camera being
        // in use, is only logged.
        try {
            Camera mCam = Camera.open();
            mCam.release();
        } catch (Exception e) {
            log.error(e.getLocalizedMessage(), e);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onScanResultCallback(Result result) {
        // A null result or empty text shows a failure toast through Environment.post and leaves
        // the scanner running.
        if (result == null || StringUtils.isEmpty(result.getText())) {
            Environment.post(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showBottomShortToast("扫码失败");
                }
            });
            return false;
        }
        try {
            // Text counts as Chinese if either check holds, and then the re-decoded UTF-8 text is
            // posted. Otherwise the decoded text is posted as it is.
            String text = new String(result.getText().getBytes(), StandardCharsets.UTF_8);
            boolean isChinese = IsChineseOrNot.isChineseCharacter(text);
            // This check runs on the original text, not on the re-decoded copy.
            boolean isSpecialChar = IsChineseOrNot.isSpecialCharacter(result.getText());
            if(isSpecialChar == true){
                isChinese = true;
            }
            String gbkText;
            if (isChinese == false) {
                gbkText = result.getText();
            } else {
                gbkText = "";
            }

            // The posted string is text when either check held and the raw decoded text otherwise;
            // for a scan of "abc" that passes neither check, gbkText is "abc" and that is posted.
            EventBus.getDefault().post(new ScannerResultEvent(mRequestEventId, isChinese ? text : gbkText));
            finish();
        } catch (Exception ex) {
            Environment.showException(ex);
        }
        return false;
    }
}
