// Stand-in for the maker's base library, which can't be had (see README).
package evlelix.core.widget;

import evlelix.core.platform.Canvas;
import evlelix.core.widget.skin.Box;

import java.awt.Rectangle;
import java.util.List;

/** Stand-in for the base library's choice: a grid of items in a popup; a click picks one and closes it. */
public class Choice extends Control {
    private final int cellWidth, cellHeight;
    private List<? extends Item> items = List.of();

    public Choice(Context popup, int cellWidth, int cellHeight) {
        super(popup);
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
    }

    public void content(List<? extends Item> items) {
        for (Item item : items) item.height = cellHeight;
        this.items = items;
        invalidate();
    }

    /** Cells run row by row, 4 pixels in from the edge. */
    private Rectangle cell(int i) {
        int columns = Math.max(1, (int) Math.round((width() - 8.0) / cellWidth));
        int height = items.get(i).height();
        return new Rectangle(4 + i % columns * cellWidth, 4 + i / columns * height, cellWidth, height);
    }

    @Override
    public void draw(Canvas canvas, int w, int h) {
        canvas.solid(0x505050);
        canvas.polygon(new double[]{0, w, w, 0}, new double[]{0, 0, h, h});
        for (int i = 0; i < items.size(); i++) {
            Rectangle r = cell(i);
            items.get(i).icon.draw(canvas, r.x, r.y, r.width, r.height);
        }
    }

    @Override
    public boolean click(Vector here, Click type) {
        for (int i = 0; i < items.size(); i++) {
            if (cell(i).contains(here.x, here.y)) {
                items.get(i).selected();
                context.close();
                return true;
            }
        }
        return false;
    }

    public static class Item {
        final Box icon;
        int height;

        public Item(Box icon) {
            this.icon = icon;
        }

        public void selected() {
        }

        public int height() {
            return height;
        }
    }
}
