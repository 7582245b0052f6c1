package app.block.vm;

import androidx.lifecycle.MutableLiveData;
import org.jetbrains.annotations.NotNull;

public final class BlockStatusViewModel extends BlockViewModel {
    /**
     * Holds a single status flag on top of what BlockViewModel already provides.
     */
    @NotNull
    public final MutableLiveData<Boolean> statusFlag = new MutableLiveData<>();

    /** Looks for new spam data and downloads it (the data-update screen). */
    public final void startRefreshing() {
        QueryNewBlockDbCoroutineKt.refreshBlockData(this);
    }
}
