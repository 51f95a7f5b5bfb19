// Stand-in for the converter of the system WebView provider, a host program that is not part of
// this library. It maps a ServiceWorkerWebSettings to a handler that forwards each call to it, and
// such a handler back to the settings it forwards to.
package webview;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class ProviderConverter implements WebkitToCompatConverterBoundaryInterface {
    private static final class SettingsHandler implements InvocationHandler {
        final Object settings;

        SettingsHandler(Object settings) {
            this.settings = settings;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            return settings.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(settings, args);
        }
    }

    @Override
    public InvocationHandler convertServiceWorkerSettings(Object serviceWorkerWebSettings) {
        return new SettingsHandler(serviceWorkerWebSettings);
    }

    @Override
    public Object convertServiceWorkerSettings(InvocationHandler serviceWorkerSettings) {
        return ((SettingsHandler) serviceWorkerSettings).settings;
    }
}
