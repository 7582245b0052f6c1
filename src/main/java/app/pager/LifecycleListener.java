package app.pager;

import androidx.annotation.NonNull;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.n_2;
import androidx.lifecycle.x_2;

public final class LifecycleListener implements x_2 {

    public final PagerHelper.Controller controller;

    public LifecycleListener(PagerHelper.Controller controller) {
        this.controller = controller;
    }

    @Override
    public void a(@NonNull a0_2 source,
                  @NonNull n_2.a_2 event) {

        // Every lifecycle event unlocks the controller; neither the source nor the event type is
        // checked.
        controller.setLocked(false);
    }
}
