package com.zenrira.selfie.temp;

import selfie.gallery.EffectsAdapter;
import selfie.gallery.ItemActionListener;
import selfie.gallery.SelectionListener;
import gpu.FilteredImageView;
import recording.HURSComponent;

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

public class CameraMainNCVScreenActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, CountdownView.OnCountdownFinishedListener, ItemActionListener, SelectionListener {
    FilteredImageView gpuImageView;
    ImageView captureTapView;
    View bottomBar;
    ImageView previewImage;

    LinearLayout optionsLayout,colorOptionsLayout;
    SeekBar contrastBar, brightnessSeekBar;

    ImageView bottomIcon12, lensIcon, bottomIcon14, lockIcon;

    ImageView backButton;

    ImageView bottomIcon9, cameraSwitchIcon, bottomIcon8;

    ImageView filterIcon, bottomIcon7;
    TextView aspectLabel, flashStateLabel, offLabel, antiShakeLabel, galleryButton;
    ImageView actionIcon3,actionIcon5;
    ImageView timerButton;
    ImageView actionIcon8;
    ImageView bottomIcon10;
    RelativeLayout centerPanel,bottomBarLayout;
    /**
     * 0 matches option 1 in initShutter, which also starts out selected.
     */
    int selectedFilter = 0;
    boolean isCameraMode = true;
    View dividerView, bottomBar2;

    CircleImageView avatarImage;
    private Drawable colorDrawable, alternateDrawable;

    ImageView closeIcon;

    HURSComponent recordingController;

    CameraHolder cameraController;
    float previousDistance = 0;
    boolean isRecording = false;
    private CountdownView adLoader;
    TextView captionLabel5,bottomLabel5,bottomLabel8,bottomLabel9,bottomLabel15,bottomLabel17,bottomLabel10,bottomLabel4,bottomLabel12,bottomLabel2,captionLabel6;

    TimerTask hideTask, countdownTask;
    int captureMode, fileType;
    int status = 0;
    boolean isPaused = false;

    private RecyclerView effectsRecycler;
    int selectedPosition = -1;

    private float greenOffset = 0f;
    private float greenComponent = 1.0f;
    private float blueComponent = 0f;
    private float alphaComponent = 1f;
    private float doubleRed = 0.6f;
    private float contrastLevel = 0.45f;
    private float blurLevel = 0.3f;
    private float altRed = 1.0f;
    private float altGreen = 0f;
    private float altBlue = 0f;
    TextView captionLabel7;
    TextView countdownLabel;
    Timer hideTimer, recordTimer;

    OrientationEventListener orientationListener;

    File outputFile;
    private String lastPath = null;
    private String lastMimeType = "";
    private final Activity hostActivity = this;

    private EffectsAdapter adsAdapter;
    private ArrayList colorAdsList = new ArrayList();
    private ArrayList doubleColorList = new ArrayList();
    private ArrayList drawingEffectsAdsList = new ArrayList();

