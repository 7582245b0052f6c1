package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.viewbinding.RootViewHolder;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.obvavo.contact.elbelio.R;

/**
 * The layout is a single text view, so the root itself is the only bound view.
 */
public final class TextOnlyBinding implements RootViewHolder {
    @NonNull
    public final AppCompatTextView root;

    public TextOnlyBinding(@NonNull AppCompatTextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout; with attachToParent, parent must be non-null and the root is added to it.
     */
    @NonNull
    public static TextOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_only, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The layout's root is its only view here, so nothing is looked up.
     */
    @NonNull
    public static TextOnlyBinding bind(@NonNull View rootView) {
        return new TextOnlyBinding((AppCompatTextView) rootView);
    }
}
