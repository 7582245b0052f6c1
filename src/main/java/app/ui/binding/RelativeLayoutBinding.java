package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import app.viewbinding.RootViewHolder;

/**
 * Holder for a RelativeLayout-rooted layout. It includes a nested EmptyItemBinding for an included
 * child layout, along with the action row and two dividers.
 */
public final class RelativeLayoutBinding implements RootViewHolder {
    @NonNull
    public final RelativeLayout rootLayout;
    
    @NonNull
    public final EmptyItemBinding emptyItemBinding;
    
    @NonNull
    public final LinearLayoutCompat actionsLayout;
    
    @NonNull
    public final View dividerTop;
    
    @NonNull
    public final View dividerBottom;
    
    /**
     * Only assigns the fields. Callers must pass views that all belong to the same tree.
     */
    public RelativeLayoutBinding(@NonNull RelativeLayout rootLayout, 
                                  @NonNull EmptyItemBinding emptyItemBinding,
                                  @NonNull LinearLayoutCompat actionsLayout,
                                  @NonNull View dividerTop,
                                  @NonNull View dividerBottom) {
        this.rootLayout = rootLayout;
        this.emptyItemBinding = emptyItemBinding;
        this.actionsLayout = actionsLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * Returns the RelativeLayout itself, not the nested binding's root.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
