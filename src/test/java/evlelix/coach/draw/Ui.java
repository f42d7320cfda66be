package evlelix.coach.draw;

import evlelix.coach.draw.field.TemplateFactory;
import evlelix.coach.utils.Sport;
import evlelix.core.widget.Sprite;

import javax.swing.JLayeredPane;
import javax.swing.JRootPane;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;

/** A window-less plan view for tests, and mouse clicks on its components. */
public class Ui {
    public final JRootPane root = new JRootPane();
    public final Plan plan;
    public final PlanPanel view;

    public Ui(Sport sport, String template) {
        // The sport is global state and stays selected after the test.
        Sport.select(sport);
        root.setSize(1000, 700);
        // Laid out now so that the content pane gets a size without a shown window.
        root.doLayout();
        root.getContentPane().setLayout(null);
        plan = new Plan(TemplateFactory.template(template, sport.id()));
        view = new PlanPanel(new Sprite.Context(root.getContentPane(), 0, 0, 1000, 700), plan);
    }

    /** The top popup panel, or null. */
    public Container popup() {
        Component[] popups = root.getLayeredPane().getComponentsInLayer(JLayeredPane.POPUP_LAYER);
        return popups.length == 0 ? null : (Container) popups[0];
    }

    /** Presses and releases the button at (x, y) of the container. */
    public static void click(Container container, int x, int y) {
        Component c = container.getComponentAt(x, y);
        for (int id : new int[]{MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED}) {
            // Coordinates are made relative to the hit child. A click count of 1 makes Control
            // treat it as a single click.
            c.dispatchEvent(new MouseEvent(c, id, 0, 0, x - c.getX(), y - c.getY(), 1, false, MouseEvent.BUTTON1));
        }
    }
}
