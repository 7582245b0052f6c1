package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.telecom.PhoneAccount;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.view.MotionEvent;
import android.view.View;

import adapter.TabPagerAdapter;
import app.calllog.TableProvider;
import app.ui.binding.DetailListBinding;
import app.ui.binding.SearchScreenBinding;
import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.call.activity.DialerActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTelecomManager.OutgoingCallRecord;

import java.time.Duration;

/**
 * Digits typed on the dialpad tab's keys and its call button: the call reaches telecom with the typed number; with
 * nothing typed and no recent call, the button does nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class DialpadFragmentTest {

    @Test
    public void typedNumberIsCalledThroughTelecom() {
        Application app = RuntimeEnvironment.getApplication();
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        shadowOf(telecom).setDefaultDialerPackage(app.getPackageName());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        PhoneAccountHandle sim = new PhoneAccountHandle(new ComponentName("com.android.phone", "Telephony"), "sim1");
        telecom.registerPhoneAccount(PhoneAccount.builder(sim, "SIM 1").setAddress(Uri.parse("tel:5550100"))
                .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
        shadowOf(telecom).enablePhoneAccount(sim, true);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialpadFragment dialpad = (DialpadFragment) ((TabPagerAdapter) main.getBinding().pager.getAdapter()).getFragments().get(0);
        main.getBinding().pager.setCurrentItem(0, false); // the user opens the dialpad tab
        shadowOf(Looper.getMainLooper()).idle();
        SearchScreenBinding binding = dialpad.getBinding();
        DetailListBinding keys = binding.includedToolbar;
        for (View key : new View[] {keys.sixthRow, keys.sixthRow, keys.sixthRow, keys.secondRow, keys.firstRow, keys.thirdRow, keys.fourthRow}) {
            press(key);
        }
        assertEquals("5550123", binding.searchEditText.getText().toString());
        shadowOf(app).clearNextStartedActivities();
        binding.backIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(DialerActivity.class.getName(), app.getPackageManager().resolveActivity(call, 0).activityInfo.name);
        Robolectric.buildActivity(DialerActivity.class, call).setup();
        shadowOf(Looper.getMainLooper()).idle();
        OutgoingCallRecord placed = shadowOf(telecom).getOnlyOutgoingCall();
        assertEquals(Uri.parse("tel:5550123"), placed.address);
    }

    @Test
    public void callWithNothingTypedAndAnEmptyCallLogDoesNothing() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALL_LOG);
        TableProvider.Companion.register(CallLog.AUTHORITY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialpadFragment dialpad = (DialpadFragment) ((TabPagerAdapter) main.getBinding().pager.getAdapter()).getFragments().get(0);
        main.getBinding().pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(app).clearNextStartedActivities();

        dialpad.getBinding().backIcon.performClick();
        for (int i = 0; i < 20; i++) { // the call log is read on a thread of its own, its answer posted back
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    private static void press(View key) {
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        key.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }
}
