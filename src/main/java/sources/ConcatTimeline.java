package sources;

public class ConcatTimeline {
    public static final int DEFAULT_INDEX = 0;
}
