/*
 * Builds one of two row bindings from a LayoutInflater, a parent and an attach flag. Kind 0 builds
 * an icon-and-text row, IconTextRowBinding, whose root is a LinearLayoutCompat. Any other kind
 * builds a two-label row, DualTextBinding, whose root is a ConstraintLayout. Each required child
 * is looked up by id, and a missing one raises a NullPointerException naming that resource.
 */
package app.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.ViewFinder;

import app.ui.binding.DualTextBinding;
import app.ui.binding.IconTextRowBinding;

import com.obvavo.contact.elbelio.R;

import np.NPFog;

public final class HeaderBindingInflater implements functions.TriFunction {

    // selects which row layout gets inflated
    public final int kind;

    public HeaderBindingInflater(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup parent = (ViewGroup) obj2;
        boolean attach = (Boolean) obj3;
        // Listing default first does not change matching: kind 0 still goes to case 0.
        switch (kind) {
            default: {
                // The view is inflated without attaching so the parent's layout params apply. It
                // is added by hand only when attach is true.
                View inflate = inflater.inflate(NPFog.d(2145598616), parent, false);
                if (attach) {
                    parent.addView(inflate);
                }
                // i tracks the id under check. If label1 exists but label2 does not, the message
                // names label2.
                int i = R.id.label1;
                AppCompatTextView label1 = (AppCompatTextView) ViewFinder.find(R.id.label1, inflate);
                if (label1 != null) {
                    i = R.id.label2;
                    AppCompatTextView label2 = (AppCompatTextView) ViewFinder.find(R.id.label2, inflate);
                    if (label2 != null) {
                        // The layout root is cast to ConstraintLayout, so a root of any other type
                        // throws ClassCastException.
                        return new DualTextBinding((ConstraintLayout) inflate, label1, label2);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }

            case 0: {
                View inflate2 = inflater.inflate(NPFog.d(2145598687), parent, false);
                if (attach) {
                    parent.addView(inflate2);
                }
                // The same tracking is used here: if iconImage is found and textView is not, i2
                // names textView.
                int i2 = R.id.iconImage;
                AppCompatImageView iconImage = (AppCompatImageView) ViewFinder.find(R.id.iconImage, inflate2);
                if (iconImage != null) {
                    i2 = R.id.textView;
                    AppCompatTextView textView = (AppCompatTextView) ViewFinder.find(R.id.textView, inflate2);
                    if (textView != null) {
                        // This root must be a LinearLayoutCompat or the cast fails.
                        return new IconTextRowBinding((LinearLayoutCompat) inflate2, iconImage, textView);
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
            }
        }
    }
}
