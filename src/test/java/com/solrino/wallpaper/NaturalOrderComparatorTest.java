/*
 * Fixes NaturalOrderComparator's rules. Digit runs compare by numeric value, and other characters
 * compare as text. A shorter prefix sorts first, and a space plus leading zero does not count.
 */
package com.solrino.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NaturalOrderComparatorTest {
    final NaturalOrderComparator comparator = new NaturalOrderComparator();

    @Test
    public void ordersDigitRunsByValueAndTheRestPlainly() {
        assertTrue(comparator.compare("bg2", "bg10") < 0);
        assertTrue(comparator.compare("bg10", "bg9") > 0);
        assertTrue(comparator.compare("a1b2", "a1b10") < 0);
        assertTrue(comparator.compare("a2b1", "a10b0") < 0);
        assertTrue(comparator.compare("bga", "bgb") < 0);
        assertTrue(comparator.compare("bg", "bg1") < 0);
        // bg 02 equals bg2, yet bg02 still sorts before bg10, because 2 is less than 10.
        assertEquals(0, comparator.compare("bg 02", "bg2"));
        assertTrue(comparator.compare("bg02", "bg10") < 0);
    }
}
