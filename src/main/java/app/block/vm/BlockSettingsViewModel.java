/*
 * Holds a PhoneLookup built on the application instance and two LiveData outputs: one carries a
 * list of BlockNumEntity and the other carries status maps. Loading and posting are handed to
 * launch helpers that receive this view model. loadBlockList only calls loadData, whatever its
 * refresh argument.
 */
package app.block.vm;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;
import com.obvavo.contact.elbelio.MyApp;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import java.util.List;
import java.util.Map;

import app.marknum.model.BlockNumEntity;

import org.jetbrains.annotations.NotNull;

import app.solvoza.block.PhoneLookup;

import viewmodel.BaseViewModel;

public final class BlockSettingsViewModel extends BaseViewModel {

    @NotNull
    public final PhoneLookup repository;
    @NotNull
    public final MutableLiveData<List<BlockNumEntity>> blockListLiveData;
    @NotNull
    public final MutableLiveData<Map<String, Object>> statusLiveData;

    public BlockSettingsViewModel() {
        MyApp application = MyApp.getInstance();
        // The repository is created once per view model and from the application, not from an
        // activity.
        this.repository = new PhoneLookup(application);
        this.blockListLiveData = new MutableLiveData<>();
        this.statusLiveData = new MutableLiveData<>();
    }

    @Override
    public final void loadData() {
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        BlacklistCreateCoroutineKt.launchBlacklistLoad(this);
    }

    /** Reloads the blacklist (after an entry changed). */
    public final void loadBlockList(boolean refresh) {
        loadData();
    }

    /** Sends an entry's numbers as no longer blocked; statusLiveData reports the outcome for its position. */
    public final void postBlockedTels(@NotNull java.util.ArrayList<String> tels, int position) {
        PostBlockedTelsCoroutineKt.launchPostBlockedTels(this, tels, position);
    }
}
