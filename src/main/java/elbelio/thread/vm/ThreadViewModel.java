package elbelio.thread.vm;

import androidx.lifecycle.f1_2;
import androidx.lifecycle.i0_2;

import ui.cardlabel.CallBlockInfo;
import app.eventbus.ChangeTrackingLiveData;
import app.network.model.BlockType;

import framework.base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import zn.g_2;

public final class ThreadViewModel extends BaseViewModel {
    @NotNull
    public final ChangeTrackingLiveData<Boolean> loadingFlag = new ChangeTrackingLiveData<>();
    public CallBlockInfo threadInfo;

    @NotNull
    public final i0_2<Boolean> starredFlag = new i0_2<>(false);
    @NotNull
    public final ChangeTrackingLiveData<List<BlockType>> conversationsLiveData = new ChangeTrackingLiveData<>();
    @NotNull
    public final ChangeTrackingLiveData<Map<String, Object>> extrasLiveData = new ChangeTrackingLiveData<>();
    @NotNull
    public final ChangeTrackingLiveData<Boolean> errorLiveData = new ChangeTrackingLiveData<>();

    @Override
    public final void loadData() {
         g_2.b(f1_2.a(this), null, null, new RequestReasonsCoroutine(this, null), 3);
    }

    /**
     * Only the first number in the list is looked up. Any others are ignored.
     */
    public final void loadThread(@NotNull ArrayList dialNumbers) {
        if (dialNumbers.isEmpty()) {
            // With no number to look up, loadingFlag is cleared here so its observers are not left
            // waiting.
            loadingFlag.i(false);
            return;
        }

        final String dialNumber = (String) dialNumbers.get(0);
        g_2.b(f1_2.a(this), null, null, new BlockInfoCoroutine(this, dialNumber, null), 3);
    }
}
