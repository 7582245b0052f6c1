// Stand-in for MPAndroidChart's YAxis (MPAndroidChart, not served; the decompiled code names it so): only the side a data set is plotted against.
package components;

public final class ValueAxis {
    private ValueAxis() {
    }

    public enum Dependency { LEFT, RIGHT }
}
