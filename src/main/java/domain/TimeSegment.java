/*
 * Treats a generic Segment of Dates as a join-to-leave interval and adds second and minute
 * arithmetic, overlap with another interval, and an hours:minutes:seconds formatter that the
 * domain classes use for display.
 */
package domain;

import java.util.Date;

import lib.Segment;

public class TimeSegment extends Segment<Date>
{
    public TimeSegment(Date joinTime, Date leaveTime)
    {
        super(joinTime, leaveTime);
    }

    public TimeSegment(Segment<Date> segmentDate)
    {
        super(segmentDate.getStart(), segmentDate.getEnd());
    }

    public TimeSegment(TimeSegment other)
    {
        super(other.joinTime(), other.leaveTime());
    }

    public Date joinTime()
    {
        return getStart();
    }

    public Date leaveTime()
    {
        return getEnd();
    }

    public double durationSeconds()
    {
        return (leaveTime().getTime() - joinTime().getTime()) / 1000.0d;
    }

    public double durationMinutes()
    {
        return (durationSeconds() / 60);
    }

    /**
     * overlapWith gives null when the intervals do not meet, which counts as 0 s; otherwise the
     * overlap's length in milliseconds is divided by 1000.
     */
    public double getOverlapSeconds(TimeSegment other)
    {
        Segment sOverlap = this.overlapWith(other);
        if (sOverlap == null) return 0;

        return (((Date)sOverlap.getEnd()).getTime() - ((Date)sOverlap.getStart()).getTime()) / 1000.0d;
    }

    public double getOverlapMinutes(TimeSegment other)
    {
        return (getOverlapSeconds(other) / 60);
    }

    /**
     * Negative when the segment joins before from.
     */
    public double getSecondsSince(Date from)
    {
        return (joinTime().getTime() - from.getTime()) / 1000.0d;
    }

    public double getMinutesSince(Date from)
    {
        return (getSecondsSince(from) / 60);
    }

    public String toString()
    {
        return String.format("<%s,%s,%s>", joinTime(), leaveTime(), formatSeconds(durationSeconds()));
    }

    /**
     * Truncates toward zero to whole seconds and never wraps hours at 24; for example 3725.9 gives
     * "01:02:05" and 90000 gives "25:00:00".
     */
    public static String formatSeconds(double seconds)
    {
        long lSeconds = (long)seconds;

        long lMinutes = lSeconds / 60;
        lSeconds = lSeconds % 60;

        long lHours = lMinutes / 60;
        lMinutes = lMinutes % 60;

        return String.format("%02d:%02d:%02d", lHours, lMinutes, lSeconds);
    }
}
