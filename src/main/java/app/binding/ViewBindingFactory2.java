/*
 * Acts as a one-argument function whose behavior kind picks. Kinds 1, 3 and 6 inflate a layout,
 * check each required child, then wrap the children in a binding object. Kind 5 starts a
 * background contact sync, kind 7 turns a Sequence into its iterator, and the default tests
 * whether a view is a visible image. Kinds 0 and 2 only return Unit, kind 0 after logging, while
 * kind 4 always throws. The inflating kinds track the id being checked, so when a child is absent
 * the NullPointerException names the first missing view; the type arg must have depends on kind.
 */
package app.binding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import analytics.AnalyticsLogger;
import app.base.CommSync;
import app.ui.binding.DetailScreenBinding;
import app.ui.binding.FrameBinding;
import app.ui.binding.LoadingBinding;
import app.ui.binding.SideBarListBinding;

import com.obvavo.contact.elbelio.MyApp;
import com.obvavo.contact.elbelio.views.SideBar;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class ViewBindingFactory2 implements Function1 {
    /**
     * Fixed at construction; values 0 to 7 have cases, and anything else uses the default.
     */
    public final int kind;

    public ViewBindingFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        // Used only by kinds 3 and 6. It starts as the id looked up for divider, because that
        // lookup leaves id untouched, so a missing divider is still reported correctly. The lookup
        // after divider sets it before checking, and every earlier failure copies id into it.
        int missingId = 2131366493;
        switch (kind) {
            case 0:
                // Logs the event and returns Unit; arg is ignored.
                AnalyticsLogger.logEvent("contact_mark_agree_click");
                return Unit.INSTANCE;

            case 1: {
                // Inflating with a null parent and attachToRoot false gives a detached root, so
                // the caller decides where it is attached.
                View root = ((LayoutInflater) arg).inflate(2131559564, null, false);
                // id is advanced to each child's id just before that child is looked up, so when a
                // lookup returns null, id already names the missing child.
                int id = 2131365343;
                // This child is only checked for presence; SideBarListBinding does not keep it.
                if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365343) != null) {
                    id = 2131365930;
                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365930);
                    if (recyclerView != null) {
                        id = 2131365957;
                        SideBar sideBar = (SideBar) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365957);
                        if (sideBar != null) {
                            id = 2131366043;
                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131366043);
                            if (refreshLayout != null) {
                                id = 2131366374;
                                AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131366374);
                                if (titleView != null) {
                                    // The layout root must be a ConstraintLayout, otherwise this
                                    // cast throws.
                                    return new SideBarListBinding((ConstraintLayout) root, recyclerView, sideBar, refreshLayout, titleView);
                                }
                            }
                        }
                    }
                }
                // Reached when any of the five lookups fails. Example: if the image and
                // RecyclerView are found but the SideBar is absent, id is 2131365957 here, and
                // getResourceName turns it into readable message text.
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            case 2:
                // Returns Unit without touching arg.
                return Unit.INSTANCE;

            case 3: {
                // Same inflate-and-check pattern as kind 1, with many more children; unlike kind
                // 1, the first child checked, the title view, is kept.
                View root = ((LayoutInflater) arg).inflate(2131559158, null, false);
                int id = 2131364685;
                AppCompatTextView titleView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131364685);
                // The labeled block lets the last two failures skip the copy of id into missingId,
                // because their ids are already in missingId.
                lookup:
                {
                    if (titleView != null) {
                        id = 2131364848;
                        // Like the lookups for 2131365317, 2131365414, 2131365494, 2131366124,
                        // 2131366348, 2131366424 and 2131366452, this one only checks that the
                        // child exists; DetailScreenBinding does not receive it.
                        if ((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131364848) != null) {
                            id = 2131365317;
                            if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365317) != null) {
                                id = 2131365396;
                                AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365396);
                                if (iconView != null) {
                                    id = 2131365414;
                                    if ((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365414) != null) {
                                        id = 2131365459;
                                        LinearLayoutCompat optionsLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365459);
                                        if (optionsLayout != null) {
                                            id = 2131365490;
                                            LinearLayoutCompat featureLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365490);
                                            if (featureLayout != null) {
                                                id = 2131365493;
                                                ConstraintLayout contentLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365493);
                                                if (contentLayout != null) {
                                                    id = 2131365494;
                                                    if ((LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365494) != null) {
                                                        id = 2131365500;
                                                        LinearLayoutCompat planLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365500);
                                                        if (planLayout != null) {
                                                            id = 2131365506;
                                                            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365506);
                                                            if (progressBar != null) {
                                                                id = 2131365741;
                                                                View loadingView = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365741);
                                                                if (loadingView != null) {
                                                                    // The included loading view is wrapped by
                                                                    // LoadingBinding.bind, which does its own checks
                                                                    // inside that view before the chain continues.
                                                                    LoadingBinding loadingBinding = LoadingBinding.bind(loadingView);
                                                                    id = 2131365951;
                                                                    RecyclerView planList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365951);
                                                                    if (planList != null) {
                                                                        id = 2131366124;
                                                                        if ((LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131366124) != null) {
                                                                            id = 2131366274;
                                                                            AppCompatTextView priceView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131366274);
                                                                            if (priceView != null) {
                                                                                id = 2131366348;
                                                                                if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131366348) != null) {
                                                                                    id = 2131366423;
                                                                                    AppCompatTextView subscribeView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131366423);
                                                                                    if (subscribeView != null) {
                                                                                        id = 2131366424;
                                                                                        if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131366424) != null) {
                                                                                            id = 2131366452;
                                                                                            if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131366452) != null) {
                                                                                                // id is not advanced here; if divider is null, the
                                                                                                // break leaves missingId at its starting value,
                                                                                                // which is the divider's id.
                                                                                                View divider = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131366493);
                                                                                                if (divider != null) {
                                                                                                    // Set before the lookup, so a null bottom view is
                                                                                                    // reported by this id.
                                                                                                    missingId = 2131366538;
                                                                                                    View bottomLoadingView = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131366538);
                                                                                                    if (bottomLoadingView != null) {
                                                                                                        LoadingBinding bottomLoadingBinding = LoadingBinding.bind(bottomLoadingView);
                                                                                                        // Takes fourteen arguments: the root cast to
                                                                                                        // ConstraintLayout plus thirteen kept children and
                                                                                                        // nested bindings.
                                                                                                        return new DetailScreenBinding((ConstraintLayout) root,
                                                                                                                titleView, iconView, optionsLayout, featureLayout, contentLayout,
                                                                                                                planLayout, progressBar, loadingBinding, planList, priceView, subscribeView,
                                                                                                                divider, bottomLoadingBinding);
                                                                                                    }
                                                                                                }
                                                                                                // missingId already names the last two views
                                                                                                break lookup;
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
                    }
                    // Reached when any lookup before divider fails, so id still names that child.
                    // Example: if progressBar is null, id was 2131365506, and that value becomes
                    // missingId.
                    missingId = id;
                }
                // getResourceName renders the id as package, type and entry name, which makes the
                // message readable.
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            // Throws IllegalStateException on every call, whatever arg is.
            case 4: {
                // Registers a serializer for each JSON element subtype under its class name. Each
                // serializer is wrapped the same way.
                // That is kotlinx.serialization-json's JsonElement descriptor, merged in here by the
                // shrinker; the library builds it itself, so nothing in the app passes kind 4.
                throw new IllegalStateException("kind 4 is a kotlinx.serialization descriptor lambda");
            }

            // invoke returns Unit right after the launch. CommSync.syncContacts runs later on the
            // IO dispatcher in app.appScope rather than in any caller's scope, so cancelling the
            // caller does not cancel it.
            case 5: {
                ArrayList contactsLocal = (ArrayList) arg;
                System.currentTimeMillis();
                MyApp app = MyApp.getInstance();
                // Process the list in the application scope on the IO dispatcher
                BuildersKt.launch(app.appScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, cont) -> { CommSync.syncContacts(app); return Unit.INSTANCE; });
                return Unit.INSTANCE;
            }

            case 6: {
                // Same check chain as kind 3, for a layout whose root must be a LinearLayout.
                View root = ((LayoutInflater) arg).inflate(2131559149, null, false);
                int id = 2131365508;
                lookup:
                {
                    // This child and the one at 2131366254 are only checked; FrameBinding does not
                    // keep them.
                    if ((ImageFilterView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365508) != null) {
                        id = 2131365778;
                        FrameLayout adContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131365778);
                        if (adContainer != null) {
                            id = 2131366254;
                            if ((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131366254) != null) {
                                id = 2131366302;
                                AppCompatTextView ctaButton = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131366302);
                                if (ctaButton != null) {
                                    // As in kind 3, the divider lookup leaves id alone and relies
                                    // on missingId's starting value if it fails.
                                    View divider = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131366493);
                                    if (divider != null) {
                                        // Set before the lookup, so a missing final view is
                                        // reported by this id.
                                        missingId = 2131366495;
                                        View closeView = androidx.viewbinding.ViewBindings.findChildViewById(root, 2131366495);
                                        if (closeView != null) {
                                            return new FrameBinding((LinearLayout) root, adContainer, ctaButton, divider, closeView);
                                        }
                                    }
                                    // missingId already names the last two views
                                    break lookup;
                                }
                            }
                        }
                    }
                    // Covers failures among the first four lookups. Example: if adContainer is
                    // null, id is 2131365778, and that value is copied here.
                    missingId = id;
                }
                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            case 7:
                // Returns the sequence's own iterator; calling iterator does not consume any
                // element.
                return ((Sequence) arg).iterator();

            default: {
                View view = (View) arg;
                // Returns a boxed Boolean: true only for an ImageView whose visibility is 0
                // (View.VISIBLE). Invisible or gone images and any other view give false, and a
                // null arg also gives false because instanceof fails before getVisibility is
                // called.
                return view instanceof ImageView && view.getVisibility() == 0;
            }
        }
    }
}
