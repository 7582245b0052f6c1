package com.obvavo.contact.elbelio.function.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import app.logging.KvStore;
import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeNewActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The start: MyApp's start-up chain, then the splash routes to the permission page until it has been passed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApp.class)
public class FirstRunTest {

    @Test
    public void firstRunOpensThePermissionPage() throws Exception {
        assertEquals(AuthorizeNewActivity.class.getName(), splashOpens());
    }

    @Test
    public void passedPermissionPageOpensTheMainScreen() throws Exception {
        KvStore.putBoolean("authorize_permission", true);
        assertEquals(MainActivity.class.getName(), splashOpens());
    }

    private static String splashOpens() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SplashActivity.class).setup();
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next.getComponent().getClassName();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        return null;
    }
}
