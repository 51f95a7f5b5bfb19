/*
 * Names baseutil.TimeAdjuster in this package, adding no members of its own.
 */
package util;

public final class TimestampShifter extends baseutil.TimeAdjuster {}
