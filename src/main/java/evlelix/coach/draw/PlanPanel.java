/*
 * Shows a Plan scaled and centred to fit, and turns pointer input into edits. A press on empty
 * ground starts an arrow that follows the drag and joins the plan on release. Clicks select
 * arrows, open the ball chooser or place balls. Drawing and every pixel-to-metre conversion go
 * through fit(). Only one popup is held, in popup, so select and close can shut it; Plan.drop also
 * calls close.
 */
package evlelix.coach.draw;

import evlelix.coach.draw.arrow.Arrow;
import evlelix.coach.draw.arrow.ArrowPanel;
import evlelix.coach.draw.gadgets.Ball;
import evlelix.coach.draw.gadgets.BallChooser;
import evlelix.coach.draw.gadgets.BallType;
import evlelix.core.draw.Draw;
import evlelix.core.geometry.Vertex;
import evlelix.core.platform.Canvas;
import evlelix.core.widget.Control;

import java.awt.geom.Rectangle2D;

/**
 * Shows the plan scaled to fit. A drag on empty ground draws an arrow, a click on an arrow opens
 * its panel, a click on a ball its chooser, a double click on empty ground places a ball.
 */
public class PlanPanel extends Control {
    private final Plan plan;
    private double scale, x0, y0;
    private Vector pointer;
    private Vertex start;
    private Arrow drawn;
    private Context popup;

    public PlanPanel(Context context, Plan plan) {
        super(context);
        this.plan = plan;
        plan.view = this;
    }

    private void fit() {
        Rectangle2D bounds = plan.template().bounds();
        // The smaller ratio makes all of the bounds fit, and the offsets centre them and bring
        // their corner, which frame margins put below zero, into view. For example, bounds of 74 x
        // 111 m from (-3, -3) in 1000 x 700 pixels give a scale of about 6.31, x0 about 285.6 and
        // y0 about 18.9.
        scale = Math.min(width() / bounds.getWidth(), height() / bounds.getHeight());
        x0 = (width() - bounds.getWidth() * scale) / 2 - bounds.getX() * scale;
        y0 = (height() - bounds.getHeight() * scale) / 2 - bounds.getY() * scale;
    }

    private Vertex meters(Vector v) {
        fit();
        return new Vertex((v.x - x0) / scale, (v.y - y0) / scale);
    }

    /** How near an item a pointer must be to hit it. */
    private double reach() {
        // With bounds whose longer side is 111 m, the thickness is 4.44 m, so a hit must be within
        // about 1.33 m.
        return plan.thickness() * 0.3;
    }

    @Override
    public boolean subpixels() {
        return true;
    }

    @Override
    public void draw(Canvas canvas, int w, int h) {
        fit();
        canvas.solid(0xc8c8c8);
        canvas.polygon(new double[]{0, w, w, 0}, new double[]{0, 0, h, h});
        Draw draw = new Draw(canvas, scale, x0, y0);
        plan.draw(draw);
        if (drawn != null) drawn.draw(draw);
    }

    @Override
    public void grab(Vector here) {
        start = null;
        // A press that hits an item leaves start null, so the drag that follows draws nothing.
        if (plan.at(meters(here), reach()) == null) {
            start = meters(here);
            pointer = new Vector(here.x, here.y);
        }
    }

    @Override
    public void drag(Vector step) {
        if (start != null) {
            pointer.x += step.x;
            pointer.y += step.y;
            // Arrow endpoints are final, so a new arrow replaces the preview on each step, and
            // pointer adds up the steps since the press.
            drawn = new Arrow(plan, start, meters(pointer));
            invalidate();
        }
    }

    /** An arrow longer than the reach is kept. */
    @Override
    public void drop(Vector there) {
        // Shorter arrows are discarded, so a plain click does not leave a stub.
        if (drawn != null && drawn.length() > reach()) plan.add(drawn);
        drawn = null;
        start = null;
        invalidate();
    }

    @Override
    public boolean click(Vector here, Click type) {
        Item item = plan.at(meters(here), reach());
        if (item instanceof Arrow) {
            select(item);
        } else if (item instanceof Ball) {
            select(null);
            new BallChooser(plan, this) {
                {
                    popup = context;
                }

                @Override
                public void set(BallType type) {
                    plan.parameter(BallType.BALLTYPE, type.index(), false);
                }
            };
        } else if (type == Click.DOUBLE) {
            plan.add(new Ball(plan, meters(here)));
        } else {
            select(null);
        }
        return true;
    }

    /** Selects the item and opens its panel; null deselects and closes it. */
    public void select(Item item) {
        close();
        plan.select(item);
        if (item != null) {
            popup = new PopupContext(this, 6 * PopupPanelOld.CELL, 6 * PopupPanelOld.CELL);
            ArrowPanel panel = new ArrowPanel(popup, this, plan);
            panel.active = item;
            panel.load();
        }
    }

    void close() {
        if (popup != null) popup.close();
        popup = null;
    }
}
