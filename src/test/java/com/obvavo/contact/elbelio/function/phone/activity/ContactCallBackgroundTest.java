package com.obvavo.contact.elbelio.function.phone.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.InCallAdapter;
import android.telecom.Phone;
import android.view.View;

import com.android.internal.telecom.IInCallAdapter;
import com.bumptech.glide.request.Request;
import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.Touch;
import com.obvavo.contact.elbelio.function.call.activity.CallActivity;
import com.obvavo.contact.elbelio.function.mine.activity.CropImageActivity;
import com.obvavo.contact.elbelio.services.CallerCallService;

import app.callbacks.ViewCallback;
import app.calllog.BgContactFragment;
import app.calllog.ContactBgChangedEvent;
import app.db.model.ContactInfo;
import app.helpers2.BlockDbHelper;
import app.logging.KvStore;
import app.ui.actions.ListDialogFragment;
import kotlin.collections.CollectionsKt;
import org.gorilla.commons.models.PhoneNumber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

/** A call background chosen for a contact on the background settings is what the in-call screen loads for the contact's number. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class ContactCallBackgroundTest {

    @Test
    public void contactBackgroundIsLoadedByTheCallScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ContactInfo ada = ada(7);
        chooseBackground(ada);
        String saved = waitFor(() -> KvStore.getString("ODcmwjHwTifymdstrHkSrU_7", ""));

        // Ada calls: the call screen looks her up and loads her background.
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true); // a null dismiss callback is only fine locked
        CallerCallService service = Robolectric.buildService(CallerCallService.class).create().get();
        service.onCallAdded(ringingCall("5550123"));
        Intent screen = shadowOf(app).getNextStartedActivity();
        CallActivity callScreen = Robolectric.buildActivity(CallActivity.class, screen).setup().get();
        String loaded = waitFor(() -> {
            Request request = callScreen.getAvatarTarget().getRequest();
            Object model = request == null ? null : ReflectionHelpers.getField(request, "model");
            return saved.equals(model) ? saved : "";
        });
        assertEquals(new File(app.getFilesDir(), "phone").getPath(), new File(loaded).getParent());
    }

    /** A screen that reloads when told a contact's background changed finds the new one already saved. */
    @Test
    public void backgroundChangeIsToldOnceSaved() throws Exception {
        ContactInfo ada = ada(8);
        BgReloader reloader = new BgReloader();
        EventBus.getDefault().register(reloader);
        chooseBackground(ada);
        waitFor(() -> reloader.loaded == null ? "" : "told");
        EventBus.getDefault().unregister(reloader);

        assertFalse(reloader.loaded.isEmpty());
        assertEquals(KvStore.getString("ODcmwjHwTifymdstrHkSrU_8", ""), reloader.loaded);
    }

    /** The chooser's reset, offered for a contact that has a background, clears it and the app goes on. */
    @Test
    public void contactBackgroundIsResetWithoutACrash() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Application app = RuntimeEnvironment.getApplication();
            ContactInfo ada = ada(9);
            Thread save = new Thread(() -> BlockDbHelper.contactDao(app).insert(ada));
            save.start();
            save.join();
            KvStore.putString("ODcmwjHwTifymdstrHkSrU_9", new File(app.getFilesDir(), "phone/ada.jpg").getPath());
            PhoneBgSettingActivity settings = Robolectric.buildActivity(PhoneBgSettingActivity.class).setup().get();
            BgContactFragment contactsTab = (BgContactFragment) CollectionsKt.last(settings.tabFragments.values());
            settings.binding.pager.setCurrentItem(settings.indexOfDetailTab(), false);
            Touch.idle();
            int row = 0;
            while (contactsTab.contactList.get(row).id != 9) row++;

            // A touch on the contact offers the chooser; its second row resets the background.
            new ViewCallback(contactsTab, 6).invoke(row);
            Touch.idle();
            ListDialogFragment chooser = (ListDialogFragment) contactsTab.getChildFragmentManager().findFragmentByTag("BottomSheetChooserDialog");
            View list = chooser.binding.secondaryList;
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            chooser.binding.secondaryList.getChildAt(1).performClick();
            waitFor(() -> KvStore.getString("ODcmwjHwTifymdstrHkSrU_9", "").isEmpty() ? "reset" : "");
            Touch.idle();

            assertEquals(Collections.emptyList(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    /** Reads the contact's background when told it changed. */
    public static class BgReloader {
        volatile String loaded;

        @Subscribe
        public void onChanged(ContactBgChangedEvent event) {
            loaded = KvStore.getString("ODcmwjHwTifymdstrHkSrU_8", "");
        }
    }

    /** Runs the main looper until the value is non-empty (work on the IO dispatcher finishes). */
    private static String waitFor(Supplier<String> value) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            String v = value.get();
            if (v != null && !v.isEmpty()) return v;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        throw new AssertionError("nothing after 10 s");
    }

    private static Call ringingCall(String number) {
        IInCallAdapter binder = (IInCallAdapter) Proxy.newProxyInstance(IInCallAdapter.class.getClassLoader(),
                new Class<?>[] {IInCallAdapter.class}, (proxy, method, args) -> null);
        InCallAdapter adapter = ReflectionHelpers.callConstructor(InCallAdapter.class, ClassParameter.from(IInCallAdapter.class, binder));
        Call call = ReflectionHelpers.callConstructor(Call.class, ClassParameter.from(Phone.class, null),
                ClassParameter.from(String.class, "call-1"), ClassParameter.from(InCallAdapter.class, adapter),
                ClassParameter.from(int.class, Call.STATE_RINGING), ClassParameter.from(String.class, "com.android.dialer"),
                ClassParameter.from(int.class, 35));
        Call.Details details = Shadow.newInstanceOf(Call.Details.class);
        ReflectionHelpers.setField(details, "mHandle", Uri.parse("tel:" + number));
        ReflectionHelpers.setField(details, "mCallDirection", Call.Details.DIRECTION_INCOMING);
        ReflectionHelpers.setField(details, "mState", Call.STATE_RINGING);
        shadowOf(call).setDetails(details);
        return call;
    }

    /** Ada Lovelace, with the given id and the number 5550123. */
    private static ContactInfo ada(int id) {
        return new ContactInfo(id, "", "Ada", "", "Lovelace", "", "", null, "",
                new ArrayList<>(CollectionsKt.listOf(new PhoneNumber("5550123", 2, "", "5550123"))), new ArrayList<>(),
                new ArrayList<>(), 0, new ArrayList<>(), "", new ArrayList<>(), "", "", new ArrayList<>(), new ArrayList<>(), null, id);
    }

    /** Background settings, contacts tab: the contact is tapped, its picture picked and cropped. */
    private static void chooseBackground(ContactInfo contact) throws Exception {
        File cropped = new File(RuntimeEnvironment.getApplication().getCacheDir(), "crop.jpg");
        Files.write(cropped.toPath(), new byte[] {1, 2, 3});
        PhoneBgSettingActivity settings = Robolectric.buildActivity(PhoneBgSettingActivity.class).setup().get();
        BgContactFragment contactsTab = (BgContactFragment) CollectionsKt.last(settings.tabFragments.values());
        contactsTab.setSelectedContact(contact);
        CropImageActivity.Launcher.INSTANCE.start(settings, Uri.fromFile(cropped), true);
        Intent crop = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("90stHN8vdX2UcEuw", cropped.getPath()));
    }
}
