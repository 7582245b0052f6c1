/*
 * Builds one of two section row bindings from a LayoutInflater, a parent and an attach flag. Kind
 * 0 builds a header, ConstraintTextBinding, holding one headerText under a ConstraintLayout. Any
 * other kind builds ContainerBinding: a LinearLayoutCompat root, a nested ImageTextDividerBinding
 * made from the divider view, and a separate bottomDivider view. A missing child raises a
 * NullPointerException naming that resource.
 */
package app.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.ViewFinder;

import app.ui.binding.ContainerBinding;
import app.ui.binding.ConstraintTextBinding;
import app.ui.binding.ImageTextDividerBinding;

import com.obvavo.contact.elbelio.R;

import np.NPFog;

public final class SectionBindingInflater implements functions.TriFunction {

    // selects which row layout gets inflated
    public final int kind;

    public SectionBindingInflater(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup parent = (ViewGroup) obj2;
        boolean attach = (Boolean) obj3;
        switch (kind) {
            default: {
                View inflate = inflater.inflate(NPFog.d(2145598691), parent, false);
                if (attach) {
                    parent.addView(inflate);
                }
                // Here i moves to bottomDivider only after that lookup fails, not before it. The
                // message still names whichever view is missing first.
                int i = R.id.divider;
                View findViewById = ViewFinder.find(R.id.divider, inflate);
                if (findViewById != null) {
                    // The found divider view is wrapped in its own binding through
                    // ImageTextDividerBinding.bind before being handed to the container.
                    ImageTextDividerBinding bind = ImageTextDividerBinding.bind(findViewById);
                    View findViewById2 = ViewFinder.find(R.id.bottomDivider, inflate);
                    if (findViewById2 != null) {
                        return new ContainerBinding((LinearLayoutCompat) inflate, bind, findViewById2);
                    }
                    i = R.id.bottomDivider;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }

            case 0: {
                final View inflate2 = inflater.inflate(NPFog.d(2145598686), parent, false);
                if (attach) {
                    parent.addView(inflate2);
                }
                // Only one view is required, so its id is used directly in the message and no
                // tracking variable is needed.
                final AppCompatTextView headerText = (AppCompatTextView) ViewFinder.find(R.id.headerText, inflate2);
                if (headerText == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(R.id.headerText)));
                }
                return new ConstraintTextBinding((ConstraintLayout) inflate2, headerText);
            }
        }
    }
}
