/*
 * Builds a korfball field template and registers it twice, as "korfball-portrait" and
 * "korfball-landscape", for sport mask 8. build() sets view and size values, adds surface,
 * markings, basket areas and lines as numbered groups, and adds a Baskets object. calculate() must
 * fix the Baskets geometry before it is drawn flat or modelled in 3D. Each TemplateFactory
 * constructor at once creates and calculates a sample, so registering builds two KorfballTemplate
 * instances.
 */
package evlelix.coach.draw.field;

import evlelix.coach.draw.Model3D;
import evlelix.core.draw.Draw;
import evlelix.core.geometry.Vertex;
import evlelix.core.platform.Canvas;

public class KorfballTemplate extends Template {

    static void factorize() {

        TemplateFactory.register(
                new TemplateFactory(8, "korfball-portrait", "korfball", false) {

                    @Override
                    Template instance() {
                        return new KorfballTemplate();
                    }
                });

        TemplateFactory.register(
                new TemplateFactory(8, "korfball-landscape", "korfball", true) {

                    @Override
                    Template instance() {
                        return new KorfballTemplate();
                    }
                });

    }

    @Override int sample(int domains) {
        // Clears bit 0x20000 and sets bit 0x80 in the given mask; for example 0x20001 becomes
        // 0x81.
        return (domains & ~0x20000) | 0x80;
    }

    @Override
    VertexCalculator[] build() {

        focus = 30.0; distance = 60.0;
        font = 0.8;

        width = new Dimension(20);
        length = new Dimension(40);

        // Layers of objects
        main      = 1 << 8;
        aux       = 6144;
        basic     = 5890;

        sample    = 1794;

        // Choice groups of objects
        new Choice(variants, 1, 127, color(0xffffff));

        new Choice(variants, 2, 127, color(0x9090b0));

        //Points

        VertexCalculator[] fence = frame(2.0);
        // fence comes from frame(2.0) and inner from frame(); fence is what build() returns, while
        // the markings group outlines inner.
        VertexCalculator[] inner = frame();

        VertexCalculator halfLeft = F(0.0, 0.5);
        VertexCalculator halfRight = F(1.0, 0.5);

        //Objects

        Group surface = new Group(this, 0,
                0xffffff,
                0xffffff);

        new Group(this, surface, 1, 0x9090b0);

        new Polygon(surface, fence);

        Group markings = new Group(this, 8,
                0xe0e0e0,
                0x404040, 0.1);

        new Polygon(markings, inner);
        new Line(markings, halfLeft, halfRight);

        // Both anchors use x argument 0.5, and their second arguments, 0.1666 and 0.8333, sit
        // symmetric about the 0.5 used by the halfway line.
        VertexCalculator homeBasket = F(0.5, 0.1666);
        VertexCalculator guestBasket = F(0.5, 0.8333);
        // The guest shapes repeat the home shapes with every nonzero second R argument negated;
        // the lines group below does the same.
        Group boxes = new Group(this, 9, 0xe0e050, 0xffffff);
        new Circle(boxes, homeBasket, 2.5);
        new Circle(boxes, R(0.0, 2.5, homeBasket), 2.5);
        new Rectangle(boxes, R(-2.5, 0.0, homeBasket), R(2.5, 2.5, homeBasket));
        new Circle(boxes, guestBasket, 2.5);
        new Circle(boxes, R(0.0, -2.5, guestBasket), 2.5);
        new Rectangle(boxes, R(-2.5, 0.0, guestBasket), R(2.5, -2.5, guestBasket));

        Group lines = new Group(this, 10, 0xffffff, 0x404040, 0.1);

        new Arc(lines, homeBasket, 2.5, 180.0, 180.0);
        new Circle(lines, R(0.0, 2.5, homeBasket), 2.5);
        new Line(lines, R(2.5, 0.0, homeBasket), R(2.5, 2.5, homeBasket));
        new Line(lines, R(-2.5, 0.0, homeBasket), R(-2.5, 2.5, homeBasket));

        new Arc(lines, guestBasket, 2.5, 0.0, 180.0);
        new Circle(lines, R(0.0, -2.5, guestBasket), 2.5);
        new Line(lines, R(2.5, 0.0, guestBasket), R(2.5, -2.5, guestBasket));
        new Line(lines, R(-2.5, 0.0, guestBasket), R(-2.5, -2.5, guestBasket));


        // Baskets

        Group baskets = new Group(this, 12, 0x40404040, 0x40404040, 0.1, false);
        // Baskets takes no vertices here because it works out its own positions in calculate().
        new Baskets(baskets);

        return fence;

    }

