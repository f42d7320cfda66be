package evlelix.coach.draw.field;

import evlelix.coach.draw.Model3D;
import evlelix.core.draw.Draw;
import evlelix.core.geometry.Vertex;
import evlelix.core.platform.Canvas;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * A field template: the groups of shapes of a pitch or court, in metres, x across and y along in
 * portrait; landscape swaps the two.
 */
public abstract class Template {

    String name;
    String category;
    boolean landscape;

    /** 3D camera */
    double focus, distance;
    /** text size factor */
    double font = 1.0;
    Dimension width, length;
    /** layer masks: bit i stands for the groups on layer i */
    int main, aux, basic, sample;

    /**
     * Groups are drawn in this order, the order they were built.
     */
    final List<Choice> variants = new ArrayList<>();
    final List<Group> groups = new ArrayList<>();
    /** the 3D items of the non-flat groups */
    final Model3D model = new Model3D();
    /**
     * Null until calculate(), which uses it to build only once.
     */
    private Rectangle2D bounds;

    /** Registers the portrait and the landscape layout, named name-portrait and name-landscape. */
    static void factorize(int sports, String name, String category, Supplier<Template> make) {
        // Each registration makes a fresh template through make, one per layout.
        for (boolean landscape : new boolean[]{false, true}) {
            TemplateFactory.register(new TemplateFactory(sports,
                    name + (landscape ? "-landscape" : "-portrait"), category, landscape) {
                @Override
                Template instance() {
                    return make.get();
                }
            });
        }
    }

    int sample(int domains) {
        return domains;
    }

    /** Makes the groups and shapes; returns the outer frame, the plan's extent. */
    abstract VertexCalculator[] build();

    /** Builds once and resolves every shape's points; the non-flat groups go into the 3D model. */
    public void calculate() {
        if (bounds != null) return;
        // Shapes register with their groups as they are built, so build() fills the groups.
        for (VertexCalculator corner : build()) {
            // Scale 1 keeps points in metres.
            Vertex v = corner.vertex(1.0, 1.0, landscape);
            // The first corner seeds an empty rectangle that the rest enlarge.
            if (bounds == null) bounds = new Rectangle2D.Double(v.x, v.y, 0, 0);
            else bounds.add(v.x, v.y);
        }
        for (Group group : groups) {
            for (Stripe stripe : group.stripes) {
                stripe.calculate(1.0, 1.0, landscape);
                // Shapes that do not override build add nothing to the model.
                if (!group.flat) stripe.build(model, group.colors[0], 0, 0);
            }
        }
    }

    /** Draws the groups whose layer is in basic, in their first colour. */
    public void draw(Draw draw) {
        for (Group group : groups) {
            // Bit test: basic 7 draws layers 0 to 2, basic 3 only layers 0 and 1.
            if ((basic >> group.layer & 1) == 0) continue;
            // A child group draws its parent's shapes, each with the parent's pen and the child's
            // colour.
            for (Stripe stripe : group.parent == null ? group.stripes : group.parent.stripes) {
                // Only the first colour is drawn; the second is not used here.
                stripe.draw(draw, group.colors[0]);
            }
        }
    }

    public Rectangle2D bounds() {
        return bounds;
    }

    public double font() {
        return font;
    }

    int color(int color) {
        return color;
    }

    /** The point at fractions of the width (x) and of the length (y). */
    VertexCalculator F(double fx, double fy) {
        // Points are resolved late, so one shape serves both layouts: on the soccer field F(0.5,
        // 1) is (34, 105), or (105, 34) in landscape.
        return (scale, thickness, landscape) -> landscape
                ? new Vertex(fy * length.value * scale, fx * width.value * scale)
                : new Vertex(fx * width.value * scale, fy * length.value * scale);
    }

    /** The base moved by dx across and dy along, in metres. */
    static VertexCalculator R(double dx, double dy, VertexCalculator base) {
        return (scale, thickness, landscape) -> {
            Vertex b = base.vertex(scale, thickness, landscape);
            // Landscape swaps the offsets along with the axes.
            return landscape ? new Vertex(b.x + dy * scale, b.y + dx * scale)
                    : new Vertex(b.x + dx * scale, b.y + dy * scale);
        };
    }

    VertexCalculator[] frame() {
        return frame(0.0);
    }

    /** The field's four corners, widened by the margin. */
    VertexCalculator[] frame(double margin) {
        // The margins point outward: soccer frame(3) runs from (-3, -3) to (71, 108).
        return new VertexCalculator[]{R(-margin, -margin, F(0, 0)), R(margin, -margin, F(1, 0)),
                R(margin, margin, F(1, 1)), R(-margin, margin, F(0, 1))};
    }

    public interface VertexCalculator {
        /** The point in metres times the scale. */
        Vertex vertex(double scale, double thickness, boolean landscape);
    }

    static class Dimension {
        final double value;

        Dimension(double value) {
            this.value = value;
        }
    }

    /** A colour variant of the layers in the mask. */
    static class Choice {
        final int id, layers, color;

