/*
 * Immutable holder for an AnyThink app id, app key and local strategy asset path; startInit
 * applies the asset path only when it is not blank.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

public final class InitInfo {

    public final String appId;
    public final String appKey;
    public final String assetPath;

    public InitInfo(@NotNull String appId, @NotNull String appKey, @NotNull String assetPath) {
        this.appId = appId;
        this.appKey = appKey;
        this.assetPath = assetPath;
    }

}
