// Stand-in for MPAndroidChart's Legend (MPAndroidChart, not served; the decompiled code names it so): where and whether a chart's legend shows.
package components;

public final class ChartLegend {
    public boolean enabled = true;
    public VerticalAlignment verticalAlignment = VerticalAlignment.BOTTOM;
    public HorizontalAlignment horizontalAlignment = HorizontalAlignment.LEFT;
    public Orientation orientation = Orientation.HORIZONTAL;

    public enum VerticalAlignment { TOP, CENTER, BOTTOM }

    public enum HorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum Orientation { HORIZONTAL, VERTICAL }

    /** The shape drawn beside a legend entry. */
    public enum Form { NONE, DEFAULT }
}
