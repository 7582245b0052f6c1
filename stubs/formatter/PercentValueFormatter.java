// Stand-in for MPAndroidChart's PercentFormatter (MPAndroidChart, not served; the decompiled code names it so): shows a slice's value as a percentage when its chart uses percent values.
package formatter;

import com.github.mikephil.charting.charts.PieChart;

import java.util.Locale;

public final class PercentValueFormatter {
    public PieChart chart;

    /** {@code value} is the slice's share in percent when the chart uses percent values, else its raw value. */
    public String format(float value) {
        if (chart != null && chart.isUsePercentValuesEnabled()) {
            return String.format(Locale.getDefault(), "%.1f %%", value);
        }
        return String.format(Locale.getDefault(), "%.1f", value);
    }
}
