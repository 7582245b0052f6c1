/*
 * Inflates the avatar-row layout and wraps its six child views in an AvatarBinding2; its three
 * arguments are a LayoutInflater, the parent ViewGroup and an attach flag. Views are looked up one
 * by one, and the id variable always holds the id of the lookup in progress. When a lookup fails,
 * the thrown NullPointerException therefore names the first missing view.
 */
package app.adapters;

import com.obvavo.contact.elbelio.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.AvatarBinding2;

import functions.TriFunction;

import np.NPFog;

import app.viewbinding.ViewFinder;

public final class ItemBindingInflater implements TriFunction {
    @Override // functions.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean attachToParent = (Boolean) obj3;
        // Inflated with attach false so the parent only supplies layout parameters; when the flag
        // is set, the view is added to the parent explicitly below.
        View view = layoutInflater.inflate(NPFog.d(2145598593), viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        int id = R.id.avatar_image;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.find(R.id.avatar_image, view);
        if (shapeableImageView != null) {
            id = R.id.first_label;
            AppCompatTextView firstLabel = (AppCompatTextView) ViewFinder.find(R.id.first_label, view);
            if (firstLabel != null) {
                id = R.id.second_label;
                AppCompatTextView secondLabel = (AppCompatTextView) ViewFinder.find(R.id.second_label, view);
                if (secondLabel != null) {
                    id = R.id.third_label;
                    AppCompatTextView thirdLabel = (AppCompatTextView) ViewFinder.find(R.id.third_label, view);
                    if (thirdLabel != null) {
                        id = R.id.fourth_label;
                        AppCompatTextView fourthLabel = (AppCompatTextView) ViewFinder.find(R.id.fourth_label, view);
                        if (fourthLabel != null) {
                            id = R.id.fifth_label;
                            AppCompatTextView fifthLabel = (AppCompatTextView) ViewFinder.find(R.id.fifth_label, view);
                            if (fifthLabel != null) {
                                // The root view is cast to ConstraintLayout, so a layout with any
                                // other root type throws ClassCastException here.
                                return new AvatarBinding2((ConstraintLayout) view, shapeableImageView, firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
