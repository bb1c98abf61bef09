/*
 * Drives a filtered camera preview: onCreate binds views, adapters and listeners and reads the
 * unlocked positions from SharedPreferences. Each onResume adds a fresh GPUImageView, opens the
 * camera through CameraHolder and rebuilds a GPUImageFilterGroup chosen from the selected state of
 * the mode labels and icons. Every chain ends in a new OutputFilter kept in cameraCapture, which
 * records video, and carries a fresh exposure filter that exposureListener wraps for the seek
 * bars, so those two fields belong to the latest rebuild only. Taps on the capture buttons either
 * run the unlock dialog, start a countdown on recordTimer, save a photo through the GPUImageView,
 * or start and stop a recording timed on hideTimer. onPause stops recording and timers, releases
 * the camera and removes the preview view, and onStop and onDestroy write the unlocked lists back.
 */
package com.zenrira.selfie.temp;

import jp.co.cyberagent.android.gpuimage.filter.GPUImage3x3ConvolutionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDirectionalSobelEdgeDetectionFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter;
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
import com.zenrira.selfie.utils.AppUtils;
import com.zenrira.selfie.utils.CountdownView;
import com.zenrira.selfie.utils.EffectIntensityController;
import com.zenrira.selfie.utils.GradientMapFilter;
import com.zenrira.selfie.utils.MediaFileStore;
import de.hdodenhof.circleimageview.CircleImageView;
import selfie.gallery.EffectsAdapter;
import selfie.gallery.ItemActionListener;
import selfie.gallery.SelectionListener;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import recorder.OutputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.zenrira.selfie.R;
import com.zenrira.selfie.utils.AppConstants;
import com.zenrira.selfie.utils.CountdownView;
import com.zenrira.selfie.utils.EffectIntensityController;
import selfie.gallery.ItemActionListener;
import selfie.gallery.SelectionListener;
import recorder.OutputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import de.hdodenhof.circleimageview.CircleImageView;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.zenrira.selfie.utils.CountdownView;
import com.zenrira.selfie.utils.EffectIntensityController;
import selfie.gallery.ColorPalette;
import selfie.gallery.EffectsAdapter;
import selfie.gallery.ItemActionListener;
import selfie.gallery.SelectionListener;
import recorder.OutputFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

import selfie.gallery.EffectsAdapter;
import selfie.gallery.ItemActionListener;
import selfie.gallery.SelectionListener;
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import android.animation.Animator;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.os.Environment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.zenrira.selfie.R;
import com.zenrira.selfie.ads.AdManager;
import com.zenrira.selfie.utils.AppUtils;
import com.zenrira.selfie.utils.CountdownView;
import com.zenrira.selfie.utils.MediaFileStore;
import de.hdodenhof.circleimageview.CircleImageView;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import selfie.gallery.EffectsAdapter;
import selfie.gallery.ItemActionListener;
import selfie.gallery.SelectionListener;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSwirlFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter;
import recorder.OutputFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBDilationFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.zenrira.selfie.utils.AppUtils;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter;
import com.zenrira.selfie.utils.CountdownView;
import com.zenrira.selfie.utils.EffectIntensityController;
import com.zenrira.selfie.utils.MediaFileStore;
import de.hdodenhof.circleimageview.CircleImageView;
import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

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
import jp.co.cyberagent.android.gpuimage.GPUImageView;

import selfie.gallery.ItemActionListener;
import selfie.gallery.SelectionListener;
import recorder.OutputFilter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.zenrira.selfie.activities.Gallery2Activity;
import com.zenrira.selfie.activities.PhotoViewNCVScreenActivity;
import com.zenrira.selfie.ads.AdManager;
import com.zenrira.selfie.ads.AdsCallback;
import com.zenrira.selfie.colorpicker.ColorPickerDialog;
import com.zenrira.selfie.utils.AppConstants;
import com.zenrira.selfie.utils.CountdownView;
import com.zenrira.selfie.utils.EffectIntensityController;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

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
import jp.co.cyberagent.android.gpuimage.GPUImageView;
import recorder.OutputFilter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import android.net.Uri;
import android.util.Log;
import com.zenrira.selfie.utils.AppUtils;
import com.zenrira.selfie.utils.MediaFileStore;
import java.io.File;

/**
 * Camera screen that previews through GPUImageView filter chains, switches effects from a list
 * with rewarded unlocks, runs a countdown before capture and drives the flash through the camera
 * parameters. Most state lives in package-visible fields that other methods of this class read and
 * write.
 * <p>
 * Screen activity that is its own listener for seek bars, clicks, countdown completion, item
 * actions and selection. Most views route clicks to this class's onClick, while the panel buttons
 * and action labels get dedicated anonymous listeners in bindClickListeners.
 * <p>
 * One instance handles seek bar changes, clicks, countdown completion, item actions and
 * selections. A single callback may therefore be reached from several different views.
 * <p>
 * Single click, seek bar, countdown, item and selection listener for this screen. Every click is
 * routed by raw view id through the switch in onClick.
 * <p>
 * Full-screen camera screen that routes seek-bar changes to effect controllers or camera zoom, and
 * rebuilds the preview and active filter on each resume.
 */
public class CameraMainNCVScreenActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, CountdownView.OnCountdownFinishedListener, ItemActionListener, SelectionListener {

