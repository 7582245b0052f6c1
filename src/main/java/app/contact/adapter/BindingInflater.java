/*
 * Inflates one of several list-row layouts, chosen by a fixed variant number, and wraps the result
 * in the matching binding object. invoke receives the inflater, the parent and an attach flag.
 * Variants 0 to 2 inflate without attaching, add the view to the parent themselves when the flag
 * is set, and then look up each required child in a fixed order. The first child that is not found
 * stops the chain, and a NullPointerException names its resource id; when every child is found,
 * the binding is built from the root and the children. Any other variant hands the whole job to
 * BannerLayoutBinding.inflate.
 */
package app.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.BannerLayoutBinding;
import app.ui.binding.HeaderBinding;
import app.ui.binding.IconRowBinding2;
import app.ui.binding.NativeAdRowBinding;

import com.obvavo.contact.elbelio.R;
import com.obvavo.contact.elbelio.ads.view.Native122View;

import functions.TriFunction;

import np.NPFog;

import app.viewbinding.ViewFinder;

public final class BindingInflater implements TriFunction {

    /**
     * Selects the layout and never changes after construction: 0 builds an IconRowBinding2, 1 a
     * NativeAdRowBinding, 2 a HeaderBinding, and any other value a BannerLayoutBinding.
     */
    public final int variant;

    public BindingInflater(int i) {
        this.variant = i;
    }

    /**
     * Arguments must be a LayoutInflater, a ViewGroup and a Boolean, in that order. A null flag
     * fails on unboxing, and parent must be non-null whenever the flag is true, because addView is
     * called on it.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        final LayoutInflater inflater = (LayoutInflater) obj;
        final ViewGroup parent = (ViewGroup) obj2;
        final boolean attachToRoot = (Boolean) obj3;

        switch (variant) {
            case 0: {
                // Inflating with attach false returns the inflated root itself rather than the
                // parent, which is what the child lookups and the binding need; attaching happens
                // by hand just below.
                View inflate2 = inflater.inflate(NPFog.d(2145598608), parent, false);

                if (attachToRoot) {
                    parent.addView(inflate2);
                }

                // Holds the id of the view being looked up, reported if it is missing
                int missingId = R.id.label1;
                final AppCompatImageView label1 = (AppCompatImageView) ViewFinder.find(R.id.label1, inflate2);

                if (label1 != null) {
                    missingId = R.id.label2;
                    final AppCompatImageView label2 = (AppCompatImageView) ViewFinder.find(R.id.label2, inflate2);

                    if (label2 != null) {
                        missingId = R.id.label3;
                        final AppCompatImageView label3 = (AppCompatImageView) ViewFinder.find(R.id.label3, inflate2);

                        if (label3 != null) {
                            missingId = R.id.state;
                            final AppCompatImageView state = (AppCompatImageView) ViewFinder.find(R.id.state, inflate2);

                            if (state != null) {
                                missingId = R.id.text1;
                                final AppCompatTextView text1 = (AppCompatTextView) ViewFinder.find(R.id.text1, inflate2);

                                if (text1 != null) {
                                    missingId = R.id.text2;
                                    final AppCompatTextView text2 = (AppCompatTextView) ViewFinder.find(R.id.text2, inflate2);

                                    if (text2 != null) {
                                        // The root is cast to ConstraintLayout, so the layout's
                                        // top element must be one, or this throws
                                        // ClassCastException.
                                        return new IconRowBinding2((ConstraintLayout) inflate2, label1, label2, label3, state, text1, text2);
                                    }
                                }
                            }
                        }
                    }
                }

                // Reached only when a lookup returned null, so missingId holds that view's id. For
                // example, a missing text1 reports text1 because label1 through state were all
                // found first.
                final String resourceName = inflate2.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            case 1: {
                View inflate3 = inflater.inflate(NPFog.d(2145598682), parent, false);

                if (attachToRoot) {
                    parent.addView(inflate3);
                }

                int missingId = R.id.nativeAdView;
                final Native122View nativeView = (Native122View) ViewFinder.find(R.id.nativeAdView, inflate3);

                if (nativeView != null) {
                    missingId = R.id.shimmerView;
                    final View shimmerView = ViewFinder.find(R.id.shimmerView, inflate3);

                    if (shimmerView != null) {
                        // Here the root must be a LinearLayoutCompat, while shimmerView may be any
                        // View type.
                        return new NativeAdRowBinding((LinearLayoutCompat) inflate3, nativeView, shimmerView);
                    }
                }

                final String resourceName = inflate3.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            case 2: {
                final View layout2 = inflater.inflate(NPFog.d(2145598641), parent, false);

                if (attachToRoot) {
                    parent.addView(layout2);
                }

                int missingId = R.id.back;
                final AppCompatImageView back = (AppCompatImageView) ViewFinder.find(R.id.back, layout2);

                if (back != null) {
                    missingId = R.id.text;
                    final AppCompatTextView text = (AppCompatTextView) ViewFinder.find(R.id.text, layout2);

                    if (text != null) {
                        // Header rows also require a ConstraintLayout root, with back as an image
                        // view and text as a text view.
                        return new HeaderBinding((ConstraintLayout) layout2, back, text);
                    }
                }

                final String resourceName1 = layout2.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName1));
            }

            default:
                // Any other variant value delegates inflating, attaching and lookups to
                // BannerLayoutBinding, including its handling of missing views.
                return BannerLayoutBinding.inflate(inflater, parent, attachToRoot);
        }
    }

}
