// Stand-in for the obfuscator's resource-id decoder np.NPFog: decodes nothing, the ids stand as given.
package np;

public final class NPFog {
    private NPFog() {
    }

    /** Returns the resource id unchanged: the resources are declared at exactly these numbers. */
    public static int d(int id) {
        return id;
    }
}
