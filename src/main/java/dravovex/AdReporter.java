package dravovex;

import org.jetbrains.annotations.NotNull;

public class AdReporter {
    public void onLoaded() {}
    /**
     * Only onLoaded and onClose have empty bodies; the other callbacks throw when called on
     * this class.
     */
    public void onShow(@NotNull String placementName) { throw null; }
    public void onClose() {}
    public void onClick(@NotNull String placementName, String networkName) { throw null; }
    public void onShowFailed(@NotNull String placementName,
                            @NotNull AdErrorCode code,
                            int adSourceCode,
                            String adSourceName) { throw null; }

}
