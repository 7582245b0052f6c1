/*
 * Acts as a coroutine exception handler that, only on API levels 26 and 27, forwards each
 * exception to the uncaught-exception pre-handler found on Thread by reflection. The method lookup
 * runs on the first such exception, and its result, including failure, is cached in _preHandler,
 * so later calls skip reflection. On every other API level handleException does nothing.
 */
package app.exception;

import android.os.Build;

import kotlinx.coroutines.CoroutineExceptionHandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import org.jetbrains.annotations.NotNull;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    // Holds this until the lookup has run, then the found method or null.
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(@NotNull CoroutineContext context, @NotNull Throwable exception) {
        int sdk = android.os.Build.VERSION.SDK_INT;

        if (26 <= sdk && sdk < 28) {
            Object ctx = this._preHandler;
            Method method;
            if (ctx != this) {
                method = (Method) ctx;
            } else {
                try {
                    Method m = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
                    // Only a public static method is accepted, because it is later invoked with a
                    // null receiver; any lookup error caches null, so the lookup is not retried.
                    method = Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers())
                            ? m : null;
                } catch (Throwable ignored) {
                    method = null;
                }
                this._preHandler = method;
            }

            Object ret;
            if (method != null) {
                try {
                    ret = method.invoke(null);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
            } else {
                ret = null;
            }
            // A null or non-handler return value means nothing is forwarded and the exception goes
            // no further from here.
            if (!(ret instanceof Thread.UncaughtExceptionHandler)) {
                ret = null;
            }
            Thread.UncaughtExceptionHandler handler = (Thread.UncaughtExceptionHandler) ret;
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
