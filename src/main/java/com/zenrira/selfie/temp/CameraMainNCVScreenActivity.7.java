package com.zenrira.selfie.temp;

import selfie.gallery.ItemActionListener;
import selfie.gallery.SelectionListener;
import camera.OutputFilter;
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

/**
 * Single click, seek bar, countdown, item and selection listener for this screen. Every click is
 * routed by raw view id through the switch in onClick.
 */
public class CameraMainNCVScreenActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, CountdownView.OnCountdownFinishedListener, ItemActionListener, SelectionListener {

    /**
     * Holds the activity for anonymous callbacks, where "this" would mean the callback object
     * instead.
     */
    private final Activity hostActivity = this;
    OutputFilter cameraCapture;
    RelativeLayout bottomPanel;
    View bottomBar;
    ImageView bottomIcon20;
    ImageView bottomIcon19;
    ImageView bottomIcon18;
    ImageView bottomIcon17;
    ImageView bottomIcon16;
    ImageView bottomIcon15;
    ImageView bottomIcon14;
    ImageView bottomIcon13;
    ImageView bottomIcon12;
    ImageView bottomIcon11;
    ImageView bottomIcon10;
    ImageView bottomIcon9;
    ImageView bottomIcon8;
    ImageView bottomIcon7;
    ImageView bottomIcon6;
    ImageView bottomIcon5;
    ImageView bottomIcon4;

    ImageView bottomIcon3;
    ImageView bottomIcon2;
    ImageView bottomIcon1;
    View controlsBar;
    HorizontalScrollView effectsScrollView;
    ImageView cameraSwitchIcon;
    ImageView autoButton;
    RelativeLayout bottomBarLayout;
    LinearLayout colorPanel;
    boolean hasFlash;

    ImageView galleryButton;
    ImageView cancelIcon;
    ImageView closeIcon;
    ImageView actionIcon1;
    ImageView actionIcon2;
    ImageView actionIcon4;
    ImageView actionIcon5;
    ImageView actionIcon7;
    ImageView videoButton;
    ImageView previewImage;
    RelativeLayout centerPanel;
    LinearLayout colorOptionsLayout;
    ImageView lensIcon;
    ImageView timerButton;

    CameraHolder cameraController;
    FilterAdapter filterAdapter;
    View bottomBar2;
    LinearLayout controlsBar2;

    private RecyclerView effectsRecycler;

    /**
     * Raw list shared with hasUnchecked, showEffectPicker and bindEffectItems. All three get the
     * same instance, so a change made by one is seen by the others.
     */
    List colorSelectedFlags = new ArrayList<>();
    EffectIntensityController effectsCanvasUnused;
    boolean isRecording = false;

    /**
     * One timestamp for two click cases. A tap on either one within 2000 ms of the last recorded
     * tap on either is ignored.
     */
    private long lastClickTime = 0L;
    private boolean effectsPanelActive = false;
    private boolean filterBarActive = false;
    private boolean controlsBarActive = false;
    private boolean effectsRecyclerActive = false;

    /**
     * Starting color components, each on a 0..1 scale. The reset case restores greenOffset through
     * alphaComponent to these same values, but sets doubleRed, contrastLevel and blurLevel to 0, 0
     * and 0.5 instead.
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
    private ArrayList colorAdsList = new ArrayList<>();

    private Drawable colorDrawable;
    private Drawable alternateDrawable;

    /**
     * Non-null while a countdown is pending. Camera switching and the video toggle do nothing
     * while it is set.
     */
    TimerTask countdownTask;
    Timer hideTimer;

    /**
     * Set true by the passthrough case and false by the color, effect and picker paths.
     */
    boolean isCameraMode = true;
    /**
     * Flipped only by the flash case, and only when hasFlash is true. It decides whether a camera
     * switch stops the recording animation first and whether reset calls clearFlash.
     */
    boolean hasOverlay;

    ImageView captureTapView;
    SeekBar brightnessSeekBar;
    VerticalSeekBar verticalSeekBar;

