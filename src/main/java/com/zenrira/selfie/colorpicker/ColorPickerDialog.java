/*
 * Shows an AlertDialog colour picker that holds the chosen colour as an hsv array plus a separate
 * alpha value. Touches on the hue strip, the saturation/value square and the optional alpha slider
 * turn a position into a colour component. Each touch then moves the matching cursor and repaints
 * the new-colour swatch. OK passes getColor to the listener, while both Cancel and a dialog cancel
 * call onCancel2. Cursor placement needs measured view sizes, so a one-shot layout listener first
 * places the cursors once the dialog has been laid out.
 */
package com.zenrira.selfie.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrira.selfie.R;

public class ColorPickerDialog {


    public interface OnColorPickerListener {

        void onCancel2(ColorPickerDialog dialog);


        void onColorSelected(ColorPickerDialog dialog, int color);

    }

    final AlertDialog dialog;
    final OnColorPickerListener listener;
    final View viewHue;
    final AmbilWarnaSquare viewSatVal;
    final ImageView viewHueCursor;
    final View viewOldColor;
    final View viewNewColor;
    final ImageView viewSatValCursor;
    final View viewAlphaOverlay;
    final ImageView viewAlphaCursor;
    final ViewGroup viewContainer;
    /**
     * Hue is held in 0..360, saturation and value in 0..1, matching Color.colorToHSV.
     */
    final float[] hsv = new float[3];
    /**
     * Alpha is held in 0..255 and kept apart from hsv because HSV carries no alpha.
     */
    int alpha;
    private final boolean alphaEnabled;
    final ImageView viewAlphaSlider;

    public void show() {
        dialog.show();
    }

    /**
     * Without alpha the OR forces the top byte to 0xFF, so 0x00336699 becomes 0xFF336699 and the
     * picker starts fully opaque.
     */
    public ColorPickerDialog(Context context, int color, boolean alphaEnabled, OnColorPickerListener listener) {
        this.alphaEnabled = alphaEnabled;
        this.listener = listener;
        if (!alphaEnabled) {
            color = color | 0xff000000;
        }
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color);
        final View view = LayoutInflater.from(context).inflate(R.layout.ambilwarna_dialog, null);
        viewHue = view.findViewById(R.id.ambilwarna_viewHue);
        viewSatVal = (AmbilWarnaSquare) view.findViewById(R.id.ambilwarna_viewSatBri);
        viewHueCursor = (ImageView) view.findViewById(R.id.ambilwarna_cursor);
        viewOldColor = view.findViewById(R.id.ambilwarna_oldColor);
        viewNewColor = view.findViewById(R.id.ambilwarna_newColor);
        viewSatValCursor = (ImageView) view.findViewById(R.id.ambilwarna_sat_val_cursor);
        viewContainer = (ViewGroup) view.findViewById(R.id.ambilwarna_container);
        viewAlphaOverlay = view.findViewById(R.id.ambilwarna_overlay);
        viewAlphaCursor = (ImageView) view.findViewById(R.id.ambilwarna_alphaCursor);
        viewAlphaSlider = (ImageView) view.findViewById(R.id.ambilwarna_alpha);
        viewAlphaOverlay.setVisibility(alphaEnabled ? View.VISIBLE : View.GONE);
        viewAlphaCursor.setVisibility(alphaEnabled ? View.VISIBLE : View.GONE);
        viewAlphaSlider.setVisibility(alphaEnabled ? View.VISIBLE : View.GONE);

