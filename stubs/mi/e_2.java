// Stand-in for FirebaseApp (Firebase, not served; the shrunk build names it so): the default app, handing out its components.
package mi;

import bk.m_2;

public final class e_2 {
    private static final e_2 DEFAULT = new e_2();

    private e_2() {
    }

    /** The default app. */
    public static e_2 c() {
        return DEFAULT;
    }

    /** The component of the given type; remote config is the only one. */
    public <T> T b(Class<T> type) {
        if (type == m_2.class) {
            return type.cast(m_2.a);
        }
        throw new IllegalArgumentException("No Firebase component of type " + type.getName());
    }
}
