package source;

/** Describes the media a load brings; passed through to listeners as is. */
public final class LoadData {}
