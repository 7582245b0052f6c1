/*
 * Banner slot whose showNative runs a BannerShowTask through safeShow once AbTestHelper allows
 * ads.
 */
package app.ads3;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import dravovex.AdInfo;
import dravovex.AdReporter;

import app.tracking.AbTestHelper;

import adspec.AdSpec;
import adspec.BannerSpec;

import admodel.AdFormat;

public final class BannerAd extends AdSlot<BannerSpec> {
    public BannerAd(AdInfo adInfo, String placementId, AdSpec adapter) {
        // The cast throws ClassCastException unless the spec is a BannerSpec.
        super(adInfo, placementId, (BannerSpec) adapter);
    }
    @Override
    public final Object showNative(FragmentActivity fragment, ViewGroup container, String str,AdReporter workFinder) {
        AdFormat position = AdFormat.OPEN;
        if (!AbTestHelper.isAdShowEnabled()) {
            return null;
        }else {
            // The container is made visible with a minimum height of 1 before the task runs, so
            // this still holds when safeShow later returns null.
            container.setMinimumHeight(1);
            container.setVisibility(View.VISIBLE);
        }
        return safeShow(fragment, new BannerShowTask(this,fragment,container,str,workFinder));
    }
}
