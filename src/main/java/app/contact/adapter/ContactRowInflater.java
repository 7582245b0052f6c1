/*
 * Inflates the contact row layout into an ItemRowBinding and serves as a binding adapter's
 * three-argument inflater. The view is inflated without attaching and is added to the parent only
 * when the Boolean argument is true. Five child views are then looked up in order: the first
 * missing one raises a NullPointerException that names its resource, and otherwise the binding
 * wraps the root and four of them.
 */
package app.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ItemRowBinding;
import functions.TriFunction;
import app.viewbinding.ViewFinder;

import np.NPFog;

public final class ContactRowInflater implements TriFunction {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        View viewInflate = layoutInflater.inflate(NPFog.d(2145598612), viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(viewInflate);
        }
        // i tracks the id currently being looked up, so the exception reports the first missing
        // child.
        int i = 2131365335;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(2131365335, viewInflate);
        if (appCompatImageView != null) {
            i = 2131365355;
            // This second image view must exist but is not passed to the binding.
            if (((AppCompatImageView) ViewFinder.find(2131365355, viewInflate)) != null) {
                i = 2131365379;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.find(2131365379, viewInflate);
                if (appCompatImageView2 != null) {
                    i = 2131366394;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(2131366394, viewInflate);
                    if (appCompatTextView != null) {
                        i = 2131366399;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.find(2131366399, viewInflate);
                        if (appCompatTextView2 != null) {
                            // The root is cast to ConstraintLayout, so the layout's root must be
                            // that type.
                            return new ItemRowBinding((ConstraintLayout) viewInflate, appCompatImageView, appCompatImageView2, appCompatTextView, appCompatTextView2);
                        }
                    }
                }
            }
        }
        String resourceName = viewInflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
