package app.pricing.util;

import com.obvavo.contact.elbelio.MyApp;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LaunchHelper {
    public static void start(UserInfo state) {
        MyApp app = MyApp.getInstance();
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        LaunchContinuation continuation = new LaunchContinuation(state, true, null);
        // Runs the continuation on the IO dispatcher under the application context, so the work
        // does not block the caller's thread; the default dispatcher read above is
        // not passed on.
        BuildersKt.launch(app.appScope, ioDispatcher, CoroutineStart.DEFAULT, continuation);
    }

    /** Saves a register or login answer; with notify false the caller tells the screens itself. */
    public static void saveUser(UserInfo user, boolean notify) {
        BuildersKt.launch(MyApp.getInstance().appScope, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new LaunchContinuation(user, notify, null));
    }

    public static void saveUser(UserInfo user) {
        saveUser(user, true);
    }
}
