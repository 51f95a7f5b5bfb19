package common;

/** A playback event; passed through to listeners as is. */
public final class PlaybackEvent {}
