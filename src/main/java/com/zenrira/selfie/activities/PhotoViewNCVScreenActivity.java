/*
 * Shows a swipeable full-screen viewer over the photo or video list held by the MediaFileStore
 * singleton; which list is used is fixed once in onCreate from the isTabVideo extra. The pager
 * adapter builds each page from the store, and the counter, edit button, share and delete actions
 * all read the entry at the pager's current item. On API 30 and above, deletion goes through a
 * system MediaStore prompt whose outcome arrives in onActivityResult and is matched back to the
 * item through pendingPosition; older releases confirm with a dialog and delete the file directly.
 * Tapping a page toggles the top and bottom bars, and leaving passes the current position and tab
 * to Gallery2Activity.
 */
package com.zenrira.selfie.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenrira.selfie.R;
import com.zenrira.selfie.ads.AdManager;
import com.zenrira.selfie.ads.AdsCallback;
import com.zenrira.selfie.utils.MediaFileStore;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PhotoViewNCVScreenActivity extends AppCompatActivity {

    /**
     * Selects which MediaFileStore list (videos or photos) every count, path and removal in this
     * activity reads, so it must be set before the adapter is attached in onCreate.
     */
    private boolean isVideoTab = false;
    AdManager adManager;

    View topBar;
    View bottomBar;
    ViewPager viewPager;
    ImageView backButton;
    ImageView shareButton;
    ImageView deleteButton;
    ImageView editButton;
    TextView counterText;
    PhotoPagerAdapter pagerAdapter;
    /**
     * Request code for a system delete prompt that should leave the viewer open;
     * deleteAndExitRequestCode is used instead when the item is the last one, so the result
     * handler closes the screen.
     */
    private final int deleteRequestCode = 1010;
    private final int deleteAndExitRequestCode = 1011;
    private ProgressDialog progressDialog;
    /**
     * Index of the item handed to the system delete prompt, kept because the result only arrives
     * later in onActivityResult, after the user may have swiped to another page.
     */
    private int pendingPosition;

    /**
     * Returned to Gallery2Activity as "TabValue"; it becomes an empty string when the launch
     * intent has extras but no "TabValue" entry.
     */
    private String tabValue = "IMAGE";

    private final boolean showAds = true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The system has already removed the media, so only the store entry is dropped. The
        // counter is refreshed before the adapter, and the adapter's POSITION_NONE rebuilds every
        // page.
        if (requestCode == deleteRequestCode && resultCode == Activity.RESULT_OK) {
            if (isVideoTab) {
                if (MediaFileStore.getInstance().getVideoPath(pendingPosition) != null) {
                    MediaFileStore.getInstance().removeVideo(pendingPosition);
                }
            } else {
                if (MediaFileStore.getInstance().getPhotoPath(pendingPosition) != null) {
                    MediaFileStore.getInstance().removePhoto(pendingPosition);
                }
            }
            updateCounter(viewPager.getCurrentItem());
            pagerAdapter.notifyDataSetChanged();
        }
        // Same store removal as above, but this was the last item, so the viewer leaves through
        // onBackPressed instead of showing an empty pager.
        if (requestCode == deleteAndExitRequestCode && resultCode == Activity.RESULT_OK) {
            if (isVideoTab) {
                if (MediaFileStore.getInstance().getVideoPath(pendingPosition) != null) {
                    MediaFileStore.getInstance().removeVideo(pendingPosition);
                }
            } else {
                if (MediaFileStore.getInstance().getPhotoPath(pendingPosition) != null) {
                    MediaFileStore.getInstance().removePhoto(pendingPosition);
                }
            }
            onBackPressed();
        }

        // Code 100 is the edit screen started from the edit button; on success the store is
        // flagged and the pager is rebuilt and reset to the first item, with the counter shown as
        // "1/n".
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            MediaFileStore.getInstance().photoDeleted = true;
            pagerAdapter.notifyDataSetChanged();
            viewPager.setCurrentItem(0);
            updateCounter(0);
        }
    }

    @Override
    public void onBackPressed() {
        // Both sets a result and starts Gallery2Activity with the current index and tab, so the
        // gallery receives the position however it was reached.
        Intent intent = new Intent(this, Gallery2Activity.class);
        intent.putExtra("newPosition", viewPager.getCurrentItem());
        intent.putExtra("TabValue", tabValue);
        setResult(Activity.RESULT_OK, intent);
        startActivity(intent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_photo_view_ncv);

        adManager = new AdManager();
        AdManager.showAdmobBannerAds(PhotoViewNCVScreenActivity.this, findViewById(R.id.bannerLayout), showAds);

        // Views are bound first because the click listeners and updateCounter dereference these
        // fields.
        bindViews();
        setupClickListeners();

        int position = 0;
        Intent intent = getIntent();
        // Without extras the viewer opens on the photo list at position 0.
        if (intent != null && getIntent().getExtras() != null) {
            tabValue = getIntent().getExtras().getString("TabValue", "");
            position = getIntent().getIntExtra("pos", 0);
            isVideoTab = getIntent().getExtras().getBoolean("isTabVideo", false);
        }

        pagerAdapter = new PhotoPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        // Called by hand because the page-change listener is only added below and would not report
        // this initial selection.
        updateCounter(position);
        viewPager.setCurrentItem(position);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}

            @Override
            public void onPageSelected(int position) {
                updateCounter(position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings the bars back on every return, including after sharing, which hides them before
        // opening the chooser.
        showChrome();
    }

    private void bindViews() {
        topBar = findViewById(R.id.topBar);
        bottomBar = findViewById(R.id.bottomLayout);
        viewPager = findViewById(R.id.viewPagerPhotos);
        backButton = findViewById(R.id.backButton);
        shareButton = findViewById(R.id.shareButton);
        deleteButton = findViewById(R.id.deleteButton);
        editButton = findViewById(R.id.editButton);
        counterText = findViewById(R.id.counterText);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("AdsLoading");
    }

    private void setupClickListeners() {
        backButton.setOnClickListener(v -> onBackPressed());

        shareButton.setOnClickListener(v -> shareCurrentItem());

        deleteButton.setOnClickListener(v -> confirmDelete());

        editButton.setOnClickListener(v -> {
            AdManager.showInterstitial(PhotoViewNCVScreenActivity.this, new AdsCallback() {
                @Override
                public void goAhead() {
                    Intent intent = new Intent(PhotoViewNCVScreenActivity.this, EditPhotoNCVScreenActivity.class);
                    intent.putExtra("pos", viewPager.getCurrentItem());
                    startActivityForResult(intent, 100);
                }
            });
        });
    }

    /**
     * Reads the entry at position from the active list and does nothing when the store returns
     * null for it. The counter is one-based, so index 2 in a list of 5 shows "3/5".
     */
    private void updateCounter(int position) {
        String path = "";
        if (isVideoTab) {
            path = MediaFileStore.getInstance().getVideoPath(position);
        } else {
            path = MediaFileStore.getInstance().getPhotoPath(position);
        }

        if (path == null) return;
        // Only paths ending in jpg or png count as editable images; any other ending, such as mp4,
        // is treated as a video.
        if (path.endsWith("jpg") || path.endsWith("png")) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }
        if (isVideoTab)
            counterText.setText(String.format(Locale.US, "%d/%d", (position + 1), MediaFileStore.getInstance().getVideoCount()));
        else
            counterText.setText(String.format(Locale.US, "%d/%d", (position + 1), MediaFileStore.getInstance().getPhotoCount()));

        // Videos cannot be edited; the edit button keeps its space but is hidden
        if (!path.endsWith("jpg") && !path.endsWith("png")) {
            editButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Uses the top bar's visibility alone as the state, so both bars always switch together.
     */
    private void toggleChrome() {
        if (topBar.getVisibility() == View.VISIBLE) {
            hideChrome();
        } else {
            showChrome();
        }
    }

    private void hideChrome() {
        topBar.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        // The background goes black with the bars hidden and white with them shown, giving a dark
        // immersive view while browsing without controls.
        viewPager.setBackgroundColor(Color.BLACK);
    }

    private void showChrome() {
        topBar.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        viewPager.setBackgroundColor(Color.WHITE);
    }

    /**
     * Deletes the file on disk and then removes the store entry, so the pager shrinks by one. The
     * result of File.delete is not checked, so the entry is removed even when the file is still on
     * disk.
     */
    private void deleteLocalFile(int position) {
        if (isVideoTab) {
            String path = MediaFileStore.getInstance().getVideoPath(position);
            if (path != null) {
                File fdelete = new File(path);
                fdelete.delete();
                MediaFileStore.getInstance().removeVideo(position);
            }
        } else {
            String path = MediaFileStore.getInstance().getPhotoPath(position);
            if (path != null) {
                File fdelete = new File(path);
                fdelete.delete();
                MediaFileStore.getInstance().removePhoto(position);
            }
        }
    }

    private void confirmDelete() {
        String path = "";
        if (isVideoTab) {
            path = MediaFileStore.getInstance().getVideoPath(viewPager.getCurrentItem());
        } else {
            path = MediaFileStore.getInstance().getPhotoPath(viewPager.getCurrentItem());
        }
        int currentItem = viewPager.getCurrentItem();
        // From API 30 no app dialog is shown, because the system delete prompt itself asks the
        // user to confirm.
        if (Build.VERSION.SDK_INT >= 30) {
            // Deleting the last item closes the viewer once the system confirms
            boolean isLastPhoto = isVideoTab ? MediaFileStore.getInstance().getVideoCount() == 1 : MediaFileStore.getInstance().getPhotoCount() == 1;
            if (isLastPhoto) {
                deleteWithSystemPrompt(currentItem, deleteAndExitRequestCode, isVideoTab);
            } else {
                deleteWithSystemPrompt(currentItem, deleteRequestCode, isVideoTab);
            }
        } else {
            // Below API 30 nothing happens when the current index has no path in the store.
            if (path != null) {
                String photoText;
                if (!path.endsWith("jpg") && !path.endsWith("png")) {
                    photoText = "video";
                } else {
                    photoText = "photo";
                }
                new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setTitle("Delete " + photoText)
                        .setMessage("Are you sure you want to delete this " + photoText + "?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Reads the position again when Yes is tapped and checks whether
                                // the list has exactly one entry. The last item is deleted and
                                // then the activity finishes directly, so onBackPressed and its
                                // Gallery2Activity launch are skipped.
                                int currentItem = viewPager.getCurrentItem();
                                boolean isLastPhoto = isVideoTab ? MediaFileStore.getInstance().getVideoCount() == 1 : MediaFileStore.getInstance().getPhotoCount() == 1;
                                if (isLastPhoto) {
                                    deleteLocalFile(currentItem);
                                    finish();
                                    return;
                                }
                                deleteLocalFile(currentItem);
                                // The adapter is refreshed before the counter so that the counter
                                // reads the pager's index after the list has shrunk.
                                pagerAdapter.notifyDataSetChanged();
                                updateCounter(viewPager.getCurrentItem());
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            }
        }
    }

    private void shareCurrentItem() {
        // Hides the bars before the chooser opens; onResume shows them again on return.
        hideChrome();
        String path = "";
        if (isVideoTab) {
            path = MediaFileStore.getInstance().getVideoPath(viewPager.getCurrentItem());
        } else {
            path = MediaFileStore.getInstance().getPhotoPath(viewPager.getCurrentItem());
        }
        if (path == null) return;

        try {
            File file = new File(path);
            // The authority is the package name plus ".provider". A path the provider does not
            // cover makes this call throw, which the catch below turns into a toast.
            Uri uri = FileProvider.getUriForFile(this,
                    getPackageName() + ".provider", file);

            if (!path.endsWith("jpg") && !path.endsWith("png")) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("video/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Share Video"));
            } else {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Share Image"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Sorry something went wrong.", Toast.LENGTH_SHORT).show();
        }
    }

    // On Android 11+ the deletion is confirmed by the system; the result arrives in onActivityResult
    private void deleteWithSystemPrompt(int position, int requestCode, boolean isVideo) {
        if (Build.VERSION.SDK_INT >= 30) {

            // Stored before launching the prompt so onActivityResult knows which store entry to
            // remove once the user confirms.
            pendingPosition = position;
            List<Uri> urisToModify = new ArrayList<>();
            MediaFileStore mediaFileStore = MediaFileStore.getInstance();
            String filePath = isVideo ? mediaFileStore.getVideoPath(position) : mediaFileStore.getPhotoPath(position);

            // Looks up the MediaStore row ID for the file path; getMediaId returns 0 when no row
            // matches, and that ID is still appended to the content URI.
            long audioId = getMediaId(filePath, this, isVideo);
            Uri contentUri = isVideo ? MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL) : MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);

            Uri uriToModify = ContentUris.withAppendedId(contentUri, audioId);

            urisToModify.add(uriToModify);
            // The system builds a confirmation request covering these URIs; the user's choice
            // comes back through onActivityResult under requestCode, and RESULT_OK means the media
            // was deleted.
            PendingIntent pendingIntent = MediaStore.createDeleteRequest(getContentResolver(), urisToModify);

            try {
                startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                // When the prompt cannot be launched, the error is only logged: pendingPosition is
                // updated but the store and pager stay unchanged.
                e.printStackTrace();
            }
        } else {
            deleteLocalFile(position);
        }
    }

    /**
     * Maps a file path to its MediaStore _ID by matching the DATA column. Videos are searched in
     * the video table, and everything else in the Files table. mediaId stays 0 when nothing
     * matches; if several rows match, the last one read wins.
     */
    public long getMediaId(String path, Context context, boolean isVideo) {
        long mediaId = 0;
        ContentResolver contentResolver = context.getContentResolver();

        if (isVideo) {

            Uri uri = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
            Log.d("VIDEO_URI", "videosUri = " + uri.toString());
            String[] projection = new String[] { MediaStore.Video.Media._ID };
            Cursor cursor;

            // With a null path the video query is skipped, so the result is 0.
            if (path != null) {
                String selection = MediaStore.Video.Media.DATA + " =?";
                String[] selectionArgs = new String[] { path };
                cursor = contentResolver.query(uri, projection, selection, selectionArgs, null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // The ID column is read as a string and parsed; getColumnIndex can return
                        // -1 for a missing column, which is what the Range lint suppression
                        // silences.
                        @SuppressLint("Range") String idStr = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                        mediaId = Long.parseLong(idStr);
                    }
                    cursor.close();
                }
            }

        } else {
            Uri contentUri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
            String selection = MediaStore.Files.FileColumns.DATA + "=?";
            String[] selectionArgs = new String[] {path};
            String[] projection = new String[] { MediaStore.Files.FileColumns._ID };
            Cursor cursor;
            if (contentUri != null) {
                cursor = contentResolver.query(contentUri, projection, selection, selectionArgs,null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        @SuppressLint("Range") String idStr =  cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID));
                        mediaId = Long.parseLong(idStr);
                    }
                    cursor.close();
                }
            }
        }

        return mediaId;
    }

    /**
     * Page count comes straight from the store for the active tab, so the pager shows removals
     * only after notifyDataSetChanged is called.
     */
    private class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (isVideoTab) {
                return MediaFileStore.getInstance().getVideoCount();
            }
            return MediaFileStore.getInstance().getPhotoCount();
        }

        // Forces all pages to be rebuilt whenever the data set changes
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the page view itself, as returned by instantiateItem, so
            // identity comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;
            String path = "";
            if (isVideoTab) {
                // Pages load from the store's URI form of the entry, while the counter, share and
                // delete code use the path form; the same jpg/png ending test chooses the page
                // type.
                path = MediaFileStore.getInstance().getVideoUri(position);
            } else {
                path = MediaFileStore.getInstance().getPhotoUri(position);
            }

            if (path.endsWith("jpg") || path.endsWith("png")) {
                // Images get a zoomable PhotoView, loaded through Glide with this activity as the
                // lifecycle owner, so loads are cancelled when the activity is destroyed.
                PhotoView photoView = new PhotoView(container.getContext());
                view = photoView;
                // Load image using Glide
                com.bumptech.glide.Glide.with(PhotoViewNCVScreenActivity.this)
                        .load(path)
                        .into(photoView);
                // PhotoView 1.2.4 consumes touches once an image is shown, so taps arrive as view taps.
                photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View v, float x, float y) {
                        toggleChrome();
                    }
                });
            } else {
                // Videos get a FrameLayout with a full-size thumbnail loaded by Glide and a play
                // icon centered on top of it.
                FrameLayout layout = new FrameLayout(container.getContext());
                view = layout;
                ImageView imgView = new ImageView(container.getContext());
                ImageView playButton = new ImageView(container.getContext());
                playButton.setImageResource(R.drawable.play);
                // Passing -1 for width and height means MATCH_PARENT, so the thumbnail fills the
                // page.
                layout.addView(imgView, -1, -1);
                com.bumptech.glide.Glide.with(PhotoViewNCVScreenActivity.this)
                        .load(path)
                        .into(imgView);

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                playButton.setLayoutParams(params);
                layout.addView(playButton);
                // The URI string is stored on the play button and read back when it is tapped, so
                // each page opens its own video even after the adapter rebuilds other pages.
                playButton.setTag(path);
                playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The player only starts from the ad callback's goAhead, so playback waits
                        // until the interstitial flow completes. The URI string is passed as the
                        // "path" extra, and a failure only logs.
                        AdManager.showInterstitial(PhotoViewNCVScreenActivity.this, new AdsCallback() {
                            @Override
                            public void goAhead() {
                                try {
                                    Intent intent = new Intent(PhotoViewNCVScreenActivity.this, VideoViewNCVScreenActivity.class);
                                    Uri uri = Uri.parse(playButton.getTag().toString());
                                    intent.putExtra("path", uri.toString());
                                    startActivity(intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
                // Taps outside the play button land on the frame and toggle the bars, like view
                // taps on an image page.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toggleChrome();
                    }
                });
            }

            // Each page is added at the end of the container and sized to match it in both
            // directions.
            container.addView(view, -1, -1);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view returned by instantiateItem, which together with
            // POSITION_NONE lets every page be rebuilt from the current store contents.
            container.removeView((View) object);
        }
    }
}
