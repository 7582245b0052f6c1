/*
 * Inflates an ad layout, checks that it contains the required ad view, and wraps the
 * ConstraintLayout root. Only the root is stored. The ad view lookup serves to fail early, with
 * the missing resource name in a NullPointerException, when the inflated layout lacks that view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvavo.contact.elbelio.ads.view.Native6StyleView;

import app.viewbinding.RootViewHolder;
import app.viewbinding.ViewFinder;
import np.NPFog;

public final class Native6AdBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    
    public Native6AdBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    /**
     * attachToParent requires a non-null parent, because parent.addView is called on it directly.
     */
    @NonNull
    public static Native6AdBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflated with attachToRoot false, so a given parent only supplies layout parameters;
        // attaching happens in the next step.
        View root = inflater.inflate(NPFog.d(2145598606), parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // With a single required child, a plain if takes the place of the labeled block that the
        // multi-view bindings use.
        int id = 2131364114;
        Native6StyleView adView = ViewFinder.find(id, root);
        if (adView == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the inflated root is not a ConstraintLayout.
        return new Native6AdBinding((ConstraintLayout) root);
    }
}
