// Stand-in for MPAndroidChart's IPieDataSet (MPAndroidChart, not served; the decompiled code names it so): a data set a pie chart draws.
package datasets;

public interface PieSeriesSource extends DataSeriesSource {
}
