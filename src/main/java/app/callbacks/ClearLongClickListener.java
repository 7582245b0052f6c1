/*
 * Long-pressing the bound view empties the dialpad fragment's search field; returning true
 * consumes the long click, so no normal click follows it.
 */
package app.callbacks;

import android.view.View;

import app.ui.binding.SearchScreenBinding;

public final class ClearLongClickListener implements View.OnLongClickListener {
    public final DialpadFragment fragment;

    public ClearLongClickListener(DialpadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        ((SearchScreenBinding) this.fragment.getBinding()).searchEditText.setText("");
        return true;
    }
}
