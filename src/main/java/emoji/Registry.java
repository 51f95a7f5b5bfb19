package emoji;

/** The registry a mode 26 router is made for. */
public final class Registry {}
