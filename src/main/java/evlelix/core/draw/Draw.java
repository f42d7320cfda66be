/*
 * Maps plan metres to canvas pixels and forwards each drawing call to a Canvas. A position becomes
 * origin plus metres times scale. A length (radius, stroke width, text height, sprite factor) is
 * multiplied by the scale alone. Colour and fill calls pass through unchanged.
 */
package evlelix.core.draw;

import evlelix.core.geometry.Vertex;
import evlelix.core.platform.Canvas;
import evlelix.core.svg.Sprite;

/** Draws in plan metres on a Canvas: a pixel is the origin plus the metres times the scale. */
public class Draw {
    public enum Unit { METER }

    private final Canvas canvas;
    private final double scale, x0, y0;

    public Draw(Canvas canvas, double scale, double x0, double y0) {
        this.canvas = canvas;
        this.scale = scale;
        this.x0 = x0;
        this.y0 = y0;
    }

    /**
     * Example: with scale 10 and x0 50, x = 3 m lands on pixel 80.
     */
    private double x(double x) {
        return x0 + x * scale;
    }

    /**
     * y grows the same way as x with no flip: with y0 20 and scale 10, 2 m lands on pixel 40.
     */
    private double y(double y) {
        return y0 + y * scale;
    }

    public void color(int color) {
        canvas.color(color);
    }

    public void solid(int color) {
        canvas.solid(color);
    }

    public void stroke(double width, Unit unit) {
        stroke(width, unit, Canvas.Style.ROUND, 1.0);
    }

    public void stroke(double width, Unit unit, Canvas.Style style, double miterLimit) {
        // Width is a length in metres, so 0.1 m at scale 10 becomes a 1-pixel stroke.
        canvas.stroke(width * scale, style);
    }

    public void circle(double x, double y, double r) {
        // Only the centre is shifted by the origin; the radius gets the scale alone.
        canvas.circle(x(x), y(y), r * scale);
    }

    public void circle(Vertex center, double r) {
        circle(center.x, center.y, r);
    }

    public void line(double x1, double y1, double x2, double y2) {
        canvas.line(x(x1), y(y1), x(x2), y(y2));
    }

    public void polygon(Vertex... points) {
        // Each vertex is mapped on its own into parallel pixel arrays, keeping the order of the
        // points.
        double[] xs = new double[points.length], ys = new double[points.length];
        for (int i = 0; i < points.length; i++) {
            xs[i] = x(points[i].x);
            ys[i] = y(points[i].y);
        }
        canvas.polygon(xs, ys);
    }

    public void arc(Vertex center, double r, double start, double extent) {
        // Start and extent angles pass through unconverted; only the centre and radius are mapped.
        canvas.arc(x(center.x), y(center.y), r * scale, start, extent);
    }

    /** Text centred on (x, y), size metres high. */
    public void text(String text, double x, double y, double size) {
        canvas.text(text, x(x), y(y), size * scale);
    }

    /** The sprite centred on the point, scale metres per SVG unit. */
    public void sprite(Sprite sprite, Vertex at, double scale) {
        // Both axes get one factor: metres per SVG unit times pixels per metre. For example, 0.01
        // m per unit at 50 pixels a metre is 0.5 pixels per unit.
        sprite.draw(canvas, x(at.x), y(at.y), scale * this.scale, scale * this.scale);
    }
}
