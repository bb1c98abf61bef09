/*
 * Fills a RecyclerView grid from the video entries of the shared MediaFileStore, in the same shape
 * as the photo list. An empty store gives one unbound type-0 row from the permission layout.
 * Otherwise each row is type 1 and gets a Glide thumbnail; URIs not ending in jpg or png also get
 * a play icon and a duration read through MediaMetadataRetriever. Tapping a thumbnail reads the
 * position from its tag and goes through AdManager.showInterstitial, whose goAhead callback opens
 * PhotoViewNCVScreenActivity marked as the video tab.
 */
package selfie.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;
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

public class VideoAdapter extends RecyclerView.Adapter {
    private Context context;
    private int columns;
    private int padding;
    private final int videoType = 1;
    private final int imageType = 0;
    /**
     * All binds share this retriever, and each setDataSource call points it at the current row's
     * URI.
     */
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    public boolean enabled = true;

    public VideoAdapter(Context context2, int i, int i2) {
        this.context = context2;
        this.columns = i;
        this.padding = i2;
    }

    @Override
    public int getItemCount() {
        int videoCount = MediaFileStore.getInstance().getVideoCount();
        // An empty store still reports one row so the permission placeholder can show.
        return videoCount <= 0 ? 1 : videoCount;
    }

    @Override
    public int getItemViewType(int i) {
        // Every row gets the same type: 0 while the store has no videos and 1 otherwise.
        return MediaFileStore.getInstance().getVideoCount() <= 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindVideo((VideoViewHolder) viewHolder, i);
    }

    public void bindVideo(VideoViewHolder videoViewHolder, int i) {
        long j;
        // Type-0 placeholder rows are skipped entirely.
        if (videoViewHolder.getItemViewType() != 0) {
            String videoUri = MediaFileStore.getInstance().getVideoUri(i);
            Glide.with(this.context).load(videoUri).into(videoViewHolder.thumbnail);
            // Only an exact lowercase jpg or png ending hides the play icon and duration;
            // everything else is treated as playable.
            if (videoUri.endsWith("jpg") || videoUri.endsWith("png")) {
                videoViewHolder.playIcon.setVisibility(View.GONE);
                videoViewHolder.duration.setVisibility(View.GONE);
            } else {
                videoViewHolder.playIcon.setVisibility(View.VISIBLE);
                videoViewHolder.duration.setVisibility(View.VISIBLE);
                try {
                    // Logs the parsed URI at warn level on every bind.
                    Log.w("msg", "onBindViewHolder uriForPosition: " + Uri.parse(videoUri));
                    // A failure in setDataSource, extractMetadata or Long.parseLong lands in the
                    // catch, which only prints the stack trace; the duration text then keeps
                    // whatever it already held.
                    this.retriever.setDataSource(this.context, Uri.parse(videoUri));
                    String extractMetadata = this.retriever.extractMetadata(9);
                    videoViewHolder.duration.setText("00:00");
                    // duration in seconds, split into hours, minutes and seconds
                    long parseLong = Long.parseLong(extractMetadata) / 1000;
                    // The code takes hours first, then the remaining seconds, then minutes, then
                    // the seconds left after removing both. For example, 59999 ms truncates to 59
                    // s, which is 0 h, 0 min and 59 s, shown as 00:59. 7384 s is 2 h, 3 min and 4
                    // s, shown as 02:03:04.
                    long j2 = parseLong / 3600;
                    j = parseLong - (3600 * j2);
                    long j3 = j / 60;
                    long j4 = parseLong - ((60 * j3) + (j2 * 3600));
                    // Minutes and seconds are both below 60, so the zero pad makes each exactly
                    // two digits.
                    String l = j3 < 10 ? String.format(Locale.US, "0%d", Long.valueOf(j3)) : String.valueOf(j3);
                    String l2 = j4 < 10 ? String.format(Locale.US, "0%d", new Object[]{Long.valueOf(j4)}) : String.valueOf(j4);
                    if (j2 == 0) {
                        videoViewHolder.duration.setText(l + ":" + l2);
                    } else {
                        videoViewHolder.duration.setText("0" + j2 + ":" + l + ":" + l2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                videoViewHolder.thumbnail.setTag(Integer.valueOf(i));
                videoViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AdManager.showInterstitial((Activity) VideoAdapter.this.context, new AdsCallback() {
                            @Override
                            public void goAhead() {
                                Intent intent = new Intent(VideoAdapter.this.context, PhotoViewNCVScreenActivity.class);
                                intent.putExtra("pos", (Integer) view.getTag());
                                intent.putExtra("isTabVideo", true);
                                VideoAdapter.this.context.startActivity(intent);
                            }
                        });
                    }
                });
            }
            // Storing the position as a tag lets the click handler read it at click time.
            videoViewHolder.thumbnail.setTag(Integer.valueOf(i));
            videoViewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context is cast to Activity, so it must be an Activity for a tap to
                    // work.
                    AdManager.showInterstitial((Activity) VideoAdapter.this.context, new AdsCallback() {
                        @Override
                        public void goAhead() {
                            // Opens the viewer at the tapped position with TabValue VIDEO and
                            // isTabVideo true, then finishes the host activity.
                            Intent intent = new Intent(VideoAdapter.this.context, PhotoViewNCVScreenActivity.class);
                            intent.putExtra("pos", (Integer) view.getTag());
                            intent.putExtra("TabValue", "VIDEO");
                            intent.putExtra("isTabVideo", true);
                            VideoAdapter.this.context.startActivity(intent);
                            ((Activity) VideoAdapter.this.context).finish();
                        }
                    });
                    ((Integer) view.getTag()).intValue();
                }
            });
        }
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 gets the permission layout; bindVideo never touches that holder's views.
        if (i == 0) {
            return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_permission, viewGroup, false));
        }
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_slide, viewGroup, false));
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView playIcon;
        ImageView thumbnail;
        TextView duration;

        public VideoViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            this.playIcon = (ImageView) view.findViewById(R.id.videoP);
            this.duration = (TextView) view.findViewById(R.id.txt_duration);
        }
    }
}
