package app.analytics;

import androidx.lifecycle.Observer;
import com.obvavo.contact.elbelio.MyApp;
import ho.DefaultIoScheduler;
import ho.DefaultScheduler;
import zn.Dispatchers;
import zn.g_2;

/**
 * On a true value, starts the language-change coroutine on the IO dispatcher in the application
 * scope. A false value is ignored.
 */
public final class SyncObserver implements Observer {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            boolean initialized = MyApp.initialized;
            MyApp app = MyApp.AppAccessor.getInstance();
            DefaultScheduler defaultScheduler = Dispatchers.Default;
            DefaultIoScheduler ioScheduler = DefaultIoScheduler.INSTANCE;
            LanguageChangeCoroutine block = new LanguageChangeCoroutine(2, null);
            g_2.b(app.applicationScope, ioScheduler, null, block, 2);
        }
    }
}
