/*
 * Bundles references to the many views of one screen, including a nested DetailBinding for a
 * header section, under a ConstraintLayout root. The class only stores what its constructor
 * receives and returns the root from getRoot. It has no inflate or bind of its own, so whatever
 * code builds it must look each view up from one tree and pass them in the constructor's order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.obvavo.contact.elbelio.views.recyclerview.MyRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.RootViewHolder;

/**
 * All fields are final, so a binding never swaps a view after construction.
 */
public final class HomeFragmentBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so toggling
     * emptyGroup or contentGroup shows or hides a whole set of views at once.
     */
    @NonNull
    public final Group emptyGroup;
    
    @NonNull
    public final Group contentGroup;
    
    @NonNull
    public final ShapeableImageView avatarImage;
    
    @NonNull
    public final AppCompatImageView bannerImage;
    
    @NonNull
    public final AppCompatImageView searchIcon;
    
    @NonNull
    public final AppCompatImageView menuIcon;
    
    @NonNull
    public final AppCompatImageView closeIcon;
    
    @NonNull
    public final LinearLayout tabsLayout;
    
    /**
     * This is a nested binding rather than a single view, so callers reach the header's own
     * children through it.
     */
    @NonNull
    public final DetailBinding headerBinding;
    
    @NonNull
    public final NativeOrBannerView adView;
    
    @NonNull
    public final MyRecyclerView listView;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    @NonNull
    public final AppCompatTextView subtitleText;
    
    @NonNull
    public final AppCompatTextView countText;
    
    @NonNull
    public final View dividerView;
    
    /**
     * Arguments are assigned in declaration order. bannerImage, searchIcon, menuIcon and closeIcon
     * share one type, and titleText, subtitleText and countText share another, so swapping two of
     * the same type still compiles but wires each field to the wrong view.
     */
    public HomeFragmentBinding(@NonNull ConstraintLayout rootLayout, 
                                @NonNull Group emptyGroup,
                                @NonNull Group contentGroup,
                                @NonNull ShapeableImageView avatarImage,
                                @NonNull AppCompatImageView bannerImage,
                                @NonNull AppCompatImageView searchIcon,
                                @NonNull AppCompatImageView menuIcon,
                                @NonNull AppCompatImageView closeIcon,
                                @NonNull LinearLayout tabsLayout,
                                @NonNull DetailBinding headerBinding,
                                @NonNull NativeOrBannerView adView,
                                @NonNull MyRecyclerView listView,
                                @NonNull AppCompatTextView titleText,
                                @NonNull AppCompatTextView subtitleText,
                                @NonNull AppCompatTextView countText,
                                @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.emptyGroup = emptyGroup;
        this.contentGroup = contentGroup;
        this.avatarImage = avatarImage;
        this.bannerImage = bannerImage;
        this.searchIcon = searchIcon;
        this.menuIcon = menuIcon;
        this.closeIcon = closeIcon;
        this.tabsLayout = tabsLayout;
        this.headerBinding = headerBinding;
        this.adView = adView;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
