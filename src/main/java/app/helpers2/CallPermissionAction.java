/*
 * Chooses a SIM account for an outgoing call and then asks for the call permission. It hands the
 * number and the chosen account to DialCallAction, which acts once the permission result arrives.
 * The account choice depends only on useDefaultAccount.
 */
package app.helpers2;

import android.telecom.PhoneAccountHandle;

import androidx.fragment.app.FragmentActivity;

import app.calllog.model.SIMAccount;
import app.helpers.PermissionHelper;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class CallPermissionAction implements Function2 {

    public final FragmentActivity fragment;
    public final String phoneNumber;
    public final boolean useDefaultAccount;

    public CallPermissionAction(boolean useDefaultAccount, FragmentActivity fragment, String phoneNumber) {
        this.useDefaultAccount = useDefaultAccount;
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
    }

    public Object invoke(Object granted, Object alreadyGranted) {
        invoke(((Boolean) granted).booleanValue(), ((Boolean) alreadyGranted).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean granted, boolean alreadyGranted) {
        PhoneAccountHandle phoneAccountHandle;
        ArrayList callAccountList = BlockListChecker.getSimAccounts(fragment);
        // useDefaultAccount true picks index 0 and false picks index 1 of the accounts sorted by
        // id, so with ids "1" and "2", false selects "2".
        int index = !useDefaultAccount ? 1 : 0;
        // getOrNull yields null when the index is past the end, such as index 1 with a single SIM,
        // so the call then goes out with no account handle.
        SIMAccount simAccount = (SIMAccount) CollectionsKt.getOrNull(CollectionsKt.sortedWith(callAccountList, new SortComparator(0)), index);
        if (simAccount != null) {
            phoneAccountHandle = simAccount.getHandle();
        } else {
            phoneAccountHandle = null;
        }
        if (phoneAccountHandle != null) {
            phoneAccountHandle.getId();
        }
        // The permission outcome is delivered to DialCallAction, which decides between calling at
        // once and only dialing.
        PermissionHelper.requestPermissions(fragment, new DialCallAction(phoneNumber, phoneAccountHandle, fragment), new String[]{"android.permission.CALL_PHONE"});
    }
}
