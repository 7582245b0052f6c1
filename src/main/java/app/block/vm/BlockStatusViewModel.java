package app.block.vm;

import androidx.lifecycle.i0_2;

import org.jetbrains.annotations.NotNull;

public final class BlockStatusViewModel extends BlockViewModel {
    /**
     * Holds a single status flag on top of what BlockViewModel already provides.
     */
    @NotNull
    public final i0_2<Boolean> statusFlag = new i0_2<>();
}
