// Stand-in for MPAndroidChart's BaseEntry (MPAndroidChart, not served; the decompiled code names it so): one value of a chart.
package data;

public class ValueEntry {
    public float value;

    public ValueEntry(float value) {
        this.value = value;
    }
}
