/*
 * Holds one meeting's reported header values together with its participant list, the instructor
 * chosen among them, and calculated times set by other code, and renders all of it as plain text
 * or as strings and table cells for an HTML template. Participants are added or merged by name and
 * email, so repeated entries for the same person fold into one record. Attendance columns compare
 * each participant's time segments with the instructor's, so the instructor should be set before
 * table rows are built.
 */
package domain;

import com.github.mustachejava.util.HtmlEscaper;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class Meeting
{
    public String meetingID;
    public String topic;
    public Date startTime;
    public Date endTime;
    public String userEmail;

    /**
     * Reported length in minutes, as mustacheDuration multiplies it by 60; it is never recomputed
     * from the times.
     */
    public int duration;
    /**
     * Count as reported; the real list size may differ and is shown separately as the calculated
     * count.
     */
    public int numberOfParticipants;
    public List<Participant> participants;

    // Calculated
    public Date calculatedStartTime;
    public Date calculatedEndTime;

    // Instructor
    public Participant instructor;

    public Meeting(String meetingID, String topic, Date startTime, Date endTime, String userEmail,
        int duration, int numberOfParticipants, List<Participant> participants)
    {
        // Swaps reversed times so startTime is never after endTime.
        if (startTime.after(endTime))
        {
            Date temp = startTime;
            startTime = endTime;
            endTime = temp;
        }

        if (participants == null)
            participants = new ArrayList<Participant>(); // Empty list (not null!)

        this.meetingID = meetingID;
        this.topic = topic;
        this.startTime = startTime;
        this.endTime = endTime;
        this.userEmail = userEmail;
        this.duration = duration;
        this.numberOfParticipants = numberOfParticipants;
        // The given list is stored as is, not copied, so changes made through this meeting also
        // reach the caller's list.
        this.participants = participants;

        // The constructor leaves these null; calculatedStartTime and calculatedEndTime must be
        // filled before durationSeconds or toString is called, since both read them.
        calculatedStartTime = null;
        calculatedEndTime = null;
        instructor = null;
    }

    /**
     * Milliseconds between the calculated times divided by 1000; for example 10:00:00 to 11:30:30
     * gives 5430000 ms, 5430.0 s and, through durationMinutes, 90.5 minutes.
     */
    public double durationSeconds()
    {
        return (calculatedEndTime.getTime() - calculatedStartTime.getTime()) / 1000.0d;
    }

    public double durationMinutes()
    {
        return (durationSeconds() / 60);
    }

    public boolean isInstructorSet()
    {
        return (instructor != null);
    }

    /**
     * Compares by reference, not equals, so another object with the same name and email is not the
     * instructor; a null p matches an unset instructor.
     */
    public boolean isInstructor(Participant p)
    {
        return instructor == p;
    }

    public void setInstructor(Participant p)
    {
        instructor = p;
    }

    /**
     * When nobody matches the exact name and email, instructor becomes null rather than keeping
     * its old value.
     */
    public void setInstructor(String name, String email)
    {
        instructor = getParticipant(name, email);
    }

    /**
     * Returns the first participant whose name and email both equal the arguments, or null; the
     * stored participant's name and email must be non-null because equals is called on them.
     */
    public Participant getParticipant(String name, String email)
    {
        for(Participant p : participants)
        {
            if (p.getName().equals(name) && p.getEmail().equals(email))
                return p;
        }

        return null;
    }

    /**
     * Matches by Participant.equals, that is by name and email only, ignoring entries and
     * segments.
     */
    private Participant findParticipant(Participant participant)
    {
        for(Participant p : participants)
        {
            if (p.equals(participant))
                return p;
        }

        return null;
    }

    /**
     * A participant already listed under the same name and email absorbs the new one's segments
     * and entry count, and the passed object is not kept; otherwise it is appended. For example,
     * two rows for one person with 1 entry each end as one participant with 2 entries and both
     * rows' segments.
     */
    public void addParticipant(Participant participant)
    {
        Participant existingParticipant = findParticipant(participant);

        if (existingParticipant != null)
        {
            // Existing participant
            existingParticipant.addTimeSegments(participant.getTimeSegments());
            existingParticipant.incrementNumEntries(participant.getNumEntries());
        }
        else
        {
            // New participant
            participants.add(participant);
        }
    }

    /**
     * Sorts in place; toString and the table rows number participants from 1 in this order.
     */
    public void sortParticipants(Comparator<Participant> comparator)
    {
        Collections.sort(participants, comparator);
    }

    /**
     * Replaces two listed participants with one new participant under the given name and email,
     * holding their summed entry counts and both sets of segments. Both must be non-null, distinct
     * and present by reference, or a RuntimeException is thrown before the list changes.
     */
    public void mergeParticipants(Participant p1, Participant p2, String newName, String newEmail)
    {
        if (p1 == null) throw new RuntimeException("Meeting.mergeParticipants: First participant is null!");
        if (p2 == null) throw new RuntimeException("Meeting.mergeParticipants: Second participant is null!");
        if (p1 == p2) throw new RuntimeException("Meeting.mergeParticipants: Both participants are the same!");

        boolean isP1Present = false;
        boolean isP2Present = false;
        for(Participant p : participants)
        {
            if (p == p1) isP1Present = true;
            if (p == p2) isP2Present = true;

            if (isP1Present && isP2Present) break;
        }

        if (!isP1Present) throw new RuntimeException("Meeting.mergeParticipants: First participant is not in the list!");
        if (!isP2Present) throw new RuntimeException("Meeting.mergeParticipants: Second participant is not in the list!");

        // The new participant takes p1's segment list object itself, so adding p2's segments also
        // changes the list p1 holds; p1 is dropped from the meeting right after.
        Participant newParticipant = new Participant(newName, newEmail, (p1.getNumEntries() + p2.getNumEntries()), p1.getTimeSegments());
        newParticipant.addTimeSegments(p2.getTimeSegments());

        // Removes by reference, so another participant with the same name and email stays listed.
        participants.removeIf(p -> p == p1 || p == p2);
        participants.add(newParticipant);

        // Instructor status passes to the merged participant; the check still works after removal
        // because it compares references with the instructor field.
        if (isInstructor(p1) || isInstructor(p2))
        {
            setInstructor(newParticipant);
        }
    }

    /**
     * Requires the participant to be listed by reference and the new name to contain a
     * non-whitespace character; the name is stored untrimmed.
     */
    public void updateParticipantName(Participant p1, String newName)
    {
        if (p1 == null) throw new RuntimeException("Meeting.updateParticipantName: Participant is null!");

        boolean isPresent = false;
        for(Participant p : participants)
        {
            if (p == p1)
            {
                isPresent = true;
                break;
            }
        }

        if (!isPresent) throw new RuntimeException("Meeting.updateParticipantName: Participant is not in the list!");
        if (newName == null) throw new RuntimeException("Meeting.updateParticipantName: New name is null!");
        if (newName.trim().isEmpty()) throw new RuntimeException("Meeting.updateParticipantName: New name is invalid!");

        p1.setName(newName);
    }

    /**
     * Same checks as updateParticipantName except that an empty or blank email is accepted; only
     * null is rejected.
     */
    public void updateParticipantEmail(Participant p1, String newEmail)
    {
        if (p1 == null) throw new RuntimeException("Meeting.updateParticipantEmail: Participant is null!");

        boolean isPresent = false;
        for(Participant p : participants)
        {
            if (p == p1)
            {
                isPresent = true;
                break;
            }
        }

        if (!isPresent) throw new RuntimeException("Meeting.updateParticipantEmail: Participant is not in the list!");
        if (newEmail == null) throw new RuntimeException("Meeting.updateParticipantEmail: New email is null!");

        p1.setEmail(newEmail);
    }

    /**
     * Builds a fixed-width label block from the mustache getters, then lists each participant
     * numbered from 1 in current list order, for example "    1 - {...}".
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("Meeting ID                    : ")
            .append(mustacheMeetingID()).append("\n");
        sb.append("Topic                         : ")
            .append(mustacheTopic()).append("\n");
        sb.append("Start Time                    : ")
            .append(mustacheStartTime()).append("\n");
        sb.append("End Time                      : ")
            .append(mustacheEndTime()).append("\n");
        sb.append("User Email                    : ")
            .append(mustacheUserEmail()).append("\n");
        sb.append("Duration (Minutes)            : ")
            .append(mustacheDuration()).append("\n");
        sb.append("Participants                  : ")
            .append(mustacheParticipants()).append("\n");
        sb.append("Calculated Start Time         : ")
            .append(mustacheCalculatedStartTime()).append("\n");
        sb.append("Calculated End Time           : ")
            .append(mustacheCalculatedEndTime()).append("\n");
        sb.append("Calculated Duration (Minutes) : ")
            .append(mustacheCalculatedDuration()).append("\n");
        sb.append("Calculated Participants       : ")
            .append(mustacheCalculatedParticipants()).append("\n");
        sb.append("Instructor                    : ")
            .append(mustacheInstructor()).append("\n");
        sb.append("Participants                  : ").append("\n");
        for(int i = 0; i < participants.size(); i++)
        {
            sb.append(String.format("  %3d - ", (i+1)))
                .append(participants.get(i))
                .append("\n");
        }
        return sb.toString();
    }

    public String mustacheMeetingID()
    {
        return meetingID;
    }

    public String mustacheTopic()
    {
        return topic;
    }

    public String mustacheStartTime()
    {
        return Utilities.formatDate(startTime);
    }

    public String mustacheEndTime()
    {
        return Utilities.formatDate(endTime);
    }

    public String mustacheUserEmail()
    {
        return userEmail;
    }

    /**
     * duration is in minutes, so 90 becomes "01:30:00 &nbsp; (90)"; the entity is a non-breaking
     * space for HTML output.
     */
    public String mustacheDuration()
    {
        return TimeSegment.formatSeconds(duration * 60.0) + " &nbsp; (" + duration + ")";
    }

    /**
     * Reported count, which can differ from the list size given by mustacheCalculatedParticipants.
     */
    public String mustacheParticipants()
    {
        return numberOfParticipants + "";
    }

    public String mustacheCalculatedStartTime()
    {
        return Utilities.formatDate(calculatedStartTime);
    }

    public String mustacheCalculatedEndTime()
    {
        return Utilities.formatDate(calculatedEndTime);
    }

    /**
     * Same shape as mustacheDuration but from the calculated times, with minutes to two decimals,
     * for example "01:30:30 &nbsp; (90.50)".
     */
    public String mustacheCalculatedDuration()
    {
        return TimeSegment.formatSeconds(durationSeconds()) + " &nbsp; (" +
                String.format("%.2f", durationMinutes()) + ")";
    }

    public String mustacheCalculatedParticipants()
    {
        return participants.size() + "";
    }

    /**
     * Shows NA when no instructor is set.
     */
    public String mustacheInstructor()
    {
        return (isInstructorSet() ? instructor.getName() : "NA");
    }

    /**
     * Ten columns; mustacheParticipantsTableRows sizes each row from this array and fills indexes
     * 0 to 9, so both must change together.
     */
    public String[] mustacheParticipantsTableHeaders()
    {
        String headers[] =
        {
            "#",
            "Name",
            "Email",
            "Entries",
            "Segments",
            "Duration", "DMins",
            "Attendance", "AMins", "%&nbsp;Attendance"
        };

        return headers;
    }

    /**
     * Wraps text in a span with class zaI only for the instructor's cells; every other value is
     * returned unchanged.
     */
    private String markInstructor(Participant participant, String text)
    {
        if (!isInstructorSet()) return text;
        if (!isInstructor(participant)) return text;

        return "<span class='zaI'>" + text + "</span>";
    }

    /**
     * Escapes text as the template's double-brace tags do, since the template prints table cells
     * raw.
     */
    private static String escapeHtml(String text)
    {
        StringWriter writer = new StringWriter();
        HtmlEscaper.escape(text, writer);
        return writer.toString();
    }

    /**
     * Attendance is the summed overlap of the participant's segments with the instructor's, and
     * the percentage divides it by the instructor's total time. For example, an instructor present
     * 3600 s and a participant overlapping 2700 s give "00:45:00", "45.00" and "75.00 %".
     */
    public Object[][] mustacheParticipantsTableRows()
    {
        Object[][] rows = new Object[participants.size()][mustacheParticipantsTableHeaders().length];

        for(int i = 0; i < participants.size(); i++)
        {
            Participant p = participants.get(i);
            double pSecs = p.durationSeconds();
            double pMins = pSecs / 60.0;
            rows[i][0] = markInstructor(p, "" + (i+1));
            rows[i][1] = markInstructor(p, escapeHtml(p.getName()));
            rows[i][2] = markInstructor(p, escapeHtml(p.getEmail()));
            rows[i][3] = markInstructor(p, "" + p.getNumEntries());
            rows[i][4] = markInstructor(p, "" + p.getTimeSegments().size());
            rows[i][5] = markInstructor(p, TimeSegment.formatSeconds(pSecs));
            rows[i][6] = markInstructor(p, String.format("%.2f", pMins));
            if (isInstructorSet())
            {
                double iSecs = instructor.durationSeconds();
                double attendanceSecs = p.getOverlapSeconds(instructor);
                double attendanceMins = attendanceSecs / 60.0;
                rows[i][7] = markInstructor(p, TimeSegment.formatSeconds(attendanceSecs));
                rows[i][8] = markInstructor(p, String.format("%.2f", attendanceMins));
                // If the instructor's total is 0 the double division yields NaN or Infinity rather
                // than throwing.
                rows[i][9] = markInstructor(p, String.format("%.2f %%", (100.0 * (attendanceSecs / iSecs))));
            }
            else
            {
                // Without an instructor the attendance columns hold zeros instead of staying null.
                rows[i][7] = markInstructor(p, TimeSegment.formatSeconds(0.0));
                rows[i][8] = markInstructor(p, String.format("%.2f", 0.0));
                rows[i][9] = markInstructor(p, String.format("%.2f %%", 0.0));
            }
        }

        return rows;
    }
}
