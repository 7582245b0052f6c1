package app.analytics;

import androidx.lifecycle.Observer;
import com.obvavo.contact.elbelio.MyApp;
import ho.DefaultIoScheduler;
import ho.DefaultScheduler;
import zn.Dispatchers;
import zn.g_2;

/**
 * Reacts to a boolean LiveData and starts a remark sync on the IO dispatcher. A false value does
 * nothing.
 */
public final class SignInObserver implements Observer {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            boolean initialized = MyApp.initialized;
            MyApp app = MyApp.AppAccessor.getInstance();
            DefaultScheduler defaultScheduler = Dispatchers.Default;
            DefaultIoScheduler ioScheduler = DefaultIoScheduler.INSTANCE;
            RemarkSyncCoroutine block = new RemarkSyncCoroutine(2, null);
            // The application scope is used so the sync outlives the screen that observed the
            // change.
            g_2.b(app.applicationScope, ioScheduler, null, block, 2);
        }
    }
}
