/*
 * Implements one Function1 whose invoke picks its behaviour from an integer fixed at construction,
 * so a single class serves as many different callbacks. Cases 0 and 5 read rows through an SQLite
 * statement or connection, case 4 resolves a kotlinx serialization serializer for a Kotlin class,
 * and case 6 reacts to a boolean flag. Every other case, the default included, inflates a layout
 * with the given LayoutInflater and wraps its children in a binding object. Those binding cases
 * share one pattern: inflate detached, look up each required child by ID in a fixed order, then
 * either build the binding once every lookup succeeds or throw naming the first missing ID.
 * Nothing is shared between calls except the immutable case number.
 */
package app.binding2;

import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.collections.builders.SetBuilder;
import kotlin.collections.SetsKt;
import androidx.sqlite.SQLiteStatement;

import androidx.sqlite.SQLiteConnection;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.obvavo.contact.elbelio.ads.view.Native231StyleView;
import com.obvavo.contact.elbelio.ads.view.Native2StyleView;
import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.obvavo.contact.elbelio.function.block.activity.BlockLoadingActivity;
import com.obvavo.contact.elbelio.function.call.activity.CallEndAlphaActivity;
import com.obvavo.contact.elbelio.function.main.activity.MainActivity;
import com.obvavo.contact.elbelio.function.mine.activity.EditCardInfoActivity;
import com.obvavo.contact.elbelio.function.mine.widget.SectionInputView;
import com.obvavo.contact.elbelio.function.msg.activity.MessageSettingActivity;
import com.obvavo.contact.elbelio.function.phone.widget.AvatarSearchBarView;
import com.obvavo.contact.elbelio.function.setting.activity.AboutMeActivity;
import com.obvavo.contact.elbelio.views.FixNestedScrollView;
import com.obvavo.contact.elbelio.views.faster.FastScrollRecyclerView;
import com.obvavo.contact.elbelio.views.tablayout.MyTabLayout2;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.ActionListBinding;
import app.ui.binding.BlockLoadingBinding;
import app.ui.binding.ButtonRowBinding;
import app.ui.binding.DoubleTextBinding;
import app.ui.binding.FastListBinding;
import app.ui.binding.MineSettingsBinding;
import app.ui.binding.ScrollContentBinding;
import app.ui.binding.SearchTabsBinding;
import app.ui.binding.SwitchNativeAdBinding;
import app.ui.binding.TripleTextBinding;

