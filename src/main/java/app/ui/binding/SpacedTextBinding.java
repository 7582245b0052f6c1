/*
 * Holds a LinearLayoutCompat root with a Space, two AppCompatImageView icons and two
 * AppCompatTextView texts, set once by the constructor from views found elsewhere. getRoot returns
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class SpacedTextBinding implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootView;

    /**
     * android.widget.Space draws nothing and only takes up room in the layout.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    /**
     * Stores each argument as given. The icons share one type and so do the texts, so only
     * argument position separates first from second.
     */
    public SpacedTextBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull Space spacer,
            @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon,
            @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText) {
        this.rootView = rootView;
        this.spacer = spacer;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstText = firstText;
        this.secondText = secondText;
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
