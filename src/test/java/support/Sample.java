package support;

import domain.Meeting;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import parser.ZoomUsageReportParser;

/**
 * A usage report with four participants whose name, join time and duration orders all differ; the
 * header's own times lie outside the participants' first join and last leave, and Blake Moss
 * leaves and rejoins after noon.
 */
public final class Sample
{
    public static final String[] LINES =
    {
        "Meeting ID,Topic,Start Time,End Time,User Email,Duration (Minutes),Participants",
        "111 222 333,Weekly Review,03/02/2026 11:29:00 AM,03/02/2026 12:32:00 PM,host@example.com,63,5",
        "",
        "Name (Original Name),User Email,Join Time,Leave Time,Duration (Minutes)",
        "Alex Sample,alex@example.com,03/02/2026 11:30:00 AM,03/02/2026 12:30:00 PM,60",
        "Dana Cole,dana@example.com,03/02/2026 11:32:00 AM,03/02/2026 12:20:00 PM,48",
        "Casey Park,casey@example.com,03/02/2026 11:35:00 AM,03/02/2026 11:55:00 AM,20",
        "Blake Moss,blake@example.com,03/02/2026 12:00:00 PM,03/02/2026 12:10:00 PM,10",
        "Blake Moss,blake@example.com,03/02/2026 12:15:00 PM,03/02/2026 12:30:00 PM,15",
    };

    private Sample()
    {
    }

    public static File report(File dir) throws Exception
    {
        File file = new File(dir, "report.csv");
        Files.write(file.toPath(), Arrays.asList(LINES), StandardCharsets.UTF_8);
        return file;
    }

    public static Meeting meeting(File dir) throws Exception
    {
        return new ZoomUsageReportParser(report(dir).getPath()).create();
    }
}