        // The square draws its gradient for the current hue, so it must follow every hue change.
        viewSatVal.setHue(ColorPickerDialog.this.getHue());
        viewOldColor.setBackgroundColor(color);
        viewNewColor.setBackgroundColor(color);
        viewHue.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Only down, move and up are handled; any other action returns false and leaves
                // the colour unchanged.
                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                    float y = event.getY();
                    if (y < 0.f) y = 0.f;
                    if (y > viewHue.getMeasuredHeight()) {
                        y = viewHue.getMeasuredHeight() - 0.001f; // to avoid looping from end to start.
                    }
                    // Top maps to 360 and bottom to 0, for example height 200 and y 50 give 360 -
                    // 1.8 * 50 = 270.
                    float hue = 360f - 360f / viewHue.getMeasuredHeight() * y;
                    // A touch at y 0 gives exactly 360, which is folded to the same hue 0 so hsv
                    // stays in 0..360.
                    if (hue == 360.f) hue = 0.f;
                    ColorPickerDialog.this.setHue(hue);
                    // update view
                    viewSatVal.setHue(ColorPickerDialog.this.getHue());
                    updateHueCursor();
                    viewNewColor.setBackgroundColor(ColorPickerDialog.this.getColor());
                    // update alpha overlay
                    drawAlphaGradient();

