/*
 * Runs two no-argument actions on an MVVM activity with a Serializable extra, chosen by kind. Kind
 * 0 treats the activity as a ContactDetailActivity and the extra as a phone number; it logs the
 * click and opens the message thread for that number. Any other kind treats the activity as a
 * MainActivity and the extra as a list of numbers, which it posts as blocked with the first
 * selected block type. Both return Unit.
 */
package app.binding;

import androidx.lifecycle.ViewModelKt;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;

import app.base.AppMVVMActivity;
import app.db.model.RecordUtil;
import app.block.MainViewModel;
import app.block.PostBlockedTels;
import app.network.model.BlockType;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import analytics.AnalyticsLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class ThreadOpenAction implements Function0 {
    /**
     * A phone number String for kind 0, and an ArrayList of numbers for any other kind.
     */
    public final Serializable extra;
    public final int kind;

    public final AppMVVMActivity target;

    public ThreadOpenAction(AppMVVMActivity appMVVMActivity, Serializable serializable, int i10) {
        this.kind = i10;
        this.target = appMVVMActivity;
        this.extra = serializable;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppMVVMActivity appMVVMActivity = this.target;
        Serializable serializable = this.extra;
        switch (this.kind) {
            case 0:
                int i10 = ContactDetailActivity.DEFAULT_VALUE;
                AnalyticsLogger.logEvent("contact_profile_sms_click");
                int i11 = ThreadActivity.DEFAULT_VALUE;
                // The display name comes from the contact info, with the number passed as the
                // fallback; the last argument is an empty string.
                ThreadActivity.ThreadStarter.start((ContactDetailActivity) appMVVMActivity, (String) serializable, RecordUtil.nameOrDefault(((ContactDetailActivity) appMVVMActivity).contactInfo, (String) serializable), "");
                return kotlin.Unit.INSTANCE;
            default:
                MainActivity mainActivity = (MainActivity) appMVVMActivity;
                ArrayList arrayList = mainActivity.getFlowItems();
                BlockType blockType = null;
                Iterator it = arrayList.iterator();
                // Only the first selected BlockType is used; when none is selected, it stays null.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((BlockType) next).getSelect()) {
                        blockType = (BlockType) next;
                        break;
                    }
                }
                BlockType blockType2 = blockType;
                MainViewModel mainViewModelX = mainActivity.getViewModel();
                // When nothing is selected the id is null rather than a default, and the request
                // is still sent.
                Integer typeId = blockType2 == null ? null : Integer.valueOf(blockType2.getTypeId());
                // Runs on the IO dispatcher in the view model scope, with the extra cast to an
                // ArrayList.
                BuildersKt.launch(ViewModelKt.getViewModelScope(mainViewModelX), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PostBlockedTels((ArrayList) serializable, typeId, mainViewModelX, null));
                return kotlin.Unit.INSTANCE;
        }
    }
}
