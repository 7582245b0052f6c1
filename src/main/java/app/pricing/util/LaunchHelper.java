package app.pricing.util;

import com.obvavo.contact.elbelio.MyApp;

import scheduler.IoDispatcher;
import scheduler.SchedulerDispatcher;

import async.CoroutineLauncher;
import async.DispatcherProvider;

public final class LaunchHelper {
    public static void start(ContactState state) {
        boolean debug = MyApp.debug;
        MyApp app = MyApp.AppAccessor.get();
        SchedulerDispatcher dispatcher = DispatcherProvider.defaultDispatcher;
        IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
        LaunchContinuation continuation = new LaunchContinuation(state, true, null);
        // Runs the continuation on the IO dispatcher under the application context, so the work
        // does not block the caller's thread; the debug flag and default dispatcher read above are
        // not passed on.
        CoroutineLauncher.launch(app.context, ioDispatcher, null, continuation, 2);
    }
}