import app.db.model.ContactGroup;
import analytics.AnalyticsLogger;
import app.logging.KvStore;
import app.callhelper.DesktopWindowHelper;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Several single-argument functions grouped into one class; {@link #caseId} selects which one runs.
 */
public final class BindingFactory implements Function1 {
    /**
     * Set once in the constructor, so every invoke on this instance takes the same branch. Any
     * value outside 0 to 11, negative ones included, runs the default branch.
     */
    public final int caseId;

    /**
     * No range check is made, so any int is accepted; the switch in invoke decides what an
     * unmatched value does.
     */
    public BindingFactory(int caseId) {
        this.caseId = caseId;
    }

    /**
     * The argument's runtime type must match what the chosen branch casts it to: a statement, a
     * connection, a KClass, a Boolean or a LayoutInflater. A mismatch throws ClassCastException
     * before any work is done. Each branch ends in a return or a throw, so no case falls through
     * into the next.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0: {
                // Collects the first column of every result row as an int into a set. Duplicate
                // values collapse into one entry, and a query with no rows yields an empty set.
                // Each long is narrowed by a plain cast, so 4294967297 would be stored as 1.
                SQLiteStatement statement = (SQLiteStatement) obj;
                SetBuilder<Integer> values = new SetBuilder<>();
                while (statement.step()) {
                    values.add((int) statement.getLong(0));
                }
                // The builder is filled in place and only then turned into the set that is
                // returned, so the loop must finish before the result exists.
                return SetsKt.build(values);
            }
            case 1: {
                // Inflating with a null root and attachToRoot false returns the layout's own root
                // view, detached from any parent. The cast of that root to LinearLayoutCompat
                // below throws ClassCastException if the layout's root has another type.
                View inflate = ((LayoutInflater) obj).inflate(2131559536, null, false);
                // missingId always holds the ID of the lookup about to be checked, so when that
                // lookup returns null the throw below reports exactly that ID; it must be updated
                // before each lookup for the message to stay accurate.
                int missingId = 2131366287;
                AppCompatTextView appCompatTextView = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131366287);
                if (appCompatTextView != null) {
                    missingId = 2131366290;
                    AppCompatTextView appCompatTextView2 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, 2131366290);
                    if (appCompatTextView2 != null) {
                        // Both text views are passed to the binding in lookup order, after the
                        // root view.
                        return new DoubleTextBinding((LinearLayoutCompat) inflate, appCompatTextView, appCompatTextView2);
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the numeric ID
                // into its resource name for the message. For example, if the first text view is
                // found but the second is not, missingId is 2131366290 here.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 2: {
                // Builds a SearchTabsBinding from five children of a ConstraintLayout root,
                // checked in the order written. The first null stops the chain, and later children
                // are never looked up.
                View inflate2 = ((LayoutInflater) obj).inflate(2131559563, null, false);
                int missingId = 2131364773;
                AvatarSearchBarView avatarSearchBarView = (AvatarSearchBarView) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, 2131364773);
                if (avatarSearchBarView != null) {
                    missingId = 2131364797;
                    MyTabLayout2 myTabLayout2 = (MyTabLayout2) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, 2131364797);
                    if (myTabLayout2 != null) {
                        missingId = 2131364798;
                        ViewPager2 viewPager2 = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, 2131364798);
                        if (viewPager2 != null) {
                            missingId = 2131365343;
                            AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate2, 2131365343);
                            if (appCompatImageView != null) {
                                missingId = 2131366493;
                                // This child is kept as a plain View, so a view of any type with
                                // this ID passes the check.
                                View dotView = androidx.viewbinding.ViewBindings.findChildViewById(inflate2, 2131366493);
                                if (dotView != null) {
                                    return new SearchTabsBinding((ConstraintLayout) inflate2, avatarSearchBarView, myTabLayout2, viewPager2, appCompatImageView, dotView);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingId)));
            }
            case 3: {
                // Same pattern with two children. The recycler view is checked first, so when both
                // are absent the message names its ID, not the text view's.
                View inflate3 = ((LayoutInflater) obj).inflate(2131559573, null, false);
                int missingId = 2131365945;
                FastScrollRecyclerView fastScrollRecyclerView = (FastScrollRecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate3, 2131365945);
                if (fastScrollRecyclerView != null) {
                    missingId = 2131366374;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate3, 2131366374);
                    if (appCompatTextView3 != null) {
                        return new FastListBinding((ConstraintLayout) inflate3, fastScrollRecyclerView, appCompatTextView3);
                    }
                }
                // If the ID itself has no resource entry, getResourceName throws
                // Resources.NotFoundException instead of this NullPointerException.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate3.getResources().getResourceName(missingId)));
            }
            case 4: {
                KClass kClass = (KClass) obj;
                // Returns a nullable-wrapped serializer for the given class, or null. A serializer
                // found directly is used as is. When none is found, an interface still gets a
                // PolymorphicSerializer, while any other class gives null.
                kotlinx.serialization.KSerializer serializer = kotlinx.serialization.SerializersKt.serializerOrNull(kClass);
                if (serializer == null) {
                    // The class argument is converted by JvmClassMappingKt.getJavaClass before isInterface is asked, so
                    // the check is on the resulting class object.
                    if (JvmClassMappingKt.getJavaClass(kClass).isInterface()) {
                        // PolymorphicSerializer chooses the concrete serializer at runtime from
                        // the actual value, which is how an interface with no serializer of its
                        // own can still be handled.
                        serializer = new kotlinx.serialization.PolymorphicSerializer<>(kClass);
                    } else {
                        serializer = null;
                    }
                }
                // getNullable wraps the serializer so that it also accepts null values. The null
                // check keeps a class with no serializer away from that call and returns plain
                // null instead.
                return serializer != null ? kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(serializer) : null;
            }
            case 5: {
                // Reads every row of the groups table into a list of ContactGroup objects, in the
                // order the statement returns them. An empty table gives an empty list.
                SQLiteStatement query = ((SQLiteConnection) obj).prepare("SELECT * FROM `groups`");
                try {
                    // Column positions are looked up by name once, before stepping, so the code
                    // does not depend on column order. getColumnIndexOrThrow throws if any of the
                    // three columns is absent, and the finally block still closes the statement.
                    int idColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(query, "id");
                    int titleColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(query, "title");
                    int countColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(query, "contacts_count");
                    ArrayList arrayList = new ArrayList();
                    while (query.step()) {
                        // The id column may be NULL, and then the group gets a null id rather than
                        // 0. Title and contacts_count are read without a null check, and the count
                        // is narrowed from long to int.
                        Long id = null;
                        if (!query.isNull(idColumn)) {
                            id = Long.valueOf(query.getLong(idColumn));
                        }
                        arrayList.add(new ContactGroup(id, query.getText(titleColumn), (int) query.getLong(countColumn)));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the prepared statement whether the loop
                    // completes, a column lookup throws, or building a row fails.
                    query.close();
                }
            }
            case 6: {
                // Unboxing means a null argument throws NullPointerException here. Only true has
                // effects: it logs an analytics event, stores 1 under the DesktopWindowEnable key,
                // then asks the helper to show the window. False does nothing. Both paths return
                // Unit, the result a Function1 used only for its side effects must give.
                boolean granted = ((Boolean) obj).booleanValue();
                int defaultValue = MainActivity.DEFAULT_VALUE;
                if (granted) {
                    AnalyticsLogger.logEvent("exit_floatguide_allow", "grant");
                    KvStore.putInt(1, "DesktopWindowEnable");
                    DesktopWindowHelper.showDesktopWindow(true);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                LayoutInflater layoutInflater = (LayoutInflater) obj;
                int defaultValue = BlockLoadingActivity.DEFAULT_VALUE;
                // Builds a BlockLoadingBinding through sixteen lookups in a fixed order. The two
                // image-view lookups only check presence: those views must exist for the binding
                // to be built, but neither is passed to BlockLoadingBinding.
                View inflate4 = layoutInflater.inflate(2131559123, null, false);
                int missingId = 2131364671;
                AppCompatTextView appCompatTextView4 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate4, 2131364671);
                if (appCompatTextView4 != null) {
                    missingId = 2131365317;
                    if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate4, 2131365317)) != null) {
                        missingId = 2131365324;
                        if (((AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate4, 2131365324)) != null) {
                            missingId = 2131365456;
                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(inflate4, 2131365456);
                            if (linearLayoutCompat != null) {
                                missingId = 2131365457;
                                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(inflate4, 2131365457);
                                if (linearLayoutCompat2 != null) {
                                    missingId = 2131365510;
                                    LottieAnimationView lottieAnimationView = (LottieAnimationView) androidx.viewbinding.ViewBindings.findChildViewById(inflate4, 2131365510);
                                    if (lottieAnimationView != null) {
                                        missingId = 2131365783;
                                        NativeOrBannerView nativeOrBannerView = (NativeOrBannerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate4, 2131365783);
                                        if (nativeOrBannerView != null) {
                                            missingId = 2131366271;
                                            AppCompatTextView appCompatTextView5 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate4, 2131366271);
                                            if (appCompatTextView5 != null) {
                                                missingId = 2131366272;
                                                AppCompatTextView appCompatTextView6 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate4, 2131366272);
                                                if (appCompatTextView6 != null) {
                                                    missingId = 2131366273;
                                                    AppCompatTextView appCompatTextView7 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate4, 2131366273);
                                                    if (appCompatTextView7 != null) {
                                                        missingId = 2131366284;
                                                        AppCompatTextView appCompatTextView8 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate4, 2131366284);
                                                        if (appCompatTextView8 != null) {
                                                            missingId = 2131366340;
                                                            AppCompatTextView appCompatTextView9 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate4, 2131366340);
                                                            if (appCompatTextView9 != null) {
                                                                missingId = 2131366377;
                                                                AppCompatTextView appCompatTextView10 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate4, 2131366377);
                                                                if (appCompatTextView10 != null) {
                                                                    missingId = 2131366385;
                                                                    AppCompatTextView appCompatTextView11 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate4, 2131366385);
                                                                    if (appCompatTextView11 != null) {
                                                                        missingId = 2131366456;
                                                                        AppCompatTextView appCompatTextView12 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate4, 2131366456);
                                                                        if (appCompatTextView12 != null) {
                                                                            missingId = 2131366493;
                                                                            // The last child is taken as a plain View, so only
                                                                            // its presence is checked, not its type.
                                                                            View dotView = androidx.viewbinding.ViewBindings.findChildViewById(inflate4, 2131366493);
                                                                            if (dotView != null) {
                                                                                // The binding receives the root plus fourteen
                                                                                // children, which is every lookup except the two
                                                                                // presence-only image views.
                                                                                return new BlockLoadingBinding((ConstraintLayout) inflate4, appCompatTextView4, linearLayoutCompat, linearLayoutCompat2, lottieAnimationView, nativeOrBannerView, appCompatTextView5, appCompatTextView6, appCompatTextView7, appCompatTextView8, appCompatTextView9, appCompatTextView10, appCompatTextView11, appCompatTextView12, dotView);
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
                // Each lookup runs only after the previous one succeeded, so when several children
                // are absent this throw names the earliest one in the order checked.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate4.getResources().getResourceName(missingId)));
            }
            case 8: {
                LayoutInflater layoutInflater = (LayoutInflater) obj;
                int defaultValue = EditCardInfoActivity.DEFAULT_VALUE;
                // Builds a MineSettingsBinding. The ConstraintLayout with ID 2131365918 is checked
                // for presence only, and the action bar child must exist but is not stored in the
                // result.
                View inflate5 = layoutInflater.inflate(2131559132, null, false);
                int missingId = 2131364573;
                ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate5, 2131364573);
                if (progressBar != null) {
                    missingId = 2131364679;
                    MaterialButton materialButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate5, 2131364679);
                    if (materialButton != null) {
                        missingId = 2131364752;
                        ProgressBar progressBar2 = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(inflate5, 2131364752);
                        if (progressBar2 != null) {
                            missingId = 2131364958;
                            SectionInputView sectionInputView = (SectionInputView) androidx.viewbinding.ViewBindings.findChildViewById(inflate5, 2131364958);
                            if (sectionInputView != null) {
                                missingId = 2131364960;
                                SectionInputView sectionInputView2 = (SectionInputView) androidx.viewbinding.ViewBindings.findChildViewById(inflate5, 2131364960);
                                if (sectionInputView2 != null) {
                                    missingId = 2131364961;
                                    SectionInputView sectionInputView3 = (SectionInputView) androidx.viewbinding.ViewBindings.findChildViewById(inflate5, 2131364961);
                                    if (sectionInputView3 != null) {
                                        missingId = 2131364963;
                                        SectionInputView sectionInputView4 = (SectionInputView) androidx.viewbinding.ViewBindings.findChildViewById(inflate5, 2131364963);
                                        if (sectionInputView4 != null) {
                                            missingId = 2131364964;
                                            SectionInputView sectionInputView5 = (SectionInputView) androidx.viewbinding.ViewBindings.findChildViewById(inflate5, 2131364964);
                                            if (sectionInputView5 != null) {
                                                missingId = 2131365376;
                                                ShapeableImageView shapeableImageView = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate5, 2131365376);
                                                if (shapeableImageView != null) {
                                                    missingId = 2131365783;
                                                    NativeOrBannerView nativeOrBannerView = (NativeOrBannerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate5, 2131365783);
                                                    if (nativeOrBannerView != null) {
                                                        missingId = 2131365918;
                                                        if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate5, 2131365918)) != null) {
                                                            missingId = 2131366124;
                                                            View actionBarView = androidx.viewbinding.ViewBindings.findChildViewById(inflate5, 2131366124);
                                                            if (actionBarView != null) {
                                                                // ButtonRowBinding.bind is applied to the action bar
                                                                // child, but its return value is dropped.
                                                                // MineSettingsBinding receives only the root and the
                                                                // ten views found before it.
                                                                ButtonRowBinding.bind(actionBarView);
                                                                return new MineSettingsBinding((ConstraintLayout) inflate5, progressBar, materialButton, progressBar2, sectionInputView, sectionInputView2, sectionInputView3, sectionInputView4, sectionInputView5, shapeableImageView, nativeOrBannerView);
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
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(missingId)));
            }
            case 9: {
                LayoutInflater layoutInflater = (LayoutInflater) obj;
                int defaultValue = AboutMeActivity.DEFAULT_VALUE;
                // Builds a TripleTextBinding. The image filter view is checked for presence only,
                // and the action bar child is checked and passed to ButtonRowBinding.bind without
                // being kept.
                View inflate6 = layoutInflater.inflate(2131559118, null, false);
                int missingId = 2131364542;
                if (((ImageFilterView) androidx.viewbinding.ViewBindings.findChildViewById(inflate6, 2131364542)) != null) {
                    // Unlike the other branches, missingId is set to the action bar ID only after
                    // that lookup fails, so the same ID still reaches the throw. The lookups after
                    // it go back to setting missingId first.
                    View actionBarView = androidx.viewbinding.ViewBindings.findChildViewById(inflate6, 2131366124);
                    if (actionBarView == null) {
                        missingId = 2131366124;
                    } else {
                        ButtonRowBinding.bind(actionBarView);
                        missingId = 2131366253;
                        AppCompatTextView appCompatTextView15 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate6, 2131366253);
                        if (appCompatTextView15 != null) {
                            missingId = 2131366254;
                            AppCompatTextView appCompatTextView16 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate6, 2131366254);
                            if (appCompatTextView16 != null) {
                                missingId = 2131366255;
                                AppCompatTextView appCompatTextView17 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate6, 2131366255);
                                if (appCompatTextView17 != null) {
                                    // The root must be a ConstraintLayout or the cast throws. The
                                    // binding keeps only the three text views.
                                    return new TripleTextBinding((ConstraintLayout) inflate6, appCompatTextView15, appCompatTextView16, appCompatTextView17);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate6.getResources().getResourceName(missingId)));
            }
            case 10: {
                // Builds an ActionListBinding from a button, an image view and a RecyclerView. A
                // text view with ID 2131366452 must also be present but is not part of the
                // binding.
                View inflate7 = ((LayoutInflater) obj).inflate(2131559538, null, false);
                int missingId = 2131364684;
                MaterialButton materialButton2 = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(inflate7, 2131364684);
                if (materialButton2 != null) {
                    missingId = 2131365342;
                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate7, 2131365342);
                    if (appCompatImageView4 != null) {
                        missingId = 2131365926;
                        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate7, 2131365926);
                        if (recyclerView != null) {
                            missingId = 2131366452;
                            if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate7, 2131366452)) != null) {
                                // The root is cast to ConstraintLayout only here, after every
                                // lookup has succeeded, so a wrong root type shows up as
                                // ClassCastException, not as a missing-view message.
                                return new ActionListBinding((ConstraintLayout) inflate7, materialButton2, appCompatImageView4, recyclerView);
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate7.getResources().getResourceName(missingId)));
            }
            case 11: {
                LayoutInflater layoutInflater = (LayoutInflater) obj;
                int defaultValue = CallEndAlphaActivity.initMarker;
                // The largest branch makes twenty-four lookups in order. Seven only check
                // presence: a ShapeableImageView, two text views, two ConstraintLayouts, a
                // RelativeLayout and an ImageFilterView. The other seventeen become the children
                // of ScrollContentBinding.
                View inflate8 = layoutInflater.inflate(2131559126, null, false);
                int missingId = 2131364116;
                Native231StyleView native231StyleView = (Native231StyleView) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131364116);
                if (native231StyleView != null) {
                    missingId = 2131364717;
                    if (((ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131364717)) != null) {
                        missingId = 2131364718;
                        AppCompatTextView appCompatTextView18 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131364718);
                        if (appCompatTextView18 != null) {
                            missingId = 2131364719;
                            if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131364719)) != null) {
                                missingId = 2131364755;
                                LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131364755);
                                if (linearLayoutCompat3 != null) {
                                    missingId = 2131364759;
                                    if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131364759)) != null) {
                                        missingId = 2131364765;
                                        if (((ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131364765)) != null) {
                                            missingId = 2131365007;
                                            if (((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131365007)) != null) {
                                                missingId = 2131365010;
                                                FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131365010);
                                                if (frameLayout != null) {
                                                    missingId = 2131365011;
                                                    FrameLayout frameLayout2 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131365011);
                                                    if (frameLayout2 != null) {
                                                        missingId = 2131365342;
                                                        AppCompatImageView appCompatImageView5 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131365342);
                                                        if (appCompatImageView5 != null) {
                                                            missingId = 2131365370;
                                                            if (((ImageFilterView) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131365370)) != null) {
                                                                missingId = 2131365391;
                                                                AppCompatImageView appCompatImageView6 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131365391);
                                                                if (appCompatImageView6 != null) {
                                                                    missingId = 2131365470;
                                                                    LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131365470);
                                                                    if (linearLayoutCompat4 != null) {
                                                                        missingId = 2131365783;
                                                                        Native2StyleView native2StyleView = (Native2StyleView) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131365783);
                                                                        if (native2StyleView != null) {
                                                                            missingId = 2131365814;
                                                                            FixNestedScrollView fixNestedScrollView = (FixNestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131365814);
                                                                            if (fixNestedScrollView != null) {
                                                                                missingId = 2131366244;
                                                                                if (((AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131366244)) != null) {
                                                                                    missingId = 2131366245;
                                                                                    AppCompatImageView appCompatImageView7 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131366245);
                                                                                    if (appCompatImageView7 != null) {
                                                                                        missingId = 2131366254;
                                                                                        AppCompatTextView appCompatTextView19 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131366254);
                                                                                        if (appCompatTextView19 != null) {
                                                                                            missingId = 2131366323;
                                                                                            AppCompatImageView appCompatImageView8 = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131366323);
                                                                                            if (appCompatImageView8 != null) {
                                                                                                missingId = 2131366335;
                                                                                                AppCompatTextView appCompatTextView20 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131366335);
                                                                                                if (appCompatTextView20 != null) {
                                                                                                    missingId = 2131366403;
                                                                                                    AppCompatTextView appCompatTextView21 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131366403);
                                                                                                    if (appCompatTextView21 != null) {
                                                                                                        missingId = 2131366488;
                                                                                                        // The last two children are kept as plain View, so a
                                                                                                        // view of any type with these IDs passes.
                                                                                                        View lineView = androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131366488);
                                                                                                        if (lineView != null) {
                                                                                                            missingId = 2131366495;
                                                                                                            View tabView = androidx.viewbinding.ViewBindings.findChildViewById(inflate8, 2131366495);
                                                                                                            if (tabView != null) {
                                                                                                                // Built only after all twenty-four lookups succeed.
                                                                                                                // One missing view anywhere in the chain means no
                                                                                                                // binding and an exception instead.
                                                                                                                return new ScrollContentBinding((ConstraintLayout) inflate8, native231StyleView, appCompatTextView18, linearLayoutCompat3, frameLayout, frameLayout2, appCompatImageView5, appCompatImageView6, linearLayoutCompat4, native2StyleView, fixNestedScrollView, appCompatImageView7, appCompatTextView19, appCompatImageView8, appCompatTextView20, appCompatTextView21, lineView, tabView);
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
                throw new NullPointerException("Missing required view with ID: ".concat(inflate8.getResources().getResourceName(missingId)));
            }
            default: {
                // Every caseId not matched above runs this branch, so any number other than 0 to
                // 11 inflates this layout. It needs the ad view, the switch, the action bar and
                // three text views, in that order, under a LinearLayout root.
                LayoutInflater layoutInflater = (LayoutInflater) obj;
                int initialMode = MessageSettingActivity.INITIAL_MODE;
                View inflate9 = layoutInflater.inflate(2131559140, null, false);
                int missingId = 2131365783;
                NativeOrBannerView nativeOrBannerView = (NativeOrBannerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate9, 2131365783);
                if (nativeOrBannerView != null) {
                    missingId = 2131365968;
                    SwitchCompat switchCompat = (SwitchCompat) androidx.viewbinding.ViewBindings.findChildViewById(inflate9, 2131365968);
                    if (switchCompat != null) {
                        missingId = 2131366124;
                        View actionBarView = androidx.viewbinding.ViewBindings.findChildViewById(inflate9, 2131366124);
                        if (actionBarView != null) {
                            // As in cases 8 and 9, the action bar child is bound and the result
                            // discarded. The binding stores only the ad view, the switch and the
                            // three text views.
                            ButtonRowBinding.bind(actionBarView);
                            missingId = 2131366291;
                            AppCompatTextView appCompatTextView23 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate9, 2131366291);
                            if (appCompatTextView23 != null) {
                                missingId = 2131366382;
                                AppCompatTextView appCompatTextView24 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate9, 2131366382);
                                if (appCompatTextView24 != null) {
                                    missingId = 2131366396;
                                    AppCompatTextView appCompatTextView25 = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate9, 2131366396);
                                    if (appCompatTextView25 != null) {
                                        // The root is cast to LinearLayout here, so a layout with
                                        // another root type throws ClassCastException even when
                                        // every child was found.
                                        return new SwitchNativeAdBinding((LinearLayout) inflate9, nativeOrBannerView, switchCompat, appCompatTextView23, appCompatTextView24, appCompatTextView25);
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate9.getResources().getResourceName(missingId)));
            }
        }
    }
}
