package player;

/** Whether a decoder can be reused for a new format; passed through to listeners as is. */
public final class ReuseEvaluation {}
