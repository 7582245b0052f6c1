/*
 * Startup step whose platform setup registers an IdleCheckHandler on the calling thread's queue,
 * so the locale is set only once that thread idles.
 */
package app.starter;

import kotlin.coroutines.CoroutineContext;

import android.os.Looper;

public final class IdleHandlerInitializer extends BaseStarter {

    @Override
    public final void initPlatform() {
        Looper.myQueue().addIdleHandler(new IdleCheckHandler());
    }

    public IdleHandlerInitializer(CoroutineContext callback) {
        super(callback);
    }

}
