/*
 * Value type with no fields: equals is true for any two RecycleBinMessage instances, hashCode is
 * always 0 (0 + 0 * 31), and toString returns a fixed text with id and deletedTS shown as 0.
 */
package app.db.model;

import org.jetbrains.annotations.NotNull;

public final class RecycleBinMessage {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecycleBinMessage)) {
            return false;
        }
        ((RecycleBinMessage) other).getClass();
        return true;
    }

    public final int hashCode() {
        return Long.hashCode(0L) + (Long.hashCode(0L) * 31);
    }

    @NotNull
    public final String toString() {
        return "CommRecycleBinMessage(id=0, deletedTS=0)";
    }
}
