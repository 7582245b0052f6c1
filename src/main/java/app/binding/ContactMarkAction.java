package app.binding;

import androidx.lifecycle.f1_2;
import androidx.lifecycle.y_2;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;

import app.contact.adapter.NativeAdAdapter;
import app.contact.adapter.SectionBindingInflater;
import app.contact.detail.ContactDetailPostRemarkedTels;
import app.contact.detail.ContactDetailViewModel;
import app.coroutines.CoroutineLauncher;
import app.events.AnalyticsLogger;
import app.network.model.BlockType;
import app.scheduler.IoDispatcher;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each kind value picks one branch of invoke; 0 marks the current numbers with the selected tag,
 * any other value builds the native-ad section adapter.
 */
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
                Iterator it = arrayList.iterator();
                // Takes the first selected tag in list order; if none is selected blockType stays
                // null and the mark is sent with no type id.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    if (((BlockType) next).selected) {
                        blockType = (BlockType) next;
                        break;
                    }
                }
                BlockType blockType2 = blockType;
                ContactDetailViewModel contactDetailViewModel = contactDetailActivity.getViewModel();
                ArrayList arrayList2 = contactDetailActivity.phoneNumbers;
                Integer valueOf2 = blockType2 == null ? null : Integer.valueOf(blockType2.getTypeId());
                // The post runs in the view model's scope, so it is bound to the view model rather
                // than to this screen.
                CoroutineLauncher.launch(f1_2.a(contactDetailViewModel), null, null, new ContactDetailPostRemarkedTels(arrayList2, valueOf2, contactDetailViewModel, null), 3);
                AnalyticsLogger.logEvent("contact_mark_style_click", 4, blockType2 != null ? blockType2.getTypeName() : null, false);
                AnalyticsLogger.logEvent("contact_mark_ok_click", 6, null, false);
                // The local remark runs on the IO dispatcher in the activity lifecycle scope, so
                // it stops when the screen is destroyed.
                CoroutineLauncher.launch(y_2.a(contactDetailActivity.getLifecycle()), IoDispatcher.INSTANCE, null, new RemarkContactCoroutine(blockType2, contactDetailActivity, null), 2);
                return Unit.INSTANCE;
            default:
                int i10 = ContactDetailActivity.DEFAULT_VALUE;
                NativeAdAdapter nativeAdAdapter = new NativeAdAdapter(contactDetailActivity, new SectionBindingInflater(0));
                // The section starts out expanded.
                nativeAdAdapter.defaultExpanded = true;
                return nativeAdAdapter;
        }
    }
}
