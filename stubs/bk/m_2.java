// Stand-in for Firebase's RemoteConfigComponent (Firebase, not served; the shrunk build names it so): holds the default remote config.
package bk;

public final class m_2 {
    /** The single component. */
    public static final m_2 a = new m_2();

    private final g_2 config = new g_2();

    private m_2() {
    }

    /** The default remote config. */
    public g_2 b() {
        return config;
    }
}
