/*
 * Immutable pair of memory figures, a system memory usage percentage and a total, compared and
 * hashed by value.
 */
package app.helpers;

import org.jetbrains.annotations.NotNull;

public final class PerfInfo {
    public final float systemMemUsagePercent;

    public final float totalMemory;

    public PerfInfo(float systemMemUsagePercent, float totalMemory) {
        this.systemMemUsagePercent = systemMemUsagePercent;
        this.totalMemory = totalMemory;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PerfInfo)) {
            return false;
        }
        PerfInfo perfInfo = (PerfInfo) other;
        // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as different from -0.0f,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(systemMemUsagePercent, perfInfo.systemMemUsagePercent) == 0 && Float.compare(totalMemory, perfInfo.totalMemory) == 0;
    }

    public final int hashCode() {
        // Same scheme as 31 * first + second; for example, both fields at 0.0f give 0.
        return Float.hashCode(totalMemory) + (Float.hashCode(systemMemUsagePercent) * 31);
    }

    @NotNull
    public final String toString() {
        return "PerfInfo(systemMemUsagePercent=" + systemMemUsagePercent + ", totalMemory=" + totalMemory + ')';
    }
}
