package admodel;

/**
 * What a loaded ad reports about itself (BaseAdController.statusInfo): its unit, the revenue it is
 * worth, its format code (1 banner, 2 interstitial, 3 native, 4 rewarded, 5 app open, 6 rewarded
 * interstitial), the network of its ad source and the network that actually filled it (for a
 * mediation network, the one behind it). Revenue and the filling network are updated once the
 * network reports them.
 */
public final class AdImpressionData {
    public final String unitName;
    public double revenue;
    public final int format;
    public final int networkId;
    public int adSourceId;

    public AdImpressionData(String unitName, double revenue, int format, int networkId, int adSourceId) {
        this.unitName = unitName;
        this.revenue = revenue;
        this.format = format;
        this.networkId = networkId;
        this.adSourceId = adSourceId;
    }
}
