package evlelix.coach.draw.arrow;

import evlelix.coach.draw.ColorButton;
import evlelix.coach.draw.Item;
import evlelix.coach.draw.Plan;
import evlelix.core.draw.Draw;
import evlelix.core.geometry.Vertex;
import evlelix.core.platform.Canvas;

/** An arrow from a start to an end point: a pass (solid, with a height in 3D) or a run (dashed). */
public class Arrow extends Item {
    /**
     * These values also serve as the picks of ArrowButton.
     */
    public static final int PASS = 0;
    public static final int RUN = 1;

    private final Vertex start, end;
    private final Caption caption = new Caption();
    private int color = ColorButton.frame[0];
    private int type = PASS;
    private ArrowHeight height = ArrowHeight.base();

    /** Laid out by update(): metres of the line width, the unit direction, the shaft and the head. */
    private double width, ux, uy, shaft;
    private Vertex[] head;

    public Arrow(Plan plan, Vertex start, Vertex end) {
        super(plan);
        this.start = start;
        this.end = end;
        // Laid out at once, so the arrow can be drawn and measured while it is dragged.
        update();
    }

    public int color() {
        return color;
    }

    public void color(int color) {
        // No repaint here; ColorButton repaints after the pick.
        this.color = color;
    }

    public int type() {
        return type;
    }

    public void type(int type) {
        this.type = type;
        plan.invalidate();
    }

    public ArrowHeight height() {
        return height;
    }

    public void height(ArrowHeight height) {
        this.height = height;
    }

    /** Only a pass has a height. */
    public boolean enabled3D() {
        return type == PASS;
    }

    public double length() {
        return Math.hypot(end.x - start.x, end.y - start.y);
    }

    /** Sizes the line and the head by $arrow_size. */
    @Override
    public void update() {
        double size = plan.parameter("$arrow_size") * plan.thickness();
        // The floor keeps a zero-length arrow from dividing by zero; its direction is then (0, 0).
        double length = Math.max(length(), 1e-9), across = 0.2 * size;
        width = 0.06 * size;
        ux = (end.x - start.x) / length;
        uy = (end.y - start.y) / length;
        // The shaft stops where the head begins; an arrow shorter than the head has no shaft.
        shaft = Math.max(0, length - 0.5 * size);
        double bx = start.x + ux * shaft, by = start.y + uy * shaft;
        // The tip is at the end, and the base corners lie across the shaft's end, perpendicular to
        // it.
        head = new Vertex[]{end, new Vertex(bx - uy * across, by + ux * across),
                new Vertex(bx + uy * across, by - ux * across)};
    }

    @Override
    public void draw(Draw draw) {
        draw.color(color);
        draw.stroke(width, Draw.Unit.METER, Canvas.Style.BUTT, 2.0);
        // A run is dashed: three widths drawn, three left out.
        double dash = type == PASS ? shaft : 3 * width;
        // A dash and then a gap of the same length; a pass has one dash the whole shaft long.
        for (double d = 0; d < shaft; d += 2 * dash) {
            // The last dash is cut at the shaft's end.
            double e = Math.min(d + dash, shaft);
            draw.line(start.x + ux * d, start.y + uy * d, start.x + ux * e, start.y + uy * e);
        }
        draw.solid(color);
        draw.polygon(head);
        // The selected arrow gets orange dots at both ends.
        if (plan.selected() == this) {
            draw.solid(0xff8000);
            draw.circle(start, 2 * width);
            draw.circle(end, 2 * width);
        }
    }

    /** Metres from the point to the line. */
    @Override
    public double distance(Vertex point) {
        // The projection is clamped to the segment, so points beyond an end measure to that end.
        double t = Math.max(0, Math.min(length(), (point.x - start.x) * ux + (point.y - start.y) * uy));
        return Math.hypot(point.x - start.x - ux * t, point.y - start.y - uy * t);
    }

    @Override
    public Item caption() {
        return caption;
    }

    /** The arrow's number beside its middle, in a circle while arrow_boxed is 1, with its length while arrow_measure is 1. */
    private class Caption extends Item {
        private int number;
        private Vertex at;
        private double size;

        Caption() {
            super(Arrow.this.plan);
        }

        @Override
        public void update() {
            // The number is one plus the arrows before this one in the set, so removing one
            // renumbers those after it.
            number = 1;
            for (Item item : plan.set()) {
                if (item == Arrow.this) break;
                if (item instanceof Arrow) number++;
            }
            // Half the arrow size, scaled by the template's text factor, e.g. 0.8 on the
            // basketball court.
            size = 0.5 * plan.parameter("$arrow_size") * plan.thickness() * plan.template().font();
            double middle = length() / 2;
            // The text sits one size off the middle of the line, perpendicular to it, so it does
            // not cover the line.
            at = new Vertex(start.x + ux * middle + uy * size, start.y + uy * middle - ux * size);
        }

        @Override
        public void draw(Draw draw) {
            draw.solid(color);
            draw.text(String.valueOf(number), at.x, at.y, size);
            // Only the exact value 1 turns the circle on; an unset parameter reads 0.
            if (plan.parameter("arrow_boxed") == 1) {
                draw.color(color);
                draw.stroke(size / 10, Draw.Unit.METER);
                draw.circle(at, size * 0.7);
            }
            if (plan.parameter("arrow_measure") == 1) {
                // One decimal below the number; the default locale decides the decimal mark.
                draw.text(String.format("%.1f m", length()), at.x, at.y + size * 1.2, size * 0.7);
            }
        }
    }
}
