/*
 * Scales ticks by 100/9: 90000 ticks become 1000000 microseconds.
 */
package baseutil;

public class TimeAdjuster {
    /** Turns a 90 kHz clock value, such as a pack's SCR, into microseconds. */
    public long adjust(long ticks) {
        return ticks * 100 / 9;
    }
}
