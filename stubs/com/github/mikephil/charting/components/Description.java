// Stand-in for MPAndroidChart's Description (chart library, not served): whether a chart's description text shows.
package com.github.mikephil.charting.components;

public final class Description {
    public boolean enabled = true;
}
