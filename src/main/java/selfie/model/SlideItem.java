package selfie.model;

import android.graphics.drawable.Drawable;

/**
 * One intro slide: title, description and picture.
 */
public class SlideItem {
    private final String title;
    private final String description;
    private final Drawable imageRes;

    public SlideItem(String title, String description, Drawable imageRes) {
        this.title = title;
        this.description = description;
        this.imageRes = imageRes;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Drawable getImageRes() {
        return imageRes;
    }
}
