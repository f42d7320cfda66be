package evlelix.core.platform;

/** Stand-in for the base library's platform helpers. */
public class Utility {
    /** Inches to pixels at 96 pixels per inch. */
    public static int inch(double inches) {
        return (int) Math.round(inches * 96);
    }
}
