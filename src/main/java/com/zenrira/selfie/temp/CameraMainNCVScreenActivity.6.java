package com.zenrira.selfie.temp;

import selfie.gallery.ItemActionListener;
import selfie.gallery.SelectionListener;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.zenrira.selfie.R;
import com.zenrira.selfie.ads.AdManager;
import com.zenrira.selfie.utils.AppConstants;
import com.zenrira.selfie.utils.CountdownView;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import preview.GPUImageView;

public class CameraMainNCVScreenActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, CountdownView.OnCountdownFinishedListener, ItemActionListener, SelectionListener {

    private static final String TIMER_FORMAT_FULL = "00:%02d";

    RelativeLayout previewContainer;
    ImageView headerIcon;
    TextView headerLabel;
    ImageView closeIcon;
    ImageView focusIcon;
    RelativeLayout rightPanel;
    ImageView bottomIcon13;
    TextView captionLabel;
    ImageView optionIcon13;
    TextView contrastLabel;
    TextView optionLabel12;
    TextView captionLabel5;
    ImageView optionIcon7;
    TextView optionLabel7;
    TextView captionLabel6;
    ImageView optionIcon8;
    TextView optionLabel8;
    TextView captionLabel8;
    ImageView optionIcon14;
    TextView optionLabel14;
    ImageView captureTapView;


    TextView sepiaLabel;
    ImageView optionIcon3;
    TextView bottomLabel3;
    ImageView optionIcon5;
    TextView isoLabel;
    TextView bottomLabel5;
    ImageView lensIcon;
    ImageView optionIcon6;
    TextView bottomLabel6;
    TextView bottomLabel8;
    ImageView timerButton;
    ImageView captureModeIcon;
    LinearLayout optionsLayout;
    ImageView bottomIcon7;
    ImageView actionIcon2;
    ImageView bottomIcon8;
    ImageView actionIcon3;
    ImageView actionIcon4;
    TextView bottomLabel15;
    TextView bottomLabel17;

    GPUImageView gpuImageView;

    CameraHolder cameraController;
    long elapsedSeconds = 0L;
    int countdownSeconds = 0;
    TimerTask countdownTask, hideTimerTask;
    Timer recordTimer, hideTimer;

    int selectedFilter = 0;
    int captureMode, fileType;

    /**
     * A no-argument Handler binds to the looper of the thread creating the activity, which is the
     * main thread.
     */
    Handler mainHandler = new Handler();
    Runnable hideViewTask = new FocusResetTask();

    float previousDistance = 0F;
    boolean isRecording = false;
    private float altBlue = 0F;
    private boolean useDoubleThermal = true;
    private ArrayList colorAdsList = new ArrayList<Boolean>();
    private ArrayList doubleColorList = new ArrayList<Boolean>();
    private ArrayList drawingEffectsAdsList = new ArrayList<Boolean>();


    static void showRecordingState(CameraMainNCVScreenActivity activity) {
        activity.refreshRecordingState();
    }

