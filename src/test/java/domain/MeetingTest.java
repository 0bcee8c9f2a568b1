/*
 * Exercises Meeting's participant list on a hand-built meeting and on the one Sample.meeting
 * builds in a temporary folder. It covers folding duplicates as they are added, merging two listed
 * participants into a new one, validated renames, choosing the instructor, the table rows used for
 * reports and the plain-text summary. Failures are checked through Expect.fails against the exact
 * message, which in each case here begins with the method's name.
 */
package domain;

import static domain.ParticipantTest.seg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static support.Expect.fails;

import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import support.Sample;

public class MeetingTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void addParticipantFoldsSameNameAndEmail()
    {
        // Start is passed later than end, yet the next line finds the stored start before the
        // stored end, so the constructor puts the two times in order.
        Meeting meeting = new Meeting("1", "T", new Date(60000), new Date(0), "h@x", 1, 3, null);
        assertTrue(meeting.startTime.before(meeting.endTime));
        // The same name and email fold into the existing participant, adding its entries and
        // segments. The same name with another email stays separate, leaving two participants, and
        // the disjoint 0–10 and 20–30 segments stay apart.
        meeting.addParticipant(new Participant("A", "a@x", 1, seg(0, 10)));
        meeting.addParticipant(new Participant("A", "other@x", 1, seg(0, 10)));
        meeting.addParticipant(new Participant("A", "a@x", 1, seg(20, 30)));

        assertEquals(2, meeting.participants.size());
        Participant a = meeting.getParticipant("A", "a@x");
        assertEquals(2, a.getNumEntries());
        assertEquals(2, a.getTimeSegments().size());
    }

    @Test
    public void mergeReplacesBothAndPassesInstructor() throws Exception
    {
        Meeting meeting = Sample.meeting(folder.getRoot());
        Participant alex = meeting.getParticipant("Alex Sample", "alex@example.com");
        Participant blake = meeting.getParticipant("Blake Moss", "blake@example.com");
        // Making Blake instructor first shows that the merge hands the instructor role to the new
        // participant.
        meeting.setInstructor(blake);

        meeting.mergeParticipants(alex, blake, "Both", "both@example.com");

        // The two merged participants are replaced by one, so four become three and the old name
        // and email no longer match anyone.
        assertEquals(3, meeting.participants.size());
        assertNull(meeting.getParticipant("Alex Sample", "alex@example.com"));
        Participant both = meeting.getParticipant("Both", "both@example.com");
        assertSame(both, meeting.instructor);
        assertEquals(3, both.getNumEntries());
        assertEquals(60 * 60, both.durationSeconds(), 0);

        // After a rename gives Casey the same name and email as Dana, merging Casey removes Casey.
        Participant dana = meeting.getParticipant("Dana Cole", "dana@example.com");
        Participant casey = meeting.getParticipant("Casey Park", "casey@example.com");
        // Renaming through the meeting does not fold Casey into Dana, so Casey is still listed and
        // may be merged.
        meeting.updateParticipantName(casey, "Dana Cole");
        meeting.updateParticipantEmail(casey, "dana@example.com");
        meeting.mergeParticipants(casey, both, "All", "all@example.com");
        assertEquals(2, meeting.participants.size());
        // The object kept at the front is Dana's own, not the renamed Casey.
        assertSame(dana, meeting.participants.get(0));
    }

    @Test
    public void mergeRejectsMissingSameOrUnlistedParticipants() throws Exception
    {
        Meeting meeting = Sample.meeting(folder.getRoot());
        Participant alex = meeting.participants.get(0);
        // stranger equals the listed Alex by name and email, yet is refused as not in the list, so
        // membership is checked by object identity.
        Participant stranger = new Participant("Alex Sample", "alex@example.com", 1, seg(0, 1));
        String prefix = "Meeting.mergeParticipants: ";
        fails(prefix + "First participant is null!", () -> meeting.mergeParticipants(null, alex, "n", "e"));
        fails(prefix + "Second participant is null!", () -> meeting.mergeParticipants(alex, null, "n", "e"));
        fails(prefix + "Both participants are the same!", () -> meeting.mergeParticipants(alex, alex, "n", "e"));
        fails(prefix + "First participant is not in the list!", () -> meeting.mergeParticipants(stranger, alex, "n", "e"));
        fails(prefix + "Second participant is not in the list!", () -> meeting.mergeParticipants(alex, stranger, "n", "e"));
        // None of the refused merges changed the list.
        assertEquals(4, meeting.participants.size());
    }

    @Test
    public void updateNameRefusesBlankAndEmailAcceptsIt() throws Exception
    {
        Meeting meeting = Sample.meeting(folder.getRoot());
        Participant dana = meeting.participants.get(1);
        Participant stranger = new Participant("Dana Cole", "dana@example.com", 1, seg(0, 1));

        // Names and emails are stored as given, surrounding spaces included. Only a name made of
        // whitespace alone is refused, while an email of a single space is accepted.
        meeting.updateParticipantName(dana, " Dana C ");
        assertEquals(" Dana C ", dana.getName());
        meeting.updateParticipantEmail(dana, " ");
        assertEquals(" ", dana.getEmail());

        fails("Meeting.updateParticipantName: New name is invalid!", () -> meeting.updateParticipantName(dana, " \t"));
        fails("Meeting.updateParticipantName: New name is null!", () -> meeting.updateParticipantName(dana, null));
        // A look-alike with Dana's name and email is refused, as in the merge test.
        fails("Meeting.updateParticipantName: Participant is not in the list!", () -> meeting.updateParticipantName(stranger, "X"));
        fails("Meeting.updateParticipantEmail: New email is null!", () -> meeting.updateParticipantEmail(dana, null));
        fails("Meeting.updateParticipantEmail: Participant is null!", () -> meeting.updateParticipantEmail(null, "e"));
        // The refused updates left the earlier name in place.
        assertEquals(" Dana C ", dana.getName());
    }

    @Test
    public void setInstructorNeedsNameAndEmailToMatch() throws Exception
    {
        Meeting meeting = Sample.meeting(folder.getRoot());
        meeting.setInstructor("Casey Park", "casey@example.com");
        assertEquals("Casey Park", meeting.mustacheInstructor());
        // A name with another participant's email matches no one, and that clears the instructor
        // set just before, shown as NA.
        meeting.setInstructor("Casey Park", "dana@example.com");
        assertFalse(meeting.isInstructorSet());
        assertEquals("NA", meeting.mustacheInstructor());
    }

    @Test
    public void tableRowsMeasureAttendanceAgainstInstructor() throws Exception
    {
        Meeting meeting = Sample.meeting(folder.getRoot());
        // Row 3 is Blake; with no instructor, the overlap columns are zero.
        Object[] blake = meeting.mustacheParticipantsTableRows()[3];
        assertEquals("[4, Blake Moss, blake@example.com, 2, 2, 00:25:00, 25.00, 00:00:00, 0.00, 0.00 %]",
                java.util.Arrays.toString(blake));

        meeting.setInstructor("Dana Cole", "dana@example.com");
        Object[][] rows = meeting.mustacheParticipantsTableRows();
        // With Dana as instructor, Blake overlaps 15 minutes, giving 31.25 %. That is not 15 of
        // Blake's own 25 minutes, so the share is measured against the instructor's time.
        assertEquals("[4, Blake Moss, blake@example.com, 2, 2, 00:25:00, 25.00, 00:15:00, 15.00, 31.25 %]",
                java.util.Arrays.toString(rows[3]));
        // The instructor's row wraps both the name and the percentage in a zaI span.
        assertEquals("<span class='zaI'>Dana Cole</span>", rows[1][1]);
        assertEquals("<span class='zaI'>100.00 %</span>", rows[1][9]);
        assertEquals(meeting.mustacheParticipantsTableHeaders().length, rows[0].length);

        // Names are HTML-escaped in the rows, so markup characters in a renamed participant show
        // as text.
        meeting.updateParticipantName(meeting.participants.get(2), "Casey & <Guest>");
        assertEquals("Casey &amp; &lt;Guest&gt;", meeting.mustacheParticipantsTableRows()[2][1]);
    }

    @Test
    public void toStringListsHeaderValuesAndNumberedParticipants() throws Exception
    {
        Meeting meeting = Sample.meeting(folder.getRoot());
        // Sorting by name first fixes the numbering in the participant list, making Blake number
        // 2.
        meeting.sortParticipants(Utilities.comparatorParticipantByName);
        String text = meeting.toString();
        // The header keeps the report's stated 63 minutes and 5 participants beside the 60 minutes
        // and 4 participants calculated from the folded list.
        assertTrue(text.contains("Duration (Minutes)            : 01:03:00 &nbsp; (63)\n"));
        assertTrue(text.contains("Calculated Duration (Minutes) : 01:00:00 &nbsp; (60.00)\n"));
        assertTrue(text.contains("Participants                  : 5\n"));
        assertTrue(text.contains("Calculated Participants       : 4\n"));
        assertTrue(text.contains("Instructor                    : NA\n"));
        assertTrue(text.contains("    2 - {Blake Moss,blake@example.com,2,2->00:25:00,"));
    }
}