        Choice(List<Choice> variants, int id, int layers, int color) {
            this.id = id;
            this.layers = layers;
            this.color = color;
            // Variants are kept in the order they were made.
            variants.add(this);
        }
    }

    /** Shapes on one layer: outlined at the line width, filled without one; non-flat ones go to 3D. */
    static class Group {
        final Template template;
        final int layer;
        final int[] colors;
        final double lineWidth;
        final boolean flat;
        final Group parent;
        final List<Stripe> stripes = new ArrayList<>();

        Group(Template template, int layer, int color, int other) {
            this(template, layer, color, other, 0.0);
        }

        Group(Template template, int layer, int color, int other, double lineWidth) {
            this(template, layer, color, other, lineWidth, true);
        }

        Group(Template template, int layer, int color, int other, double lineWidth, boolean flat) {
            this(template, null, layer, new int[]{color, other}, lineWidth, flat);
        }

        /** Draws the parent's shapes in its own colour. */
        Group(Template template, Group parent, int layer, int color) {
            // Always flat, with the parent's line width.
            this(template, parent, layer, new int[]{color}, parent.lineWidth, true);
        }

        private Group(Template template, Group parent, int layer, int[] colors, double lineWidth, boolean flat) {
            this.template = template;
            this.parent = parent;
            this.layer = layer;
            this.colors = colors;
            this.lineWidth = lineWidth;
            this.flat = flat;
            // Joining the template here makes the build order the drawing order.
            template.groups.add(this);
        }

        void pen(Draw draw, int color) {
            // A positive width outlines the shape; 0 fills it, as with the ground on layer 0.
            if (lineWidth > 0) {
                draw.color(color);
                draw.stroke(lineWidth, Draw.Unit.METER);
            } else {
                draw.solid(color);
            }
        }
    }

    /** A shape of a group, given by points that calculate() resolves. */
    abstract static class Stripe {
        final Group group;
        final VertexCalculator[] points;
        /**
         * Null until calculate().
         */
        Vertex[] at;

        Stripe(Group group, VertexCalculator... points) {
            this.group = group;
            this.points = points;
            group.stripes.add(this);
        }

        VertexCalculator F(double fx, double fy) {
            return group.template.F(fx, fy);
        }

        void calculate(double scale, double thickness, boolean landscape) {
            // A new array for each calculation.
            at = new Vertex[points.length];
            for (int i = 0; i < points.length; i++) at[i] = points[i].vertex(scale, thickness, landscape);
        }

        abstract void draw(Draw draw, int color);

        /** Adds the shape to the 3D model; plain shapes are only drawn. */
        void build(Model3D model, int color, double cutback, int shade) {
        }

        void draw(Canvas canvas, double scale, double thickness, double cutback, double gap, int color) {
        }
    }

    static class Polygon extends Stripe {
        Polygon(Group group, VertexCalculator[] points) {
            super(group, points);
        }

        @Override
        void draw(Draw draw, int color) {
            group.pen(draw, color);
            draw.polygon(at);
        }
    }

    static class Line extends Stripe {
        Line(Group group, VertexCalculator a, VertexCalculator b) {
            super(group, a, b);
        }

        @Override
        void draw(Draw draw, int color) {
            group.pen(draw, color);
            draw.line(at[0].x, at[0].y, at[1].x, at[1].y);
        }
    }

    /** Corners a and b, the sides along the axes. */
    static class Rectangle extends Stripe {
        Rectangle(Group group, VertexCalculator a, VertexCalculator b) {
            super(group, a, b);
        }

        @Override
        void draw(Draw draw, int color) {
            group.pen(draw, color);
            // a and b may be any two opposite corners; the others mix their coordinates.
            draw.polygon(at[0], new Vertex(at[1].x, at[0].y), at[1], new Vertex(at[0].x, at[1].y));
        }
    }

    static class Circle extends Stripe {
        final double r;

        Circle(Group group, VertexCalculator center, double r) {
            super(group, center);
            this.r = r;
        }

        @Override
        void draw(Draw draw, int color) {
            group.pen(draw, color);
            // The radius is in metres.
            draw.circle(at[0], r);
        }
    }

    /** Angles in degrees as Java2D takes them, in portrait; landscape mirrors them. */
    static class Arc extends Circle {
        final double start, extent;
        boolean landscape;

        Arc(Group group, VertexCalculator center, double r, double start, double extent) {
            super(group, center, r);
            this.start = start;
            this.extent = extent;
        }

        @Override
        void calculate(double scale, double thickness, boolean landscape) {
            super.calculate(scale, thickness, landscape);
            // Kept for draw(), which mirrors the angles.
            this.landscape = landscape;
        }

        @Override
        void draw(Draw draw, int color) {
            // The extent stays the same; start 0 with extent 90 becomes start -180, covering the
            // mirrored -180 to -90.
            group.pen(draw, color);
            // Swapping x and y maps the angle a to -90 - a.
            draw.arc(at[0], r, landscape ? -90.0 - start - extent : start, extent);
        }
    }
}
