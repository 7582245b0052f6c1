/*
 * Keeps the fragment's remembered scrollPosition aligned to the top of the list after each scroll
 * until the user has touched it. For example, with scrollPosition 12 and first visible item 9,
 * child 3 is found; if its top is 40 px, the list scrolls by 40.
 */
package app.contact;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ScrollRestoreListener extends RecyclerView.OnScrollListener {
  public final ContactChildFragment fragment;

  public ScrollRestoreListener(ContactChildFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
    // Until the user touches the list, keep the remembered item pinned to the top.
    if (!fragment.pendingScroll) {
      // Without a layout manager the first visible position counts as 0.
      int i3 = 0;
      int position = fragment.scrollPosition;
      LinearLayoutManager linearLayoutManager = fragment.layoutManager;
      if (linearLayoutManager != null) {
        i3 = linearLayoutManager.findFirstVisibleItemPosition();
      }
      i3 = position - i3;
      // Nothing happens when the item is above the first visible row or beyond the laid-out
      // children.
      if (i3 >= 0 && i3 < recyclerView.getChildCount()) {
        View view = recyclerView.getChildAt(i3);
        recyclerView.smoothScrollBy(0, view.getTop());
      }
    }
  }
}
