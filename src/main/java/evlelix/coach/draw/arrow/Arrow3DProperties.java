/*
 * A side-view editor for an arrow's start height, end height and curvature, split into three
 * vertical strips: the left strip sets the start height, the right strip sets the end height and
 * the middle strip sets the curvature. set() or disable() loads the state from outside. grab/drag
 * or click then change it, but only while enabled. Every change goes through save(), which packs
 * the values into an ArrowHeight for the abstract save(ArrowHeight), followed by invalidate() so
 * that draw() repaints the figure, scales and curve.
 */
package evlelix.coach.draw.arrow;

import evlelix.coach.draw.ColorButton;
import evlelix.coach.draw.Plan;
import evlelix.coach.draw.player.PlayerModel;
import evlelix.core.platform.Canvas;
import evlelix.core.widget.Control;
import evlelix.core.widget.Sprite;

/**
 * A nyíl térbeli tulajdonságait (kezdő- és végmagasság, íveltség) állító,
 * három részre osztott vezérlő.
 */
public abstract class Arrow3DProperties extends Control {
    /**
     * The margins are fractions of the control's size. TOP_MARGIN matches 0.9 − 0.55, the y
     * fraction that MAX_HEIGHT reaches, and TOP_MARGIN − BOTTOM_MARGIN is the height used for a
     * full curve.
     */
    protected static final double TOP_MARGIN = 0.35;
    protected static final double BOTTOM_MARGIN = 0.1;
    protected static final double LEFT_MARGIN = 0.25;
    protected static final double RIGHT_MARGIN = 0.08;
    protected PlayerModel player;
    /**
     * Index 0 holds the start height and index 1 the end height, in units from 0 to
     * ArrowHeight.MAX_HEIGHT.
     */
    protected double[] elevation = new double[2];
    /**
     * The vertical movement summed since grab, in pixels.
     */
    protected double dragPosition;
    /**
     * The value of the dragged strip at grab time; drag offsets it by dragPosition.
     */
    protected double dragBase;
    /**
     * The curvature, clamped to 0..99 by every change made here; drag and click move it in steps
     * of 33.
     */
    protected int parabola;
    /**
     * -1 means no drag is active; 0, 1 and 2 are the start, end and curvature strips returned by
     * getSection.
     */
    protected int dragSection;
    protected boolean enabled;

    /**
     * Térbeli tulajdonságok vezérlőjének elkészítése.
     *
     * @param context vezérlő helye
     * @param plan aktuális rajzlap
     */
    public Arrow3DProperties(Sprite.Context context, Plan plan) {
        super(context);
        elevation[0] = 0;
        elevation[1] = 0;
        dragPosition = 0;
        parabola = 0;
        dragSection = -1;
        // A standing player figure, drawn in draw() as a size reference next to the height scale.
        player = plan.library().player("standing", 1);
        buffered(true);
    }

    @Override
    public boolean subpixels() {
        return true;
    }

    /**
     * Háromdimenziós jellemzők tiltása.
     */
    public void disable() {
        // Zeroes the values as well, so the repaint shows a flat arrow while editing is blocked.
        elevation[0] = 0;
        elevation[1] = 0;
        parabola = 0;
        enabled = false;
    }

    /**
     * Háromdimenziós jellemzők állítása.
     *
     * @param height nyíl magassága
     */
    public void set(ArrowHeight height) {
        elevation[0] = height.begin();
        elevation[1] = height.end();
        parabola = height.parabola();
        enabled = true;
    }

    /**
     * Háromdimenziós jellemzők mentése.
     */
    protected void save() {
        save(new ArrowHeight(elevation[0], elevation[1], parabola));
    }

    /**
     * Háromdimenziós jellemzők mentése.
     *
     * @param height nyíl magassága
     */
    public abstract void save(ArrowHeight height);



    /**
     * Pozíció átszámítása elevációra.
     *
     * @param y képernyő függőleges poziciója
     * @return elevációérték
     */
    private double calcHeight(double y) {
        // The baseline sits at 0.9 of the height and each unit is 0.55·height/MAX_HEIGHT pixels.
        // The result is clamped and floored to 0.2 steps. Example: with height 200 there are 44 px
        // per unit, so y=80 gives 100/44≈2.27, then floor(11.36)/5 = 2.2.
        double h = (0.9 * height() - y) / (height() * 0.55 / ArrowHeight.MAX_HEIGHT);
        return h < 0 ? 0 : h > ArrowHeight.MAX_HEIGHT
                ? ArrowHeight.MAX_HEIGHT : Math.floor(h * 5) / 5;
    }

