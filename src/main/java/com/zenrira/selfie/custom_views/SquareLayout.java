package com.zenrira.selfie.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout measured as a square. The width spec is reused for the height, so the parent's
 * height constraint is ignored.
 */
public class SquareLayout extends RelativeLayout {

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Set heightMeasureSpec to widthMeasureSpec to get the square
        // height will be same as width
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
