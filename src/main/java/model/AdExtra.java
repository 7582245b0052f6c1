package model;

/**
 * Extra data an ad source may carry (AdInfo.extra); AnalyticsReporter's ping-back reports its
 * type as "hu1e", 0 when the source has none.
 */
public final class AdExtra {
    public int type;
}