    /**
     * Pozició átszámítása magasságra.
     *
     * @param y képernyő függőleges elmozdulása
     * @return magasságérték elmozdulása
     */
    private double convertHeight(double y) {
        // The sign is negated because screen y grows downward, so dragging up raises the value.
        return -y / (height() * 0.55 / ArrowHeight.MAX_HEIGHT);
    }

    /**
     * Vizsgált függőleges csík kiválasztása.
     *
     * @param x képernyő vízszintes poziciója
     * @return vizsgált csík indexe
     */
    private int getSection(double x) {
        // The result is whichever of the start axis, the midpoint and the end axis is nearest. The
        // middle strip wins ties with the start axis. Example: with width 400 the axes are 100,
        // 234 and 368, so x=150 gives section 0.
        double sx = width() * LEFT_MARGIN;
        double ex = width() * (1 - RIGHT_MARGIN);
        double d1 = Math.abs(x - sx);
        double d2 = Math.abs(x - (sx + ex) / 2);
        double d3 = Math.abs(x - ex);
        return d1 < d2 ? 0 : d3 < d2 ? 1 : 2;
    }

    @Override
    public void grab(Sprite.Vector here) {
        if (enabled) {
            dragSection = getSection(here.x);
            // Drags are relative: the value is rebuilt from dragBase plus the total movement, so
            // rounding does not pile up.
            dragPosition = 0;
            dragBase = dragSection == 0 || dragSection == 1
                    ? elevation[dragSection] : parabola;
        }
    }

    @Override
    public void drag(Sprite.Vector there) {
        if (enabled) {
            dragPosition += there.y;
            if (dragSection == 0 || dragSection == 1) {
                // The 0.75 factor slows height changes relative to pointer movement.
                double v = dragBase + convertHeight(dragPosition * 0.75);
                v = v < 0 ? 0 : v > ArrowHeight.MAX_HEIGHT ? ArrowHeight.MAX_HEIGHT : v;
                // Changes of 0.1 or less are ignored, so small jitters trigger no save or repaint.
                if (Math.abs(v - elevation[dragSection]) > 0.1) {
                    elevation[dragSection] = v;
                    save();
                    invalidate();
                }
            } else if (dragSection == 2) {
                // The movement is scaled by 50, added to the base, then rounded to a multiple of
                // 33 and clamped to 0..99. Example: with height 200, base 33 and a 44 px upward
                // drag, (33+50)/33≈2.5 rounds to 3, giving 99.
                int h = (int) Math.round(
                        (dragBase + convertHeight(dragPosition) * 50) / 33);
                h = h * 33;
                h = h < 0 ? 0 : h > 99 ? 99 : h;
                if (parabola != h) {
                    parabola = h;
                    save();
                    invalidate();
                }
            }
        }
    }

    @Override
    public void drop(Sprite.Vector there) {
        release();
    }

    @Override
    public void release() {
        dragSection = -1;
    }

    @Override
    public boolean click(Sprite.Vector here, Sprite.Click type) {
        if (enabled) {
            // A click cancels any drag in progress.
            dragSection = -1;
            double h = calcHeight(here.y);
            int section = getSection(here.x);
            if (section == 2) {
                double ch = (elevation[0] + elevation[1]) / 2;
                // This is the screen y of the curve's apex at the midpoint: the baseline, minus
                // the mean of the two heights, minus the curvature offset that draw() uses.
                double yt = 0.9 * height()
                        - 0.55 * height() / ArrowHeight.MAX_HEIGHT * ch
                        - height() * (TOP_MARGIN - BOTTOM_MARGIN) / 100 * parabola;
                if (here.y > yt) {
                    // A click below the apex lowers the curvature by one 33 step and a click above
                    // raises it; the result is clamped to 0..99.
                    if (parabola > 0) {
                        parabola -= 33;
                        if (parabola < 0) {
                            parabola = 0;
                        }
                        save();
                        invalidate();
                    }
                } else if (parabola < 99) {
                    parabola += 33;
                    if (parabola > 99) {
                        parabola = 99;
                    }
                    save();
                    invalidate();
                }
            } else if (Math.abs(h - elevation[section]) > 0.1) {
                elevation[section] = h;
                save();
                invalidate();
            }
        }
        // The click counts as handled even when editing is disabled.
        return true;
    }

