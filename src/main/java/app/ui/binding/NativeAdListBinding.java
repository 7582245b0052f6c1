/*
 * Holds a LinearLayout root with a NativeOrBannerView and a RecyclerView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;

import app.viewbinding.RootViewHolder;

public final class NativeAdListBinding implements RootViewHolder {
    @NonNull
    public final NativeOrBannerView nativeAd;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final LinearLayout root;

    /**
     * The constructor does no lookups or checks. Callers must pass views that already belong to
     * this tree, root first.
     */
    public NativeAdListBinding(@NonNull LinearLayout root, @NonNull NativeOrBannerView nativeAd, @NonNull RecyclerView list) {
        this.root = root;
        this.nativeAd = nativeAd;
        this.list = list;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
