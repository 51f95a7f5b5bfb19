package loading;

/** Describes one load; passed through to listeners as is. */
public final class LoadInfo {}
