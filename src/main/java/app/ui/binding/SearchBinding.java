/*
 * Keeps the views of a search screen whose root is a ConstraintLayout: a custom edit text, a clear
 * icon, a view typed as NativeOrBannerView, a RecyclerView, a text view named emptyText and a
 * divider. All of them arrive through the constructor, which stores them without lookup or checks;
 * getRoot returns the ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.obvavo.contact.elbelio.views.text.MyEditText;

import app.viewbinding.RootViewHolder;

public final class SearchBinding implements RootViewHolder {
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final MyEditText searchInput;
    @NonNull public final AppCompatImageView clearIcon;
    @NonNull public final NativeOrBannerView nativeAd;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final AppCompatTextView emptyText;
    @NonNull public final View divider;

    /**
     * The seven arguments map one to one onto the fields; divider is a plain View, so any view
     * type is accepted for it.
     */
    public SearchBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull MyEditText searchInput,
            @NonNull AppCompatImageView clearIcon,
            @NonNull NativeOrBannerView nativeAd,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView emptyText,
            @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        this.nativeAd = nativeAd;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() { return rootLayout; }
}
