/**
 * Declares the drawing module. Readers of this module also get the base and desktop modules
 * through the transitive requires. It exports the drawing, data and utility packages, and opens
 * resource packages such as image, which holds the icons the panels load, and the sport models.
 */
module com.mysoccersystem.MSSDrawer {
    requires transitive hu.evlelix.Base;
    requires java.management;
    requires java.base;
    requires java.datatransfer;
    requires transitive java.desktop;

    exports evlelix.core.draw;
    exports com.mysoccersystem;
    exports evlelix.coach.utils;
    exports evlelix.coach.property;
    exports evlelix.coach.draw;
    exports evlelix.coach.draw.field;
    exports evlelix.coach.draw.arrow;
    exports evlelix.coach.draw.player;
    exports evlelix.coach.draw.gadgets;
    exports evlelix.coach.db;

    opens image;
    opens flag;
    opens soccer;
    opens soccer.model;
    opens handball;
    opens handball.model;
    opens korfball;
    opens korfball.model;
    opens tutorial;
}
