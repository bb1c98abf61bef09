/*
 * Tests the photo grid's layout and lifecycle. It writes and scans 19 photos, then checks the
 * spacer rows and span sizes, a thumbnail tap, the loading dialog, scroll restoration across
 * recreation, and the rebuild after a deletion through the shared media store. It reads the
 * activity's package-visible fields directly.
 */
package com.zenrira.selfie.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zenrira.selfie.R;
import com.zenrira.selfie.utils.MediaFileStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class GalleryNCVScreenActivityTest {

    @Test
    public void listsFilesWithSpacersRestoresScrollAndReloadsAfterDeletion() throws IOException {
        // IMG_10 to IMG_28 give 19 files whose numbers all have two digits, so name order matches
        // number order.
        for (int i = 10; i < 29; i++) {
            Gallery2ActivityTest.mediaFile(Environment.DIRECTORY_PICTURES, "IMG_" + i + ".jpg");
        }
        Gallery2ActivityTest.scan();
        ActivityController<GalleryNCVScreenActivity> controller =
                Robolectric.buildActivity(GalleryNCVScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        GalleryNCVScreenActivity activity = controller.get();

        // 19 files: spacers before files 9 and 18, each taking the whole row
        GalleryNCVScreenActivity.ThumbnailAdapter adapter = activity.adapter;
        // 19 files plus 2 spacers make 21 items. The second spacer lands at 19 because it follows
        // 9 files, the first spacer and 9 more files.
        assertEquals(21, adapter.getItemCount());
        GridLayoutManager.SpanSizeLookup spans = activity.layoutManager.getSpanSizeLookup();
        for (int position = 0; position < 21; position++) {
            boolean spacer = position == 9 || position == 19;
            // View type 801 marks a spacer spanning all 3 columns; 802 marks a file taking one
            // column.
            assertEquals(spacer ? 801 : 802, adapter.getItemViewType(position));
            assertEquals(spacer ? 3 : 1, spans.getSpanSize(position));
        }

        activity.recyclerView.scrollToPosition(20);
        shadowOf(Looper.getMainLooper()).idle();
        int first = activity.layoutManager.findFirstVisibleItemPosition();
        assertTrue(first > 0);
        // a tap opens the viewer at the file's index: item 20 is file 18, past two spacers
        activity.layoutManager.findViewByPosition(20).findViewById(R.id.thumbnail).performClick();
        assertEquals(18, shadowOf(activity).getNextStartedActivity().getIntExtra("pos", -1));
        // the loading dialog that an even index shows is gone when the grid is shown again
        assertTrue(activity.progressDialog.isShowing());
        controller.pause().resume();
        assertFalse(activity.progressDialog.isShowing());
        // After recreation the first visible position must come back from saved state, and the
        // grid must scroll to it again.
        activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first, activity.savedPosition);
        assertEquals(first, activity.layoutManager.findFirstVisibleItemPosition());

        // a deletion in the viewer marks the store; the grid rebuilds on its next resume
        MediaFileStore.getInstance().removePhoto(0);
        // removePhoto alone changes nothing on screen until pause and resume. Then 18 files
        // remain, with one spacer before file 9, giving 19 items.
        controller.pause().resume();
        assertEquals(19, activity.adapter.getItemCount());
    }
}
