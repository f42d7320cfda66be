// Stand-in for the maker's base library, which can't be had (see README).
package evlelix.core.platform;

/** Stand-in for the base library's platform helpers. */
public class Utility {
    /** Inches to pixels at 96 pixels per inch. */
    public static int inch(double inches) {
        return (int) Math.round(inches * 96);
    }
}
