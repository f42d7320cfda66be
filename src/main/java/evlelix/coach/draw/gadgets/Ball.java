/*
 * Places a ball at a fixed plan point. It draws through whatever ball type the plan holds at draw
 * time, and it measures closeness as flat distance to that point.
 */
package evlelix.coach.draw.gadgets;

import evlelix.coach.draw.Item;
import evlelix.coach.draw.Plan;
import evlelix.core.draw.Draw;
import evlelix.core.geometry.Vertex;

/** A ball on the plan, drawn in the plan's ball type. */
public class Ball extends Item {
    private final Vertex at;

    public Ball(Plan plan, Vertex at) {
        super(plan);
        this.at = at;
    }

    @Override
    public void draw(Draw draw) {
        // The type is looked up from the plan on every draw, so changing the plan's ball type
        // changes balls that are already placed.
        BallType.type(plan).draw(draw, at, plan.thickness(), 0x202020, false);
    }

    @Override
    public double distance(Vertex point) {
        // Uses only x and y; a point's z never changes the distance.
        return Math.hypot(point.x - at.x, point.y - at.y);
    }
}
