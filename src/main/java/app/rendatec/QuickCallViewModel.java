package app.rendatec;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import call.model.BgSelectedEvent;
import call.model.ContactEntry;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import org.jetbrains.annotations.NotNull;

import viewmodel.BaseViewModel;

public final class QuickCallViewModel extends BaseViewModel {
    public ContactEntry selectedEntry;
    public Integer selectedPosition;

    @NotNull
    public final ArrayList items = new ArrayList<>();

    @NotNull
    public final MutableLiveData<Boolean> loadedEvent = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Integer> deleteEvent = new MutableLiveData<>();

    /** A slot the user tapped to fill with a contact. */
    @NotNull
    public final MutableLiveData<ContactEntry> pickEvent = new MutableLiveData<>();

    /** The slots last shown, narrowed by the screen; cleared to rebuild from the whole list. */
    @NotNull
    public final ArrayList<ContactEntry> contactsFilter = new ArrayList<>();

    public final void selectItem(ContactEntry entry) {
        selectedEntry = entry;
    }

    /** Reloads the stored slots into items, then posts loadedEvent. */
    public final void requestData() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new QuickCallListLoader(this, null));
    }

    /** Clears the slot's contact, then posts its position on deleteEvent. */
    public final void setDel(@NotNull ContactEntry entry, int position) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new QuickCallDeleteEntity(entry, this, position, null));
    }

    /** Fills the selected slot with the picked contact's name and first number. */
    public final void queryContact(@NotNull BgSelectedEvent event) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new QuickCallQueryContact(event, this, null));
    }
}
