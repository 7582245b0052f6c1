/*
 * Holds search state for the UI: a searching flag, the current query and an observable list of
 * local-service results; searchOnline runs the lookup off the main thread.
 */
package app.searchui;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.eventbus.ChangeTrackingLiveData;
import viewmodel.BaseViewModel;
import service.model.SearchLocalServiceEntity;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SearchViewModel extends BaseViewModel {
    public boolean searching;

    @NotNull
    public final ChangeTrackingLiveData<List<SearchLocalServiceEntity>> results = new ChangeTrackingLiveData<>();

    @NotNull
    public String query = "";

    public SearchViewModel() {
    }

    /** Looks up services for keyword in country, the next page while a token is held; results get the list. */
    public final void searchOnline(@NotNull String keyword, @NotNull String country) {
        // Runs on the IO dispatcher inside viewModelScope, so the work is cancelled when the
        // ViewModel is cleared; each call launches its own coroutine, and nothing here stops an
        // earlier one.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, cont) -> LocalServiceSearchLambdaKt.getLocalService(this, keyword, country, cont));
    }
}
