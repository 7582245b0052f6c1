/*
 * Two three-argument functions selected by kind. Kind 0 inflates the icon-and-text item layout and
 * attaches it to the parent only when the Boolean argument is true. It returns a SimpleItemBinding
 * after checking that both children exist, or raises a NullPointerException naming the first
 * missing one. Any other kind takes an ad binding, a call history entry and an Integer, unboxes
 * the Integer and returns Unit.
 */
package app.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.Native6AdBinding;
import app.ui.binding.SimpleItemBinding;
import functions.TriFunction;
import app.db.model.CallHistory;
import app.viewbinding.ViewFinder;

import kotlin.Unit;

import np.NPFog;

public final class ItemBindingInflater implements TriFunction {
    /**
     * 0 selects item inflation; every other value selects the second branch.
     */
    public final int kind;

    public ItemBindingInflater(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0: {
                LayoutInflater layoutInflater = (LayoutInflater) obj;
                ViewGroup viewGroup = (ViewGroup) obj2;
                boolean attachToParent = ((Boolean) obj3).booleanValue();
                View viewInflate = layoutInflater.inflate(NPFog.d(2145598601), viewGroup, false);
                if (attachToParent) {
                    viewGroup.addView(viewInflate);
                }
                // i holds the id being looked up, so the exception names the first missing child.
                int i = 2131365362;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(2131365362, viewInflate);
                if (appCompatImageView != null) {
                    i = 2131366372;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(2131366372, viewInflate);
                    if (appCompatTextView != null) {
                        // The root is cast to LinearLayoutCompat, so the layout's root must be
                        // that type.
                        return new SimpleItemBinding((LinearLayoutCompat) viewInflate, appCompatImageView, appCompatTextView);
                    }
                }
                String resourceName = viewInflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                // The casts fail with ClassCastException for arguments of other types, and a null
                // third argument fails when unboxed.
                Native6AdBinding native6AdBinding = (Native6AdBinding) obj;
                CallHistory callHistory = (CallHistory) obj2;
                ((Integer) obj3).intValue();
                return Unit.INSTANCE;
            }
        }
    }
}
