/*
 * Checks a soccer plan built through the test Ui with no template. Its parameters step only within
 * their limits, and mouse input on the plan view draws an arrow, selects it and clears the
 * selection.
 */
package evlelix.coach.draw;

import evlelix.coach.draw.arrow.Arrow;
import evlelix.coach.utils.Sport;
import evlelix.core.widget.Sprite.Click;
import evlelix.core.widget.Sprite.Vector;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class PlanTest {

    @Test
    void parametersKeepTheirRange() {
        Plan plan = new Ui(Sport.SOCCER, null).plan;
        // The boxed flag starts at 0 and cannot be stepped up; it can only be set directly, as at
        // the end.
        assertEquals(0, plan.parameter("arrow_boxed"));
        assertFalse(plan.step("arrow_boxed", true));
        assertEquals(1.0, plan.parameter("$arrow_size"));
        // Eight steps up from 1.0 end at 3.0, so each step is 0.25 and 3.0 is the top.
        int steps = 0;
        while (plan.step("$arrow_size", true)) steps++;
        assertEquals(8, steps);
        assertEquals(3.0, plan.parameter("$arrow_size"));
        while (plan.step("$arrow_size", false)) steps--;
        assertEquals(0.5, plan.parameter("$arrow_size"));
        plan.parameter("arrow_boxed", 1, false);
        assertEquals(1, plan.parameter("arrow_boxed"));
    }

    @Test
    void dragDrawsAndClicksSelect() {
        Ui ui = new Ui(Sport.SOCCER, null);
        // A grab, two 50-pixel drags and a drop draw one arrow 100 pixels long; at 6.306 pixels a
        // metre that is about 15.9 m.
        ui.view.grab(new Vector(450, 300));
        ui.view.drag(new Vector(50, 0));
        ui.view.drag(new Vector(50, 0));
        ui.view.drop(new Vector(550, 300));
        assertEquals(1, ui.plan.set().size());
        Arrow arrow = (Arrow) ui.plan.set().get(0);
        assertEquals(100 / 6.306, arrow.length(), 0.1);

        // One pixel off the arrow's line still hits it and opens its popup.
        ui.view.click(new Vector(500, 301), Click.SINGLE);
        assertSame(arrow, ui.plan.selected());
        assertNotNull(ui.popup());

        // A single click on empty field clears the selection and closes the popup; a double click
        // there adds a second item.
        ui.view.click(new Vector(500, 500), Click.SINGLE);
        assertNull(ui.plan.selected());
        assertNull(ui.popup());
        ui.view.click(new Vector(500, 500), Click.DOUBLE);
        assertEquals(2, ui.plan.set().size());
    }
}
