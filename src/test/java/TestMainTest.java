/*
 * Runs the command-line entry point Test.main with no arguments while standard output is captured
 * as UTF-8 text. It then checks the printed meeting header, the per-participant attendance lines,
 * and that a GraphPanel is found afterwards.
 */
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;

import support.Ui;

public class TestMainTest
{
    @After
    public void closeWindows() throws Exception
    {
        Ui.disposeAll();
    }

    @org.junit.Test
    public void printsMeetingAndAttendanceOfSampleReport() throws Exception
    {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true, "UTF-8"));
        try
        {
            Test.main(new String[0]);
        }
        finally
        {
            // Restoring System.out in finally keeps later tests printing normally even if main
            // throws.
            System.setOut(out);
        }
        String printed = buffer.toString("UTF-8");

        assertTrue(printed.contains("Topic                         : Death Star Construction Review"));
        assertTrue(printed.contains("Instructor                    : Alex Sample"));
        assertTrue(printed.contains("Alex Sample : 90.00 , 90.00 , 90.00/90.00 , 100.00 %"));
        // The percentage is attended minutes over 90: 84/90 gives 93.33 % and 26/90 gives 28.89 %.
        assertTrue(printed.contains("Jordan Lee : 84.00 , 84.00 , 84.00/90.00 , 93.33 %"));
        assertTrue(printed.contains("Morgan Diaz : 26.00 , 26.00 , 26.00/90.00 , 28.89 %"));
        assertTrue(Ui.showing(gui.GraphPanel.class) != null);
    }
}
