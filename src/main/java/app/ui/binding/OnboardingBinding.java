/*
 * Holds final references to a layout with a RecyclerView of pages, a PageIndicatorView, title,
 * body and next texts and a divider, and returns rootLayout from getRoot. Seven views come in but
 * nine fields go out, because two fields repeat views that are already held.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.obvavo.contact.elbelio.function.authorize.view.PageIndicatorView;

import app.viewbinding.RootViewHolder;

public final class OnboardingBinding implements RootViewHolder {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final PageIndicatorView pageIndicator;
    @NonNull
    public final RecyclerView pageList;
    @NonNull
    public final AppCompatTextView titleText;
    /** The step title and the step indicator: titleText and pageIndicator, under the names the
     * permission-steps page uses. */
    @NonNull
    public final AppCompatTextView tvStepTitle;
    @NonNull
    public final PageIndicatorView stepIndicator;
    @NonNull
    public final AppCompatTextView bodyText;
    @NonNull
    public final AppCompatTextView nextText;
    @NonNull
    public final View dividerView;

    /**
     * Only seven views are taken, and tvStepTitle and stepIndicator get no argument of their own,
     * so text or a page set through them lands on titleText and pageIndicator.
     */
    public OnboardingBinding(@NonNull ConstraintLayout rootLayout, @NonNull PageIndicatorView pageIndicator, @NonNull RecyclerView pageList,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView bodyText,
            @NonNull AppCompatTextView nextText, @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.pageIndicator = pageIndicator;
        this.pageList = pageList;
        this.titleText = titleText;
        this.tvStepTitle = titleText;
        this.stepIndicator = pageIndicator;
        this.bodyText = bodyText;
        this.nextText = nextText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
