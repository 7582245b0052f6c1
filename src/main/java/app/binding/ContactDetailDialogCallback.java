/*
 * Shows one of two contact-detail actions bound to a ContactDetailActivity, chosen by the kind
 * passed to the constructor. Kind 0 stores the incoming ContactInfo on the activity and rebinds
 * the screen; any other kind builds an AdPromptDialog with a banner slot, an icon, a message and
 * two buttons, then shows it.
 */
package app.binding;

import androidx.lifecycle.LifecycleRegistry;
import ads.delegate.AdSlotArgs;
import ads.delegate.PopupBannerDelegate;
import app.ads.dialog.AdPromptDialog;
import app.ads.ServiceFactory;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;

import app.db.model.ContactInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import np.NPFog;

public final class ContactDetailDialogCallback implements Function1 {
    public final int kind;
    public final ContactDetailActivity activity;

    public ContactDetailDialogCallback(ContactDetailActivity contactDetailActivity, int i) {
        this.kind = i;
        this.activity = contactDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ContactDetailActivity contactDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                // The argument must be a ContactInfo for kind 0; another type throws
                // ClassCastException here.
                contactDetailActivity.contactInfo = (ContactInfo) obj;
                contactDetailActivity.bindContact();
                return Unit.INSTANCE;
            default: {
                int i = ContactDetailActivity.$stable;
                NativeOrBannerView nativeOrBannerView = new NativeOrBannerView(contactDetailActivity, null, 6);
                AdPromptDialog adPromptDialog = new AdPromptDialog(contactDetailActivity);
                // The activity receives the dialog's listener events.
                adPromptDialog.setListener(contactDetailActivity);
                LifecycleRegistry lifecycleOwner = adPromptDialog.getLifecycleOwner();
                // The same NativeOrBannerView fills both view slots, and the dialog's own
                // lifecycle owner scopes the ad.
                AdSlotArgs adSlotArgs = new AdSlotArgs(nativeOrBannerView, nativeOrBannerView, contactDetailActivity, lifecycleOwner);
                new PopupBannerDelegate(adSlotArgs, 2131100820, 8);
                adPromptDialog.setIconImage(2131233279);
                adPromptDialog.setMessage(contactDetailActivity.getString(NPFog.d(2147300094)));
                // The secondary action runs DeferredActionFunction with kind 0 against the same
                // activity.
                AdPromptDialog.showSecondaryAction(adPromptDialog, 0, 2131232722, new DeferredActionFunction(contactDetailActivity, 0), 5);
                AdPromptDialog.showPrimaryButton(adPromptDialog, 0, 0, new ServiceFactory(1), 7);
                // The banner view is attached before show() so it is part of the dialog when it
                // appears.
                adPromptDialog.addBannerView(nativeOrBannerView);
                adPromptDialog.show();
                return Unit.INSTANCE;
            }
        }
    }
}
