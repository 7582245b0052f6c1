package com.obvavo.contact.elbelio.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.Phone;
import android.telephony.SmsManager;
import android.telephony.SubscriptionManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.internal.telecom.IInCallAdapter;
import app.base.CommSync;
import app.calllog.TableProvider;
import app.floating.FloatingWindow;
import app.logging.KvStore;
import app.ui.actions.SmsReplySheet;
import app.ui.binding.HeaderListBinding;
import app.ui.binding.MainLayoutBinding;
import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.Touch;
import com.obvavo.contact.elbelio.function.call.activity.CallActivity;
import com.obvavo.contact.elbelio.function.call.activity.EldCallEndActivity;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The in-call engine: telecom hands the app an incoming call, the call screen answers, collapses into its bubble and comes back from it, hangs up, the after-call card follows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class, qualifiers = "w411dp-h891dp-xxhdpi") // the screen of a phone the call screen is laid out in
public class CallerCallServiceTest {
    /** What the call asked telecom to do (answerCall, disconnectCall, …). */
    private final List<String> telecomRequests = new ArrayList<>();

    @Test
    public void incomingCallIsAnsweredAndHungUpToTheAfterCallCard() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CallerCallService service = Robolectric.buildService(CallerCallService.class).create().get();
        Call call = call("5550123", Call.STATE_RINGING);
        // The phone rings on a locked screen (CallActivity asks to dismiss the keyguard).
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);

        service.onCallAdded(call); // as telecom hands the bound in-call service a new call
        Intent screen = shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), screen.getComponent().getClassName());

        ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class, screen).setup();
        CallActivity activity = controller.get();
        MainLayoutBinding binding = activity.requireBinding();
        assertEquals("5550123", binding.incomingNameText.getText().toString());
        Touch.assertInWindow(binding.incomingNameText, binding.declineHandle, binding.acceptHandle);
        KvStore.putString("t8uTHHmJR0p0UrBk44W", "{\"answer\":false}"); // no spoken "answering" first
        swipeUp(activity, binding.acceptHandle, binding.acceptTrack);
        assertTrue(telecomRequests.toString(), telecomRequests.contains("answerCall"));

        setState(call, Call.STATE_ACTIVE);
        // name, status, mute, speaker, keypad (the button whose click toggles the dialpad: holdButton) and end
        Touch.assertInWindow(binding.callerNameText, binding.statusText, binding.muteButton,
                binding.audioRouteButton, binding.holdButton, binding.endCallButton);
        Touch.tap(binding.holdButton);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Touch.assertInWindow(binding.dialpadInput, binding.dialpad.key1, binding.dialpad.keyHash, binding.endCallButton);
        Touch.tap(binding.callerNameText); // a tap on the caller, above the dialpad, closes it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(binding.muteButton.isShown() && !binding.dialpadLayout.isShown());
        controller.pause().stop(); // the user leaves the screen during the call: it collapses into the bubble
        FloatingWindow<?> bubble = activity.getFloatWindow();
        assertTrue(bubble.isShown());
        Touch.tap(bubble.getDecorView().findViewById(0x7f0a0b96)); // the bubble expands
        FloatingWindow<?> expanded = FloatingWindow.Companion.getWindows().stream()
                .filter(w -> "call_float_window_expand".equals(w.getTag())).findFirst().get();
        assertTrue(expanded.isShown() && !bubble.isShown());
        assertEquals(activity.requireBinding().statusText.getText().toString(), activity.getNameView().getText().toString());
        shadowOf(app).clearNextStartedActivities();
        Touch.tap(expanded.getDecorView().findViewById(0x7f0a0e29)); // its expand control goes back to the call screen
        assertEquals(CallActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        controller.restart().resume();
        assertTrue(!expanded.isShown() && !bubble.isShown());

        Touch.tap(activity.requireBinding().endCallButton);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(telecomRequests.toString(), telecomRequests.contains("disconnectCall"));

        setState(call, Call.STATE_DISCONNECTED);
        service.onCallRemoved(call);
        shadowOf(Looper.getMainLooper()).idle();
        Intent after = shadowOf(app).getNextStartedActivity();
        assertEquals(EldCallEndActivity.class.getName(), after.getComponent().getClassName());
        assertEquals("5550123", after.getStringExtra("FR2pJ+5mu+"));
        Robolectric.buildActivity(EldCallEndActivity.class, after).setup();
    }

    @Test
    public void ringingCallIsDeclinedBySwipe() {
        CallerCallService service = Robolectric.buildService(CallerCallService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        Call call = call("5550124", Call.STATE_RINGING);
        service.onCallAdded(call);
        Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, screen).setup().get();

        swipeUp(activity, activity.requireBinding().declineHandle, activity.requireBinding().declineTrack);
        assertTrue(telecomRequests.toString(), telecomRequests.contains("rejectCall"));
        setState(call, Call.STATE_DISCONNECTED);
        service.onCallRemoved(call);
    }

    /** A call hung up on the call screen leaves no call bubble behind, though telecom has not yet reported it ended. */
    @Test
    public void hangingUpLeavesNoCallBubble() {
        CallerCallService service = Robolectric.buildService(CallerCallService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        Call call = call("5550125", Call.STATE_RINGING);
        service.onCallAdded(call);
        Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<CallActivity> controller = Robolectric.buildActivity(CallActivity.class, screen).setup();
        setState(call, Call.STATE_ACTIVE);

        Touch.tap(controller.get().requireBinding().endCallButton);
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().stop(); // the finished screen goes away
        FloatingWindow<?> bubble = controller.get().getFloatWindow();
        assertTrue(bubble == null || !bubble.isShown());
        setState(call, Call.STATE_DISCONNECTED);
        service.onCallRemoved(call);
    }

    /** The review buttons of a ringing call from a saved contact open the contact's detail by the caller's number, not by the name shown. */
    @Test
    public void reviewOpensTheCallersDetailByNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        saveContact("5550126", "Anna Berg");
        CallerCallService service = Robolectric.buildService(CallerCallService.class).create().get();
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        Call call = call("5550126", Call.STATE_RINGING);
        service.onCallAdded(call);
        Intent screen = shadowOf(app).getNextStartedActivity();
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, screen).setup().get();
        Touch.idle(); // the caller is found among the contacts
        assertEquals("Anna Berg", activity.callerName);

        for (View review : new View[] {activity.requireBinding().incomingRemindButton, activity.requireBinding().incomingMessageButton}) {
            shadowOf(app).clearNextStartedActivities();
            Touch.tap(review);
            Intent detail = shadowOf(app).getNextStartedActivity();
            assertEquals(ContactDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("5550126", detail.getStringExtra("phoneNumber"));
        }
        setState(call, Call.STATE_DISCONNECTED);
        service.onCallRemoved(call);
    }

    /** A canned SMS reply to a saved contact's call, from the ringing screen and from the call in progress, goes to the caller's number, not to the name shown. */
    @Test
    public void smsReplyGoesToTheCallersNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        saveContact("5550127", "Carl Dahl");
        CallerCallService service = Robolectric.buildService(CallerCallService.class).create().get();
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        Call call = call("5550127", Call.STATE_RINGING);
        service.onCallAdded(call);
        Intent screen = shadowOf(app).getNextStartedActivity();
        CallActivity activity = Robolectric.buildActivity(CallActivity.class, screen).setup().get();
        Touch.idle(); // the caller is found among the contacts
        assertEquals("Carl Dahl", activity.callerName);
        SmsManager sms = activity.getSystemService(SmsManager.class).createForSubscriptionId(SubscriptionManager.getDefaultSmsSubscriptionId());

        Touch.tap(activity.requireBinding().dialpadButton); // the ringing screen's reply button
        sendFirstReply();
        assertEquals("5550127", shadowOf(sms).getLastSentTextMessageParams().getDestinationAddress());
        shadowOf(sms).clearLastSentTextMessageParams();
        setState(call, Call.STATE_ACTIVE);
        Thread.sleep(600); // the buttons take one click at a time
        Touch.tap(activity.requireBinding().messageButton); // the reply button of the call in progress
        sendFirstReply();
        assertEquals("5550127", shadowOf(sms).getLastSentTextMessageParams().getDestinationAddress());
        setState(call, Call.STATE_DISCONNECTED);
        service.onCallRemoved(call);
    }

    /** Saves a contact in the phone book and lets the app's sync copy it. */
    private static void saveContact(String number, String name) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS");
        TableProvider.Companion.register(ContactsContract.AUTHORITY);
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, 1);
        values.put(ContactsContract.Data.CONTACT_ID, 1);
        values.put(CommonDataKinds.Phone.NUMBER, number);
        values.put(CommonDataKinds.Phone.NORMALIZED_NUMBER, number);
        values.put(CommonDataKinds.Phone.TYPE, CommonDataKinds.Phone.TYPE_MOBILE);
        values.put(ContactsContract.Data.DISPLAY_NAME, name);
        app.getContentResolver().insert(CommonDataKinds.Phone.CONTENT_URI, values);
        Thread sync = new Thread(() -> CommSync.syncContacts(app));
        sync.start();
        sync.join();
    }

    /** A tap on the first canned text of the SMS reply sheet that is showing. */
    private static void sendFirstReply() {
        SmsReplySheet sheet = (SmsReplySheet) ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        RecyclerView replies = ((HeaderListBinding) sheet.getBinding()).recyclerView;
        Touch.tap(replies.getChildAt(0));
    }

    /** A finger on the slider's handle where it rests, drawn up to its track's top, through the window's touch handling. */
    private static void swipeUp(CallActivity activity, View handle, View track) {
        shadowOf(Looper.getMainLooper()).idle(); // laid out, and the swipe range measured
        int[] at = new int[2], top = new int[2];
        handle.getLocationInWindow(at);
        track.getLocationInWindow(top);
        float x = at[0] + handle.getWidth() / 2f, y = at[1] + handle.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 4; step++) {
            float to = y - (y - top[1]) * step / 4;
            activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 20 * step, MotionEvent.ACTION_MOVE, x, to, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, top[1], 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A telecom call to or from the number, whose requests to telecom are recorded. */
    private Call call(String number, int state) {
        IInCallAdapter binder = (IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                new Class<?>[] {IInCallAdapter.class}, (proxy, method, args) -> {
                    telecomRequests.add(method.getName());
                    return null;
                });
        InCallAdapter adapter = ReflectionHelpers.callConstructor(InCallAdapter.class, ClassParameter.from(IInCallAdapter.class, binder));
        Call call = ReflectionHelpers.callConstructor(Call.class, ClassParameter.from(Phone.class, null),
                ClassParameter.from(String.class, "call-1"), ClassParameter.from(InCallAdapter.class, adapter),
                ClassParameter.from(int.class, state), ClassParameter.from(String.class, "com.android.dialer"),
                ClassParameter.from(int.class, 35));
        Call.Details details = Shadow.newInstanceOf(Call.Details.class);
        ReflectionHelpers.setField(details, "mHandle", Uri.parse("tel:" + number));
        ReflectionHelpers.setField(details, "mCallDirection", Call.Details.DIRECTION_INCOMING);
        ReflectionHelpers.setField(details, "mState", state);
        shadowOf(call).setDetails(details);
        return call;
    }

    private static void setState(Call call, int state) {
        ReflectionHelpers.setField(call.getDetails(), "mState", state);
        shadowOf(call).setState(state);
        shadowOf(call).triggerStateChanged(state);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
