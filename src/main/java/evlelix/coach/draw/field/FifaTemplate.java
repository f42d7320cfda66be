/*
 * Builds the soccer pitch: a 3 m surround on layer 0, markings on layer 1 and goals on layer 2.
 * Each penalty end is mirrored with s, where s = 1 is the end at y = 0.
 */
package evlelix.coach.draw.field;

/** Soccer pitch, 105 x 68 m. */
public class FifaTemplate extends Template {

    static void factorize() {
        factorize(1, "fifa", "soccer", FifaTemplate::new);
    }

    @Override
    VertexCalculator[] build() {
        focus = 52.5; distance = 105;
        width = new Dimension(68);
        length = new Dimension(105);
        main = 2; aux = 4; basic = 7; sample = 3;
        new Choice(variants, 1, 1, 0x3a8a3a);
        new Choice(variants, 2, 1, 0xffffff);

        VertexCalculator[] fence = frame(3.0);
        new Polygon(new Group(this, 0, 0x3a8a3a, 0xffffff), fence);
        Group lines = new Group(this, 1, 0xffffff, 0x404040, 0.12);
        Group goals = new Group(this, 2, 0xffffff, 0x404040, 0.15);
        new Polygon(lines, frame());
        new Line(lines, F(0, 0.5), F(1, 0.5));
        new Circle(lines, F(0.5, 0.5), 9.15);
        new Circle(lines, F(0.5, 0.5), 0.1);
        // a is half the angle of the part of the 9.15 m circle about the spot that lies outside
        // the area, whose line is 5.5 m past the spot. acos(0.601) is about 53.1 degrees.
        double a = Math.toDegrees(Math.acos(5.5 / 9.15));
        for (int s = -1; s <= 1; s += 2) {
            VertexCalculator end = F(0.5, (1 - s) / 2.0), spot = R(0, 11 * s, end);
            double c = 180 + 90 * s;
            new Rectangle(lines, R(-20.16, 0, end), R(20.16, 16.5 * s, end));
            new Rectangle(lines, R(-9.16, 0, end), R(9.16, 5.5 * s, end));
            new Circle(lines, spot, 0.1);
            new Arc(lines, spot, 9.15, c - a, 2 * a);
            for (int p = -1; p <= 1; p += 2) {
                // Each 1 m corner arc starts at c or c - 90 so that its quarter turns into the
                // pitch; for example, at s = 1 and p = -1 it runs from 270 to 360 degrees.
                new Arc(lines, R(p * 34, 0, end), 1, p * s < 0 ? c : c - 90, 90);
            }
            new Rectangle(goals, R(-3.66, 0, end), R(3.66, -2 * s, end));
        }
        return fence;
    }
}
