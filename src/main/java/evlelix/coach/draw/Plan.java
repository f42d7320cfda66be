package evlelix.coach.draw;

import evlelix.coach.draw.field.Template;
import evlelix.coach.property.Parameter;
import evlelix.coach.utils.Sport;
import evlelix.core.draw.Draw;
import evlelix.core.geometry.Vertex;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** The drawing sheet: a template, the items drawn on it, their captions, and its parameters. */
public class Plan {

    /** Items laid out anew together. */
    public static class Layer extends ArrayList<Item> {
        public void update() {
            // Items are laid out in list order.
            for (Item item : this) item.update();
        }
    }

    private final Template template;
    private final Library library;
    private final Map<String, Parameter> parameters = new HashMap<>();
    /**
     * Items and their captions are kept apart so that captions are drawn after every item and lie
     * on top.
     */
    private final Layer set = new Layer();
    private final Layer texts = new Layer();
    private Item selected;
    PlanPanel view;

    public Plan(Template template) {
        this.template = template;
        // Bounds must exist before anything fits or sizes items; a template that was already
        // calculated is not built again.
        template.calculate();
        library = new Library(Sport.instance());
        // Set here so arrows never read the unset value 0, which would give them no width and no
        // head.
        parameters.put("$arrow_size", new Parameter(1.0, 0.5, 3.0, 0.25));
    }

    public Template template() {
        return template;
    }

    public Library library() {
        return library;
    }

    /** The metres that one unit of item size takes on this template. */
    public double thickness() {
        Rectangle2D bounds = template.bounds();
        // The larger side over 25: the soccer frame of 74 x 111 m gives 111 / 25 = 4.44 m.
        return Math.max(bounds.getWidth(), bounds.getHeight()) / 25;
    }

    /** The value, 0 when unset. */
    public double parameter(String name) {
        Parameter parameter = parameters.get(name);
        return parameter == null ? 0 : parameter.value();
    }

    /** Sets the value; unless quiet, the plan is drawn anew. */
    public void parameter(String name, double value, boolean quiet) {
        // An unknown name is created on the spot, so setting a value never fails.
        parameters.computeIfAbsent(name, n -> new Parameter(value, 0, 0, 0)).value(value);
        if (!quiet) invalidate();
    }

    /** True when the value moved a step within its range. */
    public boolean step(String name, boolean up) {
        Parameter parameter = parameters.get(name);
        return parameter != null && parameter.step(up);
    }

    public Layer set() {
        return set;
    }

    public Layer texts() {
        return texts;
    }

    public void add(Item item) {
        set.add(item);
        if (item.caption() != null) texts.add(item.caption());
        // All captions are laid out again, since each arrow's number counts the arrows before it
        // in the set.
        texts.update();
        invalidate();
    }

    public Item selected() {
        return selected;
    }

    public void select(Item item) {
        selected = item;
        invalidate();
    }

    /** Removes the selected item and closes its panel. */
    public void drop() {
        if (selected == null) return;
        set.remove(selected);
        // Its caption goes too, and the remaining numbers close the gap.
        texts.remove(selected.caption());
        texts.update();
        // Deselecting also repaints.
        select(null);
        if (view != null) view.close();
    }

    /** The item nearest the point within reach metres, or null. */
    public Item at(Vertex point, double reach) {
        // The reach shrinks to the best distance so far; with <=, a tie goes to the later item,
        // which is drawn on top.
        Item nearest = null;
        for (Item item : set) {
            double distance = item.distance(point);
            if (distance <= reach) {
                nearest = item;
                reach = distance;
            }
        }
        return nearest;
    }

    public void draw(Draw draw) {
        template.draw(draw);
        // Drawing order is template, items, then captions on top.
        for (Item item : set) item.draw(draw);
        for (Item text : texts) text.draw(draw);
    }

    /** Repaints the plan's view. */
    public void invalidate() {
        // Before a view is attached, repaint requests are dropped.
        if (view != null) view.invalidate();
    }
}
