/*
 * Sets the analytics locale once, when this thread's message queue first goes idle; returning
 * false unregisters the handler afterwards.
 */
package app.starter;

import android.os.MessageQueue;

import app.analytics.LocaleManager;

import com.obvavo.contact.elbelio.MyApp;

import analytics.AnalyticsLogger;

public final class IdleCheckHandler implements MessageQueue.IdleHandler {

    @Override
    public final boolean queueIdle() {
        AnalyticsLogger.setLocale(LocaleManager.getLocale(MyApp.getInstance()));
        return false;
    }
}
