/*
 * Checks hh:mm:ss formatting: fractions of a second are dropped, and 90000 seconds shows as 25
 * hours rather than wrapping.
 */
package domain;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeSegmentTest
{
    @Test
    public void formatSecondsTruncatesAndDoesNotWrapHours()
    {
        assertEquals("00:00:00", TimeSegment.formatSeconds(0.9));
        assertEquals("01:02:05", TimeSegment.formatSeconds(3725.9));
        assertEquals("25:00:00", TimeSegment.formatSeconds(90000));
    }
}
