package com.obvavo.contact.elbelio.function.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import adapter.TabPagerAdapter;
import app.analytics.AppConfigManager;
import app.base.BaseActivity;
import app.calllog.CallRecordFragment;
import app.callbacks.DialpadFragment;
import app.contact.ContactTabFragment;
import app.block.MainViewModel;
import app.block2.BlockFragment;
import app.consent.BooleanCallback;
import app.dispatch.MessageFragment;
import app.logging.KvStore;
import app.ui.binding.SettingsBinding;
import app.ui.binding.TabPagerAdBinding;
import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.Touch;
import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeNewActivity;
import com.obvavo.contact.elbelio.function.authorize.activity.SetFontSizeActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import com.obvavo.contact.elbelio.views.SetTextSizeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** The start: MyApp's start-up chain, then the splash routes to the permission page until it has been passed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class FirstRunTest {

    @Test
    public void firstRunOpensThePermissionPage() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(AuthorizeNewActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void passedPermissionPageOpensTheMainScreen() throws Exception {
        KvStore.putBoolean("authorize_permission", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Splash → permission page (both switches and Next show their words; a touch on Next) → font size (source 0): a touch on the right-hand stop, then on save → splash → MainActivity with its five tabs. */
    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void firstRunGoesThroughFontSizeToTheMainScreenAndItsTabs() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toAuthorize = nextStarted();
        AuthorizeNewActivity authorize = Robolectric.buildActivity(AuthorizeNewActivity.class, toAuthorize).setup().get();
        SettingsBinding permissions = authorize.getBinding();
        assertEquals(Arrays.asList("Set as default phone app", "Set as caller ID and spam app", "Next"), Arrays.asList(
                permissions.soundSwitch.getText().toString(), permissions.vibrateSwitch.getText().toString(), permissions.titleText.getText().toString()));
        Touch.assertInWindow(permissions.soundSwitch, permissions.vibrateSwitch, permissions.titleText);
        Touch.tap(permissions.titleText);
        Intent toFontSize = nextStarted();
        assertEquals(SetFontSizeActivity.class.getName(), toFontSize.getComponent().getClassName());
        assertEquals(0, toFontSize.getIntExtra(SetFontSizeActivity.KEY_SOURCE, -1));
        assertTrue(KvStore.getBoolean("authorize_permission", false));

        SetFontSizeActivity fontSize = Robolectric.buildActivity(SetFontSizeActivity.class, toFontSize).setup().get();
        SetTextSizeView slider = fontSize.getBinding().textSizeView;
        Touch.assertInWindow(slider, fontSize.getBinding().saveButton);
        // the right-hand stop (large) sits its circle's radius (12dp) and shadow (4dp) in from the slider's right edge
        Touch.tapAt(slider, slider.getWidth() - 16 * slider.getResources().getDisplayMetrics().density, slider.getHeight() / 2f);
        assertEquals(2, slider.getCurrentPosition());
        Touch.tap(fontSize.getBinding().saveButton);
        assertTrue(fontSize.isFinishing());
        assertEquals(1.2f, KvStore.getFloat(BaseActivity.FONT_SCALE_KEY, 1.0f), 0f);
        shadowOf(authorize).receiveResult(toFontSize, shadowOf(fontSize).getResultCode(), null);
        assertTrue(authorize.isFinishing());
        shadowOf(splash).receiveResult(toAuthorize, shadowOf(authorize).getResultCode(), null);
        Intent toMain = nextStarted();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        TabPagerAdBinding binding = main.getBinding();
        List<Class<?>> pages = new ArrayList<>();
        for (Object page : ((TabPagerAdapter) binding.pager.getAdapter()).getFragments()) pages.add(page.getClass());
        assertEquals(Arrays.asList(DialpadFragment.class, CallRecordFragment.class, ContactTabFragment.class,
                MessageFragment.class, BlockFragment.class), pages);
        assertEquals(5, binding.tabLayout.getTabCount());
        assertEquals(1, binding.pager.getCurrentItem());
    }

    /**
     * With the server's config on, the main screen's start loads the latest reports on IO and publishes badge and menu;
     * in the second menu style it loads the call backgrounds too, and their new count offers the rating.
     */
    @Test
    public void mainScreenStartPublishesTheLatestReports() throws Exception {
        KvStore.putString("home_menu_way", "2");
        idleUntil(AppConfigManager::isFeatureEnabled); // the start-up chain's config fetch, run when the main thread is idle
        MainViewModel model = Robolectric.buildActivity(MainActivity.class).setup().get().viewModel;
        idleUntil(() -> model.badgeCount.getValue() != null && model.showRating.getValue() != null);
        assertEquals(Integer.valueOf(0), model.badgeCount.getValue()); // nothing marked on the server yet
        assertEquals(Collections.emptyList(), model.menuItems.getValue());
        assertEquals(Boolean.TRUE, model.showRating.getValue());
    }

    /** In the EEA with no choice stored, the ad SDK's answer to the consent check is kept, so the next start does not ask again. */
    @Test
    public void consentCheckAnswerIsKeptAsTheChoice() {
        List<Object> resumed = new ArrayList<>();
        new BooleanCallback(new Continuation<Boolean>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                resumed.add(result);
            }
        }).onResultCallback(true);
        assertEquals(Collections.singletonList(true), resumed);
        assertEquals(1, KvStore.getInt("HEB3FoJuBb", 0));
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
    }

    private static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        return null;
    }
}
