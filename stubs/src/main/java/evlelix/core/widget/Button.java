// Stand-in for the maker's base library, which can't be had (see README).
package evlelix.core.widget;

import evlelix.core.platform.Canvas;
import evlelix.core.widget.skin.Box;

/** Stand-in for the base library's button: an icon that acts on a click. */
public class Button extends Control {
    private Box icon;
    private boolean active;

    public Button(Context context, Box icon) {
        super(context);
        this.icon = icon;
    }

    public void action() {
    }

    public void active(boolean active) {
        this.active = active;
        invalidate();
    }

    public void icon(Box icon) {
        this.icon = icon;
        invalidate();
    }

    @Override
    public boolean click(Vector here, Click type) {
        action();
        return true;
    }

    @Override
    public void draw(Canvas canvas, int w, int h) {
        canvas.solid(active ? 0xa0c0f0 : 0xe8e8e8);
        canvas.polygon(new double[]{1, w - 1, w - 1, 1}, new double[]{1, 1, h - 1, h - 1});
        if (icon != null) icon.draw(canvas, 0, 0, w, h);
    }
}
