/*
 * Loads a meeting from a CSV usage report, picks the participant with one given name as
 * instructor, sorts participants by name and prints the meeting. It then opens a graph window and
 * prints each participant's attendance against the instructor.
 */
import domain.Meeting;
import domain.MeetingFactory;
import domain.Participant;
import domain.Utilities;

import gui.Graph;
import gui.GraphWindow;

import java.awt.Color;

import parser.ZoomUsageReportParser;

public class Test
{
    public static void main(String[] args) throws Exception
    {
        MeetingFactory meetingFactory = new ZoomUsageReportParser("DeathStarMeeting.csv");
        Meeting meeting = meetingFactory.create();

        for(Participant p : meeting.participants)
        {
            // Stops at the first match; the attendance loop below reads meeting.instructor, so it
            // needs a participant with this name.
            if (p.getName().equals("Alex Sample"))
            {
                meeting.setInstructor(p);
                break;
            }
        }

        meeting.sortParticipants(Utilities.comparatorParticipantByName);
        System.out.println(meeting);
        Graph graph = new Graph(meeting, 5, 5, 5, 18, 5, 7, 5);
        new GraphWindow("/media/Icon.png", meeting.topic, graph, Color.RED, new Color(32, 32, 255));


        System.out.println("\n");
        double instructorTotalMinutes = meeting.instructor.durationMinutes();
        for(Participant p : meeting.participants)
        {
            double participantTotalMinutes = p.durationMinutes();
            double participantOverlappingMinutes = p.getOverlapMinutes(meeting.instructor);

            // Columns are total minutes, overlap minutes, overlap over instructor minutes, and a
            // percentage; for example 45 of 60 minutes prints 45.00/60.00 , 75.00 %.
            System.out.printf("%s : %.2f , %.2f , %.2f/%.2f , %.2f %% %n",
                p.getName(), participantTotalMinutes, participantOverlappingMinutes,
                participantOverlappingMinutes, instructorTotalMinutes,
                100d * (participantOverlappingMinutes / instructorTotalMinutes)
                );
        }
    }
}
