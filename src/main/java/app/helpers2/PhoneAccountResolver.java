/*
 * Chooses a phone account and passes it, possibly null, to the callback, but only when the first
 * argument is true; otherwise the callback is never called. An account handle carried in the
 * intent takes priority. Otherwise the SIM accounts are sorted with SortComparator(0) and one is
 * picked by index. The default outgoing "tel" account is used when the SIM list is empty. invoke
 * always returns Unit.
 */
package app.helpers2;

import android.content.Intent;
import android.telecom.PhoneAccountHandle;

import app.calllog.model.SIMAccount;

import kotlin.collections.CollectionsKt;

import app.consent.DeviceUtils;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.logging.KvStore;

import android.app.Activity;

// Picks the phone account for a call and passes it to the callback.
public final class PhoneAccountResolver implements Function2 {
    public final Activity host;
    public final Intent intent;
    public final Function1 callback;


    public PhoneAccountResolver(Activity host, Intent intent, Function1 callback) {
        this.host = host;
        this.intent = intent;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean granted = ((Boolean) obj).booleanValue();

        if (granted) {
            Activity host = this.host;
            // Fetched before branching; it is passed on only when the intent has no handle and the
            // SIM list is empty.
            PhoneAccountHandle defaultAcc = BlockListChecker.getTelecomManager(host).getDefaultOutgoingPhoneAccount("tel");
            Function1 callback = this.callback;
            Intent intent = this.intent;
            int index = 1;
            if (intent != null && intent.hasExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE")) {
                // On Tiramisu and later, the class-typed getParcelableExtra is used; older
                // releases use the untyped form.
                PhoneAccountHandle account = DeviceUtils.isTiramisuOrLater() ? (PhoneAccountHandle) TelecomIntents.getPhoneAccountHandle(intent) : (PhoneAccountHandle) intent.getParcelableExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE");
                if (account != null) {
                    account.getId();
                }
                // The intent's account is passed even when it is null, with no fallback.
                callback.invoke(account);
            } else {
                ArrayList accounts = BlockListChecker.getSimAccounts(host);
                accounts.size();
                // Index 1, the second sorted account, is chosen only when the stored flag reads
                // false and there are at least two accounts. For example, a single account forces
                // index 0.
                if (KvStore.getBoolean("4aCmcVh816", true) || accounts.size() < 2) {
                    index = 0;
                }
                if (!accounts.isEmpty()) {
                    // getOrNull turns an out-of-range index into null instead of throwing.
                    SIMAccount accountRecord = (SIMAccount) CollectionsKt.getOrNull(CollectionsKt.sortedWith(accounts, new SortComparator(0)), index);
                    defaultAcc = accountRecord != null ? accountRecord.getHandle() : null;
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
