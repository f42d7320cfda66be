// Stand-in for the maker's base library, which can't be had (see README).
/** Stand-in for the maker's base library: Swing/Java2D widgets, canvas and SVG sprites. */
module hu.evlelix.Base {
    requires transitive java.desktop;
    requires com.github.weisj.jsvg;

    exports evlelix.core.geometry;
    exports evlelix.core.platform;
    exports evlelix.core.svg;
    exports evlelix.core.widget;
    exports evlelix.core.widget.skin;
}
