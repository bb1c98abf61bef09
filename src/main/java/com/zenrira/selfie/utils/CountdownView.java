/*
 * Shows a per-second countdown in the given TextView and tells an optional listener when it ends.
 * start() writes the total into the view and queues one shared Runnable on the Handler at 0, 1, …
 * totalSeconds seconds. Each run shows the remaining count, plays the fade animation and
 * decrements the count. The run that finds the count at zero hides the view and calls the
 * listener.
 */
package com.zenrira.selfie.utils;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

public class CountdownView {

// FIELDS
private int totalSeconds;
private int remainingSeconds;
private TextView textView;
private OnCountdownFinishedListener onFinishedListener;
/**
 * Built with no Looper argument, so it posts to the Looper of the thread that constructs this
 * object.
 */
private Handler handler = new Handler();

private Animation fadeAnimation;


// LISTENERS
public interface OnCountdownFinishedListener {
    void onFinished(CountdownView sender);
}


// GETTERS/SETTERS
public void setFadeAnimation(Animation animation) {
    fadeAnimation = animation;

    // A zero duration is raised to one second, the spacing between ticks.
    if (fadeAnimation.getDuration() == 0) {
        fadeAnimation.setDuration(1000);
    }
}

public void setOnFinishedListener(OnCountdownFinishedListener onFinishedListener) {
    this.onFinishedListener = onFinishedListener;
}

public void setTotalSeconds(int totalSeconds) {
    this.totalSeconds = totalSeconds;
}


// PUBLIC METHOD
public void start() {
    // Drops ticks still queued from an earlier start, so a restart does not interleave two
    // schedules.
    handler.removeCallbacks(tickRunnable);

    textView.setText("" + totalSeconds);
    textView.setVisibility(View.VISIBLE);

    remainingSeconds = totalSeconds;

    // Set the timer for each second
    handler.post(tickRunnable);
    // With totalSeconds 3 the posts land at 0, 1, 2 and 3 seconds, showing 3, 2 and 1, then hiding
    // the view on the fourth run.
    for (int i = 1; i <= totalSeconds; i++) {
        handler.postDelayed(tickRunnable, i * 1000);
    }

}


// IMPLEMENTATION
/** Constructor */
public CountdownView(TextView tv, int totalSeconds) {
    textView = tv;
    this.totalSeconds = totalSeconds;

    // default animation
    fadeAnimation = new AlphaAnimation(1f, 0f);
    fadeAnimation.setDuration(1000);
}

private final Runnable tickRunnable = new Runnable() {
    @Override
    public void run() {
        // Each run that shows a number also lowers the count, so after totalSeconds such runs the
        // next one takes the else branch.
        if (remainingSeconds > 0) {
            textView.setText("" + remainingSeconds);
            textView.startAnimation(fadeAnimation);
            -- remainingSeconds;
        } else {
            textView.setVisibility(View.GONE);
            if (onFinishedListener != null) { onFinishedListener.onFinished(CountdownView.this); }
        }
    }
};

}
