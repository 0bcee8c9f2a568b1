/*
 * Parses the sample report written to a temporary folder and checks the header fields, the 12-hour
 * times read as 24-hour ones, and the meeting bounds taken from participant rows rather than from
 * the header.
 */
package parser;

import static org.junit.Assert.assertEquals;

import domain.Meeting;
import domain.Participant;

import java.text.SimpleDateFormat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import support.Sample;

public class ZoomUsageReportParserTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsTwelveHourTimesFoldsRowsAndCalculatesBounds() throws Exception
    {
        Meeting meeting = Sample.meeting(folder.getRoot());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        assertEquals("111 222 333", meeting.meetingID);
        assertEquals("Weekly Review", meeting.topic);
        assertEquals("host@example.com", meeting.userEmail);
        assertEquals(63, meeting.duration);
        assertEquals(5, meeting.numberOfParticipants);
        assertEquals("2026-03-02 11:29", format.format(meeting.startTime));
        assertEquals("2026-03-02 12:32", format.format(meeting.endTime));
        // The first join and the last leave, not the last join at 12:15.
        assertEquals("2026-03-02 11:30", format.format(meeting.calculatedStartTime));
        // The last leave, 12:30, rather than the header's 12:32 PM end.
        assertEquals("2026-03-02 12:30", format.format(meeting.calculatedEndTime));

        // Four, not the header's five: Blake Moss's two rows fold into one participant with two
        // entries.
        assertEquals(4, meeting.participants.size());
        Participant blake = meeting.getParticipant("Blake Moss", "blake@example.com");
        assertEquals(2, blake.getNumEntries());
        assertEquals("2026-03-02 12:15", format.format(blake.getTimeSegments().get(1).joinTime()));
        // 10 minutes from 12:00 to 12:10 plus 15 from 12:15 to 12:30 gives 25.
        assertEquals(25, blake.durationMinutes(), 0);
    }
}
