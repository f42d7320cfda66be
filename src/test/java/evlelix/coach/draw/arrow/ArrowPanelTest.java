/*
 * Opens the popup panel of a selected arrow and presses its knobs. It checks that each knob edits
 * the plan's arrow parameters or the arrow itself, and that the first knob empties the plan and
 * closes the popup.
 */
package evlelix.coach.draw.arrow;

import evlelix.coach.draw.Ui;
import evlelix.coach.utils.Sport;
import evlelix.core.geometry.Vertex;
import org.junit.jupiter.api.Test;

import java.awt.Container;

import static org.junit.jupiter.api.Assertions.*;

class ArrowPanelTest {

    /** The centre of a knob cell of the arrow panel. */
    private static void knob(Ui ui, int col, int row) {
        // Cells are 38 pixels square, so column 2, row 1 is clicked at (95, 57).
        Ui.click(ui.popup(), 19 + col * 38, 19 + row * 38);
    }

    @Test
    void knobsEditTheArrowAndThePlan() {
        Ui ui = new Ui(Sport.SOCCER, null);
        Arrow arrow = new Arrow(ui.plan, new Vertex(10, 10), new Vertex(30, 10));
        ui.plan.add(arrow);
        ui.view.select(arrow);
        Container panel = ui.popup();

        // Knob 1 steps the size up by 0.25 and knob 2 down: 1.0 to 1.25, then twice down to 0.75.
        knob(ui, 1, 0);
        assertEquals(1.25, ui.plan.parameter("$arrow_size"));
        knob(ui, 2, 0);
        knob(ui, 2, 0);
        assertEquals(0.75, ui.plan.parameter("$arrow_size"));
        knob(ui, 5, 0);
        assertEquals(1, ui.plan.parameter("arrow_boxed"));
        knob(ui, 0, 1);
        assertEquals(1, ui.plan.parameter("arrow_measure"));

        // Knob 3 opens a colour chooser with 29-pixel cells 4 pixels in; its third cell gives red,
        // and the arrow panel is back on top afterwards.
        knob(ui, 3, 0);
        Ui.click(ui.popup(), 4 + 2 * 29 + 14, 18);
        assertEquals(0xe02020, arrow.color());
        assertSame(panel, ui.popup());
        // The second cell of the type chooser makes a run arrow, which also turns 3D off.
        knob(ui, 4, 0);
        Ui.click(ui.popup(), 4 + 29 + 14, 18);
        assertEquals(Arrow.RUN, arrow.type());
        assertFalse(arrow.enabled3D());

        // Removes the arrow, leaves no texts and closes the popup.
        knob(ui, 0, 0);
        assertTrue(ui.plan.set().isEmpty());
        assertTrue(ui.plan.texts().isEmpty());
        assertNull(ui.popup());
    }
}
