// Stand-in for com.universalvideoview.UniversalMediaController (Universal Video View widget, not served by any registry): hands on to the platform MediaController.
package com.universalvideoview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;

/** Overlay with the title and a fullscreen toggle; play, pause and seeking come from the platform controller. */
public class UniversalMediaController extends FrameLayout {

    final MediaController platformController;
    private final TextView titleView;
    private final TextView scaleButton;
    private UniversalVideoView videoView;

    public UniversalMediaController(Context context) {
        this(context, null);
    }

    public UniversalMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        platformController = new MediaController(context);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(24, 24, 24, 24);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        scaleButton = new TextView(context);
        scaleButton.setTextColor(Color.WHITE);
        scaleButton.setBackgroundColor(0x99000000);
        scaleButton.setPadding(24, 24, 24, 24);
        scaleButton.setText("Fullscreen");
        scaleButton.setOnClickListener(v -> {
            if (videoView != null) videoView.setFullscreen(!videoView.isFullscreen());
        });
        addView(scaleButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    void attach(UniversalVideoView videoView) {
        this.videoView = videoView;
    }

    void showScale(boolean fullscreen) {
        scaleButton.setText(fullscreen ? "Exit fullscreen" : "Fullscreen");
    }
}
