/*
 * Holds the views of one inflated layout, rooted at a FixNestedScrollView, as final public fields
 * so callers reach each child without searching the hierarchy again. The caller finds every child
 * itself and passes them all to the constructor, which stores each one once; nothing here changes
 * afterwards. Two nested bindings, SwitchSettingsBinding and SwitchRowBinding, stand for groups of
 * views, and one of them is published under two names. getRoot hands back the outer
 * FixNestedScrollView, the view to attach.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvavo.contact.elbelio.function.block.widget.BlockLevelBtnView;
import com.obvavo.contact.elbelio.views.FixNestedScrollView;

import app.viewbinding.RootViewHolder;

/**
 * Has no lookup of its own: unlike ImageFilterBinding.bind, it only receives views, so the code
 * that builds it decides which view fills each slot.
 */
public final class BlockSettingsBinding implements RootViewHolder {
    /**
     * The three BlockLevelBtnView slots are kept in the order given; the constructor does not
     * relate them to one another or to any setting value.
     */
    @NonNull
    public final BlockLevelBtnView blockOne;
    @NonNull
    public final BlockLevelBtnView blockTwo;
    @NonNull
    public final BlockLevelBtnView blockThree;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout sectionOne;
    @NonNull
    public final ConstraintLayout sectionTwo;
    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconFive;
    @NonNull
    public final AppCompatImageView iconSix;
    @NonNull
    public final AppCompatImageView iconSeven;
    @NonNull
    public final AppCompatImageView iconEight;
    @NonNull
    public final AppCompatImageView iconNine;
    @NonNull
    public final AppCompatImageView iconTen;
    @NonNull
    public final AppCompatImageView iconEleven;
    @NonNull
    public final ConstraintLayout sectionThree;
    @NonNull
    public final LinearLayoutCompat linearOne;
    /**
     * A nested binding rather than a view, so its child views are reached through it; the same
     * object is also exposed as notificationItem.
     */
    @NonNull
    public final SwitchSettingsBinding blockPanel;
    /** The notification row: blockPanel, whose switchView (switchTwo) turns block notifications on. */
    @NonNull
    public final SwitchSettingsBinding notificationItem;
    /**
     * Also a nested binding, of a different type from blockPanel; it is stored as passed and never
     * aliased.
     */
    @NonNull
    public final SwitchRowBinding switchPanel;
    @NonNull
    public final LinearLayoutCompat linearTwo;
    @NonNull
    public final SwitchCompat switchControl;
    /**
     * A second FixNestedScrollView in the layout, separate from scrollView; code that needs the
     * root must use getRoot, not this field.
     */
    @NonNull
    public final FixNestedScrollView innerScrollView;
    @NonNull
    public final AppCompatTextView textOne;
    @NonNull
    public final AppCompatTextView textTwo;
    @NonNull
    public final AppCompatTextView textThree;
    @NonNull
    public final AppCompatTextView textFour;
    @NonNull
    public final AppCompatTextView textFive;
    @NonNull
    public final AppCompatTextView textSix;
    @NonNull
    public final AppCompatTextView textSeven;
    @NonNull
    public final AppCompatTextView textEight;
    @NonNull
    public final AppCompatTextView textNine;
    @NonNull
    public final View footerDivider;
    @NonNull
    public final FixNestedScrollView scrollView;

    public BlockSettingsBinding(
            @NonNull FixNestedScrollView scrollView,
            @NonNull BlockLevelBtnView blockOne,
            @NonNull BlockLevelBtnView blockTwo,
            @NonNull BlockLevelBtnView blockThree,
            @NonNull View divider,
            @NonNull ConstraintLayout sectionOne,
            @NonNull ConstraintLayout sectionTwo,
            @NonNull AppCompatImageView iconOne,
            @NonNull AppCompatImageView iconTwo,
            @NonNull AppCompatImageView iconThree,
            @NonNull AppCompatImageView iconFour,
            @NonNull AppCompatImageView iconFive,
            @NonNull AppCompatImageView iconSix,
            @NonNull AppCompatImageView iconSeven,
            @NonNull AppCompatImageView iconEight,
            @NonNull AppCompatImageView iconNine,
            @NonNull AppCompatImageView iconTen,
            @NonNull AppCompatImageView iconEleven,
            @NonNull ConstraintLayout sectionThree,
            @NonNull LinearLayoutCompat linearOne,
            @NonNull SwitchSettingsBinding blockPanel,
            @NonNull SwitchRowBinding switchPanel,
            @NonNull LinearLayoutCompat linearTwo,
            @NonNull SwitchCompat switchControl,
            @NonNull FixNestedScrollView innerScrollView,
            @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree,
            @NonNull AppCompatTextView textFour,
            @NonNull AppCompatTextView textFive,
            @NonNull AppCompatTextView textSix,
            @NonNull AppCompatTextView textSeven,
            @NonNull AppCompatTextView textEight,
            @NonNull AppCompatTextView textNine,
            @NonNull View footerDivider) {
        this.scrollView = scrollView;
        this.blockOne = blockOne;
        this.blockTwo = blockTwo;
        this.blockThree = blockThree;
        this.divider = divider;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
        this.iconEleven = iconEleven;
        this.sectionThree = sectionThree;
        this.linearOne = linearOne;
        this.blockPanel = blockPanel;
        // notificationItem takes blockPanel again, not a separate argument, so both fields point
        // at one SwitchSettingsBinding and a change made through either name shows through the
        // other.
        this.notificationItem = blockPanel;
        this.switchPanel = switchPanel;
        this.linearTwo = linearTwo;
        this.switchControl = switchControl;
        this.innerScrollView = innerScrollView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.footerDivider = footerDivider;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the outer scroll view passed first to the constructor, which is the view to
        // attach; innerScrollView is never returned.
        return scrollView;
    }
}