    // Hides the focus indicator
    class FocusResetTask implements Runnable {
        @Override
        public void run() {
            // Runs on mainHandler 1000 ms after a focus attempt in focusAtPoint; releaseResources
            // removes a pending run when the activity stops, so the mark is not hidden after
            // teardown.
            focusIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the chosen item index. handleRewardedItem calls it before checking the lock, so
     * locked items are still applied.
     * Receives the chosen position. The lambdas in handleCaptureTap route it to the apply method
     * of the matching panel.
     */
    private interface IndexCallback {
        void onIndexSelected(int index);
    }

    TextView optionLabel10;
    TextView optionLabel11;
    TextView optionLabel12;
    VerticalSeekBar verticalSeekBar;
    TextView optionLabel13;
    TextView optionLabel14;
    TextView optionLabel15;
    TextView optionLabel16;
    TextView optionLabel17;
    TextView optionLabel18;
    ImageView flashButton;
    TextView optionLabel19;
    /**
     * optionIcon1 to optionIcon19 pair by number with optionLabel1 to optionLabel19; selectTool
     * picks the pair whose number equals the effect it applies, for example list position 9 picks
     * pair 2 because it applies effect 2.
     */
    ImageView optionIcon1;
    ImageView optionIcon2;
    ImageView optionIcon3;
    ImageView optionIcon4;
    /**
     * Owns the open android.hardware.Camera. It is created once in onCreate, opens its camera on
     * each onResume through startCamera and releases it in onPause, so outside that span
     * CameraHolder.getCamera returns null.
     */
    CameraHolder cameraController;
    ImageView optionIcon5;
    ImageView optionIcon6;
    /**
     * Set to the group that each apply method builds; it is the same object handed to
     * gpuImageView.setFilter.
     */
    GPUImageFilter currentFilter;
    ImageView optionIcon7;
    /**
     * Rebuilt by every apply method around that chain's new brightnessFilter. onProgressChanged
     * feeds it the lightnessListenerId bar's progress divided by 10 and skips the call while it is
     * still null before the first chain.
     */
    EffectIntensityController exposureListener;
    ImageView optionIcon8;
    /**
     * Only applyPassthroughFilter assigns this, around its saturationFilter; until that method
     * first runs it is null and onProgressChanged ignores the sharpnessBarId bar.
     */
    EffectIntensityController saturationController;
    ImageView optionIcon9;
    /**
     * Replaced on every onResume by initTouchListener and removed from previewContainer in onPause
     * and when a recording stops; setUpCamera and setFilter act on whichever instance this field
     * holds at the time.
     */
    GPUImageView gpuImageView;
    ImageView optionIcon10;
    ImageView optionIcon11;
    /**
     * The last stage of the current chain. toggleRecording starts and stops recording on it, and
     * each chain rebuild assigns a new OutputFilter here, so start and stop act on whichever chain
     * is current when they are called.
     */
    OutputFilter cameraCapture;
    ImageView optionIcon12;
    /**
     * Adapter of effectsRecycler built from the drawingEffectItems string array; its
     * selectedPosition holds the list position selectTool last received, and cancelIcon's listener
     * reads it back.
     */
    private EffectsAdapter adsAdapter;
    ImageView optionIcon13;
    /**
     * Target of the current recording, made by createOutputFile(2); the stop path registers and
     * scans this same file.
     */
    File outputFile;
    ImageView optionIcon14;
    ImageView optionIcon15;
    /**
     * Created in initCountdown over captionLabel8; animateCountdownFade sets its length from
     * selectedFilter before each start.
     */
    private CountdownView countdownView;
    ImageView optionIcon16;
    /**
     * Exposure stage of the current chain, created at 0.0, which leaves the picture as it is; each
     * apply method creates a new one and exposureListener wraps it.
     */
    GPUImageExposureFilter brightnessFilter;
    // The display size in pixels: the save and recording size.
    int screenHeight;
    ImageView optionIcon17;
    int screenWidth;
    ImageView optionIcon18;
    SeekBar brightnessSeekBar;
    ImageView optionIcon19;
    /**
     * releaseCamera sets this bar back to 0 each time the camera is released, including on every
     * camera switch.
     */
    SeekBar contrastBar;
    /**
     * Per-second task of the recording clock, scheduled on hideTimer by startRecordingTimer;
     * hideFocusIcon cancels it and clears the field.
     */
    TimerTask hideTimerTask;
    /**
     * Focus mark that focusAtPoint centers on the tapped point; FocusResetTask hides it again.
     */
    ImageView focusIcon;
    CircleImageView avatarImage;
    TextView captionLabel1;
    TextView captionLabel2;
    TextView captionLabel3;
    TextView captionLabel4;
    /**
     * Image shown in previewImage while the delay panel colorOptionsLayout is open; initShutter's
     * handler swaps it for each chosen delay through setOverlayDrawable.
     */
    private Drawable alternateDrawable;
    /**
     * Image shown in previewImage while that panel is closed; initShutter's handler replaces it
     * together with alternateDrawable.
     */
    private Drawable colorDrawable;
    /**
     * Shown over the capture area while the chosen item is locked; while it is visible,
     * handleCaptureTap runs the unlock flow instead of capturing. Its tag records the panel the
     * item came from, as that panel's view id.
     */
    ImageView captureTapView;
    /**
     * Flash setting, toggled by flashButton only when hasFlash. When true, capturePhoto lights the
     * torch for the save and toggleRecording keeps the torch on while recording.
     */
    boolean hasOverlay;
    private ProgressDialog adsProgressDialog;
    LinearLayout controlsBar2;
    TextView optionLabel1;
    TextView optionLabel2;
    TextView optionLabel3;
    TextView optionLabel4;
    TextView optionLabel5;
    TextView optionLabel6;
    TextView optionLabel7;
    TextView optionLabel8;
    TextView optionLabel9;
    private AdManager adsManager;
    /**
     * Countdown length in seconds, set by the delay panel built in initShutter: 0, 3, 10, 15, 20,
     * 25 or 30. With 0 a capture tap saves at once; any other value makes handleCaptureTap start a
     * countdown first.
     */
    int selectedFilter = 0;
    /**
     * Raw list shared with hasUnchecked, findFirstUnchecked and updateTapVisibility. All three get the
     * same instance, so a change made by one is seen by the others.
     */
    List colorSelectedFlags = new ArrayList<>();
    /**
     * Raw list handed to hasUnchecked and updateTapVisibility when actionLabel4 is clicked.
     */
    List selectedItems = new ArrayList<>();
    /**
     * Selection flags of doubleThermalAdapter, written by applyDoubleColorAfterAds when
     * useDoubleThermal is false; that method keeps at most one false entry, which marks the chosen
     * color.
     */
    List doubleThermalSelectedFlags = new ArrayList<>();
    /**
     * -1 means no effect chosen yet. selectTool stores the effect index here, not the list
     * position.
     * -1 means nothing is selected; onResume applies an effect only for positions above 0, so both
     * -1 and 0 fall back to passthrough.
     */
    int selectedPosition = -1;
    /**
     * Colors from ColorPalette.buildPalette, read by position as Integer ARGB values; the three
     * flag lists and the three palette adapters are aligned with it by index.
     */
    private List colorPalette = new ArrayList<>();
    /**
     * SystemClock.elapsedRealtime of the last accepted camera switch or reset. Both cases share
     * it, so either button ignores taps within 2000 ms of the other's last accepted tap.
     */
    private long lastClickTime = 0L;
    /**
     * Starting color components, each on a 0..1 scale. The reset case restores redComponent through
     * alphaComponent to these same values, but sets doubleRed, doubleGreen and doubleBlue to 0, 0
     * and 0.5 instead.
     * Defaults passed to applyColorFilter in the order alpha, redComponent, green, blue, so the
     * starting tint is (1, 0, 1, 0).
     */
    private float redComponent = 0.0F;
    private float greenComponent = 1.0f;
    private float blueComponent = 0.0f;
    private float alphaComponent = 1.0f;
    /**
     * First thermal palette set, used when useDoubleThermal is true; applyDoubleColorAfterAds
     * overwrites doubleAlpha through doubleBlue from the chosen palette color, each scaled to
     * 0..1, and applyNightMode receives this set first.
     */
    private float doubleRed = 0.6f;
    private float doubleGreen = 0.45f;
    private float doubleBlue = 0.3f;
    /**
     * Second palette set, written by applyDoubleColorAfterAds when useDoubleThermal is false and
     * passed to applyNightMode after the first set.
     */
    private float altRed = 1.0f;
    private float altGreen = 0.0f;
    private float altBlue = 0.0f;
    private float doubleAlpha = 1.0f;
    private float altAlpha = 1.0f;
    /**
     * Path of the newest media from the last loadThumbnail call; lastMimeType holds the value
     * whose extension the gallery click reads.
     */
    private String lastPath = null;
    private String lastMimeType = "";
    private final Activity activity = this;
    /**
     * Unlocked positions of the single-color list, stored in SharedPreferences as a JSON array of
     * Integer; loadAdsData replaces this list object with the parsed one.
     */
    private ArrayList colorAdsList = new ArrayList<>();
    /**
     * Unlocked positions shared by both thermal color lists, handed to secondAdapter and
     * doubleThermalAdapter alike.
     */
    private ArrayList doubleColorList = new ArrayList<>();
    /**
     * Unlocked effect positions; selectTool passes this list to adsAdapter.setLockedItems on every
     * call.
     */
    private ArrayList drawingEffectsAdsList = new ArrayList<>();

    /**
     * Shows secondAdapter; actionLabel4 and actionLabel5 show it and actionLabel6 hides it.
     */
    RecyclerView secondRecycler;
    /**
     * Shows doubleThermalAdapter; actionLabel6 shows it and actionLabel4 and actionLabel5 hide it.
     */
    RecyclerView colorPaletteList;
    RelativeLayout bottomPanel;
    /**
     * First thermal palette adapter over colorPalette and selectedItems; actionLabel4's handler
     * clicks through it when selectedItems has no unchecked entry.
     */
    ColorDoublePickerAdapter secondAdapter;
    ImageView actionIcon1;
    ImageView actionIcon2;
    /**
     * Photo button. Its tag also carries the last position picked in any list, which
     * handleCaptureTap reads to unlock that item.
     */
    ImageView actionIcon3;
    // The photo/video toggle.
    ImageView actionIcon4;
    /**
     * Camera-mode button; its selected state stands in for isCameraMode when onResume picks
     * between the color and passthrough chains.
     */
    ImageView actionIcon5;
    View bottomBar;
    ImageView redoButton;
    HorizontalScrollView effectsScrollView;
    ImageView actionIcon7;
    LinearLayout colorPanel;
    /**
     * Record button, visible only in video mode; toggleOptions checks its visibility to choose
     * between recording and a photo.
     */
    ImageView actionIcon8;
    LinearLayout colorOptionsLayout;
    ImageView undoButton;
    View controlsBar;
    // The switch-camera button.
    ImageView actionIcon10;
    ImageView previewImage;
    TextView actionLabel1;
    TextView actionLabel2;
    TextView actionLabel3;
    TextView actionLabel4;
    private ImageView closeButton;
    TextView actionLabel5;
    TextView actionLabel6;
    ImageView colorPickerButton;
    OrientationEventListener orientationListener;
    /**
     * Shows the current mode name: A, B, Thermal Color, Color2 or OFF.
     */
    TextView flashStateLabel;
    TextView bottomLabel1;
    TextView bottomLabel2;
    TextView bottomLabel3;
    TextView bottomLabel4;
    TextView bottomLabel5;
    TextView bottomLabel6;
    TextView bottomLabel7;
    TextView bottomLabel8;
    TextView bottomLabel9;
    /**
     * onCreate calls performClick on this once, and restoreEffectViews does again after a
     * recording, so its listener sets up the panel state in both places.
     */
    ImageView autoButton;
    TextView bottomLabel10;
    /**
     * Opens the effects list; its selected state tells onResume to rebuild the effect chain from
     * selectedPosition.
     */
    ImageView cancelIcon;
    TextView bottomLabel11;
    TextView bottomLabel12;
    TextView bottomLabel13;
    LinearLayout containerLayout;
    TextView bottomLabel14;
    TextView bottomLabel15;
    ImageView resetButton;
    TextView bottomLabel16;
    View bottomBar2;
    TextView bottomLabel17;
    TextView bottomLabel18;
    TextView bottomLabel19;
    RelativeLayout centerPanel;
    TextView bottomLabel20;
    RelativeLayout bottomBarLayout;
    /**
     * Chooses the branch in the actionLabel3 handler: capture is activated in camera mode, the
     * zoom state is applied otherwise.
     * Set true by the passthrough case and false by the color, effect and picker paths.
     */
    boolean isCameraMode = true;
    /**
     * True between the start and stop paths of toggleRecording. Several buttons show a toast
     * instead of acting while it is set, and onPause and onBackPressed stop a recording in
     * progress.
     */
    boolean isRecording = false;
    int displayOrientation = 0;
    /**
     * Recording clock text, shown by showRecordingState and startRecordingTimer and reset to
     * 00:00:00 by hideFocusIcon.
     */
    TextView captionLabel5;
    /**
     * Countdown text in 00:SS form, set by startCountdown and its ticks.
     */
    TextView captionLabel6;
    /**
     * Zoom text built from the camera's ratio list, for example x 1.5.
     */
    TextView captionLabel7;
    /**
     * Countdown digits; the CountdownView built in initCountdown also animates this view.
     */
    TextView captionLabel8;
    ImageView bottomIcon1;
    ImageView bottomIcon2;
    ImageView bottomIcon3;
    ImageView bottomIcon4;
    ImageView bottomIcon5;
    ImageView bottomIcon6;
    ImageView bottomIcon7;
    ImageView bottomIcon8;
    ImageView bottomIcon9;
    ImageView bottomIcon10;
    ImageView bottomIcon11;
    ImageView bottomIcon12;
    ImageView bottomIcon13;
    ImageView bottomIcon14;
    ImageView bottomIcon15;
    ImageView bottomIcon16;
    ImageView bottomIcon17;
    ImageView bottomIcon18;
    ImageView bottomIcon19;
    ImageView bottomIcon20;
    /**
     * Shown while a countdown runs and hidden by stopTimers.
     */
    RelativeLayout rightPanel;
    /**
     * Holds the GPUImageView that onResume adds at index 0 and onPause removes.
     */
    RelativeLayout previewContainer;
    /**
     * Shows colorAdapter, the single-color palette.
     */
    RecyclerView firstRecycler;
    /**
     * Single-color palette adapter over colorSelectedFlags; its picks reach onItemAction through
     * the hscrlview01Components case.
     */
    ColorPickerAdapter colorAdapter;
    /**
     * Second thermal palette adapter over doubleThermalSelectedFlags, shown in colorPaletteList.
     */
    ColorDoublePickerAdapter doubleThermalAdapter;
    LinearLayout optionsLayout;
    /**
     * Flashed briefly by loadThumbnail and set invisible by resetFlashUi.
     */
    View dividerView;
    ImageView closeIcon;
    /**
     * Blinks once per second during a recording and is hidden when the clock stops.
     */
    ImageView recordingDot;

    /**
     * Effect names from a string array resource; its length bounds the search in cancelIcon's
     * listener, so a stored position at or past the length selects nothing.
     */
    private String[] drawingEffectItems;
    private RecyclerView effectsRecycler;
    /**
     * Finger distance at the last pinch event; set on ACTION_POINTER_DOWN and after each zoom
     * step, so each move compares with the one before it.
     */
    float previousDistance = 0;

    /**
     * Non-null only while a countdown is pending; handleCaptureTap, the camera switch and the
     * photo/video toggle check it, and stopTimers clears it.
     */
    TimerTask countdownTask;
    boolean isPaused = false;
    /**
     * Saturation stage of the passthrough chain, created at 1.0, which leaves colors unchanged.
     */
    GPUImageSaturationFilter saturationFilter;

    /**
     * Chooses which palette set and flag list applyDoubleColorAfterAds writes: true (set by
     * actionLabel4) uses the double values with selectedItems and secondAdapter, false (set by
     * actionLabel6) the alt values with doubleThermalSelectedFlags and doubleThermalAdapter.
     */
    private boolean useDoubleThermal = true;

    /**
     * These four flags record which panel was open, for restoreEffectViews after a recording;
     * every path that sets one true sets the other three false, so at most one is true.
     */
    private boolean effectsPanelActive = false;
    private boolean filterBarActive = false;
    private boolean controlsBarActive = false;
    private boolean effectsRecyclerActive = false;

    /**
     * Countdown text, for example 7 seconds formats as 00:07.
     */
    private static final String TIMER_FORMAT_FULL = "00:%02d";
    /**
     * Recording seconds, incremented on hideTimer's thread and read on the UI thread;
     * hideFocusIcon zeroes it when a recording stops, so each recording starts from 0.
     */
    long elapsedSeconds = 0L;
    /**
     * Seconds left in the countdown, set from selectedFilter by startCountdown and decremented by
     * its ticks.
     */
    int countdownSeconds = 0;
    /**
     * recordTimer runs the countdown ticks and hideTimer the recording clock; both are created
     * once in onCreate, and only their tasks are ever cancelled.
     */
    Timer recordTimer, hideTimer;

    /**
     * A no-argument Handler binds to the looper of the thread creating the activity, which is the
     * main thread.
     */
    // Hide focus with delay
    Handler mainHandler = new Handler();
    /**
     * Posted on mainHandler 1000 ms after each focus attempt; focusAtPoint removes a pending one
     * before showing a new mark, and releaseResources removes it on stop.
     */
    Runnable hideViewTask = new FocusResetTask();
    /**
     * Read from PackageManager.FEATURE_CAMERA_FLASH in onCreate; without it the flash button only
     * shows a toast.
     */
    boolean hasFlash;
    /**
     * Opens cameras and reads camera info and display orientation for CameraHolder; onCreate hides
     * the switch button unless it reports both a front and a back camera.
     */
    CameraHelper cameraHelper;

    // Declared but not read anywhere.
    RecyclerView colorRecycler;
    RecyclerView doubleColorRecycler;
    ImageView controlIcon1;
    ImageView controlIcon2;
    ImageView controlIcon3;
    ImageView controlIcon4;
    ImageView controlIcon5;
    View bottomAnchor;
    ImageView controlIcon6;
    LinearLayout firstPanel;
    ImageView controlIcon7;
    LinearLayout secondPanel;
    ImageView controlIcon8;
    ImageView controlIcon9;
    ImageView controlIcon10;
    TextView controlLabel1;
    TextView controlLabel2;
    TextView controlLabel3;
    ImageView optionIcon20;
    TextView controlLabel4;
    TextView controlLabel5;
    TextView controlLabel6;
    ImageView controlIcon11;
    boolean isFocusLocked;
    TextView infoLabel1;
    TextView infoLabel2;
    TextView infoLabel3;
    TextView infoLabel4;
    ImageView manualToggleIcon;
    ImageView titleLeftButton;
    ImageView titleRightButton;
    View headerDivider;
    ImageView overlayIcon;
    ImageView lockExposureButton;
    View controlsBar3;
    RelativeLayout targetLayout;
    RelativeLayout hdContainer;
    RelativeLayout filterContainer;
    TextView optionLabel20;
    RelativeLayout effectContainer;
    RecyclerView filterRecycler;
    boolean cameraReady = true;
    int captureIndex = 0;
    long startTime = 0L;
    private boolean isShadow = false;
    private boolean isMagic = false;
    private boolean isAddCamera = false;
    ImageView filterButton;
    ImageView bitRateButton;
    ImageView mirrorBtn;
    ImageView torchButton;
    TextView zoomLabel;
    TextView presetLabel;
    TextView saturationLabel;
    boolean optionEnabled = false;
    ImageView lockIcon;
    ImageView filterIcon;
    ImageView timerButton;
    int status = 0;
    TextView statusLabel;
    TextView timerLabel;
    ImageView captureModeIcon;
    TextView exitButton;

    // Not read anywhere either: most are the same views and values as fields above, under another
    // name.
    TextView effectLabel10;
    TextView effectLabel11;
    TextView effectLabel12;
    TextView effectLabel13;
    TextView effectLabel14;
    TextView effectLabel15;
    TextView effectLabel16;
    TextView effectLabel17;
    TextView effectLabel18;
    ImageView rewindButton;
    TextView effectLabel19;
    ImageView effectLockIcon1;
    ImageView effectLockIcon2;
    ImageView effectLockIcon3;
    ImageView effectLockIcon4;
    ImageView effectLockIcon5;
    ImageView effectLockIcon6;
    ImageView effectLockIcon7;
    EffectIntensityController effectsCanvasUnused;
    ImageView effectLockIcon8;
    EffectIntensityController secondIntensityController;
    ImageView effectLockIcon9;
    ImageView effectLockIcon10;
    ImageView effectLockIcon11;
    ImageView effectLockIcon12;
    ImageView effectLockIcon13;
    File tempFile;
    ImageView effectLockIcon14;
    ImageView effectLockIcon15;
    ImageView effectLockIcon16;
    ImageView effectLockIcon17;
    ImageView effectLockIcon18;
    ImageView effectLockIcon19;
    SeekBar intensitySeekBar;
    TextView headerLabel;
    TimerTask hideTask;
    CircleImageView avatarView;
    TextView tabLabel1;
    TextView tabLabel2;
    TextView tabLabel3;
    TextView tabLabel4;
    private Drawable selectedBackground;
    LinearLayout footerLayout;
    private Drawable normalBackground;
    ImageView cancelOverlay;
    private ProgressDialog progressDialog;
    TextView effectLabel1;
    TextView effectLabel2;
    TextView effectLabel3;
    TextView effectLabel4;
    TextView effectLabel5;
    TextView effectLabel6;
    TextView effectLabel7;
    TextView effectLabel8;
    TextView effectLabel9;
    private AdManager adManager;
    Handler h = new Handler();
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
    private String _lastCanvas = null;
    private String _lastCanvasType = "";
    private ArrayList arraySelectedIndices = new ArrayList<>();
    private ArrayList rewardedItems = new ArrayList<>();
    private ArrayList arrayL = new ArrayList<>();
    TextView exposureLabel;
    TextView contrastLabel;
    TextView brightnessLabel;
    TextView focusLabel;
    TextView isoLabel;
    TextView evLabel;
    ImageView actionIcon6;
    ImageView actionIcon9;
    EffectIntensityController intensityController;
    ImageView actionIcon12;
    TextView aspectLabel;
    TextView colorTabLabel;
    TextView effectsTabLabel;
    TextView antiShakeLabel;
    TextView bitrateLabel;
    TextView autoLabel;
    ImageView backButton2;
    TextView gammaLabel;
    TextView blackLabel;
    TextView blueLabel;
    TextView sepiaLabel;
    TextView captionLabel;
    ImageView modeButton;
    ImageView backButton;
    ImageView xtraButton;
    ImageView refreshButton;
    ImageView drawingEffectsIcon;
    ImageView cameraSwitch;
    ImageView toolIcon;
    ImageView toolButton;
    ImageView thumbnailImage;
    ImageView colorFilterBtn;
    ImageView brushBtn;
    EffectIntensityController exposureController;
    EffectIntensityController effectsController;
    private EffectsAdapter drawingEffectsAdapter;
    private List paletteItems = new ArrayList<>();
    TextView countdownLabel;
    private final Activity hostActivity = this;
    ImageView lensIcon;
    ImageView cameraSwitchIcon;
    private float thermalRedGlow = 0.6F;
    private float thermalGreenTint = 0.45F;
    private float thermalBlueDepth = 0.3F;
    private float primaryRed = 1.0F;
    private float primaryGreen = 0.0F;
    private float primaryBlue = 0.0F;
    ImageView galleryButton;
    ImageView videoButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen and hidden navigation are requested before setContentView, and
        // FLAG_KEEP_SCREEN_ON keeps the display awake while the preview runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_camera_new);

        adsManager = new AdManager();

        // initViews must come first: it finds every view and builds the adapters that initShutter,
        // bindClickListeners and loadAdsData use.
        initViews();

        // Stores the display size used as the output size for photo saves and recordings.
        initListeners();

        // Attaches the delay panel's click handlers, which set selectedFilter.
        initShutter();

        bindClickListeners();

        // Shows the newest saved media in the round thumbnail and flashes dividerView.
        loadThumbnail(true, false, true);

        cameraHelper = new CameraHelper();

        cameraController = new CameraHolder();

        // The switch-camera button is hidden unless both a front and a back camera exist.
        if (!cameraHelper.hasFrontCamera() || !cameraHelper.hasBackCamera()) {
            actionIcon10.setVisibility(View.GONE);
        }

        hasFlash = getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        // 50 is the position every chain gives the vertical bar when it resets the bars.
        verticalSeekBar.setProgress(50);
        // The exposure bar starts at 0, which leaves the picture as it is.
        brightnessSeekBar.setProgress(0);

        // actionLabel3 starts selected, which points onResume at its first branch; autoButton's
        // click below may change the mode labels again.
        actionLabel3.setSelected(true);
        actionLabel3.setTextColor(getResources().getColor(R.color.selectedTextColor));

        hideTimer = new Timer();
        recordTimer = new Timer();
        // initTimers attaches this activity to the three seek bars; the progress values set above
        // come before that, so they reach no listener.
        initTimers();


        autoButton.performClick();

        // The lists are cleared and then replaced by loadAdsData with the stored ones, or with
        // empty lists when nothing is stored.
        colorAdsList.clear();
        doubleColorList.clear();
        drawingEffectsAdsList.clear();
        loadAdsData();

        if (colorPalette.isEmpty()) {

        }

        // The countdown view must exist before any capture tap can start a countdown.
        initCountdown();
        AdManager.loadAdMobInterstitialAds(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // saveAdsData runs here and in onStop, so the lists are written on every stop as well as
        // at destruction.
        releaseResources();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Turns the flash off while the camera is still open.
        stopRecordingAnimation();
        // Stops a recording on the current OutputFilter.
        if (isRecording) cameraCapture.stopRecording();

        // hideFocusIcon stops the recording clock and stopTimers cancels a pending countdown.
        CameraMainNCVScreenActivity.this.hideFocusIcon();
        CameraMainNCVScreenActivity.this.stopTimers();
        // shutdown releases the camera and pauses the view; removing the view pairs with the new
        // GPUImageView that each onResume adds, so views do not pile up in previewContainer.
        cameraController.shutdown();
        this.previewContainer.removeView(gpuImageView);
        orientationListener.disable();
    }

    /**
     * Called both by the seek bars and directly by the apply methods, which pass a bar with its
     * current progress to push the stored values into new controllers. The bar's id picks the
     * route: the zoom route returns after setting the camera, and the other two share the
     * applyProgress call at the end.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EffectIntensityController effectIntensityController;

        if (seekBar.getId() == R.id.lightnessListenerId) {

            effectIntensityController = exposureListener;

            if (effectIntensityController == null) return;

            // Integer division shrinks the range by ten, for example 57 becomes 5.
            progress /= 10;

        } else if (seekBar.getId() == R.id.brightnessListenerId) {

            try {

                // Zoom is set before the ratio lookup; any exception, for example from
                // setParameters or from a progress past the ratio list, is printed and leaves the
                // label as it was.
                android.hardware.Camera.Parameters params = cameraController.camera.getParameters();
                params.setZoom(progress);
                cameraController.camera.setParameters(params);

                // Zoom ratios are reported in hundredths (100 = 1x)
                List<Integer> ratios = params.getZoomRatios();
                // For example a ratio of 250 shows as x 2.5.
                float z = ratios.get(progress) / 100.0f;
                captionLabel7.setText(String.format(Locale.US, "x %.1f", z));

            } catch (Exception e) {
                e.printStackTrace();
            }

            return;

        } else if (seekBar.getId() == R.id.sharpnessBarId) {

            effectIntensityController = saturationController;
            if (effectIntensityController == null) return;

        } else {
            // Bars with any other id are ignored.
            return;
        }

        effectIntensityController.applyProgress(progress);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The new GPUImageView must exist before startCamera, because startPreview hands the
        // camera to that view's GPUImage, and before any apply method sets a filter on it.
        CameraMainNCVScreenActivity.this.initTouchListener();
        cameraController.startCamera();
        // Refreshes the thumbnail in case media was saved while the screen was away.
        loadThumbnail(true, false, true);
        // The selected flags of the labels and icons, not separate fields, decide which chain is
        // rebuilt: with actionLabel3 selected, cancelIcon chooses the effect or passthrough chain
        // and actionIcon5 the color or passthrough chain.
        if (actionLabel3.isSelected()) {
            Log.e("Thermal Off", "Thermal Off");
            if (cancelIcon.isSelected()) {
                if (selectedPosition > 0) {
                    applyEffectFilter(true, selectedPosition);
                } else {
                    applyPassthroughFilter(true);
                }
            } else {
                // actionIcon5 not selected means color mode, so the stored components rebuild the
                // single-color chain.
                if (!actionIcon5.isSelected()) {
                    Log.e("Green Selected", "Yes");
                    applyColorFilter(true, alphaComponent, redComponent, greenComponent, blueComponent);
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
            // Otherwise the mode labels choose: actionLabel1 gives sepia, actionLabel4 or
            // actionLabel6 the night chain with both palette sets, and none of them the green
            // chain. Sepia and night pass false and so reset the bars to 50 and 0.
            if (actionLabel1.isSelected()) {
                applySepiaMode(false);
            } else if (!actionLabel4.isSelected() && !actionLabel6.isSelected()) {
                applyGreenMode(true);
            } else {
                applyNightMode(false, doubleAlpha, doubleRed, doubleGreen, doubleBlue, altAlpha, altRed, altGreen, altBlue);
            }
        }
        // The listener is enabled only when the device can report orientation; onPause disables
        // it.
        if (orientationListener.canDetectOrientation()) orientationListener.enable();
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseResources();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The immersive flags are set again each time the window regains focus; onCreate sets only
        // the hide-navigation flag.
        if (hasFocus)
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Wraps the one open android.hardware.Camera and the index of the camera in use: startCamera
     * opens it and hands it to the preview, switchCamera cycles the index, and releaseCamera and
     * shutdown release it.
     */
    private class CameraHolder {
        private Camera camera;

        // The activity reads the open camera through this accessor.
        static Camera getCamera(CameraHolder holder) {
            return holder.camera;
        }
        /**
         * Index passed to cameraHelper; starts at 0 and only switchCamera changes it.
         */
        private int cameraIndex = 0;

        /**
         * Returns null when cameraHelper throws, after printing the stack trace.
         */
        private Camera openCamera(int required) {
            Camera camera = null;
            try {
                camera = cameraHelper.openCamera(required);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return camera;
        }

        private void startPreview(int index) {
            camera = openCamera(index);
            try {
                android.hardware.Camera.Parameters params = camera.getParameters();
                params.get("iso-values");
                List<String> focusModes = params.getSupportedFocusModes();
                // Continuous-picture focus is set only when the camera lists it; otherwise the
                // camera keeps its current mode.
                if (focusModes.contains(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    params.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                camera.setParameters(params);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both callers pass cameraIndex as index, so orientation and facing are read for the
            // camera just opened.
            int rotation = cameraHelper.getDisplayOrientation(CameraMainNCVScreenActivity.this, cameraIndex);
            CameraHelper.CameraInfoHolder cameraInfoHolder = new CameraHelper.CameraInfoHolder();
            cameraHelper.readCameraInfo(cameraIndex, cameraInfoHolder);

            // Front-facing previews are mirrored horizontally
            boolean mirror = false;
            if (cameraInfoHolder.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                mirror = true;
            }
            // setUpCamera feeds the camera's preview into this view's GPUImage; the third argument
            // flips horizontally for the front camera, and false leaves the vertical direction
            // unflipped.
            gpuImageView.getGPUImage().setUpCamera(camera, rotation, mirror, false);
        }

        /**
         * Returns to continuous-picture focus after a tap focus; showIdleState calls it.
         */
        void setContinuousPictureFocus() {
            try {
                Camera.Parameters parameters = camera.getParameters();
                List<String> focusModes = parameters.getSupportedFocusModes();
                if (focusModes.contains(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                    parameters.setFocusMode(android.hardware.Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                }
                if (parameters.getMaxNumFocusAreas() > 0) {
                    // Under the Camera API, null focus areas give the choice of focus area back to
                    // the camera.
                    parameters.setFocusAreas(null);
                }
                camera.setParameters(parameters);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Same as setContinuousPictureFocus but with FOCUS_MODE_CONTINUOUS_VIDEO;
         * showRecordingState calls it.
         */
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


        /**
         * Called by onPause and by toggleRecording's stop path; gpuImageView.onPause pauses the
         * view's GL rendering after the camera is released.
         */
        void shutdown() {
            releaseCamera();

            if (gpuImageView != null) {
                gpuImageView.onPause();
            }
        }

        void startCamera() {
            startPreview(cameraIndex);
        }

        void releaseCamera() {
            contrastBar.setProgress(0);
            if (camera != null) {
                // The preview callback is cleared before release so no frame is delivered to a
                // released camera.
                camera.setPreviewCallback(null);
                camera.release();
                camera = null;
            }
        }

        /**
         * Cycles through all cameras: with two, the index goes 0, 1, 0. A count of 0 hides the
         * switch button and keeps the current camera.
         */
        void switchCamera() {

            if (cameraHelper.getCameraCount() == 0) {
                actionIcon10.setVisibility(View.GONE);
                return;
            }

            releaseCamera();
            try {
                // The modulo wraps the index, for example (1 + 1) % 2 = 0.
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

    /**
     * Rebuilds the chain as gradient map, saturation, brightness, second brightness and output.
     * brightnessFilter and cameraCapture are replaced, so older references go stale. This mode
     * puts back the default GradientMapFilter.gradientFragmentShader, which night mode replaces.
     */
    private void applyGreenMode(boolean resetSeeks) {
        controlsBar2.setVisibility(View.GONE);
        List filters = new LinkedList<>();
        // The default shader text is restored before construction, because the field is static and
        // the sepia, night and effect-14 paths replace it.
        GradientMapFilter.gradientFragmentShader = GradientMapFilter.defaultFragmentShader;
        filters.add(new GradientMapFilter());
        // Saturation 0.0 removes all color from the mapped image.
        filters.add(new GPUImageSaturationFilter(0.0f)); // reset
        filters.add(brightnessFilter = new GPUImageExposureFilter(0.0f)); // reset
        filters.add(new GPUImageGammaFilter(1.0f)); // reset
        filters.add(cameraCapture = new OutputFilter());
        GPUImageFilterGroup fg = new GPUImageFilterGroup(filters);
        exposureListener = new EffectIntensityController(brightnessFilter);
        currentFilter = fg;
        gpuImageView.setFilter(fg);
        // false puts the bars back to 50 and 0; true replays their current progress through
        // onProgressChanged, so the new exposureListener picks up the value the user left.
        if (!resetSeeks) {
            verticalSeekBar.setProgress(50);
            brightnessSeekBar.setProgress(0);
        } else {
            onProgressChanged(verticalSeekBar, verticalSeekBar.getProgress(), false);
            onProgressChanged(brightnessSeekBar, brightnessSeekBar.getProgress(), false);
        }
    }

    /**
     * Builds a gradient-map chain whose three stops come from max, r and g: stop 0 is (0, 0, g),
     * stop 1 (max, r, 0), stop 2 (max, 0, 0). Callers pass doubleAlpha, doubleRed, doubleGreen,
     * doubleBlue, then the alt set, so with the starting fields 0.6, 0.45 and 0.3 the stops are
     * (0, 0, 0.3), (0.6, 0.45, 0) and (0.6, 0, 0). A luminance of 0.75 picks stops 1 and 2 with
     * weight 0.5, giving (0.6, 0.225, 0).
     */
    private void applyNightMode(boolean resetSeeks, float min, float max, float r, float g, float b, float a, float darkStart, float darkEnd) {

        try {
            controlsBar2.setVisibility(View.GONE);
            List filters = new LinkedList<>();
            new GradientMapFilter(max, r, g, min);
            // gradientFragmentShader is static. Assigning it here changes the shader for every
            // GradientMapFilter built afterwards, until another mode sets it again. It must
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
            filters.add(brightnessFilter = new GPUImageExposureFilter(0.0f)); // reset
            filters.add(new GPUImageGammaFilter(1.0f)); // reset
            filters.add(cameraCapture = new OutputFilter());
            GPUImageFilterGroup fg = new GPUImageFilterGroup(filters);
            // An exception anywhere in the build is caught and dropped; one thrown before
            // setFilter leaves the view's previous filter in place.
            exposureListener = new EffectIntensityController(brightnessFilter);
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
     * Builds the chain with a fixed blue, yellow and red gradient map and, unlike applyGreenMode,
     * no saturation stage. For example luminance 0.25 gives ix 0 and weight 0.5, halfway between
     * (0, 0, 1) and (1, 1, 0), which is (0.5, 0.5, 0.5).
     */
    private void applySepiaMode(boolean resetSeeks) {
        controlsBar2.setVisibility(View.GONE);
        List filters = new LinkedList<>();
        // Set before the GradientMapFilter below is built; applyGreenMode restores the default
        // text later.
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
        filters.add(brightnessFilter = new GPUImageExposureFilter(0.0f)); // reset
        filters.add(new GPUImageGammaFilter(1.0f)); // reset
        filters.add(cameraCapture = new OutputFilter());
        GPUImageFilterGroup fg = new GPUImageFilterGroup(filters);
        exposureListener = new EffectIntensityController(brightnessFilter);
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
     * Gives the four caption labels the btnOnB color and then the given label bn, so the given
     * label is the one that stands out.
     */
    private void highlightLabel(TextView label) {
        captionLabel1.setTextColor(ContextCompat.getColor(activity, R.color.btnOnB));
        captionLabel2.setTextColor(ContextCompat.getColor(activity, R.color.btnOnB));
        captionLabel3.setTextColor(ContextCompat.getColor(activity, R.color.btnOnB));
        captionLabel4.setTextColor(ContextCompat.getColor(activity, R.color.btnOnB));
        label.setTextColor(ContextCompat.getColor(activity, R.color.bn));
    }

    // Applies the effect at the given position, hides its lock icon and marks its label as selected
    private void selectTool(int value) {
        // The adapter is updated before the switch, so a value outside 0..17 still moves its
        // selection, while the default case returns without touching the filter or the labels.
        if (adsAdapter != null) {
            adsAdapter.selectedPosition = value;
            adsAdapter.setLockedItems(drawingEffectsAdsList);
            adsAdapter.notifyDataSetChanged();
        }

        TextView selectedLabel;
        // List position and effect number differ: 0 gives effect 1, 1 gives 3, 2 gives 4, 3 gives
        // 6, 4 gives 5, 5 gives 8, 6 gives 7, 7 gives 9, 8 gives 10, 9 gives 2, 10 to 14 give 11
        // to 15, and 15 to 17 give 17 to 19. Effect 16 cannot be reached from here.
        switch (value) {
            case 0:
                // resetFlashUi runs first in each case and selects actionLabel3 again, so onResume
                // takes the branch where cancelIcon decides.
                resetFlashUi();
                try {
                    // Exceptions from the filter build are dropped; selectedPosition is still
                    // updated, so the next onResume builds the same effect again.
                    applyEffectFilter(true, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                selectedPosition = 1;
                resetTopRow();
                optionIcon1.setVisibility(View.INVISIBLE);
                selectedLabel = optionLabel1;
                break;
            case 1:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 3);
                } catch (Exception ignore) {
                }
                selectedPosition = 3;
                resetTopRow();
                optionIcon3.setVisibility(View.INVISIBLE);
                selectedLabel = optionLabel3;
                break;
            case 2:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 4);
                } catch (Exception ignore) {
                }
                selectedPosition = 4;
                resetTopRow();
                optionIcon4.setVisibility(View.INVISIBLE);
                selectedLabel = optionLabel4;
                break;
            case 3:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 6);
                } catch (Exception ignore) {
                }
                selectedPosition = 6;
                resetTopRow();
                optionIcon6.setVisibility(View.INVISIBLE);
                selectedLabel = optionLabel6;
                break;
            case 4:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 5);
                } catch (Exception ignore) {
                }
                selectedPosition = 5;
                resetTopRow();
                optionIcon5.setVisibility(View.INVISIBLE);
                selectedLabel = optionLabel5;
                break;
            case 5:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 8);
                } catch (Exception ignore) {
                }
                selectedPosition = 8;
                resetTopRow();
                optionIcon8.setVisibility(View.INVISIBLE);
                selectedLabel = optionLabel8;
                break;
            case 6:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 7);
                } catch (Exception ignore) {
                }
                selectedPosition = 7;
                resetTopRow();
                optionIcon7.setVisibility(View.INVISIBLE);
                selectedLabel = optionLabel7;
                break;
            case 7:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 9);
                } catch (Exception ignore) {
                }
                selectedPosition = 9;
                resetTopRow();
                optionIcon9.setVisibility(View.INVISIBLE);
                selectedLabel = optionLabel9;
                break;
            case 8:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 10);
                } catch (Exception ignore) {
                }
                selectedPosition = 10;
                resetTopRow();
                optionIcon10.setVisibility(View.INVISIBLE);
                selectedLabel = optionLabel10;
                break;
            case 9:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 2);
                } catch (Exception ignore) {
                }
                selectedPosition = 2;
                resetTopRow();
                optionIcon2.setVisibility(View.INVISIBLE);
                selectedLabel = optionLabel2;
                break;
            case 10:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 11);
                } catch (Exception ignore) {
                }
                selectedPosition = 11;
                resetTopRow();
                optionIcon11.setVisibility(View.INVISIBLE);
                selectedLabel = optionLabel11;
                break;
            case 11:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 12);
                } catch (Exception ignore) {
                }
                selectedPosition = 12;
                resetTopRow();
                optionIcon12.setVisibility(View.INVISIBLE);
                selectedLabel = optionLabel12;
                break;
            case 12:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 13);
                } catch (Exception ignore) {
                }
                selectedPosition = 13;
                resetTopRow();
                optionIcon13.setVisibility(View.INVISIBLE);
                selectedLabel = optionLabel13;
                break;
            case 13:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 14);
                } catch (Exception ignore) {
                }
                selectedPosition = 14;
                resetTopRow();
                optionIcon14.setVisibility(View.INVISIBLE);
                selectedLabel = optionLabel14;
                break;
            case 14:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 15);
                } catch (Exception ignore) {
                }
                selectedPosition = 15;
                resetTopRow();
                optionIcon15.setVisibility(View.INVISIBLE);
                selectedLabel = optionLabel15;
                break;
            case 15:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 17);
                } catch (Exception ignore) {
                }
                selectedPosition = 17;
                resetTopRow();
                optionIcon17.setVisibility(View.INVISIBLE);
                selectedLabel = optionLabel17;
                break;
            case 16:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 18);
                } catch (Exception ignore) {
                }
                selectedPosition = 18;
                resetTopRow();
                optionIcon18.setVisibility(View.INVISIBLE);
                selectedLabel = optionLabel18;
                break;
            case 17:
                resetFlashUi();
                try {
                    applyEffectFilter(true, 19);
                } catch (Exception ignore) {
                }
                selectedPosition = 19;
                resetTopRow();
                optionIcon19.setVisibility(View.INVISIBLE);
                selectedLabel = optionLabel19;
                break;
            default:
                return;
        }
        // Reached only after a case ran; resetTopRow has already returned every label to the
        // normal color.
        selectedLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));

    }

    /**
     * Applies the item through callback first, then checks the lock: a position in
     * unlockedItemsList hides captureTapView, any other shows it together with a non-cancelable
     * dialog. Watching runs showRewardedDialog, which dismisses the dialog and, when online, calls
     * callback again with itemIndex; cancel only dismisses it. The list itself is not changed
     * here.
     */
    private void handleRewardedItem(int itemIndex, ArrayList unlockedItemsList, String featureType, int unlockedItemIndex, IndexCallback callback) {

        callback.onIndexSelected(itemIndex);
        if (unlockedItemsList.contains(itemIndex)) {
            // item already unlocked
            captureTapView.setVisibility(View.GONE);
        } else {
            captureTapView.setVisibility(View.VISIBLE);
            // item is locked, show rewarded ad dialog
            final Dialog rewardedDialog = new Dialog(activity);
            rewardedDialog.setContentView(R.layout.ldialog);
            // -2 is WRAP_CONTENT, for both width and height.
            rewardedDialog.getWindow().setLayout(-2, -2);
            rewardedDialog.getWindow().setBackgroundDrawableResource(2131100571);
            // Not cancelable, so back presses and outside taps leave it open; only its two buttons
            // close it.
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
     * Gives the CountdownView a shrink-and-fade animation, sets its length to selectedFilter
     * seconds and starts it; startCountdown calls this before scheduling its own ticks.
     */
    private void animateCountdownFade() {
        // Scales from full size to zero around the view's center, with pivots at half of its own
        // width and height.
        ScaleAnimation scaleOut = new ScaleAnimation(
                1f, 0f, 1f, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );

        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);

        // false lets each animation keep its own interpolator instead of sharing the set's.
        AnimationSet shrinkAndFade = new AnimationSet(false);
        shrinkAndFade.addAnimation(scaleOut);
        shrinkAndFade.addAnimation(fadeOut);

        countdownView.setFadeAnimation(shrinkAndFade);
        countdownView.setTotalSeconds(getSelectedFilter());
        countdownView.start();

    }

    /**
     * Saves a filtered still named by the local time in the pattern yyyyMMdd_HHmmss plus .jpg.
     * With the flash setting on, the torch is lit, the save waits 500 ms and goes through saveFile
     * into the saveallfolder folder, and PictureSavedListener turns the flash off afterwards.
     * Without flash the save goes straight to the folder named by app_name.
     */
    private void capturePhoto() {
        // Build a timestamped file name for the photo
        final StringBuilder selectedFile = new StringBuilder();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        selectedFile.append(timeStamp);
        selectedFile.append(".jpg");
        if (hasOverlay) {
            turnOnTorch();
            new Handler().postDelayed(() -> saveFile(selectedFile), 500);
        } else {
            // The output width and height are the display size read in initListeners.
            gpuImageView.saveToPictures(getString(R.string.app_name), selectedFile.toString(), screenWidth, screenHeight, new GPUImageView.OnPictureSavedListener() {
                @Override
                public void onPictureSaved(Uri uri) {
                    // The file comes from the URI's path; MediaFileStore then holds it as the
                    // newest photo that loadThumbnail shows.
                    final File finalSavedFile = new File(uri.getPath());
                    MediaFileStore.getInstance().addPhotoPath(finalSavedFile);
                    loadThumbnail(true, false, true);
                    AppUtils.scanMediaFile(CameraMainNCVScreenActivity.this, finalSavedFile);
                }
            });

        }
    }

    /**
     * The button's selected state mirrors hasOverlay.
     */
    private void updateFlashButton() {
        flashButton.setSelected(hasOverlay);
    }

    /**
     * Sets FLASH_MODE_OFF on the open camera; with no camera it does nothing, and any parameter
     * error is printed and dropped.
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
     * Sets FLASH_MODE_TORCH, which keeps the light on until another flash mode is set;
     * stopRecordingAnimation sets it back to off.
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

    // Reset: the flash goes back to off, on the camera and on its button.
    private void clearFlash() {
        hasOverlay = false;
        updateFlashButton();
        stopRecordingAnimation();
    }

    // A recording started with the flash on keeps the torch lit; toggleRecording turns it off on stop.
    private void hideOverlay() {
        turnOnTorch();
    }

    // Runs from onStop and onDestroy: keeps the unlocked positions and drops a pending focus-mark hide.
    private void releaseResources() {
        saveAdsData();
        mainHandler.removeCallbacks(hideViewTask);
    }

    /**
     * Routes most views to this activity's onClick, builds the orientation listener, and gives
     * cancelIcon, autoButton and the six action labels listeners of their own. It also sets the
     * starting selection: actionIcon5 selected and cancelIcon not.
     */
    private void bindClickListeners() {
        optionLabel1.setOnClickListener(this);
        optionLabel2.setOnClickListener(this);
        optionLabel3.setOnClickListener(this);
        optionLabel4.setOnClickListener(this);
        optionLabel5.setOnClickListener(this);
        optionLabel6.setOnClickListener(this);
        optionLabel7.setOnClickListener(this);
        optionLabel8.setOnClickListener(this);
        optionLabel9.setOnClickListener(this);
        optionLabel10.setOnClickListener(this);
        optionLabel11.setOnClickListener(this);
        optionLabel12.setOnClickListener(this);
        optionLabel13.setOnClickListener(this);
        optionLabel14.setOnClickListener(this);
        optionLabel15.setOnClickListener(this);
        optionLabel16.setOnClickListener(this);
        optionLabel17.setOnClickListener(this);
        optionLabel18.setOnClickListener(this);
        optionLabel19.setOnClickListener(this);
        bottomLabel1.setOnClickListener(this);
        bottomLabel2.setOnClickListener(this);
        bottomLabel3.setOnClickListener(this);
        bottomLabel4.setOnClickListener(this);
        bottomLabel5.setOnClickListener(this);
        bottomLabel6.setOnClickListener(this);
        bottomLabel7.setOnClickListener(this);
        bottomLabel8.setOnClickListener(this);
        bottomLabel9.setOnClickListener(this);
        bottomLabel10.setOnClickListener(this);
        bottomLabel11.setOnClickListener(this);
        bottomLabel12.setOnClickListener(this);
        bottomLabel13.setOnClickListener(this);
        bottomLabel14.setOnClickListener(this);
        bottomLabel15.setOnClickListener(this);
        bottomLabel16.setOnClickListener(this);
        bottomLabel17.setOnClickListener(this);
        bottomLabel18.setOnClickListener(this);
        bottomLabel19.setOnClickListener(this);
        bottomLabel20.setOnClickListener(this);
        actionIcon2.setOnClickListener(this);
        actionIcon1.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        flashButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        actionIcon5.setOnClickListener(this);
        actionIcon3.setOnClickListener(this);
        actionIcon8.setOnClickListener(this);
        actionIcon7.setOnClickListener(this);
        actionIcon4.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        actionIcon5.setSelected(true);
        cancelIcon.setSelected(false);
        previewImage.setOnClickListener(this);
        colorPickerButton.setOnClickListener(this);
        actionIcon10.setOnClickListener(this);
        // Maps the device rotation in degrees to 0, 90 or 270.
        orientationListener = new OrientationEventListener(this, 3) {
            @Override
            public void onOrientationChanged(int orientation) {
                // The listener was built with rate 3, SensorManager.SENSOR_DELAY_NORMAL. -1 is
                // ORIENTATION_UNKNOWN and keeps the last value. For example 100 gives 90, 180
                // gives 0, 300 gives 270, and 20 or 330 give 0.
                if (orientation != -1) {
                    if (orientation < 315 && orientation >= 45) {
                        if (orientation >= 45 && orientation < 135) {
                            displayOrientation = 90;
                        } else if (orientation >= 135 && orientation < 225) {
                            displayOrientation = 0;
                        } else if (orientation >= 225 && orientation < 315) {
                            displayOrientation = 270;
                        }
                    } else {
                        displayOrientation = 0;
                    }
                }
            }
        };

        // Removes itself on the first layout pass and does nothing else.
        containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Opens the effects list. The tag is set before the visibility check, so even a tap while
        // the list is open records it as the source panel; everything else runs only when the list
        // is not yet visible.
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CameraMainNCVScreenActivity cameraMainNCVScreenActivity = CameraMainNCVScreenActivity.this;

                if (cameraMainNCVScreenActivity.isRecording) {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(cameraMainNCVScreenActivity, "Video recording under processing!", 0).show();
                } else {
                    captureTapView.setTag(Integer.valueOf(getEffectsRecycler(CameraMainNCVScreenActivity.this).getId()));
                    if (getEffectsRecycler(CameraMainNCVScreenActivity.this).getVisibility() != View.VISIBLE) {
                        highlightLabel(captionLabel3);

                        // Re-selects the adapter's stored position through selectTool; with none
                        // stored (a negative value) it selects AppConstants.adInterval instead.
                        if (getRewardedAdHelper(CameraMainNCVScreenActivity.this) != null) {
                            if (getRewardedAdHelper(CameraMainNCVScreenActivity.this).selectedPosition >= 0) {
                                // The loop matches only a position inside drawingEffectItems; one
                                // at or past its length selects nothing.
                                for (int i = 0; i < drawingEffectItems.length; i++) {
                                    if (i == getRewardedAdHelper(CameraMainNCVScreenActivity.this).selectedPosition) {
                                        selectTool(i);
                                        break;
                                    }
                                }
                            } else {
                                selectTool(AppConstants.adInterval);
                            }
                            // The lock overlay stays hidden for positions up to
                            // AppConstants.adThreshold and for unlocked ones; any other position
                            // shows it, so the next capture tap offers the unlock.
                            captureTapView.setVisibility(getRewardedAdHelper(CameraMainNCVScreenActivity.this).selectedPosition <= AppConstants.adThreshold || (getDrawingEffectsAdsList(CameraMainNCVScreenActivity.this).size() > 0 && getDrawingEffectsAdsList(CameraMainNCVScreenActivity.this).contains(Integer.valueOf(getRewardedAdHelper(CameraMainNCVScreenActivity.this).selectedPosition))) ? View.GONE : View.VISIBLE);
                        }
                        // Marks the effects list as the panel restoreEffectViews reopens after a
                        // recording.
                        setEffectsPanelActive(CameraMainNCVScreenActivity.this, false);
                        setFilterBarActive(CameraMainNCVScreenActivity.this, false);
                        setControlsBarActive(CameraMainNCVScreenActivity.this, false);
                        setEffectsRecyclerActive(CameraMainNCVScreenActivity.this, true);
                        cancelIcon.setSelected(true);
                        effectsScrollView.setVisibility(View.INVISIBLE);
                        colorPanel.setVisibility(View.INVISIBLE);
                        bottomBar.setVisibility(View.INVISIBLE);
                        getEffectsRecycler(CameraMainNCVScreenActivity.this).setVisibility(View.VISIBLE);
                        bottomPanel.setVisibility(View.VISIBLE);
                        bottomBar2.setVisibility(View.INVISIBLE);
                        colorOptionsLayout.setVisibility(View.INVISIBLE);
                        centerPanel.setVisibility(View.INVISIBLE);
                        bottomBarLayout.setVisibility(View.INVISIBLE);
                        controlsBar.setVisibility(View.INVISIBLE);
                        previewImage.setImageDrawable(getColorDrawable(CameraMainNCVScreenActivity.this));
                        actionIcon1.setImageResource(2131231200);
                        actionIcon2.setImageResource(2131230868);
                        actionIcon5.setImageResource(2131230884);
                        actionIcon7.setImageResource(2131230866);
                        autoButton.setImageResource(2131230918);
                        cancelIcon.setImageResource(2131230988);
                    }
                }
            }
        });

        // Toggles bottomBar: if it is visible the panel closes, otherwise it opens and replays the
        // selected mode label's click. Because actionLabel4 is set selected first, the checks in
        // the open branch always end in a click on actionLabel1, actionLabel2 or actionLabel4.
        autoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CameraMainNCVScreenActivity cameraMainNCVScreenActivity = CameraMainNCVScreenActivity.this;

                if (cameraMainNCVScreenActivity.isRecording) {
                    Toast.makeText(cameraMainNCVScreenActivity, "Video recording under processing!", 0).show();
                } else {
                    // Records bottomBarLayout as the source panel for the unlock flow.
                    captureTapView.setTag(Integer.valueOf(bottomBarLayout.getId()));
                    cancelIcon.setSelected(false);
                    actionLabel4.setSelected(true);
                    highlightLabel(captionLabel1);
                    if (CameraMainNCVScreenActivity.this.bottomBar.getVisibility() == View.VISIBLE) {
                        autoButton.setImageResource(2131230918);
                        bottomBar.setVisibility(View.INVISIBLE);
                        bottomPanel.setVisibility(View.INVISIBLE);
                        setControlsBarActive(CameraMainNCVScreenActivity.this, false);
                    } else {
                        setEffectsPanelActive(CameraMainNCVScreenActivity.this, false);
                        setFilterBarActive(CameraMainNCVScreenActivity.this, false);
                        setControlsBarActive(CameraMainNCVScreenActivity.this, true);
                        setEffectsRecyclerActive(CameraMainNCVScreenActivity.this, false);
                        bottomBar.setVisibility(View.VISIBLE);
                        effectsScrollView.setVisibility(View.INVISIBLE);
                        getEffectsRecycler(CameraMainNCVScreenActivity.this).setVisibility(View.INVISIBLE);
                        colorPanel.setVisibility(View.INVISIBLE);
                        bottomPanel.setVisibility(View.VISIBLE);
                        bottomBar2.setVisibility(View.INVISIBLE);
                        colorOptionsLayout.setVisibility(View.INVISIBLE);
                        centerPanel.setVisibility(View.INVISIBLE);
                        bottomBarLayout.setVisibility(View.INVISIBLE);
                        controlsBar.setVisibility(View.INVISIBLE);
                        previewImage.setImageDrawable(getColorDrawable(CameraMainNCVScreenActivity.this));
                        actionIcon1.setImageResource(2131231200);
                        actionIcon2.setImageResource(2131230868);
                        actionIcon5.setImageResource(2131230884);
                        cancelIcon.setImageResource(2131230917);

                        actionIcon7.setImageResource(2131230866);
                        // actionLabel1 wins over actionLabel2, and actionLabel4 catches every
                        // other case.
                        if (CameraMainNCVScreenActivity.this.actionLabel1.isSelected()) {
                            actionLabel1.performClick();
                        } else if (CameraMainNCVScreenActivity.this.actionLabel2.isSelected()) {
                            actionLabel2.performClick();
                        } else if (CameraMainNCVScreenActivity.this.actionLabel4.isSelected()) {
                            actionLabel4.performClick();
                        }
                        autoButton.setImageResource(2131230984);
                    }
                }
            }
        });

        // Sepia mode: selects only actionLabel1 and clears actionIcon5 and cancelIcon, so onResume
        // rebuilds sepia; the chain is built now with the bars reset.
        actionLabel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureTapView.setVisibility(View.GONE);
                actionLabel1.setTextColor(getResources().getColor(2131099799));
                actionLabel2.setTextColor(getResources().getColor(2131100603));
                actionLabel3.setTextColor(getResources().getColor(2131100603));
                actionLabel4.setTextColor(getResources().getColor(2131100603));
                actionLabel6.setTextColor(getResources().getColor(2131100603));
                actionLabel5.setTextColor(getResources().getColor(2131100603));
                actionLabel1.setSelected(true);
                actionLabel2.setSelected(false);
                actionLabel3.setSelected(false);
                actionIcon5.setSelected(false);
                cancelIcon.setSelected(false);
                actionLabel4.setSelected(false);
                actionLabel6.setSelected(false);
                actionLabel5.setSelected(false);
                bottomBar.setVisibility(View.VISIBLE);
                bottomPanel.setVisibility(View.VISIBLE);
                flashStateLabel.setText("A");
                applySepiaMode(false);
                autoButton.setImageResource(2131230984);
                bottomBarLayout.setVisibility(View.INVISIBLE);
            }
        });

        // Green mode: the same selection reset as actionLabel1; with none of actionLabel1,
        // actionLabel4 and actionLabel6 selected, onResume rebuilds this green chain.
        actionLabel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureTapView.setVisibility(View.GONE);
                actionLabel1.setTextColor(getResources().getColor(2131100603));
                actionLabel2.setTextColor(getResources().getColor(2131099799));
                actionLabel3.setTextColor(getResources().getColor(2131100603));
                actionLabel4.setTextColor(getResources().getColor(2131100603));
                actionLabel6.setTextColor(getResources().getColor(2131100603));
                actionLabel5.setTextColor(getResources().getColor(2131100603));
                actionLabel1.setSelected(false);
                actionLabel2.setSelected(true);
                actionLabel3.setSelected(false);
                actionIcon5.setSelected(false);
                cancelIcon.setSelected(false);
                actionLabel4.setSelected(false);
                actionLabel6.setSelected(false);
                actionLabel5.setSelected(false);
                bottomBar.setVisibility(View.VISIBLE);
                bottomPanel.setVisibility(View.VISIBLE);
                flashStateLabel.setText("B");
                applyGreenMode(false);
                autoButton.setImageResource(2131230984);
                bottomBarLayout.setVisibility(View.INVISIBLE);
            }
        });

        // Thermal color mode: the first palette set, with secondRecycler shown and
        // colorPaletteList hidden.
        actionLabel4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the selection has no unchecked items, the item at AppConstants.adInterval
                // is clicked through the adapter. A new, unattached ImageView with the thermal swatch id is
                // passed as the clicked view.
                if (!hasUnchecked(CameraMainNCVScreenActivity.this.selectedItems)) {
                    ImageView imageView = new ImageView(CameraMainNCVScreenActivity.this);
                    imageView.setId(R.id.action_thermalAction);
                    secondAdapter.onItemClick(AppConstants.adInterval, imageView);
                }
                actionLabel1.setTextColor(getResources().getColor(2131100603));
                actionLabel2.setTextColor(getResources().getColor(2131100603));
                actionLabel3.setTextColor(getResources().getColor(2131100603));
                actionLabel4.setTextColor(getResources().getColor(2131099799));
                actionLabel6.setTextColor(getResources().getColor(2131100603));
                actionLabel5.setTextColor(getResources().getColor(2131100603));
                actionLabel1.setSelected(false);
                actionLabel2.setSelected(false);
                actionLabel3.setSelected(false);
                actionIcon5.setSelected(false);
                cancelIcon.setSelected(false);
                actionLabel4.setSelected(true);
                actionLabel6.setSelected(false);
                actionLabel5.setSelected(false);
                bottomBar.setVisibility(View.INVISIBLE);
                bottomPanel.setVisibility(View.VISIBLE);
                flashStateLabel.setText("Thermal Color");
                // setDoubleMode true makes later picks in secondRecycler write the double values
                // and selectedItems.
                setDoubleMode(CameraMainNCVScreenActivity.this, true);
                try {
                    // The lock overlay follows selectedItems against the unlocked thermal
                    // positions; a build error is printed and the label still switches.
                    updateTapVisibility(CameraMainNCVScreenActivity.this.selectedItems, getDoubleColorList(CameraMainNCVScreenActivity.this));
                    applyNightMode(false, doubleAlpha, doubleRed, doubleGreen, doubleBlue, altAlpha, altRed, altGreen, altBlue);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                autoButton.setImageResource(2131230984);
                bottomBarLayout.setVisibility(View.VISIBLE);
                secondRecycler.setVisibility(View.VISIBLE);
                colorPaletteList.setVisibility(View.GONE);
            }
        });
        // Shows colorPanel and secondRecycler without building a chain or changing
        // flashStateLabel, so the preview keeps its current filter; with only actionLabel5
        // selected, a later onResume falls to the green chain.
        actionLabel5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionLabel1.setTextColor(getResources().getColor(2131100603));
                actionLabel2.setTextColor(getResources().getColor(2131100603));
                actionLabel3.setTextColor(getResources().getColor(2131100603));
                actionLabel5.setTextColor(getResources().getColor(2131099799));
                actionLabel4.setTextColor(getResources().getColor(2131100603));
                actionLabel6.setTextColor(getResources().getColor(2131100603));
                actionLabel1.setSelected(false);
                actionLabel2.setSelected(false);
                actionLabel3.setSelected(false);
                actionIcon5.setSelected(false);
                cancelIcon.setSelected(false);
                actionLabel5.setSelected(true);
                actionLabel4.setSelected(false);
                actionLabel6.setSelected(false);
                bottomBar.setVisibility(View.INVISIBLE);
                bottomPanel.setVisibility(View.VISIBLE);
                autoButton.setImageResource(2131230984);
                bottomBarLayout.setVisibility(View.INVISIBLE);
                effectsScrollView.setVisibility(View.INVISIBLE);
                getEffectsRecycler(CameraMainNCVScreenActivity.this).setVisibility(View.INVISIBLE);
                colorPanel.setVisibility(View.VISIBLE);
                secondRecycler.setVisibility(View.VISIBLE);
                colorPaletteList.setVisibility(View.GONE);
            }
        });
        // Second thermal mode: useDoubleThermal false, so picks in colorPaletteList write the alt
        // values; the night chain is built from both sets. Unlike the other labels it leaves
        // cancelIcon's selection as it is.
        actionLabel6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionLabel1.setTextColor(getResources().getColor(2131100603));
                actionLabel2.setTextColor(getResources().getColor(2131100603));
                actionLabel3.setTextColor(getResources().getColor(2131100603));
                actionLabel6.setTextColor(getResources().getColor(2131099799));
                actionLabel4.setTextColor(getResources().getColor(2131100603));
                actionLabel5.setTextColor(getResources().getColor(2131100603));
                actionLabel1.setSelected(false);
                actionLabel2.setSelected(false);
                actionLabel3.setSelected(false);
                actionIcon5.setSelected(false);
                actionLabel4.setSelected(false);
                actionLabel6.setSelected(true);
                actionLabel5.setSelected(false);
                bottomBar.setVisibility(View.INVISIBLE);
                bottomPanel.setVisibility(View.VISIBLE);
                flashStateLabel.setText("Color2");
                setDoubleMode(CameraMainNCVScreenActivity.this, false);
                try {
                    applyNightMode(false, doubleAlpha, doubleRed, doubleGreen, doubleBlue, altAlpha, altRed, altGreen, altBlue);
                } catch (Exception ignored) {
                }
                autoButton.setImageResource(2131230984);
                bottomBarLayout.setVisibility(View.VISIBLE);
                secondRecycler.setVisibility(View.GONE);
                colorPaletteList.setVisibility(View.VISIBLE);
            }
        });

        // Off mode: closes the panels and, through resetFlashUi, selects actionLabel3 again;
        // isCameraMode then chooses the passthrough chain or the single-color chain with the
        // stored components.
        actionLabel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captureTapView.setVisibility(View.GONE);
                actionLabel1.setTextColor(getResources().getColor(2131100603));
                actionLabel2.setTextColor(getResources().getColor(2131100603));
                actionLabel3.setTextColor(getResources().getColor(2131100505));
                actionLabel4.setTextColor(getResources().getColor(2131100603));
                actionLabel6.setTextColor(getResources().getColor(2131100603));
                actionLabel5.setTextColor(getResources().getColor(2131100603));

                bottomPanel.setVisibility(View.INVISIBLE);
                bottomBarLayout.setVisibility(View.INVISIBLE);
                resetFlashUi();
                if (isCameraMode) {
                    try {
                        applyPassthroughFilter(true);
                    } catch (Exception ignored) {
                    }
                } else {
                    applyColorFilter(true, alphaComponent, redComponent, greenComponent, blueComponent);
                }
                autoButton.setImageResource(2131230918);
            }
        });
    }


    /**
     * Finds every view by numeric id, builds the three palette adapters and the effects adapter,
     * and fills the flag lists; onCreate calls it before anything else touches views.
     */
    private void initViews() {
        cancelIcon = findViewById(2131361999);
        closeButton = findViewById(2131361961);

        captionLabel1 = findViewById(2131362554);
        captionLabel2 = findViewById(2131362552);
        captionLabel4 = findViewById(2131362555);
        captionLabel3 = findViewById(2131362553);
        autoButton = findViewById(2131362039);

        bottomPanel = findViewById(2131362394);
        rightPanel = findViewById(2131361799);
        containerLayout = findViewById(2131362035);

        flashStateLabel = findViewById(2131362183);
        bottomBar = findViewById(2131362232);
        effectsScrollView = findViewById(2131362225);
        effectsRecycler = findViewById(2131362410);
        colorPanel = findViewById(2131362228);
        actionLabel1 = findViewById(2131362036);
        actionLabel2 = findViewById(2131362037);

        actionLabel4 = findViewById(2131361971);
        actionLabel5 = findViewById(2131362005);
        actionLabel6 = findViewById(2131361972);
        actionLabel3 = findViewById(2131362038);
        captionLabel5 = findViewById(2131362563);
        captionLabel6 = findViewById(2131362551);
        captionLabel7 = findViewById(2131362556);

        closeIcon = findViewById(2131362202);
        optionsLayout = findViewById(2131362250);
        dividerView = findViewById(2131362578);
        captureTapView = findViewById(2131362577);

        previewContainer = findViewById(2131362230);
        centerPanel = findViewById(2131362231);
        bottomBarLayout = findViewById(2131362224);
        controlsBar2 = findViewById(2131362223);
        focusIcon = findViewById(2131362200);

        flashButton = findViewById(2131362000);
        undoButton = findViewById(2131361968);
        redoButton = findViewById(2131361969);
        actionIcon5 = findViewById(2131361973);
        actionIcon3 = findViewById(2131361965);
        actionIcon8 = findViewById(2131362028);
        actionIcon7 = findViewById(2131361970);
        colorPickerButton = findViewById(2131362068);
        actionIcon4 = findViewById(2131361966);
        avatarImage = findViewById(2131362201);
        resetButton = findViewById(2131362029);
        recordingDot = findViewById(2131362199);
        previewImage = findViewById(2131362040);

        colorOptionsLayout = findViewById(2131362233);
        contrastBar = findViewById(2131362440);
        bottomBar2 = findViewById(2131362226);
        controlsBar = findViewById(2131362234);
        captionLabel8 = findViewById(2131362565);
        brightnessSeekBar = findViewById(2131362439);
        verticalSeekBar = findViewById(2131362437);

        actionIcon10 = findViewById(2131362034);
        actionIcon1 = findViewById(2131362041);
        actionIcon2 = findViewById(2131361964);

        // These starting images are replaced by initShutter's handler when a delay is chosen.
        colorDrawable = ContextCompat.getDrawable(this, 2131231160);
        alternateDrawable = ContextCompat.getDrawable(this, 2131230997);
        firstRecycler = findViewById(2131362393);
        secondRecycler = findViewById(2131362391);
        colorPaletteList = findViewById(2131362392);
        // 0 is RecyclerView.HORIZONTAL, so all three palettes scroll sideways.
        firstRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        secondRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        colorPaletteList.setLayoutManager(new LinearLayoutManager(this, 0, false));

        adsProgressDialog = new ProgressDialog(this);
        adsProgressDialog.setMessage("Ads Loading...");

        colorPalette.clear();
        // buildPalette returns a new list object, so the clear above only empties the initial one.
        colorPalette = ColorPalette.buildPalette();

        // Each flag list gets one entry per palette item, and every entry starts as true. This
        // keeps the three lists the same length as colorPalette and lined up with it by position.
        // Because the lists are empty on entry, i always equals the current size, so each add(i,
        // ...) appends. An empty palette leaves all three lists empty.
        for (int i = 0; i < colorPalette.size(); i++) {
            colorSelectedFlags.add(i, true);
            selectedItems.add(i, true);
            doubleThermalSelectedFlags.add(i, true);
        }

        // The three adapters share the same colorPalette list, but each gets its own flag list.
        // Flags kept in one list therefore never change the other two.
        colorAdapter = new ColorPickerAdapter(this, colorPalette, colorSelectedFlags);
        colorAdapter.setListener(this);
        firstRecycler.setAdapter(colorAdapter);
        secondAdapter = new ColorDoublePickerAdapter(this, colorPalette, selectedItems);
        secondAdapter.setListener(this);
        secondRecycler.setAdapter(secondAdapter);
        doubleThermalAdapter = new ColorDoublePickerAdapter(this, colorPalette, doubleThermalSelectedFlags);
        doubleThermalAdapter.setListener(this);
        colorPaletteList.setAdapter(doubleThermalAdapter);

        drawingEffectItems = getResources().getStringArray(2130903043);
        adsAdapter = new EffectsAdapter(this, drawingEffectItems, this);
        effectsRecycler.setAdapter(adsAdapter);
        Log.w("msg", "drawingEffectsItemListAdapter: " + drawingEffectItems);

        optionLabel1 = findViewById(2131361980);
        optionLabel2 = findViewById(2131361991);
        optionLabel3 = findViewById(2131361992);
        optionLabel4 = findViewById(2131361993);
        optionLabel5 = findViewById(2131361994);
        optionLabel6 = findViewById(2131361995);
        optionLabel7 = findViewById(2131361996);
        optionLabel8 = findViewById(2131361997);
        optionLabel9 = findViewById(2131361998);
        optionLabel10 = findViewById(2131361981);
        optionLabel11 = findViewById(2131361982);
        optionLabel12 = findViewById(2131361983);
        optionLabel13 = findViewById(2131361984);
        optionLabel14 = findViewById(2131361985);
        optionLabel15 = findViewById(2131361986);
        optionLabel16 = findViewById(2131361987);
        optionLabel17 = findViewById(2131361988);
        optionLabel18 = findViewById(2131361989);
        optionLabel19 = findViewById(2131361990);
        optionIcon1 = findViewById(2131361801);
        optionIcon2 = findViewById(2131361812);
        optionIcon3 = findViewById(2131361813);
        optionIcon4 = findViewById(2131361814);
        optionIcon5 = findViewById(2131361815);
        optionIcon6 = findViewById(2131361816);
        optionIcon7 = findViewById(2131361817);
        optionIcon8 = findViewById(2131361818);
        optionIcon9 = findViewById(2131361819);
        optionIcon10 = findViewById(2131361802);
        optionIcon11 = findViewById(2131361803);
        optionIcon12 = findViewById(2131361804);
        optionIcon13 = findViewById(2131361805);
        optionIcon14 = findViewById(2131361806);
        optionIcon15 = findViewById(2131361807);
        optionIcon16 = findViewById(2131361808);
        optionIcon17 = findViewById(2131361809);
        optionIcon18 = findViewById(2131361810);
        optionIcon19 = findViewById(2131361811);
        bottomLabel1 = findViewById(2131362006);
        bottomLabel2 = findViewById(2131362017);
        bottomLabel3 = findViewById(2131362019);
        bottomLabel4 = findViewById(2131362020);
        bottomLabel5 = findViewById(2131362021);
        bottomLabel6 = findViewById(2131362022);
        bottomLabel7 = findViewById(2131362023);
        bottomLabel8 = findViewById(2131362024);
        bottomLabel9 = findViewById(2131362025);
        bottomLabel10 = findViewById(2131362007);
        bottomLabel11 = findViewById(2131362008);
        bottomLabel12 = findViewById(2131362009);
        bottomLabel13 = findViewById(2131362010);
        bottomLabel14 = findViewById(2131362011);
        bottomLabel15 = findViewById(2131362012);
        bottomLabel16 = findViewById(2131362013);
        bottomLabel17 = findViewById(2131362014);
        bottomLabel18 = findViewById(2131362015);
        bottomLabel19 = findViewById(2131362016);
        bottomLabel20 = findViewById(2131362018);
        bottomIcon1 = findViewById(2131361820);
        bottomIcon2 = findViewById(2131361831);
        bottomIcon3 = findViewById(2131361833);
        bottomIcon4 = findViewById(2131361834);
        bottomIcon5 = findViewById(2131361835);
        bottomIcon6 = findViewById(2131361836);
        bottomIcon7 = findViewById(2131361837);
        bottomIcon8 = findViewById(2131361838);
        bottomIcon9 = findViewById(2131361839);
        bottomIcon10 = findViewById(2131361821);
        bottomIcon11 = findViewById(2131361822);
        bottomIcon12 = findViewById(2131361823);
        bottomIcon13 = findViewById(2131361824);
        bottomIcon14 = findViewById(2131361825);
        bottomIcon15 = findViewById(2131361826);
        bottomIcon16 = findViewById(2131361827);
        bottomIcon17 = findViewById(2131361828);
        bottomIcon18 = findViewById(2131361829);
        bottomIcon19 = findViewById(2131361830);
        bottomIcon20 = findViewById(2131361832);

    }

    /**
     * Returns every bottom-row icon to INVISIBLE and every label to the normal color; each
     * bottom-row case in onClick then shows its own icon and highlights its own label.
     */
    private void resetBottomRow() {

        bottomIcon1.setVisibility(View.INVISIBLE);
        bottomIcon2.setVisibility(View.INVISIBLE);
        bottomIcon3.setVisibility(View.INVISIBLE);
        bottomIcon4.setVisibility(View.INVISIBLE);
        bottomIcon5.setVisibility(View.INVISIBLE);
        bottomIcon6.setVisibility(View.INVISIBLE);
        bottomIcon7.setVisibility(View.INVISIBLE);
        bottomIcon8.setVisibility(View.INVISIBLE);
        bottomIcon9.setVisibility(View.INVISIBLE);
        bottomIcon10.setVisibility(View.INVISIBLE);
        bottomIcon11.setVisibility(View.INVISIBLE);
        bottomIcon12.setVisibility(View.INVISIBLE);
        bottomIcon13.setVisibility(View.INVISIBLE);
        bottomIcon14.setVisibility(View.INVISIBLE);
        bottomIcon15.setVisibility(View.INVISIBLE);
        bottomIcon16.setVisibility(View.INVISIBLE);
        bottomIcon17.setVisibility(View.INVISIBLE);
        bottomIcon18.setVisibility(View.INVISIBLE);
        bottomIcon19.setVisibility(View.INVISIBLE);
        bottomIcon20.setVisibility(View.INVISIBLE);

        bottomLabel1.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel2.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel3.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel4.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel5.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel6.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel7.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel8.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel9.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel10.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel11.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel12.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel13.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel14.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel15.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel16.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel17.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel18.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel19.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        bottomLabel20.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
    }

    /**
     * The same reset for the top effect row; selectTool runs it before it sets the chosen icon and
     * highlights the chosen label.
     */
    private void resetTopRow() {

        optionIcon1.setVisibility(View.INVISIBLE);
        optionIcon2.setVisibility(View.INVISIBLE);
        optionIcon3.setVisibility(View.INVISIBLE);
        optionIcon4.setVisibility(View.INVISIBLE);
        optionIcon5.setVisibility(View.INVISIBLE);
        optionIcon6.setVisibility(View.INVISIBLE);
        optionIcon7.setVisibility(View.INVISIBLE);
        optionIcon8.setVisibility(View.INVISIBLE);
        optionIcon9.setVisibility(View.INVISIBLE);
        optionIcon10.setVisibility(View.INVISIBLE);
        optionIcon11.setVisibility(View.INVISIBLE);
        optionIcon12.setVisibility(View.INVISIBLE);
        optionIcon13.setVisibility(View.INVISIBLE);
        optionIcon14.setVisibility(View.INVISIBLE);
        optionIcon15.setVisibility(View.INVISIBLE);
        optionIcon16.setVisibility(View.INVISIBLE);
        optionIcon17.setVisibility(View.INVISIBLE);
        optionIcon18.setVisibility(View.INVISIBLE);
        optionIcon19.setVisibility(View.INVISIBLE);

        optionLabel1.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        optionLabel2.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        optionLabel3.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        optionLabel4.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        optionLabel5.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        optionLabel6.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        optionLabel7.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        optionLabel8.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        optionLabel9.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        optionLabel10.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        optionLabel11.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        optionLabel12.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        optionLabel13.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        optionLabel14.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        optionLabel15.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        optionLabel16.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        optionLabel17.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        optionLabel18.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
        optionLabel19.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099838));
    }

    /**
     * Attaches this activity as change listener of the three seek bars; onProgressChanged tells
     * them apart by id.
     */
    private void initTimers() {
        contrastBar.setOnSeekBarChangeListener(this);
        brightnessSeekBar.setOnSeekBarChangeListener(this);
        verticalSeekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Builds the delay panel: each child of colorOptionsLayout gets a 1-based tag, and a click
     * selects that child's two inner views and sets selectedFilter. Tags 1 to 7 map to 0, 3, 10,
     * 15, 20, 25 and 30 seconds; for example the third child sets 10.
     */
    private void initShutter() {
        // The first child starts selected, matching selectedFilter's starting value of 0.
        colorOptionsLayout.getChildAt(0).setSelected(true);
        for(int adapterIterator = 0; adapterIterator < colorOptionsLayout.getChildCount(); adapterIterator++) {
            colorOptionsLayout.getChildAt(adapterIterator).setTag(adapterIterator+1);
            colorOptionsLayout.getChildAt(adapterIterator).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each child is cast to LinearLayout and its first two inner views are cleared
                    // before the tapped child's pair is selected.
                    for(int adapterIterator = 0; adapterIterator < colorOptionsLayout.getChildCount(); adapterIterator++) {
                        ((LinearLayout)colorOptionsLayout.getChildAt(adapterIterator)).getChildAt(0).setSelected(false);
                        ((LinearLayout)colorOptionsLayout.getChildAt(adapterIterator)).getChildAt(1).setSelected(false);
                    }
                    ((LinearLayout)view).getChildAt(0).setSelected(true);
                    ((LinearLayout)view).getChildAt(1).setSelected(true);
                    switch ((Integer)view.getTag()){
                        case 1:
                            // The delay choice also swaps both images previewImage uses and shows
                            // the open-panel image at once.
                            setColorDrawable(CameraMainNCVScreenActivity.this, ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, 2131231160));
                            setOverlayDrawable(CameraMainNCVScreenActivity.this, ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, 2131230997));
                            previewImage.setImageDrawable(getOverlayDrawable(CameraMainNCVScreenActivity.this));
                            selectedFilter = 0;
                            break;
                        case 2:
                            setColorDrawable(CameraMainNCVScreenActivity.this, ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, 2131231146));
                            setOverlayDrawable(CameraMainNCVScreenActivity.this, ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, 2131231157));
                            previewImage.setImageDrawable(getOverlayDrawable(CameraMainNCVScreenActivity.this));
                            selectedFilter = 3;
                            break;
                        case 3:
                            setColorDrawable(CameraMainNCVScreenActivity.this, ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, 2131231141));
                            setOverlayDrawable(CameraMainNCVScreenActivity.this, ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, 2131231147));
                            previewImage.setImageDrawable(getOverlayDrawable(CameraMainNCVScreenActivity.this));
                            selectedFilter = 10;
                            break;
                        case 4:
                            setColorDrawable(CameraMainNCVScreenActivity.this, ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, 2131231142));
                            setOverlayDrawable(CameraMainNCVScreenActivity.this, ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, 2131231149));
                            previewImage.setImageDrawable(getOverlayDrawable(CameraMainNCVScreenActivity.this));
                            selectedFilter = 15;
                            break;
                        case 5:
                            setColorDrawable(CameraMainNCVScreenActivity.this, ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, 2131231143));
                            setOverlayDrawable(CameraMainNCVScreenActivity.this, ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, 2131231151));
                            previewImage.setImageDrawable(getOverlayDrawable(CameraMainNCVScreenActivity.this));
                            selectedFilter = 20;
                            break;
                        case 6:
                            setColorDrawable(CameraMainNCVScreenActivity.this, ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, 2131231144));
                            setOverlayDrawable(CameraMainNCVScreenActivity.this, ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, 2131231153));
                            previewImage.setImageDrawable(getOverlayDrawable(CameraMainNCVScreenActivity.this));
                            selectedFilter = 25;
                            break;
                        case 7:
                            setColorDrawable(CameraMainNCVScreenActivity.this, ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, 2131231145));
                            setOverlayDrawable(CameraMainNCVScreenActivity.this, ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, 2131231155));
                            previewImage.setImageDrawable(getOverlayDrawable(CameraMainNCVScreenActivity.this));
                            selectedFilter = 30;
                            break;
                        default:
                            return;
                    }
                }
            });
        }
    }

    // Accessors used by listeners in other parts of this class
    static float getDoubleBlue(CameraMainNCVScreenActivity activity) {
        return activity.doubleBlue;
    }

    static float getAltBlue(CameraMainNCVScreenActivity activity) {
        return activity.altBlue;
    }

    /**
     * actionIcon8 is visible only in video mode, so the same tap starts or stops a recording there
     * and saves a photo otherwise.
     */
    private void toggleOptions() {
        if (actionIcon8.getVisibility() == View.VISIBLE) {
            isPaused = false;
            toggleRecording();
        } else {
            capturePhoto();
        }
    }

    static Drawable getColorDrawable(CameraMainNCVScreenActivity activity) {
        return activity.colorDrawable;
    }

    // unlocks the selected effect through rewarded ads, or handles timer and recording taps
    private void handleCaptureTap() {
        // With the lock overlay visible, the tap unlocks instead of capturing. The checks below
        // set the tag from whichever panel is visible, and a later match overrides an earlier one,
        // so effectsRecycler wins over bottomBarLayout, which wins over centerPanel.
        if (captureTapView.getVisibility() == View.VISIBLE) {
            if(centerPanel.getVisibility() == View.VISIBLE){
                // These numbers are the ids initViews uses to find centerPanel, bottomBarLayout
                // and effectsRecycler.
                captureTapView.setTag(2131362231);
            }
            if(bottomBarLayout.getVisibility() == View.VISIBLE){
                captureTapView.setTag(2131362224);
            }
            if(effectsRecycler.getVisibility() == View.VISIBLE){
                captureTapView.setTag(2131362410);
            }
            // actionIcon3's tag holds the last position picked in any list, set by onItemAction
            // and onItemSelected; with none stored yet only the toast shows.
            if (actionIcon3.getTag() != null) {
                if (centerPanel.getVisibility() == View.VISIBLE || (captureTapView.getTag() != null && (int) captureTapView.getTag() == 2131362231)) {
                    Log.i("COLOR", "COLOR" +colorAdsList);
                    if (AppUtils.isNetworkConnected(this)) {
                        // Each panel pairs its own unlocked list with its own apply method; every
                        // route needs a network connection and otherwise shows no_internet.
                        handleRewardedItem((int) actionIcon3.getTag(), colorAdsList, AdManager.AdClickTrigger.overall_rewarded_inter_click.toString(), AdManager.bkgColorFreePositionsCount, index -> applyColorAfterAds(index));
                    } else {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                    }
                }else if (bottomBarLayout.getVisibility() == View.VISIBLE || (captureTapView.getTag() != null && (int) captureTapView.getTag() == 2131362224)) {
                    Log.i("COLOR", "COLOR" + "DoubleColor"+doubleColorList);
                    if (AppUtils.isNetworkConnected(this)) {
                        handleRewardedItem((int) actionIcon3.getTag(), doubleColorList, AdManager.AdClickTrigger.overall_rewarded_inter_click.toString(), AdManager.thermalColorFreePositionsCount, index -> applyDoubleColorAfterAds(index));
                    } else {
                          Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                    }
                }else if (effectsRecycler.getVisibility() == View.VISIBLE || (captureTapView.getTag() != null && (int) captureTapView.getTag() == 2131362410)){
                    Log.i("COLOR", "drawingEffectsAds"+drawingEffectsAdsList);
                    if (AppUtils.isNetworkConnected(this)) {
                        handleRewardedItem((int) actionIcon3.getTag(), drawingEffectsAdsList, AdManager.AdClickTrigger.overall_rewarded_inter_click.toString(), AdManager.drawingEffectsFreePositionsCount, index -> selectTool(index));
                    } else {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
            }else {
                Toast.makeText(activity, "Selected position not available", Toast.LENGTH_SHORT).show();
            }
        } else {
            // stop pending tasks and show options
            if (!isRecording) {
                // A second tap during a countdown cancels it and falls through to capture at once;
                // a first tap with a delay above 0 starts the countdown and returns. While
                // recording, the countdown is skipped and the tap reaches toggleOptions, which
                // stops the recording.
                if (countdownTask != null) {
                    stopTimers();
                } else {
                    int filterType = getSelectedFilter();
                    if (filterType > 0) {
                        startCountdown();
                        return;
                    }
                }
            }
            toggleOptions();
        }
    }

    static Drawable getOverlayDrawable(CameraMainNCVScreenActivity activity) {
        return activity.alternateDrawable;
    }

    /**
     * Photo mode: the photo button replaces the record button, continuous-picture focus returns
     * and the recording clock views are hidden.
     */
    private void showIdleState() {
        actionIcon3.setVisibility(View.VISIBLE);
        actionIcon8.setVisibility(View.INVISIBLE);
        cameraController.setContinuousPictureFocus();
        captionLabel5.setVisibility(View.GONE);
        optionsLayout.setVisibility(View.GONE);
        closeIcon.setVisibility(View.GONE);
    }

    static ArrayList getDrawingEffectsAdsList(CameraMainNCVScreenActivity activity) {
        return activity.drawingEffectsAdsList;
    }

    /**
     * Video mode: the record button replaces the photo button, so toggleOptions records; focus
     * switches to continuous video and the clock views appear.
     */
    private void showRecordingState() {
        actionIcon3.setVisibility(View.INVISIBLE);
        actionIcon8.setVisibility(View.VISIBLE);
        cameraController.setContinuousVideoFocus();
        captionLabel5.setVisibility(View.VISIBLE);
        optionsLayout.setVisibility(View.VISIBLE);
        closeIcon.setVisibility(View.VISIBLE);
    }

    static EffectsAdapter getRewardedAdHelper(CameraMainNCVScreenActivity activity) {
        return activity.adsAdapter;
    }

    // reset flash selection to off
    private void resetFlashUi() {
        actionLabel4.setSelected(false);
        actionLabel3.setSelected(true);
        dividerView.setVisibility(View.INVISIBLE);
        flashStateLabel.setText("OFF");
        // actionIcon5's selection mirrors isCameraMode, which onResume reads to pick the
        // passthrough or the color chain.
        actionIcon5.setSelected(isCameraMode);
    }

    static float getGreenComponent(CameraMainNCVScreenActivity activity) {
        return activity.greenComponent;
    }

    // loads the latest saved media into the thumbnail and optionally flashes the overlay
    private void loadThumbnail(boolean useLatest, boolean forceCached, boolean isVideo) {
        String mediaPath;
        // isVideo true asks for the newest media of any kind; false asks for the latest URI with
        // forceCached. toggleRecording's stop path passes false, the other callers true, and
        // lastMimeType is filled from getLatestMediaPath in both cases.
        if (isVideo) {
            mediaPath = MediaFileStore.getInstance().getLatestMediaUri();
        } else {
            mediaPath = MediaFileStore.getInstance().getLatestUri(forceCached);
        }
        String mimeType = MediaFileStore.getInstance().getLatestMediaPath();
        lastPath = mediaPath;
        lastMimeType = mimeType;
        Glide.with(this)
                .load(mediaPath)
                .into(avatarImage);
        // useLatest flashes dividerView: its alpha rises to 1 over 200 ms and drops back to 0 when
        // the animation ends.
        if (useLatest) {
            dividerView.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {

                        public void onAnimationStart(Animator animation) {
                        }

                        public void onAnimationEnd(Animator animation) {
                            dividerView.setAlpha(0f);
                        }

                        public void onAnimationCancel(Animator animation) {
                        }

                        public void onAnimationRepeat(Animator animation) {
                        }

                    })
                    .start();
        }
    }

    static float getDoubleGreen(CameraMainNCVScreenActivity activity) {
        return activity.doubleGreen;
    }

    /**
     * Distance between the first two pointers, for example dx 30 and dy 40 give 50; the event
     * needs at least two pointers.
     */
    private float getPinchDistance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    static float getAltGreen(CameraMainNCVScreenActivity activity) {
        return activity.altGreen;
    }

    /**
     * Builds a time-stamped path: step 1 gives a .jpg under Pictures and step 2 a .mp4 under
     * Movies, each in a subfolder named by saveallfolder. The Pictures subfolder is made first for
     * either step and a failed mkdirs there returns null; any other step also returns null.
     */
    private File createOutputFile(int step) {
        File mediaDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.saveallfolder));
        if (!mediaDir.exists()) {
            if (!mediaDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }
        String fileStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File result;
        if (step == 1) {
            result = new File(mediaDir.getPath() + File.separator + fileStamp + ".jpg");
        } else if (step == 2) {
            File vidDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), getString(R.string.saveallfolder));
            if (!vidDir.exists()) vidDir.mkdirs();
            result = new File(vidDir.getPath() + File.separator + fileStamp + ".mp4");
        } else {
            return null;
        }
        return result;
    }

    static String getLastMimeType(CameraMainNCVScreenActivity activity) {
        return activity.lastMimeType;
    }

    private int getSelectedFilter() {
        return selectedFilter;
    }

    static float getRedComponent(CameraMainNCVScreenActivity activity) {
        return activity.redComponent;
    }

    static float getDoubleRed(CameraMainNCVScreenActivity activity) {
        return activity.doubleRed;
    }

    // zoom option of camera
    private void handleZoomGesture(MotionEvent p_oEvent, Camera.Parameters p_oParami) {
        int maxZoom = p_oParami.getMaxZoom();
        int currentZoom = p_oParami.getZoom();

        float newDist = this.getPinchDistance(p_oEvent);

        // One zoom step per move event, kept within 0..maxZoom: a wider pinch adds 1, a narrower
        // one subtracts 1, and an equal distance keeps the value. For example at 30 of 30 a wider
        // pinch stays at 30.
        if (newDist > this.previousDistance) {
            if (currentZoom < maxZoom) currentZoom++;
        } else if (newDist < this.previousDistance) {
            if (currentZoom > 0) currentZoom--;
        }

        this.previousDistance = newDist;

        p_oParami.setZoom(currentZoom);
        CameraHolder.getCamera(this.cameraController).setParameters(p_oParami);
    }

    static float getAltRed(CameraMainNCVScreenActivity activity) {
        return activity.altRed;
    }

    private void initCountdown() {
        countdownView = new CountdownView(captionLabel8, 10);
        countdownView.setOnFinishedListener(this);
    }

    static RecyclerView getEffectsRecycler(CameraMainNCVScreenActivity activity) {
        return activity.effectsRecycler;
    }

    static ArrayList getDoubleColorList(CameraMainNCVScreenActivity activity) {
        return activity.doubleColorList;
    }

    // returns true if any entry of the list is false
    private boolean hasUnchecked(List p_oSelectedList) {
        if (
                p_oSelectedList == null
                        || p_oSelectedList.size() == 0
        ) {
            return false;
        }
        for (int i = 0; i < p_oSelectedList.size(); i++) {
            // Each entry is cast to boolean; the lists built in initViews hold only Boolean
            // values.
            if (!(boolean) p_oSelectedList.get(i)) {
                return true;
            }
        }
        return false;
    }

    static void setAlphaComponent(CameraMainNCVScreenActivity activity, float alphaComponent) {
        activity.alphaComponent = alphaComponent;
    }

    /**
     * Closes the unlock dialog and, when online, applies the item again through the callback with
     * p_nAdsPosition; offline it only shows no_internet. p_AdName is used only in the log lines.
     */
    private void showRewardedDialog(Dialog p_oExitDialog, String p_AdName, ArrayList p_oAdsList, int p_nAdsPosition, int p_nFreePosition, final IndexCallback p_CallBack, View p_oView) {
        p_oExitDialog.dismiss();
        if (AppUtils.isNetworkConnected(this)) {
            Log.w("msg", "showRewardedAdsDialog size: "+ AdManager.allAdsClickCountHashMap.size());
            Log.w("msg", "showRewardedAdsDialog containsKey: "+ AdManager.allAdsClickCountHashMap.containsKey(p_AdName));
            p_CallBack.onIndexSelected(p_nAdsPosition);
        } else {
            Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
        }

    }

    static void setBlueComponent(CameraMainNCVScreenActivity activity, float blueComponent) {
        activity.blueComponent = blueComponent;
    }

    private static void dismissDialog(Dialog p_oExitDialog, View p_oView) {
        p_oExitDialog.dismiss();
    }

    static void setColorDrawable(CameraMainNCVScreenActivity activity, Drawable colorDrawable) {
        activity.colorDrawable = colorDrawable;
    }

    /**
     * The buffer is turned into a string at call time. screenWidth and screenHeight are read as they
     * are when the save starts.
     */
    private void saveFile(StringBuilder p_oBuffer) {
        gpuImageView.saveToPictures(getString(R.string.saveallfolder),
                p_oBuffer.toString(), screenWidth, screenHeight,
                new PictureSavedListener(this));
    }

    static void setOverlayDrawable(CameraMainNCVScreenActivity activity, Drawable alternateDrawable) {
        activity.alternateDrawable = alternateDrawable;
    }

    /**
     * Reads three JSON arrays of Integer from one SharedPreferences file. Gson returns null for a
     * missing key, which becomes an empty list, and a stored list is handed to the matching
     * adapters, so this must run after initViews has built them.
     */
    private void loadAdsData() {
        SharedPreferences sharedPreferences = getSharedPreferences("ads_free_positions_shared_preferences", MODE_PRIVATE);

        Gson gson = new Gson();

        String colorsAds = sharedPreferences.getString("colorsAds", null);
        String thermalColorsAds = sharedPreferences.getString("thermalColorsAds", null);
        String drawingEffectsAds = sharedPreferences.getString("drawingEffectsAds", null);

        // The TypeToken carries the generic type, so Gson builds Integer elements rather than
        // Double.
        Type typeOfHashMap = new TypeToken<ArrayList<Integer>>() {
        }.getType();

        colorAdsList = gson.fromJson(colorsAds, typeOfHashMap);
        doubleColorList = gson.fromJson(thermalColorsAds, typeOfHashMap);
        drawingEffectsAdsList = gson.fromJson(drawingEffectsAds, typeOfHashMap);
        Log.w("msg","loadData colorsAdsFreePositions: "+colorAdsList);
        if (colorAdsList == null) {
            colorAdsList = new ArrayList<>();
        } else {
            colorAdapter.setAdsFreePositions(colorAdsList);
            colorAdapter.notifyDataSetChanged();
        }
        if (doubleColorList == null) {
            doubleColorList = new ArrayList<>();
        } else {
            secondAdapter.setAdsFreePositions(doubleColorList);
            doubleThermalAdapter.setAdsFreePositions(doubleColorList);
            secondAdapter.notifyDataSetChanged();
            doubleThermalAdapter.notifyDataSetChanged();
        }

        if (drawingEffectsAdsList == null) {
            drawingEffectsAdsList = new ArrayList<>();
        } else {
            adsAdapter.setLockedItems(drawingEffectsAdsList);
            adsAdapter.notifyDataSetChanged();
        }
    }

    static void setGreenComponent(CameraMainNCVScreenActivity activity, float value) {
        activity.greenComponent = value;
    }

    /**
     * Stop path: turns the flash off, stops the OutputFilter, registers the file, refreshes the
     * thumbnail now and after 500 ms, stops the clock, enables the buttons, rebuilds camera and
     * preview, scans the file and reopens the remembered panel. Start path: hides the panels,
     * creates the .mp4, starts recording at display size, disables the buttons and starts the
     * clock.
     */
    private void toggleRecording() {
        if (isRecording) {
            isRecording = false;
            stopRecordingAnimation();

            cameraCapture.stopRecording();
            MediaFileStore.getInstance().addVideoPath(outputFile);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadThumbnail(false, true, false);
                }
            }, 500L);
            loadThumbnail(true, true, false);

            hideFocusIcon();
            flashButton.setVisibility(View.VISIBLE);

            avatarImage.setEnabled(true);
            actionIcon5.setEnabled(true);
            actionIcon4.setEnabled(true);
            actionIcon10.setEnabled(true);
            autoButton.setEnabled(true);

            // The preview is torn down and onResume is called directly, which adds a new
            // GPUImageView, reopens the camera and builds a fresh chain, so cameraCapture points
            // to a new OutputFilter afterwards.
            cameraController.shutdown();
            previewContainer.removeView(gpuImageView);
            onResume();
            AppUtils.scanMediaFile(this, outputFile);

            restoreEffectViews();
        } else {
            // Set before the output file is created. When no file can be made, a toast follows
            // and the flag and panels are put back.
            isRecording = true;
            // With the flash setting on, the torch stays lit for the whole recording.
            if (hasOverlay) {
                hideOverlay();
            }
            bottomPanel.setVisibility(View.INVISIBLE);
            colorOptionsLayout.setVisibility(View.INVISIBLE);
            controlsBar.setVisibility(View.INVISIBLE);
            bottomBar2.setVisibility(View.INVISIBLE);
            centerPanel.setVisibility(View.INVISIBLE);
            bottomBarLayout.setVisibility(View.INVISIBLE);
            bottomBar.setVisibility(View.INVISIBLE);
            colorPanel.setVisibility(View.INVISIBLE);

            previewImage.setImageDrawable(colorDrawable);
            actionIcon1.setImageResource(2131231200);
            actionIcon2.setImageResource(2131230868);
            autoButton.setImageResource(2131230918);
            actionIcon5.setImageResource(2131230884);
            cancelIcon.setImageResource(2131230917);
            actionIcon7.setImageResource(2131230866);

            // now start recording
            outputFile = createOutputFile(2);
            Log.w("msg","record recordFile: "+(outputFile != null ? outputFile.getAbsolutePath() : null));
            Log.w("msg","record screenWidth: "+screenWidth);
            Log.w("msg","record screenHeight: "+screenHeight);

            if (outputFile != null) {
                // Width and height are the display size from initListeners.
                cameraCapture.startRecording(outputFile.getAbsolutePath(), screenWidth, screenHeight);
                flashButton.setVisibility(View.GONE);
                // The gallery, camera-mode, photo/video, switch-camera and panel buttons stay
                // disabled until the stop path enables them.
                avatarImage.setEnabled(false);
                actionIcon5.setEnabled(false);
                actionIcon4.setEnabled(false);
                actionIcon10.setEnabled(false);
                autoButton.setEnabled(false);
                startRecordingTimer();
            } else {
                Toast.makeText(this, "Can't crate file for record.", Toast.LENGTH_SHORT).show();
                isRecording = false;
                restoreEffectViews();
            }
        }
    }

    static void setDoubleMode(CameraMainNCVScreenActivity activity, boolean value) {
        activity.useDoubleThermal = value;
    }

    /**
     * Reopens the panel named by the flag that is true and tags captureTapView with that panel's
     * id; with all flags false only bottomPanel is shown and the tag stays null.
     */
    private void restoreEffectViews(){
        bottomPanel.setVisibility(View.VISIBLE);
        captureTapView.setTag(null);
        if(effectsPanelActive){
            previewImage.setImageDrawable(alternateDrawable);
            colorOptionsLayout.setVisibility(View.VISIBLE);
        }
        if(filterBarActive){
            actionIcon7.setImageResource(2131230977);
            centerPanel.setVisibility(View.VISIBLE);
            captureTapView.setTag(centerPanel.getId());
        }
        if(controlsBarActive){
            autoButton.setImageResource(2131230984);
            bottomBar.setVisibility(View.INVISIBLE);
            // performClick runs autoButton's click listener synchronously. bottomBar is set
            // INVISIBLE first, and the listener then decides what it shows. toggleRecording has
            // already enabled autoButton again before this runs.
            autoButton.performClick();
            captureTapView.setTag(bottomBar.getId());
        }
        if(effectsRecyclerActive){
            cancelIcon.setImageResource(2131230988);
            effectsRecycler.setVisibility(View.VISIBLE);
            captureTapView.setTag(effectsRecycler.getId());
        }
    }

    static void setFilterBarActive(CameraMainNCVScreenActivity activity, boolean value) {
        activity.filterBarActive = value;
    }

    /**
     * Writes the three unlocked lists as JSON under the keys loadAdsData reads. apply updates the
     * in-memory preferences at once and writes to disk later, so the log lines already read the
     * new values.
     */
    private void saveAdsData() {
        SharedPreferences sharedPreferences = getSharedPreferences("ads_free_positions_shared_preferences", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Gson gson = new Gson();
        String colorsAds = gson.toJson(colorAdsList);
        String thermalColorsAds = gson.toJson(doubleColorList);
        String drawingEffectsAds = gson.toJson(drawingEffectsAdsList);

        editor.putString("colorsAds", colorsAds);
        editor.putString("thermalColorsAds", thermalColorsAds);
        editor.putString("drawingEffectsAds", drawingEffectsAds);
        editor.apply();

        Log.w("msg", "colorsAds: " + sharedPreferences.getString("colorsAds", null));
        Log.w("msg", "thermalColorsAds: " + sharedPreferences.getString("thermalColorsAds", null));
        Log.w("msg", "drawingEffectsAds: " + sharedPreferences.getString("drawingEffectsAds", null));
    }

    static void setEffectsRecyclerActive(CameraMainNCVScreenActivity activity, boolean value) {
        activity.effectsRecyclerActive = value;
    }

    /**
     * Marks palette index as chosen, refreshes the single-color adapter and builds the
     * single-color chain from that color. The loop restores the one earlier false flag, so the
     * list keeps at most one false entry: flags true, false, true with index 2 become true, true,
     * false. index must be a valid position in colorPalette, which has the same length as the
     * flags.
     */
    private void applyColorAfterAds(int index) {

        // set the first cleared flag again, then clear the chosen one
        for (int i = 0; i < colorSelectedFlags.size(); i++) {
            if (!(Boolean) colorSelectedFlags.get(i)) {
                colorSelectedFlags.set(i, true);
                break;
            }
        }
        colorSelectedFlags.set(index, false);
        Log.w("colors", "setColorDataAfterAds: " + colorAdsList);
        colorAdapter.setAdsFreePositions(colorAdsList);
        colorAdapter.notifyDataSetChanged();
        isCameraMode = false;
        actionIcon5.setSelected(false);
        int color = (Integer) colorPalette.get(index);
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        Log.d("Alpha", Integer.toString(alpha));
        Log.d("Red", Integer.toString(red));
        Log.d("Green", Integer.toString(green));
        Log.d("Blue", Integer.toString(blue));

        // colorInt drops the alpha channel and is used only in the logs.
        int colorInt = ((red << 16) & 0x00FF0000) +     //Shift red 16-bits and mask out other stuff
                ((green << 8) & 0x0000FF00) +   //Shift Green 8-bits and mask out other stuff
                (blue & 0x000000FF); //Mask out anything not blue.

        Log.d("Pure Hex", Integer.toHexString(color)); //Return color in HEX
        Log.d("#Hex no alpha", String.format("#%06X", 0xFFFFFF & colorInt));//Return color in HEX
        Log.d("#Hex with alpha", String.format("#%08X", color));//Return color in HEX
        // Each channel is scaled to 0..1, for example 255 gives 1.0 and 51 gives 0.2.
        alphaComponent = (float) alpha / 255;
        redComponent = (float) red / 255;
        greenComponent = (float) green / 255;
        blueComponent = (float) blue / 255;
        Log.e("a", " " + alphaComponent);
        Log.e("#r", " " + redComponent);
        Log.e("#g", " " + greenComponent);
        Log.e("#b", " " + blueComponent);

        applyColorFilter(true, alphaComponent, redComponent, greenComponent, blueComponent);
        // resetFlashUi runs after the build and selects actionLabel3 with actionIcon5 cleared, so
        // unless cancelIcon is selected, onResume rebuilds this color from the stored components.
        resetFlashUi();
    }

    static void setControlsBarActive(CameraMainNCVScreenActivity activity, boolean value) {
        activity.controlsBarActive = value;
    }

    /**
     * Builds monochrome, exposure, gamma and output stages. The monochrome color array is ordered
     * red, green, blue, alpha, while the parameters arrive as alpha, red, green, blue. isAfterAds
     * true replays the bars' current progress into the new controllers; false puts them back to 50
     * and 0.
     */
    private void applyColorFilter(boolean isAfterAds, float alpha, float red, float green, float blue) {
        controlsBar2.setVisibility(View.GONE);
        List effectList = new LinkedList<>();

        // Intensity 1.0 applies the monochrome tint in full.
        effectList.add(new GPUImageMonochromeFilter(1.0F, new float[]{red, green, blue, alpha}));

        brightnessFilter = new GPUImageExposureFilter(0.0F);
        effectList.add(brightnessFilter);

        effectList.add(new GPUImageGammaFilter(1.0F));
        OutputFilter outputFilter = cameraCapture = new OutputFilter();
        effectList.add(outputFilter);

        exposureListener = new EffectIntensityController(brightnessFilter);

        GPUImageFilterGroup filterGroup = (GPUImageFilterGroup) (currentFilter = new GPUImageFilterGroup(effectList));
        gpuImageView.setFilter(filterGroup);

        if (isAfterAds) {
            onProgressChanged(verticalSeekBar, verticalSeekBar.getProgress(), false);
            onProgressChanged(brightnessSeekBar, brightnessSeekBar.getProgress(), false);
        } else {
            verticalSeekBar.setProgress(50);
            brightnessSeekBar.setProgress(0);
        }
    }

    static void setEffectsPanelActive(CameraMainNCVScreenActivity activity, boolean value) {
        activity.effectsPanelActive = value;
    }

    /**
     * The same flag handling as applyColorAfterAds, but on the list and adapter that
     * useDoubleThermal picks; the scaled color goes into the double or alt set, and the night
     * chain is then rebuilt from both sets with the bars reset.
     */
    private void applyDoubleColorAfterAds(int index) {

        RecyclerView.Adapter adapter;
        if (useDoubleThermal) {
            for (int i = 0; i < selectedItems.size(); i++) {
                if (!(Boolean) selectedItems.get(i)) {
                    selectedItems.set(i, true);
                    break;
                }
            }
            selectedItems.set(index, false);
            Log.w("thermals", "setDoubleColorDataAfterAds: " + doubleColorList);
            secondAdapter.setAdsFreePositions(doubleColorList);
            adapter = secondAdapter;
        } else {
            for (int i = 0; i < doubleThermalSelectedFlags.size(); i++) {
                if (!(Boolean) doubleThermalSelectedFlags.get(i)) {
                    doubleThermalSelectedFlags.set(i, true);
                    break;
                }
            }
            doubleThermalSelectedFlags.set(index, false);
            Log.w("thermals", "else setDoubleColorDataAfterAds: " + doubleColorList);
            doubleThermalAdapter.setAdsFreePositions(doubleColorList);
            adapter = doubleThermalAdapter;
        }
        adapter.notifyDataSetChanged();


        int color = (Integer) colorPalette.get(index);
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        Log.d("Alpha", Integer.toString(alpha));
        Log.d("Red", Integer.toString(red));
        Log.d("Green", Integer.toString(green));
        Log.d("Blue", Integer.toString(blue));

        int colorInt = ((red << 16) & 0x00FF0000) +     //Shift red 16-bits and mask out other stuff
                ((green << 8) & 0x0000FF00) +   //Shift Green 8-bits and mask out other stuff
                (blue & 0x000000FF); //Mask out anything not blue.

        Log.d("Pure Hex", Integer.toHexString(color)); //Return color in HEX
        Log.d("#Hex no alpha", String.format("#%06X", 0xFFFFFF & colorInt));//Return color in HEX
        Log.d("#Hex with alpha", String.format("#%08X", color));//Return color in HEX
        if (useDoubleThermal) {
            doubleAlpha = alpha / 255f;
            doubleRed = red / 255f;
            doubleGreen = green / 255f;
            doubleBlue = blue / 255f;
        } else {
            altAlpha = alpha / 255f;
            altRed = red / 255f;
            altGreen = green / 255f;
            altBlue = blue / 255f;
        }
        Log.e("a", " " + doubleAlpha);
        Log.e("#r", " " + doubleRed);
        Log.e("#g", " " + doubleGreen);
        Log.e("#b", " " + doubleBlue);

        Log.e("a1", " " + altAlpha);
        Log.e("#r1", " " + altRed);
        Log.e("#g1", " " + altGreen);
        Log.e("#b1", " " + altBlue);

        applyNightMode(
                false,
                doubleAlpha,
                doubleRed,
                doubleGreen,
                doubleBlue,
                altAlpha,
                altRed,
                altGreen,
                altBlue
        );
    }

    static void setRedComponent(CameraMainNCVScreenActivity activity, float value) {
        activity.redComponent = value;
    }

    // The bottom filter row (filters 1 to 20) builds the same chains as the effect row.
    private void applyFilter(boolean isAfterAds, int filter) {
        applyEffectFilter(isAfterAds, filter);
    }

    /**
     * Builds effect, exposure, gamma and output stages for effects 1 to 19; onResume replays
     * selectedPosition through it, and the bottom row reaches it through applyFilter. For example
     * bottomLabel20 passes 20, which no case lists, so that chain has no effect stage.
     */
    private void applyEffectFilter(boolean isAfterAds, int effect) {
        controlsBar2.setVisibility(View.GONE);
        List effectList = new LinkedList<>();

        // Effects 1 to 19 each add one filter in front of the shared tail. Any other value adds
        // nothing, so the group holds only brightnessFilter, the gamma filter and cameraCapture.
        switch (effect) {
            case 1:
                effectList.add(new GPUImageSketchFilter());
                break;
            case 2:
                effectList.add(new GPUImageEmbossFilter());
                break;
            case 3:
                effectList.add(new GPUImageSepiaToneFilter());
                break;
            case 4:
                effectList.add(new GPUImageGrayscaleFilter());
                break;
            case 5:
                effectList.add(new GPUImageCrosshatchFilter());
                break;
            case 6:
                effectList.add(new GPUImageSmoothToonFilter());
                break;
            case 7:
                effectList.add(new GPUImageSwirlFilter());
                break;
            case 8:
                effectList.add(new GPUImageToonFilter());
                break;
            case 9:
                effectList.add(new GPUImageColorInvertFilter());
                break;
            case 10:
                effectList.add(new GPUImageVignetteFilter());
                break;
            case 11:
                effectList.add(new GPUImageBulgeDistortionFilter());
                break;
            case 12:
                effectList.add(new GPUImageDirectionalSobelEdgeDetectionFilter());
                break;
            case 13:
                // Haze distance 0.4 and slope 0.1.
                effectList.add(new GPUImageHazeFilter(0.4F, 0.1F));
                break;
            case 14:
                // the shader has to be set before the filter is created
                GradientMapFilter.gradientFragmentShader = "varying highp vec2 textureCoordinate;\n\nuniform sampler2D inputImageTexture;\n\n void main()\n{\n    lowp vec3 tc = vec3(1.0, 0.0, 0.0);\n\n    lowp vec3 pixcol = texture2D(inputImageTexture, textureCoordinate).rgb;\n    lowp vec3 colors[3];\n    colors[0] = vec3(0.0, 0.0, 1.0);\n    colors[1] = vec3(1.0, 1.0, 0.0);\n    colors[2] = vec3(1.0, 0.0, 0.0);\n    mediump float lum = (pixcol.r + pixcol.g + pixcol.b) / 3.0;\n    int ix = (lum < 0.5)? 0:1;\n    tc = mix(colors[ix], colors[ix + 1], (lum - float(ix) * 0.5) / 0.5);\n\n    gl_FragColor = vec4(tc, 1.0);\n}";
                // The shader field is static, so it also applies to any later GradientMapFilter. In the
                // shader, lum is the mean of r, g and b. For example, lum 0.75 gives ix 1 and a
                // mix weight of (0.75 - 0.5) / 0.5 = 0.5.
                effectList.add(new GradientMapFilter());
                break;
            case 15: {
                GPUImagePixelationFilter filter = new GPUImagePixelationFilter();
                // Pixel blocks 10 pixels in size.
                filter.setPixel(10.0F);
                effectList.add(filter);
                break;
            }
            case 16:
                effectList.add(new GPUImageRGBDilationFilter());
                break;
            case 17: {
                GPUImage3x3ConvolutionFilter filter = new GPUImage3x3ConvolutionFilter();
                filter.setConvolutionKernel(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F});
                effectList.add(filter);
                break;
            }
            case 18: {
                GPUImagePosterizeFilter filter = new GPUImagePosterizeFilter();
                // Six color levels per channel.
                filter.setColorLevels(6);
                effectList.add(filter);
                break;
            }
            case 19: {
                GPUImageGaussianBlurFilter filter = new GPUImageGaussianBlurFilter();
                filter.setBlurSize(2.0F);
                effectList.add(filter);
                break;
            }
            default:
                break;
        }

        // Unlike applyPassthroughFilter, here brightnessFilter comes after the effect.
        brightnessFilter = new GPUImageExposureFilter(0.0F);
        effectList.add(brightnessFilter);

        effectList.add(new GPUImageGammaFilter(1.0F));
        OutputFilter outputFilter = cameraCapture = new OutputFilter();
        effectList.add(outputFilter);

        exposureListener = new EffectIntensityController(brightnessFilter);

        GPUImageFilterGroup filterGroup = (GPUImageFilterGroup) (currentFilter = new GPUImageFilterGroup(effectList));
        gpuImageView.setFilter(filterGroup);

        if (isAfterAds) {
            onProgressChanged(verticalSeekBar, verticalSeekBar.getProgress(), false);
            onProgressChanged(brightnessSeekBar, brightnessSeekBar.getProgress(), false);
        } else {
            verticalSeekBar.setProgress(50);
            brightnessSeekBar.setProgress(0);
        }
    }

    /**
     * Here brightnessFilter comes before the saturation filter, and there is no gamma stage.
     */
    private void applyPassthroughFilter(boolean isAfterAds) {
        controlsBar2.setVisibility(View.GONE);
        List effectList = new LinkedList<>();

        brightnessFilter = new GPUImageExposureFilter(0.0F);
        effectList.add(brightnessFilter);

        // 1.0 leaves saturation unchanged; saturationController, built only here, lets the
        // sharpnessBarId bar change it.
        saturationFilter = new GPUImageSaturationFilter(1.0F);
        effectList.add(saturationFilter);

        OutputFilter outputFilter = cameraCapture = new OutputFilter();
        effectList.add(outputFilter);

        saturationController = new EffectIntensityController(saturationFilter);
        exposureListener = new EffectIntensityController(brightnessFilter);

        GPUImageFilterGroup filterGroup = (GPUImageFilterGroup) (currentFilter = new GPUImageFilterGroup(effectList));
        gpuImageView.setFilter(filterGroup);

        if (isAfterAds) {
            onProgressChanged(verticalSeekBar, verticalSeekBar.getProgress(), false);
            onProgressChanged(brightnessSeekBar, brightnessSeekBar.getProgress(), false);
        } else {
            verticalSeekBar.setProgress(50);
            brightnessSeekBar.setProgress(0);
        }
    }


    /**
     * focusAtPoint's auto-focus callback calls this wrapper or showPhotoState, depending on
     * actionIcon4's selection.
     */
    static void showRecordingState(CameraMainNCVScreenActivity activity) {
        activity.showRecordingState();
    }

    // Shows the tap view unless a locked position blocks it; an error leaves it visible.
    private void updateTapVisibility(List flags, ArrayList indices) {

        ImageView tap = captureTapView;
        tap.setVisibility(View.GONE);
        boolean showTap = true;
        try {

            // Example with AppConstants.adThreshold at 1: flags true, true, true, false with
            // indices [3] hide the view, since position 3 is unlocked; the same flags with indices
            // [5] show it. With empty indices an unchecked position above the threshold is passed
            // over and the view stays shown.
            if (flags.size() > 0) {
                if (flags.contains(false)) {
                    for (int i = 0; i < flags.size(); i++) {
                        // Positions up to and including AppConstants.adThreshold hide the tap
                        // view as soon as one is unchecked.
                        if (i > AppConstants.adThreshold) {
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
            tap.setVisibility(showTap ? View.VISIBLE : View.GONE);
        }
    }

    static void showPhotoState(CameraMainNCVScreenActivity activity) {
        activity.showIdleState();
    }

    /**
     * Calls callback once with the first false position; an empty list or one with no false entry
     * calls nothing. actionIcon7's case uses it to apply again the color already marked.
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

    @Override
    public void onItemAction(int position, View v, String value, boolean isNewItem) {
        // The position is kept on actionIcon3 before branching, so a later capture tap on the lock
        // overlay unlocks the same item; views with other ids only store the position.
        actionIcon3.setTag(position);
        switch (v.getId()) {
            case R.id.action_thermalAction:
                // Positions above AppConstants.adThreshold go through the rewarded dialog;
                // lower ones apply at once and hide the tap view.
                if (position > AppConstants.adThreshold) {
                    handleRewardedItem(
                            position,
                            doubleColorList,
                            AdManager.AdClickTrigger.overall_rewarded_inter_click.toString(),
                            AdManager.thermalColorFreePositionsCount,
                            new IndexCallback() {
                                @Override
                                public void onIndexSelected(int index) {
                                    applyDoubleColorAfterAds(index);
                                }
                            });
                } else {
                    captureTapView.setVisibility(View.GONE);
                    applyDoubleColorAfterAds(position);
                }
                break;
            case R.id.hscrlview01Components:
                if (position > AppConstants.adThreshold) {
                    handleRewardedItem(
                            position,
                            colorAdsList,
                            AdManager.AdClickTrigger.overall_rewarded_inter_click.toString(),
                            AdManager.bkgColorFreePositionsCount,
                            new IndexCallback() {
                                @Override
                                public void onIndexSelected(int index) {
                                    applyColorAfterAds(index);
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

    /**
     * Shows the countdown, starts the fade animation and schedules a tick every second after a 1 s
     * delay on recordTimer. Each tick runs on the UI thread: while seconds remain it decrements
     * and updates both labels, otherwise it stops the countdown and captures. With selectedFilter
     * 3 the labels show 3, 2, 1, 0 and the capture comes on the fourth tick, about 4 s after the
     * tap.
     */
    void startCountdown() {
        captionLabel6.setVisibility(View.VISIBLE);
        rightPanel.setVisibility(View.VISIBLE);
        countdownSeconds = selectedFilter;
        animateCountdownFade();
        captionLabel6.setText(String.format(Locale.US, TIMER_FORMAT_FULL, selectedFilter));
        captionLabel8.setText(String.valueOf(selectedFilter));
        if (countdownTask != null) {
            countdownTask.cancel();
        }
        countdownTask = new TimerTask() {
            @Override public void run() {
                runOnUiThread(new CountdownTick());
            }

            class CountdownTick implements Runnable {
                @Override public void run() {
                    if (countdownSeconds > 0) {
                        captionLabel6.setText(String.format(Locale.US, TIMER_FORMAT_FULL, --countdownSeconds));
                        captionLabel8.setText(String.valueOf(countdownSeconds));
                    } else {
                        stopTimers();
                        toggleOptions();
                    }
                }
            }
        };
        recordTimer.schedule(countdownTask, 1000L, 1000L);
    }

    /**
     * Effects list selection: the position is stored on actionIcon3; above
     * AppConstants.adThreshold it goes through handleRewardedItem with the unlocked effects,
     * otherwise selectTool applies it at once and the lock overlay is hidden.
     */
    @Override
    public void onItemSelected(int item) {
        actionIcon3.setTag(item);
        if (item > AppConstants.adThreshold) {
            handleRewardedItem(
                    item,
                    drawingEffectsAdsList,
                    AdManager.AdClickTrigger.overall_rewarded_inter_click.toString(),
                    AdManager.drawingEffectsFreePositionsCount,
                    index -> selectTool(index));
        } else {
            captureTapView.setVisibility(View.GONE);
            selectTool(item);
        }
    }

    /**
     * Shows the clock and ticks once per second on hideTimer: the timer thread increments
     * elapsedSeconds and the UI thread formats it. For example 65 seconds shows 01:05, and 3725
     * seconds shows 01:02:05.
     */
    void startRecordingTimer() {
        captionLabel5.setVisibility(View.VISIBLE);
        optionsLayout.setVisibility(View.VISIBLE);
        closeIcon.setVisibility(View.VISIBLE);
        if (hideTimerTask != null) {
            hideTimerTask.cancel();
        }
        hideTimerTask = new TimerTask() {
            @Override public void run() {
                ++elapsedSeconds;
                runOnUiThread(new RecordTick());
            }

            class RecordTick implements Runnable {
                @Override public void run() {
                    long totalSeconds = elapsedSeconds;
                    long hours = totalSeconds / 3600;
                    long minutes = (totalSeconds - hours * 3600) / 60;
                    long seconds = totalSeconds - hours * 3600 - minutes * 60;
                    String minuteText = minutes < 10 ? String.format(Locale.US, "0%d", minutes) : String.valueOf(minutes);
                    String secondText = seconds < 10 ? String.format(Locale.US, "0%d", seconds) : String.valueOf(seconds);
                    captionLabel5.setText((hours == 0 ? "" : "0" + hours + ":") + minuteText + ":" + secondText);
                    // Toggling each tick makes the recording dot blink once per second while
                    // recording.
                    recordingDot.setVisibility(recordingDot.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
                }
            }
        };
        hideTimer.schedule(hideTimerTask, 1000L, 1000L);
    }

    /**
     * Cancels a pending countdown and resets its labels to 00:00 and 0; with no countdown pending
     * it does nothing.
     */
    void stopTimers() {
        if (countdownTask != null) {
            captionLabel6.setText(TIMER_FORMAT_FULL.replace("%02d", "00"));
            captionLabel8.setText("0");
            captionLabel6.setVisibility(View.GONE);
            rightPanel.setVisibility(View.GONE);
            countdownTask.cancel();
            countdownTask = null;
        }
    }

    /**
     * Stops the recording clock: zeroes elapsedSeconds, resets the label to 00:00:00, hides the
     * dot and cancels the task; with no clock running it does nothing.
     */
    void hideFocusIcon() {
        if (hideTimerTask != null) {
            elapsedSeconds = 0L;
            captionLabel5.setText("00:00:00");
            recordingDot.setVisibility(View.GONE);
            hideTimerTask.cancel();
            hideTimerTask = null;
        }
    }

    /**
     * Reads the display size once, in onCreate; later rotation does not update screenWidth or
     * screenHeight.
     */
    public void initListeners() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * Shows the focus mark centered on the point and runs an auto-focus pass. Centering subtracts
     * half the icon size, so x 500 with a 100-pixel wide icon places it at 450. The callback
     * restores the continuous mode for the current photo or video setting and hides the mark after
     * 1000 ms; an exception shows the full mark and schedules the same hide.
     */
    void focusAtPoint(Float x, Float y) {
        if (cameraController == null || CameraHolder.getCamera(cameraController) == null) {
            return;
        }
        // A pending hide from an earlier tap is removed first so it cannot hide the new mark
        // early.
        mainHandler.removeCallbacks(hideViewTask);
        focusIcon.setX(x - (focusIcon.getWidth() / 2));
        focusIcon.setY(y - (focusIcon.getHeight() / 2));
        focusIcon.setImageResource(R.drawable.camera_focus);
        focusIcon.setVisibility(View.VISIBLE);
        try {
            Camera camera = CameraHolder.getCamera(cameraController);
            camera.cancelAutoFocus();
            Camera.Parameters params = camera.getParameters();
            // The mode is switched to auto so autoFocus runs a single focus pass; the callback
            // then returns to continuous focus.
            if (!params.getFocusMode().contentEquals(Camera.Parameters.FOCUS_MODE_AUTO)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
            camera.cancelAutoFocus();
            camera.setParameters(params);
            camera.startPreview();
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override public void onAutoFocus(boolean success, Camera camera) {
                    if (actionIcon4.isSelected()) {
                        showRecordingState(CameraMainNCVScreenActivity.this);
                    } else {
                        showPhotoState(CameraMainNCVScreenActivity.this);
                    }
                    focusIcon.setImageResource(R.drawable.camera_focus);
                    mainHandler.postDelayed(hideViewTask, 1000L);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            focusIcon.setImageResource(R.drawable.camera_focus_full);
            mainHandler.postDelayed(hideViewTask, 1000L);
        }
    }

    /**
     * Runs on a one-finger ACTION_UP: when the camera supports auto focus it runs one autoFocus
     * and, when that completes, focusAtPoint at the lifted finger's position, which focuses again;
     * without auto focus nothing happens.
     */
    public void handleTapFocus(MotionEvent event, final Camera.Parameters params) {
        int pointerIndex = event.findPointerIndex(event.getPointerId(0));
        final float rawX = event.getX(pointerIndex);
        final float rawY = event.getY(pointerIndex);
        List<String> modes = params.getSupportedFocusModes();
        if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
            CameraHolder.getCamera(cameraController).autoFocus(new Camera.AutoFocusCallback() {
                @Override public void onAutoFocus(boolean success, Camera cam) {
                    focusAtPoint(rawX, rawY);
                }
            });
        }
    }

    /**
     * Adds a new GPUImageView at index 0 of previewContainer, beneath the other children, and
     * attaches touch handling: a second finger starts a pinch, two-finger moves zoom when
     * supported, and a one-finger lift starts tap focus.
     */
    void initTouchListener() {
        gpuImageView = new GPUImageView(this);
        previewContainer.addView(gpuImageView, 0, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        gpuImageView.setOnTouchListener(new View.OnTouchListener() {
            private final int threshold = 250;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    Camera.Parameters params = CameraHolder.getCamera(cameraController).getParameters();
                    int action = event.getActionMasked();

                    if (event.getPointerCount() > 1) {
                        if (action == MotionEvent.ACTION_POINTER_DOWN) {
                            previousDistance = getPinchDistance(event);
                        } else if (action == MotionEvent.ACTION_MOVE && params.isZoomSupported()) {
                            CameraHolder.getCamera(cameraController).cancelAutoFocus();
                            handleZoomGesture(event, params);
                        }
                    } else if (action == MotionEvent.ACTION_UP) {
                        handleTapFocus(event, params);
                    }
                } catch (Exception ignored) {
                }
                // Every event is consumed, and any exception, such as one from a null camera, is
                // dropped.
                return true;
            }


        });
    }


    @Override public void onFinished(CountdownView counter) {
    }

    /**
     * Opens the system app-details settings screen for this package, with a package URI built from
     * getPackageName.
     */
    public void btnTurnOn_Click(View v) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Volume up and down events are consumed without action, for both press and release, so they
     * never reach the default volume handling; other keys go to super.
     */
    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        int keyCode = event.getKeyCode();
        switch (keyCode) {
            default:
                return super.dispatchKeyEvent(event);
            case KeyEvent.KEYCODE_VOLUME_UP:
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                break;
        }
        return true;
    }

    /**
     * While recording, performClick on actionIcon3 reaches handleCaptureTap; with the lock overlay
     * hidden and the record button visible that stops the recording before finish.
     */
    @Override public void onBackPressed() {
        if (isRecording) {
            actionIcon3.performClick();
        }
        finish();
    }

    /**
     * Routes clicks by raw view id. Each numeric case equals an id that initViews looks up, for
     * example 2131361961 is closeButton, 2131362034 actionIcon10, 2131362201 avatarImage, and
     * 2131361965 and 2131362028 are actionIcon3 and actionIcon8.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case 2131361961:

                onBackPressed();

                break;
            case 2131362034:


                // Accepts a switch at most once per 2000 ms, so a tap 1500 ms after the last
                // accepted one is ignored. The switch also waits until no countdown is pending,
                // and turns the flash off first when hasOverlay is set.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                    break;
                }
                lastClickTime = SystemClock.elapsedRealtime();
                if (countdownTask == null) {
                    if (hasOverlay) {
                        stopRecordingAnimation();
                    }
                    cameraController.switchCamera();
                    return;
                }
                break;
            case 2131362201:
                if (isRecording) {
                    Toast.makeText(this, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The gallery opens only from the interstitial callback's goAhead.
                AdManager.showInterstitial(activity, new AdsCallback() {
                    @Override
                    public void goAhead() {

                        Intent intent;

                        String tabValue;

                        boolean isTabVideo;

                        // An empty lastMimeType opens Gallery2Activity on the image tab; otherwise
                        // the extension after the last dot picks the tab, for example a value
                        // ending .mp4 gives VIDEO and .jpeg gives IMAGE.
                        if (getLastMimeType(CameraMainNCVScreenActivity.this).isEmpty()) {
                            tabValue = "IMAGE";
                            isTabVideo = false;
                            intent = new Intent(CameraMainNCVScreenActivity.this, Gallery2Activity.class);

                        } else {

                            String format = getLastMimeType(CameraMainNCVScreenActivity.this)
                                    .substring(getLastMimeType(CameraMainNCVScreenActivity.this).lastIndexOf("."));

                            if (format.equals(".jpg") || format.equals(".jpeg")) {

                                tabValue = "IMAGE";
                                isTabVideo = false;

                            } else {
                                tabValue = "VIDEO";
                                isTabVideo = true;
                            }

                            intent = new Intent(CameraMainNCVScreenActivity.this, PhotoViewNCVScreenActivity.class);


                        }

                        intent.putExtra("TabValue", tabValue);
                        intent.putExtra("pos", 0);
                        intent.putExtra("isTabVideo", isTabVideo);
                        startActivity(intent);
                    }
                });

                break;
            // Camera mode: the passthrough chain with the bars' current progress, isCameraMode
            // true and the panels closed.
            case 2131361973:
                if (isRecording) {
                    Toast.makeText(this, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                    return;
                }
                cancelIcon.setSelected(false);
                isCameraMode = true;
                actionIcon5.setVisibility(View.VISIBLE);
                try {
                    applyPassthroughFilter(true);
                } catch (Exception e) {
                }
                resetFlashUi();
                bottomPanel.setVisibility(View.INVISIBLE);
                previewImage.setImageDrawable(colorDrawable);
                actionIcon1.setImageResource(2131231200);
                actionIcon2.setImageResource(2131230868);
                autoButton.setImageResource(2131230918);
                actionIcon5.setImageResource(2131230981);
                actionIcon7.setImageResource(2131230866);

                break;
            // Shares the 2000 ms guard with the camera switch. It resets the bar positions, the
            // flash and the stored colors but does not rebuild the current chain; the bar changes
            // reach onProgressChanged and the controllers of the current chain.
            case 2131362029:
                if (isRecording) {
                    Toast.makeText(this, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                    return;
                }
                cancelIcon.setSelected(false);
                previewImage.setImageDrawable(colorDrawable);
                actionIcon1.setImageResource(2131231200);
                actionIcon2.setImageResource(2131230868);
                actionIcon5.setImageResource(2131230884);
                autoButton.setImageResource(2131230918);
                cancelIcon.setImageResource(2131230917);
                actionIcon7.setImageResource(2131230866);

                lastClickTime = SystemClock.elapsedRealtime();
                verticalSeekBar.setProgress(50);
                brightnessSeekBar.setProgress(0);
                if (hasOverlay) {
                    clearFlash();
                }

                redComponent = 0.0f;
                greenComponent = 1.0f;
                blueComponent = 0.0f;
                alphaComponent = 1.0f;
                doubleRed = 0.0f;
                doubleGreen = 0.0f;
                doubleBlue = 0.5f;
                altRed = 1.0f;
                altGreen = 0.0f;
                altBlue = 0.0f;
                doubleAlpha = 1.0f;

                break;

            // Single-color mode from the stored components, with isCameraMode false.
            case 2131362001:
                if (isRecording) {
                    Toast.makeText(this, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                    return;
                }
                actionIcon5.setVisibility(View.VISIBLE);
                isCameraMode = false;
                actionIcon5.setSelected(false);
                applyColorFilter(true, alphaComponent, redComponent, greenComponent, blueComponent);
                resetFlashUi();
                bottomPanel.setVisibility(View.INVISIBLE);

                previewImage.setImageDrawable(colorDrawable);
                actionIcon1.setImageResource(2131231200);
                actionIcon2.setImageResource(2131230868);
                autoButton.setImageResource(2131230918);

                cancelIcon.setImageResource(2131230917);

                break;
            case 2131362000:
                // The state is flipped before updateFlashButton so that call runs with the new value.
                if (hasFlash) {
                    hasOverlay = !hasOverlay;
                    updateFlashButton();
                } else {
                    Toast.makeText(CameraMainNCVScreenActivity.this, "Sorry, your device doesn't support flash light!", Toast.LENGTH_SHORT).show();
                }
                break;

            // The photo and record buttons share the capture logic.
            case 2131361965:
            case 2131362028:


                handleCaptureTap();
                break;

            // The photo/video toggle is ignored during a countdown; its new selected state chooses
            // the mode.
            case 2131361966:

                if (countdownTask != null) {
                    return;
                }
                actionIcon4.setSelected(!actionIcon4.isSelected());
                if (!actionIcon4.isSelected()) {
                    showIdleState();
                    return;
                }
                showRecordingState();
                break;
            // Opens the delay panel unless it is already visible, and marks it as the panel to
            // restore after a recording.
            case 2131362040:
                if (isRecording) {
                    Toast.makeText(this, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (colorOptionsLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                highlightLabel(captionLabel4);
                effectsPanelActive = true;
                filterBarActive = false;
                controlsBarActive = false;
                effectsRecyclerActive = false;
                previewImage.setImageDrawable(alternateDrawable);
                actionIcon1.setImageResource(2131231200);
                actionIcon2.setImageResource(2131230868);
                autoButton.setImageResource(2131230918);
                actionIcon5.setImageResource(2131230884);
                actionIcon7.setImageResource(2131230866);
                cancelIcon.setImageResource(2131230917);

                bottomPanel.setVisibility(View.VISIBLE);
                colorOptionsLayout.setVisibility(View.VISIBLE);

                controlsBar.setVisibility(View.INVISIBLE);
                bottomBar2.setVisibility(View.INVISIBLE);
                centerPanel.setVisibility(View.INVISIBLE);
                bottomBarLayout.setVisibility(View.INVISIBLE);
                bottomBar.setVisibility(View.INVISIBLE);
                effectsScrollView.setVisibility(View.INVISIBLE);
                effectsRecycler.setVisibility(View.INVISIBLE);
                colorPanel.setVisibility(View.INVISIBLE);
                break;
            // Color panel: when colorSelectedFlags has no false entry, a synthetic click at
            // AppConstants.adInterval lets the adapter make a first choice; findFirstUnchecked
            // then applies the marked color and updateTapVisibility sets the lock overlay.
            case 2131361970:
                if (isRecording) {
                    Toast.makeText(this, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Simulate a tap on a default filter item
                if (!hasUnchecked(colorSelectedFlags)) {
                    View panel = new ImageView(CameraMainNCVScreenActivity.this);
                    panel.setId(2131362069);
                    colorAdapter.onItemClick(AppConstants.adInterval, panel);
                }
                highlightLabel(captionLabel2);
                findFirstUnchecked(colorSelectedFlags, index -> applyColorAfterAds(index));
                updateTapVisibility(colorSelectedFlags, colorAdsList);
                captureTapView.setTag(centerPanel.getId());
                effectsPanelActive = false;
                filterBarActive = true;
                controlsBarActive = false;
                effectsRecyclerActive = false;
                cancelIcon.setSelected(false);
                actionIcon5.setVisibility(View.VISIBLE);
                centerPanel.setVisibility(View.VISIBLE);
                isCameraMode = false;
                actionIcon5.setSelected(false);
                bottomPanel.setVisibility(View.VISIBLE);
                controlsBar2.setVisibility(View.GONE);

                bottomBarLayout.setVisibility(View.INVISIBLE);
                controlsBar.setVisibility(View.INVISIBLE);
                bottomBar.setVisibility(View.INVISIBLE);
                effectsScrollView.setVisibility(View.INVISIBLE);
                effectsRecycler.setVisibility(View.INVISIBLE);

                colorPanel.setVisibility(View.INVISIBLE);
                colorOptionsLayout.setVisibility(View.INVISIBLE);
                previewImage.setImageDrawable(colorDrawable);
                actionIcon1.setImageResource(2131231200);
                actionIcon2.setImageResource(2131230868);
                autoButton.setImageResource(2131230918);
                actionIcon5.setImageResource(2131230884);
                cancelIcon.setImageResource(2131230917);
                actionIcon7.setImageResource(2131230977);
                break;

            // undoButton and redoButton only change panel visibility.
            case 2131361968:
                bottomPanel.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                bottomBarLayout.setVisibility(View.INVISIBLE);
                break;
            case 2131361969:
                bottomPanel.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                colorPanel.setVisibility(View.INVISIBLE);
                break;


            // Bottom row: each case passes its number to applyFilter with the bars' current
            // progress, then highlights its own icon and label; no lock check runs for this row.
            case 2131362006:
                resetFlashUi();
                try {
                    applyFilter(true, 1);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon1.setVisibility(View.VISIBLE);
                bottomLabel1.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;
            case 2131362017:
                resetFlashUi();
                try {
                    applyFilter(true, 2);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon2.setVisibility(View.VISIBLE);
                bottomLabel2.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;
            case 2131362019:
                resetFlashUi();
                try {
                    applyFilter(true, 3);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon3.setVisibility(View.VISIBLE);
                bottomLabel3.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;
            case 2131362020:
                resetFlashUi();
                try {
                    applyFilter(true, 4);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon4.setVisibility(View.VISIBLE);
                bottomLabel4.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;
            case 2131362021:
                resetFlashUi();
                try {
                    applyFilter(true, 5);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon5.setVisibility(View.VISIBLE);
                bottomLabel5.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;
            case 2131362022:
                resetFlashUi();
                try {
                    applyFilter(true, 6);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon6.setVisibility(View.VISIBLE);
                bottomLabel6.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;
            case 2131362023:
                resetFlashUi();
                try {
                    applyFilter(true, 7);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon7.setVisibility(View.VISIBLE);
                bottomLabel7.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;
            case 2131362024:
                resetFlashUi();
                try {
                    applyFilter(true, 8);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon8.setVisibility(View.VISIBLE);
                bottomLabel8.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;
            case 2131362025:
                resetFlashUi();
                try {
                    applyFilter(true, 9);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon9.setVisibility(View.VISIBLE);
                bottomLabel9.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;
            case 2131362007:
                resetFlashUi();
                try {
                    applyFilter(true, 10);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon10.setVisibility(View.VISIBLE);
                bottomLabel10.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;
            case 2131362008:
                resetFlashUi();
                try {
                    applyFilter(true, 11);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon11.setVisibility(View.VISIBLE);
                bottomLabel11.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;
            case 2131362009:
                resetFlashUi();
                try {
                    applyFilter(true, 12);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon12.setVisibility(View.VISIBLE);
                bottomLabel12.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;
            case 2131362010:
                resetFlashUi();
                try {
                    applyFilter(true, 13);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon13.setVisibility(View.VISIBLE);
                bottomLabel13.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;
            case 2131362011:
                resetFlashUi();
                try {
                    applyFilter(true, 14);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon14.setVisibility(View.VISIBLE);
                bottomLabel14.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;
            case 2131362012:
                resetFlashUi();
                try {
                    applyFilter(true, 15);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon15.setVisibility(View.VISIBLE);
                bottomLabel15.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;
            case 2131362013:
                resetFlashUi();
                try {
                    applyFilter(true, 16);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon16.setVisibility(View.VISIBLE);
                bottomLabel16.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;

            case 2131362014:
                resetFlashUi();
                try {
                    applyFilter(true, 17);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon17.setVisibility(View.VISIBLE);
                bottomLabel17.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;
            case 2131362015:
                resetFlashUi();
                try {
                    applyFilter(true, 18);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon18.setVisibility(View.VISIBLE);
                bottomLabel18.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;

            case 2131362016:
                resetFlashUi();
                try {
                    applyFilter(true, 19);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon19.setVisibility(View.VISIBLE);
                bottomLabel19.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;
            case 2131362018:
                resetFlashUi();
                try {
                    applyFilter(true, 20);
                } catch (Exception e) {
                }
                resetBottomRow();
                bottomIcon20.setVisibility(View.VISIBLE);
                bottomLabel20.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
                break;


            // Toggles controlsBar; a second tap hides it together with bottomPanel.
            case 2131361964:
                if (controlsBar.getVisibility() == View.VISIBLE) {
                    controlsBar.setVisibility(View.INVISIBLE);
                    actionIcon2.setImageResource(2131230868);
                    bottomPanel.setVisibility(View.INVISIBLE);
                    return;
                }
                controlsBar.setVisibility(View.VISIBLE);
                colorOptionsLayout.setVisibility(View.INVISIBLE);
                centerPanel.setVisibility(View.INVISIBLE);
                bottomBarLayout.setVisibility(View.INVISIBLE);
                bottomBar2.setVisibility(View.INVISIBLE);
                bottomPanel.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.INVISIBLE);
                effectsScrollView.setVisibility(View.INVISIBLE);
                effectsRecycler.setVisibility(View.INVISIBLE);
                colorPanel.setVisibility(View.INVISIBLE);
                actionIcon2.setImageResource(2131230978);
                previewImage.setImageDrawable(colorDrawable);
                actionIcon1.setImageResource(2131231200);
                autoButton.setImageResource(2131230918);
                actionIcon5.setImageResource(2131230884);
                actionIcon7.setImageResource(2131230866);
                cancelIcon.setImageResource(2131230917);
                break;


            // Toggles bottomBar2 in the same way.
            case 2131362041:

                if (bottomBar2.getVisibility() == View.VISIBLE) {
                    bottomBar2.setVisibility(View.INVISIBLE);
                    actionIcon1.setImageResource(2131231200);
                    bottomPanel.setVisibility(View.INVISIBLE);
                } else {
                    bottomBar2.setVisibility(View.VISIBLE);
                    colorOptionsLayout.setVisibility(View.INVISIBLE);
                    controlsBar.setVisibility(View.INVISIBLE);
                    bottomBar.setVisibility(View.INVISIBLE);
                    effectsScrollView.setVisibility(View.INVISIBLE);
                    effectsRecycler.setVisibility(View.INVISIBLE);
                    colorPanel.setVisibility(View.INVISIBLE);
                    centerPanel.setVisibility(View.INVISIBLE);
                    bottomBarLayout.setVisibility(View.INVISIBLE);
                    bottomPanel.setVisibility(View.VISIBLE);
                    actionIcon1.setImageResource(2131230999);
                    previewImage.setImageDrawable(colorDrawable);
                    actionIcon2.setImageResource(2131230868);
                    autoButton.setImageResource(2131230918);
                    actionIcon5.setImageResource(2131230884);
                    actionIcon7.setImageResource(2131230866);
                    cancelIcon.setImageResource(2131230917);
                }
                break;
            case 2131362068:

                // Starts the picker from the stored components, each scaled from 0..1 to 0..255,
                // in the order alpha, redComponent, greenComponent, blueComponent. The cast
                // truncates, so 0.45 gives 114, not 115.
                int initialColor = Color.argb(
                        (int) (255 * alphaComponent),
                        (int) (255 * redComponent),
                        (int) (255 * greenComponent),
                        (int) (255 * blueComponent)
                );

                // Picking a color stores it as the single-color components and rebuilds that
                // chain; cancelling leaves everything as it was.
                ColorPickerDialog colorPicker = new ColorPickerDialog(this, initialColor, false, new ColorPickerDialog.OnColorPickerListener() {
                    @Override
                    public void onColorSelected(ColorPickerDialog dialog, int color) {

                        isCameraMode = false;
                        actionIcon5.setSelected(false);
                        Log.d("Alpha", Integer.toString(Color.alpha(color)));
                        Log.d("Red", Integer.toString(Color.red(color)));
                        Log.d("Green", Integer.toString(Color.green(color)));
                        Log.d("Blue", Integer.toString(Color.blue(color)));

                        Log.d("Pure Hex", Integer.toHexString(color));
                        Log.d("#Hex no alpha", String.format("#%06X", (0xFFFFFF & color)));
                        Log.d("#Hex with alpha", String.format("#%08X", (color)));

                        // Each channel is scaled back to 0..1; for example 128 gives 128/255 ≈
                        // 0.502. The setters run before the getters below, so applyColorFilter
                        // uses the values just stored.
                        setAlphaComponent(CameraMainNCVScreenActivity.this, Color.alpha(color) / 255f);
                        setRedComponent(CameraMainNCVScreenActivity.this, Color.red(color) / 255f);
                        setGreenComponent(CameraMainNCVScreenActivity.this, Color.green(color) / 255f);
                        setBlueComponent(CameraMainNCVScreenActivity.this, Color.blue(color) / 255f);

                        Log.e("a", " " + alphaComponent);
                        Log.e("#r", " " + redComponent);
                        Log.e("#g", " " + greenComponent);
                        Log.e("#b", " " + blueComponent);

                        applyColorFilter(true, alphaComponent, redComponent,
                                greenComponent, blueComponent);

                        resetFlashUi();

                    }

                    @Override
                    public void onCancel2(ColorPickerDialog dialog) {

                    }
                });
                colorPicker.show();
                break;

            default:
                return;
        }
    }

    /**
     * Completion handler for saveFile's flash path: turns the flash off, registers the photo,
     * refreshes the thumbnail and has the file scanned into the media store.
     */
    static class PictureSavedListener implements GPUImageView.OnPictureSavedListener {
        final CameraMainNCVScreenActivity activity;

        @Override
        public void onPictureSaved(Uri uri) {
            Log.e("TAG", "onPictureSaved: "+uri );
            activity.stopRecordingAnimation();

            // The file is built from the URI's path component.
            File file = new File(uri.getPath());
            MediaFileStore.getInstance().addPhotoPath(file);

            activity.loadThumbnail(true, false, true);

            AppUtils.scanMediaFile(activity, file);
        }

        PictureSavedListener(CameraMainNCVScreenActivity cameraMainNCVScreenActivity) {
            this.activity = cameraMainNCVScreenActivity;
        }
    }
}
