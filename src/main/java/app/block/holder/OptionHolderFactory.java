/*
 * Builds a view binding from the (inflater, parent, attachToParent) arguments. Kind 0, the kind
 * OptionAdapter uses, inflates the option row and requires one label view, then wraps the row in a
 * LinearTextBinding. Any other kind inflates the photo item and requires four views, found in a
 * fixed order, for an ItemPhotoBinding. Both paths inflate without attaching and then add the view
 * to the parent only when asked. A missing view ends in a NullPointerException that names its
 * resource.
 */
package app.block.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.viewbinding.ViewFinder;
import app.ui.binding.ItemPhotoBinding;
import app.ui.binding.LinearTextBinding;

import np.NPFog;

import functions.TriFunction;

// Inflates the option row (kind 0) or the photo item (other kinds)
public final class OptionHolderFactory implements TriFunction {
    /**
     * The kind is fixed at construction and chooses the layout and the binding type.
     */
    public final int kind;

    public OptionHolderFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        LayoutInflater inflater = (LayoutInflater) p1;
        ViewGroup parent = (ViewGroup) p2;
        // p3 is unboxed, so a null value would throw.
        boolean attachToParent = (Boolean) p3;

        switch (kind) {
            case 0: {
                // Inflating with attach set to false returns the row view itself, which is what
                // the binding needs as its root.
                View view = inflater.inflate(NPFog.d(2145598700), parent, false);
                if (attachToParent) {
                    parent.addView(view);
                }

                AppCompatTextView label = (AppCompatTextView) ViewFinder.find(2131366301, view);
                // Without the label the row cannot be bound, so this fails at once and names the
                // absent id.
                if (label == null) {
                    String resourceName = view.getResources().getResourceName(2131366301);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }

                // The root is cast to LinearLayoutCompat, so the layout's top view must be of that
                // type.
                return new LinearTextBinding((LinearLayoutCompat) view, label);
            }

            default: {
                View inflatedView = inflater.inflate(NPFog.d(2145598697), parent, false);
                if (attachToParent) {
                    parent.addView(inflatedView);
                }

                // Id of the first view that is missing
                int missingId = 2131365315;
                // missingId moves ahead of each lookup. For example, if the photo and icon views
                // are found but firstText is not, the error names firstText's id.
                ShapeableImageView photoView = (ShapeableImageView) ViewFinder.find(2131365315, inflatedView);
                if (photoView != null) {
                    missingId = 2131365335;
                    AppCompatImageView iconView = (AppCompatImageView) ViewFinder.find(2131365335, inflatedView);
                    if (iconView != null) {
                        missingId = 2131366298;
                        AppCompatTextView firstText = (AppCompatTextView) ViewFinder.find(2131366298, inflatedView);
                        if (firstText != null) {
                            missingId = 2131366399;
                            AppCompatTextView secondText = (AppCompatTextView) ViewFinder.find(2131366399, inflatedView);
                            if (secondText != null) {
                                // The binding is reached only when all four lookups succeed, and
                                // the views are passed in the order they were found.
                                return new ItemPhotoBinding((ConstraintLayout) inflatedView, photoView, iconView, firstText, secondText);
                            }
                        }
                    }
                }

                String resourceName = inflatedView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
