package app.ads;

import java.lang.reflect.Field;

/**
 * Reads one ReflectRequest step from an object, the way AdParser walks its field chain.
 */
public final class JsonPathReader {
    private JsonPathReader() {
    }

    /**
     * Searches the class and then its superclasses, since getDeclaredField sees only fields
     * declared on that exact class; a missing field or one whose type name does not end with
     * typeDesc moves the search up. Returns null when no class has a matching field.
     */
    public static Object readReflective(Object target, ReflectRequest step) throws IllegalAccessException {
        String typeDesc = step.getTypeDesc();
        for (Class<?> cls = target.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(step.getFieldName());
                if (typeDesc != null && !field.getType().getName().endsWith(typeDesc)) {
                    continue;
                }
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // Not declared here; try the parent class.
            }
        }
        return null;
    }
}
