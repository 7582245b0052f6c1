/*
 * Bundles four unrelated callbacks into one object built around a single untyped target. Each
 * callback casts target to the type it expects, so an instance works only for the callback that
 * matches the object it was built with, and any other callback throws ClassCastException. The
 * activity-result path starts a DelayedAction on a SplashActivity once the strategy cache is
 * loaded.
 */
package app.ads;

import app.alnolix.AlnoLixCache;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.work.unfinished.DelayedAction;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.vungle.ads.internal.platform.AndroidPlatform;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public final class AdCallbackAdapter implements OnUserEarnedRewardListener, OnCompleteListener, OnSuccessListener, ActivityResultCallback<ActivityResult> {

    public final Object target;

    /**
     * Null until onActivityResult queues an action, and overwritten by each queued result, so only
     * the latest queued action is held here.
     */
    private DelayedAction pendingAction;

    public AdCallbackAdapter(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // -1 is Activity.RESULT_OK
        if (result.getResultCode() == -1) {
            ArrayList pendingAds = AlnoLixCache.pendingAds;
            DelayedAction action = new DelayedAction((SplashActivity) target, 9);
            // If the strategy cache is not loaded yet, the action is queued behind a SoftReference
            // and this adapter keeps it reachable until it runs.
            if (AlnoLixCache.loaded) {
                action.invoke();
            } else {
                pendingAction = action;
                AlnoLixCache.pendingListeners.add(new SoftReference(action));
            }
        }
    }

    /**
     * Completes the target's task source with null whatever the outcome of task; trySetResult does
     * nothing if that source is already complete.
     */
    @Override
    public void onComplete(Task task) {
        ((com.google.firebase.messaging.n0_2.a_2) target).b.trySetResult(null);
    }

    @Override
    public void onSuccess(Object o) {
        AndroidPlatform.b((AndroidPlatform) target, (AppSetIdInfo) o);
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        int amount = rewardItem.getAmount();
        // The reward amount is forwarded as a reported price, and with no listener set the reward
        // is dropped.
        AdEventListener listener = (AdEventListener) ((SplashAdapter3) target).eventListener;
        if (listener != null) {
            listener.onPriceReported(amount);
        }
    }
}
