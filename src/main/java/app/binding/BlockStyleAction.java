/*
 * Acts for the contact detail screen in one of two ways picked by kind. Kind 0 blocks the screen's
 * phone numbers with the first selected block type and logs two click events. Any other kind
 * builds a new PhoneNumberAdapter over the screen's phone number items.
 */
package app.binding;

import analytics.AnalyticsLogger;
import app.contact.adapter.PhoneNumberAdapter;
import app.network.model.BlockType;

import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BlockStyleAction implements Function0 {
    public final int kind;
    public final ContactDetailActivity activity;

    public BlockStyleAction(ContactDetailActivity contactDetailActivity, int i) {
        this.kind = i;
        this.activity = contactDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj;
        switch (kind) {
            case 0:
                ContactDetailActivity activity3 = activity;
                Iterator it2 = activity3.tagItems.iterator();
                // Find the first selected block type
                while (true) {
                    // If no tag is selected, the loop ends with obj set to null rather than
                    // holding the last item visited.
                    if (!it2.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = it2.next();
                    if (((BlockType) obj).getSelect()) {
                        break;
                    }
                }
                BlockType blockType = (BlockType) obj;
                // With no selection the type id passed is null; the trailing 1 is passed unchanged
                // in every case.
                activity3.getViewModel().blockNumbers(activity3.phoneNumbers, blockType != null ? Integer.valueOf(blockType.getTypeId()) : null, 1);
                // The style event carries a null name when nothing is selected; both events are
                // logged only after blockNumbers has been called.
                AnalyticsLogger.logEvent("contact_block_style_click", blockType != null ? blockType.getTypeName() : null);
                AnalyticsLogger.logEvent("contact_block_ok_click");
                return Unit.INSTANCE;
            default:
                ContactDetailActivity activity2 = activity;
                // Any kind other than 0 lands here and gets a new adapter on each call.
                return new PhoneNumberAdapter(activity2, activity2.phoneNumberItems);
        }

    }
}
