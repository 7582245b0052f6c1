/*
 * Shows at most one clickable row that echoes the current search query after a prefix string. The
 * query text is highlighted in the primary color. The row exists only while the query is
 * non-empty. Tapping it fires a position action built from the row's bound position.
 */
package app.compose;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base2.BaseBindingAdapter;
import app.base2.BindingViewHolder;
import app.listeners.ClickUtils;
import app.helpers2.MessageTextUtils;
import app.list.ItemPositionAction;
import functions.TriFunction;
import app.text.StringUtils;
import app.ui.binding.LabelBinding;

import np.NPFog;

public final class HighlightAdapter extends BaseBindingAdapter {
    @org.jetbrains.annotations.NotNull
    public String query;

    @Override
    public final int getItemCount() {
        // Yields 1 for a non-empty query and 0 for an empty one. For "ab" the test gives 0, and 0
        // ^ 1 is 1; for "" it gives 1, and 1 ^ 1 is 0.
        return (this.query.length() == 0 ? 1 : 0) ^ 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LabelBinding binding = (LabelBinding) ((BindingViewHolder) viewHolder).binding;
        Context ctx = this.host;
        String hint = StringUtils.concat(ctx.getString(NPFog.d(2147301193)), " ", query);
        CharSequence highlightedHint = hint;
        TextView labelText = binding.labelText;
        // Highlighting runs only for a non-empty query; otherwise the plain concatenated hint is
        // shown.
        if (this.query.length() != 0) {
            int primaryColor = ctx.getColor(NPFog.d(2145926322));
            String query = this.query;

            highlightedHint = MessageTextUtils.highlight(primaryColor, hint, query);
        }
        labelText.setText(highlightedHint);
        // A new listener is attached on every bind, so a recycled holder reports the position it
        // was last bound to.
        ItemPositionAction listener = new ItemPositionAction(this, position, 1);
        ClickUtils.setOnClick(binding.rootLayout, listener);
    }

    public HighlightAdapter(FragmentActivity fragmentManager, TriFunction fragment) {
        super(fragmentManager, fragment);
    }
}
