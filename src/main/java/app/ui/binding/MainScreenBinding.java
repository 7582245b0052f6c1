/*
 * Collects the views of a main screen under a ConstraintLayout root. These are an AppBarLayout,
 * content and footer layouts, a ConstraintLayout Group, three icons, an AvatarTextBinding and a
 * StatsBinding, options and panel layouts, a NativeOrBannerView, three switches, eighteen text
 * labels and a divider. Every public field is final and set exactly once by the single
 * constructor, so the binding is a fixed set of references that callers read directly. getRoot
 * returns the outer layout, while the two nested bindings keep their own typed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

import com.obvavo.contact.elbelio.ads.view.NativeOrBannerView;
import com.google.android.material.appbar.AppBarLayout;

public final class MainScreenBinding implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * A ConstraintLayout Group applies visibility and elevation to all the views it references.
     * Hiding it can therefore hide views that are also reachable through other fields here.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView iconOne;

    @NonNull
    public final AppCompatImageView iconTwo;

    @NonNull
    public final AppCompatImageView iconThree;

    /**
     * Stores a full AvatarTextBinding rather than a single view, so the views it covers are read
     * through that object's own fields.
     */
    @NonNull
    public final AvatarTextBinding includedStats;

    /**
     * Follows the same pattern with a StatsBinding. The field names includedStats and
     * includedHeader do not echo their types' names, so go by the declared type when changing
     * either.
     */
    @NonNull
    public final StatsBinding includedHeader;

    @NonNull
    public final LinearLayoutCompat optionsLayout;

    @NonNull
    public final NativeOrBannerView adView;

    @NonNull
    public final LinearLayoutCompat panelLayout;

    /**
     * The three switches share SwitchCompat and are distinguished only by position. This class
     * attaches no listener and sets no checked state on them.
     */
    @NonNull
    public final SwitchCompat switchOne;

    @NonNull
    public final SwitchCompat switchTwo;

    @NonNull
    public final SwitchCompat switchThree;

    /**
     * label1 to label18 are numbered in constructor order. The number is the only link between a
     * field and its place in the argument list.
     */
    @NonNull
    public final AppCompatTextView label1;

    @NonNull
    public final AppCompatTextView label2;

    @NonNull
    public final AppCompatTextView label3;

    @NonNull
    public final AppCompatTextView label4;

    @NonNull
    public final AppCompatTextView label5;

    @NonNull
    public final AppCompatTextView label6;

    @NonNull
    public final AppCompatTextView label7;

    @NonNull
    public final AppCompatTextView label8;

    @NonNull
    public final AppCompatTextView label9;

    @NonNull
    public final AppCompatTextView label10;

    @NonNull
    public final AppCompatTextView label11;

    @NonNull
    public final AppCompatTextView label12;

    @NonNull
    public final AppCompatTextView label13;

    @NonNull
    public final AppCompatTextView label14;

    @NonNull
    public final AppCompatTextView label15;

    @NonNull
    public final AppCompatTextView label16;

    @NonNull
    public final AppCompatTextView label17;

    @NonNull
    public final AppCompatTextView label18;

    @NonNull
    public final View divider;

    /**
     * Takes thirty-five positional arguments, many sharing a type: three ConstraintLayouts, two
     * LinearLayoutCompats, three icons, three switches and eighteen labels. A misordered call
     * compiles yet binds views to the wrong fields, so keep the call in exactly this order.
     */
    public MainScreenBinding(@NonNull ConstraintLayout rootView,
                              @NonNull AppBarLayout appBar,
                              @NonNull ConstraintLayout contentLayout,
                              @NonNull ConstraintLayout footerLayout,
                              @NonNull Group group,
                              @NonNull AppCompatImageView iconOne,
                              @NonNull AppCompatImageView iconTwo,
                              @NonNull AppCompatImageView iconThree,
                              @NonNull AvatarTextBinding includedStats,
                              @NonNull StatsBinding includedHeader,
                              @NonNull LinearLayoutCompat optionsLayout,
                              @NonNull NativeOrBannerView adView,
                              @NonNull LinearLayoutCompat panelLayout,
                              @NonNull SwitchCompat switchOne,
                              @NonNull SwitchCompat switchTwo,
                              @NonNull SwitchCompat switchThree,
                              @NonNull AppCompatTextView label1,
                              @NonNull AppCompatTextView label2,
                              @NonNull AppCompatTextView label3,
                              @NonNull AppCompatTextView label4,
                              @NonNull AppCompatTextView label5,
                              @NonNull AppCompatTextView label6,
                              @NonNull AppCompatTextView label7,
                              @NonNull AppCompatTextView label8,
                              @NonNull AppCompatTextView label9,
                              @NonNull AppCompatTextView label10,
                              @NonNull AppCompatTextView label11,
                              @NonNull AppCompatTextView label12,
                              @NonNull AppCompatTextView label13,
                              @NonNull AppCompatTextView label14,
                              @NonNull AppCompatTextView label15,
                              @NonNull AppCompatTextView label16,
                              @NonNull AppCompatTextView label17,
                              @NonNull AppCompatTextView label18,
                              @NonNull View divider) {
        // No validation happens here. A null passed despite @NonNull is stored and only fails
        // later, when a caller dereferences the field.
        this.rootView = rootView;
        this.appBar = appBar;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.group = group;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.includedStats = includedStats;
        this.includedHeader = includedHeader;
        this.optionsLayout = optionsLayout;
        this.adView = adView;
        this.panelLayout = panelLayout;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        this.switchThree = switchThree;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
        this.label7 = label7;
        this.label8 = label8;
        this.label9 = label9;
        this.label10 = label10;
        this.label11 = label11;
        this.label12 = label12;
        this.label13 = label13;
        this.label14 = label14;
        this.label15 = label15;
        this.label16 = label16;
        this.label17 = label17;
        this.label18 = label18;
        this.divider = divider;
    }

    /**
     * Returns rootView typed as View to satisfy ViewBinding. Code that needs ConstraintLayout
     * methods reads the rootView field instead.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
