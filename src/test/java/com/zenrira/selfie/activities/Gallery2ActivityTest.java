/*
 * Robolectric tests for the two-tab gallery. Each test writes small files into a shared picture or
 * movie folder, runs the media store's scan, then builds the activity and idles the main looper
 * before reading views. The tests check which tab opens first, which files get listed, tab
 * switching with its label colours, video durations, the empty placeholder, and the intent that a
 * thumbnail tap starts. mediaFile and scan are static so the other gallery test can reuse them.
 * Files must exist before scan runs, because the store only lists what it finds at scan time.
 */
package com.zenrira.selfie.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.ViewPager;

import com.zenrira.selfie.R;
import com.zenrira.selfie.utils.MediaFileStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class Gallery2ActivityTest {

    /**
     * Creates a three-byte file in the subfolder named by camera_title under a public storage
     * directory, and returns it. The bytes are not a real image or video, so the tests rely only
     * on file names and, for videos, on metadata registered separately. mkdirs simply returns
     * false when the folder already exists.
     */
    static File mediaFile(String dir, String name) throws IOException {
        String title = RuntimeEnvironment.getApplication().getString(R.string.camera_title);
        File folder = new File(Environment.getExternalStoragePublicDirectory(dir), title);
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {1, 2, 3});
        }
        return file;
    }

    /** The store's scan, as the app runs it at start. */
    static void scan() {
        // Both lists are rebuilt from disk here. A file written after this call stays unseen until
        // scan runs again.
        MediaFileStore.getInstance().reloadPhotos();
        MediaFileStore.getInstance().reloadVideos();
    }

    private Gallery2Activity open(Intent intent) {
        // setup runs create, start and resume. The idle afterwards lets posted work such as
        // adapter binding finish, so child views exist before the test reads them.
        Gallery2Activity activity = Robolectric.buildActivity(Gallery2Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void opensOnPhotosSwitchesTabsAndOpensTheViewer() throws IOException {
        mediaFile(Environment.DIRECTORY_PICTURES, "IMG_1.jpg");
        mediaFile(Environment.DIRECTORY_PICTURES, "IMG_2.png");
        // The .txt file is expected to be filtered out, which is why the photo count below is 2,
        // not 3.
        mediaFile(Environment.DIRECTORY_PICTURES, "notes.txt");
        scan();
        Gallery2Activity activity = open(new Intent());
        ViewPager pager = activity.findViewById(R.id.pager);
        RecyclerView photos = activity.findViewById(R.id.photosRecyclerView);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(2, photos.getAdapter().getItemCount());
        View cell = photos.getChildAt(0);
        // Photo cells keep the play overlay hidden.
        assertEquals(View.GONE, cell.findViewById(R.id.videoP).getVisibility());

        activity.findViewById(R.id.secondTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        // The selected tab is shown only by label colour: its label is text_white and the other
        // label uses disabled_color.
        int white = ContextCompat.getColor(activity, R.color.text_white);
        int disabled = ContextCompat.getColor(activity, R.color.disabled_color);
        assertEquals(white, ((TextView) activity.findViewById(R.id.videoLabel)).getCurrentTextColor());
        assertEquals(disabled, ((TextView) activity.findViewById(R.id.imageLabel)).getCurrentTextColor());
        activity.findViewById(R.id.firstTab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(white, ((TextView) activity.findViewById(R.id.imageLabel)).getCurrentTextColor());

        // newest first: IMG_2 sorts before IMG_1, so position 1 is IMG_1
        photos.getChildAt(1).findViewById(R.id.thumbnail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The viewer intent carries the tapped position, the tab both as a string and as a
        // boolean, and the gallery finishes itself after starting it.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zenrira.selfie.activities.PhotoViewNCVScreenActivity", started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("pos", -1));
        assertEquals("IMAGE", started.getStringExtra("TabValue"));
        assertFalse(started.getBooleanExtra("isTabVideo", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoTabValueOpensVideosWithDurations() throws IOException {
        File longer = mediaFile(Environment.DIRECTORY_MOVIES, "VID_1.mp4");
        File shorter = mediaFile(Environment.DIRECTORY_MOVIES, "VID_2.mp4");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("file:///" + longer.getAbsolutePath())), MediaMetadataRetriever.METADATA_KEY_DURATION, "3725000");
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("file:///" + shorter.getAbsolutePath())), MediaMetadataRetriever.METADATA_KEY_DURATION, "125000");
        scan();
        // The TabValue extra VIDEO makes the pager start on page 1.
        Gallery2Activity activity = open(new Intent().putExtra("TabValue", "VIDEO"));
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        RecyclerView videos = activity.findViewById(R.id.videosRecyclerView);
        assertEquals(View.VISIBLE, videos.getChildAt(0).findViewById(R.id.videoP).getVisibility());
        // VID_2 sorts first, so cell 0 shows 125 s as 02:05. Cell 1 shows 3725 s as 01:02:05, the
        // only one with an hour field.
        assertEquals("02:05", ((TextView) videos.getChildAt(0).findViewById(R.id.txt_duration)).getText().toString());
        assertEquals("01:02:05", ((TextView) videos.getChildAt(1).findViewById(R.id.txt_duration)).getText().toString());

        videos.getChildAt(0).findViewById(R.id.thumbnail).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("VIDEO", started.getStringExtra("TabValue"));
        assertTrue(started.getBooleanExtra("isTabVideo", false));
    }

    @Test
    public void emptyFoldersShowThePlaceholder() {
        // No files are written, so the scan finds nothing and the photo list holds a single
        // placeholder TextView instead of thumbnails.
        scan();
        Gallery2Activity activity = open(new Intent());
        RecyclerView photos = activity.findViewById(R.id.photosRecyclerView);
        assertEquals(1, photos.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.gallery_empty), ((TextView) photos.getChildAt(0)).getText().toString());
    }
}
