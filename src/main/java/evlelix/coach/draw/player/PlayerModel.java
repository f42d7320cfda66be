package evlelix.coach.draw.player;

import evlelix.core.platform.Canvas;
import evlelix.core.svg.Sprite;

/** A player pose: its art drawn standing on a point. */
public class PlayerModel {
    /** The pose art's height in SVG units, the feet at the bottom. */
    private static final double HEIGHT = 180;

    private final Sprite sprite;

    public PlayerModel(Sprite sprite) {
        this.sprite = sprite;
    }

    /** The pose with its feet at (x, y), sx and sy pixels per SVG unit; the art keeps its own colours. */
    public void draw(Canvas canvas, int skin, int shirt, int shorts, int socks,
                     double x, double y, double sx, double sy, double shade, boolean mirror, boolean outline) {
        // The sprite is drawn centred, so its centre goes half the art's height above y to put the
        // feet on y. With no sprite, nothing is drawn.
        if (sprite != null) sprite.draw(canvas, x, y - HEIGHT * sy / 2, sx, sy);
    }
}
