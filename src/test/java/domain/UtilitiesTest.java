/*
 * Checks the participant comparators and the table model built for a meeting with no participants.
 */
package domain;

import static domain.ParticipantTest.seg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class UtilitiesTest
{
    @Test
    public void tableModelOfMeetingWithoutParticipantsHasStringColumns()
    {
        Meeting meeting = new Meeting("1", "T", new Date(0), new Date(60000), "h@x", 1, 0, null);
        // Even a meeting with no participants yields a model whose first column class is String.
        assertEquals(String.class, Utilities.getTableModel(meeting).getColumnClass(0));
    }

    @Test
    public void nameComparatorIsCaseSensitive()
    {
        Participant upper = new Participant("Zed", "z@x", 1, seg(0, 1));
        Participant lower = new Participant("amy", "a@x", 1, seg(0, 1));
        // Uppercase 'Z' sorts before lowercase 'a', as String character codes order them.
        assertTrue(Utilities.comparatorParticipantByName.compare(upper, lower) < 0);
    }

    @Test
    public void joinTimeComparatorUsesEarliestSegment()
    {
        Participant rejoined = new Participant("A", "a@x", 2, new ArrayList<>(Arrays.asList(seg(50, 60), seg(5, 10))));
        Participant single = new Participant("B", "b@x", 1, seg(20, 30));
        // Join time is the earliest segment's start, minute 5, even when that segment is listed
        // second.
        assertTrue(Utilities.comparatorParticipantByJoinTime.compare(rejoined, single) < 0);
    }

    @Test
    public void durationComparatorSumsSegmentsShortestFirst()
    {
        Participant twoShort = new Participant("A", "a@x", 2, new ArrayList<>(Arrays.asList(seg(0, 8), seg(20, 28))));
        Participant oneLong = new Participant("B", "b@x", 1, seg(0, 12));
        // Duration sums the segments: 12 minutes is less than 8 + 8 = 16, so the single long stay
        // sorts first.
        assertTrue(Utilities.comparatorParticipantByDuration.compare(oneLong, twoShort) < 0);
    }
}
