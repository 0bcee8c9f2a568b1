/*
 * Checks how a participant folds its time segments, measures overlap with another participant and
 * decides equality. seg builds segments from minute marks, so the expected values read as minutes.
 */
package domain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class ParticipantTest
{
    /** A segment between two minute marks. */
    static TimeSegment seg(int fromMinute, int toMinute)
    {
        // Multiplying by a long keeps large minute values from overflowing int arithmetic.
        return new TimeSegment(new Date(fromMinute * 60000L), new Date(toMinute * 60000L));
    }

    @Test
    public void addedSegmentsAreFoldedAndSorted()
    {
        Participant p = new Participant("A", "a@x", 1, seg(50, 60));
        // 0–20, 10–30 and 30–35 fold into 0–35, touching ends included, and 55–70 extends 50–60 to
        // 50–70, so the duration is 35 + 20 = 55 minutes.
        p.addTimeSegments(Arrays.asList(seg(0, 20), seg(10, 30), seg(30, 35)));
        p.addTimeSegment(seg(55, 70));

        assertEquals(2, p.getTimeSegments().size());
        assertEquals(seg(0, 35).toString(), p.getTimeSegments().get(0).toString());
        assertEquals(seg(50, 70).toString(), p.getTimeSegments().get(1).toString());
        assertEquals(55 * 60, p.durationSeconds(), 0);

        Participant q = new Participant("B", "b@x", 1, new ArrayList<>(Arrays.asList(seg(5, 9), seg(1, 6))));
        // A list given out of order to the constructor is folded and sorted too.
        assertEquals("[" + seg(1, 9) + "]", q.getTimeSegments().toString());
    }

    @Test
    public void overlapSumsEveryPairOfSegments()
    {
        Participant p = new Participant("A", "a@x", 1, seg(0, 30));
        Participant other = new Participant("B", "b@x", 2, new ArrayList<>(Arrays.asList(seg(10, 20), seg(25, 40))));
        // 0–30 overlaps 10–20 for 10 minutes and 25–40 for 5, so 900 seconds; segments that only
        // touch at 30 give zero.
        assertEquals(900, p.getOverlapSeconds(other), 0);
        assertEquals(15, other.getOverlapMinutes(p), 0);
        assertEquals(0, p.getOverlapSeconds(new Participant("C", "c@x", 1, seg(30, 40))), 0);
    }

    @Test
    public void equalityUsesNameAndEmailOnly()
    {
        Participant p = new Participant("A", "a@x", 1, seg(0, 30));
        Participant same = new Participant("A", "a@x", 3, seg(40, 50));
        // Entry counts and segments are ignored, and the name comparison is case-sensitive.
        assertEquals(p, same);
        assertEquals(p.hashCode(), same.hashCode());
        assertNotEquals(p, new Participant("A", "other@x", 1, seg(0, 30)));
        assertNotEquals(p, new Participant("a", "a@x", 1, seg(0, 30)));
        assertFalse(p.equals(null));
    }
}
