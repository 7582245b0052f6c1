/*
 * Backs a paged list of frequently used contacts. loadData and queryContact each launch a
 * coroutine in the view-model scope, which is cancelled when the model is cleared, and hand this
 * model to helper functions. Results are published through the items LiveData, and page tracks the
 * current page starting at 1. containsItem lets callers check whether a contact is already listed.
 */
package phone.ringtone;

import androidx.lifecycle.MutableLiveData;

import call.model.BgSelectedEvent;
import androidx.lifecycle.ViewModelKt;

import viewmodel.BaseViewModel;

import app.contacts.Recipient;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import entity.FrequentlyUsedContactsEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RingtoneListViewModel extends BaseViewModel {

    public int page = 1;
    @NotNull
    public final MutableLiveData<List<FrequentlyUsedContactsEntity>> items = new MutableLiveData<>();

    // True when a list entry refers to the same contact id as data.
    public boolean containsItem(@NotNull List array, Recipient data) {
        // A null contact or an empty list returns false without iterating.
        if (data != null) {
            if (!array.isEmpty()) {
                Iterator iterator = array.iterator();

                FrequentlyUsedContactsEntity item;
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }

                    item = (FrequentlyUsedContactsEntity) iterator.next();
                } while (item.getContact() == null || item.getContact().contactId != data.contactId);

                return true;
            }
        }

        return false;
    }

    /** Adds the contact picked in the contact chooser: in place of the first entry on page 1, else before the last. */
    public final void queryContact(@NotNull BgSelectedEvent event) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> QueryContactContinuationKt.queryContact(this, event, continuation));
    }

    @Override
    public final void loadData() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FrequentContactsContinuationKt.getFrequentlyUsedContacts(this, continuation));
    }

}
