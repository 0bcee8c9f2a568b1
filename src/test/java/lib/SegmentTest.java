/*
 * Checks Segment's containment, overlap and union rules on integer ends, and the messages for null
 * or reversed ends and empty input.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static support.Expect.fails;

import java.util.Arrays;

import org.junit.Test;

public class SegmentTest
{
    private static Segment<Integer> s(int start, int end)
    {
        return new Segment<Integer>(start, end);
    }

    @Test
    public void containsIncludesEqualEnds()
    {
        // Containment includes equal ends; a segment sticking out on either side is not contained.
        assertTrue(s(1, 5).contains(s(1, 5)));
        assertTrue(s(1, 5).contains(s(2, 3)));
        assertFalse(s(1, 5).contains(s(0, 3)));
        assertFalse(s(1, 5).contains(s(4, 6)));
    }

    @Test
    public void overlapIsLaterStartToEarlierEndAndTouchingGivesNull()
    {
        // Overlap runs from the later start to the earlier end, in either order of the two.
        // Segments that only touch at 3 have no overlap and give null, unlike union, which joins
        // them.
        assertEquals("<3,5>", s(1, 5).overlapWith(s(3, 8)).toString());
        assertEquals("<3,5>", s(3, 8).overlapWith(s(1, 5)).toString());
        assertEquals("<2,3>", s(1, 5).overlapWith(s(2, 3)).toString());
        assertNull(s(1, 3).overlapWith(s(3, 5)));
        assertNull(s(1, 2).overlapWith(s(4, 5)));
    }

    @Test
    public void unionMergesOverlappingAndTouchingAndKeepsSeparate()
    {
        // Union sorts by start: 1–3 and 2–4 become 1–4 while 6–7 stays apart, and segments inside
        // 1–8 vanish into it.
        assertEquals("[<1,4>, <6,7>]", Segment.union(s(6, 7), s(2, 4), s(1, 3)).toString());
        assertEquals("[<1,5>]", Segment.union(Arrays.asList(s(3, 5), s(1, 3))).toString());
        assertEquals("[<1,8>]", Segment.union(s(1, 8), s(2, 3), s(5, 6)).toString());
    }

    @Test
    public void rejectsBadEndsAndEmptyUnion()
    {
        fails("Segment: start is null", () -> new Segment<Integer>(null, 1));
        fails("Segment: end is null", () -> new Segment<Integer>(1, null));
        fails("Segment: end is earlier than start", () -> s(2, 1));
        fails("Segment.union: segments is empty", () -> Segment.union());
        // Casting null to Segment[] passes a null array rather than an array holding one null.
        fails("Segment.union: segments is null", () -> Segment.union((Segment[]) null));
    }
}
