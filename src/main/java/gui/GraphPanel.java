/*
 * Shows a GraphWindow's prerendered chart image and, while the pointer is over the plot area,
 * overlays a crosshair with the time under it. Pointer position, the crosshair flag, plot bounds,
 * plot times and colours all live in the window's public fields; mouse moves write them and each
 * repaint reads them.
 */
package gui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JPanel;

public class GraphPanel extends JPanel implements MouseMotionListener
{
    public GraphWindow window;

    public GraphPanel(GraphWindow window)
    {
        this.window = window;

        setBackground(Color.WHITE);
        addMouseMotionListener(this);
    }

    @Override
    public Dimension getPreferredSize()
    {
        // Matches the image size so the frame's pack fits the window exactly around the chart.
        return new Dimension(window.graphImage.getWidth(), window.graphImage.getHeight());
    }

    @Override
    public void paintComponent(Graphics g)
    {
        super.paintComponent(g);

        // Works on a copy so stroke, colour and font changes stay off the Graphics passed in; the
        // copy is disposed at the end.
        Graphics2D g2d = (Graphics2D)g.create();
        g2d.drawImage(window.graphImage, 0, 0, null);
        if (window.drawCrosshair)
        {
            g2d.setStroke(new BasicStroke(2.0f));
            g2d.setColor(window.crosshairColor);
            g2d.drawLine(
                    window.plotTopLeftX, window.mouseY,
                    window.plotBottomRightX, window.mouseY
            );
            g2d.drawLine(
                    window.mouseX, window.plotTopLeftY,
                    window.mouseX, window.plotBottomRightY
            );

            // Linear interpolation of the pointer's x across the plot between the start and end
            // times, e.g. halfway across a 10:00 to 11:00 plot gives 10:30.
            double ratio = ((double)window.mouseX - window.plotTopLeftX) / ((double)window.plotBottomRightX - window.plotTopLeftX);
            long start = window.plotStartTime.getTime();
            long end = window.plotEndTime.getTime();
            long current = start + (long)((end - start) * ratio);
            Date date = new Date(current);
            DateFormat sdf = new SimpleDateFormat("HH:mm");
            String time = sdf.format(date);
            g2d.setFont(new Font("Sans Serif", Font.BOLD, 12));
            g2d.setColor(window.timeColor);
            // Places the time text left of and below the pointer.
            g2d.drawString(time, window.mouseX - 35, window.mouseY + 15);
        }
        g2d.dispose();
    }  // paintComponent

    @Override
    public void mouseDragged(MouseEvent e)
    {
        // Required by MouseMotionListener interface
    }  // mouseDragged

    @Override
    public void mouseMoved(MouseEvent e)
    {
        handleMouseEvent(e);
    }  // mouseMoved

    /**
     * The crosshair shows only when the pointer is inside the plot rectangle, edges included, and
     * a repaint follows every move so it also clears on leaving; drags do not reach here, so the
     * overlay stays put during a drag.
     */
    private void handleMouseEvent(MouseEvent e)
    {
        window.mouseX = e.getX();
        window.mouseY = e.getY();
        if (
                window.mouseX >= window.plotTopLeftX && window.mouseX <= window.plotBottomRightX &&
                window.mouseY >= window.plotTopLeftY && window.mouseY <= window.plotBottomRightY
        )
        {
            window.drawCrosshair = true;
        }
        else
        {
            window.drawCrosshair = false;
        }
        repaint();
    }  // handleMouseEvent
}
