package app.callhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import app.calllog.TableProvider;
import app.dialog.CommonDialog;
import app.helpers2.BlockDbHelper;
import app.helpers2.IncomingCallWindow;
import app.marknum.model.BlockNumEntity;
import app.marknum.model.PhoneCheckResult;
import app.ui.actions.DialConfirmationDialog;
import app.ui.binding.ContactItemBinding2;
import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.R;
import com.obvavo.contact.elbelio.Touch;
import com.obvavo.contact.elbelio.db.CommDatabase;
import com.obvavo.contact.elbelio.function.call.activity.EldCallEndActivity;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import ui.cardlabel.CardLabelsKt;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** When the app is not the dialer, the phone-state broadcast shows the caller-ID card on ringing and the after-call card on idle. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class, qualifiers = "w411dp-h891dp-xxhdpi")
public class PhoneStateReceiverTest {

    /** A number the number check stopped with a code (11, in its stored check record) rings: the caller-ID card shows it with that code's label; idle brings the after-call card. */
    @Test
    public void ringingShowsTheCallerCardAndIdleTheAfterCallCard() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> NumberRecordRepository.INSTANCE.saveNumberRecord(
                new PhoneCheckResult("6505550199", 1, 11), -1, null, (Continuation<? super Unit>) cont)); // national number, country code, the rule's code
        ShadowSettings.setCanDrawOverlays(true);

        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING, "+16505550199"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(IncomingCallWindow.INSTANCE.getOverlayView());
        TextView number = IncomingCallWindow.INSTANCE.getOverlayView().findViewById(R.id.tvCallerNumber);
        assertTrue(number.getText().toString(), number.getText().toString().replaceAll("[^0-9]", "").endsWith("6505550199"));
        TextView label = IncomingCallWindow.INSTANCE.getOverlayView().findViewById(R.id.tvCallerInfo);
        idleUntil(() -> label.getVisibility() == View.GONE || label.length() > 0); // the check's answer fills or hides it
        String expected = CardLabelsKt.getLabelForCode(app, 11, false);
        assertNotNull(expected);
        assertEquals(expected, label.getText().toString());
        Touch.assertInWindow(label);

        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_IDLE, "+16505550199"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent after = shadowOf(app).getNextStartedActivity();
        assertEquals(EldCallEndActivity.class.getName(), after.getComponent().getClassName());
        assertEquals("+16505550199", after.getStringExtra("FR2pJ+5mu+"));
    }

    /**
     * The after-call card of a number whose call is in the call log shows the number and its call, SMS and block
     * buttons inside the window; a touch on call back, confirmed in its dialog, calls the number and closes the card (the app is open).
     */
    @Test
    public void afterCallCardCallsTheNumberBack() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        EldCallEndActivity card = afterCallCard(app, "+16502530031");
        ContactItemBinding2 binding = card.getBinding();
        assertEquals("(650) 253-0031", binding.numberText.getText().toString());
        Touch.assertInWindow(binding.numberText, binding.callButton, binding.smsButton, binding.blockButton);
        shadowOf(app).clearNextStartedActivities();
        Touch.tap(binding.callButton);
        DialConfirmationDialog confirm = (DialConfirmationDialog) ShadowDialog.getLatestDialog(); // "Confirm before calling" is on
        Touch.tap(confirm.getBinding().subtitleText); // its Call
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, back.getAction());
        assertEquals("+16502530031", back.getData().getSchemeSpecificPart());
        assertFalse(confirm.isShowing()); // the dialog closes, then the card
        assertTrue(card.isFinishing());
    }

    /** The card's block opens the number's detail with the block pending; once its block state is known the reason dialog shows, and its OK blocks the number. */
    @Test
    public void afterCallCardBlocksTheNumber() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        EldCallEndActivity card = afterCallCard(app, "+16502530032");
        shadowOf(app).clearNextStartedActivities();
        Touch.tap(card.getBinding().blockButton);
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("operateId", 0));
        Robolectric.buildActivity(ContactDetailActivity.class, detail).setup();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof CommonDialog);
        ((CommonDialog) ShadowDialog.getLatestDialog()).getBinding().actionButton.performClick();
        idleUntil(() -> blocked(app).contains("+16502530032"));
        assertTrue(blocked(app).contains("+16502530032"));
    }

    /**
     * The card a call's end opens while the app is open: the main screen was opened during the call (its sync ran then), and the
     * call's row, which the call log writes when the call ends, is dated at the call's start. Returns once the card found the call.
     */
    private static EldCallEndActivity afterCallCard(Application app, String number) throws InterruptedException {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG, Manifest.permission.CALL_PHONE);
        TableProvider.Companion.register(CallLog.AUTHORITY);
        CommDatabase.Companion.getInstance(app).getOpenHelper().getWritableDatabase().execSQL("DELETE FROM call_histories"); // the database outlives a test; the new call log starts at id 1
        long day = 24 * 3600 * 1000L, start = System.currentTimeMillis();
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call("+16502530030", start - day)); // an earlier call
        ShadowSettings.setCanDrawOverlays(true);
        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_RINGING, number));
        shadowOf(Looper.getMainLooper()).idle();
        Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> synced(app) == 1); // the main screen's sync copied the earlier call
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call(number, start));
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(phoneState(TelephonyManager.EXTRA_STATE_IDLE, number));
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<EldCallEndActivity> controller = Robolectric.buildActivity(EldCallEndActivity.class, shadowOf(app).getNextStartedActivity()).create();
        EldCallEndActivity card = controller.get();
        idleUntil(() -> card.getBinding().contentView.getVisibility() == View.GONE); // no contact: shown as a stranger before it is drawn
        controller.start().postCreate(null).resume().visible();
        idleUntil(() -> card.getCallRecord() != null); // slides in, syncs the call log, finds the call
        assertNotNull(card.getCallRecord());
        return card;
    }

    private static ContentValues call(String number, long date) {
        ContentValues call = new ContentValues();
        call.put(CallLog.Calls.NUMBER, number);
        call.put(CallLog.Calls.TYPE, CallLog.Calls.INCOMING_TYPE);
        call.put(CallLog.Calls.DATE, date);
        call.put(CallLog.Calls.DURATION, 30);
        return call;
    }

    private static int synced(Application app) {
        try (Cursor c = CommDatabase.Companion.getInstance(app).getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM call_histories")) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    @SuppressWarnings("unchecked")
    private static List<String> blocked(Application app) {
        List<String> numbers = new ArrayList<>();
        try {
            for (BlockNumEntity row : (List<BlockNumEntity>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, cont) -> BlockDbHelper.getBlockRepository(app).deleteAll((Continuation<? super List<BlockNumEntity>>) cont))) {
                numbers.addAll(row.getPhoneList());
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return numbers;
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
