// Stand-in for the maker's base library, which can't be had (see README).
package evlelix.core.svg;

import com.github.weisj.jsvg.SVGDocument;
import com.github.weisj.jsvg.parser.SVGLoader;
import evlelix.core.platform.Canvas;

import java.awt.Graphics2D;
import java.net.URL;

/** Stand-in for the base library's SVG sprite, drawn through jsvg. */
public class Sprite {
    private final SVGDocument document;

    public Sprite(URL url) {
        document = new SVGLoader().load(url);
    }

    /** Paints the image centred on (cx, cy), sx and sy pixels per SVG unit. */
    public void draw(Canvas canvas, double cx, double cy, double sx, double sy) {
        if (document == null) return;
        Graphics2D g = (Graphics2D) canvas.graphics().create();
        g.translate(cx - document.size().width * sx / 2, cy - document.size().height * sy / 2);
        g.scale(sx, sy);
        document.render(null, g);
        g.dispose();
    }
}
