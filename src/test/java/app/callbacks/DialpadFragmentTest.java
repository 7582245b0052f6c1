package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import adapter.TabPagerAdapter;
import app.adapters.ContactSearchAdapter;
import app.base2.BindingViewHolder;
import app.calllog.RecentTabTest;
import app.calllog.TableProvider;
import app.db.model.ContactInfo;
import app.helpers2.BlockDbHelper;
import app.ui.actions.DialConfirmationDialog;
import app.ui.binding.ProfileCardBinding2;
import app.ui.binding.DetailListBinding;
import app.ui.binding.ItemPhotoBinding;
import app.ui.binding.SearchScreenBinding;
import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.ServerSubmissions;
import com.obvavo.contact.elbelio.Touch;
import com.obvavo.contact.elbelio.function.call.activity.DialerActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import com.obvavo.contact.elbelio.function.mine.activity.MineCardInfoActivity;

import org.gorilla.commons.models.PhoneNumber;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelecomManager.OutgoingCallRecord;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.collections.CollectionsKt;

/**
 * Digits typed by touches on the keypad tab's keys, and a touch on its call control: a saved contact's number matches
 * and its row shows, the confirmation dialog's Call places the call, which reaches telecom with the typed number, and
 * with "Confirm before calling" turned off the call goes at once; with nothing typed and no recent call, the call
 * control does nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class, qualifiers = "w411dp-h891dp-xxhdpi")
public class DialpadFragmentTest {

    @Test
    public void typedNumberIsCalledThroughTelecom() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        TelecomManager telecom = app.getSystemService(TelecomManager.class);
        shadowOf(telecom).setDefaultDialerPackage(app.getPackageName());
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        PhoneAccountHandle sim = new PhoneAccountHandle(new ComponentName("com.android.phone", "Telephony"), "sim1");
        telecom.registerPhoneAccount(PhoneAccount.builder(sim, "SIM 1").setAddress(Uri.parse("tel:5550100"))
                .setCapabilities(PhoneAccount.CAPABILITY_CALL_PROVIDER).build());
        shadowOf(telecom).enablePhoneAccount(sim, true);
        ContactInfo anna = new ContactInfo(null, "", "Anna", "", "Berg", "", "", null, "",
                new ArrayList<>(CollectionsKt.listOf(new PhoneNumber("5550191", 2, "", "5550191"))), new ArrayList<>(),
                new ArrayList<>(), 0, new ArrayList<>(), "", new ArrayList<>(), "", "", new ArrayList<>(), new ArrayList<>(), null, 1);
        Thread save = new Thread(() -> BlockDbHelper.contactDao(app).insert(anna));
        save.start();
        save.join();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialpadFragment dialpad = (DialpadFragment) ((TabPagerAdapter) main.getBinding().pager.getAdapter()).getFragments().get(0);
        main.getBinding().pager.setCurrentItem(0, false); // the user opens the dialpad tab
        shadowOf(Looper.getMainLooper()).idle();
        SearchScreenBinding binding = dialpad.getBinding();
        DetailListBinding keys = binding.includedToolbar;
        for (View key : new View[] {keys.sixthRow, keys.sixthRow, keys.sixthRow}) {
            Touch.tap(key);
        }
        View row = binding.resultsList.getChildAt(0); // the matches list: Anna's number holds 555
        Touch.assertInWindow(row);
        assertTrue(RecentTabTest.Companion.texts(row).contains("Anna Berg"));
        for (View key : new View[] {keys.secondRow, keys.firstRow, keys.fifthRow, keys.ninthRow}) {
            Touch.tap(key);
        }
        assertEquals("5550148", binding.searchEditText.getText().toString());
        shadowOf(app).clearNextStartedActivities();
        Touch.tap(binding.backIcon); // the call control

        // "Confirm before calling" is on at first: the call waits for the dialog's Call
        ProfileCardBinding2 dialog = ((DialConfirmationDialog) ShadowDialog.getLatestDialog()).getBinding();
        ServerSubmissions.INSTANCE.await(() -> dialog.actionText.length() > 0 ? dialog.actionText : null); // it looks the number up on a thread of its own
        Touch.assertInWindow(dialog.actionText, dialog.subtitleText, dialog.titleText);
        Touch.assertAbove(dialog.actionText, dialog.titleText); // the question stands above its buttons
        assertEquals(Arrays.asList("Call 5550148?", "Call", "Cancel"), Arrays.asList(dialog.actionText.getText().toString(),
                dialog.subtitleText.getText().toString(), dialog.titleText.getText().toString()));
        assertNull(shadowOf(app).getNextStartedActivity());
        Touch.tap(dialog.subtitleText);

        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(DialerActivity.class.getName(), app.getPackageManager().resolveActivity(call, 0).activityInfo.name);
        Robolectric.buildActivity(DialerActivity.class, call).setup();
        shadowOf(Looper.getMainLooper()).idle();
        OutgoingCallRecord placed = shadowOf(telecom).getOnlyOutgoingCall();
        assertEquals(Uri.parse("tel:5550148"), placed.address);

        // turned off by a touch on the card page, the same touch on call places the call at once
        MineCardInfoActivity card = Robolectric.buildActivity(MineCardInfoActivity.class).setup().get();
        Touch.assertInWindow(card.getBinding().switchOne);
        Touch.tap(card.getBinding().switchOne);
        for (View key : new View[] {keys.sixthRow, keys.sixthRow, keys.sixthRow, keys.secondRow, keys.firstRow, keys.fifthRow, keys.ninthRow}) {
            Touch.tap(key);
        }
        Touch.tap(binding.backIcon);
        call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:5550148"), call.getData());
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

        Touch.tap(dialpad.getBinding().backIcon);
        Touch.idle(); // the call log is read on a thread of its own, its answer posted back
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aReusedResultRowDoesNotKeepThePreviousContactsNumber() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // typed 55: Anna's number holds it, Jill only by her name on the keys (5455)
        ContactSearchAdapter adapter = new ContactSearchAdapter(activity, new ArrayList<>(Arrays.asList(
                contact("Anna", "5550191"), contact("Jill", "0123"))), "55", null);
        BindingViewHolder holder = (BindingViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        ItemPhotoBinding row = (ItemPhotoBinding) holder.binding;
        assertEquals("5550191", row.subtitleText.getText().toString());
        adapter.onBindViewHolder(holder, 1); // the row scrolled out is reused for Jill
        assertEquals("Jill", row.titleText.getText().toString());
        assertEquals("", row.subtitleText.getText().toString());
    }

    private static ContactInfo contact(String firstName, String number) {
        return new ContactInfo(null, "", firstName, "", "", "", "", null, "",
                new ArrayList<>(CollectionsKt.listOf(new PhoneNumber(number, 2, "", number))), new ArrayList<>(),
                new ArrayList<>(), 0, new ArrayList<>(), "", new ArrayList<>(), "", "", new ArrayList<>(), new ArrayList<>(), null, 1);
    }
}
