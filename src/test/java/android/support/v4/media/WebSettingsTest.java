/*
 * Checks that a MediaEventRouter built from framework ServiceWorkerWebSettings wraps them in a
 * boundary proxy that is made once and reused. It also checks that a router built from that
 * proxy's InvocationHandler gives back the very same settings object each time.
 */
package android.support.v4.media;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.webkit.ServiceWorkerWebSettings;

import java.lang.reflect.Proxy;

import org.chromium.support_lib_boundary.ServiceWorkerWebSettingsBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebSettingsTest {
    /**
     * Does nothing and returns fixed values, since the test only compares object identity.
     */
    private static final class Settings extends ServiceWorkerWebSettings {
        @Override public void setCacheMode(int mode) {}
        @Override public int getCacheMode() { return 0; }
        @Override public void setAllowContentAccess(boolean allow) {}
        @Override public boolean getAllowContentAccess() { return false; }
        @Override public void setAllowFileAccess(boolean allow) {}
        @Override public boolean getAllowFileAccess() { return false; }
        @Override public void setBlockNetworkLoads(boolean flag) {}
        @Override public boolean getBlockNetworkLoads() { return false; }
    }

    @Test
    public void settingsConvertToABoundaryProxyAndBack() {
        Settings settings = new Settings();
        MediaEventRouter compat = new MediaEventRouter(settings);
        ServiceWorkerWebSettingsBoundaryInterface boundary = compat.getBoundaryWebSettings();
        assertTrue(Proxy.isProxyClass(boundary.getClass()));
        assertSame(boundary, compat.getBoundaryWebSettings());

        // Proxy.getInvocationHandler takes the handler out of the boundary proxy, which is the
        // form the reverse conversion starts from.
        MediaEventRouter back = new MediaEventRouter(Proxy.getInvocationHandler(boundary));
        assertSame(settings, back.getCompatWebSettings());
        assertSame(settings, back.getCompatWebSettings());
    }
}
