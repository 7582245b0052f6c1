/*
 * Holds a LinearLayoutCompat root with a NativeOrBannerView and a RecyclerView beneath it, in
 * final fields set once by the constructor. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;

public final class ListAdBinding implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final NativeOrBannerView adView;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Stores the three references as given, with no lookup or check.
     */
    public ListAdBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull NativeOrBannerView adView,
            @NonNull RecyclerView recyclerList) {
        this.rootView = rootView;
        this.adView = adView;
        this.recyclerList = recyclerList;
    }

    /**
     * Returns the LinearLayoutCompat root typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
