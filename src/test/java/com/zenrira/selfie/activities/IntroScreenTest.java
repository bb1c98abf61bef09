/*
 * Walks the three-slide intro. Next advances the pager and the page indicator, and a direct page
 * change updates the title, the indicator and the tracked current page. Next on the last slide
 * stores that the intro was seen, starts the start screen and finishes. idleFor one second lets
 * the pager's page-change scroll and callbacks run before the asserts.
 */
package com.zenrira.selfie.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.zenrira.selfie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IntroScreenTest {

    @Test
    public void nextWalksTheSlidesAndTheLastOneOpensStart() {
        IntroScreenActivity intro = Robolectric.buildActivity(IntroScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, intro.binding.viewPager.getAdapter().getItemCount());
        assertEquals(0, intro.binding.indicator.getConfig().getCurrentPosition());

        intro.binding.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, intro.binding.viewPager.getCurrentItem());
        assertEquals(1, intro.binding.indicator.getConfig().getCurrentPosition());
        // Slide 1 is expected to use the funny_stickers title.
        assertEquals(intro.getString(R.string.funny_stickers), intro.binding.titleText.getText().toString());

        // a swipe to the last page: page, title, indicator and Next follow
        intro.binding.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, intro.currentPage);
        assertEquals(intro.getString(R.string.kaleidoscope), intro.binding.titleText.getText().toString());
        assertEquals(2, intro.binding.indicator.getConfig().getCurrentPosition());
        // The view with id title, separate from binding.titleText, is expected to read easy_to_use
        // on the last slide.
        assertEquals(intro.getString(R.string.easy_to_use),
                ((TextView) intro.findViewById(R.id.title)).getText().toString());

        intro.binding.nextButton.performClick();
        // The flag is read with true as its default, so false proves that Next on the last slide
        // wrote it.
        assertFalse(intro.getSharedPreferences(intro.getString(R.string.preference_key), Context.MODE_PRIVATE)
                .getBoolean("isIntroductionVisible", true));
        assertEquals(StartNCVScreenActivity.class.getName(),
                shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
