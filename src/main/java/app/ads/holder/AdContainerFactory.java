/*
 * Builds an AdContainer from two Native122View instances and a NativeAdBinderLinearChild created
 * for the given activity, so one view type serves as both the root frame and the ad view.
 */
package app.ads.holder;

import androidx.fragment.app.FragmentActivity;
import com.obvavo.contact.elbelio.ads.view.Native122View;

import org.jetbrains.annotations.NotNull;

import app.nativead.layouts.NativeAdBinderLinearChild;

public final class AdContainerFactory {
    public static AdContainer create(@NotNull FragmentActivity fragment, @NotNull Native122View root, @NotNull Native122View view) {
        return new AdContainer(root, view, new NativeAdBinderLinearChild(fragment));
    }
}
