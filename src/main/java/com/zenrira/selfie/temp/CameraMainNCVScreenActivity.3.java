package com.zenrira.selfie.temp;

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
import filter.OutputFilter;
import render.FilterPreviewView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance handles seek bar changes, clicks, countdown completion, item actions and
 * selections. A single callback may therefore be reached from several different views.
 */
public class CameraMainNCVScreenActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener, CountdownView.OnCountdownFinishedListener, ItemActionListener, SelectionListener {

    TextView captionLabel1;
    TextView captionLabel2;
    TextView captionLabel3;
    TextView captionLabel4;
    TextView captionLabel5;
    TextView captionLabel6;
    TextView captionLabel7;
    TextView captionLabel8;
    TextView flashStateLabel;
    TextView actionLabel1;
    TextView actionLabel2;
    TextView actionLabel3;
    TextView actionLabel4;
    TextView actionLabel5;
    TextView actionLabel6;

    /**
     * Option labels and icons pair up by number, optionLabel1 with optionIcon1 through 19.
     * resetTopRow resets them together as one row.
     */
    TextView optionLabel1;
    TextView optionLabel2;
    TextView optionLabel3;
    TextView optionLabel4;
    TextView optionLabel5;
    TextView optionLabel6;
    TextView optionLabel7;
    TextView optionLabel8;
    TextView optionLabel9;
    TextView optionLabel10;
    TextView optionLabel11;
    TextView optionLabel12;
    TextView optionLabel13;
    TextView optionLabel14;
    TextView optionLabel15;
    TextView optionLabel16;
    TextView optionLabel17;
    TextView optionLabel18;
    TextView optionLabel19;
    ImageView optionIcon1;
    ImageView optionIcon2;
    ImageView optionIcon3;
    ImageView optionIcon4;
    ImageView optionIcon5;
    ImageView optionIcon6;
    ImageView optionIcon7;
    ImageView optionIcon8;
    ImageView optionIcon9;
    ImageView optionIcon10;
    ImageView optionIcon11;
    ImageView optionIcon12;
    ImageView optionIcon13;
    ImageView optionIcon14;
    ImageView optionIcon15;
    ImageView optionIcon16;
    ImageView optionIcon17;
    ImageView optionIcon18;
    ImageView optionIcon19;

    /**
     * Bottom labels and icons pair up by number through 20. resetBottomRow resets them together as
     * one row.
     */
    TextView bottomLabel1;
    TextView bottomLabel2;
    TextView bottomLabel3;
    TextView bottomLabel4;
    TextView bottomLabel5;
    TextView bottomLabel6;
    TextView bottomLabel7;
    TextView bottomLabel8;
    TextView bottomLabel9;
    TextView bottomLabel10;
    TextView bottomLabel11;
    TextView bottomLabel12;
    TextView bottomLabel13;
    TextView bottomLabel14;
    TextView bottomLabel15;
    TextView bottomLabel16;
    TextView bottomLabel17;
    TextView bottomLabel18;
    TextView bottomLabel19;
    TextView bottomLabel20;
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

    RelativeLayout bottomPanel;
    RelativeLayout rightPanel;
    RelativeLayout previewContainer;
    RelativeLayout centerPanel;
    RelativeLayout bottomBarLayout;
    RecyclerView firstRecycler;
    RecyclerView secondRecycler;
    RecyclerView colorPaletteList;
    ColorPaletteAdapter colorAdapter;
    ThermalPaletteAdapter secondAdapter;
    ThermalPaletteAdapter doubleThermalAdapter;
    HorizontalScrollView effectsScrollView;
    LinearLayout footerLayout;
    LinearLayout colorPanel;
    LinearLayout colorOptionsLayout;
    LinearLayout optionsLayout;
    LinearLayout controlsBar2;
    View bottomBar;
    View bottomBar2;
    View controlsBar;
    View dividerView;
    VerticalSeekBar verticalSeekBar;
    SeekBar brightnessSeekBar;
    SeekBar contrastBar;

    ImageView cancelIcon;
    private ImageView closeButton;
    ImageView autoButton;
    ImageView modeButton;
    ImageView closeIcon;
    ImageView captureTapView;
    ImageView backButton;
    ImageView shutterButton;
    ImageView undoButton;
    ImageView redoButton;
    ImageView xtraButton;
    ImageView refreshButton;
    ImageView drawingEffectsIcon;
    ImageView cameraSwitch;
    ImageView headerIcon;
    ImageView toolIcon;
    ImageView toolButton;
    ImageView previewImage;
    ImageView thumbnailImage;
    ImageView colorFilterBtn;
    ImageView brushBtn;
    CircleImageView avatarImage;

    OutputFilter cameraCapture;
    FilterPreviewView gpuImageView;
    EffectIntensityController exposureController;
    EffectIntensityController effectsController;

    private String[] drawingEffectItems;
    private RecyclerView effectsRecycler;
    private EffectsAdapter drawingEffectsAdapter;

    boolean isRecording = false;
    int fileType;

    private Drawable colorDrawable;
    private Drawable alternateDrawable;
    private List paletteItems = new ArrayList<>();
    List colorSelectedFlags = new ArrayList<>();
    List selectedItems = new ArrayList<>();
    List doubleThermalSelectedFlags = new ArrayList<>();
    private float blueComponent = 0.0f;
    private float alphaComponent = 1.0f;
    private float doubleAlpha = 1.0f;
    private float altAlpha = 1.0f;
    private ProgressDialog adsProgressDialog;


