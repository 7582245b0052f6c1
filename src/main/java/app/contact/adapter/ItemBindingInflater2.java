/*
 * Builds one of two row bindings from a LayoutInflater, a parent and an attach flag. Kind 0 builds
 * ImageTextRowBinding: an ImageFilterView photo plus a caption under a LinearLayoutCompat root.
 * SpamNumberAdapter uses this kind. Any other kind builds CounterBinding, with two caption texts.
 * Required children are looked up by id, and a missing one raises a NullPointerException whose
 * message names that resource.
 */
package app.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import app.viewbinding.ViewFinder;

import app.ui.binding.CounterBinding;
import app.ui.binding.ImageTextRowBinding;

import com.obvavo.contact.elbelio.R;

import np.NPFog;

public final class ItemBindingInflater2 implements functions.TriFunction {

    // selects which row layout gets inflated
    public final int kind;

    public ItemBindingInflater2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater inflater = (LayoutInflater) obj;
        ViewGroup parent = (ViewGroup) obj2;
        boolean attach = (Boolean) obj3;
        // default comes first in the source, but a kind of 0 still matches case 0.
        switch (kind) {
            default: {
                // The view is inflated with attachToRoot false so the parent's layout params
                // apply. It is added to the parent only when attach is true.
                View inflate = inflater.inflate(NPFog.d(2145598621), parent, false);
                if (attach) {
                    parent.addView(inflate);
                }
                // i tracks the id under check. If captionText1 is found and captionText2 is
                // missing, the message names captionText2.
                int i = R.id.captionText1;
                AppCompatTextView captionText1 = (AppCompatTextView) ViewFinder.find(R.id.captionText1, inflate);
                if (captionText1 != null) {
                    i = R.id.captionText2;
                    AppCompatTextView captionText2 = (AppCompatTextView) ViewFinder.find(R.id.captionText2, inflate);
                    if (captionText2 != null) {
                        return new CounterBinding((LinearLayoutCompat) inflate, captionText1, captionText2);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
            }

            case 0: {
                View inflate2 = inflater.inflate(NPFog.d(2145598674), parent, false);
                if (attach) {
                    parent.addView(inflate2);
                }
                // Same tracking as above: a missing photoView reports photoView, and a missing
                // caption_text reports caption_text.
                int i2 = R.id.photoView;
                ImageFilterView photoView = (ImageFilterView) ViewFinder.find(R.id.photoView, inflate2);
                if (photoView != null) {
                    i2 = R.id.caption_text;
                    AppCompatTextView captionText = (AppCompatTextView) ViewFinder.find(R.id.caption_text, inflate2);
                    if (captionText != null) {
                        // The root is cast to LinearLayoutCompat. A layout with a different root
                        // type throws ClassCastException here.
                        return new ImageTextRowBinding((LinearLayoutCompat) inflate2, photoView, captionText);
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i2)));
            }
        }
    }
}
