/*
 * LiveData observer that starts a service category fetch in the background whenever the observed
 * value turns true.
 */
package app.analytics;

import androidx.lifecycle.Observer;
import com.obvavo.contact.elbelio.MyApp;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SyncObserver implements Observer {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast assumes the LiveData carries Booleans; a false value starts nothing.
        if (((Boolean) obj).booleanValue()) {
            MyApp app = MyApp.getInstance();
            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            CoroutineDispatcher ioScheduler = Dispatchers.getIO();
            // Launches on appScope with the IO dispatcher, so fetchCategories runs off the main
            // thread and onChanged returns at once.
            BuildersKt.launch(app.appScope, ioScheduler, CoroutineStart.DEFAULT, (scope, continuation) -> ServiceCategoryRepository.INSTANCE.fetchCategories(continuation));
        }
    }
}
