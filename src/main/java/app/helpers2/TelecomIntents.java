/*
 * Reads the phone account handle extra with the class-typed getParcelableExtra, which exists only
 * from Android 13 (Tiramisu) on.
 */
package app.helpers2;

import android.content.Intent;
import android.telecom.PhoneAccountHandle;

public final class TelecomIntents {
    public static Object getPhoneAccountHandle(Intent intent) {
        return intent.getParcelableExtra("android.telecom.extra.PHONE_ACCOUNT_HANDLE", PhoneAccountHandle.class);
    }
}
