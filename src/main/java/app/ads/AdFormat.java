/*
 * Ad formats, each with a fixed numeric type id; the native banner uses 11, not 6.
 */
package app.ads;

public enum AdFormat {
    TYPE_BANNER(1),
    TYPE_INTER(2),
    TYPE_NATIVE(3),
    TYPE_REWARD(4),
    TYPE_OPEN(5),
    TYPE_NATIVE_BANNER(11);

    public final int typeId;

    AdFormat(int typeId) {
        this.typeId = typeId;
    }
}
