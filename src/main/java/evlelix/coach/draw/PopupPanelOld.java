package evlelix.coach.draw;

import evlelix.core.widget.Sprite;

/** A popup panel of knobs in a grid, editing the plan's active item. */
public abstract class PopupPanelOld extends Sprite {
    /** The side of a grid cell in pixels. */
    public static final int CELL = inch(0.4);

    protected final Plan plan;
    protected Item active;

    public PopupPanelOld(Context context, PlanPanel connector, Plan plan, int columns) {
        this.context = context;
        this.plan = plan;
        // build runs inside this constructor, before a subclass's own field initialisers, so it
        // must not rely on them.
        build(plan);
    }

    /** Makes the knobs, once. */
    public abstract void build(Plan plan);

    /** Shows the active item on the knobs. */
    public abstract void load();

    /** Grid cells of the panel. */
    public static class KnobContext extends Sprite.Context {
        public KnobContext(Context context, int col, int row) {
            this(context, col, row, 1, 1);
        }

        public KnobContext(Context context, int col, int row, int cols, int rows) {
            // Cells become pixels: column 2, row 1, two columns wide gives x = 2 * CELL and width
            // 2 * CELL.
            super(context, col * CELL, row * CELL, cols * CELL, rows * CELL);
        }
    }
}
