/*
 * Implements a Kotlin Function1 whose behaviour is fixed by an integer chosen at construction.
 * Selectors 0 and 7 take a View and return Unit, and selector 0 also logs an analytics event.
 * Every other selector takes a LayoutInflater, inflates one layout with no parent, looks up that
 * layout's required children one at a time, and returns a typed binding built from them. In each
 * inflating branch a local int holds the ID currently being looked up, so the first null lookup
 * ends the chain and that ID's resource name goes into the thrown NullPointerException. No state
 * is shared between calls apart from the immutable selector, so one instance can be invoked
 * repeatedly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.viewbinding.ViewFinder;

import app.ui.binding.ButtonRowBinding;
import app.ui.binding.EditFormBinding;
import app.ui.binding.MainTabsBinding;
import app.ui.binding.ProfileCardBinding3;
import app.ui.binding.RecyclerPanelBinding;
import app.ui.binding.ScrollTextBinding;
import app.ui.binding.SearchHeaderBinding;
import app.ui.binding.SettingsLayoutBinding;

import com.obvavo.contact.elbelio.ads.view.Native122View;
import com.obvavo.contact.elbelio.function.block.activity.SearchNumberInfoActivity;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.function.phone.activity.FlashlightSettingActivity;
import com.obvavo.contact.elbelio.function.phone.activity.PhoneBgSettingActivity;
import com.obvavo.contact.elbelio.function.phone.widget.AvatarSearchBarView;
import com.obvavo.contact.elbelio.views.tablayout.MyTabLayout2;
import com.obvavo.contact.elbelio.views.text.ScrollableTextView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import analytics.AnalyticsLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared callback selected by {@code selector}: a click handler, a no-op click handler,
 * and several layout inflaters that bind their required child views.
 */
public final class ViewBindingFactory3 implements Function1 {
    /**
     * Chooses the switch branch taken by invoke for the whole life of the instance. Values 0 to 7
     * map to dedicated cases, and any other value, including negatives, falls through to the
     * default inflater.
     */
    public final int selector;

    /**
     * Stores the selector and does no validation, so an out-of-range value is accepted and simply
     * routes invoke to the default branch.
     */
    public ViewBindingFactory3(int i) {
        this.selector = i;
    }

