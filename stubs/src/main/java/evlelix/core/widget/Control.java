// Stand-in for the maker's base library, which can't be had (see README).
package evlelix.core.widget;

import evlelix.core.platform.Canvas;

import javax.swing.JComponent;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Stand-in for the base library's control: a Swing component that draws and takes the mouse. */
public class Control extends Sprite {

    public Control(Context context) {
        this.context = context;
        view = new JComponent() {
            @Override
            protected void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g.create();
                if (subpixels()) g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                draw(new Canvas(g2), getWidth(), getHeight());
                g2.dispose();
            }
        };
        MouseAdapter mouse = new MouseAdapter() {
            private Point last;
            private boolean moved;

            @Override
            public void mousePressed(MouseEvent e) {
                spot = last = e.getPoint();
                moved = false;
                grab(new Vector(e.getX(), e.getY()));
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                moved = true;
                drag(new Vector(e.getX() - last.x, e.getY() - last.y));
                last = e.getPoint();
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                Vector here = new Vector(e.getX(), e.getY());
                if (moved) drop(here);
                else click(here, e.getClickCount() > 1 ? Click.DOUBLE : Click.SINGLE);
            }
        };
        view.addMouseListener(mouse);
        view.addMouseMotionListener(mouse);
        context.add(view);
    }

    public void draw(Canvas canvas, int w, int h) {
    }

    public int width() {
        return view.getWidth();
    }

    public int height() {
        return view.getHeight();
    }

    public void invalidate() {
        view.repaint();
    }

    public void buffered(boolean buffered) {
        view.setDoubleBuffered(buffered);
    }

    /** True: drawn antialiased. */
    public boolean subpixels() {
        return false;
    }

    public void grab(Vector here) {
    }

    /** Called on each move with the step since the last call. */
    public void drag(Vector step) {
    }

    public void drop(Vector there) {
    }

    public boolean click(Vector here, Click type) {
        return false;
    }

    public void release() {
    }
}
