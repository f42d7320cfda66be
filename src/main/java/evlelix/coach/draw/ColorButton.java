/*
 * A button whose icon is a colour swatch. Clicking it opens a one-row popup of the palette's
 * swatches. A pick is passed to the subclass's action(int), shown on the button, and then the plan
 * is repainted. The static choose builds such a row for any int values, and ArrowButton reuses it
 * for arrow types.
 */
package evlelix.coach.draw;

import evlelix.core.platform.Canvas;
import evlelix.core.widget.Button;
import evlelix.core.widget.Choice;
import evlelix.core.widget.Sprite;
import evlelix.core.widget.skin.Box;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

/** A button showing a colour; a click opens the palette and a pick calls action(colour). */
public abstract class ColorButton extends Button {
    public enum Type { PASSIVE }

    /** The colours of lines and arrows. */
    public static int[] frame = {0x000000, 0xffffff, 0xe02020, 0x2050e0, 0xf0d000, 0x20a040};

    private final Plan plan;
    private final int[] palette;

    public ColorButton(Plan plan, Sprite.Context context, int[] palette, Type type) {
        // The button starts with no icon; load sets the swatch.
        super(context, null);
        this.plan = plan;
        this.palette = palette;
    }

    /** The skin colour of player figures. */
    public static int firstSkin() {
        return 0xf0c8a0;
    }

    public abstract void action(int color);

    public void load(int color) {
        icon(swatch(color));
    }

    private static Box swatch(int color) {
        return new Box() {
            @Override
            public void draw(Canvas canvas, double x, double y, double w, double h) {
                canvas.solid(color);
                // Fills the box minus a 6-pixel inset on every side.
                canvas.polygon(new double[]{x + 6, x + w - 6, x + w - 6, x + 6}, new double[]{y + 6, y + 6, y + h - 6, y + h - 6});
            }
        };
    }

    @Override
    public void action() {
        choose(this, palette, ColorButton::swatch, color -> {
            action(color);
            load(color);
            // The action may only store the colour, as Arrow.color does without repainting, so the
            // plan is invalidated here after the icon is updated.
            plan.invalidate();
        });
    }

    /** Opens the values' icons in a row beside the anchor; a pick goes to chosen. */
    public static void choose(Sprite anchor, int[] values, IntFunction<Box> icon, IntConsumer chosen) {
        int cell = inch(0.3);
        // The popup is one cell per value plus 8 pixels wide and one cell plus 8 high, so six
        // colours give six cells + 8 by one cell + 8.
        Choice choice = new Choice(new PopupContext(anchor, values.length * cell + 8, cell + 8), cell, cell);
        List<Choice.Item> items = new ArrayList<>();
        for (int value : values) {
            items.add(new Choice.Item(icon.apply(value)) {
                @Override
                public void selected() {
                    chosen.accept(value);
                }
            });
        }
        choice.content(items);
    }
}
