/*
 * Immutable pair of an eCPM value and a network firm id, read by ReportEcpmCoroutine when
 * reporting revenue.
 */
package app.ads;

public final class EcpmInfo {

    public final double ecpm;
    public final int networkFirmId;

    public EcpmInfo(double ecpm, int networkFirmId) {
        this.ecpm = ecpm;
        this.networkFirmId = networkFirmId;
    }
}
