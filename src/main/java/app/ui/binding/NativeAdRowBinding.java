/*
 * Holds a LinearLayoutCompat root with a Native122View and a divider view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.obvavo.contact.elbelio.ads.view.Native122View;

import app.viewbinding.RootViewHolder;

public final class NativeAdRowBinding implements RootViewHolder {
    @NonNull
    public final Native122View nativeAd;
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * Each reference is stored as given. Because the nativeAd and divider types differ, their
     * arguments cannot be swapped without a compile error.
     */
    public NativeAdRowBinding(@NonNull LinearLayoutCompat root, @NonNull Native122View nativeAd, @NonNull View divider) {
        this.root = root;
        this.nativeAd = nativeAd;
        this.divider = divider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
