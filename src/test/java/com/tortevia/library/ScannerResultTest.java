/*
 * Checks which scanned texts ScannerResultUtils accepts as a book's code. For each environment
 * code it checks which host prefix isLegitimateBookQR accepts. It also checks that the code must
 * be exactly ten characters between the equals sign and an underscore.
 */
package com.tortevia.library;

import com.tortevia.library.scanner.scan.ScannerResultUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Which scanned texts are a grid's code, per environment. */
@RunWith(RobolectricTestRunner.class)
public class ScannerResultTest {

    /**
     * Two host prefixes ending in "?b". Each assertion appends "=" plus a code and an optional "_"
     * suffix.
     */
    private static final String TEST = "http://test1.shelf.example/index.html?b";
    private static final String PUBLIC = "http://www.shelf.example/index.html?b";

    @Test
    public void headerFollowsTheEnvironment() {
        // "0" accepts the test1 host and rejects www, while "-1" does the reverse, so the same
        // code passes or fails by its prefix alone.
        assertTrue(ScannerResultUtils.isLegitimateBookQR(TEST + "=0100000001_1", "0"));
        assertFalse(ScannerResultUtils.isLegitimateBookQR(PUBLIC + "=0100000001_1", "0"));
        assertTrue(ScannerResultUtils.isLegitimateBookQR(PUBLIC + "=0100000001_1", "-1"));
        assertFalse(ScannerResultUtils.isLegitimateBookQR(TEST + "=0100000001_1", "-1"));
    }

    @Test
    public void codeIsTheTenCharactersBetweenEqualsAndUnderscore() {
        // getBookQR keeps only the ten characters after "=", dropping the "_7" suffix.
        assertEquals("0100000001", ScannerResultUtils.getBookQR(PUBLIC + "=0100000001_7"));
        // Nine characters, eleven characters, a missing underscore and text with no prefix each
        // fail.
        assertFalse(ScannerResultUtils.isLegitimateBookQR(PUBLIC + "=010000001_7", "3"));
        assertFalse(ScannerResultUtils.isLegitimateBookQR(PUBLIC + "=01000000011_7", "3"));
        assertFalse(ScannerResultUtils.isLegitimateBookQR(PUBLIC + "=0100000001", "3"));
        assertFalse(ScannerResultUtils.isLegitimateBookQR("hello", "3"));
    }
}
