/*
 * Robolectric tests that create each adapter's view holder by hand on a bare FrameLayout, bind one
 * position at a time and read the views that binding produced. Both tests lower the static
 * AppConstants.adThreshold to 1, so position 2 already lies above the free count, and the @After
 * method sets it back to 300 for the tests that follow. Taps from the adapters' listeners go into
 * one shared list, so the tests check their order as well as their content.
 */
package com.zenrira.selfie.temp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrira.selfie.R;
import com.zenrira.selfie.utils.AppConstants;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import selfie.gallery.EffectsAdapter;

@RunWith(RobolectricTestRunner.class)
public class SwatchAndEffectAdaptersTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity, parent
     * and empty taps list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout parent = new FrameLayout(activity);
    private final List<Object> taps = new ArrayList<>();

    @After
    public void restoreThreshold() {
        AppConstants.adThreshold = 300;
    }

    /**
     * Each call creates a fresh holder of view type 0, so nothing is recycled between positions
     * and the view shows only what binding that position set.
     */
    private View bind(RecyclerView.Adapter adapter, int position) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Above the free count a swatch shows the ad badge unless unlocked; a false flag marks it. */
    @Test
    public void swatchesAboveTheFreeCountShowTheAdBadgeUntilUnlocked() {
        AppConstants.adThreshold = 1;
        // Position 1 carries the false flag, and 3 is later listed as ad-free, so of the positions
        // above the free count only 2 keeps its badge.
        List colors = Arrays.asList(0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFFFF);
        List flags = Arrays.asList(true, false, true, true);
        ColorPickerAdapter single = new ColorPickerAdapter(activity, colors, flags);
        ColorDoublePickerAdapter thermal = new ColorDoublePickerAdapter(activity, colors, flags);
        single.setAdsFreePositions(new ArrayList<>(Arrays.asList(3)));
        thermal.setAdsFreePositions(new ArrayList<>(Arrays.asList(3)));
        // Each listener stores the tapped position with the id of the view it was given, so taps
        // entry 0 comes from the single adapter and entry 1 from the thermal one.
        single.setListener((i, view, s, b) -> taps.add(Arrays.asList(i, view.getId())));
        thermal.setListener((i, view, s, b) -> taps.add(Arrays.asList(i, view.getId())));

        // The two adapters give the swatch different view ids, in the same order as the adapters
        // array.
        int[] swatchIds = {R.id.hscrlview01Components, R.id.action_thermalAction};
        RecyclerView.Adapter[] adapters = {single, thermal};
        for (int a = 0; a < 2; a++) {
            int[] badges = new int[4];
            for (int p = 0; p < 4; p++) badges[p] = bind(adapters[a], p).findViewById(R.id.swatch_ad_badge).getVisibility();
            assertEquals(Arrays.toString(new int[]{View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE}), Arrays.toString(badges));

            // Position 1, flagged false, shows the lock, and its swatch background is filled with
            // colors.get(1).
            View row = bind(adapters[a], 1);
            assertEquals(View.VISIBLE, row.findViewById(R.id.swatch_lock).getVisibility());
            View swatch = row.findViewById(swatchIds[a]);
            assertEquals(0xFF00FF00, ((GradientDrawable) swatch.getBackground()).getColor().getDefaultColor());
            swatch.performClick();
            assertEquals(Arrays.asList(1, swatchIds[a]), taps.get(a));
        }
        // Pins the generated values of both ids, so a resource change that renumbers them fails
        // here.
        assertEquals(2131362069, R.id.hscrlview01Components);
        assertEquals(2131362067, R.id.action_thermalAction);
    }

    /** Effects above the free count carry the badge unless listed, and need a network to apply. */
    @Test
    public void effectsAboveTheFreeCountNeedANetwork() {
        AppConstants.adThreshold = 1;
        EffectsAdapter effects = new EffectsAdapter(activity, new String[]{"A", "B", "C", "D"}, taps::add);
        // With 3 listed and the threshold at 1, only position 2 of those checked shows the badge.
        effects.setLockedItems(new ArrayList<>(Arrays.asList(3)));
        assertEquals(View.GONE, bind(effects, 1).findViewById(R.id.videoViewPro).getVisibility());
        assertEquals(View.VISIBLE, bind(effects, 2).findViewById(R.id.videoViewPro).getVisibility());
        assertEquals(View.GONE, bind(effects, 3).findViewById(R.id.videoViewPro).getVisibility());

        // With no active network, tapping a badged effect shows a toast and leaves
        // selectedPosition at -1 without a callback, while position 0 needs no network and is
        // selected and reported.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        bind(effects, 2).performClick();
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, effects.selectedPosition);
        bind(effects, 0).performClick();
        assertEquals(0, effects.selectedPosition);
        assertEquals(Arrays.asList(0), taps);
        assertEquals(activity.getColor(R.color.themeColorPinkMedium), ((TextView) bind(effects, 0).findViewById(R.id.txtEffect)).getCurrentTextColor());
    }
}
