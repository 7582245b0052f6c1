package app.searchui;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.eventbus.ChangeTrackingLiveData;
import viewmodel.BaseViewModel;
import service.model.SearchLocalServiceEntity;

public final class SearchViewModel extends BaseViewModel {
    /**
     * The query starts as the empty string, never null, and results starts with no list set.
     */
    public boolean searching;

    @NotNull
    public final ChangeTrackingLiveData<List<SearchLocalServiceEntity>> results = new ChangeTrackingLiveData<>();

    @NotNull
    public String query = "";

    public SearchViewModel() {
    }
}
