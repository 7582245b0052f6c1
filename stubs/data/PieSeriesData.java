// Stand-in for MPAndroidChart's PieData (MPAndroidChart, not served; the decompiled code names it so): a pie chart's data sets and their overall bounds.
package data;

import datasets.DataSeriesSource;

import java.util.ArrayList;
import java.util.List;

public final class PieSeriesData {
    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;
    public float leftAxisMax = -Float.MAX_VALUE;
    public float leftAxisMin = Float.MAX_VALUE;
    public float rightAxisMax = -Float.MAX_VALUE;
    public float rightAxisMin = Float.MAX_VALUE;
    public List<? extends DataSeriesSource> dataSets = new ArrayList<>();

    /** The argument is unused; the data sets are assigned afterwards. */
    public PieSeriesData(int unused) {
    }
}
