package webcompat;

import android.support.v4.media.session.n_2;

/** The WebView provider's converter, shared by every web settings router. */
public final class GlueHolder {
    public static final n_2 converter = new n_2(new webview.ProviderConverter());
}
