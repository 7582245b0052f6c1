package app.callhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import app.calllog.TableProvider;
import app.helpers2.IncomingCallWindow;
import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.R;
import com.obvavo.contact.elbelio.function.call.activity.EldCallEndActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** When the app is not the dialer, the phone-state broadcast shows the caller-ID card on ringing and the after-call card on idle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class PhoneStateReceiverTest {

    @Test
    public void ringingShowsTheCallerCardAndIdleTheAfterCallCard() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);

        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550123"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(IncomingCallWindow.INSTANCE.getOverlayView());
        TextView number = IncomingCallWindow.INSTANCE.getOverlayView().findViewById(R.id.tvCallerNumber);
        assertTrue(number.getText().toString(), number.getText().toString().replaceAll("[^0-9]", "").endsWith("5550123"));

        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_IDLE, "5550123"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent after = shadowOf(app).getNextStartedActivity();
        assertEquals(EldCallEndActivity.class.getName(), after.getComponent().getClassName());
        assertEquals("5550123", after.getStringExtra("FR2pJ+5mu+"));
    }

    /** The after-call card of a number whose call is in the call log: its call back calls the number (the app is open). */
    @Test
    public void afterCallCardCallsTheNumberBack() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE);
        TableProvider.Companion.register(CallLog.AUTHORITY);
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, "+16502530031");
        call.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
        call.put(CallLog.Calls.DATE, System.currentTimeMillis());
        call.put(CallLog.Calls.DURATION, 30);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(app).clearNextStartedActivities();
        ShadowSettings.setCanDrawOverlays(true);
        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+16502530031"));
        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_IDLE, "+16502530031"));
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<EldCallEndActivity> controller = Robolectric.buildActivity(EldCallEndActivity.class, shadowOf(app).getNextStartedActivity()).create();
        EldCallEndActivity card = controller.get();
        idleUntil(() -> card.getBinding().contentView.getVisibility() == View.GONE); // no contact: shown as a stranger before it is drawn
        controller.start().postCreate(null).resume().visible();
        idleUntil(() -> card.getCallRecord() != null); // slides in, syncs the call log, finds the call
        shadowOf(app).clearNextStartedActivities();
        card.getBinding().callButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, back.getAction());
        assertEquals("+16502530031", back.getData().getSchemeSpecificPart());
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    @SuppressWarnings("deprecation")
    private static Intent phoneState(String state, String number) {
        return new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
    }
}
