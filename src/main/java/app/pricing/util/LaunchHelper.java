package app.pricing.util;

import com.obvavo.contact.elbelio.MyApp;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LaunchHelper {
    public static void start(ContactState state) {
        MyApp app = MyApp.getInstance();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        LaunchContinuation continuation = new LaunchContinuation(state, true, null);
        // Runs the continuation on the IO dispatcher under the application context, so the work
        // does not block the caller's thread; the default dispatcher read above is
        // not passed on.
        BuildersKt.launch(app.appScope, ioDispatcher, CoroutineStart.DEFAULT, continuation);
    }
}
