/*
 * Reacts to each config-change notification by handing TaskRunner a task that initializes the
 * shared Tracker with the application instance.
 */
package app.starter;

import com.obvavo.contact.elbelio.MyApp;

import app.config.ConfigStore;

import app.tracking2.Tracker;
import app.util.TaskRunner;

public final class MainThreadListener implements ConfigStore.Listener {

    public final BaseStarter starter;

    public MainThreadListener(BaseStarter starter) {
        this.starter = starter;
    }

    @Override
    public final void onChanged(String eventName) {
        // The event name is not read, so every notification, repeated or not, schedules another
        // initialize call through TaskRunner.
        TaskRunner.execute(() -> Tracker.INSTANCE.initialize(MyApp.getInstance()));
    }
}
