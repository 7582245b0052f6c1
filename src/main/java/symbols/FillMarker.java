package symbols;

import org.jetbrains.annotations.NotNull;

/**
 * A named marker value: one shared instance stands in an array slot for "no value here"
 * (ArrayCopies.fillAll fills every slot with it), so it is told apart by identity, not by content.
 */
public final class FillMarker {
    @NotNull
    public final String name;

    public FillMarker(@NotNull String name) {
        this.name = name;
    }

    @NotNull
    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
