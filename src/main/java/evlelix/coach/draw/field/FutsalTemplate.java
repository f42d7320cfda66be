/*
 * Builds the futsal court: a 2 m surround on layer 0, then the lines, centre circle, penalty zones
 * and spots on layer 1, and 3 m goals 1 m deep behind each end line on layer 2.
 */
package evlelix.coach.draw.field;

/** Futsal court, 40 x 20 m. */
public class FutsalTemplate extends Template {

    static void factorize() {
        factorize(1, "futsal", "soccer", FutsalTemplate::new);
    }

    @Override
    VertexCalculator[] build() {
        focus = 20; distance = 40;
        font = 0.8;
        width = new Dimension(20);
        length = new Dimension(40);
        main = 2; aux = 4; basic = 7; sample = 3;
        new Choice(variants, 1, 1, 0xd0783c);
        new Choice(variants, 2, 1, 0xffffff);

        VertexCalculator[] fence = frame(2.0);
        new Polygon(new Group(this, 0, 0xd0783c, 0xffffff), fence);
        Group lines = new Group(this, 1, 0xffffff, 0x404040, 0.08);
        Group goals = new Group(this, 2, 0xffffff, 0x404040, 0.12);
        new Polygon(lines, frame());
        new Line(lines, F(0, 0.5), F(1, 0.5));
        new Circle(lines, F(0.5, 0.5), 3);
        new Circle(lines, F(0.5, 0.5), 0.1);
        for (int s = -1; s <= 1; s += 2) {
            VertexCalculator end = F(0.5, (1 - s) / 2.0);
            // With a 6 m radius and 8.5 m from post to side line, zone cuts nothing off, because
            // min(1, 8.5 / 6) is 1 and its acos is 0.
            HandballTemplate.zone(lines, end, s, 6, 3, 10);
            new Circle(lines, R(0, 6 * s, end), 0.1);
            new Circle(lines, R(0, 10 * s, end), 0.1);
            new Rectangle(goals, R(-1.5, 0, end), R(1.5, -s, end));
        }
        return fence;
    }
}
