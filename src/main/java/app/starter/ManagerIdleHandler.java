/*
 * On the first queue idle, calls the shared starter's onIdleStart, then removes itself by
 * returning false.
 */
package app.starter;

import android.os.MessageQueue;

public final class ManagerIdleHandler implements MessageQueue.IdleHandler {

    @Override
    public final boolean queueIdle() {
        ((Starter) StarterManager.starter.getValue()).onIdleStart();
        return false;
    }
}
