/*
 * Holds static, app-wide colour and bitmap state, and builds a fixed list of opaque colours;
 * buildPalette reads none of the static fields.
 */
package selfie.gallery;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;

public abstract class ColorPalette {
    public static boolean isColorSet = false;
    public static Bitmap backgroundBitmap = null;
    public static ArrayList customColors = null;
    public static Bitmap iconBitmap = null;
    public static ArrayList paletteColors = new ArrayList();
    public static Bitmap placeholderBitmap = null;
    public static int selectedColor = 0;
    public static float alphaThreshold = 0.9f;
    public static Bitmap overlayBitmap = null;
    public static Bitmap thumbnailBitmap = null;

    /**
     * Takes hue in degrees and saturation and value in 0..1, with alpha fixed at 255.
     */
    public static int hsvToColor(float f, float f2, float f3) {
        return Color.HSVToColor(255, new float[]{f, f2, f3});
    }

    /**
     * Each hue loop runs 19 times (0 to 360 in steps of 20). That gives 19 full colours, 57 tints,
     * 38 shades and 11 greys from black to white, 125 entries in all; hue 0 and hue 360 produce
     * the same colour.
     */
    public static ArrayList buildPalette() {
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i <= 360; i += 20) {
            arrayList.add(Integer.valueOf(hsvToColor((float) i, 1.0f, 1.0f)));
        }
        for (int i2 = 0; i2 <= 360; i2 += 20) {
            arrayList.add(Integer.valueOf(hsvToColor((float) i2, 0.25f, 1.0f)));
            arrayList.add(Integer.valueOf(hsvToColor((float) i2, 0.5f, 1.0f)));
            arrayList.add(Integer.valueOf(hsvToColor((float) i2, 0.75f, 1.0f)));
        }
        for (int i3 = 0; i3 <= 360; i3 += 20) {
            arrayList.add(Integer.valueOf(hsvToColor((float) i3, 1.0f, 0.5f)));
            arrayList.add(Integer.valueOf(hsvToColor((float) i3, 1.0f, 0.75f)));
        }
        for (int i4 = 0; i4 <= 10; i4++) {
            arrayList.add(Integer.valueOf(hsvToColor(0.0f, 0.0f, i4 / 10.0f)));
        }
        return arrayList;
    }
}
