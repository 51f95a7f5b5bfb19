// Stand-in for the WebView support boundary interface of the same name, outside code that no
// registry here serves: only the two members this project calls.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

public interface WebkitToCompatConverterBoundaryInterface {
    /** The handler behind a boundary proxy for a framework ServiceWorkerWebSettings. */
    InvocationHandler convertServiceWorkerSettings(Object serviceWorkerWebSettings);

    /** The framework ServiceWorkerWebSettings behind a boundary handler. */
    Object convertServiceWorkerSettings(InvocationHandler serviceWorkerSettings);
}
