/*
 * Controller for a network constraint that reports changes through a callback flow. track binds a
 * ConstraintsFlowProducer to the given constraints and to this controller, then wraps it with
 * callbackFlow. A spec has this constraint when its constraints name a required network request.
 * isCurrentlyConstrained throws for such specs.
 */
package work.constraints;

import android.net.ConnectivityManager;

import controllers.ConstraintController;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.jetbrains.annotations.NotNull;

import spec.WorkSpec;

import app.work.Constraints;

public final class NetworkConstraintController implements ConstraintController {
    @NotNull
    public final ConnectivityManager connectivityManager;
    public final long timeoutMs = 1000;

    public NetworkConstraintController(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    @NotNull
    public final Flow track(@NotNull Constraints constraints) {
        ConstraintsFlowProducer producer = new ConstraintsFlowProducer(constraints, this, null);
        // callbackFlow is cold, so the producer runs again for each collector, and only once
        // collection starts.
        return FlowKt.callbackFlow(producer);
    }

    @Override
    public final boolean hasConstraint(@NotNull WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkRequest() != null;
    }

    @Override
    public final boolean isCurrentlyConstrained(@NotNull WorkSpec workSpec) {
        if (hasConstraint(workSpec)) {
            throw new IllegalStateException("isCurrentlyConstrained() must never be called on" + "NetworkRequestConstraintController. isCurrentlyConstrained() is called only on "
                    + "older platforms where NetworkRequest isn't supported");
        }
        // Specs with no required network request are never reported as constrained by this
        // controller.
        return false;
    }
}
