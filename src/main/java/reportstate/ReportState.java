/*
 * Plain mutable holder for consent, debug and test flags plus user and device ids.
 */
package reportstate;

import org.jetbrains.annotations.NotNull;

public final class ReportState {
    public boolean hasConsent;
    public boolean isDebug;
    public boolean isTest;
    public @NotNull String userId;
    public @NotNull String deviceId;
}