    TextView captionLabel, captionLabel2, captionLabel4, captionLabel5, captionLabel8, headerLabel, focusLabel, aspectLabel;
    TextView bottomLabel1, bottomLabel2, bottomLabel3, bottomLabel4, bottomLabel5, bottomLabel6, antiShakeLabel, bottomLabel8,
            bottomLabel9, bottomLabel10, bitrateLabel, bottomLabel12, bottomLabel13, bottomLabel14, bottomLabel15, blackLabel,
            bottomLabel17, bottomLabel18, bottomLabel19, bottomLabel20;

    /**
     * Cases that return leave the activity unchanged past that point. Ids not listed fall to
     * default and do nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case 2131361961:

                onBackPressed();

                break;
            case 2131362034:


                // elapsedRealtime is monotonic and not affected by wall-clock changes, so the 2 s
                // window cannot be skipped by a clock change. Break here leaves onClick, since
                // nothing follows the switch.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                    break;
                }
                // The timestamp is taken before the countdown check. A tap during a countdown does
                // not switch, but it still restarts the 2 s window.
                lastClickTime = SystemClock.elapsedRealtime();
                if (countdownTask == null) {
                    // The recording animation is stopped before switchCamera so it does not carry
                    // over to the other camera.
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

                // The next screen opens only from goAhead. Code placed after this call in this
                // case would run at once, without waiting for the interstitial flow.
                AdManager.showInterstitial(hostActivity, new AdsCallback() {
                    @Override
                    public void goAhead() {

                        Intent intent;

                        String tabValue;

                        boolean isTabVideo;

                        // An empty result opens Gallery2Activity on the IMAGE tab. Otherwise
                        // PhotoViewNCVScreenActivity opens.
                        if (getLastMimeType(CameraMainNCVScreenActivity.this).isEmpty()) {
                            tabValue = "IMAGE";
                            isTabVideo = false;
                            intent = new Intent(CameraMainNCVScreenActivity.this, Gallery2Activity.class);

                        } else {

                            // Keeps the text from the last '.' on, dot included. For example,
                            // "x/y.jpeg" gives ".jpeg".
                            String format = getLastMimeType(CameraMainNCVScreenActivity.this)
                                    .substring(getLastMimeType(CameraMainNCVScreenActivity.this).lastIndexOf("."));

                            // The match is exact and case-sensitive. Only ".jpg" and ".jpeg" count
                            // as images; every other extension, including ".JPG", selects the
                            // VIDEO tab.
                            if (format.equals(".jpg") || format.equals(".jpeg")) {

                                tabValue = "IMAGE";
                                isTabVideo = false;

                            } else {
                                tabValue = "VIDEO";
                                isTabVideo = true;
                            }

                            intent = new Intent(CameraMainNCVScreenActivity.this, PhotoViewNCVScreenActivity.class);


                        }

                        // Both targets get all three extras, and "pos" is always 0.
                        intent.putExtra("TabValue", tabValue);
                        intent.putExtra("pos", 0);
                        intent.putExtra("isTabVideo", isTabVideo);
                        startActivity(intent);
                    }
                });

                break;
            case 2131361973:
                if (isRecording) {
                    Toast.makeText(this, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This case is refused while recording, and that check runs before any state
                // changes.
                cancelIcon.setSelected(false);
                isCameraMode = true;
                actionIcon5.setVisibility(View.VISIBLE);
                // Any exception from the filter is dropped so the icon and panel updates below
                // still run.
                try {
                    applyPassthroughFilter(true);
                } catch (Exception e) {
                }
                resetFlashUi();
                bottomPanel.setVisibility(View.INVISIBLE);
                previewImage.setImageDrawable(colorDrawable);
                actionIcon1.setImageResource(2131231200);
                actionIcon2.setImageResource(2131230868);
                actionIcon4.setImageResource(2131230918);
                actionIcon5.setImageResource(2131230981);
                actionIcon7.setImageResource(2131230866);

                break;
            case 2131362029:
                if (isRecording) {
                    Toast.makeText(this, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Here the recording check runs before the debounce. The timestamp is written only
                // after the icons update.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
                    return;
                }
                cancelIcon.setSelected(false);
                previewImage.setImageDrawable(colorDrawable);
                actionIcon1.setImageResource(2131231200);
                actionIcon2.setImageResource(2131230868);
                actionIcon5.setImageResource(2131230884);
                actionIcon4.setImageResource(2131230918);
                cancelIcon.setImageResource(2131230917);
                actionIcon7.setImageResource(2131230866);

                lastClickTime = SystemClock.elapsedRealtime();
                // Seek bars return to their neutral positions: 50 on the vertical bar, 0 on the
                // brightness bar.
                verticalSeekBar.setProgress(50);
                brightnessSeekBar.setProgress(0);
                if (hasOverlay) {
                    clearFlash();
                }

                // Writes only the fields. Nothing here reapplies a filter, so the preview keeps
                // its current look until a filter path runs.
                greenOffset = 0.0f;
                greenComponent = 1.0f;
                blueComponent = 0.0f;
                alphaComponent = 1.0f;
                doubleRed = 0.0f;
                contrastLevel = 0.0f;
                blurLevel = 0.5f;
                altRed = 1.0f;
                altGreen = 0.0f;
                altBlue = 0.0f;
                doubleAlpha = 1.0f;

                break;

            case 2131362001:
                if (isRecording) {
                    Toast.makeText(this, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                    return;
                }
                actionIcon5.setVisibility(View.VISIBLE);
                isCameraMode = false;
                actionIcon5.setSelected(false);
                // Reapplies the last stored color components, so returning to this mode shows the
                // last picked color.
                applyColorFilter(true, alphaComponent, greenOffset, greenComponent, blueComponent);
                resetFlashUi();
                bottomPanel.setVisibility(View.INVISIBLE);

                previewImage.setImageDrawable(colorDrawable);
                actionIcon1.setImageResource(2131231200);
                actionIcon2.setImageResource(2131230868);
                actionIcon4.setImageResource(2131230918);

                cancelIcon.setImageResource(2131230917);

                break;
            case 2131362000:
                // The state is flipped before toggleFlash so that call runs with the new value.
                if (hasFlash) {
                    hasOverlay = !hasOverlay;
                    toggleFlash();
                } else {
                    Toast.makeText(CameraMainNCVScreenActivity.this, "Sorry, your device doesn't support flash light!", Toast.LENGTH_SHORT).show();
                }
                break;

            // Both ids lead to the same capture handling.
            case 2131361965:
            case 2131362028:


                handleCaptureTap();
                break;

            case 2131361966:

                // The selected state is flipped first and then read. An unselected result means
                // the toggle was just turned off.
                if (countdownTask != null) {
                    return;
                }
                videoButton.setSelected(!videoButton.isSelected());
                if (!videoButton.isSelected()) {
                    showIdleState();
                    return;
                }
                showRecordingState();
                break;
            case 2131362040:
                if (isRecording) {
                    Toast.makeText(this, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A second tap while the options are already visible does nothing; this case never
                // hides them.
                if (colorOptionsLayout.getVisibility() == View.VISIBLE) {
                    return;
                }
                // Exactly one of the four panel flags is true after each panel case.
                highlightLabel(captionLabel4);
                effectsPanelActive = true;
                filterBarActive = false;
                controlsBarActive = false;
                effectsRecyclerActive = false;
                previewImage.setImageDrawable(alternateDrawable);
                actionIcon1.setImageResource(2131231200);
                actionIcon2.setImageResource(2131230868);
                actionIcon4.setImageResource(2131230918);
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
            case 2131361970:
                if (isRecording) {
                    Toast.makeText(this, "Video recording under processing!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Simulate a tap on a default filter item
                if (!hasUnchecked(colorSelectedFlags)) {
                    // The synthetic view only carries id 2131362069 for the adapter's click
                    // handling. It is never added to a layout.
                    View panel = new ImageView(CameraMainNCVScreenActivity.this);
                    panel.setId(2131362069);
                    filterAdapter.onItemClick(AppConstants.adInterval, panel);
                }
                highlightLabel(captionLabel2);
                // The picker reports an index, which is passed to applyColorAfterAds.
                showEffectPicker(colorSelectedFlags, index -> applyColorAfterAds(index));
                bindEffectItems(colorSelectedFlags, colorAdsList);
                // captureTapView's tag is set to centerPanel's id, which marks it as opened from
                // this panel.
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
                actionIcon4.setImageResource(2131230918);
                actionIcon5.setImageResource(2131230884);
                cancelIcon.setImageResource(2131230917);
                actionIcon7.setImageResource(2131230977);
                break;

            // This case and the next only show panels; they hide just one other view each and
            // leave the rest as they are.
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


            // Filter cases 1 to 20 all follow the same order. resetBottomRow must run before the
            // chosen icon and label are marked, or it would clear the new selection. The ids are
            // not in filter order (filter 10 is 2131362007, filter 20 is 2131362018), so a filter
            // number cannot be worked out from the id.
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
                // Filter 7 marks antiShakeLabel, and filters 11 and 16 mark bitrateLabel and
                // blackLabel; those fields take the place of the numbered labels there.
                antiShakeLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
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
                bitrateLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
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
                blackLabel.setTextColor(ContextCompat.getColor(getApplicationContext(), 2131099679));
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


            // This acts as a toggle. Hiding also hides bottomPanel and returns before any icon
            // resets.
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
                actionIcon4.setImageResource(2131230918);
                actionIcon5.setImageResource(2131230884);
                actionIcon7.setImageResource(2131230866);
                cancelIcon.setImageResource(2131230917);
                break;


            case 2131362041:

                // Same toggle pattern for bottomBar2. Showing it hides every sibling panel so only
                // one is open at a time.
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
                    actionIcon4.setImageResource(2131230918);
                    actionIcon5.setImageResource(2131230884);
                    actionIcon7.setImageResource(2131230866);
                    cancelIcon.setImageResource(2131230917);
                }
                break;
            case 2131362068:

                // Starts the picker from the stored components, each scaled from 0..1 to 0..255,
                // in the order alpha, greenOffset, greenComponent, blueComponent. The cast
                // truncates, so 0.45 gives 114, not 115.
                int initialColor = Color.argb(
                        (int) (255 * alphaComponent),
                        (int) (255 * greenOffset),
                        (int) (255 * greenComponent),
                        (int) (255 * blueComponent)
                );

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
                        // 0.502. The setters run before the getters below, so applyColorComponents
                        // uses the values just stored.
                        setBrightness(CameraMainNCVScreenActivity.this, ((float) Color.alpha(color)) / 255f);
                        setPrimaryRed(CameraMainNCVScreenActivity.this, ((float) Color.red(color)) / 255f);
                        setPrimaryGreen(CameraMainNCVScreenActivity.this, ((float) Color.green(color)) / 255f);
                        setContrast(CameraMainNCVScreenActivity.this, ((float) Color.blue(color)) / 255f);

                        Log.e("a", " " + getCurrentScale(CameraMainNCVScreenActivity.this));
                        Log.e("#r", " " + getZoomScale(CameraMainNCVScreenActivity.this));
                        Log.e("#g", " " + getMinScale2(CameraMainNCVScreenActivity.this));
                        Log.e("#b", " " + getMinScale(CameraMainNCVScreenActivity.this));

                        applyColorComponents(CameraMainNCVScreenActivity.this, true, getCurrentScale(CameraMainNCVScreenActivity.this), getZoomScale(CameraMainNCVScreenActivity.this),
                                getMinScale2(CameraMainNCVScreenActivity.this), getMinScale(CameraMainNCVScreenActivity.this));

                        // Runs last so the display reflects the components just applied.
                        refreshColorDisplay(CameraMainNCVScreenActivity.this);

                    }

                    // Cancelling keeps the current color and filter.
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
}
