package evlelix.coach.draw;

import evlelix.coach.db.LibraryObject;
import evlelix.coach.draw.player.PlayerModel;
import evlelix.coach.utils.Sport;
import evlelix.core.svg.Sprite;

import java.net.URL;

/** The sport's art, read from its resource folder: player poses and objects. */
public class Library {
    private final String folder;

    public Library(Sport sport) {
        // The leading slash makes getResource look from the classpath root, not from this class's
        // package.
        folder = "/" + sport.folder() + "/";
    }

    private Sprite svg(String path) {
        URL url = Library.class.getResource(folder + path + ".svg");
        // A missing file gives a null sprite rather than an exception.
        return url == null ? null : new Sprite(url);
    }

    /** The pose's art, model/POSE VARIANT.svg. */
    public PlayerModel player(String pose, int variant) {
        // There is no separator: pose "run" and variant 2 read model/run2.svg.
        return new PlayerModel(svg("model/" + pose + variant));
    }

    public LibraryObject object(String name) {
        return new LibraryObject(name, svg(name));
    }
}
