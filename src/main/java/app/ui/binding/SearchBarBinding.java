/*
 * Binds an already inflated search bar. bind finds an editable input and a hint text under a
 * LinearLayoutCompat root and wraps them together with that root. The class has no inflate method,
 * so callers create the tree elsewhere and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.viewbinding.RootViewHolder;
import androidx.viewbinding.ViewBindings;
import com.obvavo.contact.elbelio.R;

public final class SearchBarBinding implements RootViewHolder {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final AppCompatTextView hintText;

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

    /**
     * Collects the views of an inflated tree. If a required child is absent, it throws a
     * NullPointerException naming the first missing ID.
     */
    @NonNull
    public static SearchBarBinding bind(@NonNull View rootView) {
        int id;
        // The input is looked up before the hint; if both are absent, the exception names
        // R.id.inputEdit because it is the first one tried.
        missingId: {
            id = R.id.inputEdit;
            AppCompatEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }
            id = R.id.hintText;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            // The cast requires the bound root to be a LinearLayoutCompat; any other root type
            // throws ClassCastException.
            return new SearchBarBinding((LinearLayoutCompat) rootView, inputEdit, hintText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
