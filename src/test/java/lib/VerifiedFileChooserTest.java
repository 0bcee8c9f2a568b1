/*
 * Checks that the open chooser refuses a missing file: the chooser runs on the event thread while
 * the test thread picks the file and reads the error dialog's message, then confirms the call
 * returned null and the last verified target stayed the initial file.
 */
package lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

import support.Ui;

public class VerifiedFileChooserTest
{
    @After
    public void closeWindows() throws Exception
    {
        Ui.disposeAll();
    }

    @Test
    public void openRefusesFileThatDoesNotExist() throws Exception
    {
        File initial = new File("initial.csv");
        VerifiedFileChooser chooser = new VerifiedFileChooser(null, initial, null, "CSV Files", "csv");
        // Seeded with the initial file so that waiting for null proves the call has returned.
        AtomicReference<File> chosen = new AtomicReference<>(initial);
        SwingUtilities.invokeLater(() -> chosen.set(chooser.getOpenTarget("Open", "Error")));

        Ui.approve(new File("/nonexistent/missing.csv"));
        assertEquals("missing.csv does not exist!", Ui.answer(JOptionPane.OK_OPTION));
        Ui.waitFor(() -> chosen.get() == null);
        assertNull(chosen.get());
        assertEquals(initial, chooser.getLastVerifiedOpenTarget());
    }
}
