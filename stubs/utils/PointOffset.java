// Stand-in for MPAndroidChart's MPPointF (MPAndroidChart, not served; the decompiled code names it so): an x/y offset.
package utils;

public final class PointOffset {
    public float x;
    public float y;
}
