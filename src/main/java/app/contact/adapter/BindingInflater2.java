/*
 * Builds view bindings for four row layouts, picking one by the kind fixed at construction, and
 * serves as the three-argument inflater that binding adapters receive. Each call gets a
 * LayoutInflater, a parent ViewGroup and a Boolean attach flag. It inflates the chosen layout
 * without attaching it and adds it to the parent only when the flag is true. It then looks up the
 * required child views in order: the first one that cannot be found raises a NullPointerException
 * naming that view's resource, and otherwise the matching binding object is returned. Kind 2 hands
 * the whole job to the binding class's own inflate method.
 */
package app.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.ui.binding.ChartSummaryBinding;
import app.ui.binding.ImageCardBinding;
import app.ui.binding.ProfileItemBinding;
import app.ui.binding.TitledItemBinding;
import functions.TriFunction;
import app.viewbinding.ViewFinder;

import com.github.mikephil.charting.charts.PieChart;

import np.NPFog;

/**
 * Holds no state besides kind, so one instance can serve every view holder its adapter creates.
 */
public final class BindingInflater2 implements TriFunction {
    /**
     * Selects the layout: 0 image card, 1 chart summary, 2 profile item, and any other value,
     * negatives included, the titled item.
     */
    public final int kind;

    public BindingInflater2(int i) {
        this.kind = i;
    }

    /**
     * Arguments are cast unchecked, so a call with other types, or a null third argument, fails
     * with ClassCastException or NullPointerException before any inflation.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean attachToParent = ((Boolean) obj3).booleanValue();
        switch (kind) {
            case 0: {
                // Passing the parent with attach false lets the parent supply layout parameters
                // while the flag below decides attachment, so the view is added at most once.
                View viewInflate = layoutInflater.inflate(NPFog.d(2145598615), viewGroup, false);
                if (attachToParent) {
                    viewGroup.addView(viewInflate);
                }
                // i always holds the id being looked up; each successful lookup moves it to the
                // next id, so on failure it names the first missing view.
                int i = 2131365315;
                ImageFilterView imageFilterView = (ImageFilterView) ViewFinder.find(2131365315, viewInflate);
                if (imageFilterView != null) {
                    i = 2131365439;
                    // Looked up as a plain View, so a widget of any type with this id passes the
                    // check.
                    View viewFindView = ViewFinder.find(2131365439, viewInflate);
                    if (viewFindView != null) {
                        i = 2131366298;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(2131366298, viewInflate);
                        if (appCompatTextView != null) {
                            return new ImageCardBinding((ConstraintLayout) viewInflate, imageFilterView, viewFindView, appCompatTextView);
                        }
                    }
                }
                // Reached only when some lookup returned null; getResourceName turns the id held
                // in i into its full resource name for the message.
                String resourceName = viewInflate.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                View viewInflater = layoutInflater.inflate(NPFog.d(2145598684), viewGroup, false);
                if (attachToParent) {
                    viewGroup.addView(viewInflater);
                }
                int i = 2131364735;
                // The guideline must exist but is not passed to the binding; only its presence is
                // checked.
                if (((Guideline) ViewFinder.find(2131364735, viewInflater)) != null) {
                    i = 2131364739;
                    PieChart pieChart = (PieChart) ViewFinder.find(2131364739, viewInflater);
                    if (pieChart != null) {
                        i = 2131365383;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(2131365383, viewInflater);
                        if (appCompatImageView != null) {
                            i = 2131366326;
                            // Like the guideline, this text view and the one checked at the eighth
                            // lookup are required but not kept, so the binding gets six of the
                            // eight text views looked up.
                            if (((AppCompatTextView) ViewFinder.find(2131366326, viewInflater)) != null) {
                                i = 2131366327;
                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(2131366327, viewInflater);
                                if (appCompatTextView != null) {
                                    i = 2131366342;
                                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.find(2131366342, viewInflater);
                                    if (appCompatTextView2 != null) {
                                        i = 2131366367;
                                        AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.find(2131366367, viewInflater);
                                        if (appCompatTextView3 != null) {
                                            i = 2131366387;
                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.find(2131366387, viewInflater);
                                            if (appCompatTextView4 != null) {
                                                i = 2131366445;
                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewFinder.find(2131366445, viewInflater);
                                                if (appCompatTextView5 != null) {
                                                    i = 2131366455;
                                                    if (((AppCompatTextView) ViewFinder.find(2131366455, viewInflater)) != null) {
                                                        i = 2131366456;
                                                        AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewFinder.find(2131366456, viewInflater);
                                                        if (appCompatTextView6 != null) {
                                                            // The root is cast to LinearLayoutCompat, so this
                                                            // layout's root must be that type or the cast fails
                                                            // after every lookup has succeeded.
                                                            return new ChartSummaryBinding((LinearLayoutCompat) viewInflater, pieChart, appCompatImageView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, appCompatTextView5, appCompatTextView6);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = viewInflater.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2:
                // Inflation, attaching and view lookup are all left to the binding class's own
                // method.
                return ProfileItemBinding.inflate(layoutInflater, viewGroup, attachToParent);
            default: {
                // Any kind other than 0, 1 or 2 lands here, so an unexpected kind yields a titled
                // item rather than an error.
                View viewInflater = layoutInflater.inflate(NPFog.d(2145598699), viewGroup, false);
                if (attachToParent) {
                    viewGroup.addView(viewInflater);
                }
                int i = 2131364761;
                // A nested ConstraintLayout kept in the binding, the one child here that is not a
                // text view.
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.find(2131364761, viewInflater);
                if (constraintLayout != null) {
                    i = 2131366256;
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.find(2131366256, viewInflater);
                    if (appCompatTextView4 != null) {
                        i = 2131366307;
                        AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewFinder.find(2131366307, viewInflater);
                        if (appCompatTextView5 != null) {
                            i = 2131366447;
                            AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewFinder.find(2131366447, viewInflater);
                            if (appCompatTextView6 != null) {
                                return new TitledItemBinding((LinearLayoutCompat) viewInflater, constraintLayout, appCompatTextView4, appCompatTextView5, appCompatTextView6);
                            }
                        }
                    }
                }
                String resourceName = viewInflater.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
