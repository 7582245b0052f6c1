/*
 * Holds a LinearLayoutCompat root and two text views in final fields, set once by the constructor.
 * getRoot returns that root for callers that need the whole row.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.viewbinding.RootViewHolder;

public final class DoubleTextBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatTextView firstText;
    @NonNull
    public final AppCompatTextView secondText;

    public DoubleTextBinding(@NonNull LinearLayoutCompat rootLayout, @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Returns the LinearLayoutCompat root, never either text view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
