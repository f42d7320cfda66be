// Stand-in for the maker's base library, which can't be had (see README).
package evlelix.core.widget;

import evlelix.core.platform.Utility;
import evlelix.core.widget.skin.Skin;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;

/** Stand-in for the base library's widget base: a thing placed in a context. */
public class Sprite {
    protected Context context;
    /** The Swing component showing this sprite, and where the pointer last went down on it. */
    protected JComponent view;
    protected Point spot = new Point();

    public static int inch(double inches) {
        return Utility.inch(inches);
    }

    public static class Vector {
        public double x, y;

        public Vector(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }

    public enum Click { SINGLE, DOUBLE }

    /** A region of a Swing container. */
    public static class Context {
        protected final Container container;
        protected final int x, y, w, h;

        public Context(Container container, int x, int y, int w, int h) {
            this.container = container;
            this.x = x;
            this.y = y;
            this.w = w;
            this.h = h;
        }

        /** A region inside the parent's, at (x, y) from its corner. */
        public Context(Context parent, int x, int y, int w, int h) {
            this(parent.container, parent.x + x, parent.y + y, w, h);
        }

        public Skin skin() {
            return new Skin(0x202020);
        }

        public Context domain(String domain) {
            return this;
        }

        public void close() {
        }

        void add(Component component) {
            container.add(component);
            component.setBounds(x, y, w, h);
            container.repaint();
        }
    }

    /** A closable panel beside the anchor's last pointer spot, kept inside the window. */
    public static class PopupContext extends Context {

        public PopupContext(Sprite anchor, int w, int h) {
            super(panel(anchor, w, h), 0, 0, w, h);
        }

        private static JPanel panel(Sprite anchor, int w, int h) {
            JLayeredPane layers = SwingUtilities.getRootPane(anchor.view).getLayeredPane();
            Point p = SwingUtilities.convertPoint(anchor.view, anchor.spot, layers);
            JPanel panel = new JPanel(null);
            panel.setBorder(BorderFactory.createLineBorder(Color.GRAY));
            panel.setBounds(Math.max(0, Math.min(p.x + 8, layers.getWidth() - w)),
                    Math.max(0, Math.min(p.y + 8, layers.getHeight() - h)), w, h);
            layers.add(panel, JLayeredPane.POPUP_LAYER, 0);
            return panel;
        }

        @Override
        public void close() {
            Container layers = container.getParent();
            if (layers != null) {
                layers.remove(container);
                layers.repaint();
            }
        }
    }
}
