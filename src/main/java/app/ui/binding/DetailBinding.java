/*
 * Holds references to the widgets of one detail layout so callers reach each view through a named
 * field. The constructor receives every view once and stores it in a final field. Three extra
 * fields are set to the same objects as subtitleText, firstActionText and thirdActionText, so two
 * names reach one widget. getRoot hands back the top-level ConstraintLayout that RootViewHolder
 * requires.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

/**
 * Every field is final and set only in the constructor, so each name refers to the same view for
 * the whole life of an instance.
 */
public final class DetailBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout root;

    /**
     * This field holds a TripleLinearBinding rather than a view, so the included part's widgets
     * are reached through that object's own fields.
     */
    @NonNull
    public final TripleLinearBinding toolbarInclude;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView descriptionText;

    /**
     * This is the only editable widget among the fields; all the text fields besides it are
     * AppCompatTextView.
     */
    @NonNull
    public final AppCompatEditText inputEdit;

    @NonNull
    public final AppCompatTextView firstActionText;

    @NonNull
    public final AppCompatTextView secondActionText;

    @NonNull
    public final AppCompatTextView thirdActionText;

    /** The thread screen's name for subtitleText: the number of the SIM chosen for sending. */
    @NonNull
    public final AppCompatTextView simIdView;

    /** The thread screen's name for firstActionText: shown when the thread's number is no saved contact. */
    @NonNull
    public final AppCompatTextView addContactView;

    /** The thread screen's name for thirdActionText: shown when the thread has no contact info at all. */
    @NonNull
    public final AppCompatTextView noContactView;

    public DetailBinding(@NonNull ConstraintLayout root,
            @NonNull TripleLinearBinding toolbarInclude, @NonNull NestedScrollView scrollView,
            @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView descriptionText, @NonNull AppCompatEditText inputEdit,
            @NonNull AppCompatTextView firstActionText,
            @NonNull AppCompatTextView secondActionText,
            @NonNull AppCompatTextView thirdActionText) {
        this.root = root;
        this.toolbarInclude = toolbarInclude;
        this.scrollView = scrollView;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.inputEdit = inputEdit;
        this.firstActionText = firstActionText;
        this.secondActionText = secondActionText;
        this.thirdActionText = thirdActionText;
        // No new views are made for the aliases: setting text or visibility through simIdView,
        // addContactView or noContactView changes the same widget as the field it mirrors.
        this.simIdView = subtitleText;
        this.addContactView = firstActionText;
        this.noContactView = thirdActionText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the layout passed to the constructor as root, typed as a plain View for
        // RootViewHolder callers.
        return root;
    }
}
