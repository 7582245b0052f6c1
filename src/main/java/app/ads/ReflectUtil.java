package app.ads;

import java.lang.reflect.Method;

/**
 * Calls a method named by the remote config on an SDK object, as AdResolver walks the ad
 * network's holder: the class and then its superclasses are searched for a method of that name
 * taking one argument (when one is given) or none.
 */
public final class ReflectUtil {
    private ReflectUtil() {
    }

    /**
     * Returns what the method returns; a method that is not found throws NoSuchMethodException,
     * and a failing call throws what the call threw (AdResolver turns any throw into no result).
     */
    public static Object invokeMethod(Object target, String name, Object arg) throws Exception {
        int count = arg == null ? 0 : 1;
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (method.getName().equals(name) && method.getParameterTypes().length == count) {
                    method.setAccessible(true);
                    return count == 0 ? method.invoke(target) : method.invoke(target, arg);
                }
            }
        }
        throw new NoSuchMethodException(name);
    }
}
