/*
 * Popup choice listing the ball types offered for the current sport, one icon item each, which
 * passes the picked type to the subclass through set().
 */
package evlelix.coach.draw.gadgets;

import evlelix.coach.draw.Plan;
import evlelix.coach.utils.Sport;
import evlelix.core.widget.Choice;
import evlelix.core.widget.Sprite;

import java.util.ArrayList;

public abstract class BallChooser extends Choice {

    int count;

    public BallChooser(final Plan plan, Sprite anchor) {
        // cols() and rows() are static because a constructor may call only static methods in its
        // super() arguments; the popup is sized from two columns and one row.
        super(new PopupContext(anchor,
                        inch(0.33 * cols()) + 8,
                        inch(0.33 * rows()) + 8)
                .domain("choice"),
                        inch(0.33),
                        inch(0.33));

        final BallType[] types = BallType.types(plan, Sport.instance().id());

        // count is the number of types offered for this sport, not BallType.count().
        count = types.length;

        ArrayList<Choice.Item> options = new ArrayList<>();

        final int rowheight = inch(0.33);

        for (int i=0; i<types.length;i++) {
            BallType type = types[i];
            options.add(new Choice.Item(type.icon()) {
                @Override
                public void selected() {
                    BallChooser.this.set(type);
                }

                @Override
                public int height() {
                    return rowheight;
                }
            });
        }

        content(options);

    }

    static int cols() { return 2; }
    static int rows() { return 1; }

    public int count() { return count; }

    public abstract void set(BallType type);

}
