/*
 * Pairs a BlockCountryEntry with a selected flag; the entry is fixed, while selected can change
 * after construction.
 */
package app.block.vm;

import app.analytics.BlockCountryEntry;

import org.jetbrains.annotations.NotNull;

public final class BlockItemSelection {

    @NotNull
    public final BlockCountryEntry item;
    public boolean selected;

    public BlockItemSelection(@NotNull BlockCountryEntry item, boolean selected) {
        this.item = item;
        this.selected = selected;
    }
}
