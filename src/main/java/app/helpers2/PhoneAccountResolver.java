package app.helpers2;

import android.content.Intent;
import android.telecom.PhoneAccountHandle;

import app.calllog.model.SIMAccount;

import collections.CollectionUtils;

import app.consent.DeviceUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.logging.KvStore;

import ui.HostActivity;

// Picks the phone account for a call and passes it to the callback.
public final class PhoneAccountResolver implements Function2 {
    public final HostActivity host;
    public final Intent intent;
    public final Function1 callback;


    public PhoneAccountResolver(HostActivity host, Intent intent, Function1 callback) {
        this.host = host;
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean granted = ((Boolean) obj).booleanValue();

        if (granted) {
            HostActivity host = this.host;
            // The system default account is used only when no SIM accounts are listed.
            PhoneAccountHandle defaultAcc = AdHandler.getTelecomManager(host).getDefaultOutgoingPhoneAccount("tel");
            Function1 callback = this.callback;
            Intent intent = this.intent;
            int index = 1;
            // An account supplied in the intent wins and is passed on even when it is null.
            if (intent != null && intent.hasExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE")) {
                PhoneAccountHandle account = DeviceUtils.isTiramisuOrLater() ? (PhoneAccountHandle) TelecomIntents.getPhoneAccountHandle(intent) : (PhoneAccountHandle) intent.getParcelableExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE");
                if (account != null) {
                    account.getId();
                }
                callback.invoke(account);
            } else {
                ArrayList accounts = AdHandler.getSimAccounts(host);
                accounts.size();
                // Index 0 is chosen when the flag is set (it defaults to true) or fewer than two
                // SIMs exist; otherwise the second SIM in sorted order.
                if (KvStore.getBoolean("4aCmcVh816", true) || accounts.size() < 2) {
                    index = 0;
                }
                if (!accounts.isEmpty()) {
                    SIMAccount accountRecord = (SIMAccount) CollectionUtils.getOrNull(index, CollectionUtils.sortedWith(new ContactFragment(0), accounts));
                    // An index out of range gives null, so the callback can receive null here.
                    defaultAcc = accountRecord != null ? accountRecord.handle : null;
                }
                if (defaultAcc != null) {
                    defaultAcc.getId();
                }
                callback.invoke(defaultAcc);
            }
        }
        return Unit.INSTANCE;
    }
}
