/*
 * Unlocks the shared controller on every lifecycle event, undoing the lock that
 * DataSetChangeListener sets when data changes.
 */
package app.pager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
public final class LifecycleListener implements LifecycleEventObserver {

    public final PagerHelper.Controller controller;

    public LifecycleListener(PagerHelper.Controller controller) {
        this.controller = controller;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source,
                  @NonNull Lifecycle.Event event) {

        // Neither the source nor the event is inspected, so destroy events unlock too.
        controller.setLocked(false);
    }
}
