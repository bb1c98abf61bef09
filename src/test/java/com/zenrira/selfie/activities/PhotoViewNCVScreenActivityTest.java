/*
 * Robolectric tests for the full-screen photo and video viewer. Each test writes real 8 by 8 JPEG
 * files into the Selfie Camera folders, reloads the media store and opens the viewer at a
 * position. It then polls until image loading has filled every page. The tests cover the page
 * counter, tapping to hide and show the bars, the edit round trip, going back to the gallery,
 * share intents with their MIME types and provider URIs, starting video playback, and deletion,
 * both through the system request and through the app's own dialog at a lower API level.
 * FakeMediaStore answers the viewer's media store query and delete call.
 */
package com.zenrira.selfie.activities;

import com.zenrira.selfie.DeviceStorage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.zenrira.selfie.R;
import com.zenrira.selfie.utils.MediaFileStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import uk.co.senab.photoview.PhotoView;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewNCVScreenActivityTest {

    private static final String PKG = "com.zenrira.selfie.activities.";

    @Before
    public void oneStorageRoot() throws Exception {
        DeviceStorage.oneRoot();
    }

    /**
     * Unlike the gallery helper, this writes a decodable JPEG, so the image loader can put a
     * drawable on each page. The folder is the literal Selfie Camera, which the share URIs below
     * expect as Selfie%20Camera.
     */
    private static File media(String dir, String name) throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(dir), "Selfie Camera");
        folder.mkdirs();
        File f = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    private static PhotoViewNCVScreenActivity open(int pos, boolean video) throws InterruptedException {
        MediaFileStore.getInstance().reloadPhotos();
        MediaFileStore.getInstance().reloadVideos();
        Intent intent = new Intent().putExtra("pos", pos).putExtra("isTabVideo", video)
                .putExtra("TabValue", video ? "VIDEO" : "IMAGE");
        PhotoViewNCVScreenActivity a = Robolectric.buildActivity(PhotoViewNCVScreenActivity.class, intent).setup().get();
        // Glide decodes on its own threads: wait as a user would until the pages show their images.
        ViewPager pager = a.findViewById(R.id.viewPagerPhotos);
        // Each round sleeps 20 ms of real time for the loader's threads and advances the main
        // looper 20 ms. The wait is capped at 200 rounds, about 4 s, after which the test goes on
        // either way.
        for (int i = 0; i < 200 && !loaded(pager); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return a;
    }

    private static String counter(PhotoViewNCVScreenActivity a) {
        return ((TextView) a.findViewById(R.id.counterText)).getText().toString();
    }

    @Test
    public void pagesCountTapEditAndBackToGallery() throws Exception {
        media(Environment.DIRECTORY_PICTURES, "a.jpg");
        media(Environment.DIRECTORY_PICTURES, "b.jpg");
        media(Environment.DIRECTORY_PICTURES, "c.jpg");
        PhotoViewNCVScreenActivity a = open(1, false);
        ViewPager pager = a.findViewById(R.id.viewPagerPhotos);
        assertEquals(1, pager.getCurrentItem());
        // The counter reads index plus one over the total, so index 1 of 3 files shows 2/3.
        assertEquals("2/3", counter(a));

        // Without smooth scrolling, the counter changes at once, before any idle.
        pager.setCurrentItem(2, false);
        assertEquals("3/3", counter(a));
        shadowOf(Looper.getMainLooper()).idle();
        View page = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page on screen is the child whose left edge equals the pager's scroll offset.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        }
        assertTrue(page instanceof PhotoView);
        // The first tap hides the top bar and the second shows the bars again.
        tap(page);
        assertEquals(View.GONE, a.findViewById(R.id.topBar).getVisibility());
        tap(page);
        assertEquals(View.VISIBLE, a.findViewById(R.id.bottomLayout).getVisibility());

        a.findViewById(R.id.editButton).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PKG + "EditPhotoNCVScreenActivity", edit.intent.getComponent().getClassName());
        // Edit is started for a result with the current index 2. A RESULT_OK return is expected to
        // put the pager back at index 0.
        assertEquals(2, edit.intent.getIntExtra("pos", -1));
        a.onActivityResult(edit.requestCode, Activity.RESULT_OK, null);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("1/3", counter(a));

        a.findViewById(R.id.backButton).performClick();
        Intent back = shadowOf(a).getNextStartedActivity();
        assertEquals(PKG + "Gallery2Activity", back.getComponent().getClassName());
        // Back starts the gallery with the current index as newPosition and the image tab, then
        // finishes the viewer.
        assertEquals(0, back.getIntExtra("newPosition", -1));
        assertEquals("IMAGE", back.getStringExtra("TabValue"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void sharesJpgAndPngAsImageAndMp4AsVideoAndPlaysTheVideo() throws Exception {
        media(Environment.DIRECTORY_PICTURES, "a.jpg");
        File mp4 = media(Environment.DIRECTORY_MOVIES, "clip.mp4");
        PhotoViewNCVScreenActivity a = open(0, false);
        assertEquals("image/*", shared(a, "pictures/Selfie%20Camera/a.jpg"));
        // b.png is written after the first viewer opened, so a fresh open reloads the store; index
        // 0 now resolves to b.png.
        media(Environment.DIRECTORY_PICTURES, "b.png");
        assertEquals("image/*", shared(open(0, false), "pictures/Selfie%20Camera/b.png"));

        // clip.mp4 holds JPEG bytes, enough for the page image to load. The video tab hides the
        // edit button.
        a = open(0, true);
        assertEquals("1/1", counter(a));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.editButton).getVisibility());
        assertEquals("video/*", shared(a, "movies/Selfie%20Camera/clip.mp4"));

        ViewPager pager = a.findViewById(R.id.viewPagerPhotos);
        ((ViewGroup) pager.getChildAt(0)).getChildAt(1).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PKG + "VideoViewNCVScreenActivity", play.getComponent().getClassName());
        assertEquals("file:///" + mp4.getAbsolutePath(), play.getStringExtra("path"));
    }

    @Test
    public void deletingTheLastItemThroughTheSystemRequestClosesTheViewer() throws Exception {
        File jpg = media(Environment.DIRECTORY_PICTURES, "a.jpg");
        // With FakeMediaStore registered under the media authority, the viewer's id lookup returns
        // 7 and the delete request's extras are kept.
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        PhotoViewNCVScreenActivity a = open(0, false);
        a.findViewById(R.id.deleteButton).performClick();
        assertEquals("content://media/external/images/media/7",
                ((ClipData) FakeMediaStore.request.getParcelable(MediaStore.EXTRA_CLIP_DATA)).getItemAt(0).getUri().toString());

        jpg.delete(); // the system deletes the file once the user allows it
        // The result is sent back with the code of the last intent-sender launch. The rescan then
        // finds no photos, so the viewer opens the gallery and finishes.
        a.onActivityResult(shadowOf(a).getLastIntentSenderRequest().requestCode, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, MediaFileStore.getInstance().getPhotoCount());
        assertEquals(PKG + "Gallery2Activity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void belowApi30TheOwnDialogDeletesTheLastVideoAndCloses() throws Exception {
        File mp4 = media(Environment.DIRECTORY_MOVIES, "clip.mp4");
        PhotoViewNCVScreenActivity a = open(0, true);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is 29 only during the click, so the app's own confirmation dialog path runs. The
        // finally restores the real level even if the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            a.findViewById(R.id.deleteButton).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete this video?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle(); // the dialog shows
        // Confirming deletes the file itself, empties the store's videos and closes the viewer.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(mp4.exists());
        assertEquals(0, MediaFileStore.getInstance().getVideoCount());
        assertTrue(a.isFinishing());
    }

    /**
     * query returns one row with 7 in the first requested column, whatever the URI or selection.
     * call keeps the extras in the static request and returns an immutable PendingIntent under
     * EXTRA_RESULT for the activity to launch.
     */
    public static class FakeMediaStore extends ContentProvider {
        static Bundle request;

        @Override public boolean onCreate() { return true; }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[] {"7"});
            return cursor;
        }

        @Override public Bundle call(String method, String arg, Bundle extras) {
            request = extras;
            Bundle result = new Bundle();
            result.putParcelable(MediaStore.EXTRA_RESULT, PendingIntent.getActivity(getContext(), 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
            return result;
        }

        /**
         * The other operations return null or zero rows.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Checks for a send action and for a stream URI made of the provider root plus the given path,
     * then returns the MIME type so the caller can assert it.
     */
    private static String shared(PhotoViewNCVScreenActivity a, String path) {
        a.findViewById(R.id.shareButton).performClick();
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://com.zenrira.selfie.provider/" + path,
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        return send.getType();
    }

    private static boolean loaded(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Photo pages are ImageViews themselves, while video pages are ViewGroups whose first
            // child is the image. Any page still without a drawable means loading is unfinished.
            ImageView image = (ImageView) (page instanceof ImageView ? page : ((ViewGroup) page).getChildAt(0));
            if (image.getDrawable() == null) return false;
        }
        return true;
    }

    private static void tap(View v) {
        // DOWN and UP at one point, 50 ms apart, form one tap. Idling 500 ms lets delayed tap
        // handling run before the caller checks the bars.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
