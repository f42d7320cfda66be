package evlelix.coach.draw;

import evlelix.coach.db.LibraryObject;
import evlelix.core.geometry.Vertex;

import java.util.ArrayList;
import java.util.List;

/** The items of a 3D scene, in metres. The 3D renderer is not part of this code. */
public class Model3D {
    /**
     * Marker type, so that the list holds only scene items.
     */
    public interface Item {
    }

    /** A four-cornered surface. */
    public record Curtain(Vertex a, Vertex b, Vertex c, Vertex d, int color) implements Item {
    }

    public record Edge(Vertex a, Vertex b, int color, double width) implements Item {
    }

    public record SVGObject(Vertex at, int color, LibraryObject object, double size) implements Item {
    }

    /**
     * Filled by Template.calculate from non-flat groups, in the order the shapes were built.
     */
    public final List<Item> items = new ArrayList<>();

    public void item(Item item) {
        items.add(item);
    }
}
