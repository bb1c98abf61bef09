package com.zenrira.selfie.temp;

import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.zenrira.selfie.R;
import com.zenrira.selfie.ads.AdManager;
import com.zenrira.selfie.utils.CameraHelper;
import com.zenrira.selfie.utils.CountdownView;
import com.zenrira.selfie.utils.EffectIntensityController;
import selfie.gallery.ItemActionListener;
import selfie.gallery.SelectionListener;
import X3.d_2;
import recorder.OutputFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Full-screen camera screen that routes seek-bar changes to effect controllers or camera zoom, and
 * rebuilds the preview and active filter on each resume.
 */
public class CameraMainNCVScreenActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, CountdownView.OnCountdownFinishedListener,
        ItemActionListener, SelectionListener {

    RelativeLayout previewContainer;
    CameraHolder cameraController;

    ImageView autoButton, actionIcon10, cancelIcon;
    ImageView actionIcon5, bottomIcon2, bottomIcon3, bottomIcon4, bottomIcon5, optionIcon6, optionIcon7, optionIcon8, bottomIcon12, bottomIcon13, bottomIcon16, optionIcon11;
    ImageView filterIcon;
    TextView exitButton;

    TextView bottomLabel14, bottomLabel18, bottomLabel19, bottomLabel5, bottomLabel6, captionLabel, captionLabel5, captionLabel7;
    TextView thermalLabel, actionLabel1, actionLabel4, actionLabel6, bitrateLabel;

    d_2 gpuImageView;
    OutputFilter cameraCapture;
    Timer recordTimer;
    com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar verticalSeekBar;
    EffectIntensityController exposureListener;
    EffectIntensityController effectsCanvasUnused;
    TimerTask hideTask, countdownTask;
    Timer hideTimer;
    CameraHelper cameraHelper;

    boolean hasFlash, isRecording = false;


    OrientationEventListener orientationListener;
    int captureMode;
    ImageView focusIcon;
    SeekBar contrastBar, brightnessSeekBar;

    /**
     * -1 means nothing is selected; onResume applies an effect only for positions above 0, so both
     * -1 and 0 fall back to passthrough.
     */
    int selectedPosition = -1;

    private AdManager adsManager;

    private List colorPalette = new ArrayList();

    /**
     * Defaults passed to applyColorFilter in the order alpha, greenOffset, green, blue, so the
     * starting tint is (1, 0, 1, 0).
     */
    private float greenOffset = 0.0f;
    private float greenComponent = 1.0f;
    private float blueComponent = 0.0f;
    private float alphaComponent = 1.0f;

    private float doubleRed = 0.6f;
    private float contrastLevel = 0.45f;
    private float blurLevel = 0.3f;

    private float altRed = 1.0f;
    private float altGreen = 0.0f;
    private float altBlue = 0.0f;
    private float doubleAlpha = 1.0f;
    private float altAlpha = 1.0f;

    private ArrayList colorAdsList = new ArrayList();
    private ArrayList doubleColorList = new ArrayList();
    private ArrayList drawingEffectsAdsList = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_camera_new);

        adsManager = new AdManager();

        initViews();

        initListeners();

        initShutter();

        bindClickListeners();

        // Runs before cameraHelper and cameraController exist, so it must not depend on either.
        loadThumbnail(true, false, true);

        cameraHelper = new CameraHelper();

        cameraController = new CameraHolder();

        // Switching cameras is offered only when the device has both a front and a back camera.
        if (!cameraHelper.hasFrontCamera() || !cameraHelper.hasBackCamera()) {
            actionIcon10.setVisibility(View.GONE);
        }

        hasFlash = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        verticalSeekBar.setProgress(50);
        // This bar drives zoom, so 0 selects the first zoom ratio.
        brightnessSeekBar.setProgress(0);

        thermalLabel.setSelected(true);
        thermalLabel.setTextColor(getResources().getColor(R.color.selectedTextColor));

        // Both timers must exist before initTimers runs.
        hideTimer = new Timer();
        recordTimer = new Timer();
        initTimers();


        // Runs after the timers and camera objects are created, so a click handler can use them.
        autoButton.performClick();

        colorAdsList.clear();
        doubleColorList.clear();
        drawingEffectsAdsList.clear();
        loadAdsData();

        if (colorPalette.isEmpty()) {

        }

        initAdLoader();
        AdManager.loadAdMobInterstitialAds(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Recording is stopped before the camera is shut down so the recorder still has frames to
        // finish with.
        stopRecordingAnimation();
        if (isRecording) cameraCapture.stopRecording();

        CameraMainNCVScreenActivity.this.hideFocusIcon();
        CameraMainNCVScreenActivity.this.stopTimers();
        cameraController.shutdown();
        // The GPU view is detached on every pause while the camera is reopened on resume.
        this.previewContainer.removeView(gpuImageView);
        orientationListener.disable();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EffectIntensityController effectIntensityController;

        if (seekBar.getId() == R.id.lightnessListenerId) {

            effectIntensityController = effectsCanvasUnused;

            if (effectIntensityController == null) return;

            // The lightness controller gets a tenth of the raw value, e.g. 73 becomes 7.
            progress /= 10;

        } else if (seekBar.getId() == R.id.brightnessListenerId) {

            // The brightness bar sets the zoom level and uses its progress as an index into the
            // zoom ratio list. A null camera or an out-of-range index is logged, and the label is
            // left unchanged.
            try {

                android.hardware.Camera.Parameters params = cameraController.camera.getParameters();
                params.setZoom(progress);
                cameraController.camera.setParameters(params);

                // Zoom ratios are reported in hundredths (100 = 1x)
                List<Integer> ratios = params.getZoomRatios();
                float z = ratios.get(progress) / 100.0f;
                // A ratio of 250 is shown as "x 2.5"; Locale.US keeps the decimal point a dot.
                captionLabel7.setText(String.format(Locale.US, "x %.1f", z));

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Zoom is handled here, so no effect controller is updated.
            return;

        } else if (seekBar.getId() == R.id.sharpnessBarId) {

            effectIntensityController = exposureListener;
            if (effectIntensityController == null) return;

        } else {
            // Bars with other ids are ignored.
            return;
        }

        effectIntensityController.applyProgress(progress);

    }

    @Override
    protected void onResume() {
        super.onResume();
        CameraMainNCVScreenActivity.this.startTimers();
        cameraController.startCamera();
        loadThumbnail(true, false, true);
        if (thermalLabel.isSelected()) {
            Log.e("Thermal Off", "Thermal Off");
            if (cancelIcon.isSelected()) {
                // Effect 0 counts as no effect here.
                if (selectedPosition > 0) {
                    applyEffectFilter(true, selectedPosition);
                } else {
                    applyPassthroughFilter(true);
                }
            } else {
                if (!actionIcon5.isSelected()) {
                    Log.e("Green Selected", "Yes");
                    applyColorFilter(true, alphaComponent, greenOffset, greenComponent, blueComponent);
                } else {
                    Log.e("Green Selected", ">>>No");
                    try {
                        applyPassthroughFilter(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (actionLabel1.isSelected()) {
                applySepiaMode(false);
            } else if (!actionLabel4.isSelected() && !actionLabel6.isSelected()) {
                applyGreenMode(true);
            } else {
                applyNightMode(false, doubleAlpha, doubleRed, contrastLevel, blurLevel, altAlpha, altRed, altGreen, altBlue);
            }
        }
        // The listener stays disabled on devices that cannot report orientation.
        if (orientationListener.canDetectOrientation()) orientationListener.enable();
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // releaseResources runs from both onStop and onDestroy, so one instance can call it twice.
        releaseResources();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The system can clear immersive flags when focus is lost, so they are set again each time
        // focus returns.
        if (hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    class FocusResetTask implements Runnable {
        @Override
        public void run() {
            CameraMainNCVScreenActivity.this.focusIcon.setVisibility(View.GONE);
        }
    }

    private class CameraHolder {
        private Camera camera;
        private int cameraIndex = 0;

        private Camera openCamera(int required) {
            Camera camera = null;
            try {
                // On failure the error is logged and null is returned.
                camera = cameraHelper.openCamera(required);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return camera;
        }

        private void startPreview(int index) {
            camera = openCamera(index);
            // A failure while setting parameters is logged, and the preview is still handed to the
            // GPU view.
            try {
                android.hardware.Camera.Parameters params = camera.getParameters();
                params.get("iso-values");
                List<String> focusModes = params.getSupportedFocusModes();
                if (focusModes.contains(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    params.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                camera.setParameters(params);
            } catch (Exception e) {
                e.printStackTrace();
            }

            int rotation = cameraHelper.getDisplayOrientation(CameraMainNCVScreenActivity.this, cameraIndex);
            CameraHelper.CameraInfoHolder cameraInfoHolder = new CameraHelper.CameraInfoHolder();
            cameraHelper.readCameraInfo(cameraIndex, cameraInfoHolder);

            // Front-facing previews are mirrored horizontally
            boolean mirror = false;
            if (cameraInfoHolder.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                mirror = true;
            }
            // Rotation and mirroring come from cameraIndex, not from the index argument.
            gpuImageView.getGPUImage().z(camera, rotation, mirror, false);
        }

        void setContinuousPictureFocus() {
            try {
                Camera.Parameters parameters = camera.getParameters();
                List<String> focusModes = parameters.getSupportedFocusModes();
                if (focusModes.contains(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                // Passing null returns focus-area choice to the camera, which is done only when
                // focus areas are supported.
                if (parameters.getMaxNumFocusAreas() > 0) {
                    parameters.setFocusAreas(null);
                }
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        void setContinuousVideoFocus() {
            try {
                Camera.Parameters parameters = camera.getParameters();
                List<String> focusModes = parameters.getSupportedFocusModes();
                if (focusModes.contains(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    parameters.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                }
                if (parameters.getMaxNumFocusAreas() > 0) {
                    parameters.setFocusAreas(null);
                }
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        void shutdown() {
            releaseCamera();

            if (gpuImageView != null) {
                gpuImageView.f();
            }
        }

        void startCamera() {
            startPreview(cameraIndex);
        }

        void releaseCamera() {
            // Zoom progress is reset whenever the camera is released, so a new camera starts
            // unzoomed.
            contrastBar.setProgress(0);
            if (camera != null) {
                // The preview callback is cleared before release so no frames are delivered to a
                // released camera.
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
        }

        void switchCamera() {

            // With no cameras the button is hidden and the current camera is kept.
            if (cameraHelper.getCameraCount() == 0) {
                actionIcon10.setVisibility(View.GONE);
                return;
            }

            // The old camera is released before the next one is opened, because the Camera API
            // allows only one open instance.
            releaseCamera();
            try {
                // Cycles through the cameras: with 2 cameras the index goes 0, 1, 0.
                cameraIndex = (cameraIndex + 1) % cameraHelper.getCameraCount();
            } catch (Exception e) {
                e.printStackTrace();
            }

            startPreview(cameraIndex);
        }
    }

    private interface IntCallback {
        void onValue(int value);
    }

}
