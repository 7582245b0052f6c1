/*
 * LiveData observer that starts a mark sync in the background whenever the observed value turns
 * true.
 */
package app.analytics;

import androidx.lifecycle.Observer;
import com.obvavo.contact.elbelio.MyApp;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SignInObserver implements Observer {
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // The cast assumes the LiveData carries Booleans; a false value starts nothing.
        if (((Boolean) obj).booleanValue()) {
            MyApp app = MyApp.getInstance();
            CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
            CoroutineDispatcher ioScheduler = Dispatchers.getIO();
            // Launches on the app's appScope with the IO dispatcher, so syncMarks runs off the
            // main thread and onChanged returns at once.
            BuildersKt.launch(app.appScope, ioScheduler, CoroutineStart.DEFAULT, (scope, continuation) -> RemarkRepository.INSTANCE.syncMarks(continuation));
        }
    }
}
