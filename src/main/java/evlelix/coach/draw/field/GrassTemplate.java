/*
 * Builds a plain 60 x 40 m field: a filled 2 m surround on layer 0 and the outline at 0.1 m on
 * layer 1.
 */
package evlelix.coach.draw.field;

/** Plain grass training field, 60 x 40 m, with its outline only. */
public class GrassTemplate extends Template {

    static void factorize() {
        factorize(1, "grass", "soccer", GrassTemplate::new);
    }

    @Override
    VertexCalculator[] build() {
        focus = 30; distance = 60;
        width = new Dimension(40);
        length = new Dimension(60);
        // basic = 3 has bits 0 and 1, the only layers this field uses, so Template.draw shows
        // both.
        main = 2; aux = 4; basic = 3; sample = 3;
        new Choice(variants, 1, 1, 0x4a9a3a);
        new Choice(variants, 2, 1, 0xffffff);

        VertexCalculator[] fence = frame(2.0);
        new Polygon(new Group(this, 0, 0x4a9a3a, 0xffffff), fence);
        new Polygon(new Group(this, 1, 0xffffff, 0x404040, 0.1), frame());
        return fence;
    }
}
