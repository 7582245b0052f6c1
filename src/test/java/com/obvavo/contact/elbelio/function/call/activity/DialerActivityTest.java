package com.obvavo.contact.elbelio.function.call.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;

import com.obvavo.contact.elbelio.MyApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelecomManager.OutgoingCallRecord;

/** A CALL intent with a tel: number, handled by the app as the default dialer, reaches telecom through the SIM it picks. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class DialerActivityTest {

    @Test
    public void callIntentPlacesTheCallThroughTheSim() {
        Application app = RuntimeEnvironment.getApplication();
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        shadowOf(telecom).setDefaultDialerPackage(app.getPackageName());
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PhoneAccountHandle sim = new PhoneAccountHandle(new ComponentName("com.android.phone", "Telephony"), "sim1");
        telecom.registerPhoneAccount(PhoneAccount.builder(sim, "SIM 1").setAddress(Uri.parse("tel:5550100"))
                .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
        shadowOf(telecom).enablePhoneAccount(sim, true);

        Intent call = new Intent(Intent.ACTION_CALL, Uri.parse("tel:5550123"));
        Robolectric.buildActivity(DialerActivity.class, call).setup();
        shadowOf(Looper.getMainLooper()).idle();

        OutgoingCallRecord placed = shadowOf(telecom).getOnlyOutgoingCall();
        assertEquals(Uri.parse("tel:5550123"), placed.address);
        assertEquals(sim, placed.extras.getParcelable(TelecomManager.EXTRA_PHONE_ACCOUNT_HANDLE));
    }
}
