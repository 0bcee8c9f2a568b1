/*
 * Tests call these helpers from their own thread while the code under test blocks the event thread
 * in a modal dialog. edt hands a callable to the event thread and brings back its result or
 * exception. waitFor polls a condition through edt, and showing builds on waitFor to search every
 * showing window. approve and answer locate a dialog's component with showing and then drive it on
 * the event thread.
 */
package support;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Runs code on the event thread, reads a window's private components and answers the modal
 * dialogs that a button opens.
 */
public final class Ui
{
    private Ui()
    {
    }

    /**
     * Any Exception from the callable, checked or not, is caught inside the task and rethrown
     * unchanged on the caller rather than wrapped by invokeAndWait; like invokeAndWait, this must
     * not be called from the event thread itself.
     */
    public static <T> T edt(Callable<T> callable) throws Exception
    {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> failure = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() ->
        {
            try
            {
                result.set(callable.call());
            }
            catch (Exception e)
            {
                failure.set(e);
            }
        });
        if (failure.get() != null) throw failure.get();
        return result.get();
    }

    public static void run(Runnable runnable) throws Exception
    {
        SwingUtilities.invokeAndWait(runnable);
    }

    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception
    {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(owner);
    }

    public static void waitFor(BooleanSupplier condition) throws Exception
    {
        // The deadline is 10 seconds; each check runs on the event thread, and a condition already
        // true returns without sleeping.
        long end = System.currentTimeMillis() + 10000;
        while (! edt(condition::getAsBoolean))
        {
            if (System.currentTimeMillis() > end) throw new AssertionError("Timed out");
            Thread.sleep(50);
        }
    }

    /** Waits for a showing component of the type in any window, or fails. */
    public static <T extends Component> T showing(Class<T> type) throws Exception
    {
        AtomicReference<T> found = new AtomicReference<>();
        waitFor(() ->
        {
            for (Window window : Window.getWindows())
            {
                // A match in a later window overwrites an earlier one, so the last showing window
                // in getWindows order wins.
                T component = window.isShowing() ? find(window, type) : null;
                if (component != null) found.set(component);
            }
            return found.get() != null;
        });
        return found.get();
    }

    /**
     * Depth first: the component itself if it matches, else the first match in child order.
     */
    private static <T extends Component> T find(Component component, Class<T> type)
    {
        if (type.isInstance(component)) return type.cast(component);
        if (! (component instanceof Container)) return null;
        for (Component child : ((Container) component).getComponents())
        {
            T found = find(child, type);
            if (found != null) return found;
        }
        return null;
    }

    /** Picks the file in the file chooser dialog that is showing and approves it. */
    public static void approve(File file) throws Exception
    {
        JFileChooser chooser = showing(JFileChooser.class);
        run(() ->
        {
            chooser.setSelectedFile(file);
            // Ends the modal dialog as if the user pressed the approve button.
            chooser.approveSelection();
        });
    }

    /** Answers the message or confirm dialog that is showing and returns its message. */
    public static Object answer(int option) throws Exception
    {
        JOptionPane pane = showing(JOptionPane.class);
        // Setting the value closes the pane's dialog and becomes the option its show call returns;
        // the message is read after the event thread has done this.
        run(() -> pane.setValue(option));
        return pane.getMessage();
    }

    public static void disposeAll() throws Exception
    {
        run(() ->
        {
            // Hidden windows are disposed too, so that a dialog left over from a failed test
            // cannot be found by the next one.
            for (Window window : Window.getWindows()) window.dispose();
        });
    }
}
