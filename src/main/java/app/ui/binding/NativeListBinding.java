package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;

import app.viewbinding.RootViewHolder;

/**
 * Holds an ad slot, a RecyclerView and a footer text inside a LinearLayoutCompat root.
 */
public final class NativeListBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final NativeOrBannerView adContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * All arguments must be non-null; the binding keeps the given references and checks nothing.
     */
    public NativeListBinding(@NonNull LinearLayoutCompat root,
            @NonNull NativeOrBannerView adContainer, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView footerText) {
        this.root = root;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
