/*
 * Robolectric tests of the video screen, which is opened with a clip path in the "path" extra and
 * plays it in a UniversalVideoView. open builds, resumes and idles the activity. The tests then
 * drive its lifecycle through the controller to check two things: the seek position survives
 * pause, resume and recreation, and Back leaves fullscreen before it closes the screen.
 */
package com.zenrira.selfie.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.universalvideoview.UniversalVideoView;
import com.zenrira.selfie.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoViewNCVScreenActivityTest {

    /**
     * Only passed as the extra and compared with the path the video view's shadow received.
     */
    private static final String PATH = "/storage/emulated/0/Movies/Selfie Camera/clip.mp4";

    private ActivityController<VideoViewNCVScreenActivity> open() {
        Intent intent = new Intent().putExtra("path", PATH);
        ActivityController<VideoViewNCVScreenActivity> c =
                Robolectric.buildActivity(VideoViewNCVScreenActivity.class, intent).setup();
        // Idles the main looper so that work the activity posted during setup has run before a
        // test reads the view.
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    @Test
    public void playsThePathAndKeepsItsPositionAcrossPauseAndRecreation() {
        ActivityController<VideoViewNCVScreenActivity> c = open();
        UniversalVideoView video = c.get().findViewById(R.id.videoView);
        ShadowVideoView shadow = shadowOf(video);
        assertEquals(PATH, shadow.getVideoPath());
        assertTrue(video.isPlaying());

        // The same 4200 ms position is expected after the pause and resume and again after the
        // recreation below.
        video.seekTo(4200);
        c.pause();
        assertFalse(video.isPlaying());
        c.resume();
        assertTrue(video.isPlaying());
        assertEquals(4200, video.getCurrentPosition());

        // Recreation builds a new activity with a new view, so reading 4200 from the new view
        // shows the position outlives the old activity, not just the old view.
        c.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        UniversalVideoView again = c.get().findViewById(R.id.videoView);
        assertEquals(PATH, shadowOf(again).getVideoPath());
        assertEquals(4200, again.getCurrentPosition());
        assertTrue(again.isPlaying());
    }

    @Test
    public void backLeavesFullscreenFirstThenCloses() {
        VideoViewNCVScreenActivity activity = open().get();
        assertTrue(activity.getSupportActionBar().isShowing());

        clickText(activity.findViewById(R.id.media_controller), "Fullscreen");
        assertFalse(activity.getSupportActionBar().isShowing());

        // The first Back keeps the activity open, and the action bar only reappears once the
        // looper runs, so leaving fullscreen finishes in posted work.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportActionBar().isShowing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Looks only at the controller's direct children for a TextView whose text equals the label,
     * clicks the first match, and fails the test if there is none.
     */
    private static void clickText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof TextView
                    && text.contentEquals(((TextView) group.getChildAt(i)).getText())) {
                group.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }
}
