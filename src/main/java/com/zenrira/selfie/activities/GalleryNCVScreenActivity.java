/*
 * Shows the stored photos and videos as a grid of thumbnails and opens a tapped one in
 * PhotoViewNCVScreenActivity after an interstitial ad. ThumbnailAdapter builds its item list from
 * MediaFileStore and puts a full-width spacer item before every ninth file. The grid's span lookup
 * reads the adapter's view types, so spacers take a whole row and thumbnails take one column. The
 * first visible position is kept across recreation. When the viewer closes, the position it
 * returns is scrolled to and mapped as the shared "photo" element for the return transition. One
 * MediaMetadataRetriever reads video durations during binding and is released in onDestroy.
 */
package com.zenrira.selfie.activities;

import android.app.ProgressDialog;
import android.app.SharedElementCallback;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrira.selfie.R;
import com.zenrira.selfie.ads.AdManager;
import com.zenrira.selfie.ads.AdsCallback;
import com.zenrira.selfie.utils.MediaFileStore;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class GalleryNCVScreenActivity extends AppCompatActivity
{

    ImageView backButton;
    RecyclerView recyclerView;
    ThumbnailAdapter adapter;
    int screenWidth;
    GridLayoutManager layoutManager;
    ProgressDialog progressDialog;
    public boolean needsReload = true;

    /**
     * Position of the first visible item, set in onSaveInstanceState and read back from the saved
     * bundle; -1 means none was saved, and it is the fallback when a returning result carries no
     * newPosition.
     */
    int savedPosition = -1;
    /**
     * Position handed from onActivityReenter to the exit shared-element callback, which uses it
     * once and then resets it to -1.
     */
    int pendingPosition = -1;

    private static String LAST_POS_KEY = "lastPos";

    /**
     * One retriever is reused for every video thumbnail this activity binds, one binding after
     * another, and is released in onDestroy.
     */
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();

    private void setupBackButton(){
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void findViews(){
        recyclerView = findViewById(R.id.recyclerView);
        backButton = findViewById(R.id.backButton);
    }

    /**
     * Stores the display width in pixels; ThumbnailViewHolder divides it by spanCount to size each
     * thumbnail, so this must run before the adapter creates any holder.
     */
    public void computeScreenWidth(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;

    }

    /**
     * Runs when returning from the viewer started with startActivityForResult: the viewer's
     * newPosition, or savedPosition if absent, is scrolled into view and kept in pendingPosition
     * so the exit callback can pick the matching view as the shared element.
     */
    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        super.onActivityReenter(resultCode, data);
        int newPosition = pendingPosition = data.getIntExtra("newPosition", savedPosition);
        layoutManager.scrollToPosition(newPosition);
    }

    /**
     * Column count: 3, or 5 when the display is rotated 90 or 270 degrees; read by the span lookup
     * and by ThumbnailViewHolder for the item width.
     */
    int spanCount = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN|
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_gallery_ncv_screen);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Data Loading....");
        computeScreenWidth();
        findViews();
        setupBackButton();
        // Restores the scroll position written by onSaveInstanceState; it stays -1 on a first
        // launch.
        if(savedInstanceState != null){
            savedPosition = savedInstanceState.getInt(LAST_POS_KEY, -1);
        }
        spanCount = 3;
        int orientation  = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        if (orientation == Surface.ROTATION_90 || orientation == Surface.ROTATION_270) {
            spanCount = 5;
        }

        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, spanCount);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {

                // Reads adapter, which is assigned below before the grid lays out any item.
                int type = adapter.getItemViewType(position);

                switch (type) {

                    case 801: // spacer takes the whole row

                        return spanCount;

                    case 802: // make thumbnail span 1

                        return 1;

                    default:

                        return -1;
                }
            }
        });

        layoutManager = gridLayoutManager;
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ThumbnailAdapter(getApplicationContext());
        recyclerView.setAdapter(adapter);

        // Scrolls to the position restored from the bundle.
        layoutManager.scrollToPosition(savedPosition);

        // On the return transition, maps the "photo" shared element to the grid view at
        // pendingPosition, so the image animates back to the thumbnail of the file the viewer
        // ended on; with nothing pending the default mapping is left as it is.
        setExitSharedElementCallback(new SharedElementCallback() {
            @Override
            public void onMapSharedElements(List<String> names, Map<String, View> sharedElements) {
                if(pendingPosition > -1){
                    sharedElements.put("photo", layoutManager.findViewByPosition(pendingPosition));
                    pendingPosition = -1;
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dismisses the progress dialog that the photo click listener shows before starting the
        // viewer for even file indices.
        progressDialog.dismiss();
        // The flag lives in the shared MediaFileStore; clearing it before reloading makes one
        // rebuild happen per deletion.
        if(MediaFileStore.getInstance().photoDeleted){
            MediaFileStore.getInstance().photoDeleted = false;
            adapter.reloadItems();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // release is declared to throw IOException here, which is only logged.
            retriever.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The first visible item is stored in the bundle and also kept in savedPosition, which
        // onActivityReenter uses as its fallback.
        int position = savedPosition = layoutManager.findFirstVisibleItemPosition();
        outState.putInt(LAST_POS_KEY, position);
    }


    /**
     * Holds a mixed list of file URIs and "-1" spacer markers; getItemViewType tells them apart by
     * value, and both the span lookup and onCreateViewHolder rely on those view types.
     */
    public class ThumbnailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        /**
         * Raw list whose entries are either a URI from MediaFileStore or the spacer marker "-1".
         */
        private ArrayList items = new ArrayList<>();

        private ThumbnailAdapter(Context context) {
            this.context = context;
            // For 20 files the list becomes files 0–8, spacer, files 9–17, spacer, files 18–19,
            // which is 22 items.
            ArrayList<String> filesList = MediaFileStore.getInstance().getPhotoPaths();
            for( int i = 0 ; i <filesList.size(); i++) {
                // a "-1" entry is a full-width spacer inserted before every ninth file
                if(i != 0 && i % 9 == 0){
                    items.add("-1");
                }
                items.add(MediaFileStore.getInstance().getPhotoUri(i));
            }
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        /**
         * The spacers stand at positions 9, 19, 29, …, so the file at a position is that many
         * items in, less one for every ten items before it.
         */
        private int fileIndex(int position) {
            return position - position / 10;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Both holder types extend SpacerViewHolder, so the cast holds for every position;
            // spacers bind to nothing.
            bindItem((SpacerViewHolder)holder, position);
        }

        @Override
        public int getItemViewType(int position) {
            // An entry equal to "-1" is a spacer (801); every other entry is a thumbnail (802).
            if (items != null && ((String)items.get(position)).equals("-1")) {
                return 801;
            }
            return 802;
        }

        public void bindItem(SpacerViewHolder holder, int position) {

            Object item = items.get(position);

            holder.bind(item);

        }


        @NonNull
        @Override
        public SpacerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Spacers get an empty, unstyled View; only thumbnails inflate the spot_thumbnail
            // layout.
            if (viewType == 802) {
                return new ThumbnailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.spot_thumbnail, parent, false));
            } else {
                return new SpacerViewHolder(new View(context));
            }
        }

        /**
         * Shows a file's image and, for .mp4 files, a play icon with the video's length, and opens
         * the viewer on tap.
         */
        public class ThumbnailViewHolder extends SpacerViewHolder{

            ImageView thumbnail;
            ImageView playIcon;
            TextView durationText;

            @Override
            void bind(Object b_data){
                String imageUri = (String) b_data;
                // Only URIs ending in jpg, png or mp4 are loaded into the image view through the
                // universal image loader.
                if(imageUri.endsWith("jpg") || imageUri.endsWith("png") || imageUri.endsWith("mp4")){
                    ImageLoader.getInstance().displayImage(imageUri, thumbnail);
                }

                if(imageUri.equals("-1")){
                    return;
                }

                // Photos hide the video overlay, which a recycled holder may still show from an
                // earlier video.
                if(imageUri.endsWith("jpg") || imageUri.endsWith("png")){
                    playIcon.setVisibility(View.GONE);
                    durationText.setVisibility(View.GONE);
                }
                else if (imageUri.endsWith("mp4")) {


                    // The text starts at 00:00 and keeps that value if reading the duration fails.
                    playIcon.setVisibility(View.VISIBLE);
                    durationText.setVisibility(View.VISIBLE);
                    durationText.setText("00:00");
                    try {
                        retriever.setDataSource(GalleryNCVScreenActivity.this, Uri.parse(imageUri));
                        // The duration metadata is in milliseconds: 3725000 becomes 3725 s, which
                        // gives hours 1, minutes 2, seconds 5 and the text 01:02:05; 75000 gives
                        // 75 s and 01:15.
                        String timeline = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        long duration = Long.parseLong(timeline) / 1000;
                        long hours = duration / 3600;
                        long minutes;
                        long seconds;
                        minutes = (duration - hours * 3600) / 60;
                        seconds = duration - (hours * 3600 + minutes * 60);
                        String minutestext,secondstext;

                        // Minutes and seconds are padded to two digits by hand.
                        if(minutes<10)
                        {
                             minutestext = String.format(Locale.US,"0%d", minutes);
                        }
                        else
                        {
                            minutestext=String.valueOf(minutes);
                        }

                        if(seconds<10)
                        {
                            secondstext = String.format(Locale.US,"0%d" ,seconds);
                        }
                        else
                        {

                            secondstext= String.valueOf(seconds);
                        }
                       // The hours part is shown only when it is non-zero, with a leading 0.
                       if(hours==0)
                       {
                           durationText.setText(minutestext+":"+secondstext);
                       }
                       else {
                           durationText.setText("0" + hours + ":" + minutestext + ":" + secondstext);
                       }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // The click listener reads this tag back as the "pos" extra: the file's index,
                    // not its position among the items.
                    thumbnail.setTag(fileIndex(this.getAdapterPosition()));
                    // Videos open the viewer for a result, with a scene transition on the
                    // thumbnail named "photo", which leads to onActivityReenter and the exit
                    // callback on return.
                    thumbnail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AdManager.showInterstitial(GalleryNCVScreenActivity.this,new AdsCallback() {
                                @Override
                                public void goAhead() {
                                    Intent intent = new Intent(GalleryNCVScreenActivity.this, PhotoViewNCVScreenActivity.class);
                                    intent.putExtra("pos", (Integer) v.getTag());
                                    startActivityForResult(intent, 100, ActivityOptionsCompat.makeSceneTransitionAnimation(GalleryNCVScreenActivity.this,  v, "photo").toBundle());
                                }
                            });

                        }
                    });
                    // Returning here keeps the photo click listener below off video thumbnails.
                    return;
                }

                // Photos and any other non-video entries reach this point and take their file
                // index from the layout position.
                thumbnail.setTag(fileIndex(this.getLayoutPosition()));
                thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AdManager.showInterstitial(GalleryNCVScreenActivity.this,new AdsCallback() {
                            @Override
                            public void goAhead() {
                                // Even file indices also show the progress dialog before the
                                // viewer starts, and onResume dismisses it; photos start the
                                // viewer with no result and no transition.
                                if (((int) v.getTag()) % 2 == 0) {
                                    progressDialog.show();
                                    Intent intent = new Intent(GalleryNCVScreenActivity.this, PhotoViewNCVScreenActivity.class);
                                    intent.putExtra("pos", (Integer) v.getTag());
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(GalleryNCVScreenActivity.this, PhotoViewNCVScreenActivity.class);
                                    intent.putExtra("pos", (Integer) v.getTag());
                                    startActivity(intent);
                                }
                            }
                        });

                    }
                });
            }

            /**
             * The width is one column of the screen and the height is 100 px more: on a 1080 px
             * wide screen with 3 columns, 360 by 460.
             */
            ThumbnailViewHolder(View view) {
                super(view);
                thumbnail = view.findViewById(R.id.thumbnail);
                playIcon = view.findViewById(R.id.playIcon);
                durationText = view.findViewById(R.id.durationText);
                ViewGroup.LayoutParams params = thumbnail.getLayoutParams();
                params.width = screenWidth / spanCount;
                thumbnail.getLayoutParams().height = thumbnail.getLayoutParams().width+100;

            }
        }

        /**
         * Base holder used as it is for spacer items; its bind does nothing, and
         * ThumbnailViewHolder overrides it.
         */
        class SpacerViewHolder extends RecyclerView.ViewHolder {
            SpacerViewHolder(View itemView) {
                super(itemView);
            }

            void bind(Object b_data) {

            }

        }

        /**
         * Rebuilds the list with the same spacer rule as the constructor and redraws the whole
         * grid, since a deletion can shift the position of every later item.
         */
        public void reloadItems(){
            items = new ArrayList<>();

            ArrayList<String> filesList = MediaFileStore.getInstance().getPhotoPaths();
            for( int i = 0 ; i <filesList.size(); i++) {
                if(i != 0 && i % 9 == 0){
                    items.add("-1");
                }
                items.add(MediaFileStore.getInstance().getPhotoUri(i));
            }
            this.notifyDataSetChanged();
        }

    }
}
