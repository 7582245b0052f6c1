/*
 * Base for a loaded ad request tied to an ad unit id; each subclass decides when it counts as
 * expired.
 */
package ads.delegate;

import org.jetbrains.annotations.NotNull;

public abstract class AdRequest2 {
    public boolean loaded;
    @NotNull
    public final String adUnitId;

    public AdRequest2(@NotNull String str) {
        this.adUnitId = str;
    }

    public abstract boolean isExpired();
}
