/*
 * Holds the native ad shown in a CallActivity under the fixed placement "calling_native".
 * Construction clears the view and starts loadAd(true), which binds once the activity is started.
 * onVisibilityChanged releases the ads and loads again, and NativeAdCallback drives the holder on
 * close, click and show.
 */
package app.ads.holder;

import androidx.lifecycle.LifecycleOwnerKt;
import com.obvavo.contact.elbelio.ads.view.Native100StyleView;
import com.obvavo.contact.elbelio.function.call.activity.CallActivity;

import org.jetbrains.annotations.NotNull;

import app.alnolix.ActionInvoker;
import app.tracking.AdConfig;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class NativeAdHolder extends BaseAdHolder {
    public final Native100StyleView nativeView;
    public final CallActivity activity;
    public final String placement = "calling_native";

    /**
     * Field initializers run in declaration order after the base constructor, so listener and
     * adLazy exist before destroyView and loadAd run in the constructor body.
     */
    public final NativeAdCallback listener = new NativeAdCallback(this);

    public final Lazy<AdConfig> adLazy = LazyKt.lazy(new ActionInvoker(this, 11));


    public NativeAdHolder(@NotNull Native100StyleView view, @NotNull CallActivity activity) {
        super(activity.getLifecycle(),view);

        this.nativeView = view;
        this.activity = activity;

        destroyView();
        loadAd(true);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        releaseAds();
        loadAd(visible);
    }

    public final void loadAd(boolean visible) {
        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenStarted((scope, cont) -> NativeAdBindContinuationKt.bind(this, visible, cont));
    }
}
