package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import app.viewbinding.RootViewHolder;

/**
 * Holder for a card row with three texts and a divider. The root is a CardView.
 */
public final class CardItemBinding2 implements RootViewHolder {
    @NonNull
    public final CardView rootCard;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    @NonNull
    public final AppCompatTextView subtitleText;
    
    @NonNull
    public final AppCompatTextView valueText;
    
    @NonNull
    public final View dividerView;
    
    /**
     * Stores the views unchanged. The three text parameters share one type, so their order decides
     * which text each field holds.
     */
    public CardItemBinding2(@NonNull CardView rootCard, 
                             @NonNull AppCompatTextView titleText,
                             @NonNull AppCompatTextView subtitleText,
                             @NonNull AppCompatTextView valueText,
                             @NonNull View dividerView) {
        this.rootCard = rootCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.dividerView = dividerView;
    }

    /**
     * Returns the CardView itself, so card styling applies to the attached view.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }
}
