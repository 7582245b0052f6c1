/*
 * Builds and starts the intent for a phone number once the call-permission result is known. It
 * chooses between calling at once and opening the dialer, and it can tie the call to a SIM
 * account. Each invocation also bumps a stored counter.
 */
package app.helpers2;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.telecom.PhoneAccountHandle;

import app.logging.KvStore;

import com.obvavo.contact.elbelio.function.call.activity.DialerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialCallAction implements Function2 {

    public final Activity activity;
    public final String phoneNumber;
    public final PhoneAccountHandle phoneAccountHandle;

    public DialCallAction(String phoneNumber, PhoneAccountHandle phoneAccountHandle, Activity activity) {
        this.phoneNumber = phoneNumber;
        this.phoneAccountHandle = phoneAccountHandle;
        this.activity = activity;
    }

    public Object invoke(Object granted, Object alreadyGranted) {
        invoke(((Boolean) granted).booleanValue(), ((Boolean) alreadyGranted).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean granted, boolean alreadyGranted) {
        // Increments the stored counter by one, starting from 0 when the key is absent.
        KvStore.putInt(KvStore.getInt("kmemOMSOuTuazInf8xmuL5", 0) + 1, "kmemOMSOuTuazInf8xmuL5");
        // Call directly when the permission was granted, otherwise only open the dialer
        Intent intent = new Intent(granted ? "android.intent.action.CALL" : "android.intent.action.DIAL");
        // Uri.fromParts encodes the number as the scheme-specific part, so characters such as '#'
        // are escaped rather than cut off as a fragment.
        intent.setData(Uri.fromParts("tel", this.phoneNumber, null));
        // Without a handle, no account extra is put on the intent.
        if (this.phoneAccountHandle != null) {
            intent.putExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", this.phoneAccountHandle);
        }
        Activity activity = this.activity;
        // When this app is the default dialer, the intent targets its own DialerActivity instead
        // of being resolved by the system.
        if (BlockListChecker.isDefaultDialer(activity)) intent.setClassName(activity.getPackageName(), DialerActivity.class.getName());
        try {
            // A missing handler only prints the stack trace, and no activity is started.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Throwable th) {
            th.getMessage();
        }
    }
}
