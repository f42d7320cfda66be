package evlelix.coach.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/** The sport the program was started for; its bit selects the templates and ball types. */
public enum Sport {
    /**
     * Each id is a single bit, so sports can be combined and tested in a mask.
     */
    SOCCER(1), BASKETBALL(2), HANDBALL(4), KORFBALL(8);

    /**
     * SOCCER until select() is called.
     */
    private static Sport instance = SOCCER;

    private final int id;
    private Properties strings;

    Sport(int id) {
        this.id = id;
    }

    public static Sport instance() {
        return instance;
    }

    public static void select(Sport sport) {
        instance = sport;
    }

    public int id() {
        return id;
    }

    /** The folder of the sport's resources. */
    public String folder() {
        return name().toLowerCase();
    }

    /** A string of the sport, from its sport.properties. */
    public String string(String key) {
        // Loaded once per sport on first use and then kept; an unknown key gives null.
        if (strings == null) {
            strings = new Properties();
            try (InputStream in = Sport.class.getResourceAsStream("/" + folder() + "/sport.properties")) {
                strings.load(in);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return strings.getProperty(key);
    }
}
