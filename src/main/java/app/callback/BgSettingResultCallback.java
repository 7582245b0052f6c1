/*
 * Dispatches a two-argument result by the variant chosen at construction. Variant 0 treats the
 * arguments as a saved flag and a picked image file. When both are set, it finds the last page
 * fragment of a PhoneBgSettingActivity and starts an IO coroutine that applies the file to that
 * fragment's contact. It then posts the file's absolute path to the activity's view model. Every
 * other variant stores a true result in KvStore under a fixed key, then passes the Boolean on to
 * the wrapped Function1.
 */
package app.callback;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import com.obvavo.contact.elbelio.function.phone.activity.PhoneBgSettingActivity;

import app.logging.KvStore;
import app.db.model.ContactInfo;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.calllog.BgContactFragment;
import app.calllog.UpdateContactBgCoroutine;
import phone.ringtone.PhoneBgSettingViewModel;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BgSettingResultCallback implements Function2 {
    /**
     * 0 selects the background-file branch; every other value selects the store-and-forward
     * branch.
     */
    public final int variant;
    /**
     * Holds a PhoneBgSettingActivity for variant 0 and a Function1 otherwise; it is cast only
     * inside invoke, so a mismatched pairing fails there with ClassCastException.
     */
    public final Object target;

    public BgSettingResultCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches unbox this value, so a null first argument throws NullPointerException.
        Boolean value = (Boolean) obj;
        switch (this.variant) {
            case 0: {
                boolean saved = value;
                File file = (File) obj2;
                if (saved && file != null) {
                    PhoneBgSettingActivity activity = (PhoneBgSettingActivity) this.target;
                    // pick the last fragment of the map, if any
                    Iterable fragments = (Iterable) activity.pageFragments.values();
                    Object last;
                    // A List gives its last element directly; other Iterables are walked to the
                    // end, keeping the final element. For values [a, b, c] the result is c, and an
                    // empty collection yields null.
                    if (fragments instanceof List) {
                        List list = (List) fragments;
                        if (!list.isEmpty()) {
                            last = list.get(list.size() - 1);
                        } else {
                            last = null;
                        }
                    } else {
                        Iterator iterator = fragments.iterator();
                        if (iterator.hasNext()) {
                            last = iterator.next();
                            while (iterator.hasNext()) {
                                last = iterator.next();
                            }
                        } else {
                            last = null;
                        }
                    }
                    BgContactFragment fragment = (BgContactFragment) last;
                    if (fragment != null) {
                        ContactInfo contact = fragment.contactInfo;
                        if (contact != null) {
                            // The lifecycle scope cancels the update if the fragment's lifecycle
                            // is destroyed first; the work itself runs on the IO dispatcher.
                            LifecycleCoroutineScope scope = LifecycleKt.getCoroutineScope(fragment.getLifecycle());
                            BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                                    new UpdateContactBgCoroutine(contact, file, fragment, null));
                        }
                    }
                    ((PhoneBgSettingViewModel) activity.getViewModel()).bgPath.postValue(file.getAbsolutePath());
                }
                return Unit.INSTANCE;
            }
            default: {
                if (value) {
                    // Only a true result writes the flag; false leaves any earlier stored value
                    // unchanged.
                    KvStore.putBoolean("JBtNXH69dilwo0K2bemzDq", true);
                }
                ((Function1) this.target).invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