    /**
     * Looks up every view this activity uses and builds the palette and effects adapters.
     * findViewById searches the current content view, so the layout must be set before this runs.
     * An id missing from that layout yields null, and the first call on such a field throws
     * NullPointerException, setLayoutManager below being one example. resetTopRow, resetBottomRow
     * and initTimers all depend on the fields assigned here.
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
        footerLayout = findViewById(2131362035);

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
        backButton = findViewById(2131362200);

        shutterButton = findViewById(2131362000);
        undoButton = findViewById(2131361968);
        redoButton = findViewById(2131361969);
        xtraButton = findViewById(2131361973);
        refreshButton = findViewById(2131361965);
        drawingEffectsIcon = findViewById(2131362028);
        cameraSwitch = findViewById(2131361970);
        headerIcon = findViewById(2131362068);
        toolIcon = findViewById(2131361966);
        avatarImage = findViewById(2131362201);
        previewImage = findViewById(2131362029);
        thumbnailImage = findViewById(2131362199);
        modeButton = findViewById(2131362040);

        colorOptionsLayout = findViewById(2131362233);
        contrastBar = findViewById(2131362440);
        bottomBar2 = findViewById(2131362226);
        controlsBar = findViewById(2131362234);
        captionLabel8 = findViewById(2131362565);
        brightnessSeekBar = findViewById(2131362439);
        verticalSeekBar = findViewById(2131362437);

        colorFilterBtn = findViewById(2131362034);
        brushBtn = findViewById(2131362041);
        toolButton = findViewById(2131361964);

        colorDrawable = ContextCompat.getDrawable(this, 2131231160);
        alternateDrawable = ContextCompat.getDrawable(this, 2131230997);
        firstRecycler = findViewById(2131362393);
        secondRecycler = findViewById(2131362391);
        colorPaletteList = findViewById(2131362392);
        // Orientation 0 is RecyclerView.HORIZONTAL and false turns off reverse layout. So all
        // three palette rows scroll sideways, starting from the first item.
        firstRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        secondRecycler.setLayoutManager(new LinearLayoutManager(this, 0, false));
        colorPaletteList.setLayoutManager(new LinearLayoutManager(this, 0, false));

        // Here the dialog is only created and given its message; this method never shows it.
        adsProgressDialog = new ProgressDialog(this);
        adsProgressDialog.setMessage("Ads Loading...");

        paletteItems.clear();
        paletteItems = ColorPalette.buildPalette();

        // Each flag list gets one entry per palette item, and every entry starts as true. This
        // keeps the three lists the same length as paletteItems and lined up with it by position.
        // Because the lists are empty on entry, i always equals the current size, so each add(i,
        // ...) appends. An empty palette leaves all three lists empty.
        for (int i = 0; i < paletteItems.size(); i++) {
            colorSelectedFlags.add(i, true);
            selectedItems.add(i, true);
            doubleThermalSelectedFlags.add(i, true);
        }

        // The three adapters share the same paletteItems list, but each gets its own flag list.
        // Flags kept in one list therefore never change the other two.
        colorAdapter = new ColorPaletteAdapter(this, paletteItems, colorSelectedFlags);
        colorAdapter.setListener(this);
        firstRecycler.setAdapter(colorAdapter);
        secondAdapter = new ThermalPaletteAdapter(this, paletteItems, selectedItems);
        secondAdapter.setListener(this);
        secondRecycler.setAdapter(secondAdapter);
        doubleThermalAdapter = new ThermalPaletteAdapter(this, paletteItems, doubleThermalSelectedFlags);
        doubleThermalAdapter.setListener(this);
        colorPaletteList.setAdapter(doubleThermalAdapter);

        drawingEffectItems = getResources().getStringArray(2130903043);
        drawingEffectsAdapter = new EffectsAdapter(this, drawingEffectItems, this);
        effectsRecycler.setAdapter(drawingEffectsAdapter);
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
        // The view ids do not follow field order. For example, bottomLabel10 is looked up right
        // after bottomLabel1's id, not after bottomLabel9's. A field's number therefore cannot be
        // used to work out its id, and each lookup has to stay explicit.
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
     * Puts the bottom row back to its unselected look by hiding all twenty icons and giving all
     * twenty labels one shared color. A caller can then highlight a single item. INVISIBLE keeps
     * each icon's layout space, so the row does not shift when an icon is shown again.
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

        // ContextCompat.getColor resolves the color with the application context's theme, not this
        // activity's. This only makes a difference if the color resource refers to theme
        // attributes.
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
     * Does the same reset for the top option row's nineteen icons and labels. initViews must have
     * run first, since every field used here is assigned there.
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
     * Registers this activity as the change listener for all three bars. Its
     * OnSeekBarChangeListener callbacks then receive events from each bar and must tell them apart
     * by the SeekBar argument. VerticalSeekBar can use the same listener because it is a SeekBar.
     */
    private void initTimers() {
        contrastBar.setOnSeekBarChangeListener(this);
        brightnessSeekBar.setOnSeekBarChangeListener(this);
        verticalSeekBar.setOnSeekBarChangeListener(this);
    }
}
