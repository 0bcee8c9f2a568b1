package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public final class Expect
{
    private Expect()
    {
    }

    /** Runs the action and checks that it throws a RuntimeException with this message. */
    public static void fails(String message, Runnable action)
    {
        try
        {
            action.run();
            fail("No exception");
        }
        catch (RuntimeException e)
        {
            assertEquals(message, e.getMessage());
        }
    }
}
