package evlelix.coach.draw.field;

/** Basketball court, 28 x 15 m. */
public class FibaTemplate extends Template {

    static void factorize() {
        factorize(2, "fiba", "basketball", FibaTemplate::new);
    }

    @Override
    VertexCalculator[] build() {
        focus = 14; distance = 28;
        font = 0.8;
        width = new Dimension(15);
        length = new Dimension(28);
        main = 2; aux = 4; basic = 7; sample = 3;
        new Choice(variants, 1, 1, 0xd8a060);
        new Choice(variants, 2, 1, 0xffffff);

        // The 2 m margin around the court sets the plan's extent.
        VertexCalculator[] fence = frame(2.0);
        new Polygon(new Group(this, 0, 0xd8a060, 0xffffff), fence);
        Group lines = new Group(this, 1, 0xffffff, 0x404040, 0.08);
        Group baskets = new Group(this, 2, 0xe04000, 0x404040, 0.08);
        new Polygon(lines, frame());
        new Line(lines, F(0, 0.5), F(1, 0.5));
        new Circle(lines, F(0.5, 0.5), 1.8);
        // b is where the 6.75 m arc meets the straights 6.6 m off centre; y = 1.575 + 6.75 * cos
        // b, about 2.99 m from the end line.
        double b = Math.asin(6.6 / 6.75), y = 1.575 + 6.75 * Math.cos(b);
        for (int s = -1; s <= 1; s += 2) {
            // At s = 1 the end is y = 0 and offsets grow into the court; at s = -1 it is the far
            // end and they shrink.
            VertexCalculator end = F(0.5, (1 - s) / 2.0), basket = R(0, 1.575 * s, end);
            new Rectangle(lines, R(-2.45, 0, end), R(2.45, 5.8 * s, end));
            new Circle(lines, R(0, 5.8 * s, end), 1.8);
            for (int p = -1; p <= 1; p += 2) {
                new Line(lines, R(p * 6.6, 0, end), R(p * 6.6, y * s, end));
            }
            // The arc spans 2b degrees, centred on the direction 180 + 90s.
            new Arc(lines, basket, 6.75, 180 + 90 * s - Math.toDegrees(b), 2 * Math.toDegrees(b));
            new Circle(baskets, basket, 0.225);
            // A 1.8 m mark 1.2 m from the end line.
            new Line(baskets, R(-0.9, 1.2 * s, end), R(0.9, 1.2 * s, end));
        }
        return fence;
    }
}
