package player;

public final class JoinedTimeline extends sources.ConcatTimeline {}
