/*
 * Bundles two NativeOrBannerView slots with the activity and a LifecycleRegistry so they travel as
 * one constructor argument. PopupBannerDelegate reads bottomBanner and lifecycleOwner from it.
 */
package ads.delegate;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleRegistry;
import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;

import org.jetbrains.annotations.NotNull;

public final class AdSlotArgs {

    @NotNull
    public final NativeOrBannerView topBanner;
    @NotNull
    public final NativeOrBannerView bottomBanner;
    @NotNull
    public final FragmentActivity fragmentActivity;
    /**
     * PopupBannerDelegate passes this registry to the BaseAdDelegate constructor as the lifecycle
     * it runs under.
     */
    @NotNull
    public final LifecycleRegistry lifecycleOwner;

    public AdSlotArgs(
            @NotNull NativeOrBannerView topBanner,
            @NotNull NativeOrBannerView bottomBanner,
            @NotNull FragmentActivity fragmentActivity,
            @NotNull LifecycleRegistry lifecycleOwner) {
        this.topBanner = topBanner;
        this.bottomBanner = bottomBanner;
        this.fragmentActivity = fragmentActivity;
        this.lifecycleOwner = lifecycleOwner;
    }
}
