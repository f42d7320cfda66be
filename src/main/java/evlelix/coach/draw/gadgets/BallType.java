/*
 * Defines four ball markers, each of which can paint a picker icon and a mark on the field, plus a
 * shared table of them that is built lazily. init() creates the table once; type() picks the
 * plan's stored choice from it, and types() filters it by a sport bitmask. The stored BALLTYPE
 * value indexes the full table, so an entry's index() is its table position even where a filtered
 * list puts it elsewhere.
 */
package evlelix.coach.draw.gadgets;

import evlelix.coach.draw.Library;
import evlelix.coach.draw.Model3D;
import evlelix.coach.draw.Plan;
import evlelix.coach.utils.Sport;
import evlelix.core.draw.Draw;
import evlelix.core.geometry.Vertex;
import evlelix.core.platform.Canvas;
import evlelix.core.platform.Utility;
import evlelix.core.svg.Sprite;
import evlelix.core.widget.skin.Box;

import java.util.ArrayList;

public abstract class BallType {

    // The index of the ball type selected in a selector
    public static final String BALLTYPE = "ball_type";

    public static final double CROSS_RADIUS = 0.15;
    public static final int ORANGE = 0xF08000;

    private static final double CROSS_THICKNESS = 0.15;
    private static final double DOT_RADIUS = 0.15;

    private static BallType[] types;

    /**
     * Only the first call builds the table, so later plans reuse the Fullerene sprite taken from
     * the first plan's library.
     */
    private static void init(Plan plan) {
        if (types == null) {
            types = new BallType[4];
            types[0] = new Cross(0);
            types[1] = new Fullerene(1, plan.library());
            types[2] = new Dot(2);
            types[3] = new OrangeDot(3);
        }
    }

    public static BallType type(Plan plan) {

        init(plan);

        int index = (int) plan.parameter(BALLTYPE);

        // A negative or too-large stored value falls back to entry 0, the Cross.
        if (index < 0 || index >= types.length) index = 0;

        return types[index];

    }

    public static int count() {
        // Before init() has run this returns 4, the size the table will get.
        return types == null ? 4 : types.length;
    }

    public static BallType[] types(Plan plan, int domain) {

        init(plan);

        ArrayList<BallType> list = new ArrayList<>();

        // An entry is kept when its sports mask shares any bit with domain. Dot's -2 has every bit
        // set except the lowest, so domain 1 yields Cross and Fullerene, domain 2 yields Dot and
        // OrangeDot, and domain 8 yields Dot alone.
        for (BallType type: types) {
            if ((type.sports & domain) != 0) list.add(type);
        }

        return list.toArray(new BallType[list.size()]);

    }

    protected int index;
    protected int sports;

    BallType(int index, int sports) {
        this.index = index;
        this.sports = sports;
    }

    public Box icon() {
        // The margin is taken off every side, so subclasses draw into w - 2*margin by h -
        // 2*margin.
        final int margin = Utility.inch(0.08);
        return new Box() {
            @Override
            public void draw(Canvas canvas, double x, double y, double w, double h) {
                BallType.this.icon(canvas, x + margin, y + margin, w - 2*margin, h - 2*margin);
            }
        };
    }

    abstract void icon(Canvas canvas, double x, double y, double w, double h);
    /**
     * Only Fullerene reads legacy; it then falls back to a plain dot.
     */
    abstract void draw(Draw side, Vertex point, double thickness, int color, boolean legacy);

    public int index() {
        return index;
    }

    static class Dot extends BallType {

        Dot(int index) {
            super(index, -2);
        }

        @Override
        void icon(Canvas canvas, double x, double y, double w, double h) {

            double radius = w * 0.35;

            canvas.solid(0xe0e0e0);
            canvas.circle(x + w / 2, y + h / 2, radius);

        }

        @Override
        void draw(Draw canvas, Vertex point, double thickness, int color, boolean legacy) {

            canvas.solid(color);
            canvas.circle(point, DOT_RADIUS * thickness);

        }

