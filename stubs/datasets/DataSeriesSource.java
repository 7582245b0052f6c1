// Stand-in for MPAndroidChart's IDataSet (MPAndroidChart, not served; the decompiled code names it so): a data set's bounds, axis side and value styling.
package datasets;

import components.ValueAxis;

import formatter.PercentValueFormatter;

public interface DataSeriesSource {
    float getYMax();

    float getYMin();

    float getXMax();

    float getXMin();

    ValueAxis.Dependency getAxisDependency();

    void setValueFormatter(PercentValueFormatter formatter);

    /** Turns the value text size, given in dp, into pixels for drawing. */
    void applyValueTextSize();

    /** Takes the value text colour from the first of the value colours. */
    void applyValueTextColor();
}
