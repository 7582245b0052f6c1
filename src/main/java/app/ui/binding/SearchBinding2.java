/*
 * Holds a search screen's title, text input and result list alongside their LinearLayout root. The
 * constructor stores the four views as final fields, and getRoot returns the root. There is no
 * inflate or bind, so the caller must supply views from one inflated tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.RootViewHolder;

public final class SearchBinding2 implements RootViewHolder {
    @NonNull
    public final LinearLayout rootLayout;
    
    @NonNull
    public final AppCompatTextView titleText;
    
    @NonNull
    public final AppCompatEditText searchInput;
    
    @NonNull
    public final RecyclerView listView;
    
    /**
     * The title, input and list each have a distinct type, so a misordered call among them fails
     * to compile rather than wiring the wrong view.
     */
    public SearchBinding2(@NonNull LinearLayout rootLayout, 
                           @NonNull AppCompatTextView titleText,
                           @NonNull AppCompatEditText searchInput,
                           @NonNull RecyclerView listView) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.searchInput = searchInput;
        this.listView = listView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
