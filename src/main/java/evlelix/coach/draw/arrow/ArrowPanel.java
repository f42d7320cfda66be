/*
 * A popup panel for editing the active drawing item when it is an Arrow. build() places the
 * buttons on a grid through KnobContext column and row indices. Their actions either change the
 * active item through a cast to Arrow or flip the plan-wide parameters arrow_boxed and
 * arrow_measure as 0/1 values. load() copies the active arrow's colour, type, height and those
 * parameters back into the controls. The 3D editor writes every change straight back to the arrow.
 */
package evlelix.coach.draw.arrow;

import evlelix.coach.draw.ColorButton;
import evlelix.coach.draw.Plan;
import evlelix.coach.draw.PlanPanel;
import evlelix.coach.draw.PopupPanelOld;
import evlelix.core.widget.Button;
import evlelix.core.widget.Sprite;
import evlelix.core.widget.skin.Box;

/**
 * Nyilak legfelső szintű rajzvezérlőpanele.
 */
public class ArrowPanel extends PopupPanelOld {
    /** rajzvonal változtatása */
    private ColorButton frameButton;

    /** nyilazás változtatása */
    private ArrowButton arrowButton;

    /** magassági jellemzők */
    private Arrow3DProperties properties3D;

    /** keretes felirat */
    private Button labelCircleButton;

    /** méretek megjelenítése */
    private Button showMeasurementButton;

    /** ikon margója */
    private int iconmargin;

    /** keretes felirat kikapcsolt ikonja */
    protected Box lcoff;

    /** keretes felirat bekapcsolt ikonja */
    protected Box lcon;

    /** méretszerinti számozás tiltása */
    protected Box smoff;

    /** méretszerinti számozás engedélezése */
    protected Box smon;



    /**
     * Legfelső rajzvezérlőpanel elkészítése.
     *
     * @param context vezérlő helye
     * @param connector rajzvezérlőpanel és rajzlap kapcsolata
     * @param plan aktuális rajzlap
     */
    public ArrowPanel(Sprite.Context context, PlanPanel connector, Plan plan) {
        super(context, connector, plan, 6);
    }




    /**
     * Rajzvezérlőesemények elkészítése.
     *
     * @param plan aktuális rajzlap
     */
    @Override
    public void build(Plan plan) {
        // The shared icon margin is 0.01 inch, converted by inch().
        iconmargin = inch(0.01);
        // The on/off icon pairs are created once here; setLabelButton swaps between lcoff and
        // lcon.
        lcoff = Box.icon("image/show_numbers_off.png", iconmargin, 0.32);
        lcon = Box.icon("image/show_numbers_on.png", iconmargin, 0.32);
        smoff = Box.icon("image/show_numbers_off.png", iconmargin, 0.32);
        smon = Box.icon("image/show_numbers_on.png", iconmargin, 0.32);
        // Deletes the current selection through plan.drop().
        new Button(new KnobContext(context, 0, 0),
                Box.icon("image/garbage.png", iconmargin, 0.32)) {
            @Override
            public void action() {
                plan.drop();
            }
        };
        new Button(new KnobContext(context, 1, 0),
                Box.icon("image/add.png", iconmargin, 0.32)) {
            @Override
            public void action() {
                // `$arrow_size` paraméter értékének növelése (true)
                if (plan.step("$arrow_size", true)) {
                    // The texts and the set are refreshed and the plan repainted only when step
                    // reports a change, for example not at a limit.
                    plan.texts().update();
                    plan.set().update();
                    plan.invalidate();
                }
            }
        };
        new Button(new KnobContext(context, 2, 0),
                Box.icon("image/remove.png", iconmargin, 0.32)) {
            @Override
            public void action() {
                // `$arrow_size` paraméter értékének csökkentése (false)
                if (plan.step("$arrow_size", false)) {
                    plan.texts().update();
                    plan.set().update();
                    plan.invalidate();
                }
            }
        };
        // The frame colour, arrow type and 3D callbacks all cast active to Arrow, so they rely on
        // the active item being an Arrow.
        frameButton = new ColorButton(plan,
                new KnobContext(context, 3, 0),
                ColorButton.frame, ColorButton.Type.PASSIVE) {
            @Override
            public void action(int color) {
                ((Arrow) ArrowPanel.this.active).color(color);
            }
        };
        arrowButton = new ArrowButton(new KnobContext(context, 4, 0), null) {
            @Override
            public void action(int type) {
                ((Arrow) ArrowPanel.this.active).type(type);
            }
        };
        // The button starts with an empty icon; load() and the action set the real one through
        // setLabelButton.
        labelCircleButton = new Button(
                new KnobContext(context, 5, 0), Box.empty()) {
            @Override
            public void action() {
                // Toggles the parameter: 0 becomes 1 and any nonzero value becomes 0.
                int onoff = (int) plan.parameter("arrow_boxed") == 0 ? 1 : 0;
                plan.parameter("arrow_boxed", onoff, false);
                ArrowPanel.this.setLabelButton(onoff);
            }
        };
        showMeasurementButton = new Button(
                new KnobContext(context, 0, 1),
                Box.icon("image/measure.png", iconmargin, 0.32)) {
            @Override
            public void action() {
                // Values below 0.5 count as off, so a press turns measuring on and lights the
                // button through active(onoff).
                boolean onoff = (int) plan.parameter("arrow_measure") < 0.5;
                plan.parameter("arrow_measure", onoff ? 1 : 0, false);
                active(onoff);
                plan.invalidate();
            }
        };
        // The 3D editor sits at column 0, row 2, below the two button rows.
        properties3D = new Arrow3DProperties(
                new KnobContext(context, 0, 2, 6, 4), plan) {
            @Override
            public void save(ArrowHeight height) {
                ((Arrow) ArrowPanel.this.active).height(height);
            }
        };
    }

    /**
     * Rajzvezérlőpanel tartalmának frissítése.
     */
    @Override
    public void load() {
        // Items that are not Arrows leave the controls as they were.
        if (active instanceof Arrow) {
            Arrow arrow = (Arrow) active;
            frameButton.load(arrow.color());
            arrowButton.load(arrow.type());
            // Arrows without 3D support get a zeroed, locked editor instead of stale values.
            if (arrow.enabled3D()) {
                properties3D.set(arrow.height());
            } else {
                properties3D.disable();
            }
            setLabelButton((int) plan.parameter("arrow_boxed"));
            showMeasurementButton
                    .active(plan.parameter("arrow_measure") > 0.5);
        }
    }

    /**
     * Címkekeretezés kapcsolójának állítása.
     *
     * @param i címkekeretezés állapota
     */
    protected void setLabelButton(int i) {
        // 0 shows the off icon; any other value shows the on icon.
        labelCircleButton.icon(i == 0 ? lcoff : lcon);
    }
}
