/*
 * Renders a meeting's attendance chart into an in-memory image: a centred topic title, one row per
 * participant with a right-aligned number and name, a bar for each of that participant's time
 * segments on a shared time axis with dashed five-minute ticks, and the start and end times
 * beneath. The constructor first measures text on a throwaway image to size every column and row,
 * then allocates the final image and draws it, so all public layout fields are fixed once
 * construction returns. GraphWindow reads those fields to locate the plot area, and save writes
 * the finished image to disk.
 */
package gui;

import domain.Meeting;
import domain.Participant;
import domain.TimeSegment;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;

public class Graph
{
    public Meeting meeting;

    /*
     * Margins -- spaces inserted before or after some object.
     *
     * Spaces -- spaces inserted between consecutive objects of the same kind.
     */
    public int marginTop;
    public int marginBottom;
    public int marginLeft;
    public int marginRight;
    public int spaceVertical;
    public int spaceHorizontal;

    /**
     * Pixels per minute of meeting time; scales the plot width and each segment's start and
     * length.
     */
    public int widthOneMinute;

    public BufferedImage image;
    public Graphics2D g2d;
    public FontMetrics fontMetrics;
    public int numberOfDigits;
    /**
     * Font line height, used as the height of every text row and of each segment bar.
     */
    public int heightLine;
    public int widthNumbers;
    public int widthNames;
    public int widthPlot;
    public int imageWidth;
    public int imageHeight;

    public Graph(
            Meeting meeting,
            int marginTop, int marginBottom, int marginLeft, int marginRight,
            int spaceVertical, int spaceHorizontal, int widthOneMinute
    )
    {
        this.meeting          = meeting;
        this.marginTop        = marginTop;
        this.marginBottom     = marginBottom;
        this.marginLeft       = marginLeft;
        this.marginRight      = marginRight;
        this.spaceVertical    = spaceVertical;
        this.spaceHorizontal  = spaceHorizontal;
        this.widthOneMinute   = widthOneMinute;

        // A small scratch image supplies font metrics for measuring labels before the real size is
        // known; it is replaced below.
        image = new BufferedImage(10, 10, BufferedImage.TYPE_INT_ARGB);
        g2d = image.createGraphics();
        setGraphicsProperties(g2d);
        fontMetrics = g2d.getFontMetrics();

        numberOfDigits = String.format("%d", meeting.participants.size()).length();
        heightLine = fontMetrics.getHeight();

        widthNumbers = 0;
        widthNames = 0;

        // Rounded up so the plot keeps the last fraction of a minute, e.g. 45.2 minutes at 4
        // pixels a minute gives ceil(180.8) = 181.
        widthPlot = (int)Math.ceil(meeting.durationMinutes() * widthOneMinute);

        // Takes the widest row-number label from 1 to the participant count; with no participants
        // it stays 0.
        for (int i = 1; i <= meeting.participants.size(); i++)
        {
            int width = strWidth(String.format("%d", i));
            if (width > widthNumbers)
            {
                widthNumbers = width;
            }
        }

        for (Participant p : meeting.participants)
        {
            int width = strWidth(p.getName());
            if (width > widthNames)
            {
                widthNames = width;
            }
        }

        // Sum of the columns from left to right, e.g. 10 + 14 + 10 + 80 + 10 + 300 + 10 = 434
        // pixels.
        imageWidth =      marginLeft + widthNumbers + spaceHorizontal +
                widthNames   + spaceHorizontal +
                widthPlot    + marginRight;

        // Rows from top to bottom are title, one row per participant, then the time labels; with
        // marginTop 10, heightLine 15, spaceVertical 5, three participants and marginBottom 10
        // this gives 10 + 15 + 5 + 60 + 15 + 10 = 115.
        imageHeight =     marginTop +
                heightLine  + spaceVertical +
                meeting.participants.size() * (heightLine + spaceVertical) +
                heightLine  + marginBottom;

        // The real image at the computed size; graphics and metrics are fetched again because the
        // earlier ones belong to the scratch image.
        image = new BufferedImage(imageWidth, imageHeight, BufferedImage.TYPE_INT_RGB);
        g2d = image.createGraphics();
        setGraphicsProperties(g2d);
        fontMetrics = g2d.getFontMetrics();

        draw();
    }  // constructor

    private void setGraphicsProperties(Graphics2D g2d)
    {
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    }

    private int strWidth(String text)
    {
        return fontMetrics.stringWidth(text);
    }

