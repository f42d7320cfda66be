/*
 * Checks which ball types each sport offers, and that picking one in a ball's popup sets the
 * plan's ball type parameter. The Ui constructor selects the sport globally, so the after-each
 * hook puts soccer back for the tests that follow.
 */
package evlelix.coach.draw.gadgets;

import evlelix.coach.draw.Plan;
import evlelix.coach.draw.Ui;
import evlelix.coach.utils.Sport;
import evlelix.core.widget.Sprite.Click;
import evlelix.core.widget.Sprite.Vector;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

class BallChooserTest {

    @AfterEach
    void soccer() {
        Sport.select(Sport.SOCCER);
    }

    private static String types(Sport sport) {
        Plan plan = new Ui(sport, null).plan;
        // Lists the simple class names of the ball types offered for the sport's bit, in their
        // order.
        return Arrays.toString(Arrays.stream(BallType.types(plan, sport.id())).map(t -> t.getClass().getSimpleName()).toArray());
    }

    @Test
    void eachSportListsItsBalls() {
        assertEquals("[Cross, Fullerene]", types(Sport.SOCCER));
        assertEquals("[Dot, OrangeDot]", types(Sport.BASKETBALL));
        assertEquals("[Dot]", types(Sport.KORFBALL));
    }

    @Test
    void clickOnABallChoosesItsType() {
        Ui ui = new Ui(Sport.BASKETBALL, null);
        // A double click on empty field places a ball there; a single click on it then opens its
        // chooser.
        ui.view.click(new Vector(500, 350), Click.DOUBLE);
        ui.view.click(new Vector(500, 350), Click.SINGLE);
        // The second cell, 32 pixels wide and 4 pixels in, is centred at x 52; it picks OrangeDot,
        // stored as 3.
        Ui.click(ui.popup(), 4 + 32 + 16, 20);
        assertEquals(3, ui.plan.parameter(BallType.BALLTYPE));
        assertInstanceOf(BallType.OrangeDot.class, BallType.type(ui.plan));
        assertNull(ui.popup());

        // Set directly to 7, the parameter resolves to Cross while basketball stays selected.
        ui.plan.parameter(BallType.BALLTYPE, 7, false);
        assertInstanceOf(BallType.Cross.class, BallType.type(ui.plan));
    }
}
