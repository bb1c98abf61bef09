/*
 * Plays the video whose path arrives in the "path" intent extra, using a UniversalVideoView with
 * its media controller. The activity registers itself as the view's callback so fullscreen changes
 * resize the container and toggle the action bar. Back leaves fullscreen before closing the
 * screen. The playback position is captured in onPause and restored on resume, and it is also kept
 * in the saved instance state under SEEK_POSITION_KEY.
 */
package com.zenrira.selfie.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zenrira.selfie.R;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;

public class VideoViewNCVScreenActivity extends AppCompatActivity implements UniversalVideoView.VideoViewCallback {
    UniversalVideoView videoView;
    UniversalMediaController mediaController;
    View videoContainer;
    /**
     * Updated in onPause only while playing, saved and restored with the instance state, and 0 on
     * a fresh start.
     */
    private int seekPosition;
    /**
     * Set by onScaleChange; decides whether back leaves fullscreen or closes the screen.
     */
    private boolean isFullscreen;
    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent.
     */
    String videoPath = "";

    private void onBackClicked(View v) {
        this.onBackPressed();
    }

    /**
     * Posted so it runs after onCreate returns. The container is set to fill its parent before the
     * path is set and playback starts from the saved position.
     */
    private void startPlayback() {
        videoContainer.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams p = videoContainer.getLayoutParams();
                p.width = ViewGroup.LayoutParams.MATCH_PARENT;
                p.height = ViewGroup.LayoutParams.MATCH_PARENT;
                videoContainer.setLayoutParams(p);

                videoView.setVideoPath(videoPath);
                videoView.requestFocus();
                videoView.seekTo(seekPosition);
                videoView.start();
                mediaController.setTitle("Video player");
            }
        });
    }

    /**
     * Despite the parameter name, true shows the bar and false hides it; onScaleChange passes
     * !isFullscreen, so b = true gives false and hides the bar in fullscreen.
     */
    private void setActionBarVisibility(boolean isHidden) {
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            if (isHidden) {
                actionBar.show();

            }
            else {
                actionBar.hide();
            }
        }
    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onScaleChange(boolean b) {
        // Both sizes are set to MATCH_PARENT whatever b is; only the action bar differs.
        isFullscreen = b;

        ViewGroup.LayoutParams p = videoContainer.getLayoutParams();
        p.width = ViewGroup.LayoutParams.MATCH_PARENT;
        p.height = ViewGroup.LayoutParams.MATCH_PARENT;
        videoContainer.setLayoutParams(p);

        setActionBarVisibility(!isFullscreen);
    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {

    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back only asks the view to leave fullscreen and keeps the activity open.
        if (this.isFullscreen) {
            videoView.setFullscreen(false);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_view);

        videoPath = getIntent().getStringExtra("path");

        videoContainer = (View)findViewById(R.id.video_container);

        ImageView back_btn = (ImageView)findViewById(R.id.back_btn);

        videoView = (UniversalVideoView)findViewById(R.id.videoView);

        mediaController = (UniversalMediaController)findViewById(R.id.media_controller);

        videoView.setMediaController(mediaController);

        // Posting defers the work until after onCreate, so the callback registered below is
        // already set when playback starts.
        this.startPlayback();

        videoView.setVideoViewCallback(this);

        back_btn.setOnClickListener(view -> onBackClicked(view));

    }

    @Override
    protected void onPause() {
        super.onPause();

        // A video that is already paused keeps the previously captured position.
        if (videoView != null && videoView.isPlaying()) {
            seekPosition = videoView.getCurrentPosition();
            videoView.pause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so playback restarts from seekPosition even
        // if the user had paused it.
        videoView.seekTo(seekPosition);
        videoView.start();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // getInt returns 0 when the key is missing.
        this.seekPosition = savedInstanceState.getInt("SEEK_POSITION_KEY");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores the last position captured in onPause or restored earlier.
        outState.putInt("SEEK_POSITION_KEY", this.seekPosition);
    }

}
