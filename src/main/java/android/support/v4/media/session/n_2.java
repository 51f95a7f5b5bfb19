package android.support.v4.media.session;

/** Holds the WebView provider's converter in w. */
public final class n_2 {
    public final Object w;

    public n_2(Object w) {
        this.w = w;
    }
}
