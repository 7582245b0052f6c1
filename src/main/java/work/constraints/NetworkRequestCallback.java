/*
 * Turns ConnectivityManager network events into constraint states for a single listener. A
 * capability change always reports constraints met, without inspecting the capabilities. A lost
 * network reports not met with the code 7. Each event is logged under the WorkConstraintsTracker
 * tag before the listener is called.
 */
package work.constraints;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import org.jetbrains.annotations.NotNull;

import androidx.work.Logger;

/**
 * Network callback that reports any capability change as met and a lost network as not met.
 */
public final class NetworkRequestCallback extends ConnectivityManager.NetworkCallback {
    public static final int CALLBACK_ID = 0;
    @NotNull
    public final ConstraintsFlowProducer.ConstraintCallback listener;

    public NetworkRequestCallback(ConstraintsFlowProducer.ConstraintCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onCapabilitiesChanged(@NotNull Network network, @NotNull NetworkCapabilities capabilities) {
        Logger.get().debug(WorkConstraintsTrackerKt.TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback");
        // The shared ConstraintsMet instance is reused here, while each loss below builds a new
        // ConstraintsNotMet object.
        listener.invoke(ConstraintState.ConstraintsMet.instance);
    }

    @Override
    public final void onLost(@NotNull Network network) {
        Logger.get().debug(WorkConstraintsTrackerKt.TAG, "NetworkRequestConstraintController onLost callback");
        listener.invoke(new ConstraintState.ConstraintsNotMet(7));
    }
}
