/*
 * Drives the main window the way a user would, with one fresh window per test. A report is loaded
 * through the browse button's file chooser or a simulated file drop. Buttons are then clicked and
 * fields typed while the test checks the window's text fields, participant table, status text and
 * the Meeting object behind them. Window members are fetched by their field names through get, and
 * each helper wraps one user action. Status messages accumulate, so checks look for a phrase in
 * the status rather than comparing the whole text.
 */
package gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import domain.Meeting;
import domain.Participant;

import java.awt.Color;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import support.Sample;
import support.Ui;

public class GuiMainTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Replaced before every test, so no meeting, picks or status carry over between tests.
     */
    private GuiMain gui;

    @Before
    public void openWindow() throws Exception
    {
        gui = Ui.edt(() ->
        {
            GuiMain window = new GuiMain();
            window.setVisible(true);
            return window;
        });
    }

    @After
    public void closeWindows() throws Exception
    {
        Ui.disposeAll();
    }

    /**
     * The cast to T happens where the result is assigned, so naming a field of another type fails
     * there with a ClassCastException.
     */
    private <T> T get(String name) throws Exception
    {
        return Ui.field(gui, name);
    }

    private String status() throws Exception
    {
        JTextArea taStatus = get("taStatus");
        return Ui.edt(taStatus::getText);
    }

    private void click(String button) throws Exception
    {
        // doClick fires the button's action listeners as a real press would.
        AbstractButton b = get(button);
        Ui.run(b::doClick);
    }

    /** Clicks a button whose handler opens a file chooser and approves the file in it. */
    private void clickAndChoose(String button, File file) throws Exception
    {
        AbstractButton b = get(button);
        // The click is queued rather than run and waited on, because its handler opens a modal
        // chooser that blocks until the file is approved on the next line.
        javax.swing.SwingUtilities.invokeLater(b::doClick);
        Ui.approve(file);
    }

    private void waitForStatus(String text) throws Exception
    {
        // The handler finishes only after the chooser closes, so the test waits for the phrase
        // instead of reading the status once.
        JTextArea taStatus = get("taStatus");
        Ui.waitFor(() -> taStatus.getText().contains(text));
    }

    private Meeting load() throws Exception
    {
        clickAndChoose("bBrowse", Sample.report(folder.getRoot()));
        waitForStatus("Report loaded.");
        // Returns the window's own Meeting, so later checks on it see every change the window
        // makes.
        return get("meeting");
    }

    private String text(String field) throws Exception
    {
        JTextField tf = get(field);
        return Ui.edt(tf::getText);
    }

    private void type(String field, String text) throws Exception
    {
        JTextField tf = get(field);
        Ui.run(() -> tf.setText(text));
    }

    private List<String> tableNames() throws Exception
    {
        JTable table = get("tParticipants");
        return Ui.edt(() ->
        {
            List<String> names = new ArrayList<>();
            // Names come from column 0 in view order, which selectRow uses to find a row index.
            for (int row = 0; row < table.getRowCount(); row++) names.add(table.getValueAt(row, 0).toString());
            return names;
        });
    }

    private void selectRow(String name) throws Exception
    {
        JTable table = get("tParticipants");
        // The name must be in the table: a missing one gives -1, which JTable rejects as a row
        // index.
        int row = tableNames().indexOf(name);
        Ui.run(() -> table.setRowSelectionInterval(row, row));
    }

    private Color fileColor() throws Exception
    {
        // The file field's background shows the load result: light green after success, light red
        // after failure.
        JTextField tfFile = get("tfFile");
        return Ui.edt(tfFile::getBackground);
    }

    @Test
    public void browseLoadsReportOrReportsFailure() throws Exception
    {
        load();
        assertEquals("111 222 333", text("tfID"));
        assertEquals("Weekly Review", text("tfTopic"));
        assertEquals("4", text("tfCount"));
        // Rows keep the order that the join-time sort produces in sortByEachKeyAndOrder.
        assertEquals(Arrays.asList("Alex Sample", "Dana Cole", "Casey Park", "Blake Moss"), tableNames());
        assertEquals(new Color(204, 255, 204), fileColor());

        File broken = folder.newFile("broken.csv");
        // A header followed by a line that is not meeting data makes the load fail.
        Files.write(broken.toPath(), Arrays.asList("header", "not,a,meeting"), StandardCharsets.UTF_8);
        clickAndChoose("bBrowse", broken);
        waitForStatus("Error: Loading of report failed!");
        assertEquals(new Color(255, 204, 204), fileColor());
        // A failed load discards the meeting loaded before it.
        assertEquals(null, get("meeting"));
    }

    private void drop(File... files) throws Exception
    {
        JTextField tfFile = get("tfFile");
        // Offers only the file-list flavor and hands back the given files whatever flavor is asked
        // for.
        Transferable transferable = new Transferable()
        {
            public DataFlavor[] getTransferDataFlavors()
            {
                return new DataFlavor[] {DataFlavor.javaFileListFlavor};
            }

            public boolean isDataFlavorSupported(DataFlavor flavor)
            {
                return DataFlavor.javaFileListFlavor.equals(flavor);
            }

            public Object getTransferData(DataFlavor flavor)
            {
                return Arrays.asList(files);
            }
        };
        Ui.run(() ->
        {
            // The drop goes straight to the text field's drop target, so no real drag is needed.
            DropTarget target = tfFile.getDropTarget();
            target.drop(new DropTargetDropEvent(target.getDropTargetContext(), new Point(1, 1),
                    DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY)
            {
                // Without a real drag the event's context has nothing to transfer, so the event
                // returns the test's transferable instead.
                @Override
                public Transferable getTransferable()
                {
                    return transferable;
                }
            });
        });
    }

    @Test
    public void droppingFileLoadsItAndDirectoryIsRefused() throws Exception
    {
        File report = Sample.report(folder.getRoot());
        drop(report);
        // The result is read right after the drop returns, with no wait of the kind the browse
        // path needs.
        assertTrue(status().contains("Success: Report loaded."));
        // The field shows the canonical path of the dropped file.
        assertEquals(report.getCanonicalPath(), text("tfFile"));
        assertEquals("Weekly Review", text("tfTopic"));

        drop(folder.getRoot());
        // A folder is refused even though it arrives as a file list, and the field turns light
        // red.
        assertTrue(status().contains("Error: Dropped item is a directory!"));
        assertEquals(new Color(255, 204, 204), fileColor());
    }

    @Test
    public void copyPutsFieldTextOnClipboard() throws Exception
    {
        load();
        click("bCopyTopic");
        assertEquals("Weekly Review",
                Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
    }

    @Test
    public void setAndClearInstructor() throws Exception
    {
        Meeting meeting = load();
        click("bSetInstructor");
        // Setting the instructor needs a selected table row.
        assertTrue(status().contains("Error: No participant selected!"));

        selectRow("Dana Cole");
        click("bSetInstructor");
        // The field shows the instructor as name, comma, email.
        assertEquals("Dana Cole, dana@example.com", text("tfInstructor"));
        assertEquals("Dana Cole", meeting.instructor.getName());

        click("bClearInstructor");
        assertEquals("", text("tfInstructor"));
        assertFalse(meeting.isInstructorSet());
    }

    @Test
    public void mergeTwoPickedParticipants() throws Exception
    {
        Meeting meeting = load();
        // The bottom row of the left panel lies within the window.
        AbstractButton bMerge = get("bMerge");
        assertEquals(bMerge.getHeight(), (int) Ui.edt(() -> bMerge.getVisibleRect().height));
        // The Set buttons at the panel's right edge are not hidden behind the divider.
        AbstractButton bSetParticipant1 = get("bSetParticipant1");
        assertEquals(bSetParticipant1.getWidth(), (int) Ui.edt(() -> bSetParticipant1.getVisibleRect().width));
        click("bMerge");
        // Merging with no participants picked is refused.
        assertTrue(status().contains("Error: Could not merge participants!"));

        selectRow("Casey Park");
        click("bSetParticipant1");
        selectRow("Blake Moss");
        click("bSetParticipant2");
        AbstractButton rbParticipant2Email = get("rbParticipant2Email");
        // Choosing participant 2's email makes the merged participant take Blake's email with
        // Casey's name, as the lookup below expects.
        Ui.run(() -> rbParticipant2Email.setSelected(true));
        click("bMerge");

        assertTrue(status().contains("Success: Participants merged."));
        assertEquals("3", text("tfCount"));
        Participant merged = meeting.getParticipant("Casey Park", "blake@example.com");
        assertEquals(3, merged.getNumEntries());
        assertEquals(45 * 60, merged.durationSeconds(), 0);
    }

    @Test
    public void updateNameAndEmailFromSecondParticipantFields() throws Exception
    {
        Meeting meeting = load();
        selectRow("Casey Park");
        click("bSetParticipant1");
        // Renames take the new text from the participant 2 fields and apply it to participant 1.
        type("tfParticipant2Name", "Casey Parker");
        click("bUpdateParticipantName");
        assertTrue(tableNames().contains("Casey Parker"));

        selectRow("Casey Parker");
        click("bSetParticipant1");
        type("tfParticipant2Email", "cp@example.com");
        click("bUpdateParticipantEmail");
        assertNotNull(meeting.getParticipant("Casey Parker", "cp@example.com"));

        selectRow("Casey Parker");
        click("bSetParticipant1");
        // A name of spaces alone is refused, and the table keeps the old name.
        type("tfParticipant2Name", "  ");
        click("bUpdateParticipantName");
        assertTrue(status().contains("Error: Could not update participant name!"));
        assertTrue(tableNames().contains("Casey Parker"));
    }

    /**
     * The sort choice is applied to the meeting when the graph window opens, so the window is
     * closed at once and the meeting's own list order is returned.
     */
    private List<String> graphOrder(String key, boolean ascending) throws Exception
    {
        JComboBox<?> cbSortOrder = get("cbSortOrder");
        AbstractButton cbAscending = get("cbAscending");
        Ui.run(() ->
        {
            cbSortOrder.setSelectedItem(key);
            cbAscending.setSelected(ascending);
        });
        click("bGraphWindow");
        GraphWindow window = Ui.showing(GraphWindow.class);
        Ui.run(window::dispose);
        Meeting meeting = get("meeting");
        List<String> names = new ArrayList<>();
        for (Participant p : meeting.participants) names.add(p.getName());
        return names;
    }

    @Test
    public void sortByEachKeyAndOrder() throws Exception
    {
        load();
        List<String> byName = Arrays.asList("Alex Sample", "Blake Moss", "Casey Park", "Dana Cole");
        List<String> byJoin = Arrays.asList("Alex Sample", "Dana Cole", "Casey Park", "Blake Moss");
        List<String> byDuration = Arrays.asList("Casey Park", "Blake Moss", "Dana Cole", "Alex Sample");
        assertEquals(byName, graphOrder("Name", true));
        assertEquals(byJoin, graphOrder("JoinTime", true));
        assertEquals(byDuration, graphOrder("Duration", true));
        // Each descending order is the exact reverse of the ascending one; the lists are reversed
        // in place, which Arrays.asList allows.
        for (List<String> order : Arrays.asList(byName, byJoin, byDuration)) java.util.Collections.reverse(order);
        assertEquals(byName, graphOrder("Name", false));
        assertEquals(byJoin, graphOrder("JoinTime", false));
        assertEquals(byDuration, graphOrder("Duration", false));
    }

    @Test
    public void graphWindowShowsLoadedMeeting() throws Exception
    {
        load();
        click("bGraphWindow");
        GraphWindow window = Ui.showing(GraphWindow.class);
        assertEquals("Weekly Review", window.getTitle());
        // The calculated 60 minutes at the default 5 pixels a minute.
        assertEquals(300, window.plotWidth);
        assertTrue(status().contains("Success: Graph window opened."));
        // Alex Sample, first by name, attends from the first join to the last leave, so the bar
        // fills the plot from edge to edge even though the report's own times lie outside it.
        int y = window.plotTopLeftY + 5;
        // The plot starts at plotTopLeftX and is 60 × 5 = 300 pixels wide. So x + 2 lies in Alex's
        // green bar, and x + 302 falls just past its end on white.
        assertEquals(Color.GREEN.getRGB(), window.graphImage.getRGB(window.plotTopLeftX + 2, y));
        assertEquals(Color.WHITE.getRGB(), window.graphImage.getRGB(window.plotTopLeftX + 302, y));
    }

    private String imageFormat(File file) throws Exception
    {
        // The format is read from the file's content, not its name, so a mismatched extension
        // would show.
        try (ImageInputStream in = ImageIO.createImageInputStream(file))
        {
            ImageReader reader = ImageIO.getImageReaders(in).next();
            return reader.getFormatName().toLowerCase();
        }
    }

    @Test
    public void imageSavesGraphInFormatOfExtension() throws Exception
    {
        click("bImage");
        // Saving an image needs a loaded meeting.
        assertTrue(status().contains("Error: No meeting data loaded!"));

        load();
        for (String extension : new String[] {"png", "jpg", "bmp", "wbmp"})
        {
            // Clearing first makes the wait below match only this round's message.
            click("bClearStatus");
            File file = new File(folder.getRoot(), "graph." + extension);
            clickAndChoose("bImage", file);
            waitForStatus("graph");
            if (extension.equals("wbmp"))
            {
                // A wbmp file is not saved, and the error status mentions wbmp.
                assertTrue(status().contains("Error: Could not save graph!"));
                assertTrue(status().contains("wbmp"));
            }
            else
            {
                assertTrue(status().contains("Success: ZoomAttend graph saved."));
                // ImageIO reports JPEG files as jpeg, hence the mapped extension.
                assertEquals(extension.replace("jpg", "jpeg"), imageFormat(file));
            }
        }
    }

    @Test
    public void reportWritesHtmlAndGraphBesideIt() throws Exception
    {
        load();
        selectRow("Alex Sample");
        click("bSetInstructor");
        File dir = folder.newFolder("out");
        File report = new File(dir, "report.html");
        clickAndChoose("bReport", report);
        waitForStatus("Success: ZoomAttend report saved.");

        String html = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
        // Other participants appear as plain cells; Alex, set as instructor, is wrapped in a zaI
        // span on both name and percentage.
        for (String name : new String[] {"Dana Cole", "Casey Park", "Blake Moss"})
        {
            assertTrue(name, html.contains("<td>" + name + "</td>"));
        }
        assertTrue(html.contains("<td><span class='zaI'>Alex Sample</span></td>"));
        assertTrue(html.contains("<td><span class='zaI'>100.00 %</span></td>"));
        // The graph image is written as ZAGraph.png in the report's folder.
        assertNotNull(ImageIO.read(new File(dir, "ZAGraph.png")));
    }

    @Test
    public void anonymizeRenamesEveryParticipant() throws Exception
    {
        Meeting meeting = load();
        click("bAnonymize");
        assertEquals(Arrays.asList("Participant1", "Participant2", "Participant3", "Participant4"), tableNames());
        assertNotNull(meeting.getParticipant("Participant4", "p4@example.com"));
    }

    @Test
    public void layoutAboutAndDefaults() throws Exception
    {
        click("bLayout");
        assertTrue(status().contains("Success: Graph Layout image displayed."));
        // The layout window is found by searching the open windows for a showing JFrame with that
        // title.
        assertTrue(Ui.edt(() ->
        {
            for (Window window : Window.getWindows())
            {
                if (window.isShowing() && window instanceof javax.swing.JFrame
                        && "Graph Layout".equals(((javax.swing.JFrame) window).getTitle())) return true;
            }
            return false;
        }));

        click("bAbout");
        assertTrue(status().contains("ZoomAttend v1.00"));

        JSpinner sTop = get("sTop");
        JSpinner sRight = get("sRight");
        Ui.run(() ->
        {
            sTop.setValue(20);
            sRight.setValue(40);
        });
        click("bDefaults");
        // Defaults bring sTop back to 5 and sRight back to 18, whatever was set before.
        assertEquals(5, sTop.getValue());
        assertEquals(18, sRight.getValue());
    }

    @Test
    public void checkBoxesSwitchGridAndWrapping() throws Exception
    {
        JTable table = get("tParticipants");
        JTextArea taStatus = get("taStatus");
        // All three settings start on, and one click on each check box turns its setting off.
        assertTrue(table.getShowHorizontalLines() && table.getShowVerticalLines() && taStatus.getLineWrap());
        click("cbHorizontalLines");
        click("cbVerticalLines");
        click("cbLineWrap");
        assertFalse(table.getShowHorizontalLines());
        assertFalse(table.getShowVerticalLines());
        assertFalse(taStatus.getLineWrap());
    }

    @Test
    public void clearButtonsEmptyPicksAndStatus() throws Exception
    {
        load();
        selectRow("Casey Park");
        click("bSetParticipant1");
        click("bSetParticipant2");
        click("bClearParticipant12");
        // Joining the two texts checks that both fields are empty at once.
        assertEquals("", text("tfParticipant1Name") + text("tfParticipant2Email"));
        assertEquals(null, get("participant1"));
        assertEquals(null, get("participant2"));

        click("bClearStatus");
        assertEquals("", status());

        click("cbAutoClear");
        click("bAbout");
        click("bAbout");
        // With auto-clear on, the status is cleared before each new message, so two About clicks
        // leave the version text once. split with -1 keeps empty trailing parts, so the piece
        // count minus one is the number of occurrences.
        assertEquals(1, status().split("ZoomAttend v1.00", -1).length - 1);
    }
}
