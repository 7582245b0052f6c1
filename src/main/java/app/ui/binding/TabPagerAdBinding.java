/*
 * Holds a LinearLayoutCompat root with a MyTabLayout2, a ViewPager2, a NativeOrBannerView and a
 * divider view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.obvavo.contact.elbelio.views.tablayout.MyTabLayout2;

import app.viewbinding.RootViewHolder;

public final class TabPagerAdBinding implements RootViewHolder {
    @NonNull
    public final MyTabLayout2 tabLayout;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final NativeOrBannerView nativeAd;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * Each reference is stored as given, and getRoot returns only the root. The tab layout and
     * pager are not connected here.
     */
    public TabPagerAdBinding(@NonNull LinearLayoutCompat root, @NonNull MyTabLayout2 tabLayout, @NonNull ViewPager2 pager, @NonNull NativeOrBannerView nativeAd, @NonNull View divider) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.pager = pager;
        this.nativeAd = nativeAd;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
