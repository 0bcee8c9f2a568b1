/*
 * Frame that displays a chart image and holds the state its GraphPanel reads and writes: plot
 * bounds in pixels, the times at the plot's left and right edges, colours, and the current pointer
 * position and crosshair flag. The primary constructor stores these, derives the bottom-right
 * corner and shows the window at once; the secondary one derives the plot rectangle from a Graph's
 * layout.
 */
package gui;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class GraphWindow extends JFrame
{
    public String windowTitle;
    public BufferedImage graphImage;
    public Date plotStartTime;
    public Date plotEndTime;
    public int plotTopLeftX;
    public int plotTopLeftY;
    public int plotWidth;
    public int plotHeight;
    public Color crosshairColor;
    public Color timeColor;

    /**
     * Derived from the top-left corner plus width and height; the panel tests the pointer against
     * these bounds.
     */
    public int plotBottomRightX;
    public int plotBottomRightY;
    public boolean drawCrosshair;
    public int mouseX;
    public int mouseY;

    // Primary constructor.
    public GraphWindow(
            String windowIconFile, String windowTitle, BufferedImage graphImage,
            Date plotStartTime, Date plotEndTime,
            int plotTopLeftX, int plotTopLeftY, int plotWidth, int plotHeight,
            Color crosshairColor, Color timeColor
    )
    {
        this.windowTitle = windowTitle;
        this.graphImage = graphImage;
        this.plotStartTime = plotStartTime;
        this.plotEndTime = plotEndTime;
        this.plotTopLeftX = plotTopLeftX;
        this.plotTopLeftY = plotTopLeftY;
        this.plotWidth = plotWidth;
        this.plotHeight = plotHeight;
        this.crosshairColor = crosshairColor;
        this.timeColor = timeColor;

        plotBottomRightX = plotTopLeftX + plotWidth;
        plotBottomRightY = plotTopLeftY + plotHeight;
        drawCrosshair = false;
        mouseX = 0;
        mouseY = 0;

        // The panel is built only after every field is set, because pack below asks it for its
        // preferred size, which reads graphImage.
        JPanel panel = new GraphPanel(this);

        // The icon is looked up as a classpath resource relative to this class.
        ImageIcon frameIcon = new ImageIcon(getClass().getResource(windowIconFile));

        setIconImage(frameIcon.getImage());
        setTitle(windowTitle);
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setContentPane(panel);
        setLocationByPlatform(true);
        // Packing before disabling resizing fixes the frame at the chart's size.
        pack();
        setResizable(false);
        setVisible(true);
    }  // constructor

    // Secondary constructor.
    public GraphWindow(
            String windowIconFile, String windowTitle, Graph graph,
            Color crosshairColor, Color timeColor
    )
    {
        // x is the plot's left edge as draw computes it, y is the grid origin marginTop +
        // heightLine + spaceVertical, and the height covers every participant row with its gap,
        // e.g. 3 × (15 + 5) = 60; the times are the same ones the axis labels show.
        this(
                windowIconFile, windowTitle, graph.image,
                graph.meeting.calculatedStartTime, graph.meeting.calculatedEndTime,

                graph.marginLeft + graph.widthNumbers + graph.spaceHorizontal + graph.widthNames + graph.spaceHorizontal,
                graph.marginTop  + graph.heightLine   + graph.spaceVertical,
                graph.widthPlot,
                graph.meeting.participants.size() * (graph.heightLine + graph.spaceVertical),
                crosshairColor, timeColor
        );
    }
}
