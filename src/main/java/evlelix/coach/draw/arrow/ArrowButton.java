package evlelix.coach.draw.arrow;

import evlelix.coach.draw.ColorButton;
import evlelix.core.platform.Canvas;
import evlelix.core.widget.Button;
import evlelix.core.widget.Sprite;
import evlelix.core.widget.skin.Box;

/** A button showing an arrow type; a click opens the types and a pick calls action(type). */
public abstract class ArrowButton extends Button {

    public ArrowButton(Sprite.Context context, Box icon) {
        super(context, icon);
    }

    public abstract void action(int type);

    public void load(int type) {
        icon(icon(type));
    }

    /** A short arrow, solid for a pass and dashed for a run. */
    private static Box icon(int type) {
        return new Box() {
            @Override
            public void draw(Canvas canvas, double x, double y, double w, double h) {
                // The shaft runs from 20 % to 65 % of the width, and the head reaches 80 %.
                double y0 = y + h / 2, x1 = x + w * 0.2, x2 = x + w * 0.65;
                canvas.color(0x202020);
                canvas.stroke(2, Canvas.Style.BUTT);
                // A pass is one stroke; a run has 3 px dashes with 3 px gaps.
                double dash = type == Arrow.PASS ? x2 - x1 : 3;
                for (double d = x1; d < x2; d += 2 * dash) canvas.line(d, y0, Math.min(d + dash, x2), y0);
                canvas.solid(0x202020);
                // The head is 8 px tall.
                canvas.polygon(new double[]{x2, x + w * 0.8, x2}, new double[]{y0 - 4, y0, y0 + 4});
            }
        };
    }

    @Override
    public void action() {
        // The colour picker serves here, since the arrow types are plain ints.
        ColorButton.choose(this, new int[]{Arrow.PASS, Arrow.RUN}, ArrowButton::icon, type -> {
            action(type);
            // The item takes the type before the icon changes.
            load(type);
        });
    }
}
