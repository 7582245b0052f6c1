package dravovex;

import org.jetbrains.annotations.NotNull;

public class AdReporter {
    public void onImpression() {}
    /**
     * Only onImpression and onClose have empty bodies; the other callbacks throw when called on
     * this class.
     */
    public void onClick(@NotNull String placementName) { throw null; }
    public void onClose() {}
    public void onError(@NotNull String placementName, String error) { throw null; }
    public void onPaidEvent(@NotNull String placementName,
                            @NotNull AdErrorCode code,
                            int adSourceCode,
                            String adSourceName) { throw null; }

}