    /**
     * Draws the two baskets as rings in 2D and, in 3D, as a 16-sided band on a bent post.
     * calculate() must run before any draw or build, since it sets homeBasket, guestBasket and
     * landscape.
     */
    private static class Baskets extends Stripe {

        private static final double RADIUS = 0.44;
        private static final double MOUNT = 0.1;
        private static final double HEIGHT = 0.32;
        private static final double BOTTOM = 3.5;
        private static final int COLOR = 0x80e0c000;

        /**
         * Both anchors match those in build(), with 0.54 as R's second argument (positive for
         * home, negative for guest); build(Model3D...) reuses 0.54 to place each post.
         */
        VertexCalculator home = R(0.0, 0.54, F(0.5, 0.1666));
        VertexCalculator guest = R(0.0, -0.54, F(0.5, 0.8333));

        Vertex homeBasket;
        Vertex guestBasket;

        boolean landscape;

        Baskets(Group parent) {
            super(parent);
        }

        @Override
        void calculate(double scale, double thickness, boolean landscape) {
            homeBasket = home.vertex(scale, thickness, landscape);
            guestBasket = guest.vertex(scale, thickness, landscape);
            this.landscape = landscape;
        }

        @Override
        void draw(Canvas canvas, double scale, double thickness, double cutback, double gap, int color) {}

        @Override
        void draw(Draw side, int color) {

            side.color(color);
            side.stroke(0.1, Draw.Unit.METER, Canvas.Style.ROUND, 1.0);
            side.circle(homeBasket.x, homeBasket.y, RADIUS);
            side.circle(guestBasket.x, guestBasket.y, RADIUS);

        }

        @Override
        void build(Model3D model, int color, double cutback, int shade) {

            // Portrait offsets along y and landscape along x. For example, in portrait with
            // homeBasket at (x, y), the post stands at (x, y - 0.54) and its arm ends at (x, y -
            // 0.44), on the ring's near edge; guest uses + instead.
            double h1 = landscape ? 0.54 : 0.0;
            double v1 = landscape ? 0.0 : 0.54;

            double h2 = landscape ? RADIUS : 0.0;
            double v2 = landscape ? 0.0 : RADIUS;

            build(model, color, homeBasket, new Vertex(homeBasket.x - h1, homeBasket.y - v1),
                    new Vertex(homeBasket.x - h2, homeBasket.y - v2));
            build(model, color, guestBasket, new Vertex(guestBasket.x + h1, guestBasket.y + v1),
                    new Vertex(guestBasket.x + h2, guestBasket.y + v2));

        }

        public void build(Model3D model, int color, Vertex basket, Vertex center, Vertex tip) {

            // i runs 0..16 inclusive, so point 17 repeats angle 2π and closes the ring; i = 0 only
            // seeds the previous nodes, leaving 16 curtains. The step is 2π/16 ≈ 0.393 rad, and at
            // i = 4 the point is (basket.x, basket.y + 0.44).
            int segments = 16;

            Vertex outerNode = null;
            Vertex innerNode = null;

            double angle = 2.0 * Math.PI / segments;

            for (int i = 0; i <= segments; i++) {

                Vertex outer =
                        new Vertex(
                                basket.x + Math.cos(angle*i) * RADIUS,
                                basket.y + Math.sin(angle*i) * RADIUS,
                                BOTTOM);
                // inner keeps outer's x and y and sits HEIGHT higher (3.82 against 3.5), so each
                // curtain is a vertical band.
                Vertex inner =
                        new Vertex(
                                outer.x,
                                outer.y,
                                BOTTOM + HEIGHT);

                if (i > 0)
                    model.item(new Model3D.Curtain(outerNode, innerNode,
                            outer, inner, COLOR));

                outerNode = outer;
                innerNode = inner;

            }

            // The post runs from center down to height 2.0 (3.5 - 1.5), up to the ring's base at
            // 3.5, then level to tip.
            Vertex bottom = new Vertex(center.x, center.y, BOTTOM - 1.5);
            Vertex top = new Vertex(center.x, center.y, BOTTOM);

            model.item(new Model3D.Edge(center, bottom, 0x404040, 0.15));
            model.item(new Model3D.Edge(bottom, top, 0x404040, 0.15));
            model.item(new Model3D.Edge(top, new Vertex(tip.x, tip.y, BOTTOM), 0x404040, 0.15));


        }

    }
}
