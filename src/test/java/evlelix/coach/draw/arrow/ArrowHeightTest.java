/*
 * Pins down the six-digit height code: two digits of begin in tenths, two of curve, two of end in
 * tenths. For example, 123305 reads as 1.2, 33 and 0.5.
 */
package evlelix.coach.draw.arrow;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class ArrowHeightTest {

    @Test
    void codeHoldsBeginCurveAndEnd() {
        ArrowHeight height = new ArrowHeight(123305);
        assertEquals(1.2, height.begin());
        assertEquals(33, height.parabola());
        assertEquals(0.5, height.end());
        assertFalse(height.flat());
        height.code(990099);
        // 99 tenths would be 9.9 m, so begin and end are clamped to 2.5.
        assertEquals(2.5, height.begin());
        assertEquals(2.5, height.end());
    }

    @Test
    void partsAreClampedAndCutToTenths() {
        // 1.27 is cut to 12, 120 is clamped to 99 and 3.0 to 25, which gives 12 99 25.
        ArrowHeight height = new ArrowHeight(1.27, 3.0, 120);
        assertEquals(129925, height.code());
        height.begin(-1);
        height.parabola(-5);
        height.end(0.05);
        // Negative parts clamp to 0 and 0.05 cuts to 0, so the code is 0, which reads as flat.
        assertEquals(0, height.code());
        assertTrue(height.flat());
    }
}
