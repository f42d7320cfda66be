package evlelix.coach.db;

import evlelix.core.svg.Sprite;

/** An object of the art library: its name and its SVG, null where the art is missing. */
public record LibraryObject(String name, Sprite sprite) {
}
