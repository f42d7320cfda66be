// Stand-in for the maker's base library, which can't be had (see README).
package evlelix.core.widget.skin;

/** Stand-in for the base library's skin: the colours a widget draws with. */
public record Skin(int foreground) {
}
