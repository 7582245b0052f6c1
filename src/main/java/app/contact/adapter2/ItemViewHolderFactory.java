/*
 * Inflates one of two row layouts and wraps it in a view binding, chosen by kind: 0 builds an icon
 * row around an image view, and any other value builds a label row around a title text view. Both
 * paths run the same steps: inflate without attaching, optionally add the view to the parent, look
 * up the one required child, and throw if it is absent.
 */
package app.contact.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.ui.binding.IconRowBinding;
import app.ui.binding.LinearLabelBinding;
import app.viewbinding.ViewFinder;

import com.obvavo.contact.elbelio.R;

import np.NPFog;

import kotlin.jvm.functions.Function3;

public final class ItemViewHolderFactory implements functions.TriFunction {
    /**
     * 0 selects the icon row, and every other value selects the label row.
     */
    public final int kind;

    public ItemViewHolderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        int kind = this.kind;
        // The three arguments follow the inflate convention of inflater, parent and attach flag,
        // and attachArg must be a Boolean.
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean booleanValue = ((Boolean) attachArg).booleanValue();
        switch (kind) {
            case 0:
                // Inflating with attach false and adding the view by hand keeps the returned view
                // as the row root rather than the parent, which the binding constructor needs as
                // its root.
                View viewInflate = inflater.inflate(NPFog.d(2145598620), parent, false);
                if (booleanValue) {
                    parent.addView(viewInflate);
                }
                int id = R.id.icon_view;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(R.id.icon_view, viewInflate);
                if (appCompatImageView != null) {
                    return new IconRowBinding((LinearLayoutCompat) viewInflate, appCompatImageView);
                }
                // The message names the missing id's resource, so a layout lacking the child fails
                // at creation with a readable error rather than later at bind time.
                String strConcat = "Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(id));
                throw new NullPointerException(strConcat);
            default:
                // Runs the same steps as kind 0, but for the label layout and its title text.
                View viewInflate2 = inflater.inflate(NPFog.d(2145598695), parent, false);
                if (booleanValue) {
                    parent.addView(viewInflate2);
                }
                int id2 = R.id.title_text;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(R.id.title_text, viewInflate2);
                if (appCompatTextView != null) {
                    return new LinearLabelBinding((LinearLayoutCompat) viewInflate2, appCompatTextView);
                }
                String strConcat2 = "Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(id2));
                throw new NullPointerException(strConcat2);
        }
    }
}
