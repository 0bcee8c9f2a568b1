/*
 * Runs the main window: it loads a meeting usage report from a CSV file, shows the report's header
 * values and a table of participants, lets the user edit participants, and exports an attendance
 * graph or an HTML report. A report arrives either by dropping a file on tfFile or through the
 * Browse button. Both paths pass the file to a parser and hand the resulting Meeting to
 * initialize, which fills every field and rebuilds the table. The meeting field is the state that
 * every later action reads, and participant1 and participant2 hold the two rows picked for merging
 * or renaming. Exports first sort the meeting's participants by the chosen key and read the layout
 * spinners to build a Graph. Every action reports its outcome, and the text of any exception, in
 * taStatus.
 */
package gui;

import com.github.mustachejava.DefaultMustacheFactory;
import com.github.mustachejava.Mustache;
import com.github.mustachejava.MustacheFactory;

import domain.Meeting;
import domain.MeetingFactory;
import domain.Participant;
import domain.TimeSegment;
import domain.Utilities;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.io.PrintWriter;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collections;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;

import lib.FileDrop;
import lib.VerifiedFileChooser;

import parser.ZoomUsageReportParser;

/**
 * Main GUI.
 *
 */
public class GuiMain extends javax.swing.JFrame implements ClipboardOwner {

    /**
     * The meeting currently shown. It is null until a report loads and is set back to null when a
     * load fails. The image and report handlers test it before doing anything; the edit handlers
     * let the resulting exception reach their catch block.
     */
    private Meeting meeting;
    /**
     * First participant picked from the table with its Set button. The Update buttons rename this
     * participant, and it is the first argument to mergeParticipants. initialize sets it back to
     * null on every refresh.
     */
    private Participant participant1;
    /**
     * Second picked participant and the other side of a merge. Its name and email text fields also
     * supply the new values that the Update buttons write into participant1.
     */
    private Participant participant2;

    /**
     * Chooser for opening the CSV report. It is built with a default file name on the open side,
     * and the drop handler records each successfully loaded dropped file in it.
     */
    private VerifiedFileChooser inputFileChooser;
    /**
     * Save chooser for graph images. Its filter accepts every format name that ImageIO can write
     * on this platform.
     */
    private VerifiedFileChooser imageFileChooser;
    /**
     * Save chooser for the HTML report that the Mustache template renders.
     */
    private VerifiedFileChooser reportFileChooser;

    /**
     * Format names that ImageIO can write, sorted once in the constructor. They serve as the image
     * chooser's accepted extensions and are listed to the user on every image save.
     */
    private String[] supportedImageSaveFormats;

    /**
     * Background colours for tfFile that show the last load outcome: neutral before any load,
     * green after a successful load, and red after a failed load or a rejected drop.
     */
    private final Color cCleared = new Color(240, 240, 240); // Default grey
    private final Color cSuccess = new Color(204, 255, 204);
    private final Color cFailure = new Color(255, 204, 204);
    
    /**
     * Builds all components first, because the statements below and the drop listener refer to
     * fields that initComponents creates. Then it sets the icon, sorts the image formats, creates
     * the choosers, styles the table header and makes tfFile a drop target.
     */
    public GuiMain() {
        initComponents();

        // Reads the icon from the classpath resource /media/Icon.png. The graph window and the
        // layout viewer use the same resource.
        ImageIcon icon = new ImageIcon(GuiMain.class.getResource("/media/Icon.png"));
        setIconImage(icon.getImage());

        supportedImageSaveFormats = ImageIO.getWriterFormatNames();
        // The two sorts work together. Arrays.sort on objects is stable, so the second,
        // case-insensitive sort keeps the order that the first sort gave to names that differ only
        // in case. For example, "PNG" and "png" come out of the reverse natural sort as "png",
        // "PNG", because 'p' (112) is greater than 'P' (80), and the case-insensitive pass treats
        // them as equal and leaves them in that order.
        Arrays.sort(supportedImageSaveFormats, Collections.reverseOrder());
        Arrays.sort(supportedImageSaveFormats, String.CASE_INSENSITIVE_ORDER);

        // Nothing is loaded at start. The image and report handlers treat a null meeting as "no
        // data" and stop early.
        meeting = null;
        participant1 = null;
        participant2 = null;

        // The input chooser receives only an open-side default file and the two export choosers
        // receive only a save-side default, as the null arguments show. The trailing arguments
        // give each filter's description and its accepted extensions.
        inputFileChooser = new VerifiedFileChooser(this, new File("ZoomUsageReport.csv"), null, "CSV Files", "csv");
        imageFileChooser = new VerifiedFileChooser(this, null, new File("ZoomAttendGraph.gif"), "Image Files", supportedImageSaveFormats);
        reportFileChooser = new VerifiedFileChooser(this, null, new File("ZoomAttendReport.html"), "HTML Files", "html");

        // Starts tfFile on the neutral colour so that a later success or failure colour stands
        // out.
        setColor(cCleared);

        // Centres the header text and gives the header a black background and border. Only the
        // header is styled, so the data rows keep their normal look.
        Utilities.setTableHeaderHorizontalAlignment(tParticipants, javax.swing.SwingConstants.CENTER);
        tParticipants.getTableHeader().setBackground(Color.BLACK);
        tParticipants.getTableHeader().setBorder(BorderFactory.createLineBorder(Color.BLACK, 1));
        
        // Makes tfFile a drop target. The listener checks the drop, parses the first dropped file
        // and fills the window, and reports every outcome in the status area.
        new FileDrop(tfFile, new FileDrop.Listener() {
            @Override
            public void filesDropped(File[] files) {
                try {
                    // Status is cleared before the checks so that, with Auto Clear on, the
                    // messages below belong only to this drop.
                    clearIfAuto();
                    
                    // Check if dropped item is valid

                    if (files == null) {
                        // A null drop is reported and the method returns without touching meeting.
                        // A meeting that was already loaded stays loaded after this or any of the
                        // other early returns.
                        error("Dropped item is null!");
                        setColor(cFailure);
                        return;
                    }

                    if (files.length == 0) {
                        error("Dropped item is empty!");
                        setColor(cFailure);
                        return;
                    }

                    // Only the first of several dropped items is used. For example, dropping three
                    // CSV files loads files[0] and only warns about the other two.
                    if (files.length > 1) {
                        warning("Multiple items dropped, picking first one.");
                    }

                    File file = files[0];

                    // A directory cannot be parsed as a report, so it is rejected before the
                    // parser is created.
                    if (file.isDirectory()) {
                        error("Dropped item is a directory!");
                        setColor(cFailure);
                        return;
                    }
                    
                    // File is ready to read

                    MeetingFactory meetingFactory = new ZoomUsageReportParser(file.getCanonicalPath());
                    // Parsing runs before tfFile and the chooser are updated. A parse failure
                    // therefore leaves the field showing the previous path, while the catch block
                    // still clears meeting and colours the field red.
                    initialize(meetingFactory.create());
                    tfFile.setText(file.getCanonicalPath());
                    // Keeps the input chooser's recorded open target in step with the file that
                    // was just loaded by dropping.
                    inputFileChooser.setLastVerifiedOpenTarget(file);
                    success("Report loaded.");
                    setColor(cSuccess);
                } catch (Exception e) {
                    // Any failure, whether from resolving the canonical path or from parsing,
                    // discards the previous meeting. Image and report exports then refuse to run
                    // until a load succeeds.
                    meeting = null;
                    error("Loading of report failed!");
                    setColor(cFailure);
                    // Appends the exception's class and message after the error line so the user
                    // can see why the load failed.
                    taStatus.append(e.toString() + "\n");
                }
            }
        });
        
    }
    
