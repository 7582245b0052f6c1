/*
 * Manages the home list native ad slot on a Native6StyleView, using the fixed placement
 * home_list_native. The constructor clears the view and launches a visible HomeAdBindCoroutine
 * once the activity is started. Later visibility changes release the current ads and launch
 * another run with the new flag. HomeListAdListener reports ad events back through callback.
 */
package ads.delegate;

import androidx.fragment.app.FragmentActivity;
import com.obvavo.contact.elbelio.ads.view.Native6StyleView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class NativeStyle6Delegate extends BaseAdDelegate {
    @NotNull
    public final Native6StyleView adView;
    @NotNull
    public final FragmentActivity fragmentActivity;
    @NotNull
    public final String placement;
    /**
     * Optional: the listener checks it for null, then passes true when the ad shows and false when
     * showing fails.
     */
    public final Function1<Boolean, Unit> callback;
    @NotNull
    public final HomeListAdListener listener;

    public NativeStyle6Delegate(@NotNull Native6StyleView adView, @NotNull FragmentActivity fragmentActivity, Function1 callback) {
        super(fragmentActivity.getLifecycle(), adView);
        this.adView = adView;
        this.fragmentActivity = fragmentActivity;
        this.placement = "home_list_native";
        this.callback = callback;
        this.listener = new HomeListAdListener(this);
        destroyView();
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragmentActivity).launchWhenStarted(new HomeAdBindCoroutine(this, true, null));
    }

    @Override
    public final void onVisibilityChanged(boolean visible) {
        this.releaseAds();
        androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(fragmentActivity).launchWhenStarted(new HomeAdBindCoroutine(this, visible, null));
    }
}