    /**
     * Dispatches on the selector, so the argument's runtime type must match the branch. Cases 0
     * and 7 cast it to View, and the rest cast it to LayoutInflater. A mismatched argument fails
     * with ClassCastException at the cast, before any work is done.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        switch (i) {
            case 0:
                // The click target is cast but not otherwise read, so the outcome does not depend
                // on which view was clicked.
                View view = (View) obj;
                // reading the field forces the activity class to be initialized
                int i1 = ContactDetailActivity.clinitTrigger;
                // The event is logged only after the field read above, so the activity class has
                // been initialized before the analytics call runs.
                AnalyticsLogger.logEvent("contact_mark_agree_click");
                // Returns Unit to satisfy the Function1 contract, because a click handler has no
                // meaningful result.
                return Unit.INSTANCE;
            case 1:
                LayoutInflater layoutInflater = (LayoutInflater) obj;
                // Same class-initialization read as in case 0, done before inflating so the
                // activity class is ready before its layout is built.
                int i2 = FlashlightSettingActivity.clinitTrigger;
                // Passing a null parent with attachToRoot false returns the layout's own root,
                // detached, so the caller decides where it is attached.
                View inflate = layoutInflater.inflate(2131559135, null, false);
                // Starts as the first ID to be checked. Each step below overwrites it before its
                // lookup, so when the chain stops it names the view that was missing. For example,
                // if the Native122View exists but the next text view is absent, this holds
                // 2131364680 at the throw.
                int i3 = 2131364096;
                Native122View native122View = (Native122View) ViewFinder.find(2131364096, inflate);
                // Each nested if guards one required child. A null result skips every later lookup
                // and drops straight to the throw after the nesting.
                if (native122View != null) {
                    i3 = 2131364680;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.find(2131364680, inflate);
                    if (appCompatTextView != null) {
                        i3 = 2131365002;
                        FrameLayout frameLayout = (FrameLayout) ViewFinder.find(2131365002, inflate);
                        if (frameLayout != null) {
                            i3 = 2131365447;
                            LinearLayout linearLayout2 = (LinearLayout) ViewFinder.find(2131365447, inflate);
                            if (linearLayout2 != null) {
                                i3 = 2131365466;
                                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.find(2131365466, inflate);
                                if (linearLayoutCompat != null) {
                                    i3 = 2131365468;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewFinder.find(2131365468, inflate);
                                    if (linearLayout3 != null) {
                                        i3 = 2131365473;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewFinder.find(2131365473, inflate);
                                        if (linearLayout4 != null) {
                                            i3 = 2131365505;
                                            LinearLayout linearLayout5 = (LinearLayout) ViewFinder.find(2131365505, inflate);
                                            if (linearLayout5 != null) {
                                                i3 = 2131365889;
                                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.find(2131365889, inflate);
                                                if (appCompatImageView != null) {
                                                    i3 = 2131365891;
                                                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.find(2131365891, inflate);
                                                    if (appCompatImageView2 != null) {
                                                        i3 = 2131365896;
                                                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.find(2131365896, inflate);
                                                        if (appCompatImageView3 != null) {
                                                            i3 = 2131365964;
                                                            SwitchCompat switchCompat2 = (SwitchCompat) ViewFinder.find(2131365964, inflate);
                                                            if (switchCompat2 != null) {
                                                                i3 = 2131365967;
                                                                SwitchCompat switchCompat3 = (SwitchCompat) ViewFinder.find(2131365967, inflate);
                                                                if (switchCompat3 != null) {
                                                                    i3 = 2131365978;
                                                                    SwitchCompat switchCompat4 = (SwitchCompat) ViewFinder.find(2131365978, inflate);
                                                                    if (switchCompat4 != null) {
                                                                        i3 = 2131365985;
                                                                        ScrollView scrollView = (ScrollView) ViewFinder.find(2131365985, inflate);
                                                                        if (scrollView != null) {
                                                                            i3 = 2131366124;
                                                                            // This child is fetched as a plain View rather than
                                                                            // a specific widget type, because it is handed to an
                                                                            // included-layout binder instead of being stored.
                                                                            View find = ViewFinder.find(2131366124, inflate);
                                                                            if (find != null) {
                                                                                // The included child must exist and is passed to
                                                                                // ButtonRowBinding.bind. The binding this returns is
                                                                                // not kept, and the child is not one of the
                                                                                // constructor arguments below.
                                                                                ButtonRowBinding.bind(find);
                                                                                i3 = 2131366303;
                                                                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewFinder.find(2131366303, inflate);
                                                                                if (appCompatTextView2 != null) {
                                                                                    i3 = 2131366309;
                                                                                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewFinder.find(2131366309, inflate);
                                                                                    if (appCompatTextView3 != null) {
                                                                                        // Reached only when all seventeen lookups succeed.
                                                                                        // The root is cast to LinearLayoutCompat, so the
                                                                                        // inflated layout's root must be that type or the
                                                                                        // cast throws ClassCastException.
                                                                                        return new SettingsLayoutBinding((LinearLayoutCompat) inflate, native122View, appCompatTextView, frameLayout, linearLayout2, linearLayoutCompat, linearLayout3, linearLayout4, linearLayout5, appCompatImageView, appCompatImageView2, appCompatImageView3, switchCompat2, switchCompat3, switchCompat4, scrollView, appCompatTextView2, appCompatTextView3);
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
                                    }
                                }
                            }
                        }
                    }
                }
                // Any failed lookup ends up here. The resource name is resolved from the inflated
                // view's Resources, so the message shows the readable ID name for the value in the
                // tracking variable.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i3)));
            case 2:
                LayoutInflater layoutInflater2 = (LayoutInflater) obj;
                // Initializes the activity class before inflation, as in the other activity-linked
                // branches.
                int i4 = PhoneBgSettingActivity.clinitTrigger;
                View inflate2 = layoutInflater2.inflate(2131559145, null, false);
                // Same tracking scheme as case 1. The ID is updated before each lookup, so on
                // failure the throw reports the view being looked up at that moment.
                int i5 = 2131364592;
                // Presence-only check: the result must be non-null, but it is not kept or passed
                // to the binding.
                if (((LinearLayoutCompat) ViewFinder.find(2131364592, inflate2)) != null) {
                    i5 = 2131364697;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.find(2131364697, inflate2);
                    if (appCompatImageView4 != null) {
                        i5 = 2131364701;
                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewFinder.find(2131364701, inflate2);
                        if (appCompatImageView5 != null) {
                            i5 = 2131365039;
                            // Four Guideline lookups in a row are presence-only checks like the
                            // one above. If any of them is missing, inflation fails even though
                            // none is stored in the binding.
                            if (((Guideline) ViewFinder.find(2131365039, inflate2)) != null) {
                                i5 = 2131365040;
                                if (((Guideline) ViewFinder.find(2131365040, inflate2)) != null) {
                                    i5 = 2131365041;
                                    if (((Guideline) ViewFinder.find(2131365041, inflate2)) != null) {
                                        i5 = 2131365042;
                                        if (((Guideline) ViewFinder.find(2131365042, inflate2)) != null) {
                                            i5 = 2131365306;
                                            AppCompatImageView appCompatImageView6 = (AppCompatImageView) ViewFinder.find(2131365306, inflate2);
                                            if (appCompatImageView6 != null) {
                                                i5 = 2131365387;
                                                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewFinder.find(2131365387, inflate2);
                                                if (shapeableImageView != null) {
                                                    i5 = 2131365388;
                                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.find(2131365388, inflate2);
                                                    if (lottieAnimationView != null) {
                                                        i5 = 2131365308;
                                                        AppCompatImageView appCompatImageView7 = (AppCompatImageView) ViewFinder.find(2131365308, inflate2);
                                                        if (appCompatImageView7 != null) {
                                                            i5 = 2131365859;
                                                            MyTabLayout2 myTabLayout2 = (MyTabLayout2) ViewFinder.find(2131365859, inflate2);
                                                            if (myTabLayout2 != null) {
                                                                i5 = 2131365860;
                                                                ViewPager2 viewPager2 = (ViewPager2) ViewFinder.find(2131365860, inflate2);
                                                                if (viewPager2 != null) {
                                                                    i5 = 2131366012;
                                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.find(2131366012, inflate2);
                                                                    if (constraintLayout != null) {
                                                                        i5 = 2131366124;
                                                                        // Same pattern as in case 1: the included child is
                                                                        // required, bound, and then dropped rather than
                                                                        // passed on.
                                                                        View find2 = ViewFinder.find(2131366124, inflate2);
                                                                        if (find2 != null) {
                                                                            ButtonRowBinding.bind(find2);
                                                                            // The root must be a ConstraintLayout for this cast
                                                                            // to succeed. Ten references go to the binding,
                                                                            // while the Guidelines and the first
                                                                            // LinearLayoutCompat have only been validated.
                                                                            return new MainTabsBinding((ConstraintLayout) inflate2, appCompatImageView4, appCompatImageView5, appCompatImageView6, shapeableImageView, lottieAnimationView, appCompatImageView7, myTabLayout2, viewPager2, constraintLayout);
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
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(i5)));
            case 3:
                // No class-initialization read is done here. The inflater is cast and used in one
                // expression.
                View inflate3 = ((LayoutInflater) obj).inflate(2131559545, null, false);
                // Unlike case 1, the last lookup below does not set this variable first. It is
                // assigned only after that lookup returns null, which still leaves the missing
                // view's ID in place for the throw.
                int i6 = 2131365342;
                AppCompatImageView appCompatImageView8 = (AppCompatImageView) ViewFinder.find(2131365342, inflate3);
                if (appCompatImageView8 != null) {
                    i6 = 2131365944;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.find(2131365944, inflate3);
                    if (recyclerView != null) {
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewFinder.find(2131366452, inflate3);
                        if (appCompatTextView4 != null) {
                            return new RecyclerPanelBinding((LinearLayoutCompat) inflate3, appCompatImageView8, recyclerView, appCompatTextView4);
                        }
                        // Reached only when the text view lookup returned null. Setting the ID
                        // here, after the failed lookup, makes the message name 2131366452 rather
                        // than the RecyclerView's ID.
                        i6 = 2131366452;
                    }
                }
                // Shared exit for all three failures. The variable holds the first image view's
                // ID, the RecyclerView's ID, or the text view's ID, depending on which lookup
                // failed.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(i6)));
            case 4:
                View inflate4 = ((LayoutInflater) obj).inflate(2131559569, null, false);
                // Covers only the first two lookups. After those, failures are tracked in separate
                // locals (i8 through i11) that are copied back into this variable on the way out,
                // so the single throw at the end still reports the right ID.
                int i7 = 2131364773;
                AvatarSearchBarView avatarSearchBarView = (AvatarSearchBarView) ViewFinder.find(2131364773, inflate4);
                if (avatarSearchBarView != null) {
                    i7 = 2131364775;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.find(2131364775, inflate4);
                    if (constraintLayout2 != null) {
                        // Plays two roles. It first holds the ID of the first image view, for the
                        // else branch at the bottom. It is later reused for the last two lookups,
                        // and copied into i11 if one of those fails.
                        int i8 = 2131365317;
                        AppCompatImageView appCompatImageView9 = (AppCompatImageView) ViewFinder.find(2131365317, inflate4);
                        if (appCompatImageView9 != null) {
                            int i9 = 2131365321;
                            AppCompatImageView appCompatImageView10 = (AppCompatImageView) ViewFinder.find(2131365321, inflate4);
                            if (appCompatImageView10 != null) {
                                int i10 = 2131365349;
                                AppCompatImageView appCompatImageView11 = (AppCompatImageView) ViewFinder.find(2131365349, inflate4);
                                if (appCompatImageView11 != null) {
                                    // Tracks the deletion image view and the lookups nested under
                                    // it, up to the ViewPager2. The text-view branches below also
                                    // leave their failing ID here before it is copied into i7.
                                    int i11 = 2131365352;
                                    // 2131366458 below is checked but never passed to the binding.
                                    AppCompatImageView deleteButton = (AppCompatImageView) ViewFinder.find(2131365352, inflate4);
                                    if (deleteButton != null) {
                                        i11 = 2131365408;
                                        AppCompatImageView appCompatImageView12 = (AppCompatImageView) ViewFinder.find(2131365408, inflate4);
                                        if (appCompatImageView12 != null) {
                                            i11 = 2131365861;
                                            MyTabLayout2 myTabLayout22 = (MyTabLayout2) ViewFinder.find(2131365861, inflate4);
                                            if (myTabLayout22 != null) {
                                                i11 = 2131365862;
                                                ViewPager2 viewPager22 = (ViewPager2) ViewFinder.find(2131365862, inflate4);
                                                if (viewPager22 != null) {
                                                    // Checked without assigning a tracking variable
                                                    // first. Its ID is supplied afterwards by the else
                                                    // branch if the lookup returns null.
                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewFinder.find(2131366452, inflate4);
                                                    if (appCompatTextView5 != null) {
                                                        i8 = 2131366458;
                                                        if (((AppCompatTextView) ViewFinder.find(2131366458, inflate4)) != null) {
                                                            i8 = 2131366493;
                                                            // The final required child is taken as a plain View
                                                            // and passed to the binding untyped, unlike the
                                                            // other references here.
                                                            View find3 = ViewFinder.find(2131366493, inflate4);
                                                            if (find3 != null) {
                                                                // Twelve references go to the binding when every
                                                                // lookup succeeds. The root must be a
                                                                // ConstraintLayout for the cast to succeed.
                                                                return new SearchHeaderBinding((ConstraintLayout) inflate4, avatarSearchBarView, constraintLayout2, appCompatImageView9, appCompatImageView10, appCompatImageView11, deleteButton, appCompatImageView12, myTabLayout22, viewPager22, appCompatTextView5, find3);
                                                            }
                                                        }
                                                        // Reached when the presence check or the final
                                                        // plain-View lookup fails. i8 holds whichever of
                                                        // those two IDs was being checked, and this copies
                                                        // it into i11.
                                                        i11 = i8;
                                                    } else {
                                                        // The primary text view was missing, so its ID is
                                                        // recorded for the message.
                                                        i11 = 2131366452;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Funnels every failure from the deletion image view onward
                                    // into i7. For example, a missing ViewPager2 leaves 2131365862
                                    // in i11, which arrives here and is reported.
                                    i7 = i11;
                                } else {
                                    // The third image view was missing, so its ID, saved in i10,
                                    // becomes the reported one.
                                    i7 = i10;
                                }
                            } else {
                                // The second image view was missing, so i9 is reported.
                                i7 = i9;
                            }
                        } else {
                            // The first image view was missing. i8 still holds its original ID,
                            // because i8 is only reassigned deeper in the chain.
                            i7 = i8;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(i7)));
            case 5:
                LayoutInflater layoutInflater3 = (LayoutInflater) obj;
                // Initializes the activity class before inflating its layout, like the other
                // activity-linked branches.
                int i12 = SearchNumberInfoActivity.clinitTrigger;
                View inflate5 = layoutInflater3.inflate(2131559155, null, false);
                // Tracks failures among the root's direct children. Lookups inside the nested
                // container use i14 instead, so each throw can name the right view.
                int i13 = 2131364789;
                // This child is itself a container whose own children are validated next. The
                // lookups below search within it rather than within the whole layout.
                View find4 = ViewFinder.find(2131364789, inflate5);
                if (find4 != null) {
                    // Tracks failures inside the nested container. Its throw resolves the name
                    // through that container's Resources.
                    int i14 = 2131364677;
                    // The nested container's children are all presence-only checks. Each must
                    // exist, but none reaches the binding.
                    if (((MaterialButton) ViewFinder.find(2131364677, find4)) != null) {
                        i14 = 2131364848;
                        if (((ConstraintLayout) ViewFinder.find(2131364848, find4)) != null) {
                            i14 = 2131365317;
                            if (((AppCompatImageView) ViewFinder.find(2131365317, find4)) != null) {
                                i14 = 2131365397;
                                if (((AppCompatImageView) ViewFinder.find(2131365397, find4)) != null) {
                                    // The nested container is cast to LinearLayoutCompat, so its
                                    // runtime type must be that class or a subclass. Otherwise
                                    // this throws ClassCastException even though every earlier
                                    // check passed.
                                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) find4;
                                    i14 = 2131366424;
                                    if (((AppCompatTextView) ViewFinder.find(2131366424, find4)) != null) {
                                        i14 = 2131366452;
                                        if (((AppCompatTextView) ViewFinder.find(2131366452, find4)) != null) {
                                            i14 = 2131366493;
                                            if (ViewFinder.find(2131366493, find4) != null) {
                                                // Validation returns to the root's own children only
                                                // after the whole nested container has checked out.
                                                i13 = 2131364964;
                                                AppCompatEditText appCompatEditText = (AppCompatEditText) ViewFinder.find(2131364964, inflate5);
                                                if (appCompatEditText != null) {
                                                    i13 = 2131365322;
                                                    // Presence-only check: a missing view here fails
                                                    // inflation, but the view itself is not stored.
                                                    if (((AppCompatImageView) ViewFinder.find(2131365322, inflate5)) != null) {
                                                        i13 = 2131365452;
                                                        LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) ViewFinder.find(2131365452, inflate5);
                                                        if (linearLayoutCompat4 != null) {
                                                            i13 = 2131365478;
                                                            // Another presence-only check on a root child, with
                                                            // the same effect as the one above.
                                                            if (((ConstraintLayout) ViewFinder.find(2131365478, inflate5)) != null) {
                                                                i13 = 2131365492;
                                                                LinearLayoutCompat linearLayoutCompat5 = (LinearLayoutCompat) ViewFinder.find(2131365492, inflate5);
                                                                if (linearLayoutCompat5 != null) {
                                                                    i13 = 2131366256;
                                                                    AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewFinder.find(2131366256, inflate5);
                                                                    if (appCompatTextView6 != null) {
                                                                        i13 = 2131366305;
                                                                        AppCompatTextView appCompatTextView7 = (AppCompatTextView) ViewFinder.find(2131366305, inflate5);
                                                                        if (appCompatTextView7 != null) {
                                                                            i13 = 2131366420;
                                                                            AppCompatTextView appCompatTextView8 = (AppCompatTextView) ViewFinder.find(2131366420, inflate5);
                                                                            if (appCompatTextView8 != null) {
                                                                                i13 = 2131366430;
                                                                                AppCompatTextView appCompatTextView9 = (AppCompatTextView) ViewFinder.find(2131366430, inflate5);
                                                                                if (appCompatTextView9 != null) {
                                                                                    // Eight references reach the binding. Everything
                                                                                    // validated inside the nested container is left out,
                                                                                    // and the root must be a ConstraintLayout.
                                                                                    return new EditFormBinding((ConstraintLayout) inflate5, appCompatEditText, linearLayoutCompat4, linearLayoutCompat5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                // Failure among the root's children after the nested
                                                // container passed. The variable holds the ID of the
                                                // root-level view that was missing.
                                                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(i13)));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Failure inside the nested container. The name is resolved through that
                    // container and reports which of its children was missing.
                    throw new NullPointerException("Missing required view with ID: ".concat(find4.getResources().getResourceName(i14)));
                }
                // Reached only when the nested container itself is absent. The variable still
                // holds its ID from the initial assignment.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(i13)));
            case 6:
                // Inflated without any class-initialization read, like cases 3 and 4.
                View inflate6 = ((LayoutInflater) obj).inflate(2131559552, null, false);
                int i16 = 2131365367;
                // Both image filter views are presence-only checks that guard the rest of the
                // chain. They are not passed to the binding.
                if (((ImageFilterView) ViewFinder.find(2131365367, inflate6)) != null) {
                    i16 = 2131365370;
                    if (((ImageFilterView) ViewFinder.find(2131365370, inflate6)) != null) {
                        // From here the tracking variable is not set before each lookup. The else
                        // branches below fill in the missing view's ID afterwards, as case 3 does.
                        TextView textView3 = (TextView) ViewFinder.find(2131366283, inflate6);
                        if (textView3 != null) {
                            ScrollableTextView scrollableTextView = (ScrollableTextView) ViewFinder.find(2131366300, inflate6);
                            if (scrollableTextView != null) {
                                TextView textView4 = (TextView) ViewFinder.find(2131366333, inflate6);
                                if (textView4 != null) {
                                    TextView textView5 = (TextView) ViewFinder.find(2131366459, inflate6);
                                    if (textView5 != null) {
                                        // Only the last lookup sets its ID beforehand. If it
                                        // fails, control skips the return and the throw reports
                                        // this ID.
                                        i16 = 2131366465;
                                        TextView textView6 = (TextView) ViewFinder.find(2131366465, inflate6);
                                        if (textView6 != null) {
                                            // Five text views, including the scrollable one, go to
                                            // the binding. The root must be a ConstraintLayout.
                                            return new ScrollTextBinding((ConstraintLayout) inflate6, textView3, scrollableTextView, textView4, textView5, textView6);
                                        }
                                    } else {
                                        // The second-to-last text view was missing, so its ID is
                                        // recorded here before falling through to the throw.
                                        i16 = 2131366459;
                                    }
                                } else {
                                    // Records the ID of the text view that was missing.
                                    i16 = 2131366333;
                                }
                            } else {
                                // The scrollable text view was missing, so its ID becomes the
                                // reported one.
                                i16 = 2131366300;
                            }
                        } else {
                            // The first text view was missing. For example, if the layout lacks
                            // 2131366283, this branch runs and the message names that resource.
                            i16 = 2131366283;
                        }
                    }
                }
                // Single exit for every failed lookup in this branch. Which else branch ran
                // decides the ID reported.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(i16)));
            case 7:
                // No-op click handler. The view is cast, so a non-View argument still fails, but
                // nothing else happens.
                View view2 = (View) obj;
                return Unit.INSTANCE;
            default:
                // Handles selector 6 exactly by case and every unmatched selector here. A wrong
                // selector therefore silently inflates this layout rather than failing.
                LayoutInflater layoutInflater4 = (LayoutInflater) obj;
                View inflate7 = layoutInflater4.inflate(2131559527, null, false);
                // Updated before each lookup except the last one, whose ID is set after it returns
                // null.
                int i17 = 2131364666;
                AppCompatTextView appCompatTextView10 = (AppCompatTextView) ViewFinder.find(2131364666, inflate7);
                if (appCompatTextView10 != null) {
                    i17 = 2131364671;
                    AppCompatTextView appCompatTextView11 = (AppCompatTextView) ViewFinder.find(2131364671, inflate7);
                    if (appCompatTextView11 != null) {
                        i17 = 2131365005;
                        FrameLayout frameLayout2 = (FrameLayout) ViewFinder.find(2131365005, inflate7);
                        if (frameLayout2 != null) {
                            i17 = 2131365006;
                            FrameLayout frameLayout3 = (FrameLayout) ViewFinder.find(2131365006, inflate7);
                            if (frameLayout3 != null) {
                                i17 = 2131365342;
                                AppCompatImageView appCompatImageView13 = (AppCompatImageView) ViewFinder.find(2131365342, inflate7);
                                if (appCompatImageView13 != null) {
                                    i17 = 2131365346;
                                    ShapeableImageView shapeableImageView2 = (ShapeableImageView) ViewFinder.find(2131365346, inflate7);
                                    if (shapeableImageView2 != null) {
                                        i17 = 2131365919;
                                        FrameLayout frameLayout4 = (FrameLayout) ViewFinder.find(2131365919, inflate7);
                                        if (frameLayout4 != null) {
                                            i17 = 2131366304;
                                            AppCompatTextView appCompatTextView12 = (AppCompatTextView) ViewFinder.find(2131366304, inflate7);
                                            if (appCompatTextView12 != null) {
                                                i17 = 2131366341;
                                                // Presence-only check: this child must exist for the
                                                // binding to be built, but it is not stored.
                                                if (((AppCompatImageView) ViewFinder.find(2131366341, inflate7)) != null) {
                                                    i17 = 2131366356;
                                                    AppCompatTextView appCompatTextView13 = (AppCompatTextView) ViewFinder.find(2131366356, inflate7);
                                                    if (appCompatTextView13 != null) {
                                                        AppCompatTextView appCompatTextView14 = (AppCompatTextView) ViewFinder.find(2131366452, inflate7);
                                                        if (appCompatTextView14 != null) {
                                                            // Ten child references go to the binding. The root
                                                            // must be a LinearLayoutCompat for the cast to
                                                            // succeed.
                                                            return new ProfileCardBinding3((LinearLayoutCompat) inflate7, appCompatTextView10, appCompatTextView11, frameLayout2, frameLayout3, appCompatImageView13, shapeableImageView2, frameLayout4, appCompatTextView12, appCompatTextView13, appCompatTextView14);
                                                        }
                                                        // Reached only when the last text view lookup
                                                        // returned null, so the message names that view
                                                        // rather than the previous one.
                                                        i17 = 2131366452;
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
                // Resolves the tracked ID to a resource name through the inflated root, so the
                // message reports the first required child that was missing.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(i17)));
        }
    }
}
