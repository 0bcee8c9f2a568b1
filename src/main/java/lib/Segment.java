package lib;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A closed interval of comparable values; the constructor rejects null ends and an end before the
 * start, while equal ends form a zero-length segment.
 */
public class Segment<T extends Comparable>
{
    private T start;
    private T end;

// Constructor

    public Segment(T start, T end)
    {
        if (start == null)
        {
            throw new RuntimeException(Segment.class.getSimpleName() + ": start is null");
        }
        if (end == null)
        {
            throw new RuntimeException(Segment.class.getSimpleName() + ": end is null");
        }
        if (start.compareTo(end) > 0)
        {
            throw new RuntimeException(Segment.class.getSimpleName() + ": end is earlier than start");
        }

        this.start = start;
        this.end = end;
    }

// Getters

    public T getStart()
    {
        return start;
    }

    public T getEnd()
    {
        return end;
    }

// Overlapping and union

    /**
     This segment `<s1,e1>` contains the other segment `<s2,e2>` if
     `s1 <= s2` and `e1 >= e2`.

     @param other A Segment object of the same class.
     @return `true` if `this` segment contains the `other` one, otherwise
     `false`.
     */
    public boolean contains(Segment other)
    {
        if (start.compareTo(other.start) <= 0 && end.compareTo(other.end) >= 0)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    /**
     Compute the overlap of this segment with another one.

     @param other A Segment object of the same class of `this` object.
     @return If the overlap of this segment with the other one is empty,
     `null` is returned. Otherwise, the segment corresponding to
     the overlap is returned.
     */
    public Segment overlapWith(Segment other)
    {
        // The overlap runs from the later start to the earlier end; segments that only touch at a
        // point give null, since a zero-length result is not returned.
        Comparable overlapStart = start.compareTo(other.start) > 0 ? start : other.start;
        Comparable overlapEnd   = end.compareTo(other.end) < 0 ? end : other.end;

        if (overlapStart.compareTo(overlapEnd) < 0)
        {
            return new Segment(overlapStart, overlapEnd);
        }
        else
        {
            return null;
        }
    }

    @Override
    public String toString()
    {
        return String.format("<%s,%s>", start, end);
    }

    public static <U extends Segment> List<Segment> union(List<U> segments)
    {
        return union(segments.toArray(new Segment[0]));
    }

    /**
     * Sweeps over the distinct boundary points: each gap between neighbouring boundaries is kept
     * if some input covers it, and runs of kept gaps are merged. For <1,3>, <2,4>, <6,7> the
     * result is <1,4>, <6,7>.
     */
    public static <U extends Segment> List<Segment> union(U... segments)
    {
        if (segments == null)
        {
            throw new RuntimeException(Segment.class.getSimpleName() + ".union: segments is null");
        }
        if (segments.length == 0)
        {
            throw new RuntimeException(Segment.class.getSimpleName() + ".union: segments is empty");
        }

        // Collect all boundary points (starting and ending points) and sort
        // them in increasing order.
        Set<Comparable> allBoundaries = new HashSet<>();
        for (Segment s : segments)
        {
            allBoundaries.add(s.start);
            allBoundaries.add(s.end);
        }
        Comparable[] sortedBoundaries = allBoundaries.toArray(new Comparable[]{});
        Arrays.sort(sortedBoundaries);

        // Set flags for each elementary segment `[i, i + 1]`: `coverage[i]`
        // is set to `true` if this elementary segment is fully contained by
        // any of the input segments.
        boolean[] coverage = new boolean[sortedBoundaries.length - 1];
        for (int i = 0; i < coverage.length; i++)
        {
            coverage[i] = false;
        }
        for (int i = 0; i < coverage.length; i++)
        {
            Segment elementary = new Segment(sortedBoundaries[i], sortedBoundaries[i + 1]);
            for (Segment s : segments)
            {
                if (s.contains(elementary))
                {
                    coverage[i] = true;
                    break;
                }
            }
        }

        // Merge elementary intervals where `coverage[i]` is `true`.
        List<Segment> result = new ArrayList<>();
        int i = 0;
        while (i < coverage.length)
        {
            // Skips uncovered gaps; reaching the end means no more covered runs remain.
            while (! coverage[i])
            {
                i += 1;
                if (i == coverage.length)
                {
                    break;
                }
            }
            if (i == coverage.length)
            {
                return result;
            }
            int j = i;
            while (coverage[j])
            {
                j += 1;
                if (j == coverage.length)
                {
                    break;
                }
            }
            result.add(new Segment(sortedBoundaries[i], sortedBoundaries[j]));
            // Resuming at j is correct because gap j is either past the end or uncovered.
            i = j;
        }

        return result;
    }
}
