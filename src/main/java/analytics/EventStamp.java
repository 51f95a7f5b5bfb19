/*
 * Adds nothing to stats.TimedEvent and only gives that type a name in this package.
 */
package analytics;

public final class EventStamp extends stats.TimedEvent {}
