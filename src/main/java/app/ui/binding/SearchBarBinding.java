package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.viewbinding.RootViewHolder;

/**
 * Holds a text input and its hint text inside a LinearLayoutCompat root.
 */
public final class SearchBarBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final AppCompatTextView hintText;

    /**
     * All arguments must be non-null; they are stored as given.
     */
    public SearchBarBinding(@NonNull LinearLayoutCompat root, @NonNull AppCompatEditText inputEdit,
            @NonNull AppCompatTextView hintText) {
        this.root = root;
        this.inputEdit = inputEdit;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }
}
