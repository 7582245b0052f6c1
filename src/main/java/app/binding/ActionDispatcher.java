/*
 * Builds view bindings from layouts and handles several UI callbacks, with one behaviour per
 * instance chosen by the integer given to the constructor. Modes 0 and 1 inflate a layout, look up
 * each required child view by ID and wrap them in a binding object, throwing if any child is
 * absent. Mode 2 logs a hang-up click and asks the call service holder to end the call. Mode 4
 * applies a chosen silence mode, and any mode above 4 flips the auto-block flag. Both of those
 * write the new value to a LiveData and to KvStore, so observers and stored settings get the same
 * value.
 */
package app.binding;


import analytics.AnalyticsLogger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obvavo.contact.elbelio.R;
import com.obvavo.contact.elbelio.ads.view.Native122View;
import com.obvavo.contact.elbelio.ads.view.Native79View;
import com.obvavo.contact.elbelio.function.contact.activity.ContactDetailActivity;
import com.obvavo.contact.elbelio.services.CallerCallService;
import com.google.android.material.appbar.AppBarLayout;

import app.ui.binding.HomeScreenBinding;
import app.ui.binding.RecyclerBinding;
import app.viewbinding.ViewFinder;
import app.logging.KvStore;
import app.callhelper.CallServiceHolder;
import blockhelper.BlockHelperManager;
import call.model.SelectionItem;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single Function1 type serves as several unrelated callbacks, so the caller must pass the
 * argument type its mode expects. A LayoutInflater for 0 and 1, a View for 2 and the default, a
 * Boolean for 3 and a SelectionItem for 4; any other type fails with ClassCastException at the
 * first cast.
 */
public final class ActionDispatcher implements Function1 {
    /**
     * Selects the branch in invoke and is fixed for the life of the instance; values 0 to 4 have
     * their own cases, and every other value, negatives included, runs the default auto-block
     * toggle.
     */
    public final int mode;

    public ActionDispatcher(int i) {
        this.mode = i;
    }

