package dravovex;

/**
 * The ad format a slot serves; revenue policies (app.revenue.DravoVex.allowAd) decide per format.
 */
public enum AdInfo {
    Interstitial
}
