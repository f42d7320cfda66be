package evlelix.coach.draw;

import evlelix.core.draw.Draw;
import evlelix.core.geometry.Vertex;

/** A thing drawn on the plan. */
public abstract class Item {
    protected final Plan plan;

    protected Item(Plan plan) {
        this.plan = plan;
    }

    public abstract void draw(Draw draw);

    /** Metres from the point; captions are never hit. */
    public double distance(Vertex point) {
        // Infinity fails every reach test in Plan.at, so such items are never picked.
        return Double.POSITIVE_INFINITY;
    }

    /** Lays the item out anew, e.g. after a size change. */
    public void update() {
    }

    /** Its caption in the plan's texts, or null. */
    public Item caption() {
        return null;
    }
}
