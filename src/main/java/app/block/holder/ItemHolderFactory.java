/*
 * Builds a view binding from the (inflater, parent, attachToRoot) arguments that the adapter base
 * passes in. Kind 0 hands the work to ProfileItemBinding.inflate, which is the kind ItemAdapter
 * uses. Any other kind inflates a layout by hand, looks up four child views in a fixed order and
 * returns a ListItemBinding. If any of those views is absent, it throws a NullPointerException
 * that names the missing view's resource.
 */
package app.block.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.ViewFinder;
import app.ui.binding.ProfileItemBinding;
import app.ui.binding.ListItemBinding;

import np.NPFog;

import functions.TriFunction;

// Inflates the profile item (kind 0) or the list item (other kinds)
public final class ItemHolderFactory implements TriFunction {
    /**
     * The kind is fixed at construction, so one factory always produces the same binding type.
     */
    public final int kind;

    public ItemHolderFactory(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        int kind = this.kind;
        LayoutInflater inflater = (LayoutInflater) p1;
        ViewGroup parent = (ViewGroup) p2;
        // p3 is unboxed, so a null value here would throw.
        boolean attachToRoot = (Boolean) p3;

        switch (kind) {
            case 0: {
                return ProfileItemBinding.inflate(inflater, parent, attachToRoot);
            }

            default: {
                // The layout is inflated with attach set to false so that the returned view is the
                // row itself and not the parent; it is then added to the parent by hand only when
                // attachToRoot asks for it.
                View inflatedView = inflater.inflate(NPFog.d(2145598696), parent, false);
                if (attachToRoot) {
                    parent.addView(inflatedView);
                }

                // Id of the first view that is missing
                int missingId = 2131365314;
                // This view is only required to be present
                if ((AppCompatImageView) ViewFinder.find(2131365314, inflatedView) != null) {
                    // missingId is advanced before each lookup, so on failure it names the view
                    // that was not found. For example, if the first two views exist and nameText
                    // does not, it holds nameText's id.
                    missingId = 2131365359;
                    AppCompatImageView avatarView = (AppCompatImageView) ViewFinder.find(2131365359, inflatedView);
                    if (avatarView != null) {
                        missingId = 2131366383;
                        AppCompatTextView nameText = (AppCompatTextView) ViewFinder.find(2131366383, inflatedView);
                        if (nameText != null) {
                            missingId = 2131366399;
                            AppCompatTextView phoneText = (AppCompatTextView) ViewFinder.find(2131366399, inflatedView);
                            if (phoneText != null) {
                                // The root is cast to ConstraintLayout, so a layout with a
                                // different root type throws ClassCastException.
                                return new ListItemBinding((ConstraintLayout) inflatedView, avatarView, nameText, phoneText);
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
