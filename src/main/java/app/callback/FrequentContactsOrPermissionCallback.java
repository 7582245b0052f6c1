/*
 * Serves as a two-argument Kotlin callback in one of two roles, chosen by the branch value. Branch
 * 0 handles a click on a frequent contact slot. An empty slot sets the view model page to 2 and
 * opens the contact picker; a filled slot is removed from the live list, which is then republished
 * and cached. Any other branch wraps another Function2 of two booleans. On the first call where
 * the second flag is true, it passes false instead and records that in KvStore.
 */
package app.callback;

import android.content.Intent;

import analytics.AnalyticsLogger;

import com.obvavo.contact.elbelio.function.call.activity.ContactChooseActivity;
import com.obvavo.contact.elbelio.function.phone.activity.FrequentlyUsedContactsActivity;

import app.logging.KvStore;
import app.phone.helper.FrequentlyUsedContactsHelper;

import entity.FrequentlyUsedContactsEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import phone.ringtone.RingtoneListViewModel;

public final class FrequentContactsOrPermissionCallback implements Function2 {

    // 0: frequent contact item click, otherwise permission result wrapper
    public final int branch;

    /**
     * A FrequentlyUsedContactsActivity for branch 0, a Function2 of two Booleans otherwise.
     */
    public final Object target;

    public FrequentContactsOrPermissionCallback(Object obj, int i) {
        this.branch = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object target = this.target;
        switch (this.branch) {
            case 0:
                FrequentlyUsedContactsEntity frequentlyUsedContactsEntity = (FrequentlyUsedContactsEntity) obj;
                int intValue = ((Integer) obj2).intValue();
                int i = FrequentlyUsedContactsActivity.defaultValue;
                if (frequentlyUsedContactsEntity.getContact() == null) {
                    ((RingtoneListViewModel) ((FrequentlyUsedContactsActivity) target).getViewModel()).page = 2;
                    ((FrequentlyUsedContactsActivity) target).startActivity(new Intent((FrequentlyUsedContactsActivity) target, (Class<?>) ContactChooseActivity.class));
                }
                else {
                    AnalyticsLogger.logEvent("recontact_setting_fredelete_success");
                    RingtoneListViewModel viewModel = ((FrequentlyUsedContactsActivity) target).getViewModel();
                    // The list position is offset by one against the stored contacts
                    int index = intValue + 1;
                    androidx.lifecycle.MutableLiveData items = (androidx.lifecycle.MutableLiveData) viewModel.items;
                    List list = (List) items.getValue();
                    // The check skips removal when the list is absent or the shifted index runs
                    // past its end. For example, position 2 in a list of size 3 gives index 3 and
                    // removes nothing.
                    if (list != null && index < list.size()) {
                        list.remove(index);
                        // The list was changed in place, so setting it back is what notifies the
                        // LiveData observers.
                        items.setValue(list);
                        FrequentlyUsedContactsHelper.INSTANCE.getClass();
                        FrequentlyUsedContactsHelper.INSTANCE.cacheContactList(list);
                    }
                }
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                KvStore.INSTANCE.getClass();
                // The first call with a true second argument forwards false and sets the stored
                // flag. Later calls forward both values unchanged until the flag is cleared.
                if (!KvStore.getBoolean("fe2BJbcBCa", false) && booleanValue2) {
                    ((Function2) target).invoke(Boolean.valueOf(booleanValue), Boolean.FALSE);
                    KvStore.putBoolean("fe2BJbcBCa", true);
                }
                else {
                    ((Function2) target).invoke(Boolean.valueOf(booleanValue), Boolean.valueOf(booleanValue2));
                }
                // A true first argument clears the flag, so the next call with a true second
                // argument is again forwarded as false.
                if (booleanValue) {
                    KvStore.putBoolean("fe2BJbcBCa", false);
                }
                return Unit.INSTANCE;
        }
    }
}
