/*
 * Stores a LinearLayoutCompat root and two text views passed in by the caller; it does no view
 * lookup itself, and getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.viewbinding.RootViewHolder;

public final class CounterBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    public CounterBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText) {
        this.root = root;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Returning root here is what lets generic RootViewHolder code display this layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
