/*
 * Robolectric tests of ColorPickerDialog. open shows the picker on a fresh activity with a
 * starting colour; its listener writes the chosen colour, or -1 on cancel, into the shared picked
 * slot. The tests press the dialog's buttons or touch the hue bar and the saturation-value square,
 * then idle the looper so the listener has run before the slot is read.
 */
package com.zenrira.selfie.colorpicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogTest {

    /**
     * A one-element array lets the anonymous listener store a result that the test methods read
     * afterwards.
     */
    private final int[] picked = {0};

    private ColorPickerDialog open(int color) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ColorPickerDialog picker = new ColorPickerDialog(activity, color, false, new ColorPickerDialog.OnColorPickerListener() {
            @Override
            public void onCancel2(ColorPickerDialog dialog) {
                picked[0] = -1;
            }

            @Override
            public void onColorSelected(ColorPickerDialog dialog, int color) {
                picked[0] = color;
            }
        });
        picker.show();
        shadowOf(Looper.getMainLooper()).idle();
        return picker;
    }

    /**
     * Only a down event is sent; the assertions show the views take the colour from it without a
     * following move or up.
     */
    private static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void okReturnsTheStartColourOpaqueThroughHsv() {
        // The start colour has zero alpha, yet OK returns the same red, green and blue with alpha
        // 0xFF, because the value goes through hue, saturation and value, which carry no alpha.
        ColorPickerDialog picker = open(0x003366CC);
        picker.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xFF3366CC, picked[0]);
    }

    @Test
    public void hueBarAndSquarePickTheColour() {
        ColorPickerDialog picker = open(0xFFFF0000);
        // Half way down the hue bar is hue 180; the square's top right is full saturation and value.
        touch(picker.viewHue, 1, picker.viewHue.getMeasuredHeight() / 2f);
        touch(picker.viewSatVal, picker.viewSatVal.getMeasuredWidth(), 0);
        picker.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Hue 180 at full saturation and value is cyan (red 0, green and blue 255), returned with
        // full alpha.
        assertEquals(0xFF00FFFF, picked[0]);

        // A second dialog is opened; its Cancel calls onCancel2, which overwrites the cyan with
        // -1.
        open(0xFF00FF00).dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, picked[0]);
    }
}
