// Stand-in for the maker's base library, which can't be had (see README).
package evlelix.core.platform;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.Shape;

/** Stand-in for the base library's canvas: outline or fill drawing on a Graphics2D. */
public class Canvas {
    public enum Style { BUTT, ROUND }

    private final Graphics2D g;
    private boolean fill;

    public Canvas(Graphics2D g) {
        this.g = g;
    }

    public Graphics2D graphics() {
        return g;
    }

    /** 0xAARRGGBB; an alpha byte of 0 is opaque. */
    private void paint(int color) {
        g.setColor(new Color((color >>> 24) == 0 ? color | 0xff000000 : color, true));
    }

    /** Outline mode in the given colour. */
    public void color(int color) {
        paint(color);
        fill = false;
    }

    /** Fill mode in the given colour. */
    public void solid(int color) {
        paint(color);
        fill = true;
    }

    public void stroke(double width, Style style) {
        g.setStroke(new BasicStroke((float) width,
                style == Style.BUTT ? BasicStroke.CAP_BUTT : BasicStroke.CAP_ROUND,
                style == Style.BUTT ? BasicStroke.JOIN_MITER : BasicStroke.JOIN_ROUND));
    }

    private void shape(Shape shape) {
        if (fill) g.fill(shape); else g.draw(shape);
    }

    public void line(double x1, double y1, double x2, double y2) {
        g.draw(new Line2D.Double(x1, y1, x2, y2));
    }

    public void line(double[] xs, double[] ys) {
        g.draw(path(xs, ys, false));
    }

    public void circle(double x, double y, double r) {
        shape(new Ellipse2D.Double(x - r, y - r, 2 * r, 2 * r));
    }

    /** An arc of the circle, angles in degrees as Java2D takes them. */
    public void arc(double x, double y, double r, double start, double extent) {
        shape(new Arc2D.Double(x - r, y - r, 2 * r, 2 * r, start, extent, fill ? Arc2D.PIE : Arc2D.OPEN));
    }

    public void polygon(double[] xs, double[] ys) {
        shape(path(xs, ys, true));
    }

    /** Text centred on (x, y), the font sized in pixels. */
    public void text(String text, double x, double y, double size) {
        g.setFont(g.getFont().deriveFont((float) size));
        var m = g.getFontMetrics();
        g.drawString(text, (float) (x - m.stringWidth(text) / 2.0), (float) (y + (m.getAscent() - m.getDescent()) / 2.0));
    }

    private static Path2D path(double[] xs, double[] ys, boolean closed) {
        Path2D.Double path = new Path2D.Double();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < xs.length; i++) path.lineTo(xs[i], ys[i]);
        if (closed) path.closePath();
        return path;
    }
}
