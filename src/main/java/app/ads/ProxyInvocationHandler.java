/*
 * Dynamic-proxy handler that forwards every call made on the proxy to the same method on the
 * AdServiceProvider singleton through reflection.
 */
package app.ads;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class ProxyInvocationHandler implements InvocationHandler {
    @Override
    public final Object invoke(Object obj, Method method, Object[] objArr) throws IllegalAccessException,
            InvocationTargetException {
        AdServiceProvider provider = AdServiceProvider.INSTANCE;
        // Java passes null arguments for no-argument methods; otherwise the arguments are copied
        // into a fresh array before the reflective call.
        if (objArr != null) {
            return method.invoke(provider, Arrays.copyOf(objArr, objArr.length));
        }
        // Exceptions thrown by the target arrive wrapped in InvocationTargetException rather than
        // as their own type.
        return method.invoke(provider, null);
    }
}
