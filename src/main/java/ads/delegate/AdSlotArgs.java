package ads.delegate;

import androidx.fragment.app.u_2;
import androidx.lifecycle.c0_2;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;

import org.jetbrains.annotations.NotNull;

/**
 * Bundles the two banner views, the activity and the owner whose lifecycle scopes the popup
 * banner's coroutines.
 */
public final class AdSlotArgs {

    @NotNull
    public final NativeOrBannerView topBanner;
    @NotNull
    public final NativeOrBannerView bottomBanner;
    @NotNull
    public final u_2 fragmentActivity;
    @NotNull
    public final c0_2 lifecycleOwner;

    public AdSlotArgs(
            @NotNull NativeOrBannerView topBanner,
            @NotNull NativeOrBannerView bottomBanner,
            @NotNull u_2 fragmentActivity,
            @NotNull c0_2 lifecycleOwner) {
        this.topBanner = topBanner;
        this.bottomBanner = bottomBanner;
        this.fragmentActivity = fragmentActivity;
        this.lifecycleOwner = lifecycleOwner;
    }
}
