/*
 * Reacts to a boolean change given as (previous, current). Only an off-to-on change schedules a
 * DelayedAction on the fragment after 500 ms. Every other pair, including on-to-on and on-to-off,
 * resyncs the fragment's notification switch at once.
 */
package app.block2;

import app.listeners.LifecycleLaunchKt;
import app.work.unfinished.DelayedAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagChangeHandler implements Function2 {

    public final BlockFragment fragment;

    public FlagChangeHandler(BlockFragment blockFragment) {
        this.fragment = blockFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean wasOn = ((Boolean) obj).booleanValue();
        boolean isOn = ((Boolean) obj2).booleanValue();
        BlockFragment blockFragment = this.fragment;
        if (isOn && !wasOn) {
            LifecycleLaunchKt.launchDelayed(blockFragment, 500L, new DelayedAction(blockFragment, 8));
        } else {
            blockFragment.syncNotificationSwitch();
        }
        return Unit.INSTANCE;
    }
}
