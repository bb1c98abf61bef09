// Stand-in for the intro's page-indicator library (not served by any registry): the settings of an IndicatorView.
package indicator;

public class IndicatorConfig {
    int normalColor = 0xFFCCCCCC;
    int checkedColor = 0xFF666666;
    float radius = 8f;
    float spacing = 16f;
    /** The slide style of the library; this stand-in draws every mode as plain dots. */
    int mode;
    int currentPosition;
    int count;

    public void setColors(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /** Gap between two dots, in pixels. */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
