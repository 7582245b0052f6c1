// Stand-in for MPAndroidChart's PieDataSet (MPAndroidChart, not served; the decompiled code names it so): a pie chart's slices and how they are drawn.
package data;

import android.graphics.Color;

import components.ChartLegend;
import components.ValueAxis;

import datasets.PieSeriesSource;

import formatter.PercentValueFormatter;

import java.util.ArrayList;
import java.util.List;

import utils.DisplayUtils;
import utils.PointOffset;

/**
 * Keeps a pie data set's settings as public fields with MPAndroidChart's defaults. Unlike
 * MPAndroidChart, whose data sets work out their x and y bounds from their entries, this stub
 * never reads the entries, so the bounds keep their starting extremes until a caller sets them.
 */
public final class PieDataSeries implements PieSeriesSource {
    public List<DataEntry> values = new ArrayList<>();
    public List<Integer> colors = new ArrayList<>();
    public List<Integer> valueColors = new ArrayList<>();
    public String label = "";
    public ValueAxis.Dependency axisDependency = ValueAxis.Dependency.LEFT;
    public boolean highlightEnabled = true;
    public ChartLegend.Form form = ChartLegend.Form.DEFAULT;
    public float formSize = Float.NaN;
    public float formLineWidth = Float.NaN;
    public boolean drawValues = true;
    public boolean drawIcons = true;
    public PointOffset iconsOffset = new PointOffset();
    /** In dp; see {@link #applyValueTextSize()}. */
    public float valueTextSize = 17f;
    public boolean visible = true;
    public float yMax = -Float.MAX_VALUE;
    public float yMin = Float.MAX_VALUE;
    public float xMax = -Float.MAX_VALUE;
    public float xMin = Float.MAX_VALUE;
    public float sliceSpace;
    public float selectionShift = 18f;
    public ValuePosition xValuePosition = ValuePosition.INSIDE_SLICE;
    public ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    public int valueLineColor = Color.BLACK;
    public float valueLineWidth = 1f;
    public float valueLinePart1OffsetPercentage = 75f;
    public float valueLinePart1Length = 0.3f;
    public float valueLinePart2Length = 0.4f;
    public boolean useValueColorForLine;

    public PercentValueFormatter valueFormatter;
    public float valueTextSizePx;
    public int valueTextColor = Color.BLACK;

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public ValueAxis.Dependency getAxisDependency() {
        return axisDependency;
    }

    @Override
    public void setValueFormatter(PercentValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    @Override
    public void applyValueTextSize() {
        valueTextSizePx = DisplayUtils.dpToPx(valueTextSize);
    }

    @Override
    public void applyValueTextColor() {
        if (valueColors != null && !valueColors.isEmpty()) {
            valueTextColor = valueColors.get(0);
        }
    }

    /** Where a slice's value text sits. */
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }
}
