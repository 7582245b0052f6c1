// Stand-in for MPAndroidChart's PieEntry (MPAndroidChart, not served; the decompiled code names it so): one slice's value and label.
package data;

public final class PieSlice extends DataEntry {
    public final String label;

    public PieSlice(float value, String label) {
        super(value);
        this.label = label;
    }
}
