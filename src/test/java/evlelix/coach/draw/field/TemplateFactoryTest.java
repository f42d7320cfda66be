/*
 * Checks the template registry by sport bit and the korfball field geometry. count and factories
 * take a sport bit; an unknown name still yields a template for the given bit, and a bit with no
 * templates still yields fifa-portrait. The korfball checks read the bounds and the 3D model of a
 * calculated template in both orientations.
 */
package evlelix.coach.draw.field;

import evlelix.coach.draw.Model3D;
import evlelix.core.geometry.Vertex;
import org.junit.jupiter.api.Test;

import java.awt.geom.Rectangle2D;

import static org.junit.jupiter.api.Assertions.*;

class TemplateFactoryTest {

    @Test
    void registryCountsAndFallsBack() {
        // -1 counts 16 templates: soccer has 6, basketball 2 and handball 6.
        assertEquals(16, TemplateFactory.count(-1));
        assertEquals(6, TemplateFactory.count(1));
        assertEquals(2, TemplateFactory.count(2));
        assertEquals(6, TemplateFactory.count(4));
        assertEquals("korfball-landscape", TemplateFactory.factories(8).get(1).name());
        // A name is found even under another sport's bit: fiba-landscape with the soccer bit.
        assertEquals("fiba-landscape", TemplateFactory.factory("fiba-landscape", 1).name());
        assertEquals("handball-portrait", TemplateFactory.factory("nothing", 4).name());
        assertEquals("fifa-portrait", TemplateFactory.factory("nothing", 0x40).name());
        Template template = TemplateFactory.template("handball-kid-landscape", 4);
        assertTrue(template.landscape);
        assertEquals("handball", template.category);
    }

    /**
     * Each call builds a fresh template and calculates it before its bounds and model are read.
     */
    private static Template korfball(boolean landscape) {
        Template template = TemplateFactory.template(landscape ? "korfball-landscape" : "korfball-portrait", 8);
        template.calculate();
        return template;
    }

    @Test
    void korfballPointsAndModel() {
        // The bounds reach 2 m past a 20 by 40 m field; landscape swaps width and height.
        assertEquals(new Rectangle2D.Double(-2, -2, 24, 44), korfball(false).bounds());
        assertEquals(new Rectangle2D.Double(-2, -2, 44, 24), korfball(true).bounds());

        Model3D model = korfball(false).model;
        assertEquals(38, model.items.size());
        // Of the 38 items, 32 are curtains; items 16, 18 and 35 are edges.
        assertEquals(32, model.items.stream().filter(i -> i instanceof Model3D.Curtain).count());
        // Item 16 starts at a post foot on x 10, 0.1666 of the 40 m length in; item 18 ends 3.5 m
        // up and 0.1 m further along y.
        Vertex foot = ((Model3D.Edge) model.items.get(16)).a();
        assertArrayEquals(new double[]{10, 40 * 0.1666, 0}, new double[]{foot.x, foot.y, foot.z}, 1e-9);
        Vertex top = ((Model3D.Edge) model.items.get(18)).b();
        assertArrayEquals(new double[]{10, 40 * 0.1666 + 0.1, 3.5}, new double[]{top.x, top.y, top.z}, 1e-9);

        // In landscape the other post lies along x at 0.8333 of 40 m, on y 10.
        Vertex guest = ((Model3D.Edge) korfball(true).model.items.get(35)).a();
        assertEquals(40 * 0.8333, guest.x, 1e-9);
        assertEquals(10, guest.y, 1e-9);
    }
}
