/*
 * Represents one attendee, identified by name and email, with a join count and a list of time
 * segments. Every way of setting or adding segments except the single-segment constructor rebuilds
 * the list from Segment.union, and durations and overlaps are summed over the resulting segments.
 * Meeting relies on equals here to fold duplicate rows into one participant.
 */
package domain;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import lib.Segment;

public class Participant
{
    private String name;
    private String email;
    private int numEntries;

    private List<TimeSegment> timeSegments;

    /**
     * A null segment throws; with just one segment the list is not rebuilt.
     */
    public Participant(String name, String email, int numEntries, TimeSegment timeSegment)
    {
        if (timeSegment == null)
            throw new RuntimeException("Participant: timeSegment is null");

        this.name = name;
        this.email = email;
        this.numEntries = numEntries;

        timeSegments = new ArrayList<TimeSegment>();
        timeSegments.add(timeSegment);
    }

    /**
     * Keeps the passed list object itself and rebuilds its contents in place; a null list becomes
     * an empty one, and an empty list is left untouched.
     */
    public Participant(String name, String email, int numEntries, List<TimeSegment> timeSegments)
    {
        if (timeSegments == null)
            timeSegments = new ArrayList<TimeSegment>(); // Empty list (not null!)

        this.name = name;
        this.email = email;
        this.numEntries = numEntries;

        this.timeSegments = timeSegments;
        if (!this.timeSegments.isEmpty())
            simplifyAndSortTimeSegments();
    }

    public String getName()
    {
        return name;
    }

    public String getEmail()
    {
        return email;
    }

    public int getNumEntries()
    {
        return numEntries;
    }

    /**
     * Returns the live list; changes made through it skip the rebuild, and
     * Meeting.mergeParticipants hands this same list to another participant.
     */
    public List<TimeSegment> getTimeSegments()
    {
        return timeSegments;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setNumEntries(int numEntries)
    {
        this.numEntries = numEntries;
    }

    public void setTimeSegments(List<TimeSegment> timeSegments)
    {
        if (timeSegments == null)
            timeSegments = new ArrayList<TimeSegment>(); // Empty list (not null!)

        this.timeSegments = timeSegments;
        if (!this.timeSegments.isEmpty())
            simplifyAndSortTimeSegments();
    }

    public void incrementNumEntries()
    {
        numEntries++;
    }

    public void incrementNumEntries(int increment)
    {
        numEntries += increment;
    }

    public void addTimeSegment(TimeSegment timeSegment)
    {
        if (timeSegment == null)
            throw new RuntimeException("Participant.addTimeSegment: timeSegment is null");

        timeSegments.add(timeSegment);
        simplifyAndSortTimeSegments();
    }

    /**
     * Appends every given segment before a single rebuild; a null list throws and an empty list
     * returns without touching the current segments.
     */
    public void addTimeSegments(List<TimeSegment> aTimeSegments)
    {
        if (aTimeSegments == null)
            throw new RuntimeException("Participant.addTimeSegments: aTimeSegments is null");

        if (aTimeSegments.isEmpty())
            return;

        for(TimeSegment ts : aTimeSegments)
            timeSegments.add(ts);
        simplifyAndSortTimeSegments();
    }

    /**
     * union reads timeSegments, so it must run before clear; the same list object is refilled, so
     * anyone holding it sees the new contents, each end cast back to Date.
     */
    private void simplifyAndSortTimeSegments() 
    {
        List<Segment> segments = Segment.union(timeSegments);
        timeSegments.clear();
        for(Segment s : segments)
            timeSegments.add(new TimeSegment((Date)s.getStart(), (Date)s.getEnd()));
    }
    
    public double durationSeconds()
    {
        double totalDurationSeconds = 0;

        for(TimeSegment ts : timeSegments)
            totalDurationSeconds += ts.durationSeconds();

        return totalDurationSeconds;
    }

    public double durationMinutes()
    {
        return (durationSeconds() / 60);
    }

    /**
     * Adds up the overlap of every pair of this participant's and other's segments. For example,
     * one segment 10:00–10:30 against 10:10–10:20 and 10:25–10:40 gives 600 + 300 = 900 s, or 15
     * minutes through getOverlapMinutes.
     */
    public double getOverlapSeconds(Participant other)
    {
        double totalOverlapSeconds = 0;

        for(TimeSegment ts : timeSegments)
            for(TimeSegment tsOther : other.timeSegments)
                totalOverlapSeconds += ts.getOverlapSeconds(tsOther);

        return totalOverlapSeconds;
    }

    public double getOverlapMinutes(Participant other)
    {
        return (getOverlapSeconds(other) / 60);
    }

    /**
     * Equality uses only name and email, either of which may be null; entries and segments are
     * ignored, and hashCode uses the same two fields so equal participants hash alike.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (obj == null)
            return false;

        if (getClass() != obj.getClass())
            return false;

        final Participant other = (Participant) obj;
        if (!Objects.equals(this.name, other.name))
            return false;

        if (!Objects.equals(this.email, other.email))
            return false;

        return true;
    }

    public int hashCode()
    {
        int hash = 3;
        hash = 37 * hash + Objects.hashCode(this.name);
        hash = 37 * hash + Objects.hashCode(this.email);
        return hash;
    }

    /**
     * Shows name, email, entries, segment count and total time, for example two 30-minute segments
     * as "2->01:00:00" followed by the segments.
     */
    public String toString()
    {
        return String.format("{%s,%s,%d,%d->%s,%s}", name, email, numEntries,
            timeSegments.size(), (TimeSegment.formatSeconds(durationSeconds())), timeSegments);
    }
}
