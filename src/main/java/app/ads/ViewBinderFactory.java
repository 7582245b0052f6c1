/*
 * Implements one Kotlin Function1 whose behaviour is fixed by an int given at construction. One
 * branch tests a String, one ignores a View and returns Unit, and the rest inflate a layout
 * through the given LayoutInflater and wrap its root and child views in a binding object. Each
 * inflating branch looks up every required child by ID with ViewFinder.find and builds the binding
 * only when no lookup returns null. An int holds the ID being looked up, so the
 * NullPointerException thrown names the first missing view by resource name.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.DetailBinding;
import app.ui.binding.HomeFragmentBinding;
import app.ui.binding.InputFormBinding;
import app.ui.binding.RecyclerListBinding3;
import app.ui.binding.ShortListBinding;
import app.ui.binding.TabPagerAdBinding;
import app.ui.binding.TripleLinearBinding;
import app.viewbinding.ViewFinder;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import com.obvavo.contact.elbelio.function.msg.activity.ThreadActivity;
import com.obvavo.contact.elbelio.function.phone.activity.NewbieTaskActivity;
import com.obvavo.contact.elbelio.function.phone.activity.PhoneSettingActivity;
import com.obvavo.contact.elbelio.views.recyclerview.MyRecyclerView;
import com.obvavo.contact.elbelio.views.tablayout.MyTabLayout2;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

// Shared function object: kind selects a string check or one of several view bindings.
public final class ViewBinderFactory implements Function1 {
    /**
     * Set once in the constructor and never changed, so an instance always takes the same branch.
     */
    public final int kind;

    /**
     * No range check is made: values 0 to 5 pick the explicit cases, and any other value, negative
     * ones included, takes the default branch.
     */
    public ViewBinderFactory(int i) {
        this.kind = i;
    }

    /**
     * The argument's type depends on kind: a String for 0, a View for 2, a LayoutInflater
     * otherwise; a wrong type fails at the cast with ClassCastException. The result is a Boolean,
     * Unit or a binding, so callers cast it to what their kind produces.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every case returns or throws, so none falls through into the next.
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // True only when the text has a non-whitespace character and is not the word null
                // in any letter case: "abc" gives true, while "", "   " and "NULL" give false.
                return Boolean.valueOf((StringsKt.isBlank(str) || "null".equalsIgnoreCase(str)) ? false : true);
            case 1:
                LayoutInflater inflater = (LayoutInflater) obj;
                int i = NewbieTaskActivity.DEFAULT_INDEX6;
                // Inflated with no parent and attachToRoot false, so the returned view is the
                // layout's own root, not yet attached anywhere.
                View viewInflate = inflater.inflate(2131559146, null, false);
                // Only one lookup happens here, so this ID never changes before the throw below.
                int i2 = 2131365952;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.find(2131365952, viewInflate);
                if (recyclerView != null) {
                    // The root is cast to LinearLayoutCompat; a layout with another root type
                    // fails here with ClassCastException, not with the missing-view error.
                    return new ShortListBinding((LinearLayoutCompat) viewInflate, recyclerView);
                }
                // getResourceName turns the numeric ID into its package:type/name form for the
                // message; it throws Resources.NotFoundException if the ID is unknown.
                String resourceName = viewInflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 2:
                View it = (View) obj;
                int i3 = PhoneSettingActivity.DEFAULT_INDEX;
                // The View is ignored and Unit returned, so this instance acts as a no-op
                // callback.
                return Unit.INSTANCE;
            case 3:
                LayoutInflater inflater2 = (LayoutInflater) obj;
                // Same inflate-then-find pattern, with four required children checked in a fixed
                // order: edit text, image view, then two text views.
                View viewInflate2 = inflater2.inflate(2131559544, null, false);
                // i4 is set to each ID just before its lookup and left as is on failure, so after
                // the nested checks it names the first missing view; if the edit text is missing
                // it still holds this first ID.
                int i4 = 2131364962;
                AppCompatEditText editText = (AppCompatEditText) ViewFinder.find(2131364962, viewInflate2);
                if (editText != null) {
                    i4 = 2131365342;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(2131365342, viewInflate2);
                    if (appCompatImageView != null) {
                        i4 = 2131366429;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(2131366429, viewInflate2);
                        if (appCompatTextView != null) {
                            i4 = 2131366452;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.find(2131366452, viewInflate2);
                            if (appCompatTextView2 != null) {
                                // All four children exist; the root is cast to ConstraintLayout
                                // and passed first, then the children in lookup order.
                                return new InputFormBinding((ConstraintLayout) viewInflate2, editText, appCompatImageView, appCompatTextView, appCompatTextView2);
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null, naming the ID last stored in i4.
                String resourceName2 = viewInflate2.getResources().getResourceName(i4);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            case 4:
                LayoutInflater inflater3 = (LayoutInflater) obj;
                View viewInflate3 = inflater3.inflate(2131559525, null, false);
                // Two lookups: i5 starts at the list's ID and moves to the text view's before that
                // lookup, so a present list with a missing text view reports the second ID.
                int i5 = 2131365943;
                RecyclerView recyclerView2 = (RecyclerView) ViewFinder.find(2131365943, viewInflate3);
                if (recyclerView2 != null) {
                    i5 = 2131366242;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.find(2131366242, viewInflate3);
                    if (appCompatTextView3 != null) {
                        return new RecyclerListBinding3((ConstraintLayout) viewInflate3, recyclerView2, appCompatTextView3);
                    }
                }
                // Reports whichever of the two IDs i5 last held.
                String resourceName3 = viewInflate3.getResources().getResourceName(i5);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
            case 5:
                LayoutInflater inflater4 = (LayoutInflater) obj;
                int i6 = MainActivity.DEFAULT_TAB;
                View viewInflate4 = inflater4.inflate(2131559139, null, false);
                // i7 tracks the first two lookups as in other branches, but for the ad container
                // and background view it is assigned only after their lookup fails, with the same
                // result: the first missing view is named.
                int i7 = 2131365515;
                // The tab layout and pager are looked up first; the ad container and background
                // view are searched only once both exist.
                MyTabLayout2 myTabLayout2 = (MyTabLayout2) ViewFinder.find(2131365515, viewInflate4);
                if (myTabLayout2 != null) {
                    i7 = 2131365516;
                    ViewPager2 pager = (ViewPager2) ViewFinder.find(2131365516, viewInflate4);
                    if (pager != null) {
                        NativeOrBannerView adContainer = (NativeOrBannerView) ViewFinder.find(2131365783, viewInflate4);
                        if (adContainer != null) {
                            View bgTab = ViewFinder.find(2131366495, viewInflate4);
                            if (bgTab != null) {
                                // All four children exist; the root is cast to LinearLayoutCompat
                                // and passed with them, five values in all.
                                return new TabPagerAdBinding((LinearLayoutCompat) viewInflate4, myTabLayout2, pager, adContainer, bgTab);
                            }
                            i7 = 2131366495;
                        } else {
                            i7 = 2131365783;
                        }
                    }
                }
                // For example, tab layout and pager found but ad container missing takes the else
                // branch above and reports the ad container's ID.
                String resourceName4 = viewInflate4.getResources().getResourceName(i7);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName4));
            default:
                LayoutInflater inflater5 = (LayoutInflater) obj;
                int i8 = ThreadActivity.DEFAULT_POSITION;
                // Lookups here run at three levels, each with its own tracking int and throw: the
                // root's children (i9), views under headerView (i10) and views under blockLayout
                // (i11).
                View viewInflate5 = inflater5.inflate(2131559159, null, false);
                // i9 starts at the first root-level ID and is moved before each later root-level
                // lookup.
                int i9 = 2131364775;
                // Some lookups, like this one, only check presence: the layout must contain the
                // view, but the binding keeps no reference to it.
                if (((ConstraintLayout) ViewFinder.find(2131364775, viewInflate5)) != null) {
                    i9 = 2131365027;
                    Group group = (Group) ViewFinder.find(2131365027, viewInflate5);
                    if (group != null) {
                        i9 = 2131365032;
                        Group group2 = (Group) ViewFinder.find(2131365032, viewInflate5);
                        if (group2 != null) {
                            i9 = 2131365315;
                            ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.find(2131365315, viewInflate5);
                            if (shapeableImageView != null) {
                                i9 = 2131365317;
                                // Another presence-only check; a missing view still fails the
                                // whole inflation.
                                if (((AppCompatImageView) ViewFinder.find(2131365317, viewInflate5)) != null) {
                                    i9 = 2131365342;
                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.find(2131365342, viewInflate5);
                                    if (appCompatImageView2 != null) {
                                        i9 = 2131365350;
                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.find(2131365350, viewInflate5);
                                        if (appCompatImageView3 != null) {
                                            i9 = 2131365351;
                                            AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.find(2131365351, viewInflate5);
                                            if (appCompatImageView4 != null) {
                                                i9 = 2131365380;
                                                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewFinder.find(2131365380, viewInflate5);
                                                if (appCompatImageView5 != null) {
                                                    i9 = 2131365477;
                                                    // Presence-only as well; the LinearLayout found next
                                                    // is the one kept.
                                                    if (((LinearLayoutCompat) ViewFinder.find(2131365477, viewInflate5)) != null) {
                                                        i9 = 2131365501;
                                                        LinearLayout linearLayout = (LinearLayout) ViewFinder.find(2131365501, viewInflate5);
                                                        if (linearLayout != null) {
                                                            i9 = 2131365733;
                                                            // headerView's own children are searched with
                                                            // headerView as the search root, so they must sit
                                                            // inside it, not elsewhere in the layout.
                                                            View headerView = ViewFinder.find(2131365733, viewInflate5);
                                                            if (headerView != null) {
                                                                // i10 tracks lookups under headerView and starts at
                                                                // blockLayout's ID, which the throw for a missing
                                                                // blockLayout relies on.
                                                                int i10 = 2131364566;
                                                                // blockLayout is searched in turn for nine views
                                                                // making up the nested TripleLinearBinding.
                                                                View blockLayout = ViewFinder.find(2131364566, headerView);
                                                                if (blockLayout != null) {
                                                                    // i11 tracks the blockLayout lookups and feeds the
                                                                    // throw just after them.
                                                                    int i11 = 2131364743;
                                                                    LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(2131364743, blockLayout);
                                                                    if (linearLayout2 != null) {
                                                                        i11 = 2131364744;
                                                                        // The image filter views and text views in this
                                                                        // block are presence checks only;
                                                                        // TripleLinearBinding keeps just the root and the
                                                                        // three LinearLayouts.
                                                                        if (((ImageFilterView) ViewFinder.find(2131364744, blockLayout)) != null) {
                                                                            i11 = 2131364745;
                                                                            if (((AppCompatTextView) ViewFinder.find(2131364745, blockLayout)) != null) {
                                                                                i11 = 2131364746;
                                                                                LinearLayout linearLayout3 = (LinearLayout) ViewFinder.find(2131364746, blockLayout);
                                                                                if (linearLayout3 != null) {
                                                                                    i11 = 2131364747;
                                                                                    if (((ImageFilterView) ViewFinder.find(2131364747, blockLayout)) != null) {
                                                                                        i11 = 2131364748;
                                                                                        if (((AppCompatTextView) ViewFinder.find(2131364748, blockLayout)) != null) {
                                                                                            i11 = 2131365863;
                                                                                            LinearLayout linearLayout4 = (LinearLayout) ViewFinder.find(2131365863, blockLayout);
                                                                                            if (linearLayout4 != null) {
                                                                                                i11 = 2131365864;
                                                                                                if (((ImageFilterView) ViewFinder.find(2131365864, blockLayout)) != null) {
                                                                                                    i11 = 2131365865;
                                                                                                    if (((AppCompatTextView) ViewFinder.find(2131365865, blockLayout)) != null) {
                                                                                                        // blockLayout is cast to ConstraintLayout as this
                                                                                                        // binding's root; it is built only after all nine of
                                                                                                        // its views were found, before the remaining header
                                                                                                        // lookups.
                                                                                                        TripleLinearBinding tripleLinearBinding = new TripleLinearBinding((ConstraintLayout) blockLayout, linearLayout2, linearLayout3, linearLayout4);
                                                                                                        // Back at headerView level: i10 moves on from
                                                                                                        // blockLayout's ID to each remaining header lookup.
                                                                                                        i10 = 2131364567;
                                                                                                        NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.find(2131364567, headerView);
                                                                                                        if (nestedScrollView != null) {
                                                                                                            // headerView itself is cast to ConstraintLayout to
                                                                                                            // become DetailBinding's root.
                                                                                                            ConstraintLayout constraintLayout = (ConstraintLayout) headerView;
                                                                                                            i10 = 2131366096;
                                                                                                            AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewFinder.find(2131366096, headerView);
                                                                                                            if (appCompatImageView6 != null) {
                                                                                                                i10 = 2131366098;
                                                                                                                RecyclerView recyclerView3 = (RecyclerView) ViewFinder.find(2131366098, headerView);
                                                                                                                if (recyclerView3 != null) {
                                                                                                                    i10 = 2131366099;
                                                                                                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewFinder.find(2131366099, headerView);
                                                                                                                    if (appCompatTextView6 != null) {
                                                                                                                        i10 = 2131366111;
                                                                                                                        AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewFinder.find(2131366111, headerView);
                                                                                                                        if (appCompatImageView7 != null) {
                                                                                                                            i10 = 2131366112;
                                                                                                                            AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewFinder.find(2131366112, headerView);
                                                                                                                            if (appCompatTextView7 != null) {
                                                                                                                                i10 = 2131366113;
                                                                                                                                AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewFinder.find(2131366113, headerView);
                                                                                                                                if (appCompatTextView8 != null) {
                                                                                                                                    i10 = 2131366118;
                                                                                                                                    AppCompatEditText editText2 = (AppCompatEditText) ViewFinder.find(2131366118, headerView);
                                                                                                                                    if (editText2 != null) {
                                                                                                                                        i10 = 2131366262;
                                                                                                                                        AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewFinder.find(2131366262, headerView);
                                                                                                                                        if (appCompatTextView9 != null) {
                                                                                                                                            i10 = 2131366286;
                                                                                                                                            AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewFinder.find(2131366286, headerView);
                                                                                                                                            if (appCompatTextView10 != null) {
                                                                                                                                                i10 = 2131366429;
                                                                                                                                                AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewFinder.find(2131366429, headerView);
                                                                                                                                                if (appCompatTextView11 != null) {
                                                                                                                                                    // DetailBinding takes headerView's root, the nested
                                                                                                                                                    // binding and eleven other views, thirteen values in
                                                                                                                                                    // all, and becomes one value of the outer binding.
                                                                                                                                                    DetailBinding detailBinding = new DetailBinding(constraintLayout, tripleLinearBinding, nestedScrollView, appCompatImageView6, recyclerView3, appCompatTextView6, appCompatImageView7, appCompatTextView7, appCompatTextView8, editText2, appCompatTextView9, appCompatTextView10, appCompatTextView11);
                                                                                                                                                    // Lookups return to the root level, so i9 is reused
                                                                                                                                                    // for the remaining root children.
                                                                                                                                                    i9 = 2131365747;
                                                                                                                                                    NativeOrBannerView adLayout = (NativeOrBannerView) ViewFinder.find(2131365747, viewInflate5);
                                                                                                                                                    if (adLayout != null) {
                                                                                                                                                        // The inflated root is cast to ConstraintLayout as
                                                                                                                                                        // the outer binding's root.
                                                                                                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflate5;
                                                                                                                                                        i9 = 2131366110;
                                                                                                                                                        MyRecyclerView conversation = (MyRecyclerView) ViewFinder.find(2131366110, viewInflate5);
                                                                                                                                                        if (conversation != null) {
                                                                                                                                                            i9 = 2131366285;
                                                                                                                                                            AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.find(2131366285, viewInflate5);
                                                                                                                                                            if (appCompatTextView4 != null) {
                                                                                                                                                                i9 = 2131366298;
                                                                                                                                                                AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewFinder.find(2131366298, viewInflate5);
                                                                                                                                                                if (appCompatTextView5 != null) {
                                                                                                                                                                    i9 = 2131366452;
                                                                                                                                                                    AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewFinder.find(2131366452, viewInflate5);
                                                                                                                                                                    if (appCompatTextView12 != null) {
                                                                                                                                                                        i9 = 2131366493;
                                                                                                                                                                        View mainMsgVgStatusBarPlace = ViewFinder.find(2131366493, viewInflate5);
                                                                                                                                                                        if (mainMsgVgStatusBarPlace != null) {
                                                                                                                                                                            // Every lookup at all three levels passed; the outer
                                                                                                                                                                            // binding gets sixteen values, DetailBinding among
                                                                                                                                                                            // them.
                                                                                                                                                                            return new HomeFragmentBinding(constraintLayout2, group, group2, shapeableImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, appCompatImageView5, linearLayout, detailBinding, adLayout, conversation, appCompatTextView4, appCompatTextView5, appCompatTextView12, mainMsgVgStatusBarPlace);
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                    // Covers root-level views after DetailBinding, from
                                                                                                                                                    // the ad layout to the last one; for example, a
                                                                                                                                                    // missing conversation list reports the ID stored
                                                                                                                                                    // just before its lookup.
                                                                                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate5.getResources().getResourceName(i9)));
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
                                                                                                        // Covers a header view missing after blockLayout,
                                                                                                        // from the scroll view to the last text view, named
                                                                                                        // by i10.
                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(i10)));
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // Covers a view missing inside blockLayout, named by
                                                                    // i11 and resolved through blockLayout's resources.
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(blockLayout.getResources().getResourceName(i11)));
                                                                }
                                                                // Reached only when blockLayout itself was not
                                                                // found, while i10 still holds its ID.
                                                                throw new NullPointerException("Missing required view with ID: ".concat(headerView.getResources().getResourceName(i10)));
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
                }
                // Covers root-level views before DetailBinding, up to and including headerView; i9
                // names the first that failed.
                String resourceName5 = viewInflate5.getResources().getResourceName(i9);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName5));
        }
    }
}
