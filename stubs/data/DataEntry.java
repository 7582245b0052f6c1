// Stand-in for MPAndroidChart's Entry (MPAndroidChart, not served; the decompiled code names it so): one entry of a data set.
package data;

public class DataEntry extends ValueEntry {
    public DataEntry(float value) {
        super(value);
    }
}
