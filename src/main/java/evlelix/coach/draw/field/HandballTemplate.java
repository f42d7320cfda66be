/*
 * Builds a handball court from its length, width and goal-area radius. The no-argument constructor
 * gives 40 x 20 m with a 6 m area, and subclasses pass smaller sizes. zone draws each area line,
 * and build calls it again with the radius plus 3 m for the outer line.
 */
package evlelix.coach.draw.field;

/** Handball court; the kid and junior courts change only the dimensions. */
public class HandballTemplate extends Template {

    final double len, wid, area;

    HandballTemplate() {
        this(40, 20, 6);
    }

    HandballTemplate(double len, double wid, double area) {
        this.len = len;
        this.wid = wid;
        this.area = area;
    }

    static void factorize() {
        factorize(4, "handball", "handball", HandballTemplate::new);
    }

    /** Quarter circles r about the posts of a goal at end s, joined by a straight, cut off at the side lines. */
    static void zone(Group g, VertexCalculator end, int s, double r, double goal, double half) {
        // a is the angle, next to the side, that is cut away where the quarter circle would cross
        // the side line. On 40 x 20 m with r = 9 it is acos(8.5 / 9), about 19.2 degrees, and
        // min(1, ...) makes it 0 when the arc stays inside.
        double a = Math.toDegrees(Math.acos(Math.min(1, (half - goal / 2) / r))), c = 180 + 90 * s;
        for (int p = -1; p <= 1; p += 2) {
            new Arc(g, R(p * goal / 2, 0, end), r, p * s > 0 ? c : c - 90 + a, 90 - a);
        }
        new Line(g, R(-goal / 2, s * r, end), R(goal / 2, s * r, end));
    }

    @Override
    VertexCalculator[] build() {
        focus = len / 2; distance = len;
        // Courts shorter than 40 m, such as the kid and junior ones, get smaller text.
        font = len < 40 ? 0.8 : 1.0;
        width = new Dimension(wid);
        length = new Dimension(len);
        main = 2; aux = 4; basic = 7; sample = 3;
        new Choice(variants, 1, 1, 0x2f6fb0);
        new Choice(variants, 2, 1, 0xffffff);

        VertexCalculator[] fence = frame(2.0);
        new Polygon(new Group(this, 0, 0x2f6fb0, 0xffffff), fence);
        Group lines = new Group(this, 1, 0xffffff, 0x404040, 0.08);
        Group goals = new Group(this, 2, 0xffffff, 0x404040, 0.12);
        new Polygon(lines, frame());
        new Line(lines, F(0, 0.5), F(1, 0.5));
        for (int s = -1; s <= 1; s += 2) {
            VertexCalculator end = F(0.5, (1 - s) / 2.0);
            zone(lines, end, s, area, 3, wid / 2);
            zone(lines, end, s, area + 3, 3, wid / 2);
            new Line(lines, R(-0.5, s * (area + 1), end), R(0.5, s * (area + 1), end));
            new Rectangle(goals, R(-1.5, 0, end), R(1.5, -s, end));
        }
        return fence;
    }
}
