// Stand-in for the maker's base library, which can't be had (see README).
package evlelix.core.geometry;

/** Stand-in for the base library's point: plan metres, z is the height. */
public class Vertex {
    public double x, y, z;

    public Vertex(double x, double y) {
        this(x, y, 0);
    }

    public Vertex(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
