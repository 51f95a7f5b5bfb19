package playlist;

/** Passed through to a parser factory as is. */
public final class MediaPlaylist {}
