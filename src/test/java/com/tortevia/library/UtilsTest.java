/*
 * Checks two utility conversions shown on screens: float yuan to whole cents, and reformatting a
 * date string.
 */
package com.tortevia.library;

import com.tortevia.library.utils.DateUtils;
import com.tortevia.library.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Money and date conversions the screens show. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * The expected 811 rather than 810 shows that dollarToCent rounds instead of truncating.
     */
    @Test
    public void yuanBecomeWholeCents() {
        // 8.11f * 100 is 810.99994 as a float
        assertEquals(811, Utils.dollarToCent(8.11f));
    }

    @Test
    public void aDateInAnotherFormatBecomesEmpty() {
        // "2012-08" does not fit SIMPLE_FORMAT, so changeFormat returns an empty string instead of
        // throwing.
        assertEquals("", DateUtils.changeFormat("2012-08", DateUtils.SIMPLE_FORMAT, DateUtils.SIMPLE_FORMAT_3));
    }
}
