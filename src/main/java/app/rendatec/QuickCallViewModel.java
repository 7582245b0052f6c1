package app.rendatec;

import androidx.lifecycle.MutableLiveData;
import call.model.ContactEntry;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import viewmodel.BaseViewModel;

public final class QuickCallViewModel extends BaseViewModel {
    public ContactEntry currentEntity;
    public Integer selectedId;

    @NotNull
    public final ArrayList quickList = new ArrayList<>();

    @NotNull
    public final MutableLiveData<Boolean> loadedEvent = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Integer> deleteEvent = new MutableLiveData<>();
}