    /**
     * Makes aMeeting current and copies its values into the left panel fields and the table. It
     * runs after each load and again after every edit, such as merge, rename or anonymize, so the
     * display always reflects the changed meeting.
     */
    private void initialize(Meeting aMeeting)
    {
        meeting = aMeeting;

        // The report's duration is a minute count, so it is scaled to seconds for
        // TimeSegment.formatSeconds. For example, 45 becomes 2700.0 seconds.
        double durationSecs = meeting.duration * 60.0;
        
        // The calculated figures come from the meeting itself rather than from the report header.
        // For example, 2730 seconds gives 45.50 minutes in the %.2f format below.
        double calcDurationSecs = meeting.durationSeconds();
        double calcDurationMins = calcDurationSecs / 60.0;

        tfID.setText(meeting.meetingID);
        tfTopic.setText(meeting.topic);
        tfUserEmail.setText(meeting.userEmail);
        tfStartTime.setText(Utilities.formatDate(meeting.startTime));
        tfEndTime.setText(Utilities.formatDate(meeting.endTime));
        // Shows the formatted seconds followed by the minute value exactly as the report stored
        // it, without rounding.
        tfDuration.setText(String.format("%s  ( %s minutes )", TimeSegment.formatSeconds(durationSecs), meeting.duration));
        tfParticipants.setText(meeting.numberOfParticipants + "");
        tfCalculatedStartTime.setText(Utilities.formatDate(meeting.calculatedStartTime));
        tfCalculatedEndTime.setText(Utilities.formatDate(meeting.calculatedEndTime));
        tfCalculatedDuration.setText(String.format("%s  ( %.2f minutes )", TimeSegment.formatSeconds(calcDurationSecs), calcDurationMins));

        // The instructor field is filled only when the meeting has an instructor. Otherwise it is
        // blanked, so an instructor from a previously loaded meeting never lingers.
        if (meeting.isInstructorSet()) {
            tfInstructor.setText(meeting.instructor.getName() + ", " + meeting.instructor.getEmail());
            // Moves the caret to the start so the beginning of the text, the name, is visible in
            // the narrow field instead of the end of a long email.
            tfInstructor.setCaretPosition(0);
        } else {
            tfInstructor.setText("");
        }

        // Both picks are dropped on every refresh. After a merge or rename, both participants must
        // be picked again from the rebuilt table before the next edit.
        participant1 = null;
        tfParticipant1Name.setText("");
        tfParticipant1Email.setText("");

        participant2 = null;
        tfParticipant2Name.setText("");
        tfParticipant2Email.setText("");

        // Resets the choice to participant 1's name and email. Because the radios share button
        // groups, the participant 2 radios are deselected automatically.
        rbParticipant1Name.setSelected(true);
        rbParticipant1Email.setSelected(true);

        // Replaces the placeholder model, or the previous one, with a model built from the
        // meeting's current participant list.
        tParticipants.setModel(Utilities.getTableModel(meeting));

        // The count shows the size of the participant list. It is displayed separately from the
        // participant number in the report header.
        tfCount.setText("" + meeting.participants.size());
    }

    /**
     * Reorders the meeting's own participant list in place by the key chosen in cbSortOrder,
     * reversing the comparator when Ascending is unchecked. The graph and the report read that
     * same list, so callers run this method before building either one.
     */
    private void sortParticipants() {
        boolean ascending = cbAscending.isSelected();

        // Matches the trimmed combo text against fixed labels, which must stay identical to the
        // items set in initComponents. An unknown label falls through to default and leaves the
        // current order unchanged.
        switch (cbSortOrder.getSelectedItem().toString().trim()) {
            case "Name":
                if (ascending) {
                    meeting.sortParticipants(Utilities.comparatorParticipantByName);
                } else {
                    // reversed() returns a new comparator with the opposite order, for example
                    // names from Z to A. The shared comparator in Utilities is left untouched for
                    // the next call.
                    meeting.sortParticipants(Utilities.comparatorParticipantByName.reversed());
                }
                break;
            case "JoinTime":
                if (ascending) {
                    meeting.sortParticipants(Utilities.comparatorParticipantByJoinTime);
                } else {
                    meeting.sortParticipants(Utilities.comparatorParticipantByJoinTime.reversed());
                }
                break;
            case "Duration":
                if (ascending) {
                    meeting.sortParticipants(Utilities.comparatorParticipantByDuration);
                } else {
                    meeting.sortParticipants(Utilities.comparatorParticipantByDuration.reversed());
                }
                break;
            default:
                break;
        }
    }
    
    /**
     * Only tfFile's background shows the load status; no other component changes colour.
     */
    private void setColor(Color c) {
        tfFile.setBackground(c);
    }

    /**
     * Every handler calls this first. With Auto Clear checked, the status area then shows only the
     * current action's messages; unchecked, messages accumulate across actions.
     */
    private void clearIfAuto() {
        if (cbAutoClear.isSelected()) {
            taStatus.setText("");
        }
    }

    /**
     * Each status helper appends one prefixed line. For example, note("Operation canceled.") adds
     * "Note: Operation canceled." followed by a newline.
     */
    private void note(String message) {
        taStatus.append("Note: " + message + "\n");
    }

    private void success(String message) {
        taStatus.append("Success: " + message + "\n");
    }

    private void warning(String message) {
        taStatus.append("Warning: " + message + "\n");
    }

    private void error(String message) {
        taStatus.append("Error: " + message + "\n");
    }

    /**
     * Puts the text on the system clipboard with this window as owner. It clears the status area
     * itself, and a failure such as an unavailable clipboard is reported in the status area rather
     * than passed to the caller.
     */
    private void copyToClipboard(String text) {
        try {
            clearIfAuto();
            StringSelection stringSelection = new StringSelection(text);
            Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
            clipboard.setContents(stringSelection, this);
            success("Text copied to clipboard.");
        } catch (Exception e) {
            error("Could not copy text to clipboard!");
            taStatus.append(e.toString() + "\n");
        }
    }

    /**
     * Sorts the participants, commits any typed spinner text, reads the seven layout numbers and
     * builds a Graph for the current meeting. Invalid spinner text throws here, and each caller
     * reports that failure in its own catch block.
     */
    private Graph buildGraph() throws Exception {
        
        sortParticipants();       
        
        // commitEdit parses each spinner's editor text into its model. Without it, a value typed
        // but not yet confirmed would be ignored by getValue. Text that does not parse throws
        // ParseException and aborts the build before any Graph exists.
        sTop.commitEdit();
        sBottom.commitEdit();
        sLeft.commitEdit();
        sRight.commitEdit();
        sVertical.commitEdit();
        sHorizontal.commitEdit();
        s1Minute.commitEdit();

        // The spinner models were built from int arguments, so they hold Integers and the cast
        // unboxes directly. A model holding another Number type would throw ClassCastException
        // here.
        int marginTop = (int) sTop.getValue();
        int marginBottom = (int) sBottom.getValue();
        int marginLeft = (int) sLeft.getValue();
        int marginRight = (int) sRight.getValue();
        int spaceVertical = (int) sVertical.getValue();
        int spaceHorizontal = (int) sHorizontal.getValue();
        int widthOneMinute = (int) s1Minute.getValue();

        // The argument order is top, bottom, left and right margin, then vertical and horizontal
        // spacing, then the width of one minute. Graph receives the meeting itself, so it sees the
        // participant order that was just sorted.
        return new Graph(meeting, marginTop, marginBottom, marginLeft, marginRight, spaceVertical, spaceHorizontal, widthOneMinute);
    }

