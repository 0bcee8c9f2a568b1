/*
 * Declares the single call a meeting source implements to build a Meeting.
 */
package domain;

public interface MeetingFactory
{
    public Meeting create();
}