    /**
     * Switches on mode and returns either a binding object (modes 0 and 1) or Unit.INSTANCE, which
     * is the Kotlin "no result" value expected from a lambda typed to return Unit.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.mode;
        // Only read by the default branch, where it stands for the current auto-block value and
        // stays false when the LiveData holds no value yet.
        boolean z = false;
        switch (i) {
            case 0:
                LayoutInflater inflater = (LayoutInflater) obj;
                int defaultValue = ContactDetailActivity.DEFAULT_VALUE;
                // Inflating with a null parent and attachToRoot false returns the layout's own
                // root without attaching it anywhere, so the caller decides where the binding's
                // root view goes.
                View inflate = inflater.inflate(R.layout.activity_top_contributors, (ViewGroup) null, false);
                // missingId is set to each ID just before that ID is looked up, so when a lookup
                // returns null and the nested ifs fall through, it still names the view that
                // failed. For example, if appbar is found but contributorsAdView is not, the throw
                // below reports contributorsAdView.
                int missingId = R.id.appbar;
                AppBarLayout appbar = (AppBarLayout) ViewFinder.find(R.id.appbar, inflate);
                if (appbar != null) {
                    missingId = R.id.contributorsAdView;
                    Native122View contributorsAdView = (Native122View) ViewFinder.find(R.id.contributorsAdView, inflate);
                    if (contributorsAdView != null) {
                        missingId = R.id.contributorsBannerView;
                        Native79View contributorsBannerView = (Native79View) ViewFinder.find(R.id.contributorsBannerView, inflate);
                        if (contributorsBannerView != null) {
                            missingId = R.id.contributorsCoordinator;
                            CoordinatorLayout contributorsCoordinator = (CoordinatorLayout) ViewFinder.find(R.id.contributorsCoordinator, inflate);
                            if (contributorsCoordinator != null) {
                                missingId = R.id.ivMenu;
                                AppCompatImageView ivMenu = (AppCompatImageView) ViewFinder.find(R.id.ivMenu, inflate);
                                if (ivMenu != null) {
                                    missingId = R.id.ivPopular;
                                    // Some views, here ivPopular and later ivTrending, ivVip,
                                    // line, lluse, rankContainer, tvTopWeek and useremail, are
                                    // required to exist but are not kept or passed to the binding;
                                    // if any is absent, inflation still fails.
                                    if (((AppCompatImageView) ViewFinder.find(R.id.ivPopular, inflate)) != null) {
                                        missingId = R.id.ivSearch;
                                        AppCompatImageView ivSearch = (AppCompatImageView) ViewFinder.find(R.id.ivSearch, inflate);
                                        if (ivSearch != null) {
                                            missingId = R.id.ivShare;
                                            AppCompatImageView ivShare = (AppCompatImageView) ViewFinder.find(R.id.ivShare, inflate);
                                            if (ivShare != null) {
                                                missingId = R.id.ivTop;
                                                AppCompatImageView ivTop = (AppCompatImageView) ViewFinder.find(R.id.ivTop, inflate);
                                                if (ivTop != null) {
                                                    missingId = R.id.ivTrending;
                                                    if (((AppCompatImageView) ViewFinder.find(R.id.ivTrending, inflate)) != null) {
                                                        missingId = R.id.ivVip;
                                                        if (((AppCompatImageView) ViewFinder.find(R.id.ivVip, inflate)) != null) {
                                                            missingId = R.id.ivimagemore;
                                                            AppCompatImageView ivimagemore = (AppCompatImageView) ViewFinder.find(R.id.ivimagemore, inflate);
                                                            if (ivimagemore != null) {
                                                                missingId = R.id.layoutToolBar;
                                                                LinearLayoutCompat layoutToolBar = (LinearLayoutCompat) ViewFinder.find(R.id.layoutToolBar, inflate);
                                                                if (layoutToolBar != null) {
                                                                    missingId = R.id.line;
                                                                    if (((LinearLayoutCompat) ViewFinder.find(R.id.line, inflate)) != null) {
                                                                        missingId = R.id.lluse;
                                                                        if (((LinearLayoutCompat) ViewFinder.find(R.id.lluse, inflate)) != null) {
                                                                            missingId = R.id.popularSearch;
                                                                            LinearLayoutCompat popularSearch = (LinearLayoutCompat) ViewFinder.find(R.id.popularSearch, inflate);
                                                                            if (popularSearch != null) {
                                                                                missingId = R.id.proImg;
                                                                                AppCompatImageView proImg = (AppCompatImageView) ViewFinder.find(R.id.proImg, inflate);
                                                                                if (proImg != null) {
                                                                                    missingId = R.id.rankContainer;
                                                                                    if (((LinearLayoutCompat) ViewFinder.find(R.id.rankContainer, inflate)) != null) {
                                                                                        missingId = R.id.titleLayout;
                                                                                        LinearLayoutCompat titleLayout = (LinearLayoutCompat) ViewFinder.find(R.id.titleLayout, inflate);
                                                                                        if (titleLayout != null) {
                                                                                            missingId = R.id.toolbar;
                                                                                            AppCompatImageView toolbar = (AppCompatImageView) ViewFinder.find(R.id.toolbar, inflate);
                                                                                            if (toolbar != null) {
                                                                                                missingId = R.id.topContributorsList;
                                                                                                RecyclerView topContributorsList = (RecyclerView) ViewFinder.find(R.id.topContributorsList, inflate);
                                                                                                if (topContributorsList != null) {
                                                                                                    missingId = R.id.topWeekList;
                                                                                                    RecyclerView topWeekList = (RecyclerView) ViewFinder.find(R.id.topWeekList, inflate);
                                                                                                    if (topWeekList != null) {
                                                                                                        missingId = R.id.tvTopWeek;
                                                                                                        if (((AppCompatTextView) ViewFinder.find(R.id.tvTopWeek, inflate)) != null) {
                                                                                                            missingId = R.id.userProImg;
                                                                                                            AppCompatImageView userProImg = (AppCompatImageView) ViewFinder.find(R.id.userProImg, inflate);
                                                                                                            if (userProImg != null) {
                                                                                                                missingId = R.id.userTitle;
                                                                                                                AppCompatTextView userTitle = (AppCompatTextView) ViewFinder.find(R.id.userTitle, inflate);
                                                                                                                if (userTitle != null) {
                                                                                                                    missingId = R.id.user_name;
                                                                                                                    AppCompatTextView user_name = (AppCompatTextView) ViewFinder.find(R.id.user_name, inflate);
                                                                                                                    if (user_name != null) {
                                                                                                                        missingId = R.id.user_perr;
                                                                                                                        AppCompatImageView user_perr = (AppCompatImageView) ViewFinder.find(R.id.user_perr, inflate);
                                                                                                                        if (user_perr != null) {
                                                                                                                            missingId = R.id.user_report;
                                                                                                                            AppCompatTextView user_report = (AppCompatTextView) ViewFinder.find(R.id.user_report, inflate);
                                                                                                                            if (user_report != null) {
                                                                                                                                missingId = R.id.userdes;
                                                                                                                                AppCompatTextView userdes = (AppCompatTextView) ViewFinder.find(R.id.userdes, inflate);
                                                                                                                                if (userdes != null) {
                                                                                                                                    missingId = R.id.useremail;
                                                                                                                                    if (((AppCompatTextView) ViewFinder.find(R.id.useremail, inflate)) != null) {
                                                                                                                                        missingId = R.id.v2;
                                                                                                                                        AppCompatTextView v2 = (AppCompatTextView) ViewFinder.find(R.id.v2, inflate);
                                                                                                                                        if (v2 != null) {
                                                                                                                                            missingId = R.id.v3;
                                                                                                                                            AppCompatTextView v3 = (AppCompatTextView) ViewFinder.find(R.id.v3, inflate);
                                                                                                                                            if (v3 != null) {
                                                                                                                                                missingId = R.id.v5;
                                                                                                                                                AppCompatTextView v5 = (AppCompatTextView) ViewFinder.find(R.id.v5, inflate);
                                                                                                                                                if (v5 != null) {
                                                                                                                                                    missingId = R.id.v6;
                                                                                                                                                    // v6 and v7 are taken as plain View with no cast, so
                                                                                                                                                    // any widget type under these IDs passes the check,
                                                                                                                                                    // while the other lookups fail with
                                                                                                                                                    // ClassCastException if the view type does not
                                                                                                                                                    // match.
                                                                                                                                                    View v6 = ViewFinder.find(R.id.v6, inflate);
                                                                                                                                                    if (v6 != null) {
                                                                                                                                                        missingId = R.id.v7;
                                                                                                                                                        View v7 = ViewFinder.find(R.id.v7, inflate);
                                                                                                                                                        if (v7 != null) {
                                                                                                                                                            // Reached only when all lookups succeed. The root
                                                                                                                                                            // must really be a ConstraintLayout or this cast
                                                                                                                                                            // throws, and the argument order has to match
                                                                                                                                                            // HomeScreenBinding's constructor, since several
                                                                                                                                                            // neighbours share a type and a swap would still
                                                                                                                                                            // compile.
                                                                                                                                                            return new HomeScreenBinding((ConstraintLayout) inflate, appbar, contributorsAdView, contributorsBannerView, contributorsCoordinator, ivMenu, ivSearch, ivShare, ivTop, ivimagemore, layoutToolBar, popularSearch, proImg, titleLayout, toolbar, topContributorsList, topWeekList, userProImg, userTitle, user_name, user_perr, user_report, userdes, v2, v3, v5, v6, v7);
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
                // Reached only after a null lookup; getResourceName turns the numeric ID into its
                // full resource name so the message is readable, and it throws
                // Resources.NotFoundException itself if the ID is unknown.
                String resourceName = inflate.getResources().getResourceName(missingId);
                // A NullPointerException with the view name reports a layout that lacks a required
                // child, rather than letting a null reach the binding.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                // Same inflate-without-parent pattern as mode 0, applied to a layout with just two
                // required children.
                View countryRoot = ((LayoutInflater) obj).inflate(R.layout.item_country_select, (ViewGroup) null, false);
                // Same tracking as missingId above: it holds the ID currently being looked up, so
                // a failure reports countryList or tvCountry exactly.
                int missingListId = R.id.countryList;
                RecyclerView countryList = (RecyclerView) ViewFinder.find(R.id.countryList, countryRoot);
                if (countryList != null) {
                    missingListId = R.id.tvCountry;
                    AppCompatTextView tvCountry = (AppCompatTextView) ViewFinder.find(R.id.tvCountry, countryRoot);
                    if (tvCountry != null) {
                        // The root is cast to ConstraintLayout, so a layout whose root is of
                        // another type fails here with ClassCastException.
                        return new RecyclerBinding((ConstraintLayout) countryRoot, countryList, tvCountry);
                    }
                }
                String countryResourceName = countryRoot.getResources().getResourceName(missingListId);
                // Same failure path as mode 0: a required child is absent from the inflated
                // layout.
                throw new NullPointerException("Missing required view with ID: ".concat(countryResourceName));
            case 2:
                // Mode 2 is used as a click handler on a View; the argument is cast but not
                // otherwise needed to end the call.
                View it = (View) obj;
                LinkedHashMap linkedHashMap = CallerCallService.callMap;
                // The event is logged before the hang-up request, so the click is recorded even if
                // hangUp throws.
                AnalyticsLogger.logEvent("incoming_hangup_click");
                CallerCallService service = CallServiceHolder.service;
                // The hang-up goes through the static CallServiceHolder.Actions entry point
                // instead of the service reference read on the line above.
                CallServiceHolder.Actions.hangUp();
                return Unit.INSTANCE;
            case 3:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
            case 4:
                // The chosen item's itemId is read as a silence mode; only 1 and 2 have any effect
                // below.
                SelectionItem selectionItem = (SelectionItem) obj;
                // The extra event is logged for itemId 2 only, and before the range check, so it
                // is recorded even though the mode update follows in a separate step.
                if (selectionItem.itemId == 2) {
                    AnalyticsLogger.logEvent("block_phonesilence_count");
                }
                BlockHelperManager.INSTANCE.getClass();
                int targetSilence = selectionItem.itemId;
                // Any other itemId, such as 0 or 3, leaves both the LiveData and the stored value
                // unchanged and just returns Unit. For example, itemId 2 logs the event, posts 2
                // and stores 2.
                if (targetSilence == 1 || targetSilence == 2) {
                    // postValue delivers the value to observers later on the main thread and may
                    // be called from any thread; several posts before that run collapse into the
                    // last one.
                    BlockHelperManager.modeLiveData.postValue(targetSilence);
                    KvStore.INSTANCE.getClass();
                    // Writes the same integer as the LiveData under a fixed key, so the stored
                    // mode and the observed mode agree after each valid selection.
                    KvStore.putInt(targetSilence, "kh6WPIkiP4m0MFUm");
                }
                return Unit.INSTANCE;
            default:
                // Default branch for every mode outside 0 to 4: a click on the view flips the
                // auto-block setting; the clicked view itself is not used.
                View toggleView = (View) obj;
                BlockHelperManager.INSTANCE.getClass();
                // The field is cast to MutableLiveData here to gain access to postValue; if it
                // holds another LiveData type the cast throws ClassCastException.
                androidx.lifecycle.MutableLiveData autoBlock = (androidx.lifecycle.MutableLiveData) BlockHelperManager.autoBlockLiveData;
                Boolean bool = (Boolean) autoBlock.getValue();
                // A LiveData that has never received a value returns null, which counts as false,
                // so the first toggle turns auto-block on (null becomes false, which flips to
                // true).
                if (bool != null) {
                    z = bool.booleanValue();
                }
                // The new value is computed once and used both for storage and for the post, so
                // the two cannot disagree.
                boolean newValue = !z;
                KvStore.INSTANCE.getClass();
                // Stored under a fixed key before posting, so the saved setting is updated even
                // while the LiveData post is still waiting for the main thread.
                KvStore.putBoolean("TwMYXhFSdpZvZGVD", newValue);
                // Because postValue applies later, a getValue call before the main thread runs
                // still returns the old value; two toggles in quick succession can both read the
                // same starting value.
                autoBlock.postValue(newValue);
                return Unit.INSTANCE;
        }
    }
}
