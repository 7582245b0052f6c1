/*
 * Maps an integer kind to one of ten behaviours behind Kotlin's single-argument function
 * interface, so one class can stand in for many small lambdas. Kinds 0 to 2 and 4 to 7 inflate a
 * layout from the LayoutInflater argument, look up each required child by ID in a fixed order and
 * wrap the found views in a binding object, throwing if any child is missing. Kind 8 hands
 * inflation to a binding's own inflate method, kind 3 counts rows over a SQLite connection, and
 * every other kind tests a View. The argument's runtime type must match the kind, or the first
 * cast in that branch throws ClassCastException.
 */
package app.ui.actions;

import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.AdListBinding;
import app.ui.binding.ButtonRowBinding;
import app.ui.binding.DialogBinding;
import app.ui.binding.FrameContainerBinding;
import app.ui.binding.ListAdBinding;
import app.ui.binding.OnboardingBinding;
import app.ui.binding.ProfileCardBinding2;
import app.ui.binding.ProgressItemBinding2;
import app.ui.binding.SearchBinding2;

import com.obvavo.contact.elbelio.ads.activity.FullNativeActivity;
import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.obvavo.contact.elbelio.function.authorize.activity.AuthorizeActivity;
import com.obvavo.contact.elbelio.function.authorize.view.PageIndicatorView;
import com.obvavo.contact.elbelio.function.block.activity.AbroadNumChooseActivity;
import com.obvavo.contact.elbelio.function.call.activity.CallActivity;
import com.obvavo.contact.elbelio.function.mine.activity.FeedbackActivity;
import com.obvavo.contact.elbelio.function.mine.activity.MyReportActivity;
import com.obvavo.contact.elbelio.function.phone.activity.FrequentlyUsedContactsActivity;
import com.obvavo.contact.elbelio.function.splash.SplashActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import ads.delegate.InterAdCallback;

import kotlin.jvm.functions.Function1;

public final class BindingInflaters implements Function1 {
    /**
     * Chooses the branch in invoke. It is final and set only by the constructor, so one instance
     * always behaves the same way, and no value is rejected: anything outside 0 to 8 falls to the
     * View test.
     */
    public final int kind;

    public BindingInflaters(int kind) {
        this.kind = kind;
    }

