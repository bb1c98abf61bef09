package com.zenrira.selfie.temp;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Handler;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.zenrira.selfie.R;
import com.zenrira.selfie.ads.AdManager;
import com.zenrira.selfie.utils.AppHelper;
import com.zenrira.selfie.utils.AppUtils;
import com.zenrira.selfie.utils.CountdownView;
import com.zenrira.selfie.utils.EffectIntensityController;
import com.zenrira.selfie.utils.GradientMapFilter;
import com.zenrira.selfie.utils.MediaFileStore;

import de.hdodenhof.circleimageview.CircleImageView;

import selfie.gallery.EffectsAdapter;
import selfie.gallery.ItemActionListener;
import selfie.gallery.SelectionListener;
import filters.BrightnessFilter2;
import filters.BrightnessFilter3;
import filters.EffectFilter;
import filters.FilterGroup;
import filters.OutputFilter;
import filters.SaturationFilter;
import preview.GPUImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Camera screen that previews through GPUImageView filter chains, switches effects from a list
 * with rewarded unlocks, runs a countdown before capture and drives the flash through the camera
 * parameters. Most state lives in package-visible fields that other methods of this class read and
 * write.
 */
public class CameraMainNCVScreenActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, CountdownView.OnCountdownFinishedListener, ItemActionListener, SelectionListener {

