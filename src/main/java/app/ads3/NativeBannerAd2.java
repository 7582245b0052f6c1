/*
 * Native banner slot whose showBanner returns null when AbTestHelper disables ads or the banner
 * container is null. Otherwise it runs a NativeBannerShowTask through safeShow with both
 * containers.
 */
package app.ads3;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import dravovex.AdInfo;
import dravovex.AdReporter;

import app.tracking.AbTestHelper;

import adspec.AdSpec;
import adspec.NativeBannerSpec;

import admodel.AdFormat;

import app.nativead.NativeAdContainer;

public final class NativeBannerAd2 extends AdSlot<NativeBannerSpec> {

    @Override
    public final Object showBanner(FragmentActivity fragment, ViewGroup bannerAdContainer, NativeAdContainer nativeContainer, String placementId, AdFormat position, AdReporter listener) {
        if (!AbTestHelper.isAdShowEnabled())return null;
        if (bannerAdContainer == null) {
            return null;
        }
        // The container becomes visible with a minimum height of 1 before the task runs, so it
        // stays visible even if the show yields null.
        bannerAdContainer.setMinimumHeight(1);
        bannerAdContainer.setVisibility(View.VISIBLE);
        return safeShow(fragment, new NativeBannerShowTask(
                this,
                fragment,
                bannerAdContainer,
                nativeContainer,
                placementId,
                position,
                listener
        ));
    }
    public NativeBannerAd2(AdInfo adInfo, String placementId, AdSpec adapter) {
        // The cast throws ClassCastException unless the spec is a NativeBannerSpec.
        super(adInfo, placementId, (NativeBannerSpec) adapter);
    }
}