    /**
     * Returns a binding, a boxed Integer or a Boolean depending on kind, so each caller must know
     * which kind it built and cast the Object result back.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                LayoutInflater inflater = (LayoutInflater) arg;
                // Inflating with a null parent and attachToRoot false returns the layout's root
                // unattached, leaving it to the caller to add the binding's root to a window or
                // container.
                View rootView = inflater.inflate(2131559540, null, false);
                // Before each lookup, i is set to the ID about to be checked, so the error path
                // can name the first child that was not found. For example, if the second text
                // view is absent, i holds 2131366294 when the chain stops, and that ID's name is
                // reported.
                int i = 2131365315;
                // findChildViewById searches the root's descendants and returns null when no view
                // has the ID. The nested ifs stop at the first null, so later children are not
                // searched once one is missing.
                ShapeableImageView shapeableImageView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131365315);
                if (shapeableImageView != null) {
                    i = 2131366283;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131366283);
                    if (appCompatTextView != null) {
                        i = 2131366294;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131366294);
                        if (appCompatTextView2 != null) {
                            i = 2131366378;
                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131366378);
                            if (appCompatTextView3 != null) {
                                i = 2131366468;
                                AppCompatTextView appCompatTextView4 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131366468);
                                if (appCompatTextView4 != null) {
                                    // The root is cast to LinearLayoutCompat. If the layout's root
                                    // has another type, a ClassCastException is thrown instead of
                                    // the missing-view error.
                                    return new ProfileCardBinding2((LinearLayoutCompat) rootView, shapeableImageView, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                                }
                            }
                        }
                    }
                }
                // Reached only after some lookup returned null. getResourceName turns the ID held
                // in i into its full package:type/entry name for the message.
                String resourceName = rootView.getResources().getResourceName(i);
                // A missing required child is reported as a NullPointerException rather than as a
                // null binding, so callers never receive a partly filled binding.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                LayoutInflater inflater2 = (LayoutInflater) arg;
                // Reading the static field makes sure the activity class is initialized.
                int defaultValue = FrequentlyUsedContactsActivity.DEFAULT_VALUE;
                View rootView2 = inflater2.inflate(2131559136, null, false);
                int i2 = 2131365783;
                // Kind 1 needs two children, an ad view and a list. ListAdBinding keeps the
                // LinearLayoutCompat root together with both of them.
                NativeOrBannerView nativeOrBannerView = (NativeOrBannerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, 2131365783);
                if (nativeOrBannerView != null) {
                    i2 = 2131365933;
                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, 2131365933);
                    if (recyclerView != null) {
                        return new ListAdBinding((LinearLayoutCompat) rootView2, nativeOrBannerView, recyclerView);
                    }
                }
                String resourceName2 = rootView2.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            case 2:
                LayoutInflater inflater3 = (LayoutInflater) arg;
                int defaultValue2 = AuthorizeActivity.DEFAULT_VALUE;
                View rootView3 = inflater3.inflate(2131559120, null, false);
                int i3 = 2131365083;
                // This LinearLayoutCompat is checked only for presence and is not kept.
                // OnboardingBinding receives the other six children and the ConstraintLayout root.
                if (((LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView3, 2131365083)) != null) {
                    i3 = 2131365845;
                    PageIndicatorView pageIndicatorView = (PageIndicatorView) androidx.viewbinding.ViewBindings.findChildViewById(rootView3, 2131365845);
                    if (pageIndicatorView != null) {
                        i3 = 2131365943;
                        RecyclerView recyclerView2 = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView3, 2131365943);
                        if (recyclerView2 != null) {
                            i3 = 2131366258;
                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView3, 2131366258);
                            if (appCompatTextView5 != null) {
                                i3 = 2131366242;
                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView3, 2131366242);
                                if (appCompatTextView6 != null) {
                                    i3 = 2131366404;
                                    AppCompatTextView appCompatTextView7 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView3, 2131366404);
                                    if (appCompatTextView7 != null) {
                                        i3 = 2131366493;
                                        // This child is looked up as a plain View with no cast, so
                                        // a view of any type with this ID passes the check.
                                        View childView = androidx.viewbinding.ViewBindings.findChildViewById(rootView3, 2131366493);
                                        if (childView != null) {
                                            return new OnboardingBinding((ConstraintLayout) rootView3, pageIndicatorView, recyclerView2, appCompatTextView5, appCompatTextView6, appCompatTextView7, childView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName3 = rootView3.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            case 3:
                // Kind 3 returns the row count of the contacts table as a boxed Integer. When
                // step() reports no row, the result is 0. Otherwise column 0 of the single result
                // row is read and narrowed to int.
                SQLiteStatement statement = ((SQLiteConnection) arg).prepare("SELECT COUNT(*) FROM contacts");
                try {
                    return statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    // Closing in finally releases the prepared statement even when step or getLong
                    // throws, so the connection is not left holding it.
                    statement.close();
                }
            case 4:
                LayoutInflater inflater4 = (LayoutInflater) arg;
                int defaultValue3 = AbroadNumChooseActivity.DEFAULT_VALUE;
                View rootView4 = inflater4.inflate(2131559119, null, false);
                int i4 = 2131364684;
                MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView4, 2131364684);
                if (materialButton != null) {
                    i4 = 2131364789;
                    View childView2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView4, 2131364789);
                    if (childView2 != null) {
                        // The included row view is passed to ButtonRowBinding.bind and the result
                        // is discarded. DialogBinding receives neither this row nor the
                        // LinearLayoutCompat checked next.
                        ButtonRowBinding.bind(childView2);
                        i4 = 2131365467;
                        if (((LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView4, 2131365467)) != null) {
                            // This is the same ad-slot ID used in kinds 1 and 6, so these layouts
                            // share that child ID and the same lookup code applies to each.
                            i4 = 2131365783;
                            NativeOrBannerView nativeOrBannerView2 = (NativeOrBannerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView4, 2131365783);
                            if (nativeOrBannerView2 != null) {
                                i4 = 2131365925;
                                RecyclerView recyclerView3 = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView4, 2131365925);
                                if (recyclerView3 != null) {
                                    i4 = 2131366308;
                                    AppCompatTextView appCompatTextView8 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView4, 2131366308);
                                    if (appCompatTextView8 != null) {
                                        // Here the root must be a ConstraintLayout, unlike the
                                        // LinearLayout and LinearLayoutCompat roots of the other
                                        // kinds.
                                        return new DialogBinding((ConstraintLayout) rootView4, materialButton, nativeOrBannerView2, recyclerView3, appCompatTextView8);
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName4 = rootView4.getResources().getResourceName(i4);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            case 5:
                LayoutInflater inflater5 = (LayoutInflater) arg;
                int defaultValue4 = FeedbackActivity.DEFAULT_VALUE;
                View rootView5 = inflater5.inflate(2131559134, null, false);
                int i5 = 2131364671;
                // Kind 5 needs a text view, an edit text and a list, found in that order.
                // SearchBinding2 takes a plain LinearLayout root.
                AppCompatTextView appCompatTextView9 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView5, 2131364671);
                if (appCompatTextView9 != null) {
                    i5 = 2131364959;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView5, 2131364959);
                    if (appCompatEditText != null) {
                        i5 = 2131365946;
                        RecyclerView recyclerView4 = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView5, 2131365946);
                        if (recyclerView4 != null) {
                            return new SearchBinding2((LinearLayout) rootView5, appCompatTextView9, appCompatEditText, recyclerView4);
                        }
                    }
                }
                String resourceName5 = rootView5.getResources().getResourceName(i5);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
            case 6:
                LayoutInflater inflater6 = (LayoutInflater) arg;
                int defaultValue5 = MyReportActivity.DEFAULT_VALUE;
                View rootView6 = inflater6.inflate(2131559143, null, false);
                int i6 = 2131365783;
                // Kind 6 looks up an ad slot, a list and a title text view, in that order, under a
                // LinearLayout root.
                NativeOrBannerView nativeOrBannerView3 = (NativeOrBannerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView6, 2131365783);
                if (nativeOrBannerView3 != null) {
                    i6 = 2131365945;
                    RecyclerView recyclerView5 = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView6, 2131365945);
                    if (recyclerView5 != null) {
                        i6 = 2131366374;
                        AppCompatTextView appCompatTextView10 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView6, 2131366374);
                        if (appCompatTextView10 != null) {
                            return new AdListBinding((LinearLayout) rootView6, nativeOrBannerView3, recyclerView5, appCompatTextView10);
                        }
                    }
                }
                String resourceName6 = rootView6.getResources().getResourceName(i6);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName6));
            case 7:
                LayoutInflater inflater7 = (LayoutInflater) arg;
                InterAdCallback adCallback = FullNativeActivity.Companion.getPendingAd();
                View rootView7 = inflater7.inflate(2131559137, null, false);
                int i7 = 2131365778;
                // Kind 7 requires a FrameLayout container and one further view. The second view is
                // looked up without a cast, as in kind 2.
                FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView7, 2131365778);
                if (frameLayout != null) {
                    i7 = 2131366493;
                    View childView3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView7, 2131366493);
                    if (childView3 != null) {
                        return new FrameContainerBinding((LinearLayout) rootView7, frameLayout, childView3);
                    }
                }
                String resourceName7 = rootView7.getResources().getResourceName(i7);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName7));
            case 8:
                LayoutInflater inflater8 = (LayoutInflater) arg;
                // Kind 8 skips the manual lookups and relies entirely on ProgressItemBinding2's
                // own inflate method for the layout and its children.
                return ProgressItemBinding2.inflate(inflater8);
            default:
                // Every kind outside 0 to 8 treats the argument as a View. It returns true only
                // for an ImageView whose visibility is 0, which is View.VISIBLE. Views that are
                // INVISIBLE or GONE, and any view that is not an ImageView, give false.
                View view = (View) arg;
                int defaultValue6 = CallActivity.DEFAULT_VALUE;
                return Boolean.valueOf(view instanceof ImageView && view.getVisibility() == 0);
        }
    }
}
