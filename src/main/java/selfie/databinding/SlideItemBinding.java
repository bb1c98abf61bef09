package selfie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrira.selfie.R;

/**
 * View binding for layout slide_item: one intro page.
 */
public final class SlideItemBinding {
    private final View rootView;
    public final TextView title;
    public final TextView description;
    public final ImageView image;

    private SlideItemBinding(View rootView) {
        this.rootView = rootView;
        this.title = rootView.findViewById(R.id.title);
        this.description = rootView.findViewById(R.id.description);
        this.image = rootView.findViewById(R.id.image);
    }

    public static SlideItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.slide_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new SlideItemBinding(root);
    }

    public View getRoot() {
        return rootView;
    }
}
