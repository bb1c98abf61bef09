package slidesbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zenrira.selfie.R;

import indicator.IndicatorView;

/**
 * View binding for layout slides: the intro screen.
 */
public final class SlidesBinding {
    private final View rootView;
    public final Button nextButton;
    public final ViewPager2 viewPager;
    public final RelativeLayout adContainer;
    public final IndicatorView indicator;
    public final TextView titleText;

    private SlidesBinding(View rootView) {
        this.rootView = rootView;
        this.nextButton = rootView.findViewById(R.id.nextButton);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.adContainer = rootView.findViewById(R.id.adContainer);
        this.indicator = rootView.findViewById(R.id.indicator);
        this.titleText = rootView.findViewById(R.id.titleText);
    }

    public static SlidesBinding inflate(LayoutInflater inflater) {
        return new SlidesBinding(inflater.inflate(R.layout.slides, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
