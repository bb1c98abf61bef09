package com.zenrira.selfie.temp;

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
import filters.OutputFilter;
import filters.SaturationFilter;
import render.RenderView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen activity that is its own listener for seek bars, clicks, countdown completion, item
 * actions and selection. Most views route clicks to this class's onClick, while the panel buttons
 * and action labels get dedicated anonymous listeners in bindClickListeners.
 */
public class CameraMainNCVScreenActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, CountdownView.OnCountdownFinishedListener, ItemActionListener, SelectionListener {

    RecyclerView secondRecycler;
    TextView exposureLabel;
    RecyclerView colorPaletteList;
    TextView contrastLabel;
    RelativeLayout bottomPanel;
    TextView optionLabel12;
    ColorPickerAdapter secondAdapter;
    TextView brightnessLabel;
    ImageView actionIcon1;
    TextView optionLabel14;
    ImageView actionIcon2;
    TextView focusLabel;
    ImageView actionIcon3;
    TextView isoLabel;
    ImageView actionIcon4;
    TextView optionLabel17;
    ImageView actionIcon5;
    View bottomBar;
    TextView evLabel;
    ImageView actionIcon6;
    HorizontalScrollView effectsScrollView;
    TextView optionLabel19;
    ImageView actionIcon7;
    LinearLayout colorPanel;
    ImageView filterButton;
    ImageView actionIcon8;
    LinearLayout colorOptionsLayout;
    ImageView flashButton;
    ImageView actionIcon9;
    View controlsBar;
    ImageView bitRateButton;
    ImageView actionIcon10;
    ImageView mirrorBtn;
    ImageView previewImage;
    TextView actionLabel1;
    ImageView torchButton;
    TextView actionLabel2;
    TextView actionLabel3;
    EffectIntensityController exposureListener;
    TextView actionLabel4;
    EffectIntensityController intensityController;
    private ImageView closeButton;
    TextView actionLabel5;
    RenderView renderView;
    TextView actionLabel6;
    ImageView actionIcon12;
    SaturationFilter saturationFilter;
    OrientationEventListener orientationListener;
    File outputFile;
    OutputFilter cameraCapture;
    int captureMode;
    int fileType;
    SeekBar brightnessSeekBar;
    SeekBar contrastBar;
    TextView flashStateLabel;
    TimerTask hideTask;
    TextView aspectLabel;
    TextView bottomLabel2;
    Timer hideTimer;
    TextView bottomLabel3;
    CircleImageView avatarImage;
    Timer recordTimer;
    TextView bottomLabel4;
    TextView colorTabLabel;
    TextView zoomLabel;
    TextView bottomLabel5;
    TextView presetLabel;
    TextView bottomLabel6;
    TextView effectsTabLabel;
    TextView saturationLabel;
    TextView antiShakeLabel;
    TextView bottomLabel8;
    TextView bottomLabel9;
    ImageView autoButton;
    TextView bottomLabel10;
    ImageView cancelIcon;
    TextView bitrateLabel;
    ImageView captureTapView;
    TextView bottomLabel12;
    TextView bottomLabel13;
    LinearLayout containerLayout;
    TextView autoLabel;
    TextView bottomLabel14;
    ImageView shutterButton;
    TextView headerLabel;
    TextView bottomLabel15;
    ImageView backButton2;
    TextView gammaLabel;
    TextView blackLabel;
    View bottomBar2;
    TextView optionLabel4;
    TextView bottomLabel17;
    TextView blueLabel;
    TextView bottomLabel18;
    TextView sepiaLabel;
    TextView bottomLabel19;
    RelativeLayout centerPanel;
    TextView optionLabel7;
    TextView bottomLabel20;
    RelativeLayout bottomBarLayout;
    TextView optionLabel8;
    TextView captionLabel;
    /**
     * Chooses the branch in the actionLabel3 handler: capture is activated in camera mode, the
     * zoom state is applied otherwise.
     */
    boolean isCameraMode = true;
    /**
     * Raw list handed to hasUnchecked and loadColorPalette when actionLabel4 is clicked.
     */
    List selectedItems = new ArrayList<>();
    /**
     * While true, the cancelIcon and autoButton handlers only show a toast and leave every panel
     * unchanged.
     */
    boolean isRecording = false;
    /**
     * Only ever set to 0, 90 or 270 by the orientation listener; it starts at 0.
     */
    int displayOrientation = 0;
    boolean optionEnabled = false;