    /**
     * Marks the first option as selected and wires every option to the same handler. Each option
     * must be a LinearLayout with at least two children, because the handler casts it and toggles
     * children 0 and 1.
     */
    private void initShutter() {
        colorOptionsLayout.getChildAt(0).setSelected(true);
        for(int adapterIterator = 0; adapterIterator < colorOptionsLayout.getChildCount(); adapterIterator++) {
            // Tags are the child index plus one, so the cases start at 1. Reordering the children
            // in the layout changes which filter each one applies.
            colorOptionsLayout.getChildAt(adapterIterator).setTag(adapterIterator+1);
            colorOptionsLayout.getChildAt(adapterIterator).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    for(int adapterIterator = 0; adapterIterator < colorOptionsLayout.getChildCount(); adapterIterator++) {
                        ((LinearLayout)colorOptionsLayout.getChildAt(adapterIterator)).getChildAt(0).setSelected(false);
                        ((LinearLayout)colorOptionsLayout.getChildAt(adapterIterator)).getChildAt(1).setSelected(false);
                    }
                    ((LinearLayout)view).getChildAt(0).setSelected(true);
                    ((LinearLayout)view).getChildAt(1).setSelected(true);
                    // The highlight has already moved before this switch. A tag above 7 reaches
                    // default and returns with the drawables and selectedFilter left as they were.
                    switch ((Integer)view.getTag()){
                        case 1:
                            // The first drawable is stored as the color drawable and the second as
                            // the overlay. Only the overlay is shown in the preview.
                            setColorDrawable(CameraMainNCVScreenActivity.this, ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, 2131231160));
                            setOverlayDrawable(CameraMainNCVScreenActivity.this, ContextCompat.getDrawable(CameraMainNCVScreenActivity.this, 2131230997));
                            previewImage.setImageDrawable(getOverlayDrawable(CameraMainNCVScreenActivity.this));
                            // Filter codes are not consecutive. Options 1 to 7 give 0, 3, 10, 15,
                            // 20, 25 and 30. Only option 1 yields 0, so with any other option the
                            // capture tap commits pending taps instead of toggling options.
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
    static float getBlurLevel(CameraMainNCVScreenActivity activity) {
        return activity.blurLevel;
    }

    static float getAltBlue(CameraMainNCVScreenActivity activity) {
        return activity.altBlue;
    }

    private void toggleOptions() {
        // actionIcon8 is visible only while the recording state is shown, so here it acts as the
        // recording flag. isPaused is cleared before toggleRecording runs.
        if (actionIcon8.getVisibility() == View.VISIBLE) {
            isPaused = false;
            toggleRecording();
        } else {
            showOptions();
        }
    }

    static Drawable getColorDrawable(CameraMainNCVScreenActivity activity) {
        return activity.colorDrawable;
    }

    // unlocks the selected effect through rewarded ads, or handles timer and recording taps
    private void handleCaptureTap() {
        if (captureTapView.getVisibility() == View.VISIBLE) {
            // The three checks run in this order so the last visible panel wins: the effects list
            // over the bottom bar over the center panel. If none is visible, the tag keeps its
            // earlier value, so the branches below still route to the panel that was last shown.
            if(centerPanel.getVisibility() == View.VISIBLE){
                captureTapView.setTag(2131362231);
            }
            if(bottomBarLayout.getVisibility() == View.VISIBLE){
                captureTapView.setTag(2131362224);
            }
            if(effectsRecycler.getVisibility() == View.VISIBLE){
                captureTapView.setTag(2131362410);
            }
            // actionIcon3's tag holds the position to unlock. Without it nothing is unlocked and
            // only a toast is shown. The casts here and below expect Integer tags.
            if (actionIcon3.getTag() != null) {
                // Live visibility is tested first and the remembered tag second. Each panel passes
                // its own list, free position count and apply callback, and without network only a
                // toast is shown.
                if (centerPanel.getVisibility() == View.VISIBLE || (captureTapView.getTag() != null && (int) captureTapView.getTag() == 2131362231)) {
                    Log.i("COLOR", "COLOR" +colorAdsList);
                    if (AppUtils.isNetworkConnected(this)) {
                        showRewardedUnlock((int) actionIcon3.getTag(), colorAdsList, AdManager.AdClickTrigger.overall_rewarded_inter_click.toString(), AdManager.bkgColorFreePositionsCount, index -> applyColorAfterAds(index));
                    } else {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                    }
                }else if (bottomBarLayout.getVisibility() == View.VISIBLE || (captureTapView.getTag() != null && (int) captureTapView.getTag() == 2131362224)) {
                    Log.i("COLOR", "COLOR" + "DoubleColor"+doubleColorList);
                    if (AppUtils.isNetworkConnected(this)) {
                        showRewardedUnlock((int) actionIcon3.getTag(), doubleColorList, AdManager.AdClickTrigger.overall_rewarded_inter_click.toString(), AdManager.thermalColorFreePositionsCount, index -> applyDoubleColorAfterAds(index));
                    } else {
                          Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                    }
                }else if (effectsRecycler.getVisibility() == View.VISIBLE || (captureTapView.getTag() != null && (int) captureTapView.getTag() == 2131362410)){
                    Log.i("COLOR", "drawingEffectsAds"+drawingEffectsAdsList);
                    if (AppUtils.isNetworkConnected(this)) {
                        showRewardedUnlock((int) actionIcon3.getTag(), drawingEffectsAdsList, AdManager.AdClickTrigger.overall_rewarded_inter_click.toString(), AdManager.drawingEffectsFreePositionsCount, index -> applyDrawingEffectAfterAds(index));
                    } else {
                        Toast.makeText(this, R.string.no_internet, Toast.LENGTH_SHORT).show();
                    }
                }
            }else {
                Toast.makeText(hostActivity, "Selected position not available", Toast.LENGTH_SHORT).show();
            }
        } else {
            // stop pending tasks and show options
            if (!isRecording) {
                if (countdownTask != null) {
                    stopTimers();
                } else {
                    int filterType = getSelectedFilter();
                    if (filterType > 0) {
                        commitPendingTaps();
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

    private void showIdleState() {
        // This mirrors showRecordingState. toggleOptions reads actionIcon8's visibility to tell
        // which state is showing, so the two icons must swap together. INVISIBLE keeps their
        // layout space, unlike GONE.
        actionIcon3.setVisibility(View.VISIBLE);
        actionIcon8.setVisibility(View.INVISIBLE);
        cameraController.enterIdleState();
        captionLabel5.setVisibility(View.GONE);
        optionsLayout.setVisibility(View.GONE);
        closeIcon.setVisibility(View.GONE);
    }

    static ArrayList getDrawingEffectsAdsList(CameraMainNCVScreenActivity activity) {
        return activity.drawingEffectsAdsList;
    }

    private void showRecordingState() {
        actionIcon3.setVisibility(View.INVISIBLE);
        actionIcon8.setVisibility(View.VISIBLE);
        cameraController.enterRecordingState();
        captionLabel5.setVisibility(View.VISIBLE);
        optionsLayout.setVisibility(View.VISIBLE);
        closeIcon.setVisibility(View.VISIBLE);
    }

    static EffectsAdapter getAdsAdapter(CameraMainNCVScreenActivity activity) {
        return activity.adsAdapter;
    }

    // reset flash selection to off
    private void resetFlashUi() {
        galleryButton.setSelected(false);
        offLabel.setSelected(true);
        dividerView.setVisibility(View.INVISIBLE);
        flashStateLabel.setText("OFF");
        // The lens icon's selection follows isCameraMode rather than being forced off.
        lensIcon.setSelected(isCameraMode);
    }

    static float getGreenComponent(CameraMainNCVScreenActivity activity) {
        return activity.greenComponent;
    }

    // loads the latest saved media into the thumbnail and optionally flashes the overlay
    private void loadThumbnail(boolean useLatest, boolean forceCached, boolean isVideo) {
        // forceCached only affects image lookup; the video path ignores it. The path and MIME type
        // are stored before Glide loads the thumbnail.
        String mediaPath;
        if (isVideo) {
            mediaPath = MediaFileStore.getInstance().getVideoPath();
        } else {
            mediaPath = MediaFileStore.getInstance().getImagePath(forceCached);
        }
        String mimeType = MediaFileStore.getInstance().getMimeType();
        lastPath = mediaPath;
        lastMimeType = mimeType;
        Glide.with(this)
                .load(mediaPath)
                .into(avatarImage);
        // Fades bottomBar2 up to full alpha over 200 ms, then snaps it back to 0 when the
        // animation ends, producing a single flash.
        if (useLatest) {
            bottomBar2.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .setInterpolator(new AccelerateInterpolator())
                    .setListener(new Animator.AnimatorListener() {

                        public void onAnimationStart(Animator animation) {
                        }

                        public void onAnimationEnd(Animator animation) {
                            bottomBar2.setAlpha(0f);
                        }

                        public void onAnimationCancel(Animator animation) {
                        }

                        public void onAnimationRepeat(Animator animation) {
                        }

                    })
                    .start();
        }
    }

    static float getContrastLevel(CameraMainNCVScreenActivity activity) {
        return activity.contrastLevel;
    }

    /**
     * Needs at least two pointers, since index 1 is read. Example: pointers at (0,0) and (3,4)
     * give 5.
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
     * Step 1 gives a .jpg under Pictures and step 2 gives an .mp4 under Movies, both in the
     * saveallfolder subfolder. Any other step returns null.
     */
    private File createOutputFile(int step) {
        File mediaDir = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                getString(R.string.saveallfolder));
        // The Pictures folder is created even for videos, and if that fails a video request also
        // returns null.
        if (!mediaDir.exists()) {
            if (!mediaDir.mkdirs()) {
                Log.d("MyCameraApp", "failed to create directory");
                return null;
            }
        }
        // Locale.US keeps the digits ASCII. The stamp has one-second resolution, so two calls in
        // the same second produce the same name.
        String fileStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File result;
        if (step == 1) {
            result = new File(mediaDir.getPath() + File.separator + fileStamp + ".jpg");
        } else if (step == 2) {
            File vidDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), getString(R.string.saveallfolder));
            // The result of mkdirs is not checked here, so the returned file may sit in a folder
            // that does not exist.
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

    static float getGreenOffset(CameraMainNCVScreenActivity activity) {
        return activity.greenOffset;
    }

    static float getDoubleRed(CameraMainNCVScreenActivity activity) {
        return activity.doubleRed;
    }

    // zoom option of camera
    private void handleZoomGesture(MotionEvent p_oEvent, Camera.Parameters p_oParami) {
        // Each event moves the zoom by one step however far the fingers moved, clamped to
        // 0..maxZoom. previousDistance starts at 0, so the first call after creation counts as a
        // spread and zooms in. Equal distances leave the zoom unchanged but still push the
        // parameters.
        int maxZoom = p_oParami.getMaxZoom();
        int currentZoom = p_oParami.getZoom();

        float newDist = this.getPinchDistance(p_oEvent);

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
        (adLoader = new CountdownView(countdownLabel, 10)).setListener(this);
    }

    static RecyclerView getEffectsRecycler(CameraMainNCVScreenActivity activity) {
        return activity.effectsRecycler;
    }

    static ArrayList getDoubleColorList(CameraMainNCVScreenActivity activity) {
        return activity.doubleColorList;
    }

    // returns true if any entry of the list is false
    private boolean hasUnchecked(List p_oSelectedList) {
        // A null or empty list counts as having nothing unchecked. Elements must be Boolean; any
        // other type fails the cast.
        if (
                p_oSelectedList == null
                        || p_oSelectedList.size() == 0
        ) {
            return false;
        }
        for (int i = 0; i < p_oSelectedList.size(); i++) {
            if (!(boolean) p_oSelectedList.get(i)) {
                return true;
            }
        }
        return false;
    }

    /**
     * These setters only write the field and trigger no redraw themselves.
     */
    static void setAlphaComponent(CameraMainNCVScreenActivity activity, float alphaComponent) {
        activity.alphaComponent = alphaComponent;
    }

    private void showRewardedDialog(Dialog p_oExitDialog, String p_AdName, ArrayList p_oAdsList, int p_nAdsPosition, int p_nFreePosition, final IndexCallback p_CallBack, View p_oView) {
        // The dialog is dismissed first, so it closes even when there is no network.
        p_oExitDialog.dismiss();
        if (AppUtils.isNetworkConnected(this)) {
            Log.w("msg", "showRewardedAdsDialog size: "+ AdManager.allAdsClickCountHashMap.size());
            Log.w("msg", "showRewardedAdsDialog containsKey: "+ AdManager.allAdsClickCountHashMap.containsKey(p_AdName));
            if(AdManager.allAdsClickCountHashMap.containsKey(p_AdName)){
                android.support.v4.media.session.b_2.a(AdManager.allAdsClickCountHashMap.get(p_AdName));
                throw null;
            }
            // The callback receives the ads position, not the free position count.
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
     * The buffer is turned into a string at call time. fileType and captureMode are read as they
     * are when the save starts.
     */
    private void saveFile(StringBuilder p_oBuffer) {
        gpuImageView.saveToPictures(getString(R.string.saveallfolder),
                p_oBuffer.toString(), fileType, captureMode,
                new PictureSavedListener(this));
    }

    static void setOverlayDrawable(CameraMainNCVScreenActivity activity, Drawable alternateDrawable) {
        activity.alternateDrawable = alternateDrawable;
    }


    /**
     * Receives the chosen position. The lambdas in handleCaptureTap route it to the apply method
     * of the matching panel.
     */
    private interface IndexCallback {
        void onIndexSelected(int position);
    }


}
