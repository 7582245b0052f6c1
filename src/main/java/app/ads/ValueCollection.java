/*
 * A list of bids, each a cache key with a slot and a price, that merges repeated keys and answers
 * the highest price. add holds this object's lock; maxValue takes none, so
 * DefaultValueCollection.create wraps it in the same lock.
 */
package app.ads;

import kotlin.collections.CollectionsKt;
import app.dispatch.BindingFactory;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public abstract class ValueCollection {
    public final ArrayList values = new ArrayList();

    /**
     * Keeps entries of slot num, or all when num is null, and scans with Double.compare, keeping
     * the first of equal maxima: slot 2 holding 1.5, 3.0 and 3.0 gives 3.0, and no match gives
     * 0.0.
     */
    public final double maxValue(Integer num) {
        Object next;
        Object next2;
        ArrayList arrayList = new ArrayList();
        for (Object item : this.values) {
            if (num == null || ((CacheKey) item).slot == num.intValue()) {
                arrayList.add(item);
            }
        }
        Iterator it = arrayList.iterator();
        if (!it.hasNext()) {
            next2 = null;
        } else {
            next2 = it.next();
            if (it.hasNext()) {
                double d = ((CacheKey) next2).value;
                do {
                    next = it.next();
                    double d2 = ((CacheKey) next).value;
                    if (Double.compare(d, d2) < 0) {
                        next2 = next;
                        d = d2;
                    }
                } while (it.hasNext());
            }
        }
        CacheKey cacheKey = (CacheKey) next2;
        return cacheKey != null ? cacheKey.value : 0.0d;
    }

    /**
     * An entry equal to the new key under CacheKey.equals is updated in place, its price raised
     * when d is higher or overwritten whenever z is set; only an absent key is appended.
     */
    public final synchronized void add(@NotNull String str, @NotNull String str2, @NotNull String str3, int i, double d, boolean z) {
        CacheKey cacheKey2 = new CacheKey(i, str, str2, d, str3);
        int indexOf = this.values.indexOf(cacheKey2);
        boolean z2 = indexOf >= 0;
        if (Boolean.valueOf(z2).equals(Boolean.TRUE)) {
            CacheKey cacheKey = (CacheKey) this.values.get(indexOf);
            if (Boolean.valueOf(d > cacheKey.value || z).equals(Boolean.TRUE)) {
                cacheKey.value = d;
                Unit unit = Unit.INSTANCE;
            }
            Unit unit2 = Unit.INSTANCE;
        }
        if (!z2) {
            this.values.add(cacheKey2);
            Unit unit3 = Unit.INSTANCE;
        }
    }

    @Override
    @NotNull
    public final String toString() {
        // Joins entries with ", " using BindingFactory(1) to render each, with no truncation.
        return CollectionsKt.joinToString(this.values, ", ", "", "", -1, "...", new BindingFactory(1));
    }
}
