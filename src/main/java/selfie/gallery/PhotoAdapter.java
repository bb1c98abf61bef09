/*
 * Fills a RecyclerView grid from the photo entries of the shared MediaFileStore. With no photos,
 * the adapter reports one row of type 0, inflated from the permission layout and left unbound.
 * Otherwise every row is type 1 and shows a Glide thumbnail, plus a play icon and a duration when
 * the URI does not end in jpg or png. A tap reads the position from the thumbnail's tag and goes
 * through AdManager.showInterstitial, whose goAhead callback opens PhotoViewNCVScreenActivity.
 */
package selfie.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenrira.selfie.R;
import com.zenrira.selfie.activities.PhotoViewNCVScreenActivity;
import com.zenrira.selfie.ads.AdManager;
import com.zenrira.selfie.ads.AdsCallback;
import com.zenrira.selfie.utils.MediaFileStore;

import java.util.Locale;

public class PhotoAdapter extends RecyclerView.Adapter {
    private Context context;
    private int columns;
    private int padding;
    private final int videoType = 1;
    private final int imageType = 0;
    /**
     * One retriever is reused for every bind, so each setDataSource call replaces the previous
     * source.
     */
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    public boolean enabled = true;

    public PhotoAdapter(Context context2, int i, int i2) {
        this.context = context2;
        this.columns = i;
        this.padding = i2;
    }

    @Override
    public int getItemCount() {
        int photoCount = MediaFileStore.getInstance().getPhotoCount();
        // A zero or negative count still yields one row, the placeholder chosen by
        // getItemViewType.
        return photoCount <= 0 ? 1 : photoCount;
    }

    @Override
    public int getItemViewType(int i) {
        // The type depends only on whether the store is empty, not on position, so all rows share
        // one type at any time.
        return MediaFileStore.getInstance().getPhotoCount() <= 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindPhoto((PhotoViewHolder) viewHolder, i);
    }

    public void bindPhoto(PhotoViewHolder photoViewHolder, int i) {
        long j;
        // Placeholder rows (type 0) have nothing to bind.
        if (photoViewHolder.getItemViewType() != 0) {
            String photoUri = MediaFileStore.getInstance().getPhotoUri(i);
            Glide.with(this.context).load(photoUri).into(photoViewHolder.thumbnail);
            // The suffix check is case-sensitive, so a URI ending in JPG takes the playable
            // branch.
            if (photoUri.endsWith("jpg") || photoUri.endsWith("png")) {
                photoViewHolder.playIcon.setVisibility(View.GONE);
                photoViewHolder.duration.setVisibility(View.GONE);
            } else {
                photoViewHolder.playIcon.setVisibility(View.VISIBLE);
                photoViewHolder.duration.setVisibility(View.VISIBLE);
                try {
                    // If setDataSource, extractMetadata or parsing throws, the catch below only
                    // prints the trace. A throw before the "00:00" line leaves the duration text
                    // unchanged.
                    this.retriever.setDataSource(this.context, Uri.parse(photoUri));
                    String extractMetadata = this.retriever.extractMetadata(9);
                    photoViewHolder.duration.setText("00:00");
                    // duration in seconds, split into hours, minutes and seconds
                    long parseLong = Long.parseLong(extractMetadata) / 1000;
                    // Example: 125000 ms gives 125 s, which is 0 hours, 2 minutes and 125 - 120 =
                    // 5 seconds, shown as 02:05. 3725 s gives 1 h, 2 min and 5 s, shown as
                    // 01:02:05.
                    long j2 = parseLong / 3600;
                    j = parseLong - (3600 * j2);
                    long j3 = j / 60;
                    long j4 = parseLong - ((60 * j3) + (j2 * 3600));
                    // Minutes and seconds are both below 60, so padding values under 10 with a
                    // zero makes each exactly two digits.
                    String l = j3 < 10 ? String.format(Locale.US, "0%d", Long.valueOf(j3)) : String.valueOf(j3);
                    String l2 = j4 < 10 ? String.format(Locale.US, "0%d", new Object[]{Long.valueOf(j4)}) : String.valueOf(j4);
                    if (j2 == 0) {
                        photoViewHolder.duration.setText(l + ":" + l2);
                    } else {
                        photoViewHolder.duration.setText("0" + j2 + ":" + l + ":" + l2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                photoViewHolder.thumbnail.setTag(Integer.valueOf(i));
                photoViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdManager.showInterstitial((Activity) PhotoAdapter.this.context, new AdsCallback() {
                            @Override
                            public void goAhead() {
                                Intent intent = new Intent(PhotoAdapter.this.context, PhotoViewNCVScreenActivity.class);
                                intent.putExtra("pos", (Integer) view.getTag());
                                intent.putExtra("isTabVideo", false);
                                PhotoAdapter.this.context.startActivity(intent);
                            }
                        });
                    }
                });
            }
            // The position goes into the tag so the listener reads it at click time.
            photoViewHolder.thumbnail.setTag(Integer.valueOf(i));
            photoViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context is cast to Activity here, so the adapter must be built with an
                    // Activity or a tap throws ClassCastException.
                    AdManager.showInterstitial((Activity) PhotoAdapter.this.context, new AdsCallback() {
                        @Override
                        public void goAhead() {
                            // goAhead opens the viewer at the tapped position with isTabVideo
                            // false and TabValue IMAGE, then finishes the host activity.
                            Intent intent = new Intent(PhotoAdapter.this.context, PhotoViewNCVScreenActivity.class);
                            intent.putExtra("pos", (Integer) view.getTag());
                            intent.putExtra("isTabVideo", false);
                            intent.putExtra("TabValue", "IMAGE");
                            PhotoAdapter.this.context.startActivity(intent);
                            ((Activity) PhotoAdapter.this.context).finish();
                        }
                    });
                    ((Integer) view.getTag()).intValue();
                }
            });
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 inflates the permission layout; that holder's view lookups go unused because
        // bindPhoto returns early for that type.
        if (i == 0) {
            return new PhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_permission, viewGroup, false));
        }
        return new PhotoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_slide, viewGroup, false));
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView playIcon;
        ImageView thumbnail;
        TextView duration;

        public PhotoViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            this.playIcon = (ImageView) view.findViewById(R.id.videoP);
            this.duration = (TextView) view.findViewById(R.id.txt_duration);
        }
    }
}
