package app.callhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import app.helpers2.IncomingCallWindow;
import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.R;
import com.obvavo.contact.elbelio.function.call.activity.EldCallEndActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

/** When the app is not the dialer, the phone-state broadcast shows the caller-ID card on ringing and the after-call card on idle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class PhoneStateReceiverTest {

    @Test
    public void ringingShowsTheCallerCardAndIdleTheAfterCallCard() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);

        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(IncomingCallWindow.INSTANCE.getOverlayView());
        TextView number = IncomingCallWindow.INSTANCE.getOverlayView().findViewById(R.id.tvCallerNumber);
        assertTrue(number.getText().toString(), number.getText().toString().replaceAll("[^0-9]", "").endsWith("5550123"));

        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_IDLE));
        shadowOf(Looper.getMainLooper()).idle();
        Intent after = shadowOf(app).getNextStartedActivity();
        assertEquals(EldCallEndActivity.class.getName(), after.getComponent().getClassName());
        assertEquals("5550123", after.getStringExtra("FR2pJ+5mu+"));
    }

    @SuppressWarnings("deprecation")
    private static Intent phoneState(String state) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "5550123");
    }
}
