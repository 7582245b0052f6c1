/*
 * Runs the coroutine that saves a contact's call background. It stores the background file's path
 * in KvStore under a key derived from the contact id, inserts the contact through the contact DAO,
 * and posts ContactBgChangedEvent. It then tells the hosting PhoneBgSettingActivity whether a
 * background is now set. A null bgFile means the background was removed: an empty path is stored
 * and applySelection receives false.
 */
package app.calllog;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.fragment.app.FragmentActivity;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.phone.activity.PhoneBgSettingActivity;

import app.db.model.ContactInfo;
import app.helpers2.BlockDbHelper;
import app.logging.KvStore;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.obvavo.contact.elbelio.function.phone.fragment.PhoneBgContactFragment$updateContactBg$1$1",
   f = "PhoneBgContactFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class UpdateContactBgCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ContactInfo contact;
    public final File bgFile;
    public final BgContactFragment fragment;

    public UpdateContactBgCoroutine(ContactInfo contact, File bgFile, BgContactFragment fragment,
            Continuation<? super UpdateContactBgCoroutine> completion) {
        super(2, (Continuation) completion);
        this.contact = contact;
        this.bgFile = bgFile;
        this.fragment = fragment;
    }

    // Each start gets a fresh instance carrying the same contact, file and fragment.
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new UpdateContactBgCoroutine(contact, bgFile, fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UpdateContactBgCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before anything is written.
        ResultKt.throwOnFailure(result);
        ContactInfo contactInfo = this.contact;
        Integer blockLogId = contactInfo.id;
        File bgFile = this.bgFile;
        String bgPath = bgFile != null ? bgFile.getAbsolutePath() : null;
        // Storing an empty string instead of skipping the write overwrites any earlier path for
        // this contact.
        String path = bgPath != null ? bgPath : "";
        // The key is the prefix followed by the id, so id 42 appends "42", and a null id appends
        // "null".
        String key = "ODcmwjHwTifymdstrHkSrU_" + contactInfo.id;
        KvStore.putString(key, path);
        BlockDbHelper.contactDao(MyApp.getInstance()).insert(contactInfo);
        // Posted once both are stored, so a listener that reloads sees the new background.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ContactBgChangedEvent());
        // A set file gives applySelection(true), and a removed background gives
        // applySelection(false).
        final boolean isClosed = this.bgFile == null;
        // requireActivity throws if the fragment has been detached by the time this step runs.
        final FragmentActivity activity = fragment.requireActivity();
        if (activity instanceof PhoneBgSettingActivity) {
            PhoneBgSettingActivity phoneBgActivity = (PhoneBgSettingActivity) activity;
            // This runs on the IO dispatcher, and applySelection sets LiveData, which only the main thread may do.
            phoneBgActivity.runOnUiThread(() -> phoneBgActivity.applySelection(!isClosed));
        }
        return Unit.INSTANCE;
    }
}
