package parser;

import domain.Meeting;
import domain.MeetingFactory;
import domain.Participant;
import domain.TimeSegment;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Parses a participant report exported from Zoom's Usage report.
 */
public class ZoomUsageReportParser implements MeetingFactory {

    private Meeting meeting = null;
    private Date minDate = null;
    private Date maxDate = null;
    public ZoomUsageReportParser(String filename) throws Exception {
        FileInputStream fis = new FileInputStream(filename);
        InputStreamReader isr = new InputStreamReader(fis, StandardCharsets.UTF_8);
        BufferedReader reader = new BufferedReader(isr);
        // Lowercase "hh" with "a" reads a 12-hour clock plus an AM/PM marker, so "01:05:00 PM"
        // parses as 13:05; "HH" would ignore the marker.
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a"); // A vs a is important

        String line = reader.readLine();  // This is the first line. Ignore

        // This line is the data
        line = reader.readLine();
        line = line.trim();
        // Splitting on bare commas assumes no field, such as the topic, contains a comma; a quoted
        // comma shifts every later column.
        String parts[] = line.split(",");
        String meetingID = parts[0].trim();
        String topic = parts[1].trim();

        Date startTime = sdf.parse(parts[2].trim());
        Date endTime = sdf.parse(parts[3].trim());
        String userEmail = parts[4].trim();
        int duration = Integer.parseInt(parts[5].trim());
        int numberOfParticipants = Integer.parseInt(parts[6].trim());
        // The calculated start/end times are filled in after all participants are read.
        meeting = new Meeting(meetingID, topic, startTime, endTime, userEmail, duration, numberOfParticipants, null);

        // Hold on for two lines.
        line = reader.readLine(); // Ignore
        line = reader.readLine(); // Ignore

        // Each row becomes its own participant with one segment; a person who rejoins appears as
        // several participants.
        while( (line = reader.readLine()) != null ) {
            // Process participants
            line = line.trim();
            parts = line.split(",");
            String participantName = parts[0].trim();
            String participantUserEmail = parts[1].trim();
            Date timeSegmentJoinTime = sdf.parse(parts[2].trim());
            Date timeSegmentLeaveTime = sdf.parse(parts[3].trim());

            // Initialize a time segment
            TimeSegment timeSegment = new TimeSegment(timeSegmentJoinTime, timeSegmentLeaveTime);

            // Initialize a participant
            Participant participant = new Participant(participantName, participantUserEmail, 1, timeSegment);

            // Add the participant to the meeting
            meeting.addParticipant(participant);

            // Keep track of the minimum date and maximum date
            // Initialize min and max date if null
            if (minDate == null) { minDate = timeSegmentJoinTime; }
            // Both bounds start at the first join time, so a meeting with no participant rows
            // leaves the calculated start and end null.
            if (maxDate == null) { maxDate = timeSegmentJoinTime; }

            // Update the min and max date if we see something join/leave that
            // hasn't been seen before. Do this for both join and leave.
            if (timeSegmentJoinTime.before(minDate)) { minDate = timeSegmentJoinTime; }
            if (timeSegmentJoinTime.after(maxDate)) { maxDate = timeSegmentJoinTime; }
            // Leave times are compared too, so the calculated end is the last leave, not the last
            // join.
            if (timeSegmentLeaveTime.before(minDate)) { minDate = timeSegmentLeaveTime; }
            if (timeSegmentLeaveTime.after(maxDate)) { maxDate = timeSegmentLeaveTime; }
        }
        reader.close();
        // These come from the participant rows, not the report's own start and end columns, which
        // are kept separately.
        meeting.calculatedStartTime = minDate;
        meeting.calculatedEndTime = maxDate;
    }

    @Override
    public Meeting create() {
        // The meeting is fully built in the constructor, so every call returns the same instance.
        return meeting;
    }

}
