// Stand-in for the maker's base library, which can't be had (see README).
package evlelix.core.widget.skin;

import evlelix.core.platform.Canvas;
import evlelix.core.platform.Utility;

import javax.swing.ImageIcon;
import java.awt.Image;

/** Stand-in for the base library's box: something drawn into a rectangle, e.g. an icon. */
public abstract class Box {

    public abstract void draw(Canvas canvas, double x, double y, double w, double h);

    /** An image from the class path, drawn centred at the given size less the margin. */
    public static Box icon(String resource, int margin, double inches) {
        Image image = new ImageIcon(Box.class.getClassLoader().getResource(resource)).getImage();
        int size = Utility.inch(inches) - 2 * margin;
        return new Box() {
            @Override
            public void draw(Canvas canvas, double x, double y, double w, double h) {
                canvas.graphics().drawImage(image, (int) (x + (w - size) / 2), (int) (y + (h - size) / 2),
                        size, size, null);
            }
        };
    }

    public static Box empty() {
        return new Box() {
            @Override
            public void draw(Canvas canvas, double x, double y, double w, double h) {
            }
        };
    }
}
