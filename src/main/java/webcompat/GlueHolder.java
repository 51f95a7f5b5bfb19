/*
 * Builds one CompatConverter around a new ProviderConverter when the class loads and keeps it in a
 * static field.
 */
package webcompat;

import android.support.v4.media.session.CompatConverter;

/** The WebView provider's converter, shared by every web settings router. */
public final class GlueHolder {
    public static final CompatConverter converter = new CompatConverter(new webview.ProviderConverter());
}