    // Shows the tap view unless a locked position blocks it; an error leaves it visible.
    private void updateTapVisibility(List flags, ArrayList indices) {

        ImageView tap = captureTapView;
        tap.setVisibility(View.GONE);
        boolean showTap = true;
        try {

            if (flags.size() > 0) {
                if (flags.contains(false)) {
                    for (int i = 0; i < flags.size(); i++) {
                        // Positions up to and including rewardedAdAppliesAtPosition hide the tap
                        // view as soon as one is unchecked.
                        if (i > AppConstants.rewardedAdAppliesAtPosition) {
                            // While indices is empty, unchecked positions above the threshold are
                            // passed over and the scan goes on.
                            if (!(boolean) flags.get(i) && indices.size() > 0) {
                                boolean tempbool = false;
                                for (int j = 0; j < indices.size(); j++) {
                                    if ((int) indices.get(j) == i) {
                                        tempbool = true;
                                        break;
                                    }

                                }
                                if (tempbool) {
                                    showTap = false;
                                }
                                // Only the first unchecked position above the threshold is
                                // examined; the scan stops here whether or not that position is
                                // listed in indices.
                                break;
                            }
                        } else {
                            if (!(boolean) flags.get(i)) {
                                showTap = false;
                                break;
                            }
                        }

                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This line alone decides the final visibility, on every path through the try.
            tap.setVisibility(showTap ? View.VISIBLE : View.GONE);
        }
    }

    static void showPhotoState(CameraMainNCVScreenActivity activity) {
        activity.refreshPhotoState();
    }

    /**
     * Calls back at most once, with the index of the first false entry; nothing is called for an
     * empty or all-true list.
     */
    private void findFirstUnchecked(List flags, IndexCallback callback) {


        if (flags.size() > 0) {
            if (flags.contains(false)) {
                for (int i = 0; i < flags.size(); i++) {
                    if (!(boolean) flags.get(i)) {
                        callback.onIndexSelected(i);
                        break;
                    }

                }

            }
        }
    }

    private interface IndexCallback {
        void onIndexSelected(int index);
    }

    @Override
    public void onItemAction(int position, View v, String value, boolean isNewItem) {
        actionIcon3.setTag(position);
        switch (v.getId()) {
            case R.id.action_thermalAction:
                // Positions above rewardedAdAppliesAtPosition go through the rewarded dialog;
                // lower ones apply at once and hide the tap view.
                if (position > AppConstants.rewardedAdAppliesAtPosition) {
                    showRewardedDialog(
                            position,
                            doubleColorList,
                            AdManager.AdClickTrigger.overall_rewarded_inter_click.toString(),
                            AdManager.thermalColorFreePositionsCount,
                            new IndexCallback() {
                                @Override
                                public void onIndexSelected(int index) {
                                    applyThermalAfterAds(CameraMainNCVScreenActivity.this, index);
                                }
                            });
                } else {
                    captureTapView.setVisibility(View.GONE);
                    applyDoubleColorAfterAds(position);
                }
                break;
            case R.id.hscrlview01Components:
                if (position > AppConstants.rewardedAdAppliesAtPosition) {
                    showRewardedDialog(
                            position,
                            colorAdsList,
                            AdManager.AdClickTrigger.overall_rewarded_inter_click.toString(),
                            AdManager.bkgColorFreePositionsCount,
                            new IndexCallback() {
                                @Override
                                public void onIndexSelected(int index) {
                                    applyFilterAfterAds(CameraMainNCVScreenActivity.this, index);
                                }
                            });
                } else {
                    captureTapView.setVisibility(View.GONE);
                    applyColorAfterAds(position);
                }
                Log.w("msgg", "onItemClick freePositions: " + colorAdsList);
                break;
        }
    }

    void startCountdown() {
        captionLabel6.setVisibility(View.VISIBLE);
        rightPanel.setVisibility(View.VISIBLE);
        countdownSeconds = selectedFilter;
        resetTimer();
        // The start value is formatted with two digits, so 5 shows "00:05".
        captionLabel6.setText(String.format(Locale.US, TIMER_FORMAT_FULL, selectedFilter));
        captionLabel8.setText(String.valueOf(selectedFilter));
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        // A new TimerTask is built on every start because a TimerTask cannot be scheduled twice;
        // the previous one is cancelled first so only one ticks.
        countdownTask = new TimerTask() {
            @Override public void run() {
                // TimerTask runs on the timer's own thread, so view updates are posted to the UI
                // thread.
                runOnUiThread(new CountdownTick());
            }

            class CountdownTick implements Runnable {
                @Override public void run() {
                    // The countdown ticks once a second after a one-second delay and refreshes the
                    // camera view on the tick after reaching zero, so a start of 3 shows 2, 1, 0
                    // and refreshes at about 4 seconds, and a start of 0 refreshes at about 1
                    // second.
                    if (countdownSeconds > 0) {
                        captionLabel6.setText(String.format(Locale.US, TIMER_FORMAT_FULL, --countdownSeconds));
                        captionLabel8.setText(String.valueOf(countdownSeconds));
                    } else {
                        stopTimers();
                        refreshCameraView(CameraMainNCVScreenActivity.this);
                    }
                }
            }
        };
        recordTimer.schedule(countdownTask, 1000L, 1000L);
    }

    @Override
    public void onItemSelected(int item) {
        actionIcon3.setTag(item);
        if (item > AppConstants.rewardedAdAppliesAtPosition) {
            showRewardedDialog(
                    item,
                    drawingEffectsAdsList,
                    AdManager.AdClickTrigger.overall_rewarded_inter_click.toString(),
                    AdManager.drawingEffectsFreePositionsCount,
                    index -> applyEffectAfterAds(index));
        } else {
            captureTapView.setVisibility(View.GONE);
            applyEffectAfterAds(item);
        }
    }

    void startRecordingTimer() {
        captionLabel5.setVisibility(View.VISIBLE);
        optionsLayout.setVisibility(View.VISIBLE);
        closeIcon.setVisibility(View.VISIBLE);
        if (hideTimerTask != null) {
            hideTimerTask.cancel();
        }
        hideTimerTask = new TimerTask() {
            @Override public void run() {
                // The counter is advanced on the timer thread and read on the UI thread in
                // RecordTick.
                ++elapsedSeconds;
                runOnUiThread(new RecordTick());
            }

            class RecordTick implements Runnable {
                @Override public void run() {
                    // For example, 125 elapsed seconds gives 0 hours, 2 minutes and 5 seconds and
                    // shows "02:05".
                    long totalSeconds = elapsedSeconds;
                    long hours = totalSeconds / 3600;
                    long minutes = (totalSeconds - hours * 3600) / 60;
                    long seconds = totalSeconds - hours * 3600 - minutes * 60;
                    String minuteText = minutes < 10 ? String.format(Locale.US, "0%d", minutes) : String.valueOf(minutes);
                    String secondText = seconds < 10 ? String.format(Locale.US, "0%d", seconds) : String.valueOf(seconds);
                    captionLabel5.setText((hours == 0 ? "" : "0" + hours) + minuteText + ":" + secondText);
                    // Toggling each tick makes the header icon blink once per second while
                    // recording.
                    headerIcon.setVisibility(headerIcon.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                }
            }
        };
        hideTimer.schedule(hideTimerTask, 1000L, 1000L);
    }

    void stopTimers() {
        // The body runs only while a countdown exists, so repeated calls do nothing; the Timer
        // itself is kept for later tasks.
        if (countdownTask != null) {
            // Replacing the placeholder gives "00:00" without formatting.
            captionLabel6.setText(TIMER_FORMAT_FULL.replace("%02d", "00"));
            captionLabel8.setText("0");
            captionLabel6.setVisibility(View.GONE);
            rightPanel.setVisibility(View.GONE);
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    void hideFocusIcon() {
        // Runs only while the recording clock exists; it resets the count to zero and drops the
        // task.
        if (hideTimerTask != null) {
            elapsedSeconds = 0L;
            captionLabel5.setText("00:00:00");
            headerIcon.setVisibility(View.GONE);
            hideTimerTask.cancel();
            hideTimerTask = null;
        }
    }

    public void initViews() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // fileType holds the display width in pixels and captureMode the height.
        fileType = metrics.widthPixels;
        captureMode = metrics.heightPixels;
    }

    void focusAtPoint(Float x, Float y) {
        if (cameraController == null || CameraHolder.getCamera(cameraController) == null) {
            return;
        }
        // Removing a pending hide keeps an earlier tap's delayed task from hiding the icon for
        // this tap.
        mainHandler.removeCallbacks(hideViewTask);
        // The offsets center the icon on the touch point; the halves use integer division.
        focusIcon.setX(x - (focusIcon.getWidth() / 2));
        focusIcon.setY(y - (focusIcon.getHeight() / 2));
        focusIcon.setImageResource(R.drawable.camera_focus);
        focusIcon.setVisibility(View.VISIBLE);
        try {
            Camera camera = CameraHolder.getCamera(cameraController);
            camera.cancelAutoFocus();
            Camera.Parameters params = camera.getParameters();
            if (!params.getFocusMode().contentEquals(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.cancelAutoFocus();
            camera.setParameters(params);
            // autoFocus works only while the preview is running, so the preview is restarted after
            // the new parameters.
            camera.startPreview();
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override public void onAutoFocus(boolean success, Camera camera) {
                    if (actionIcon4.isSelected()) {
                        showRecordingState(CameraMainNCVScreenActivity.this);
                    } else {
                        resetFlashUi(CameraMainNCVScreenActivity.this);
                    }
                    focusIcon.setImageResource(R.drawable.camera_focus);
                    mainHandler.postDelayed(hideViewTask, 1000L);
                }
            });
        } catch (Exception e) {
            // On failure the full-focus image is shown and the icon is still hidden after one
            // second.
            e.printStackTrace();
            focusIcon.setImageResource(R.drawable.camera_focus_full);
            mainHandler.postDelayed(hideViewTask, 1000L);
        }
    }

    public void handleTapFocus(MotionEvent event, final Camera.Parameters params) {
        // This resolves to the index of the first pointer in the event.
        int pointerIndex = event.findPointerIndex(event.getPointerId(0));
        final float rawX = event.getX(pointerIndex);
        final float rawY = event.getY(pointerIndex);
        List<String> modes = params.getSupportedFocusModes();
        // Tap focus is skipped when auto focus is unsupported; focusAtPoint runs from the callback
        // of a first autoFocus whatever its result.
        if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            CameraHolder.getCamera(cameraController).autoFocus(new Camera.AutoFocusCallback() {
                @Override public void onAutoFocus(boolean success, Camera cam) {
                    focusAtPoint(rawX, rawY);
                }
            });
        }
    }

    void initTouchListener() {
        gpuImageView = new GPUImageView(this);
        // Index 0 places the preview beneath the other children of the container.
        previewContainer.addView(gpuImageView, 0, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        gpuImageView.setOnTouchListener(new View.OnTouchListener() {
            private final int threshold = 250;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any exception, a missing camera included, is swallowed, and the event is always
                // reported as handled so later events of the same gesture keep arriving.
                try {
                    Camera.Parameters params = CameraHolder.getCamera(cameraController).getParameters();
                    int action = event.getAction();

                    // Two or more fingers drive pinch zoom; lifting a single finger starts
                    // tap-to-focus.
                    if (event.getPointerCount() > 1) {
                        if (action == MotionEvent.ACTION_POINTER_DOWN) {
                            previousDistance = getPinchDistance(CameraMainNCVScreenActivity.this, event);
                        } else if (action == MotionEvent.ACTION_MOVE && params.isZoomSupported()) {
                            CameraHolder.getCamera(cameraController).cancelAutoFocus();
                            applyZoom(CameraMainNCVScreenActivity.this, event, params);
                        }
                    } else if (action == MotionEvent.ACTION_UP) {
                        handleTapFocus(event, params);
                    }
                } catch (Exception ignored) {
                }
                return true;
            }


        });
    }


    @Override public void onFinished(CountdownView counter) {
    }

    public void btnTurnOn_Click(View v) {
        Intent intent = new Intent();
        // Opens this app's page in system settings.
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            default:
                return super.dispatchKeyEvent(event);
            // Both volume keys are consumed and do nothing, so they never reach the default
            // handling.
            case KeyEvent.KEYCODE_VOLUME_UP:
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                break;
        }
        return true;
    }

    @Override public void onBackPressed() {
        if (isRecording) {
            // performClick runs the click listener right away, before finish.
            actionIcon3.performClick();
        }
        finish();
    }
}