    /**
     * Required by ClipboardOwner because copyToClipboard registers this frame as the owner. When
     * another application takes the clipboard, nothing needs to be done.
     */
    @Override
    public void lostOwnership(Clipboard clipboard, Transferable contents) {
        // empty
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Holds the property bindings created below. None of them is active until
        // bindingGroup.bind() runs near the end of this method.
        bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

        // Each group links one radio per participant, so exactly one name source and one email
        // source are selected for a merge.
        bgParticipantName = new javax.swing.ButtonGroup();
        bgParticipantEmail = new javax.swing.ButtonGroup();
        splitPane1 = new javax.swing.JSplitPane();
        panel1 = new javax.swing.JPanel();
        l1 = new javax.swing.JLabel();
        l2 = new javax.swing.JLabel();
        l3 = new javax.swing.JLabel();
        l4 = new javax.swing.JLabel();
        l5 = new javax.swing.JLabel();
        l6 = new javax.swing.JLabel();
        l7 = new javax.swing.JLabel();
        l8 = new javax.swing.JLabel();
        l9 = new javax.swing.JLabel();
        l10 = new javax.swing.JLabel();
        l11 = new javax.swing.JLabel();
        l12 = new javax.swing.JLabel();
        l13 = new javax.swing.JLabel();
        l14 = new javax.swing.JLabel();
        tfFile = new javax.swing.JTextField();
        bBrowse = new javax.swing.JButton();
        bCopyFile = new javax.swing.JButton();
        tfID = new javax.swing.JTextField();
        bCopyID = new javax.swing.JButton();
        tfTopic = new javax.swing.JTextField();
        bCopyTopic = new javax.swing.JButton();
        tfUserEmail = new javax.swing.JTextField();
        bCopyUserEmail = new javax.swing.JButton();
        tfStartTime = new javax.swing.JTextField();
        bCopyStartTime = new javax.swing.JButton();
        tfEndTime = new javax.swing.JTextField();
        bCopyEndTime = new javax.swing.JButton();
        tfDuration = new javax.swing.JTextField();
        bCopyDuration = new javax.swing.JButton();
        tfParticipants = new javax.swing.JTextField();
        bCopyParticipants = new javax.swing.JButton();
        separator1 = new javax.swing.JSeparator();
        tfCalculatedStartTime = new javax.swing.JTextField();
        bCopyCalculatedStartTime = new javax.swing.JButton();
        tfCalculatedEndTime = new javax.swing.JTextField();
        bCopyCalculatedEndTime = new javax.swing.JButton();
        tfCalculatedDuration = new javax.swing.JTextField();
        bCopyCalculatedDuration = new javax.swing.JButton();
        separator2 = new javax.swing.JSeparator();
        tfInstructor = new javax.swing.JTextField();
        bSetInstructor = new javax.swing.JButton();
        bClearInstructor = new javax.swing.JButton();
        bCopyInstructor = new javax.swing.JButton();
        separator3 = new javax.swing.JSeparator();
        tfParticipant1Name = new javax.swing.JTextField();
        rbParticipant1Name = new javax.swing.JRadioButton();
        tfParticipant1Email = new javax.swing.JTextField();
        rbParticipant1Email = new javax.swing.JRadioButton();
        bSetParticipant1 = new javax.swing.JButton();
        tfParticipant2Name = new javax.swing.JTextField();
        rbParticipant2Name = new javax.swing.JRadioButton();
        tfParticipant2Email = new javax.swing.JTextField();
        rbParticipant2Email = new javax.swing.JRadioButton();
        bSetParticipant2 = new javax.swing.JButton();
        bMerge = new javax.swing.JButton();
        bUpdateParticipantName = new javax.swing.JButton();
        bUpdateParticipantEmail = new javax.swing.JButton();
        bClearParticipant12 = new javax.swing.JButton();
        panel2 = new javax.swing.JPanel();
        scrollPane1 = new javax.swing.JScrollPane();
        tParticipants = new javax.swing.JTable();
        cbHorizontalLines = new javax.swing.JCheckBox();
        cbVerticalLines = new javax.swing.JCheckBox();
        tfCount = new javax.swing.JTextField();
        bClearTableSelection = new javax.swing.JButton();
        separator4 = new javax.swing.JSeparator();
        l15 = new javax.swing.JLabel();
        l16 = new javax.swing.JLabel();
        l17 = new javax.swing.JLabel();
        l18 = new javax.swing.JLabel();
        l19 = new javax.swing.JLabel();
        l20 = new javax.swing.JLabel();
        l21 = new javax.swing.JLabel();
        l22 = new javax.swing.JLabel();
        sTop = new javax.swing.JSpinner();
        sBottom = new javax.swing.JSpinner();
        sLeft = new javax.swing.JSpinner();
        sRight = new javax.swing.JSpinner();
        sVertical = new javax.swing.JSpinner();
        sHorizontal = new javax.swing.JSpinner();
        s1Minute = new javax.swing.JSpinner();
        bDefaults = new javax.swing.JButton();
        separator5 = new javax.swing.JSeparator();
        cbSortOrder = new javax.swing.JComboBox<>();
        cbAscending = new javax.swing.JCheckBox();
        bGraphWindow = new javax.swing.JButton();
        bImage = new javax.swing.JButton();
        bReport = new javax.swing.JButton();
        lStatus = new javax.swing.JLabel();
        lTemplate = new javax.swing.JLabel();
        scrollPane2 = new javax.swing.JScrollPane();
        taStatus = new javax.swing.JTextArea();
        cbLineWrap = new javax.swing.JCheckBox();
        cbAutoClear = new javax.swing.JCheckBox();
        bClearStatus = new javax.swing.JButton();
        bCopyStatus = new javax.swing.JButton();
        tfTemplate = new javax.swing.JTextField();
        bLayout = new javax.swing.JButton();
        bAnonymize = new javax.swing.JButton();
        bAbout = new javax.swing.JButton();
        bExit = new javax.swing.JButton();

        // Closing the window ends the JVM, the same result as the Exit button.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("ZoomAttend by Alex Morgan");
        setLocationByPlatform(true);

        splitPane1.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        // The divider starts at the details panel's preferred width, so all its buttons show in any
        // look and feel. Continuous layout redraws both sides while the divider is dragged.
        splitPane1.setDividerLocation(-1);
        splitPane1.setDividerSize(8);
        splitPane1.setContinuousLayout(true);
        splitPane1.setDoubleBuffered(true);

        l1.setForeground(new java.awt.Color(255, 64, 64));
        l1.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l1.setText("File:");

        l2.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l2.setText("ID:");

        l3.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l3.setText("Topic:");

        l4.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l4.setText("User Email:");

        l5.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l5.setText("Start Time:");

        l6.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l6.setText("End Time:");

        l7.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l7.setText("Duration:");

        l8.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l8.setText("Participants:");

        l9.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l9.setText("Start Time:");

        l10.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l10.setText("End Time:");

        l11.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l11.setText("Duration:");

        l12.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l12.setText("Instructor:");

        l13.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l13.setText("Participant:");

        l14.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l14.setText("Participant:");

        // Hint text that the user sees first. A drop replaces it with the canonical path only
        // after a successful parse, while Browse writes the path before parsing.
        tfFile.setText("Drop Zoom Usage Report here");

        bBrowse.setText("Browse...");
        // Each listener only forwards the event to a private handler below; the listeners
        // themselves contain no logic.
        bBrowse.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bBrowseActionPerformed(evt);
            }
        });

        bCopyFile.setText("Copy");
        bCopyFile.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCopyFileActionPerformed(evt);
            }
        });

        // Placeholder text until initialize fills the field from the report header.
        tfID.setText("Value from report");

        bCopyID.setText("Copy");
        bCopyID.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCopyIDActionPerformed(evt);
            }
        });

        tfTopic.setText("Value from report");

        bCopyTopic.setText("Copy");
        bCopyTopic.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCopyTopicActionPerformed(evt);
            }
        });

        tfUserEmail.setText("Value from report");

        bCopyUserEmail.setText("Copy");
        bCopyUserEmail.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCopyUserEmailActionPerformed(evt);
            }
        });

        tfStartTime.setText("Value from report");

        bCopyStartTime.setText("Copy");
        bCopyStartTime.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCopyStartTimeActionPerformed(evt);
            }
        });

        tfEndTime.setText("Value from report");

        bCopyEndTime.setText("Copy");
        bCopyEndTime.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCopyEndTimeActionPerformed(evt);
            }
        });

        tfDuration.setText("Value from report");

        bCopyDuration.setText("Copy");
        bCopyDuration.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCopyDurationActionPerformed(evt);
            }
        });

        tfParticipants.setText("Value from report");

        bCopyParticipants.setText("Copy");
        bCopyParticipants.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCopyParticipantsActionPerformed(evt);
            }
        });

        // A tinted background sets the calculated values apart from the header values that are
        // read straight from the report.
        tfCalculatedStartTime.setBackground(new java.awt.Color(255, 255, 245));
        tfCalculatedStartTime.setText("Calculated value");

        bCopyCalculatedStartTime.setText("Copy");
        bCopyCalculatedStartTime.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCopyCalculatedStartTimeActionPerformed(evt);
            }
        });

        tfCalculatedEndTime.setBackground(new java.awt.Color(255, 255, 245));
        tfCalculatedEndTime.setText("Calculated value");

        bCopyCalculatedEndTime.setText("Copy");
        bCopyCalculatedEndTime.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCopyCalculatedEndTimeActionPerformed(evt);
            }
        });

        tfCalculatedDuration.setBackground(new java.awt.Color(255, 255, 245));
        tfCalculatedDuration.setText("Calculated value");

        bCopyCalculatedDuration.setText("Copy");
        bCopyCalculatedDuration.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCopyCalculatedDurationActionPerformed(evt);
            }
        });

        // The instructor field has its own tint. Only the Set and Clear buttons beside it and
        // initialize change its text.
        tfInstructor.setBackground(new java.awt.Color(255, 245, 245));

        bSetInstructor.setForeground(new java.awt.Color(255, 0, 0));
        bSetInstructor.setText("Set");
        bSetInstructor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bSetInstructorActionPerformed(evt);
            }
        });

        bClearInstructor.setText("Clear");
        bClearInstructor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bClearInstructorActionPerformed(evt);
            }
        });

        bCopyInstructor.setText("Copy");
        bCopyInstructor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCopyInstructorActionPerformed(evt);
            }
        });

        // rbParticipant1Name starts selected, the same default that initialize and the participant
        // Clear button restore.
        bgParticipantName.add(rbParticipant1Name);
        rbParticipant1Name.setSelected(true);

        bgParticipantEmail.add(rbParticipant1Email);
        rbParticipant1Email.setSelected(true);

        bSetParticipant1.setText("Set");
        bSetParticipant1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bSetParticipant1ActionPerformed(evt);
            }
        });

        // Putting participant 2's radios into the same groups makes selecting one of them deselect
        // participant 1's choice.
        bgParticipantName.add(rbParticipant2Name);

        bgParticipantEmail.add(rbParticipant2Email);

        bSetParticipant2.setText("Set");
        bSetParticipant2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bSetParticipant2ActionPerformed(evt);
            }
        });

        bMerge.setText("Merge");
        bMerge.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bMergeActionPerformed(evt);
            }
        });

        // The HTML text renders a non-breaking space and an up arrow. It signals that participant
        // 1 above is updated from the participant 2 field.
        bUpdateParticipantName.setText("<html>Update &nbsp; &uarr;");
        bUpdateParticipantName.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bUpdateParticipantNameActionPerformed(evt);
            }
        });

        bUpdateParticipantEmail.setText("<html>Update &nbsp; &uarr;");
        bUpdateParticipantEmail.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bUpdateParticipantEmailActionPerformed(evt);
            }
        });

        bClearParticipant12.setText("Clear");
        bClearParticipant12.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bClearParticipant12ActionPerformed(evt);
            }
        });

        // Left panel layout. The horizontal group arranges each row as label, field and buttons;
        // the vertical group stacks the rows, with separators between the header, calculated,
        // instructor and participant sections.
        javax.swing.GroupLayout panel1Layout = new javax.swing.GroupLayout(panel1);
        panel1.setLayout(panel1Layout);
        panel1Layout.setHorizontalGroup(
            panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(separator2)
                    .addComponent(separator1)
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, panel1Layout.createSequentialGroup()
                        .addComponent(l1)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfFile)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bBrowse)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bCopyFile))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, panel1Layout.createSequentialGroup()
                        .addComponent(l2)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfID)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bCopyID))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, panel1Layout.createSequentialGroup()
                        .addComponent(l3)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfTopic)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bCopyTopic))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, panel1Layout.createSequentialGroup()
                        .addComponent(l4)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfUserEmail)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bCopyUserEmail))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, panel1Layout.createSequentialGroup()
                        .addComponent(l5)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfStartTime)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bCopyStartTime))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, panel1Layout.createSequentialGroup()
                        .addComponent(l6)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfEndTime)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bCopyEndTime))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, panel1Layout.createSequentialGroup()
                        .addComponent(l7)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfDuration)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bCopyDuration))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, panel1Layout.createSequentialGroup()
                        .addComponent(l8)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfParticipants)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bCopyParticipants))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, panel1Layout.createSequentialGroup()
                        .addComponent(l9)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfCalculatedStartTime)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bCopyCalculatedStartTime))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, panel1Layout.createSequentialGroup()
                        .addComponent(l10)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfCalculatedEndTime)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bCopyCalculatedEndTime))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, panel1Layout.createSequentialGroup()
                        .addComponent(l11)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfCalculatedDuration)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bCopyCalculatedDuration))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, panel1Layout.createSequentialGroup()
                        .addComponent(l12)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tfInstructor)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bSetInstructor)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bClearInstructor)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bCopyInstructor))
                    .addComponent(separator3, javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panel1Layout.createSequentialGroup()
                        .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(panel1Layout.createSequentialGroup()
                                .addComponent(l14)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(panel1Layout.createSequentialGroup()
                                        .addComponent(bMerge)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 7, Short.MAX_VALUE)
                                        .addComponent(bUpdateParticipantName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                    .addComponent(tfParticipant2Name)))
                            .addGroup(panel1Layout.createSequentialGroup()
                                .addComponent(l13)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfParticipant1Name)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(rbParticipant1Name, javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(rbParticipant2Name, javax.swing.GroupLayout.Alignment.TRAILING))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(panel1Layout.createSequentialGroup()
                                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addGroup(panel1Layout.createSequentialGroup()
                                        .addComponent(bUpdateParticipantEmail, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGap(3, 3, 3))
                                    .addGroup(panel1Layout.createSequentialGroup()
                                        .addComponent(tfParticipant2Email, javax.swing.GroupLayout.DEFAULT_SIZE, 124, Short.MAX_VALUE)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
                                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panel1Layout.createSequentialGroup()
                                        .addComponent(rbParticipant2Email)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(bSetParticipant2))
                                    .addComponent(bClearParticipant12, javax.swing.GroupLayout.Alignment.TRAILING)))
                            .addGroup(panel1Layout.createSequentialGroup()
                                .addComponent(tfParticipant1Email)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(rbParticipant1Email)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bSetParticipant1)))))
                .addContainerGap())
        );
        // Gives every label in the left column the same width so all text fields start at the same
        // position.
        panel1Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {l1, l10, l11, l12, l13, l14, l2, l3, l4, l5, l6, l7, l8, l9});

        // The three instructor buttons share one width so the row stays aligned.
        panel1Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {bClearInstructor, bCopyInstructor, bSetInstructor});

        // Clear and the two Set buttons share one width so they line up in the participant area.
        panel1Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {bClearParticipant12, bSetParticipant1, bSetParticipant2});

        // Rows align on the text baseline so each label, field and button reads as one line.
        panel1Layout.setVerticalGroup(
            panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(l1)
                    .addComponent(tfFile, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bCopyFile)
                    .addComponent(bBrowse))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(l2)
                    .addComponent(tfID, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bCopyID))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(l3)
                    .addComponent(tfTopic, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bCopyTopic))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(l4)
                    .addComponent(tfUserEmail, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bCopyUserEmail))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(l5)
                    .addComponent(tfStartTime, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bCopyStartTime))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(l6)
                    .addComponent(tfEndTime, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bCopyEndTime))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(l7)
                    .addComponent(tfDuration, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bCopyDuration))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(l8)
                    .addComponent(tfParticipants, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bCopyParticipants))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(separator1, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(l9)
                    .addComponent(tfCalculatedStartTime, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bCopyCalculatedStartTime))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(l10)
                    .addComponent(tfCalculatedEndTime, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bCopyCalculatedEndTime))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(l11)
                    .addComponent(tfCalculatedDuration, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bCopyCalculatedDuration))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(separator2, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(l12)
                    .addComponent(tfInstructor, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bCopyInstructor)
                    .addComponent(bClearInstructor)
                    .addComponent(bSetInstructor))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(separator3, javax.swing.GroupLayout.PREFERRED_SIZE, 10, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(rbParticipant1Name)
                    .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(l13)
                        .addComponent(tfParticipant1Name, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(bSetParticipant1)
                        .addComponent(rbParticipant1Email))
                    .addComponent(tfParticipant1Email, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(l14)
                        .addComponent(tfParticipant2Name, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(bSetParticipant2)
                        .addComponent(rbParticipant2Email))
                    .addComponent(tfParticipant2Email, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(rbParticipant2Name))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(bMerge)
                    .addComponent(bClearParticipant12)
                    .addComponent(bUpdateParticipantEmail, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(bUpdateParticipantName, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // The details panel forms the left side of the split pane.
        splitPane1.setLeftComponent(panel1);

        // Clicking a column header sorts only the view. The Set handlers read cells with
        // getValueAt, which takes view coordinates, so they get the row the user actually
        // selected.
        tParticipants.setAutoCreateRowSorter(true);
        // Two empty placeholder rows under the three headers, replaced by initialize. The Set
        // handlers rely on model column 0 holding the name and column 1 the email.
        tParticipants.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null},
                {null, null, null}
            },
            new String [] {
                "Name", "Email", "Duration"
            }
        ));
        tParticipants.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_NEXT_COLUMN);
        tParticipants.setDoubleBuffered(true);
        // Only one row can be selected at a time, which is what the Set handlers require.
        tParticipants.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        // The READ_WRITE binding ties the checkbox's selected state to the table's horizontal grid
        // lines in both directions.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cbHorizontalLines, org.jdesktop.beansbinding.ELProperty.create("${selected}"), tParticipants, org.jdesktop.beansbinding.BeanProperty.create("showHorizontalLines"));
        bindingGroup.addBinding(binding);
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cbVerticalLines, org.jdesktop.beansbinding.ELProperty.create("${selected}"), tParticipants, org.jdesktop.beansbinding.BeanProperty.create("showVerticalLines"));
        bindingGroup.addBinding(binding);

        scrollPane1.setViewportView(tParticipants);

        // The checked state here takes effect when bindingGroup.bind() copies the checkbox values
        // to the table.
        cbHorizontalLines.setSelected(true);
        cbHorizontalLines.setText("Horizontal Lines");

        cbVerticalLines.setSelected(true);
        cbVerticalLines.setText("Vertical Lines");

        // Read-only, because initialize writes the participant count here.
        tfCount.setEditable(false);
        tfCount.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        tfCount.setText("Count");
        tfCount.setPreferredSize(new java.awt.Dimension(70, 20));

        bClearTableSelection.setText("Clear");
        bClearTableSelection.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bClearTableSelectionActionPerformed(evt);
            }
        });

        l15.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l15.setText("Top:");

        l16.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l16.setText("Bottom:");

        l17.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l17.setText("Left:");

        l18.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l18.setText("Right:");

        l19.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l19.setText("Vertical:");

        l20.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l20.setText("Horizontal:");

        l21.setHorizontalAlignment(javax.swing.SwingConstants.TRAILING);
        l21.setText("1 Minute:");

        l22.setText("Sort By:");

        // The arguments are value, minimum, maximum and step, so the top margin starts at 5 within
        // 1 to 50. The Defaults button resets to these same starting values, so both places must
        // change together.
        sTop.setModel(new javax.swing.SpinnerNumberModel(5, 1, 50, 1));

        sBottom.setModel(new javax.swing.SpinnerNumberModel(5, 1, 50, 1));

        sLeft.setModel(new javax.swing.SpinnerNumberModel(5, 1, 50, 1));

        // The right margin starts at 18, larger than the other margins. bDefaultsActionPerformed
        // restores the same value.
        sRight.setModel(new javax.swing.SpinnerNumberModel(18, 1, 50, 1));

        // The spacing and minute-width spinners are limited to 1 to 30; the margins allow up to
        // 50.
        sVertical.setModel(new javax.swing.SpinnerNumberModel(5, 1, 30, 1));

        sHorizontal.setModel(new javax.swing.SpinnerNumberModel(7, 1, 30, 1));

        s1Minute.setModel(new javax.swing.SpinnerNumberModel(5, 1, 30, 1));

        bDefaults.setText("Defaults");
        bDefaults.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bDefaultsActionPerformed(evt);
            }
        });

        separator5.setOrientation(javax.swing.SwingConstants.VERTICAL);

        // These item texts are the exact keys that sortParticipants switches on.
        cbSortOrder.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Name", "JoinTime", "Duration" }));

        // Ascending is the default. Unchecking it makes sortParticipants use the reversed
        // comparator.
        cbAscending.setSelected(true);
        cbAscending.setText("Ascending");

        // The three export buttons each use a different text colour; their order here has no
        // effect on behaviour.
        bGraphWindow.setForeground(new java.awt.Color(255, 0, 0));
        bGraphWindow.setText("Graph Window");
        bGraphWindow.setPreferredSize(new java.awt.Dimension(134, 23));
        bGraphWindow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bGraphWindowActionPerformed(evt);
            }
        });

        bImage.setForeground(new java.awt.Color(0, 0, 255));
        bImage.setText("Image");
        bImage.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bImageActionPerformed(evt);
            }
        });

        bReport.setForeground(new java.awt.Color(0, 128, 0));
        bReport.setText("Report");
        bReport.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bReportActionPerformed(evt);
            }
        });

        // Right panel layout: the table with grid and count controls on top, then below it the
        // margin spinners on the left and sorting plus export buttons on the right, split by a
        // vertical separator.
        javax.swing.GroupLayout panel2Layout = new javax.swing.GroupLayout(panel2);
        panel2.setLayout(panel2Layout);
        panel2Layout.setHorizontalGroup(
            panel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(panel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                    .addComponent(separator4)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panel2Layout.createSequentialGroup()
                        .addGroup(panel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addGroup(panel2Layout.createSequentialGroup()
                                .addComponent(l16)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(sBottom, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(l20)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(sHorizontal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(panel2Layout.createSequentialGroup()
                                .addComponent(l15)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(sTop, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(l19)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(sVertical, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(panel2Layout.createSequentialGroup()
                                .addComponent(l17)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(sLeft, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(l21)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(s1Minute, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(panel2Layout.createSequentialGroup()
                                .addComponent(l18)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(sRight, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bDefaults, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(separator5, javax.swing.GroupLayout.PREFERRED_SIZE, 8, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(panel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(panel2Layout.createSequentialGroup()
                                .addComponent(l22)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(panel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addComponent(cbAscending, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(cbSortOrder, javax.swing.GroupLayout.PREFERRED_SIZE, 75, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(panel2Layout.createSequentialGroup()
                                .addComponent(bImage)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bReport))
                            .addComponent(bGraphWindow, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(panel2Layout.createSequentialGroup()
                        .addComponent(cbHorizontalLines)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cbVerticalLines)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(tfCount, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(bClearTableSelection)))
                .addContainerGap())
        );

        // The four margin labels share one width, so their spinners form a column.
        panel2Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {l15, l16, l17, l18});

        // The three spacing labels share one width, so the second column of spinners lines up.
        panel2Layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {l19, l20, l21});

        panel2Layout.setVerticalGroup(
            panel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(panel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 341, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(cbHorizontalLines)
                        .addComponent(cbVerticalLines))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, panel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(bClearTableSelection)
                        .addComponent(tfCount, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(separator4, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(panel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(panel2Layout.createSequentialGroup()
                        .addGroup(panel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(l15)
                            .addComponent(sTop, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(l19)
                            .addComponent(sVertical, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(l16)
                            .addComponent(sBottom, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(l20)
                            .addComponent(sHorizontal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(l17)
                            .addComponent(sLeft, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(l21)
                            .addComponent(s1Minute, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(l18)
                            .addComponent(sRight, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(bDefaults)))
                    .addComponent(separator5, javax.swing.GroupLayout.PREFERRED_SIZE, 101, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(panel2Layout.createSequentialGroup()
                        .addGroup(panel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(cbSortOrder, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(l22))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cbAscending)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(bGraphWindow, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(panel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(bReport)
                            .addComponent(bImage))))
                .addContainerGap())
        );

        // The table and graph settings panel forms the right side of the split pane.
        splitPane1.setRightComponent(panel2);

        lStatus.setText("Status:");

        lTemplate.setText("Template:");

        scrollPane2.setDoubleBuffered(true);

        // The status area is four rows high by default and scrolls inside scrollPane2 once
        // messages exceed that.
        taStatus.setBackground(new java.awt.Color(245, 245, 255));
        taStatus.setColumns(20);
        taStatus.setRows(4);
        taStatus.setDoubleBuffered(true);
        // Binds the Line Wrap checkbox to taStatus's lineWrap property in both directions.
        binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, cbLineWrap, org.jdesktop.beansbinding.ELProperty.create("${selected}"), taStatus, org.jdesktop.beansbinding.BeanProperty.create("lineWrap"));
        bindingGroup.addBinding(binding);

        scrollPane2.setViewportView(taStatus);

        // Line wrap is on by default; the bind() call below applies it to taStatus.
        cbLineWrap.setSelected(true);
        cbLineWrap.setText("Line Wrap");

        // Auto Clear is off by default, so status messages accumulate until it is checked or Clear
        // is pressed.
        cbAutoClear.setText("Auto Clear");

        bClearStatus.setText("Clear");
        bClearStatus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bClearStatusActionPerformed(evt);
            }
        });

        bCopyStatus.setText("Copy");
        bCopyStatus.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bCopyStatusActionPerformed(evt);
            }
        });

        // Default template name passed to the Mustache factory when a report is saved. The user
        // can edit it beforehand, and surrounding spaces are trimmed.
        tfTemplate.setText("Report.html.mustache");

        bLayout.setText("Layout");
        bLayout.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bLayoutActionPerformed(evt);
            }
        });

        bAnonymize.setText("Anonymize");
        bAnonymize.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bAnonymizeActionPerformed(evt);
            }
        });

        bAbout.setText("About");
        bAbout.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bAboutActionPerformed(evt);
            }
        });

        bExit.setText("Exit");
        bExit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bExitActionPerformed(evt);
            }
        });

        // Window layout: the split pane fills the top, the status area sits below it, and a single
        // row of status and tool buttons runs along the bottom.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(splitPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 855, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(lStatus)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(cbLineWrap)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cbAutoClear)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bClearStatus)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bCopyStatus)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(lTemplate)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tfTemplate, javax.swing.GroupLayout.PREFERRED_SIZE, 125, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bLayout)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bAnonymize)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bAbout)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(bExit))
                            .addComponent(scrollPane2))))
                .addContainerGap())
        );

        // Clear and Copy share one width beside the status checkboxes.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {bClearStatus, bCopyStatus});

        // Layout, About and Exit share one width at the right end of the bottom row.
        layout.linkSize(javax.swing.SwingConstants.HORIZONTAL, new java.awt.Component[] {bAbout, bExit, bLayout});

        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(splitPane1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(9, 9, 9)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane2)
                    .addComponent(lStatus))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(bCopyStatus)
                    .addComponent(bClearStatus)
                    .addComponent(cbLineWrap)
                    .addComponent(cbAutoClear)
                    .addComponent(bAbout)
                    .addComponent(bLayout)
                    .addComponent(bExit)
                    .addComponent(tfTemplate, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(lTemplate)
                    .addComponent(bAnonymize))
                .addContainerGap())
        );

        // Activates every binding now that all components exist. Each READ_WRITE binding copies
        // its checkbox state to its target at this point.
        bindingGroup.bind();

        // Sizes the frame to the preferred sizes that the layouts computed.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void bClearStatusActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bClearStatusActionPerformed
    {//GEN-HEADEREND:event_bClearStatusActionPerformed
        // Clears the status area whether or not Auto Clear is on.
        taStatus.setText("");
    }//GEN-LAST:event_bClearStatusActionPerformed

    private void bCopyStatusActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bCopyStatusActionPerformed
    {//GEN-HEADEREND:event_bCopyStatusActionPerformed
        // The text is read before copyToClipboard runs clearIfAuto, so the full log is copied even
        // when Auto Clear then empties the area.
        copyToClipboard(taStatus.getText());
    }//GEN-LAST:event_bCopyStatusActionPerformed

    private void bCopyFileActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bCopyFileActionPerformed
    {//GEN-HEADEREND:event_bCopyFileActionPerformed
        // Copies whatever tfFile shows, which before any load is the hint text.
        copyToClipboard(tfFile.getText());
    }//GEN-LAST:event_bCopyFileActionPerformed

    private void bCopyIDActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bCopyIDActionPerformed
    {//GEN-HEADEREND:event_bCopyIDActionPerformed
        // The copy handlers from here on each pass one field's current text to copyToClipboard.
        // They copy placeholder text if nothing has been loaded.
        copyToClipboard(tfID.getText());
    }//GEN-LAST:event_bCopyIDActionPerformed

    private void bCopyTopicActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bCopyTopicActionPerformed
    {//GEN-HEADEREND:event_bCopyTopicActionPerformed
        copyToClipboard(tfTopic.getText());
    }//GEN-LAST:event_bCopyTopicActionPerformed

    private void bCopyUserEmailActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bCopyUserEmailActionPerformed
    {//GEN-HEADEREND:event_bCopyUserEmailActionPerformed
        copyToClipboard(tfUserEmail.getText());
    }//GEN-LAST:event_bCopyUserEmailActionPerformed

    private void bCopyStartTimeActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bCopyStartTimeActionPerformed
    {//GEN-HEADEREND:event_bCopyStartTimeActionPerformed
        copyToClipboard(tfStartTime.getText());
    }//GEN-LAST:event_bCopyStartTimeActionPerformed

    private void bCopyEndTimeActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bCopyEndTimeActionPerformed
    {//GEN-HEADEREND:event_bCopyEndTimeActionPerformed
        copyToClipboard(tfEndTime.getText());
    }//GEN-LAST:event_bCopyEndTimeActionPerformed

    private void bCopyDurationActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bCopyDurationActionPerformed
    {//GEN-HEADEREND:event_bCopyDurationActionPerformed
        // Copies the combined text, including the minute count in parentheses, not the bare
        // duration.
        copyToClipboard(tfDuration.getText());
    }//GEN-LAST:event_bCopyDurationActionPerformed

    private void bCopyParticipantsActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bCopyParticipantsActionPerformed
    {//GEN-HEADEREND:event_bCopyParticipantsActionPerformed
        copyToClipboard(tfParticipants.getText());
    }//GEN-LAST:event_bCopyParticipantsActionPerformed

    private void bCopyCalculatedStartTimeActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bCopyCalculatedStartTimeActionPerformed
    {//GEN-HEADEREND:event_bCopyCalculatedStartTimeActionPerformed
        copyToClipboard(tfCalculatedStartTime.getText());
    }//GEN-LAST:event_bCopyCalculatedStartTimeActionPerformed

    private void bCopyCalculatedEndTimeActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bCopyCalculatedEndTimeActionPerformed
    {//GEN-HEADEREND:event_bCopyCalculatedEndTimeActionPerformed
        copyToClipboard(tfCalculatedEndTime.getText());
    }//GEN-LAST:event_bCopyCalculatedEndTimeActionPerformed

    private void bCopyCalculatedDurationActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bCopyCalculatedDurationActionPerformed
    {//GEN-HEADEREND:event_bCopyCalculatedDurationActionPerformed
        // Copies the formatted calculated duration, including the minutes rounded to two decimals.
        copyToClipboard(tfCalculatedDuration.getText());
    }//GEN-LAST:event_bCopyCalculatedDurationActionPerformed

    /**
     * Reads the name and email from the single selected row, records them as the meeting's
     * instructor and shows them in tfInstructor.
     */
    private void bSetInstructorActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bSetInstructorActionPerformed
    {//GEN-HEADEREND:event_bSetInstructorActionPerformed
        try {
            clearIfAuto();
            // getSelectedRows returns view indices, and an empty array means no row is selected.
            int[] rows = tParticipants.getSelectedRows();

            if (rows.length == 0) {
                error("No participant selected!");
                return;
            }

            if (rows.length > 1) {
                error("More than one participants selected!");
                return;
            }

            // convertColumnIndexToView maps model column 0 (name) and column 1 (email) to their
            // current positions, so dragging columns around does not swap the values. A null cell
            // makes toString throw, and the catch block reports it.
            String name = tParticipants.getValueAt(rows[0], tParticipants.convertColumnIndexToView(0)).toString();
            String email = tParticipants.getValueAt(rows[0], tParticipants.convertColumnIndexToView(1)).toString();

            // With no meeting loaded this call throws, and the catch block reports that the
            // instructor could not be set.
            meeting.setInstructor(name, email);

            tfInstructor.setText(name + ", " + email);
            // Moves the caret to the start so the name stays visible in the narrow field.
            tfInstructor.setCaretPosition(0);

            success("Instructor set.");
        } catch (Exception e) {
            error("Could not set instructor!");
            taStatus.append(e.toString() + "\n");
        }
    }//GEN-LAST:event_bSetInstructorActionPerformed

    private void bClearInstructorActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bClearInstructorActionPerformed
    {//GEN-HEADEREND:event_bClearInstructorActionPerformed
        try {
            clearIfAuto();
            // Calls the one-argument overload with null to remove the instructor; tfInstructor is
            // cleared only after that call succeeds.
            meeting.setInstructor(null);
            tfInstructor.setText("");
            success("Instructor cleared.");
        } catch (Exception e) {
            error("Could not clear instructor!");
            taStatus.append(e.toString() + "\n");
        }
    }//GEN-LAST:event_bClearInstructorActionPerformed

    private void bCopyInstructorActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bCopyInstructorActionPerformed
    {//GEN-HEADEREND:event_bCopyInstructorActionPerformed
        // Copies the "name, email" text shown in tfInstructor.
        copyToClipboard(tfInstructor.getText());
    }//GEN-LAST:event_bCopyInstructorActionPerformed

    /**
     * Copies the selected row into participant 1's fields and looks up the matching Participant
     * object in the meeting.
     */
    private void bSetParticipant1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bSetParticipant1ActionPerformed
    {//GEN-HEADEREND:event_bSetParticipant1ActionPerformed
        try {
            clearIfAuto();
            int[] rows = tParticipants.getSelectedRows();

            if (rows.length == 0) {
                error("No participant selected!");
                return;
            }

            if (rows.length > 1) {
                error("More than one participants selected!");
                return;
            }

            String name = tParticipants.getValueAt(rows[0], tParticipants.convertColumnIndexToView(0)).toString();
            String email = tParticipants.getValueAt(rows[0], tParticipants.convertColumnIndexToView(1)).toString();

            tfParticipant1Name.setText(name);
            tfParticipant1Email.setText(email);
            // The lookup matches on both name and email. The object it returns is what merge and
            // update act on; the text fields only supply the chosen new values.
            participant1 = meeting.getParticipant(name, email);

            success("Participant set.");
        } catch (Exception e) {
            error("Could not set participant!");
            taStatus.append(e.toString() + "\n");
        }
    }//GEN-LAST:event_bSetParticipant1ActionPerformed

    /**
     * Same steps as for participant 1, but filling participant 2's fields and the participant2
     * field.
     */
    private void bSetParticipant2ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bSetParticipant2ActionPerformed
    {//GEN-HEADEREND:event_bSetParticipant2ActionPerformed
        try {
            clearIfAuto();
            int[] rows = tParticipants.getSelectedRows();

            if (rows.length == 0) {
                error("No participant selected!");
                return;
            }

            if (rows.length > 1) {
                error("More than one participants selected!");
                return;
            }

            String name = tParticipants.getValueAt(rows[0], tParticipants.convertColumnIndexToView(0)).toString();
            String email = tParticipants.getValueAt(rows[0], tParticipants.convertColumnIndexToView(1)).toString();

            tfParticipant2Name.setText(name);
            tfParticipant2Email.setText(email);
            // The result becomes the second argument of mergeParticipants.
            participant2 = meeting.getParticipant(name, email);

            success("Participant set.");
        } catch (Exception e) {
            error("Could not set participant!");
            taStatus.append(e.toString() + "\n");
        }
    }//GEN-LAST:event_bSetParticipant2ActionPerformed

    /**
     * Merges the two picked participants, passing the name and the email whose radios are
     * selected. For example, participant 1's name radio together with participant 2's email radio
     * passes tfParticipant1Name and tfParticipant2Email. Text the user has typed into those fields
     * is passed as typed.
     */
    private void bMergeActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bMergeActionPerformed
    {//GEN-HEADEREND:event_bMergeActionPerformed
        try {
            clearIfAuto();
            meeting.mergeParticipants(participant1, participant2,
                    rbParticipant1Name.isSelected() ? tfParticipant1Name.getText() : tfParticipant2Name.getText(),
                    rbParticipant1Email.isSelected() ? tfParticipant1Email.getText() : tfParticipant2Email.getText());
            // The refresh rebuilds the table from the merged list and clears both picks. A new
            // pair must be chosen before the next merge.
            initialize(meeting);
            success("Participants merged.");
        } catch (Exception e) {
            error("Could not merge participants!");
            taStatus.append(e.toString() + "\n");
        }
    }//GEN-LAST:event_bMergeActionPerformed

    /**
     * Renames participant 1 to the text in participant 2's name field, as the up arrow on the
     * button shows. Only the text is taken from the participant 2 side; participant2 itself is not
     * passed.
     */
    private void bUpdateParticipantNameActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bUpdateParticipantNameActionPerformed
    {//GEN-HEADEREND:event_bUpdateParticipantNameActionPerformed
        try {
            clearIfAuto();
            meeting.updateParticipantName(participant1, tfParticipant2Name.getText());
            initialize(meeting);
            success("Participant name updated.");
        } catch (Exception e) {
            error("Could not update participant name!");
            taStatus.append(e.toString() + "\n");
        }
    }//GEN-LAST:event_bUpdateParticipantNameActionPerformed

    private void bUpdateParticipantEmailActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bUpdateParticipantEmailActionPerformed
    {//GEN-HEADEREND:event_bUpdateParticipantEmailActionPerformed
        try {
            clearIfAuto();
            // Works like the name update: participant 1 receives the email typed or copied into
            // participant 2's email field.
            meeting.updateParticipantEmail(participant1, tfParticipant2Email.getText());
            initialize(meeting);
            success("Participant email updated.");
        } catch (Exception e) {
            error("Could not update participant email!");
            taStatus.append(e.toString() + "\n");
        }
    }//GEN-LAST:event_bUpdateParticipantEmailActionPerformed

    private void bClearParticipant12ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bClearParticipant12ActionPerformed
    {//GEN-HEADEREND:event_bClearParticipant12ActionPerformed
        // Resets the editing area to its initial state without changing the meeting or the table
        // selection.
        clearIfAuto();
        participant1 = null;
        tfParticipant1Name.setText("");
        tfParticipant1Email.setText("");
        participant2 = null;
        tfParticipant2Name.setText("");
        tfParticipant2Email.setText("");
        rbParticipant1Name.setSelected(true);
        rbParticipant1Email.setSelected(true);
        success("Participant editing area cleared.");
    }//GEN-LAST:event_bClearParticipant12ActionPerformed

    private void bClearTableSelectionActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bClearTableSelectionActionPerformed
    {//GEN-HEADEREND:event_bClearTableSelectionActionPerformed
        // Deselects table rows only; the picked participants and the fields are kept.
        tParticipants.clearSelection();
    }//GEN-LAST:event_bClearTableSelectionActionPerformed

    /**
     * Builds a Graph from the current settings and opens it in a new window titled with the
     * meeting topic. With no meeting loaded, reading meeting.topic throws before the graph is
     * built, and the catch block reports it.
     */
    private void bGraphWindowActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bGraphWindowActionPerformed
    {//GEN-HEADEREND:event_bGraphWindowActionPerformed
        try {
            clearIfAuto();
            // The two colours are passed to GraphWindow as given: red, then a blue with RGB 32,
            // 32, 255.
            new GraphWindow("/media/Icon.png", meeting.topic, buildGraph(), Color.RED, new Color(32, 32, 255));
            success("Graph window opened.");
        } catch (Exception e) {
            error("Could not open graph window!");
            taStatus.append(e.toString() + "\n");
        }
    }//GEN-LAST:event_bGraphWindowActionPerformed

    private void bImageActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bImageActionPerformed
    {//GEN-HEADEREND:event_bImageActionPerformed
        try {
            clearIfAuto();

            // The note comes before the meeting check, so the list of formats is shown even when
            // nothing is loaded.
            note("Supported image formats are " + Arrays.asList(supportedImageSaveFormats).toString());

            if (meeting == null) {
                error("No meeting data loaded!");
                return;
            }

            // A null return is treated as a cancel; the title strings name the dialog and the
            // overwrite prompt.
            File file = imageFileChooser.getSaveTarget("Save ZoomAttend Graph", "Confirm Overwrite");

            if (file == null) {
                note("Operation canceled.");
                return;
            }

            // A new Graph is built at save time, so the current sort choice and spinner values
            // apply to the saved image.
            buildGraph().save(file.getCanonicalPath());

            success("ZoomAttend graph saved.");
        } catch (Exception e) {
            error("Could not save graph!");
            taStatus.append(e.toString() + "\n");
        }
    }//GEN-LAST:event_bImageActionPerformed

    private void bReportActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bReportActionPerformed
    {//GEN-HEADEREND:event_bReportActionPerformed
        try {
            clearIfAuto();

            if (meeting == null) {
                error("No meeting data loaded!");
                return;
            }

            // Sorts before rendering so the template lists participants in the chosen order.
            // buildGraph sorts again later with the same settings and gives the same order.
            sortParticipants();
            
            File file = reportFileChooser.getSaveTarget("Save ZoomAttend Report", "Confirm Overwrite");

            if (file == null) {
                note("Operation canceled.");
                return;
            }

            // A new factory for each report means the template is compiled anew on every click, so
            // edits to the template file apply to the next report.
            MustacheFactory mustacheFactory = new DefaultMustacheFactory();
            // The trimmed name is resolved by the factory. The meeting object is then the
            // template's scope, so template tags refer to its fields and methods.
            Mustache mustache = mustacheFactory.compile(tfTemplate.getText().trim());
            // The PrintWriter writes UTF-8 into the chosen file, replacing any earlier content;
            // close pushes the buffered output to the file and releases it.
            mustache.execute(new PrintWriter(file, "UTF-8"), meeting).close();

            String reportFilePath = file.getCanonicalPath();
            System.out.println(reportFilePath);
            String reportFileName = file.getName();
            System.out.println(reportFileName);
            int startIndex = reportFilePath.lastIndexOf(reportFileName);
            System.out.println(startIndex);
            String imageFilePath = reportFilePath.substring(0, startIndex) + "ZAGraph.png";
            System.out.println(imageFilePath);

            // The graph image is always written beside the report under the same fixed name,
            // whatever the report is called, so reports saved to one folder share a single image
            // file.
            buildGraph().save(imageFilePath);

            success("ZoomAttend report saved.");
        } catch (Exception e) {
            error("Could not save report!");
            taStatus.append(e.toString() + "\n");
        }
    }//GEN-LAST:event_bReportActionPerformed

    /**
     * Restores the spinner starting values set in initComponents. Each value must stay within its
     * spinner's range, or setValue rejects it.
     */
    private void bDefaultsActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bDefaultsActionPerformed
    {//GEN-HEADEREND:event_bDefaultsActionPerformed
        clearIfAuto();
        sTop.setValue(5);
        sBottom.setValue(5);
        sLeft.setValue(5);
        sRight.setValue(18);
        sVertical.setValue(5);
        sHorizontal.setValue(7);
        s1Minute.setValue(5);
        success("Default margins/spaces set.");
    }//GEN-LAST:event_bDefaultsActionPerformed

    private void bAboutActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bAboutActionPerformed
    {//GEN-HEADEREND:event_bAboutActionPerformed
        clearIfAuto();

        int currentYear = LocalDate.now().getYear();
        // After the fixed first year, the line shows a range that ends at the current year.
        String sYear = (currentYear > 2020) ? ("2020 - " + currentYear) : "2020";
        String copyRight = "Copyright (C) " + sYear + " Alex Morgan.";

        for (int i = 0; i < copyRight.length(); i++) {
            taStatus.append("=");
        }
        taStatus.append("\n");

        taStatus.append("ZoomAttend v1.00\n");
        taStatus.append("http://alexmorgan.example\n");
        taStatus.append("Copyright (C) " + sYear + " Alex Morgan.\n");

        for (int i = 0; i < copyRight.length(); i++) {
            taStatus.append("=");
        }
        taStatus.append("\n");
    }//GEN-LAST:event_bAboutActionPerformed

    private void bLayoutActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bLayoutActionPerformed
    {//GEN-HEADEREND:event_bLayoutActionPerformed
        clearIfAuto();

        // showImage returns whether the image could be shown; the window icon and the layout
        // picture both come from the classpath.
        boolean status = Utilities.showImage("Graph Layout", "/media/Icon.png", "/media/GraphLayout.png");
        if (status) {
            success("Graph Layout image displayed.");
        } else {
            error("Could not display Graph Layout image!");
        }
    }//GEN-LAST:event_bLayoutActionPerformed

    private void bBrowseActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bBrowseActionPerformed
    {//GEN-HEADEREND:event_bBrowseActionPerformed
        try {
            clearIfAuto();
            // A null return means no file was chosen, and the meeting already loaded stays in
            // place.
            File file = inputFileChooser.getOpenTarget("Open Zoom Usage Report", "Error");

            if (file == null) {
                note("Did not load report.");
                return;
            }

            // Unlike a drop, the path is written before parsing, so a failed parse leaves the new
            // path shown on a red background.
            tfFile.setText(file.getCanonicalPath());
            MeetingFactory meetingFactory = new ZoomUsageReportParser(file.getCanonicalPath());
            initialize(meetingFactory.create());
            success("Report loaded.");
            setColor(cSuccess);
        } catch (Exception e) {
            // A failed load discards any earlier meeting, just as a failed drop does, so exports
            // wait for a successful load.
            meeting = null;
            error("Loading of report failed!");
            setColor(cFailure);
            taStatus.append(e.toString() + "\n");
        }
    }//GEN-LAST:event_bBrowseActionPerformed

    private void bExitActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bExitActionPerformed
    {//GEN-HEADEREND:event_bExitActionPerformed
        // Ends the JVM immediately, the same result as closing the window.
        System.exit(0);
    }//GEN-LAST:event_bExitActionPerformed

    private void bAnonymizeActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_bAnonymizeActionPerformed
    {//GEN-HEADEREND:event_bAnonymizeActionPerformed
        try {
            clearIfAuto();
            
            // The padding width is the number of digits in the participant count. For example, 12
            // participants give width 2, while an empty list gives width 1 and the loop below does
            // nothing.
            int width = (meeting.participants.size() + "").length();
            
            for (int i = 0; i < meeting.participants.size(); i++) {
                Participant p = meeting.participants.get(i);
                p.setName(String.format("Participant%0" + width + "d", i + 1));
                p.setEmail(String.format("p%0" + width + "d@example.com", i + 1));
            }

            // The refresh shows the new names in the table and clears the picks, whose old names
            // no longer appear.
            initialize(meeting);
            success("Data anonymized.");
        } catch (Exception e) {
            error("Could not anonymize data!");
            taStatus.append(e.toString() + "\n");
        }
    }//GEN-LAST:event_bAnonymizeActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {

        try {
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                // Only the look and feel named "Windows" is chosen. Where it is not installed, the
                // loop ends without a change and the default look and feel stays.
                if ("Windows".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each look-and-feel failure is logged at SEVERE and startup continues with the
            // default look.
            java.util.logging.Logger.getLogger(GuiMain.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(GuiMain.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(GuiMain.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(GuiMain.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // Creates and shows the frame on the event dispatch thread, where Swing components must be
        // built.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new GuiMain().setVisible(true);
            }
        });
    }

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton bAbout;
    private javax.swing.JButton bAnonymize;
    private javax.swing.JButton bBrowse;
    private javax.swing.JButton bClearInstructor;
    private javax.swing.JButton bClearParticipant12;
    private javax.swing.JButton bClearStatus;
    private javax.swing.JButton bClearTableSelection;
    private javax.swing.JButton bCopyCalculatedDuration;
    private javax.swing.JButton bCopyCalculatedEndTime;
    private javax.swing.JButton bCopyCalculatedStartTime;
    private javax.swing.JButton bCopyDuration;
    private javax.swing.JButton bCopyEndTime;
    private javax.swing.JButton bCopyFile;
    private javax.swing.JButton bCopyID;
    private javax.swing.JButton bCopyInstructor;
    private javax.swing.JButton bCopyParticipants;
    private javax.swing.JButton bCopyStartTime;
    private javax.swing.JButton bCopyStatus;
    private javax.swing.JButton bCopyTopic;
    private javax.swing.JButton bCopyUserEmail;
    private javax.swing.JButton bDefaults;
    private javax.swing.JButton bExit;
    private javax.swing.JButton bGraphWindow;
    private javax.swing.JButton bImage;
    private javax.swing.JButton bLayout;
    private javax.swing.JButton bMerge;
    private javax.swing.JButton bReport;
    private javax.swing.JButton bSetInstructor;
    private javax.swing.JButton bSetParticipant1;
    private javax.swing.JButton bSetParticipant2;
    private javax.swing.JButton bUpdateParticipantEmail;
    private javax.swing.JButton bUpdateParticipantName;
    /**
     * Makes the participant 1 and 2 email radios mutually exclusive, so bMergeActionPerformed
     * reads a single email choice.
     */
    private javax.swing.ButtonGroup bgParticipantEmail;
    private javax.swing.ButtonGroup bgParticipantName;
    private javax.swing.JCheckBox cbAscending;
    private javax.swing.JCheckBox cbAutoClear;
    private javax.swing.JCheckBox cbHorizontalLines;
    private javax.swing.JCheckBox cbLineWrap;
    /**
     * Holds the sort key labels; its selected text drives sortParticipants.
     */
    private javax.swing.JComboBox<String> cbSortOrder;
    private javax.swing.JCheckBox cbVerticalLines;
    private javax.swing.JLabel l1;
    private javax.swing.JLabel l10;
    private javax.swing.JLabel l11;
    private javax.swing.JLabel l12;
    private javax.swing.JLabel l13;
    private javax.swing.JLabel l14;
    private javax.swing.JLabel l15;
    private javax.swing.JLabel l16;
    private javax.swing.JLabel l17;
    private javax.swing.JLabel l18;
    private javax.swing.JLabel l19;
    private javax.swing.JLabel l2;
    private javax.swing.JLabel l20;
    private javax.swing.JLabel l21;
    private javax.swing.JLabel l22;
    private javax.swing.JLabel l3;
    private javax.swing.JLabel l4;
    private javax.swing.JLabel l5;
    private javax.swing.JLabel l6;
    private javax.swing.JLabel l7;
    private javax.swing.JLabel l8;
    private javax.swing.JLabel l9;
    private javax.swing.JLabel lStatus;
    private javax.swing.JLabel lTemplate;
    private javax.swing.JPanel panel1;
    private javax.swing.JPanel panel2;
    private javax.swing.JRadioButton rbParticipant1Email;
    private javax.swing.JRadioButton rbParticipant1Name;
    private javax.swing.JRadioButton rbParticipant2Email;
    private javax.swing.JRadioButton rbParticipant2Name;
    /**
     * Width of one minute passed to Graph, within 1 to 30.
     */
    private javax.swing.JSpinner s1Minute;
    private javax.swing.JSpinner sBottom;
    private javax.swing.JSpinner sHorizontal;
    private javax.swing.JSpinner sLeft;
    private javax.swing.JSpinner sRight;
    private javax.swing.JSpinner sTop;
    private javax.swing.JSpinner sVertical;
    private javax.swing.JScrollPane scrollPane1;
    private javax.swing.JScrollPane scrollPane2;
    private javax.swing.JSeparator separator1;
    private javax.swing.JSeparator separator2;
    private javax.swing.JSeparator separator3;
    private javax.swing.JSeparator separator4;
    private javax.swing.JSeparator separator5;
    private javax.swing.JSplitPane splitPane1;
    /**
     * Participant table. Its model is replaced by initialize, and the Set handlers read the name
     * from model column 0 and the email from model column 1.
     */
    private javax.swing.JTable tParticipants;
    /**
     * Status log that every handler appends to through note, success, warning and error.
     */
    private javax.swing.JTextArea taStatus;
    private javax.swing.JTextField tfCalculatedDuration;
    private javax.swing.JTextField tfCalculatedEndTime;
    private javax.swing.JTextField tfCalculatedStartTime;
    private javax.swing.JTextField tfCount;
    private javax.swing.JTextField tfDuration;
    private javax.swing.JTextField tfEndTime;
    /**
     * Drop target and path display; its background shows the last load result.
     */
    private javax.swing.JTextField tfFile;
    private javax.swing.JTextField tfID;
    private javax.swing.JTextField tfInstructor;
    private javax.swing.JTextField tfParticipant1Email;
    private javax.swing.JTextField tfParticipant1Name;
    private javax.swing.JTextField tfParticipant2Email;
    private javax.swing.JTextField tfParticipant2Name;
    private javax.swing.JTextField tfParticipants;
    private javax.swing.JTextField tfStartTime;
    private javax.swing.JTextField tfTemplate;
    private javax.swing.JTextField tfTopic;
    private javax.swing.JTextField tfUserEmail;
    /**
     * Owns the three checkbox bindings. They become active when bind() runs at the end of
     * initComponents.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
