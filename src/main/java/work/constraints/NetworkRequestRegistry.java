/*
 * Shares one network callback among many listeners, each stored in pendingRequests with the
 * NetworkRequest it waits for. On a capability change, each listener is told whether the new
 * capabilities satisfy its own request. On loss, every listener is told not met with code 7. Both
 * handlers copy the map under lock and call the listeners outside it, so a listener may add or
 * remove entries without breaking the iteration.
 */
package work.constraints;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import app.util.collections.CollectionUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import androidx.work.Logger;

public final class NetworkRequestRegistry extends ConnectivityManager.NetworkCallback {
    @NotNull
    public static final NetworkRequestRegistry instance = new NetworkRequestRegistry();

    @NotNull
    public static final Object lock = new Object();
    /**
     * Keyed by listener, so adding the same listener again replaces its request rather than adding
     * a second entry. Every read here happens while holding lock.
     */
    @NotNull
    public static final LinkedHashMap pendingRequests = new LinkedHashMap<>();

    @Override
    public final void onCapabilitiesChanged(@NotNull Network network, @NotNull NetworkCapabilities capabilities) {
        Logger.get().debug(WorkConstraintsTrackerKt.TAG, "NetworkRequestConstraintController onCapabilitiesChanged callback");

        List<Map.Entry<Function1<ConstraintState, kotlin.Unit>, NetworkRequest>> pending;
        synchronized (lock) {
            pending = CollectionUtils.toList(pendingRequests.entrySet()); // copy Set
        }

        for (Map.Entry<Function1<ConstraintState, kotlin.Unit>, NetworkRequest> entry : pending) {
            Function1<ConstraintState, kotlin.Unit> listener = entry.getKey();
            NetworkRequest request = entry.getValue();

            // checks the new capabilities against this listener's request
            boolean isAvailable = com.appsflyer.internal.i_2.g(request, capabilities);
            ConstraintState state = isAvailable ? ConstraintState.ConstraintsMet.instance
                    : new ConstraintState.ConstraintsNotMet(7);
            // Listeners run in the map's insertion order as it stood when the copy was taken, so
            // entries added during this loop are not notified.
            listener.invoke(state);
        }
    }

    @Override
    public final void onLost(@NotNull Network network) {
        Logger.get().debug(WorkConstraintsTrackerKt.TAG, "NetworkRequestConstraintController onLost callback");

        List<Function1<ConstraintState, kotlin.Unit>> allPendingListeners;
        synchronized (lock) {
            allPendingListeners = CollectionUtils.toList(pendingRequests.keySet());
        }

        for (Function1<ConstraintState, kotlin.Unit> listener : allPendingListeners) {
            // A separate ConstraintsNotMet object is created for each listener, not shared between
            // them.
            listener.invoke(new ConstraintState.ConstraintsNotMet(7));
        }
    }
}
