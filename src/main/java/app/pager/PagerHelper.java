package app.pager;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The two types the pager listeners of this package are built on (the shape of ViewPager2's
 * fragment adapter, which keeps the pages' fragment lifecycles in step with the pager).
 */
public final class PagerHelper {

    private PagerHelper() {
    }

    /**
     * Observer of a pager adapter's data in which every kind of change is reported as one
     * {@link #onChanged()}.
     */
    public abstract static class Observer extends RecyclerView.AdapterDataObserver {
        @Override
        public abstract void onChanged();

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            onChanged();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    }

    /**
     * What the listeners drive: told after every page, scroll-state and lifecycle change, with
     * {@code locked} true only when the adapter's data changed.
     */
    public interface Controller {
        void setLocked(boolean locked);
    }
}
