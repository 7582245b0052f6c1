/*
 * Function0 whose behaviour is chosen by kind. Kind 0 builds a ContactTypeAdapter for a
 * MainListFragment; any other kind completes a reward request on a SubscribeViewModel. owner and
 * extra are untyped and cast inside invoke, so callers must pass the pair that matches kind. For
 * kind 0 that is a FragmentActivity and a MainListFragment; otherwise it is a SubscribeViewModel
 * and a RewardResponse. A mismatched pair fails with ClassCastException when invoked.
 */
package picker.dialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import kotlin.collections.MapsKt;

import app.contact.adapter.ContactTypeAdapter;

import app.subscribe.SubscribeViewModel;

import app.network.model.RewardResponse;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelLambda implements Function0 {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public ViewModelLambda(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    ArrayList items = ((MainListFragment) extra).items;
                    FragmentActivity context = (FragmentActivity) this.owner;
                    // The adapter receives the fragment's own items list.
                    return new ContactTypeAdapter(context, items);
                }
            default:
                {
                    SubscribeViewModel taskViewModel = (SubscribeViewModel) owner;
                    // Hides the loading state before publishing the result.
                    taskViewModel.dismissLoading();
                    androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) taskViewModel.rewardResult;
                    Pair[] pairs = new Pair[2];
                    pairs[0] = new Pair<>("success", Boolean.TRUE);
                    Long expireTime = ((RewardResponse) extra).getData().getExpireTime();
                    pairs[1] = new Pair<>("expire_time", expireTime);
                    // postValue may be called from any thread. Observers receive the map later on
                    // the main thread, and if posts come quickly, only the latest is delivered.
                    liveData.postValue(MapsKt.mapOf(pairs));
                    return Unit.INSTANCE;
                }
        }
    }
}
