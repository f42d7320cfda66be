/*
 * Drives the arrow height control directly with clicks and drags on its own 228 by 152 pixel
 * context. Each height the control saves is caught in a field, and the test reads it as a
 * six-digit code: begin, curve, end.
 */
package evlelix.coach.draw.arrow;

import evlelix.coach.draw.Ui;
import evlelix.coach.utils.Sport;
import evlelix.core.widget.Sprite;
import evlelix.core.widget.Sprite.Click;
import evlelix.core.widget.Sprite.Vector;
import org.junit.jupiter.api.Test;

import javax.swing.JPanel;

import static org.junit.jupiter.api.Assertions.*;

class Arrow3DPropertiesTest {
    /**
     * Stays null until the control saves, which the disabled test relies on.
     */
    private ArrowHeight saved;

    /** 228 x 152 pixels: ground at y 136.8, 33.44 pixels a metre; posts at x 57 and 209.8. */
    private Arrow3DProperties control() {
        Ui ui = new Ui(Sport.SOCCER, null);
        // The subclass replaces save so each saved height lands in the field; each call builds a
        // fresh Ui, which selects soccer.
        return new Arrow3DProperties(new Sprite.Context(new JPanel(null), 0, 0, 228, 152), ui.plan) {
            @Override
            public void save(ArrowHeight height) {
                saved = height;
            }
        };
    }

    @Test
    void clicksAndDragsSetTheHeight() {
        Arrow3DProperties control = control();
        control.set(new ArrowHeight(0));
        // At the left post, (136.8 - 66.6) / 33.44 is about 2.099 m, cut to 2.0: code 20 00 00.
        control.click(new Vector(57, 66.6), Click.SINGLE);
        assertEquals(200000, saved.code());
        // A click high in the middle, between the posts, sets the curve to 33; a click below the
        // ground sets it back to 0.
        control.click(new Vector(133, 5), Click.SINGLE);
        assertEquals(203300, saved.code());
        control.click(new Vector(133, 140), Click.SINGLE);
        assertEquals(200000, saved.code());

        // Steps add up: 40 pixels up at 0.75 is 0.9 metres.
        control.grab(new Vector(209, 130));
        control.drag(new Vector(0, -20));
        control.drag(new Vector(0, -20));
        control.drop(new Vector(209, 90));
        assertEquals(200008, saved.code());
        // After the drop, a further drag saves nothing, so the code is unchanged.
        control.drag(new Vector(0, -60));
        assertEquals(200008, saved.code());
    }

    @Test
    void disabledForARun() {
        Arrow3DProperties control = control();
        // Once disabled, neither clicks nor drags save, so saved stays null.
        control.disable();
        control.click(new Vector(57, 66.6), Click.SINGLE);
        control.grab(new Vector(133, 100));
        control.drag(new Vector(0, -100));
        assertNull(saved);
    }
}