        /**
         * Adds the library object named by the sport's "ball_3d" string as an SVG object at the
         * ball position.
         */
        void model(Model3D model, Vertex ball, Library library, double thickness) {
            model.item(new Model3D.SVGObject(ball, 0xffffff,
                    library.object(Sport.instance().string("ball_3d")), thickness));
        }

    }

    static class OrangeDot extends BallType {

        OrangeDot(int index) {
            super(index, 2);
        }

        @Override
        void icon(Canvas canvas, double x, double y, double w, double h) {

            double radius = w * 0.35;

            canvas.solid(ORANGE);
            canvas.circle(x + w / 2, y + h / 2, radius);
            canvas.color(0xe0e0e0);
            canvas.circle(x + w / 2, y + h / 2, radius);

        }

        @Override
        void draw(Draw canvas, Vertex point, double thickness, int color, boolean legacy) {

            // The same circle is drawn twice: first filled orange, then after setting a 0.05-meter
            // stroke and the passed color, so that color applies only to the second pass.
            canvas.solid(ORANGE);
            canvas.circle(point, DOT_RADIUS * thickness);

            canvas.stroke(0.05, Draw.Unit.METER);
            canvas.color(color);
            canvas.circle(point, DOT_RADIUS * thickness);

        }

    }

    static class Cross extends BallType {

        Cross(int index) {
            super(index, 1);
        }

        @Override
        void icon(Canvas canvas, double x, double y, double w, double h) {

            double radius = w * 0.4;

            canvas.color(0xe0e0e0);
            // The stroke is radius * CROSS_THICKNESS / CROSS_RADIUS, keeping the field
            // proportions; both constants are 0.15, so a 40-wide icon gets radius 16 and stroke
            // 16.
            canvas.stroke(radius / CROSS_RADIUS * CROSS_THICKNESS, Canvas.Style.BUTT);
            double x0 = x + w/2;
            double y0 = y + h/2;
            canvas.line(x0 + radius, y0 + radius, x0 - radius, y0 - radius);
            canvas.line(x0 - radius, y0 + radius, x0 + radius, y0 - radius);

        }

        @Override
        void draw(Draw canvas, Vertex point, double thickness, int color, boolean legacy) {

            // The diagonals span ±r around the point on both axes, with r = 0.15 * thickness, the
            // same as the stroke width.
            double radius = CROSS_RADIUS * thickness;

            canvas.color(color);
            canvas.stroke(CROSS_THICKNESS*thickness, Draw.Unit.METER, Canvas.Style.BUTT, 2.0);
            canvas.line(point.x + radius, point.y + radius, point.x - radius, point.y - radius);
            canvas.line(point.x - radius, point.y + radius, point.x + radius, point.y - radius);

        }

        void model(Model3D model, Vertex ball, Library library, double thickness) {
            model.item(new Model3D.SVGObject(ball, 0xffffff,
                    library.object(Sport.instance().string("ball_3d")), thickness));
        }

    }

    static class Fullerene extends BallType {

        private Sprite svg;

        Fullerene(int index, Library library) {
            super(index, 1);
            // The sprite is fetched once, at construction; icon() and draw() check it for null
            // before use.
            svg = library.object("ball2d").sprite();
        }

        @Override
        void icon(Canvas canvas, double x, double y, double w, double h) {
            if (svg != null) {
                double size = w * 0.05;
                svg.draw(canvas, x + w / 2, y + h / 2, size, size);
            }
        }

        @Override
        void draw(Draw canvas, Vertex point, double thickness, int color, boolean legacy) {

            // In legacy mode, or with no sprite, this draws a solid dot of DOT_RADIUS * thickness
            // as Dot does; otherwise it draws the sprite scaled by 0.01 * thickness.
            if (svg != null && !legacy) {
                canvas.sprite(svg, point, 0.01*thickness);
            } else {
                double radius = DOT_RADIUS * thickness;
                canvas.solid(color);
                canvas.circle(point.x, point.y, radius);
            }
        }

    }

}