    /**
     * Nyíl kirajzolása.
     *
     * @param canvas rajzszint
     * @param sx kezdőpont vízszintes pozíciója
     * @param sy kezdőpont függőleges pozíciója
     * @param ex végpont vízszintes pozíciója
     * @param ey végpont függőleges pozíciója
     * @param arrow nyíl hosszúsága
     */
    private void arrow(Canvas canvas,
            double sx, double sy, double ex, double ey, double arrow) {
        double dx = ex - sx;
        double dy = ey - sy;
        // The direction vector is scaled to length `arrow`. The tip lies 3·arrow beyond the end
        // point, and the two base corners sit ±arrow perpendicular to the line at the end point.
        double d = arrow / Math.sqrt(dx * dx + dy * dy);
        dx = dx * d;
        dy = dy * d;
        double[] ax = new double[]{ex + 3 * dx, ex - dy, ex + dy};
        double[] ay = new double[]{ey + 3 * dy, ey + dx, ey - dx};
        canvas.polygon(ax, ay);
    }

    @Override
    public void draw(Canvas canvas, int w, int h) {
        double sx = w * LEFT_MARGIN;
        double ex = w * (1 - RIGHT_MARGIN);
        // hs is pixels per height unit, and yy is the screen y of MAX_HEIGHT.
        double hs = h * 0.55 / ArrowHeight.MAX_HEIGHT;
        double yy = 0.9 * h - hs * ArrowHeight.MAX_HEIGHT;
        double sy = 0.9 * h - hs * elevation[0];
        double ey = 0.9 * h - hs * elevation[1];
        double cx0 = (sx + ex) / 2;
        double cy0 = (sy + ey) / 2;
        // p is the pixel lift for a curvature of 100; cy2, cy4 and cy6 mark the 33, 66 and full
        // steps on the middle scale.
        double p = h * (TOP_MARGIN - BOTTOM_MARGIN);
        double cy2 = cy0 - p * 0.33;
        double cy4 = cy0 - p * 0.66;
        double cy6 = cy0 - p;
        double aw = w * RIGHT_MARGIN * 0.2;
        // The right scale is shifted past the end axis by 2·aw, so it does not overlap the
        // arrowhead.
        double rw = ex + 2 * aw;
        double ww = 0.01 * hs;
        player.draw(canvas, ColorButton.firstSkin(),
                0xFFFFFF, 0xFFFFFF, 0xFFFFFF,
                sx / 2, 0.9 * h, ww, ww, 0.7, false, true);
        // The scales are drawn in half-transparent black.
        canvas.color(0x80000000);
        canvas.line(sx, 0.9 * h, sx, yy);
        canvas.line(sx - aw, 0.9 * h, sx + aw, 0.9 * h);
        canvas.line(sx - aw, yy, sx + aw, yy);
        canvas.line(rw, 0.9 * h, rw, yy);
        canvas.line(rw - aw, 0.9 * h, rw + aw, 0.9 * h);
        canvas.line(rw - aw, yy, rw + aw, yy);
        canvas.line(cx0, cy0, cx0, cy6);
        canvas.line(cx0 - aw, cy0, cx0 + aw, cy0);
        canvas.line(cx0 - aw, cy2, cx0 + aw, cy2);
        canvas.line(cx0 - aw, cy4, cx0 + aw, cy4);
        canvas.line(cx0 - aw, cy6, cx0 + aw, cy6);
        canvas.color(context.skin().foreground());
        if (parabola > 0) {
            double[] cx = new double[21];
            double[] cy = new double[21];
            // There are 21 samples running linearly from start to end. The offset (p1²−1) is zero
            // at both ends and −1 at the middle, so the apex rises by parabola·p/100.
            for (int i = -10; i <= 10; i++) {
                double x = (i + 10) / 20.0;
                double p1 = i / 10.0;
                double rx = x * ex + (1 - x) * sx;
                double ry = x * ey + (1 - x) * sy;
                cx[i + 10] = rx;
                cy[i + 10] = ry + (p1 * p1 - 1) * parabola * h
                        * (TOP_MARGIN - BOTTOM_MARGIN) / 100;
            }
            canvas.line(cx, cy);
            // The head is aimed from the second-to-last sample, so it follows the curve's final
            // direction.
            arrow(canvas, cx[19], cy[19], ex, ey, aw);
        } else {
            canvas.line(sx, sy, ex, ey);
            arrow(canvas, sx, sy, ex, ey, aw);
        }
    }
}
