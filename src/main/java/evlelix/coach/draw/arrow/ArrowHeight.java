package evlelix.coach.draw.arrow;

/**
 * Nyíl magasságának kezelése.
 */
public class ArrowHeight {
    /** maximális magasság */
    protected static final double MAX_HEIGHT = 2.5;

    /** magasság felirata */
    protected static final String HEIGHT = "height";

    /** alapmagasság (nulla elemű) */
    protected static ArrowHeight base = new ArrowHeight(0);

    /** elkódolt nyíl magasság */
    protected int code;

    /** nyíl íveltsége */
    protected int parabola;

    /** nyíl kezdőpontjának magassága */
    protected double begin;

    /** nyíl végpontjának magassága */
    protected double end;

    /** sík vonal */
    protected boolean flat;





    /**
     * Visszatérés az alapértelmezett magassággal.
     *
     * @return alapmagasság
     */
    public static ArrowHeight base() {
        // One shared instance; changes made through its setters affect every caller.
        return base;
    }




    /**
     * Magasság elkészítése létezőből.
     *
     * @param height forrás magasság
     */
    public ArrowHeight(ArrowHeight height) {
        code = height.code;
        parabola = height.parabola;
        begin = height.begin;
        end = height.end;
        flat = height.flat;
    }

    /**
     * Magasság elkészítése elkódolt értékből.
     *
     * @param code elkódolt magasság
     */
    public ArrowHeight (int code) {
        // Code 0 gives begin 0, end 0 and curvature 0, so flat.
        code(code);
    }

    /**
     * Magasság elkészítése komponensekkel.
     *
     * @param begin kezdőpont magassága
     * @param end végpont magassága
     * @param parabola íveltség
     */
    public ArrowHeight(double begin, double end, int parabola) {
        this.begin = begin;
        this.end = end;
        this.parabola = parabola < 0 ? 0 : parabola > 99 ? 99 : parabola;
        update();
    }

    /**
     * Magasság beállítása.
     *
     * @param code magasság elkódolása
     */
    public void code(int code) {
        this.code = code;
        // Layout is BBPPEE in decimal: BB and EE are tenths of height, PP the curvature. 12_3305
        // gives begin 1.2, curvature 33, end 0.5.
        begin = (code / 10_000) % 100 / 10.0;
        end = code % 100 / 10.0;
        begin = begin > MAX_HEIGHT ? MAX_HEIGHT : begin;
        // Only the upper bound is checked here; a negative code gives negative parts.
        end = end > MAX_HEIGHT ? MAX_HEIGHT : end;
        parabola = (code / 100) % 100;
        // Under 0.1 counts as ground level, so tiny heights still count as flat.
        flat = begin < 0.1 && end < 0.1 && parabola == 0;
    }

    /**
     * Magasság kódjának lekérdezése.
     *
     * @return magasság kódja
     */
    public int code() {
        return code;
    }

    /**
     * Származtatott értékek frissítése.
     */
    protected void update() {
        begin = begin < 0 ? 0 : begin > MAX_HEIGHT ? MAX_HEIGHT : begin;
        end = end < 0 ? 0 : end > MAX_HEIGHT ? MAX_HEIGHT : end;
        // Heights are cut to tenths, not rounded: 1.27 is stored as 12, and a read back through
        // code(int) gives 1.2.
        code = (int) (begin * 10) * 10_000 + parabola * 100 + (int) (end * 10);
        flat = begin < 0.1 && end < 0.1 && parabola == 0;
    }

    /**
     * Visszatérés azzal, hogy sík vonal vagy sem.
     *
     * @return sík vonal
     */
    public boolean flat() {
        return flat;
    }

    /**
     * Magasság íveltségének beállítása.
     *
     * @param parabola íveltség
     */
    public void parabola(int parabola) {
        this.parabola = parabola < 0 ? 0 : parabola > 99 ? 99 : parabola;
        update();
    }

    /**
     * Magasság íveltségének lekérdezése.
     *
     * @return íveltség
     */
    public int parabola() {
        return parabola;
    }

    /**
     * Magasság kezdőpontjának beállítása.
     *
     * @param begin kezdőpont magassága
     */
    public void begin(double begin) {
        this.begin = begin;
        update();
    }

    /**
     * Magasság kezdőpontjának lekérdezése.
     *
     * @return kezdőpont magassága
     */
    public double begin() {
        return begin;
    }

    /**
     * Magasság végpontjának beállítása.
     *
     * @param end végpont magassága
     */
    public void end(double end) {
        this.end = end;
        update();
    }

    /**
     * Magasság végpontjának lekérdezése.
     *
     * @return végpont magassága
     */
    public double end() {
        return end;
    }
}
