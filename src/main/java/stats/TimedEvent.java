package stats;

/** An event kept per flag; passed through as is. */
public class TimedEvent {}
