package com.obvavo.contact.elbelio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.logging.KvStore;

import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeNewActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;

import standin.server.StandInServer;

/**
 * The run command (`mvn test -Dtest=RunApp`): Robolectric creates the manifest's Application, this starts the
 * launcher activity, follows the screens it opens by itself (on a first run, the permission page), and prints the
 * screen that shows with its visible views as a tree: class, id name, text; then starts it again as once the
 * permission page has been passed (the main screen).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    /** The app's server: the stand-in (stubs/standin/server) on a free port of this machine. */
    @BeforeClass
    public static void startServer() throws Exception {
        System.out.println("Server: " + StandInServer.startForApp());
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        System.out.println("== First run");
        assertEquals(AuthorizeNewActivity.class, start(app).getClass());
        // What the permission page's next button stores; the next start goes to the main screen.
        KvStore.putBoolean("authorize_permission", true);
        System.out.println();
        System.out.println("== Once the permission page has been passed");
        assertEquals(MainActivity.class, start(app).getClass());
    }

    /** Starts the launcher activity, follows the screens it opens by itself and prints the one that shows. */
    private static Activity start(Application app) throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            // The manifest's MAIN/LAUNCHER activity, looked up directly.
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            for (ResolveInfo info : app.getPackageManager().queryIntentActivities(main, 0)) {
                intent = new Intent(main).setClassName(app, info.activityInfo.name);
                break;
            }
        }
        if (intent == null) throw new AssertionError("No launcher activity in the manifest");
        Activity shown = null;
        // Each screen may hand on to the next one (the splash to the permission page or the main screen).
        for (int hop = 0; intent != null && hop < 4; hop++) {
            String name = intent.getComponent().getClassName();
            System.out.println((hop == 0 ? "Launcher: " : "Opens: ") + name);
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
            shown = Robolectric.buildActivity(cls, intent).setup().get();
            intent = nextStarted(app);
        }
        System.out.println();
        System.out.println("Screen: " + shown.getClass().getName() + (shown.isFinishing() ? " (finishing)" : ""));
        print(shown.getWindow().getDecorView(), shown.getResources(), "");
        return shown;
    }

    /** Runs the main looper for up to 5 s of app time until the current screen starts another. */
    private static Intent nextStarted(Application app) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }
        return null;
    }

    private static void print(View view, Resources res, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            String id;
            try {
                id = res.getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = "0x" + Integer.toHexString(view.getId());
            }
            line.append(" #").append(id);
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) line.append(" \"").append(text).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), res, indent + "  ");
        }
    }
}