    /**
     * Wires all click handling for the screen and sets the starting selection state. Views bound
     * to "this" here are dispatched through onClick; the views given their own listeners below are
     * not.
     */
    private void bindClickListeners() {
        autoLabel.setOnClickListener(this);
        headerLabel.setOnClickListener(this);
        gammaLabel.setOnClickListener(this);
        optionLabel4.setOnClickListener(this);
        blueLabel.setOnClickListener(this);
        sepiaLabel.setOnClickListener(this);
        optionLabel7.setOnClickListener(this);
        optionLabel8.setOnClickListener(this);
        captionLabel.setOnClickListener(this);
        exposureLabel.setOnClickListener(this);
        contrastLabel.setOnClickListener(this);
        optionLabel12.setOnClickListener(this);
        brightnessLabel.setOnClickListener(this);
        optionLabel14.setOnClickListener(this);
        focusLabel.setOnClickListener(this);
        isoLabel.setOnClickListener(this);
        optionLabel17.setOnClickListener(this);
        evLabel.setOnClickListener(this);
        optionLabel19.setOnClickListener(this);
        aspectLabel.setOnClickListener(this);
        bottomLabel2.setOnClickListener(this);
        bottomLabel3.setOnClickListener(this);
        bottomLabel4.setOnClickListener(this);
        bottomLabel5.setOnClickListener(this);
        bottomLabel6.setOnClickListener(this);
        antiShakeLabel.setOnClickListener(this);
        bottomLabel8.setOnClickListener(this);
        bottomLabel9.setOnClickListener(this);
        bottomLabel10.setOnClickListener(this);
        bitrateLabel.setOnClickListener(this);
        bottomLabel12.setOnClickListener(this);
        bottomLabel13.setOnClickListener(this);
        bottomLabel14.setOnClickListener(this);
        bottomLabel15.setOnClickListener(this);
        blackLabel.setOnClickListener(this);
        bottomLabel17.setOnClickListener(this);
        bottomLabel18.setOnClickListener(this);
        bottomLabel19.setOnClickListener(this);
        bottomLabel20.setOnClickListener(this);
        actionIcon2.setOnClickListener(this);
        actionIcon1.setOnClickListener(this);
        actionIcon9.setOnClickListener(this);
        actionIcon6.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        shutterButton.setOnClickListener(this);
        backButton2.setOnClickListener(this);
        actionIcon5.setOnClickListener(this);
        actionIcon3.setOnClickListener(this);
        actionIcon8.setOnClickListener(this);
        actionIcon7.setOnClickListener(this);
        actionIcon4.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        // Starting state: actionIcon5 is selected and cancelIcon is not; the handlers below clear
        // actionIcon5 and toggle cancelIcon.
        actionIcon5.setSelected(true);
        cancelIcon.setSelected(false);
        previewImage.setOnClickListener(this);
        actionIcon12.setOnClickListener(this);
        actionIcon10.setOnClickListener(this);
        // Maps the device rotation in degrees to 0, 90 or 270.
        orientationListener = new OrientationEventListener(this, 3) {
            @Override
            public void onOrientationChanged(int orientation) {
                // -1 is ORIENTATION_UNKNOWN, reported when the device lies flat; the last value is
                // kept rather than reset.
                if (orientation != -1) {
                    // For example, 100 gives 90, 180 gives 0, 300 gives 270, and 10 or 330 give 0.
                    // Upside down (135 to 224) is treated like upright.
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

        containerLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes itself on the first global layout pass, so this callback runs once, not
                // on every later layout.
                containerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Opens the effects list panel and hides the others. It does nothing while recording, and
        // nothing if the effects list is already visible.
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CameraMainNCVScreenActivity cameraMainNCVScreenActivity = CameraMainNCVScreenActivity.this;

                if (cameraMainNCVScreenActivity.isRecording) {
                    // 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(cameraMainNCVScreenActivity, "Video recording under processing!", 0).show();
                } else {
                    // The tag records which panel is open by its view id; the autoButton handler
                    // overwrites it with bottomBarLayout's id.
                    captureTapView.setTag(Integer.valueOf(getEffectsRecycler(CameraMainNCVScreenActivity.this).getId()));
                    if (getEffectsRecycler(CameraMainNCVScreenActivity.this).getVisibility() != View.VISIBLE) {
                        selectTab(CameraMainNCVScreenActivity.this, effectsTabLabel);

                        if (getRewardedAdHelper(CameraMainNCVScreenActivity.this) != null) {
                            // A non-negative position is selected only if it is a valid index into
                            // the drawing effect items; a position past the end selects nothing.
                            if (getRewardedAdHelper(CameraMainNCVScreenActivity.this).selectedPosition >= 0) {
                                for (int i = 0; i < getDrawingEffectItems(CameraMainNCVScreenActivity.this).length; i++) {
                                    if (i == getRewardedAdHelper(CameraMainNCVScreenActivity.this).selectedPosition) {
                                        selectColor(CameraMainNCVScreenActivity.this, i);
                                        break;
                                    }
                                }
                            } else {
                                // A negative position means nothing was chosen yet, so the item at
                                // AppConstants.adInterval is selected instead.
                                selectColor(CameraMainNCVScreenActivity.this, AppConstants.adInterval);
                            }
                            // captureTapView is hidden when the position is at or below
                            // AppConstants.adThreshold, or when the position is in the drawing
                            // effects list. Otherwise it is shown over the effects.
                            captureTapView.setVisibility(getRewardedAdHelper(CameraMainNCVScreenActivity.this).selectedPosition <= AppConstants.adThreshold || (getDrawingEffectsList(CameraMainNCVScreenActivity.this).size() > 0 && getDrawingEffectsList(CameraMainNCVScreenActivity.this).contains(Integer.valueOf(getRewardedAdHelper(CameraMainNCVScreenActivity.this).selectedPosition))) ? View.GONE : View.VISIBLE);
                        }
                        // The other panels are switched off before the effects list is switched
                        // on, so only one panel is active.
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

        // Toggles the controls bar. If the bottom bar is visible it closes, otherwise the controls
        // panel opens and the last chosen action label is clicked again.
        autoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CameraMainNCVScreenActivity cameraMainNCVScreenActivity = CameraMainNCVScreenActivity.this;

                if (cameraMainNCVScreenActivity.isRecording) {
                    Toast.makeText(cameraMainNCVScreenActivity, "Video recording under processing!", 0).show();
                } else {
                    captureTapView.setTag(Integer.valueOf(bottomBarLayout.getId()));
                    cancelIcon.setSelected(false);
                    // actionLabel4 is marked selected before the branch, so it is the fallback
                    // that is clicked when neither actionLabel1 nor actionLabel2 is selected.
                    actionLabel4.setSelected(true);
                    selectTab(CameraMainNCVScreenActivity.this, colorTabLabel);
                    // A visible bottom bar means the panel is open, so this tap closes it.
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
                        // performClick runs the label's own handler, which sets the palette,
                        // bottom bar and state text again. Order matters: actionLabel1 wins over
                        // actionLabel2, and actionLabel2 wins over actionLabel4.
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

        // Label handlers give their own label the highlight color and selected state and give the
        // other labels the default color. actionLabel1 shows the bottom bar, sets the state text
        // to "A" and applies the primary palette.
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
                setPrimaryPalette(CameraMainNCVScreenActivity.this, false);
                autoButton.setImageResource(2131230984);
                bottomBarLayout.setVisibility(View.INVISIBLE);
            }
        });

        // Same pattern as actionLabel1, but with state text "B" and the secondary palette.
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
                actionLabel5.setSelected(false);
                bottomBar.setVisibility(View.VISIBLE);
                bottomPanel.setVisibility(View.VISIBLE);
                flashStateLabel.setText("B");
                setSecondaryPalette(CameraMainNCVScreenActivity.this, false);
                autoButton.setImageResource(2131230984);
                bottomBarLayout.setVisibility(View.INVISIBLE);
            }
        });

        // Thermal color mode: turns on double mode, loads the palette from the double color list
        // and reapplies the effect settings. It shows secondRecycler in place of colorPaletteList.
        actionLabel4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the selection has no unchecked items, the item at AppConstants.adInterval
                // is clicked through the adapter. A new, unattached ImageView with id image1 is
                // passed as the clicked view.
                if (!hasUnchecked(CameraMainNCVScreenActivity.this, CameraMainNCVScreenActivity.this.selectedItems)) {
                    ImageView imageView = new ImageView(CameraMainNCVScreenActivity.this);
                    imageView.setId(R.id.image1);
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
                setDoubleMode(CameraMainNCVScreenActivity.this, true);
                // A failure while loading the palette or applying settings is only printed. The
                // visibility updates below still run, so the panel opens even then.
                try {
                    loadColorPalette(CameraMainNCVScreenActivity.this, CameraMainNCVScreenActivity.this.selectedItems, getDoubleColorList(CameraMainNCVScreenActivity.this));
                    applyEffectSettings(CameraMainNCVScreenActivity.this, false, getScaleX(CameraMainNCVScreenActivity.this), getMaxScale(CameraMainNCVScreenActivity.this), getMidScale(CameraMainNCVScreenActivity.this), getLowScale(CameraMainNCVScreenActivity.this), getScaleY(CameraMainNCVScreenActivity.this), getTopScale(CameraMainNCVScreenActivity.this), getZoomOffset(CameraMainNCVScreenActivity.this), getContrastValue(CameraMainNCVScreenActivity.this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                autoButton.setImageResource(2131230984);
                bottomBarLayout.setVisibility(View.VISIBLE);
                secondRecycler.setVisibility(View.VISIBLE);
                // GONE rather than INVISIBLE, so the hidden list takes no layout space in the
                // shared panel.
                colorPaletteList.setVisibility(View.GONE);
            }
        });
        // Opens the color panel with secondRecycler. Unlike the other labels, it leaves the state
        // text and the capture tap view unchanged.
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
        // Turns double mode off and reapplies the same effect settings as actionLabel4. It shows
        // colorPaletteList in place of secondRecycler, the reverse of actionLabel4.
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
                // Failures here are dropped without logging, unlike in the actionLabel4 handler.
                try {
                    applyEffectSettings(CameraMainNCVScreenActivity.this, false, getScaleX(CameraMainNCVScreenActivity.this), getMaxScale(CameraMainNCVScreenActivity.this), getMidScale(CameraMainNCVScreenActivity.this), getLowScale(CameraMainNCVScreenActivity.this), getScaleY(CameraMainNCVScreenActivity.this), getTopScale(CameraMainNCVScreenActivity.this), getZoomOffset(CameraMainNCVScreenActivity.this), getContrastValue(CameraMainNCVScreenActivity.this));
                } catch (Exception ignored) {
                }
                autoButton.setImageResource(2131230984);
                bottomBarLayout.setVisibility(View.VISIBLE);
                secondRecycler.setVisibility(View.GONE);
                colorPaletteList.setVisibility(View.VISIBLE);
            }
        });

        // Closes the bottom panels and resets effect views, then either activates capture or
        // restores zoom depending on isCameraMode. This label uses its own highlight color and
        // does not change any label's selected state.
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
                resetEffectViews(CameraMainNCVScreenActivity.this);
                if (isCameraMode) {
                    // A failure while activating capture is ignored, and the auto button icon is
                    // still reset below.
                    try {
                        setCaptureActive(CameraMainNCVScreenActivity.this, true);
                    } catch (Exception ignored) {
                    }
                } else {
                    applyZoomState(CameraMainNCVScreenActivity.this, true, getCurrentScale(CameraMainNCVScreenActivity.this), getZoomScale(CameraMainNCVScreenActivity.this), getMinScale2(CameraMainNCVScreenActivity.this), getMinScale(CameraMainNCVScreenActivity.this));
                }
                autoButton.setImageResource(2131230918);
            }
        });
    }
}
