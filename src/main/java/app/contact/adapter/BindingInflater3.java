/*
 * Builds view-binding objects for list rows. invoke takes a LayoutInflater, a parent ViewGroup and
 * an attach flag, in that order. It inflates the layout chosen by kind, looks up the child views
 * that row needs, and wraps the root and children in a binding class. Adapters hand an instance to
 * their base class; ContactItemAdapter uses kind 0. When a required child is missing, a
 * NullPointerException is thrown that names the missing resource.
 */
package app.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.viewbinding.ViewFinder;

import com.obvavo.contact.elbelio.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.ui.binding.LabelRowBinding;
import app.ui.binding.LinearTextDividerBinding;
import app.ui.binding.ProfileItemBinding;
import app.ui.binding.ProgressItemBinding;

import np.NPFog;

public final class BindingInflater3 implements functions.TriFunction {

    // selects which row layout gets inflated
    public final int kind;

    public BindingInflater3(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // TriFunction passes untyped arguments, so each one is cast here. An argument of the wrong
        // type throws ClassCastException, and a null attach flag fails when it is unboxed.
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup parent = (ViewGroup) obj2;
        boolean attach = (Boolean) obj3;
        switch (kind) {
            case 0: {
                // The view is inflated against parent with attachToRoot false so that the parent's
                // layout params apply. It is then added by hand only when attach is true.
                View inflate = inflater.inflate(NPFog.d(2145598692), parent, false);
                if (attach) {
                    parent.addView(inflate);
                }
                AppCompatTextView labelText = (AppCompatTextView) ViewFinder.find(R.id.labelText, inflate);
                if (labelText == null) {
                    // getResourceName turns the numeric id into its readable name for the error
                    // message.
                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.labelText)));
                }
                return new LabelRowBinding((LinearLayoutCompat) inflate, labelText);
            }

            case 1: {
                View inflate2 = inflater.inflate(NPFog.d(2145598673), parent, false);
                if (attach) {
                    parent.addView(inflate2);
                }
                // i always holds the id being checked, so the exception names the first view that
                // is missing. For example, if cbItem is found and circularProgress is not, i is
                // circularProgress when the throw runs.
                int i = R.id.cbItem;
                AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewFinder.find(R.id.cbItem, inflate2);
                if (checkBox != null) {
                    i = R.id.circularProgress;
                    CircularProgressIndicator progress = (CircularProgressIndicator) ViewFinder.find(R.id.circularProgress, inflate2);
                    if (progress != null) {
                        i = R.id.percentText;
                        AppCompatTextView percentText = (AppCompatTextView) ViewFinder.find(R.id.percentText, inflate2);
                        if (percentText != null) {
                            return new ProgressItemBinding((ConstraintLayout) inflate2, checkBox, progress, percentText);
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i)));
            }
            case 2:
                // Kind 2 passes the same three arguments to the binding's own inflate.
                return ProfileItemBinding.inflate(inflater, parent, attach);
            default: {
                // Kind 3 lands here, and so does any other unmatched value, including negative
                // ones.
                View inflate3 = inflater.inflate(NPFog.d(2145598688), parent, false);
                if (attach) {
                    parent.addView(inflate3);
                }
                int i2 = R.id.titleText;
                AppCompatTextView titleText = (AppCompatTextView) ViewFinder.find(R.id.titleText, inflate3);
                if (titleText != null) {
                    i2 = R.id.viewDivider;
                    View divider = ViewFinder.find(R.id.viewDivider, inflate3);
                    if (divider != null) {
                        return new LinearTextDividerBinding((LinearLayoutCompat) inflate3, titleText, divider);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i2)));
            }
        }
    }
}
