// Stand-in for the intro's page-indicator library (not served by any registry): one dot per page,
// the current page's dot in the checked colour, following an attached ViewPager2.
package indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IndicatorConfig config = new IndicatorConfig();

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConfig(IndicatorConfig config) {
        this.config = config;
        requestLayout();
        invalidate();
    }

    public IndicatorConfig getConfig() {
        return config;
    }

    /** From now on the current dot follows the pager's selected page. */
    public void attachTo(ViewPager2 viewPager) {
        config.setCurrentPosition(viewPager.getCurrentItem());
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                config.setCurrentPosition(position);
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = config.count;
        float width = count * 2 * config.radius + Math.max(0, count - 1) * config.spacing;
        setMeasuredDimension(
                resolveSize((int) Math.ceil(width) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) Math.ceil(2 * config.radius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = config.count;
        float width = count * 2 * config.radius + Math.max(0, count - 1) * config.spacing;
        float x = (getWidth() - width) / 2f + config.radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == config.currentPosition ? config.checkedColor : config.normalColor);
            canvas.drawCircle(x, y, config.radius, paint);
            x += 2 * config.radius + config.spacing;
        }
    }
}
