/*
 * Wraps an InvocationHandler as a proxy of one interface, defined in that interface's own class
 * loader.
 */
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryCast {
    /** A proxy of the interface whose calls go to handler. */
    public static Object cast(Class<?> type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
