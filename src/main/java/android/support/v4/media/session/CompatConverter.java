/*
 * Keeps one WebkitToCompatConverterBoundaryInterface in a public final field so it can be handed
 * around as a plain value; it converts nothing itself.
 */
package android.support.v4.media.session;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/** Holds the WebView provider's converter. */
public final class CompatConverter {
    public final WebkitToCompatConverterBoundaryInterface boundaryConverter;

    public CompatConverter(WebkitToCompatConverterBoundaryInterface boundaryConverter) {
        this.boundaryConverter = boundaryConverter;
    }
}
