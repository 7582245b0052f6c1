/*
 * Holds a ConstraintLayout root with four TextView fields and one ScrollableTextView, all set once
 * by the constructor from views found elsewhere. getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obvavo.contact.elbelio.views.text.ScrollableTextView;

public final class ScrollTextBinding implements ViewBinding, app.viewbinding.RootViewHolder {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final ScrollableTextView scrollableBody;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    /**
     * headerText, footerText, leftText and rightText all share the TextView type, so argument
     * position alone decides which view lands in which field.
     */
    public ScrollTextBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView headerText,
            @NonNull ScrollableTextView scrollableBody,
            @NonNull TextView footerText,
            @NonNull TextView leftText,
            @NonNull TextView rightText) {
        this.rootView = rootView;
        this.headerText = headerText;
        this.scrollableBody = scrollableBody;
        this.footerText = footerText;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    /**
     * Returns the ConstraintLayout root typed as View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
