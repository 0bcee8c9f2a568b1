/*
 * Collects static helpers for the domain and GUI: comparators for ordering participants, a date
 * formatter, and Swing helpers that align a table header, build a read-only participant table
 * model, and open a window showing an image resource.
 */
package domain;

import java.awt.Color;
import java.awt.HeadlessException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

public class Utilities
{
    public static Comparator<Participant> comparatorParticipantByName =
        new Comparator<Participant>()
        {
            public int compare(Participant p1, Participant p2)
            {
                // Case-sensitive ordering by String.compareTo; a participant with a null name
                // throws.
                return p1.getName().compareTo(p2.getName());
            }
        };

    public static Comparator<Participant> comparatorParticipantByJoinTime =
        new Comparator<Participant>()
        {
            public int compare(Participant p1, Participant p2)
            {
                // Compares the first entry of each segment list, so every participant needs at
                // least one segment or get(0) throws.
                return p1.getTimeSegments().get(0).joinTime()
                    .compareTo(p2.getTimeSegments().get(0).joinTime());
            }
        };

    public static Comparator<Participant> comparatorParticipantByDuration =
        new Comparator<Participant>()
        {
            public int compare(Participant p1, Participant p2)
            {
                // Ascending by total seconds, so the shortest attendance comes first.
                return Double.compare(p1.durationSeconds(), p2.durationSeconds());
            }
        };

    public static String formatDate(Date date)
    {
        // A fresh formatter per call means no formatter state is shared between calls; the pattern
        // pairs 24-hour HH with an AM/PM marker and uses the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM d, yyyy, HH:mm:ss a z");
        return sdf.format(date);
    }

    public static void setTableHeaderHorizontalAlignment(JTable table,  int alignment)
    {
        TableCellRenderer headerRenderer = table.getTableHeader().getDefaultRenderer();
        // Assumes the look and feel's default header renderer is a JLabel, otherwise the cast
        // throws ClassCastException; the change applies to every column using that renderer.
        JLabel headerLabel = (JLabel)headerRenderer;
        headerLabel.setHorizontalAlignment(alignment);
    }

    public static TableModel getTableModel(Meeting meeting)
    {
        String[] headers =
        {
            "<html><b style='color:rgb(148,80,80);'>Name</b>",
            "<html><b style='color:rgb(80,148,80);'>Email</b>",
            "<html><b style='color:rgb(80,80,148);'>Duration</b>"
        };

        Object[][] rows = new Object[meeting.participants.size()][headers.length];

        for(int row = 0; row < meeting.participants.size(); row++)
        {
            Participant participant = meeting.participants.get(row);

            double durationSec = participant.durationSeconds();
            double durationMin = durationSec / 60d;

            rows[row][0] = participant.getName();
            rows[row][1] = participant.getEmail();
            rows[row][2] = String.format("%s   |   %.2f min",
                TimeSegment.formatSeconds(durationSec),
                durationMin);
        }

        DefaultTableModel model = new DefaultTableModel(rows, headers)
        {
            private static final long serialVersionUID = 1L;

            @SuppressWarnings({"rawtypes", "unchecked"})
            @Override
            public Class getColumnClass(int column)
            {
                // Every cell built here is a String, so each column is one, even with no rows.
                return String.class;
            }

            @Override
            public boolean isCellEditable(int rowIndex, int colIndex)
            {
                // No cell can be edited from the table.
                return false;
            }
        };

        return model;
    }

    public static boolean showImage(String windowTitle, String windowIconFile, String imageFile)
    {
        // Resources are looked up relative to the Utilities class, a leading slash meaning the
        // classpath root. Returns false instead of throwing when no display is available or any
        // other exception occurs, and true once the frame is shown.
        try 
        {
            JFrame frame = new JFrame(windowTitle);
            ImageIcon frameIcon = new ImageIcon(Utilities.class.getResource(windowIconFile));
            ImageIcon image = new ImageIcon(Utilities.class.getResource(imageFile));
            JLabel label = new JLabel(image);
            frame.getContentPane().setBackground(Color.WHITE);
            frame.add(label);
            frame.setIconImage(frameIcon.getImage());
            frame.setResizable(false);
            frame.setLocationByPlatform(true);
            // Closing disposes only this window and leaves the application running.
            frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
            frame.pack();
            frame.setVisible(true);
            return true;
        } 
        catch (HeadlessException e) 
        {
            return false;
        }
        catch (Exception e) 
        {
            return false;
        }
    }
}
