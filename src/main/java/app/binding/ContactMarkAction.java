/*
 * Runs the actions of the contact-marking step for a ContactDetailActivity. Kind 0 takes the first
 * selected BlockType from the activity's tag items and sends the contact's phone numbers with that
 * type id through the view model. It then logs the choice and starts a second IO job with the same
 * type and numbers. Any other kind builds a visible native ad adapter. If no tag is selected, both
 * the type id and the logged type name are null.
 */
package app.binding;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LifecycleKt;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;

import app.contact.adapter.NativeAdAdapter;
import app.contact.adapter.SectionBindingInflater;
import app.contact.detail.ContactDetailPostRemarkedTels;
import app.contact.detail.ContactDetailViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import analytics.AnalyticsLogger;
import app.network.model.BlockType;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactMarkAction implements Function0 {
    public final int kind;

    public final ContactDetailActivity activity;

    public ContactMarkAction(ContactDetailActivity contactDetailActivity, int i10) {
        this.kind = i10;
        this.activity = contactDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ContactDetailActivity contactDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                ArrayList arrayList = contactDetailActivity.tagItems;
                BlockType blockType = null;
                // The linear search stops at the first item whose select flag is set, so when
                // several are selected only the earliest counts; when none is selected, blockType
                // stays null.
                Iterator it = arrayList.iterator();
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
                ContactDetailViewModel contactDetailViewModel = contactDetailActivity.getViewModel();
                ArrayList arrayList2 = contactDetailActivity.phoneNumbers;
                // Null when nothing is selected, so the request carries no type id instead of a
                // default value.
                Integer valueOf2 = blockType2 == null ? null : Integer.valueOf(blockType2.getTypeId());
                // Runs in the view model scope with no extra dispatcher, so its lifetime is tied
                // to the view model rather than to the activity.
                BuildersKt.launch(ViewModelKt.getViewModelScope(contactDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ContactDetailPostRemarkedTels(arrayList2, valueOf2, contactDetailViewModel, null));
                // Logs two events: the chosen type name (null if none), then the confirm click.
                AnalyticsLogger.logEvent("contact_mark_style_click", blockType2 != null ? blockType2.getTypeName() : null);
                AnalyticsLogger.logEvent("contact_mark_ok_click");
                // This job runs on the IO dispatcher in the activity's lifecycle scope and
                // receives the BlockType object itself, not just its id.
                BuildersKt.launch(LifecycleKt.getCoroutineScope(contactDetailActivity.getLifecycle()), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RemarkContactSuspendLambda(blockType2, contactDetailActivity.phoneNumbers, null));
                return Unit.INSTANCE;
            default:
                int i10 = ContactDetailActivity.DEFAULT_VALUE;
                NativeAdAdapter nativeAdAdapter = new NativeAdAdapter(contactDetailActivity, new SectionBindingInflater(0));
                // Marked visible before it is returned.
                nativeAdAdapter.visible = true;
                return nativeAdAdapter;
        }
    }
}