    /**
     * Positions everything by moving the graphics origin with cumulative translate calls, so each
     * translate depends on all those before it; changing one block means rebalancing the offsets
     * that follow.
     */
    private void draw()
    {
        g2d.setColor(Color.WHITE);
        g2d.fillRect(0, 0, imageWidth, imageHeight);

        // Title with topic
        g2d.translate(0, marginTop + heightLine);
        g2d.setColor(Color.BLUE);
        // The origin now sits on the title baseline; the x argument centres the topic across the
        // whole image width.
        g2d.drawString(meeting.topic, (imageWidth - strWidth(meeting.topic)) / 2, 0);

        // Draw grid
        g2d.translate(
                marginLeft + widthNumbers + spaceHorizontal + widthNames + spaceHorizontal,
                spaceVertical
        );
        // Height spanned by the participant rows, without the trailing gap after the last one.
        int heightPlot = meeting.participants.size() * (heightLine + spaceVertical) - spaceVertical;
        g2d.setColor(Color.DARK_GRAY);
        // Boundary lines at the plot's left and right edges, reaching a few pixels below the last
        // row.
        g2d.drawLine(0, 2, 0, heightPlot + 5);
        g2d.drawLine(widthPlot, 2, widthPlot, heightPlot + 5);

        // The dashed light-gray stroke is only for the ticks; the saved stroke is restored
        // afterwards so the bars use the original one.
        Stroke savedStroke = g2d.getStroke();
        BasicStroke dashedStroke = new BasicStroke(1f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND, 1f, new float[] {1f, 0f, 1f}, 1f);
        g2d.setStroke(dashedStroke);
        g2d.setColor(Color.LIGHT_GRAY);

        long deltaTime = meeting.calculatedEndTime.getTime() - meeting.calculatedStartTime.getTime();  // meeting duration in mS
        long fiveMinutes = 5 /*minutes*/ * 60 /*seconds*/ * 1000 /*mS*/;
        long time = meeting.calculatedStartTime.getTime();
        // Rounds the start down to a multiple of five minutes counted from the epoch, so ticks
        // fall on those boundaries; a start 3 minutes past such a multiple puts the first tick 2
        // minutes in.
        time -= time % fiveMinutes;
        Date nextTime = new Date(time + fiveMinutes);
        int deltaX;
        // Ticks are drawn only strictly before the end time, so none lands on the right boundary
        // line.
        while (nextTime.before(meeting.calculatedEndTime))
        {
            // A tick's position is proportional to the elapsed share of the duration; halfway
            // through a 200-pixel plot gives 1 + 100 = 101. This divides by deltaTime, so the loop
            // assumes calculatedEndTime is later than calculatedStartTime.
            deltaX = 1 + (int)(widthPlot * (((double)nextTime.getTime() - meeting.calculatedStartTime.getTime()) / deltaTime));
            g2d.drawLine(deltaX, 2, deltaX, heightPlot + 5);
            nextTime = new Date(nextTime.getTime() + fiveMinutes);
        }
        g2d.setStroke(savedStroke);

        // Draw labels and segments
        g2d.translate(
                -(marginLeft + widthNumbers + spaceHorizontal + widthNames + spaceHorizontal),
                -spaceVertical
        );
        // Together with the translate before it, this undoes the grid offset and moves to the
        // first participant row's baseline at the left margin.
        g2d.translate(marginLeft, spaceVertical + heightLine);
        for (int i = 0; i < meeting.participants.size(); i++)
        {
            Participant participant = meeting.participants.get(i);

            String number = String.format("%d", i + 1);
            String name = participant.getName();

            g2d.setColor(Color.MAGENTA);
            // Right-aligns the number against the end of the numbers column.
            g2d.drawString(number, widthNumbers - strWidth(number), 0);

            // Instructors get red text and pink bars, everyone else black text and green bars.
            if (meeting.isInstructor(participant))
            {
                g2d.setColor(Color.RED);
            }
            else
            {
                g2d.setColor(Color.BLACK);
            }
            g2d.drawString(name, widthNumbers + spaceHorizontal + widthNames - strWidth(name), 0);

            // Shifts to the plot's left edge so segment x positions are measured from the meeting
            // start; undone after the loop.
            g2d.translate(widthNumbers + spaceHorizontal + widthNames + spaceHorizontal, 0);
            for (TimeSegment ts : meeting.participants.get(i).getTimeSegments())
            {
                // Start is rounded to the nearest pixel while length is rounded up, so a
                // 0.1-minute segment at 4 pixels a minute still gets ceil(0.4) = 1 pixel.
                int startPixels = (int)(Math.round(ts.getMinutesSince(meeting.calculatedStartTime) * widthOneMinute));
                int durationPixels = (int)(Math.ceil(ts.durationMinutes() * widthOneMinute));
                if (meeting.isInstructor(participant))
                {
                    g2d.setColor(Color.PINK);
                }
                else
                {
                    g2d.setColor(Color.GREEN);
                }
                // The bar runs from heightLine - 2 above the baseline to 2 below it, sitting on
                // the text row.
                g2d.fillRect(startPixels, -heightLine + 2, durationPixels, heightLine);
                g2d.setColor(Color.BLACK);
                g2d.drawRect(startPixels, -heightLine + 2, durationPixels, heightLine);
            }
            g2d.translate(-(widthNumbers + spaceHorizontal + widthNames + spaceHorizontal), 0);
            // Advances one row; after the last participant the origin sits on the time label row.
            g2d.translate(0, spaceVertical + heightLine);
        }
        // Moves to the plot's left edge so the time labels line up with its boundary lines.
        g2d.translate(widthNumbers + spaceHorizontal + widthNames + spaceHorizontal, 0);

        // Draw labels under horizontal axis (first join to last leave, the span the plot width
        // is sized from)
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String startTime = sdf.format(meeting.calculatedStartTime);
        String endTime = sdf.format(meeting.calculatedEndTime);
        g2d.setColor(Color.BLACK);
        // Each label is centred under its boundary line: start at 0, end at widthPlot.
        g2d.drawString(startTime, -strWidth(startTime) / 2, 0);
        g2d.drawString(endTime, widthPlot - strWidth(endTime) / 2, 0);
    }  // draw

    public void save(String fileName) throws Exception
    {
        // The format name is the text after the last dot; a name without a dot uses the whole
        // name.
        String[] parts = fileName.split("\\.");
        String format = parts[parts.length - 1];
        // ImageIO.write returns false when no writer handles the format, which becomes an
        // exception instead of a silent no-op.
        if (! ImageIO.write(image, format, new File(fileName)))
        {
            throw new Exception("No image writer for format " + format);
        }
    }
}
