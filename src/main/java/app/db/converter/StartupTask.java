package app.db.converter;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import activitytracker.ActivityTracker;
import activitytracker.AppLifecycleObserver;
import com.obvavo.contact.elbelio.MyApp;
import json.JsonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Bundles several lazy startup initializers behind one Function0; taskId picks which one runs on
 * invoke().
 */
public final class StartupTask implements Function0<Object> {
    // Selects which of the bundled initializers invoke() runs
    public final int taskId;

    public StartupTask(android.app.Activity activity) {
        // The activity argument is not stored; it only fixes this instance to the layout manager
        // branch.
        taskId = 2;
    }

    public StartupTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final Object invoke() {
        switch (taskId) {
            case 0:
                // This object is what case 0 returns: the database's type converters, whose
                // constructor creates the type tokens.
                PhoneNumberJsonParser result = new PhoneNumberJsonParser();

                JsonUtils.init();
                return result;
            case 1:
                // getInstance() creates the lazy tracker before it is registered below.
                ActivityTracker tracker = ActivityTracker.getInstance();
                MyApp app = MyApp.getInstance();
                // The tracker is registered both for activity callbacks and, below, as an app
                // lifecycle observer.
                app.registerActivityLifecycleCallbacks(tracker);
                ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(tracker, app));

                return Unit.INSTANCE;
            // Any id other than 0 or 1 lands here, including 2 from the activity constructor.
            default:
                return new LinearLayoutManager(null, 1, false);
        }
    }
}
