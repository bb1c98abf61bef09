package com.zenrira.selfie.temp;

import selfie.gallery.EffectsAdapter;
import selfie.gallery.ItemActionListener;
import selfie.gallery.SelectionListener;

import Z3.D_2;
import Z3.E_2;
import Z3.H_2;
import Z3.l_2;
import Z3.m_2;
import Z3.n_2;
import Z3.o_2;
import Z3.p_2;
import Z3.r_2;
import Z3.s_2;
import Z3.u_2;
import Z3.v_2;
import Z3.w_2;
import Z3.x_2;
import Z3.y_2;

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
import com.zenrira.selfie.utils.ColorFilter;
import com.zenrira.selfie.utils.CountdownView;
import com.zenrira.selfie.utils.EffectIntensityController;
import com.zenrira.selfie.utils.MediaFileStore;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CameraMainNCVScreenActivity extends AppCompatActivity implements
        SeekBar.OnSeekBarChangeListener,
        View.OnClickListener,
        CountdownView.OnCountdownFinishedListener,
        ItemActionListener, SelectionListener {

    TextView statusLabel;
    ImageView bottomIcon16;
    RelativeLayout bottomPanel;
    ColorPickerAdapter colorAdapter;
    VerticalSeekBar verticalSeekBar;
    ColorDoublePickerAdapter secondAdapter;
    ImageView actionIcon1;
    ColorDoublePickerAdapter doubleThermalAdapter;
    ImageView actionIcon2;
    ImageView actionIcon4;
    ImageView actionIcon5;
    View bottomBar;
    ImageView lensIcon;
    ImageView actionIcon7;
    LinearLayout colorPanel;
    ImageView bottomIcon11;
    LinearLayout colorOptionsLayout;
    View controlsBar;
    ImageView bottomIcon4;
    ImageView cameraSwitchIcon;
    ImageView bottomIcon13;
    ImageView previewImage;
    CameraHolder cameraController;
    ImageView bottomIcon5;
    m_2 currentFilter;
    EffectIntensityController exposureListener;
    EffectIntensityController saturationController;
    X3.d_2 gpuImageView;
    private RecyclerView effectsRecycler;
    v_2 cameraCapture;
    private EffectsAdapter adsAdapter;
    File outputFile;
    ImageView cancelIcon;
    y_2 saturationFilter;
    ImageView lockIcon;
    l_2 brightnessFilter;
    int screenHeight;
    int screenWidth;
    ImageView actionIcon9;
    SeekBar brightnessSeekBar;
    ImageView autoButton;
    TextView bottomLabel13;
    CircleImageView avatarImage;
    TextView headerLabel;
    private Drawable colorDrawable;
    ImageView actionIcon10;
    private Drawable alternateDrawable;
    ImageView bottomIcon17;
    TextView bottomLabel12;
    ImageView captureTapView;
    TextView bottomLabel14;
    boolean hasOverlay;
    TextView bottomLabel15;
    LinearLayout controlsBar2;
    TextView bottomLabel17;
    TextView bottomLabel18;
    TextView bottomLabel19;
    TextView optionLabel4;
    TextView sepiaLabel;
    TextView blackLabel;
    View bottomBar2;
    TextView optionLabel7;
    TextView gammaLabel;
    RelativeLayout previewContainer;
    TextView bottomLabel5;
    TextView autoLabel;
    TextView aspectLabel;
    TextView bitrateLabel;
    RelativeLayout centerPanel;
    TextView timerLabel;
    RelativeLayout bottomBarLayout;
    boolean isCameraMode = true;
    List colorSelectedFlags = new ArrayList<>();
    List selectedItems = new ArrayList<>();
    List doubleThermalSelectedFlags = new ArrayList<>();
    boolean isRecording = false;
    boolean isPaused = false;
    private List colorPalette = new ArrayList<>();

    private float redComponent = 0.0F;
    private float greenComponent = 1.0F;
    private float blueComponent = 0.0F;
    private float alphaComponent = 1.0F;

    private float thermalRedGlow = 0.6F;
    private float thermalGreenTint = 0.45F;
    private float thermalBlueDepth = 0.3F;

    private float primaryRed = 1.0F;
    private float primaryGreen = 0.0F;
    private float primaryBlue = 0.0F;
    private float primaryAlpha = 1.0F;
    private float galaxyPrimaryAlpha = 1.0F;

    private boolean useDoubleThermal = true;

    private boolean effectsPanelActive = false;
    private boolean filterBarActive = false;
    private boolean controlsBarActive = false;
    private boolean effectsRecyclerActive = false;

    private ArrayList colorAdsList = new ArrayList<>();
    private ArrayList doubleColorList = new ArrayList<>();
    private ArrayList drawingEffectsAdsList = new ArrayList<>();

    /**
     * Reads the three position lists written by saveAdsData; the preferences file and keys must
     * match there. All four adapters must already exist, because each one that has stored data is
     * updated here.
     */
    private void loadAdsData() {
        SharedPreferences sharedPreferences = getSharedPreferences("ads_free_positions_shared_preferences", MODE_PRIVATE);

        Gson gson = new Gson();

        String colorsAds = sharedPreferences.getString("colorsAds", null);
        String thermalColorsAds = sharedPreferences.getString("thermalColorsAds", null);
        String drawingEffectsAds = sharedPreferences.getString("drawingEffectsAds", null);

        Type typeOfHashMap = new TypeToken<ArrayList<Integer>>() {
        }.getType();

        // Gson returns null for a missing key, so a list that was never saved comes back null.
        colorAdsList = gson.fromJson(colorsAds, typeOfHashMap);
        doubleColorList = gson.fromJson(thermalColorsAds, typeOfHashMap);
        drawingEffectsAdsList = gson.fromJson(drawingEffectsAds, typeOfHashMap);
        Log.w("msg","loadData colorsAdsFreePositions: "+colorAdsList);
        // A null list becomes an empty one and its adapter is left unchanged.
        if (colorAdsList == null) {
            colorAdsList = new ArrayList<>();
        } else {
            colorAdapter.setAdsFreePositions(colorAdsList);
            colorAdapter.notifyDataSetChanged();
        }
        if (doubleColorList == null) {
            doubleColorList = new ArrayList<>();
        } else {
            // Both thermal adapters get the same list instance, so a change through either is seen
            // by both.
            secondAdapter.setAdsFreePositions(doubleColorList);
            doubleThermalAdapter.setAdsFreePositions(doubleColorList);
            secondAdapter.notifyDataSetChanged();
            doubleThermalAdapter.notifyDataSetChanged();
        }

        if (drawingEffectsAdsList == null) {
            drawingEffectsAdsList = new ArrayList<>();
        } else {
            adsAdapter.setAdsFreePositions(drawingEffectsAdsList);
            adsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Static setters and callers let code outside an instance reach these private members.
     */
    static void setGreenComponent(CameraMainNCVScreenActivity activity, float value) {
        activity.greenComponent = value;
    }

    /**
     * Stops when isRecording is true, otherwise starts. The same five controls are disabled on
     * start and enabled on stop, so keep the two lists in sync.
     */
    private void toggleRecording() {
        if (isRecording) {
            // Cleared first, so any later call takes the start branch.
            isRecording = false;
            stopRecordingAnimation();

            // cameraCapture is the last filter of the group built most recently by an apply*Filter
            // method.
            cameraCapture.E();
            MediaFileStore.getInstance().addFile(outputFile);

            // A Handler built here posts to this thread's Looper and runs the state change 500 ms
            // after stop.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CameraMainNCVScreenActivity.setRecordingState(CameraMainNCVScreenActivity.this, false, true, false);
                }
            }, 500L);
            loadThumbnail(true, true, false);

            hideFocusIcon();
            bottomIcon4.setVisibility(View.VISIBLE);

            avatarImage.setEnabled(true);
            actionIcon5.setEnabled(true);
            actionIcon4.setEnabled(true);
            cameraSwitchIcon.setEnabled(true);
            actionIcon10.setEnabled(true);

            // Shuts the camera down and removes the GPU view, then calls onResume() directly
            // rather than waiting for the system to call it.
            cameraController.shutdown();
            previewContainer.removeView(gpuImageView);
            onResume();
            AppUtils.scanMediaFile(this, outputFile);

            // Runs last, so panels hidden at start are shown again only after the preview has been
            // reset.
            restoreEffectViews();
        } else {
            // Set before the output file is created. When no file can be made, only a toast
            // follows, and the flag and hidden panels stay as set here.
            isRecording = true;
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
            actionIcon10.setImageResource(2131230918);
            actionIcon5.setImageResource(2131230884);
            bottomIcon17.setImageResource(2131230917);
            actionIcon7.setImageResource(2131230866);

            // now start recording
            outputFile = createOutputFile(2);
            Log.w("msg","record recordFile: "+(outputFile != null ? outputFile.getAbsolutePath() : null));
            Log.w("msg","record screenWidth: "+screenWidth);
            Log.w("msg","record screenHeight: "+screenHeight);

            if (outputFile != null) {
                cameraCapture.D(outputFile.getAbsolutePath(), screenWidth, screenHeight);
                bottomIcon4.setVisibility(View.GONE);
                // These five controls stay disabled until the stop branch enables them again.
                avatarImage.setEnabled(false);
                actionIcon5.setEnabled(false);
                actionIcon4.setEnabled(false);
                cameraSwitchIcon.setEnabled(false);
                actionIcon10.setEnabled(false);
                startRecordingAnimation();
            } else {
                Toast.makeText(this, "Can't crate file for record.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    static void setUseDoubleThermal(CameraMainNCVScreenActivity activity, boolean value) {
        activity.useDoubleThermal = value;
    }

    /**
     * Shows again the panels that the *Active flags mark. Each active panel overwrites the
     * captureTapView tag, so the last one wins, in this order: effectsRecycler, then bottomBar,
     * then centerPanel. With no flag set, the tag stays null.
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
            actionIcon10.setImageResource(2131230984);
            bottomBar.setVisibility(View.INVISIBLE);
            // performClick runs actionIcon10's click listener synchronously. bottomBar is set
            // INVISIBLE first, and the listener then decides what it shows. toggleRecording has
            // already enabled actionIcon10 again before this runs.
            actionIcon10.performClick();
            captureTapView.setTag(bottomBar.getId());
        }
        if(effectsRecyclerActive){
            bottomIcon17.setImageResource(2131230988);
            effectsRecycler.setVisibility(View.VISIBLE);
            captureTapView.setTag(effectsRecycler.getId());
        }
    }

    static void setFilterBarActive(CameraMainNCVScreenActivity activity, boolean value) {
        activity.filterBarActive = value;
    }

    /**
     * A list that is null here is written as the JSON text "null", which loadAdsData reads back as
     * null.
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
        // apply() writes to disk in the background, but the in-memory values change at once, so
        // the reads below already see the new strings.
        editor.apply();

        Log.w("msg", "colorsAds: " + sharedPreferences.getString("colorsAds", null));
        Log.w("msg", "thermalColorsAds: " + sharedPreferences.getString("thermalColorsAds", null));
        Log.w("msg", "drawingEffectsAds: " + sharedPreferences.getString("drawingEffectsAds", null));
    }

    static void setEffectsRecyclerActive(CameraMainNCVScreenActivity activity, boolean value) {
        activity.effectsRecyclerActive = value;
    }

    private void applyColorAfterAds(int index) {

        // set the first cleared flag again, then clear the chosen one
        for (int i = 0; i < colorSelectedFlags.size(); i++) {
            if (!(Boolean) colorSelectedFlags.get(i)) {
                colorSelectedFlags.set(i, true);
                break;
            }
        }
        // index must be valid for both colorSelectedFlags and colorPalette. If at most one flag
        // was false before, exactly one is false afterwards, the one at index.
        colorSelectedFlags.set(index, false);
        Log.w("colors", "setColorDataAfterAds: " + colorAdsList);
        colorAdapter.setAdsFreePositions(colorAdsList);
        colorAdapter.notifyDataSetChanged();
        isCameraMode = false;
        actionIcon5.setSelected(false);
        // colorPalette holds ARGB Integers. For example, 0xFF33CC00 gives alpha 255, red 51, green
        // 204 and blue 0.
        int color = (Integer) colorPalette.get(index);
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);

        Log.d("Alpha", Integer.toString(alpha));
        Log.d("Red", Integer.toString(red));
        Log.d("Green", Integer.toString(green));
        Log.d("Blue", Integer.toString(blue));

        // For the example above this gives 0x33CC00, logged as "#33CC00". The line below logs
        // "#FF33CC00".
        int colorInt = ((red << 16) & 0x00FF0000) +     //Shift red 16-bits and mask out other stuff
                ((green << 8) & 0x0000FF00) +   //Shift Green 8-bits and mask out other stuff
                (blue & 0x000000FF); //Mask out anything not blue.

        Log.d("Pure Hex", Integer.toHexString(color)); //Return color in HEX
        Log.d("#Hex no alpha", String.format("#%06X", 0xFFFFFF & colorInt));//Return color in HEX
        Log.d("#Hex with alpha", String.format("#%08X", color));//Return color in HEX
        // The float cast comes before the division. Integer division would give only 0 or 1. For
        // the example: 1.0, 0.2, 0.8, 0.0.
        alphaComponent = (float) alpha / 255;
        redComponent = (float) red / 255;
        greenComponent = (float) green / 255;
        blueComponent = (float) blue / 255;
        Log.e("a", " " + alphaComponent);
        Log.e("#r", " " + redComponent);
        Log.e("#g", " " + greenComponent);
        Log.e("#b", " " + blueComponent);

        applyColorFilter(true, alphaComponent, redComponent, greenComponent, blueComponent);
        resetFlashUi();
    }

    static void setControlsBarActive(CameraMainNCVScreenActivity activity, boolean value) {
        activity.controlsBarActive = value;
    }

    /**
     * The parameters arrive as alpha, red, green, blue, but ColorFilter gets them as red, green,
     * blue, alpha.
     */
    private void applyColorFilter(boolean isAfterAds, float alpha, float red, float green, float blue) {
        controlsBar2.setVisibility(View.GONE);
        List effectList = new LinkedList<>();

        effectList.add(new ColorFilter(1.0F, new float[]{red, green, blue, alpha}));

        brightnessFilter = new l_2(0.0F);
        effectList.add(brightnessFilter);

        effectList.add(new o_2(1.0F));
        // Each rebuild replaces cameraCapture and brightnessFilter, and exposureListener is
        // wrapped again around the new brightnessFilter. Filters run in list order, so
        // cameraCapture comes after every effect.
        v_2 outputFilter = cameraCapture = new v_2();
        effectList.add(outputFilter);

        exposureListener = new EffectIntensityController(brightnessFilter);

        n_2 filterGroup = (n_2) (currentFilter = new n_2(effectList));
        gpuImageView.setFilter(filterGroup);

        // After ads, the current slider positions are applied again to the new filters, with
        // fromUser false. Otherwise the sliders reset to 50 and 0. SeekBar only notifies its
        // listener when the progress actually changes.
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
     * useDoubleThermal picks which flag list and adapter are updated. Both use doubleColorList.
     * The color is still taken from colorPalette by the same index.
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
        // Only one of the two color sets is replaced. The other keeps its last value, or its
        // default if it was never set: 0.6, 0.45, 0.3 with alpha 1, or 1, 0, 0 with alpha 1. Both
        // sets are passed to applyNightMode.
        if (useDoubleThermal) {
            primaryAlpha = (float) alpha / 255f;
            thermalRedGlow = (float) red / 255f;
            thermalGreenTint = (float) green / 255f;
            thermalBlueDepth = (float) blue / 255f;
        } else {
            galaxyPrimaryAlpha = (float) alpha / 255f;
            primaryRed = (float) red / 255f;
            primaryGreen = (float) green / 255f;
            primaryBlue = (float) blue / 255f;
        }
        Log.e("a", " " + primaryAlpha);
        Log.e("#r", " " + thermalRedGlow);
        Log.e("#g", " " + thermalGreenTint);
        Log.e("#b", " " + thermalBlueDepth);

        Log.e("a1", " " + galaxyPrimaryAlpha);
        Log.e("#r1", " " + primaryRed);
        Log.e("#g1", " " + primaryGreen);
        Log.e("#b1", " " + primaryBlue);

        applyNightMode(
                false,
                primaryAlpha,
                thermalRedGlow,
                thermalGreenTint,
                thermalBlueDepth,
                galaxyPrimaryAlpha,
                primaryRed,
                primaryGreen,
                primaryBlue
        );
    }

    static void setRedComponent(CameraMainNCVScreenActivity activity, float value) {
        activity.redComponent = value;
    }

    private void applyEffectFilter(boolean isAfterAds, int effect) {
        controlsBar2.setVisibility(View.GONE);
        List effectList = new LinkedList<>();

        // Effects 1 to 19 each add one filter in front of the shared tail. Any other value adds
        // nothing, so the group holds only brightnessFilter, o_2 and cameraCapture.
        switch (effect) {
            case 1:
                effectList.add(new Z3.A_2());
                break;
            case 2:
                effectList.add(new Z3.k_2());
                break;
            case 3:
                effectList.add(new Z3.z_2());
                break;
            case 4:
                effectList.add(new r_2());
                break;
            case 5:
                effectList.add(new Z3.i_2());
                break;
            case 6:
                effectList.add(new Z3.B_2());
                break;
            case 7:
                effectList.add(new D_2());
                break;
            case 8:
                effectList.add(new E_2());
                break;
            case 9:
                effectList.add(new Z3.e_2());
                break;
            case 10:
                effectList.add(new H_2());
                break;
            case 11:
                effectList.add(new Z3.d_2());
                break;
            case 12:
                effectList.add(new Z3.j_2());
                break;
            case 13:
                effectList.add(new s_2(0.4F, 0.1F));
                break;
            case 14:
                // the shader has to be set before the filter is created
                Z3.f_2.k = "varying highp vec2 textureCoordinate;\n\nuniform sampler2D inputImageTexture;\n\n void main()\n{\n    lowp vec3 tc = vec3(1.0, 0.0, 0.0);\n\n    lowp vec3 pixcol = texture2D(inputImageTexture, textureCoordinate).rgb;\n    lowp vec3 colors[3];\n    colors[0] = vec3(0.0, 0.0, 1.0);\n    colors[2] = vec3(1.0, 0.0, 0.0);\n    mediump float lum = (pixcol.r + pixcol.g + pixcol.b) / 3.0;\n    int ix = (lum < 0.5)? 0:1;\n    tc = mix(colors[ix], colors[ix + 1], (lum - float(ix) * 0.5) / 0.5);\n\n    gl_FragColor = vec4(tc, 1.0);\n}";
                // k is static, so the shader string also applies to any later f_2 instance. In the
                // shader, lum is the mean of r, g and b. For example, lum 0.75 gives ix 1 and a
                // mix weight of (0.75 - 0.5) / 0.5 = 0.5.
                effectList.add(new Z3.f_2());
                break;
            case 15: {
                w_2 filter = new w_2();
                filter.v(10.0F);
                effectList.add(filter);
                break;
            }
            case 16:
                effectList.add(new x_2());
                break;
            case 17: {
                Z3.a_2 filter = new Z3.a_2();
                filter.x(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F});
                effectList.add(filter);
                break;
            }
            case 18: {
                u_2 filter = new u_2();
                filter.v(6);
                effectList.add(filter);
                break;
            }
            case 19: {
                p_2 filter = new p_2();
                filter.D(2.0F);
                effectList.add(filter);
                break;
            }
            default:
                break;
        }

        // Unlike applySaturationFilter, here brightnessFilter comes after the effect.
        brightnessFilter = new l_2(0.0F);
        effectList.add(brightnessFilter);

        effectList.add(new o_2(1.0F));
        v_2 outputFilter = cameraCapture = new v_2();
        effectList.add(outputFilter);

        exposureListener = new EffectIntensityController(brightnessFilter);

        n_2 filterGroup = (n_2) (currentFilter = new n_2(effectList));
        gpuImageView.setFilter(filterGroup);

        if (isAfterAds) {
            onProgressChanged(verticalSeekBar, verticalSeekBar.getProgress(), false);
            onProgressChanged(brightnessSeekBar, brightnessSeekBar.getProgress(), false);
        } else {
            verticalSeekBar.setProgress(50);
            brightnessSeekBar.setProgress(0);
        }
    }

    static void callUpdateControls(CameraMainNCVScreenActivity activity) {
        activity.updateControls();
    }

    /**
     * Here brightnessFilter comes before the saturation filter, and there is no o_2 stage.
     */
    private void applySaturationFilter(boolean isAfterAds) {
        controlsBar2.setVisibility(View.GONE);
        List effectList = new LinkedList<>();

        brightnessFilter = new l_2(0.0F);
        effectList.add(brightnessFilter);

        saturationFilter = new y_2(1.0F);
        effectList.add(saturationFilter);

        v_2 outputFilter = cameraCapture = new v_2();
        effectList.add(outputFilter);

        // saturationController is only created here, so it refers to the saturation filter from
        // the last call to this method.
        saturationController = new EffectIntensityController(saturationFilter);
        exposureListener = new EffectIntensityController(brightnessFilter);

        n_2 filterGroup = (n_2) (currentFilter = new n_2(effectList));
        gpuImageView.setFilter(filterGroup);

        if (isAfterAds) {
            onProgressChanged(verticalSeekBar, verticalSeekBar.getProgress(), false);
            onProgressChanged(brightnessSeekBar, brightnessSeekBar.getProgress(), false);
        } else {
            verticalSeekBar.setProgress(50);
            brightnessSeekBar.setProgress(0);
        }
    }

    static void callUpdatePreview(CameraMainNCVScreenActivity activity) {
        activity.updatePreview();
    }
}
