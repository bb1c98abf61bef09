/*
 * Draws a fixed white square outline as a preference widget. The outline is sized in
 * density-independent pixels and drawn inside a 24 dp box.
 */
package com.zenrira.selfie.colorpicker.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AmbilWarnaPrefWidgetView extends View {

	float size;
	float strokeWidth;
	Paint paint;

	public AmbilWarnaPrefWidgetView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float scale = context.getResources().getDisplayMetrics().density;
		// Converts dp to pixels, rounded to the nearest pixel: a density of 2.0 gives size 48 and
		// stroke 2.
		size = (float) Math.floor(24 * scale + 0.5f);
		strokeWidth = (float) Math.floor(1 * scale + 0.5f);
		paint = new Paint();
		paint.setColor(Color.WHITE);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(strokeWidth);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The rectangle is inset by the stroke width so the whole line stays inside the box; the
		// view's measured size is not used.
		canvas.drawRect(strokeWidth, strokeWidth, size - strokeWidth, size
				- strokeWidth, paint);
	}
}