                    return true;
                }
                return false;
            }
        });
        if (alphaEnabled) {
            viewAlphaSlider.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_MOVE ||
                            event.getAction() == MotionEvent.ACTION_DOWN ||
                            event.getAction() == MotionEvent.ACTION_UP) {
                        float y = event.getY();
                        if (y < 0.f) y = 0.f;
                        if (y > viewAlphaSlider.getMeasuredHeight()) {
                            y = viewAlphaSlider.getMeasuredHeight() - 0.001f; // to avoid looping from end to start.
                        }
                        // Top is opaque and bottom transparent, for example height 200 and y 50
                        // give 255 - 63.75, rounded to 191.
                        int alpha = Math.round(255f - 255f / viewAlphaSlider.getMeasuredHeight() * y);
                        ColorPickerDialog.this.setAlpha(alpha);
                        // update view
                        updateAlphaCursor();
                        int color = ColorPickerDialog.this.getColor();
                        // Puts the slider alpha in the top byte over the current RGB bits for the
                        // swatch.
                        int c = alpha << 24 | (color & 0x00ffffff);
                        viewNewColor.setBackgroundColor(c);
                        return true;
                    }
                    return false;
                }

            });
        }


        viewSatVal.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
                    float x = event.getX();
                    float y = event.getY();

                    if (x < 0.f) x = 0.f;
                    if (x > viewSatVal.getMeasuredWidth()) x = viewSatVal.getMeasuredWidth();
                    if (y < 0.f) y = 0.f;
                    if (y > viewSatVal.getMeasuredHeight()) y = viewSatVal.getMeasuredHeight();

                    // Saturation grows left to right and value falls top to bottom, for example a
                    // 300 by 300 square touched at x 150, y 75 gives saturation 0.5 and value
                    // 0.75.
                    ColorPickerDialog.this.setSaturation(1.f / viewSatVal.getMeasuredWidth() * x);
                    ColorPickerDialog.this.setValue(1.f - (1.f / viewSatVal.getMeasuredHeight() * y));

                    // update view
                    updateSatValCursor();
                    viewNewColor.setBackgroundColor(ColorPickerDialog.this.getColor());
                    return true;
                }
                return false;
            }
        });

        // OK reports getColor, which already includes the current alpha.
        dialog = new AlertDialog.Builder(context)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (ColorPickerDialog.this.listener != null) {
                            ColorPickerDialog.this.listener.onColorSelected(ColorPickerDialog.this, ColorPickerDialog.this.getColor());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (ColorPickerDialog.this.listener != null) {
                            ColorPickerDialog.this.listener.onCancel2(ColorPickerDialog.this);
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        if (ColorPickerDialog.this.listener != null) {
                            ColorPickerDialog.this.listener.onCancel2(ColorPickerDialog.this);
                        }
                    }
                })
                .create();
        // The custom view is set with no spacing around it.
        dialog.setView(view, 0, 0, 0, 0);

        // Measured sizes and positions are zero before the first layout, so cursors are placed
        // here; the listener removes itself so this runs once.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                updateHueCursor();
                if (alphaEnabled) updateAlphaCursor();
                updateSatValCursor();
                if (ColorPickerDialog.this.alphaEnabled) drawAlphaGradient();
                // remove layout listener
                view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }


    private float getAlpha() {
        return (float) alpha;
    }

    /**
     * HSVToColor returns an opaque colour, so its top byte is masked off and alpha shifted in, for
     * example hsv (0, 1, 1) with alpha 128 gives 0x80FF0000.
     */
    private int getColor() {
        return Color.HSVToColor(hsv) & 0x00ffffff | alpha << 24;
    }

    private float getHue() {
        return hsv[0];
    }

    private float getSaturation() {
        return hsv[1];
    }

    private float getValue() {
        return hsv[2];
    }

    private void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    private void setHue(float hue) {
        hsv[0] = hue;
    }

    private void setSaturation(float sat) {
        hsv[1] = sat;
    }

    private void setValue(float val) {
        hsv[2] = val;
    }

    /**
     * The gradient runs from the current colour at the top to transparent at the bottom, matching
     * the slider where the top means alpha 255.
     */
    private void drawAlphaGradient() {
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{Color.HSVToColor(hsv), 0x0});
        viewAlphaOverlay.setBackgroundDrawable(gd);
    }


    /**
     * This is the inverse of the alpha touch mapping, for example height 255 and alpha 204 give y
     * 51. Margins centre the cursor by subtracting half its size and subtract container padding
     * because margins are measured inside it.
     */
    protected void updateAlphaCursor() {
        final float y = viewAlphaSlider.getMeasuredHeight() - (getAlpha() * viewAlphaSlider.getMeasuredHeight() / 255f);
        final RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) viewAlphaCursor.getLayoutParams();
        p.leftMargin = (int) (viewAlphaSlider.getLeft() - Math.floor(viewAlphaCursor.getMeasuredWidth() / 2) - viewContainer.getPaddingLeft());
        p.topMargin = (int) (viewAlphaSlider.getTop() + y - Math.floor(viewAlphaCursor.getMeasuredHeight() / 2) - viewContainer.getPaddingTop());
        viewAlphaCursor.setLayoutParams(p);
    }

    /**
     * Hue 90 on a 360-high strip gives y 270. Hue 0 would give the bottom edge, so it is moved to
     * the top, where a touch at y 0 also yields hue 0.
     */
    protected void updateHueCursor() {
        float y = viewHue.getMeasuredHeight() - (getHue() * viewHue.getMeasuredHeight() / 360.f);
        if (y == viewHue.getMeasuredHeight()) y = 0.f;
        final RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) viewHueCursor.getLayoutParams();
        p.leftMargin = (int) (viewHue.getLeft() - Math.floor(viewHueCursor.getMeasuredWidth() / 2) - viewContainer.getPaddingLeft());
        p.topMargin = (int) (viewHue.getTop() + y - Math.floor(viewHueCursor.getMeasuredHeight() / 2) - viewContainer.getPaddingTop());
        viewHueCursor.setLayoutParams(p);
    }

    /**
     * Saturation 0.5 and value 0.75 on a 300 by 300 square place the cursor centre at x 150, y 75
     * from the square's corner.
     */
    protected void updateSatValCursor() {
        float x = ColorPickerDialog.this.getSaturation() * viewSatVal.getMeasuredWidth();
        float y = (1.f - ColorPickerDialog.this.getValue()) * viewSatVal.getMeasuredHeight();
        final RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) viewSatValCursor.getLayoutParams();
        p.leftMargin = (int) (viewSatVal.getLeft() + x - Math.floor(viewSatValCursor.getMeasuredWidth() / 2) - viewContainer.getPaddingLeft());
        p.topMargin = (int) (viewSatVal.getTop() + y - Math.floor(viewSatValCursor.getMeasuredHeight() / 2) - viewContainer.getPaddingTop());
        viewSatValCursor.setLayoutParams(p);
    }
}
