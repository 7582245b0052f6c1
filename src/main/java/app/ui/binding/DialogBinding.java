package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.google.android.material.button.MaterialButton;

import app.viewbinding.RootViewHolder;

/**
 * Binds a dialog with an action button, an ad container view, an item list and footer text.
 */
public final class DialogBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialButton actionButton;
    @NonNull
    public final NativeOrBannerView adContainer;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatTextView footerText;

    public DialogBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton actionButton, @NonNull NativeOrBannerView adContainer, @NonNull RecyclerView itemList, @NonNull AppCompatTextView footerText) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.adContainer = adContainer;
        this.itemList = itemList;
        this.footerText = footerText;
    }

    /**
     * Returns the ConstraintLayout that wraps the dialog content.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
