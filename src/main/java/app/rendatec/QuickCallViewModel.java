package app.rendatec;

import androidx.lifecycle.i0_2;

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
    public final i0_2<Boolean> loadedEvent = new i0_2<>();

    @NotNull
    public final i0_2<Integer> deleteEvent = new i0_2<>();
}
