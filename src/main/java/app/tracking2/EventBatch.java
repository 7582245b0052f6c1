package app.tracking2;

import java.util.ArrayList;

public final class EventBatch {
    public final ArrayList entries;
    public final int capacity;

    public EventBatch(int capacity) {
        entries = new ArrayList<>(5);
        this.capacity = capacity;
    }

    /**
     * A null batch and a batch without entries are treated alike.
     */
    public static boolean isNullOrEmpty(EventBatch b) {
        return b == null || b.entries.size() == 0;
    }
}
