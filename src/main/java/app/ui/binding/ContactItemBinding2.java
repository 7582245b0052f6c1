/*
 * Holds fixed references to the sixteen views of the call end page, so callers reach each through
 * a typed public field. The creator passes the root and fifteen children, already inflated, to the
 * constructor, and getRoot returns that root; this class does no inflation, lookup or null
 * checking.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obvavo.contact.elbelio.ads.view.Native122View;
import com.obvavo.contact.elbelio.views.FixNestedScrollView;

import app.viewbinding.RootViewHolder;

/**
 * Views of the call end page: two buttons, the header, the contact area and the empty state, the
 * native ad, the scroll container, the number, history, result, status and time texts, and two
 * dividers. The factory that inflates the page passes them in this order.
 */
public final class ContactItemBinding2 implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView firstButton;

    @NonNull
    public final AppCompatTextView secondButton;

    @NonNull
    public final LinearLayoutCompat headerLayout;

    @NonNull
    public final AppCompatImageView deleteIcon;

    @NonNull
    public final LinearLayoutCompat contentView;

    @NonNull
    public final LinearLayoutCompat emptyView;

    /**
     * Typed as Native122View; the binding only keeps the reference and calls nothing on it.
     */
    @NonNull
    public final Native122View adView;

    /**
     * A FixNestedScrollView; the binding calls nothing on it, so scroll position and listeners are
     * left to the caller.
     */
    @NonNull
    public final FixNestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView historyText;

    @NonNull
    public final AppCompatTextView numberText;

    @NonNull
    public final AppCompatTextView resultText;

    @NonNull
    public final AppCompatTextView statusText;

    @NonNull
    public final AppCompatTextView timeText;

    /**
     * Both dividers are plain View fields, so a caller needing a specific class must cast them.
     */
    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    public ContactItemBinding2(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView firstButton,
            @NonNull AppCompatTextView secondButton, @NonNull LinearLayoutCompat headerLayout,
            @NonNull AppCompatImageView deleteIcon, @NonNull LinearLayoutCompat contentView,
            @NonNull LinearLayoutCompat emptyView, @NonNull Native122View adView,
            @NonNull FixNestedScrollView scrollView, @NonNull AppCompatTextView historyText,
            @NonNull AppCompatTextView numberText, @NonNull AppCompatTextView resultText,
            @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView timeText,
            @NonNull View dividerOne, @NonNull View dividerTwo) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.headerLayout = headerLayout;
        this.deleteIcon = deleteIcon;
        this.contentView = contentView;
        this.emptyView = emptyView;
        this.adView = adView;
        this.scrollView = scrollView;
        this.historyText = historyText;
        this.numberText = numberText;
        this.resultText = resultText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the constraint layout given first to the constructor, as the View that
        // RootViewHolder asks for.
        return rootLayout;
    }
}