    // Hides the focus indicator
    class FocusResetTask implements Runnable {
        @Override
        public void run() {
            focusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the chosen item index. handleRewardedItem calls it before checking the lock, so
     * locked items are still applied.
     */
    private interface IndexCallback {
        void onIndexSelected(int index);
    }

    RecyclerView colorRecycler;
    TextView effectLabel10;
    ImageView optionIcon3;
    RecyclerView doubleColorRecycler;
    TextView effectLabel11;
    ImageView optionIcon4;
    RelativeLayout previewContainer;
    ColorPickerAdapter colorAdapter;
    TextView effectLabel12;
    ImageView optionIcon5;
    VerticalSeekBar verticalSeekBar;
    ColorDoublePickerAdapter secondAdapter;
    TextView effectLabel13;
    ImageView optionIcon6;
    ImageView controlIcon1;
    ColorDoublePickerAdapter doubleThermalAdapter;
    TextView effectLabel14;
    ImageView optionIcon7;
    ImageView controlIcon2;
    TextView effectLabel15;
    ImageView optionIcon8;
    ImageView controlIcon3;
    TextView effectLabel16;
    ImageView optionIcon9;
    ImageView controlIcon4;
    TextView effectLabel17;
    ImageView optionIcon10;
    ImageView controlIcon5;
    View bottomAnchor;
    TextView effectLabel18;
    ImageView optionIcon11;
    ImageView rewindButton;
    HorizontalScrollView effectsScrollView;
    TextView effectLabel19;
    ImageView optionIcon12;
    ImageView controlIcon6;
    LinearLayout firstPanel;
    ImageView effectLockIcon1;
    ImageView optionIcon13;
    ImageView controlIcon7;
    LinearLayout secondPanel;
    ImageView effectLockIcon2;
    ImageView optionIcon14;
    ImageView controlIcon8;
    View dividerView;
    ImageView effectLockIcon3;
    ImageView optionIcon15;
    ImageView controlIcon9;
    ImageView effectLockIcon4;
    ImageView optionIcon16;
    ImageView controlIcon10;
    CameraHolder cameraController;
    ImageView effectLockIcon5;
    ImageView optionIcon17;
    TextView controlLabel1;
    AppHelper appHelper;
    ImageView effectLockIcon6;
    ImageView optionIcon18;
    TextView controlLabel2;
    EffectFilter currentFilter;
    ImageView effectLockIcon7;
    ImageView optionIcon19;
    TextView controlLabel3;
    EffectIntensityController effectsCanvasUnused;
    ImageView effectLockIcon8;
    ImageView optionIcon20;
    TextView controlLabel4;
    EffectIntensityController secondIntensityController;
    ImageView effectLockIcon9;
    private ImageView closeButton;
    TextView controlLabel5;
    GPUImageView gpuImageView;
    ImageView effectLockIcon10;
    private RecyclerView effectsRecycler;
    TextView controlLabel6;
    ImageView effectLockIcon11;
    private String[] drawingEffectItems;
    ImageView controlIcon11;
    OutputFilter cameraCapture;
    ImageView effectLockIcon12;
    private EffectsAdapter adsAdapter;
    OrientationEventListener orientationListener;
    ImageView effectLockIcon13;
    File tempFile;
    ImageView effectLockIcon14;
    SaturationFilter saturationFilter;
    ImageView effectLockIcon15;
    private CountdownView adLoader;
    ImageView effectLockIcon16;
    BrightnessFilter2 brightnessFilter;
    int captureMode;
    ImageView effectLockIcon17;
    int fileType;
    ImageView effectLockIcon18;
    SeekBar brightnessSeekBar;
    ImageView effectLockIcon19;
    boolean isFocusLocked;
    SeekBar intensitySeekBar;
    TextView headerLabel;
    TimerTask hideTask;
    TextView optionLabel1;
    ImageView previewImage;
    TimerTask countdownTask;
    TextView optionLabel2;
    ImageView focusIcon;
    Timer hideTimer;
    TextView optionLabel3;
    CircleImageView avatarView;
    Timer recordTimer;
    TextView optionLabel4;
    TextView tabLabel1;
    TextView infoLabel1;
    TextView optionLabel5;
    TextView tabLabel2;
    TextView infoLabel2;
    TextView optionLabel6;
    TextView tabLabel3;
    TextView infoLabel3;
    TextView optionLabel7;
    TextView tabLabel4;
    TextView infoLabel4;
    TextView optionLabel8;
    LinearLayout optionsLayout;
    ImageView manualToggleIcon;
    TextView optionLabel9;
    private Drawable selectedBackground;
    ImageView titleLeftButton;
    LinearLayout footerLayout;
    TextView optionLabel10;
    private Drawable normalBackground;
    ImageView titleRightButton;
    View headerDivider;
    TextView optionLabel11;
    ImageView cancelOverlay;
    TextView optionLabel12;
    boolean hasOverlay;
    TextView optionLabel13;
    private ProgressDialog progressDialog;
    LinearLayout controlsBar2;
    TextView effectLabel1;
    TextView optionLabel14;
    ImageView overlayIcon;
    TextView effectLabel2;
    TextView optionLabel15;
    ImageView lockExposureButton;
    TextView effectLabel3;
    TextView optionLabel16;
    View controlsBar3;
    TextView effectLabel4;
    TextView optionLabel17;
    RelativeLayout targetLayout;
    TextView effectLabel5;
    TextView optionLabel18;
    RelativeLayout hdContainer;
    TextView effectLabel6;
    TextView optionLabel19;
    RelativeLayout filterContainer;
    TextView effectLabel7;
    TextView optionLabel20;
    RelativeLayout effectContainer;
    TextView effectLabel8;
    ImageView optionIcon1;
    RecyclerView filterRecycler;
    TextView effectLabel9;
    ImageView optionIcon2;
    private AdManager adManager;
    boolean cameraReady = true;
    int selectedFilter = 0;
    int captureIndex = 0;
    long startTime = 0L;
    // Hide focus with delay
    Handler h = new Handler();
    Runnable r = new FocusResetTask();
    boolean isCameraMode = true;
    List colorSelectedFlags = new ArrayList<>();
    List selectedItems = new ArrayList<>();
    List doubleThermalSelectedFlags = new ArrayList<>();
    float previousDistance = 0.0f;
    boolean isPaused = false;
    int displayOrientation = 0;
    boolean isRecording = false;
    /**
     * -1 means no effect chosen yet. selectTool stores the effect index here, not the list
     * position.
     */
    int selectedPosition = -1;
    private List colorPalette = new ArrayList<>();
    private long _lastClickTime = 0L;
    private float _toDecrease = 0.0f;
    private float _startR = 1.0f;
    private float _startG = 0.0f;
    private float _startA = 1.0f;
    private float _intensity = 0.6f;
    private float _toIncrease = 0.45f;
    private float _kneeMultiplier = 0.3f;
    private float _endR = 1.0f;
    private float _endG = 0.0f;
    private float _endB = 0.0f;
    private float _endA = 1.0f;
    private float _toSetEffect = 1.0f;
    private boolean apply = true;
    private String _lastCanvas = null;
    private String _lastCanvasType = "";
    private final Activity activity = this;
    private boolean effectsPanelActive = false;
    private boolean isShadow = false;
    private boolean isMagic = false;
    private boolean isAddCamera = false;
    private ArrayList arraySelectedIndices = new ArrayList<>();
    private ArrayList rewardedItems = new ArrayList<>();
    private ArrayList arrayL = new ArrayList<>();

    /**
     * Rebuilds the chain as gradient map, saturation, brightness, second brightness and output.
     * brightnessFilter and cameraCapture are replaced, so older references go stale. This mode
     * sets no shader of its own and uses whatever GradientMapFilter.gradientFragmentShader last
     * held.
     */
    private void applyGreenMode(boolean resetSeeks) {
        controlsBar2.setVisibility(View.GONE);
        List filters = new LinkedList<>();
        filters.add(new GradientMapFilter());
        filters.add(new SaturationFilter(0.0f)); // reset
        filters.add(brightnessFilter = new BrightnessFilter2(0.0f)); // reset
        filters.add(new BrightnessFilter3(1.0f)); // reset
        filters.add(cameraCapture = new OutputFilter());
        FilterGroup fg = new FilterGroup(filters);
        // Rebuilt on every mode change so the controller drives the new brightness stage, not the
        // discarded one.
        effectsCanvasUnused = new EffectIntensityController(brightnessFilter);
        currentFilter = fg;
        gpuImageView.setFilter(fg);
        // resetSeeks false puts the sliders back to their defaults of 50 and 0. True keeps them
        // and replays their progress, so the fresh BrightnessFilter2, built at 0.0, matches the
        // slider.
        if (!resetSeeks) {
            verticalSeekBar.setProgress(50);
            brightnessSeekBar.setProgress(0);
        } else {
            onProgressChanged(verticalSeekBar, verticalSeekBar.getProgress(), false);
            onProgressChanged(brightnessSeekBar, brightnessSeekBar.getProgress(), false);
        }
    }

    /**
     * Only min, max, r and g reach the shader or filter. The shader source is built from these
     * numbers, so each distinct set of values yields different shader text.
     */
    private void applyNightMode(boolean resetSeeks, float min, float max, float r, float g, float b, float a, float darkStart, float darkEnd) {

        try {
            controlsBar2.setVisibility(View.GONE);
            List filters = new LinkedList<>();
            new GradientMapFilter(max, r, g, min);
            // gradientFragmentShader is static. Assigning it here changes the shader for every
            // GradientMapFilter built afterwards, including the one applyGreenMode adds. It must
            // be set before the filter at the add call below is constructed.
            GradientMapFilter.gradientFragmentShader = "varying highp vec2 textureCoordinate;\n" +
                    "\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "\n" +
                    "void main()\n" +
                    "{\n" +
                    "    lowp vec3 tc = vec3(" + max + ", " + r + ", " + g + ");\n" +
                    "\n" +
                    "    lowp vec3 pixcol = texture2D(inputImageTexture, textureCoordinate).rgb;\n" +
                    "    lowp vec3 colors[3];\n" +
                    "    colors[0] = vec3(0.0, 0.0, " + g + ");\n" +
                    "    colors[1] = vec3(" + max + ", " + r + ", 0.0);\n" +
                    "    colors[2] = vec3(" + max + ", 0.0, 0.0);\n" +
                    "    mediump float lum = (pixcol.r + pixcol.g + pixcol.b) / 3.0;\n" +
                    "    int ix = (lum < 0.5)? 0:1;\n" +
                    "    tc = mix(colors[ix], colors[ix + 1], (lum - float(ix) * 0.5) / 0.5);\n" +
                    "\n" +
                    "    gl_FragColor = vec4(tc, 1.0);\n" +
                    "}";
            filters.add(new GradientMapFilter(max, r, g, min));
            filters.add(brightnessFilter = new BrightnessFilter2(0.0f)); // reset
            filters.add(new BrightnessFilter3(1.0f)); // reset
            filters.add(cameraCapture = new OutputFilter());
            FilterGroup fg = new FilterGroup(filters);
            effectsCanvasUnused = new EffectIntensityController(brightnessFilter);
            currentFilter = fg;
            gpuImageView.setFilter(fg);
            if (!resetSeeks) {
                verticalSeekBar.setProgress(50);
                brightnessSeekBar.setProgress(0);
            } else {
                onProgressChanged(verticalSeekBar, verticalSeekBar.getProgress(), false);
                onProgressChanged(brightnessSeekBar, brightnessSeekBar.getProgress(), false);
            }
        } catch (Exception ignore) {
        }


    }

    /**
     * Same chain as night mode but with a fixed ramp: blue, then yellow, then red. For example,
     * lum 0.25 gives (0.5, 0.5, 0.5) and lum 0.75 gives (1.0, 0.5, 0.0).
     */
    private void applySepiaMode(boolean resetSeeks) {
        controlsBar2.setVisibility(View.GONE);
        List filters = new LinkedList<>();
        GradientMapFilter.gradientFragmentShader = "varying highp vec2 textureCoordinate;\n" +
                "\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "\n" +
                "void main()\n" +
                "{\n" +
                "    lowp vec3 tc = vec3(1.0, 0.0, 0.0);\n" +
                "\n" +
                "    lowp vec3 pixcol = texture2D(inputImageTexture, textureCoordinate).rgb;\n" +
                "    lowp vec3 colors[3];\n" +
                "    colors[0] = vec3(0.0, 0.0, 1.0);\n" +
                "    colors[1] = vec3(1.0, 1.0, 0.0);\n" +
                "    colors[2] = vec3(1.0, 0.0, 0.0);\n" +
                "    mediump float lum = (pixcol.r + pixcol.g + pixcol.b) / 3.0;\n" +
                "    int ix = (lum < 0.5)? 0:1;\n" +
                "    tc = mix(colors[ix], colors[ix + 1], (lum - float(ix) * 0.5) / 0.5);\n" +
                "\n" +
                "    gl_FragColor = vec4(tc, 1.0);\n" +
                "}";
        filters.add(new GradientMapFilter());
        filters.add(brightnessFilter = new BrightnessFilter2(0.0f)); // reset
        filters.add(new BrightnessFilter3(1.0f)); // reset
        filters.add(cameraCapture = new OutputFilter());
        FilterGroup fg = new FilterGroup(filters);
        effectsCanvasUnused = new EffectIntensityController(brightnessFilter);
        currentFilter = fg;
        gpuImageView.setFilter(fg);
        if (!resetSeeks) {
            verticalSeekBar.setProgress(50);
            brightnessSeekBar.setProgress(0);
        } else {
            onProgressChanged(verticalSeekBar, verticalSeekBar.getProgress(), false);
            onProgressChanged(brightnessSeekBar, brightnessSeekBar.getProgress(), false);
        }
    }

    /**
     * Resets all four tabs before colouring the chosen one, so exactly one tab stays highlighted
     * when label is one of them.
     */
    private void highlightLabel(TextView label) {
        tabLabel1.setTextColor(ContextCompat.getColor(activity, R.color.btnOnB));
        tabLabel2.setTextColor(ContextCompat.getColor(activity, R.color.btnOnB));
        tabLabel3.setTextColor(ContextCompat.getColor(activity, R.color.btnOnB));
        tabLabel4.setTextColor(ContextCompat.getColor(activity, R.color.btnOnB));
        label.setTextColor(ContextCompat.getColor(activity, R.color.bn));
    }

    // Applies the effect at the given position, hides its lock icon and marks its label as selected
    private void selectTool(int value) {
        // The adapter is updated even for values the switch does not handle.
        if (adsAdapter != null) {
            adsAdapter.selectedPosition = value;
            adsAdapter.setLockedItems(arrayL);
            adsAdapter.notifyDataSetChanged();
        }

        TextView selectedLabel;
        // Each case applies the effect, records its index and hides its lock icon. A failed
        // applyEffectFilter does not stop the rest of the case.
        switch (value) {
            case 0:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                selectedPosition = 1;
                resetTopRow();
                effectLockIcon1.setVisibility(View.INVISIBLE);
                selectedLabel = effectLabel1;
                break;
            case 1:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 3);
                } catch (Exception ignore) {
                }
                selectedPosition = 3;
                resetTopRow();
                effectLockIcon3.setVisibility(View.INVISIBLE);
                selectedLabel = effectLabel3;
                break;
            case 2:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 4);
                } catch (Exception ignore) {
                }
                selectedPosition = 4;
                resetTopRow();
                effectLockIcon4.setVisibility(View.INVISIBLE);
                selectedLabel = effectLabel4;
                break;
            case 3:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 6);
                } catch (Exception ignore) {
                }
                selectedPosition = 6;
                resetTopRow();
                effectLockIcon6.setVisibility(View.INVISIBLE);
                selectedLabel = effectLabel6;
                break;
            case 4:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 5);
                } catch (Exception ignore) {
                }
                selectedPosition = 5;
                resetTopRow();
                effectLockIcon5.setVisibility(View.INVISIBLE);
                selectedLabel = effectLabel5;
                break;
            case 5:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 8);
                } catch (Exception ignore) {
                }
                selectedPosition = 8;
                resetTopRow();
                effectLockIcon8.setVisibility(View.INVISIBLE);
                selectedLabel = effectLabel8;
                break;
            case 6:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 7);
                } catch (Exception ignore) {
                }
                selectedPosition = 7;
                resetTopRow();
                effectLockIcon7.setVisibility(View.INVISIBLE);
                selectedLabel = effectLabel7;
                break;
            case 7:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 9);
                } catch (Exception ignore) {
                }
                selectedPosition = 9;
                resetTopRow();
                effectLockIcon9.setVisibility(View.INVISIBLE);
                selectedLabel = effectLabel9;
                break;
            case 8:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 10);
                } catch (Exception ignore) {
                }
                selectedPosition = 10;
                resetTopRow();
                effectLockIcon10.setVisibility(View.INVISIBLE);
                selectedLabel = effectLabel10;
                break;
            case 9:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 2);
                } catch (Exception ignore) {
                }
                selectedPosition = 2;
                resetTopRow();
                effectLockIcon2.setVisibility(View.INVISIBLE);
                selectedLabel = effectLabel2;
                break;
            case 10:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 11);
                } catch (Exception ignore) {
                }
                selectedPosition = 11;
                resetTopRow();
                effectLockIcon11.setVisibility(View.INVISIBLE);
                selectedLabel = effectLabel11;
                break;
            case 11:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 12);
                } catch (Exception ignore) {
                }
                selectedPosition = 12;
                resetTopRow();
                effectLockIcon12.setVisibility(View.INVISIBLE);
                selectedLabel = effectLabel12;
                break;
            case 12:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 13);
                } catch (Exception ignore) {
                }
                selectedPosition = 13;
                resetTopRow();
                effectLockIcon13.setVisibility(View.INVISIBLE);
                selectedLabel = effectLabel13;
                break;
            case 13:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 14);
                } catch (Exception ignore) {
                }
                selectedPosition = 14;
                resetTopRow();
                effectLockIcon14.setVisibility(View.INVISIBLE);
                selectedLabel = effectLabel14;
                break;
            case 14:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 15);
                } catch (Exception ignore) {
                }
                selectedPosition = 15;
                resetTopRow();
                effectLockIcon15.setVisibility(View.INVISIBLE);
                selectedLabel = effectLabel15;
                break;
            case 15:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 17);
                } catch (Exception ignore) {
                }
                selectedPosition = 17;
                resetTopRow();
                effectLockIcon17.setVisibility(View.INVISIBLE);
                selectedLabel = effectLabel17;
                break;
            case 16:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 18);
                } catch (Exception ignore) {
                }
                selectedPosition = 18;
                resetTopRow();
                effectLockIcon18.setVisibility(View.INVISIBLE);
                selectedLabel = effectLabel18;
                break;
            case 17:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 19);
                } catch (Exception ignore) {
                }
                selectedPosition = 19;
                resetTopRow();
                effectLockIcon19.setVisibility(View.INVISIBLE);
                selectedLabel = effectLabel19;
                break;
            default:
                // Out-of-range values leave the filter, selectedPosition and labels unchanged.
                return;
        }
        // Reached only from a handled case, so selectedLabel is always assigned here.
        selectedLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));

    }

    /**
     * unlockedItemsList is a raw list checked with contains on a boxed int, so it must hold
     * Integer values for a match. The callback fires before the check, so the item is applied
     * whether or not it is unlocked.
     */
    private void handleRewardedItem(int itemIndex, ArrayList unlockedItemsList, String featureType, int unlockedItemIndex, IndexCallback callback) {

        callback.onIndexSelected(itemIndex);
        if (unlockedItemsList.contains(itemIndex)) {
            // item already unlocked
            cancelOverlay.setVisibility(View.GONE);
        } else {
            // The overlay stays visible while a locked item is applied, until the dialog flow
            // hides it.
            cancelOverlay.setVisibility(View.VISIBLE);
            // item is locked, show rewarded ad dialog
            final Dialog rewardedDialog = new Dialog(activity);
            rewardedDialog.setContentView(R.layout.ldialog);
            // -2 is WRAP_CONTENT for both width and height.
            rewardedDialog.getWindow().setLayout(-2, -2);
            rewardedDialog.getWindow().setBackgroundDrawableResource(2131100571);
            // Back and outside taps cannot close the dialog, so only the watch and cancel buttons
            // do.
            rewardedDialog.setCancelable(false);

            Button watchButton = (Button) rewardedDialog.findViewById(R.id.watchad);
            Button cancelButton = (Button) rewardedDialog.findViewById(R.id.cancel);

            watchButton.setOnClickListener(v -> {

                showRewardedDialog(rewardedDialog, featureType, unlockedItemsList, itemIndex, unlockedItemIndex, callback, v);

            });

            cancelButton.setOnClickListener(v -> {

                dismissDialog(rewardedDialog, v);

            });

            // Show the dialog
            rewardedDialog.show();

        }

    }

    /**
     * The countdown view shrinks toward its centre while fading out. AnimationSet(false) lets each
     * child keep its own interpolator.
     */
    private void animateCountdownFade() {
        ScaleAnimation scaleOut = new ScaleAnimation(
                1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );

        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);

        AnimationSet shrinkAndFade = new AnimationSet(false);
        shrinkAndFade.addAnimation(scaleOut);
        shrinkAndFade.addAnimation(fadeOut);

        adLoader.setFadeAnimation(shrinkAndFade);
        adLoader.setTotalSeconds(getSelectedFilter());
        adLoader.start();

    }

    /**
     * Names the file yyyyMMdd_HHmmss.jpg. Locale.US keeps the digits ASCII on every device locale.
     * Two captures in the same second get the same name.
     */
    private void capturePhoto() {
        // Build a timestamped file name for the photo
        final StringBuilder selectedFile = new StringBuilder();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        selectedFile.append(timeStamp);
        selectedFile.append(".jpg");
        // With the flash on, the torch is lit first and saving waits 500 ms so the saved frame is
        // taken under the light.
        if (hasOverlay) {
            turnOnTorch();
            new Handler().postDelayed(() -> saveFile(selectedFile), 500);
        } else {
            gpuImageView.saveImage(getString(R.string.app_name), selectedFile.toString(), fileType, captureMode, new GPUImageView.SaveCallback() {
                @Override
                public void onSaved(Uri uri) {
                    // Only the path part of the returned Uri is used to build the File.
                    final File finalSavedFile = new File(uri.getPath());
                    MediaFileStore.getInstance().addPhotoPath(finalSavedFile);
                    // The thumbnail refresh and media scan run only after the save callback, so
                    // they never see a file that is still being written.
                    loadThumbnail(true, false, true);
                    AppUtils.scanMediaFile(CameraMainNCVScreenActivity.this, finalSavedFile);
                }
            });

        }
    }

    /**
     * The button's selected state mirrors hasOverlay. Call it after each change to keep them in
     * step.
     */
    private void updateFlashButton() {
        rewindButton.setSelected(hasOverlay);
    }

    /**
     * Sets the flash mode to off on the current camera. The camera is looked up again for each
     * call, and the null check covers the time before a camera is open.
     */
    private void stopRecordingAnimation() {
        try {
            if (CameraHolder.getCamera(cameraController) != null) {
                // Turn off the flash
                Camera.Parameters flashOff = CameraHolder.getCamera(cameraController).getParameters();
                flashOff.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                CameraHolder.getCamera(cameraController).setParameters(flashOff);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * FLASH_MODE_TORCH keeps the light on continuously, unlike FLASH_MODE_ON, which fires only
     * during a capture. This lets capturePhoto light the scene before saving.
     */
    private void turnOnTorch() {
        try {
            if (CameraHolder.getCamera(cameraController) != null) {
                // Turn on the flash
                Camera.Parameters flashOn = CameraHolder.getCamera(cameraController).getParameters();
                flashOn.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                CameraHolder.getCamera(cameraController).setParameters(flashOn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
