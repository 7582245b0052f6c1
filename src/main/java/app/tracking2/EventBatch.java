/*
 * Holds a list of records, which starts with room for five, and the int passed as level; isEmpty
 * treats a null batch and an empty list alike.
 */
package app.tracking2;

import java.util.ArrayList;

public final class EventBatch {
    public final ArrayList records;
    public final int level;

    public EventBatch(int capacity) {
        records = new ArrayList<>(5);
        this.level = capacity;
    }

    public static boolean isEmpty(EventBatch b) {
        return b == null || b.records.size() == 0;
    }
}
