/*
 * Adds the home screen's LiveData to the sign-in view model and starts background loads from
 * loadData, each on the IO dispatcher inside viewModelScope. Two loads always start; one of them
 * fills resultItems through RequestReasonsCoroutine. A latest-report load starts only when a
 * remote feature flag is on, and a phone background load only when the stored "home_menu_way"
 * value is "2". The loads run independently, so their results can arrive in any order.
 */
package app.block;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.AppConfigManager;
import app.eventbus.ChangeTrackingLiveData;
import app.logging.KvStore;
import app.network.model.BlockType;
import app.pricing.util.NuisanceInfo;
import app.tracking.AbTestHelper;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class MainViewModel extends SignInViewModel {
    /**
     * Filled from the caller-list response by RequestReasonsCoroutine. It is posted from a
     * background thread.
     */
    @NotNull
    public final ChangeTrackingLiveData<List<BlockType>> resultItems = new ChangeTrackingLiveData<>();
    @NotNull
    public final ChangeTrackingLiveData<Map<String, Object>> extras = new ChangeTrackingLiveData<>();
    /** Observed by MainActivity; any non-null value opens the card info screen. */
    @NotNull
    public final MutableLiveData<Boolean> events;
    @NotNull
    public final MutableLiveData<List<NuisanceInfo>> menuItems;
    @NotNull
    public final ChangeTrackingLiveData<Integer> badgeCount;
    @NotNull
    public final MutableLiveData<Integer> pendingCount;
    @NotNull
    public final ChangeTrackingLiveData<Boolean> showRating;

    public MainViewModel() {
        this.events = new MutableLiveData<>();
        this.menuItems = new MutableLiveData<>();
        this.badgeCount = new ChangeTrackingLiveData<>();
        this.pendingCount = new MutableLiveData<>();
        this.showRating = new ChangeTrackingLiveData<>();
    }

    @Override
    public final void loadData() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> new OnCreateCoroutine().run(cont));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RequestReasonsCoroutine(this, null));
        // The flag is read each time loadData runs, so calling loadData again can change whether
        // the report load starts.
        if (AppConfigManager.isFeatureEnabled()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> new LatestReportCoroutine(this).run(cont));
        }
        AbTestHelper.INSTANCE.getClass();
        KvStore.INSTANCE.getClass();
        // A null stored value counts as the default "1". Only an exact "2" starts the phone
        // background load.
        String menuWay = KvStore.getString("home_menu_way", "1");
        if ((menuWay != null ? menuWay : "1").equals("2")) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> new PhoneBgCoroutine(this).run(cont));
        }
    }
}
