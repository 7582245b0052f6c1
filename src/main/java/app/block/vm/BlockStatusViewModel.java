package app.block.vm;

import androidx.lifecycle.MutableLiveData;
import org.jetbrains.annotations.NotNull;

public final class BlockStatusViewModel extends BlockViewModel {
    /**
     * Holds a single status flag on top of what BlockViewModel already provides.
     */
    @NotNull
    public final MutableLiveData<Boolean> statusFlag = new MutableLiveData<>();

    /** The data-update screen's start: statusFlag turns true, and its observer looks for new spam data and downloads it. */
    public final void startRefreshing() {
        QueryNewBlockDbCoroutineKt.refreshBlockData(this);
    }
}
