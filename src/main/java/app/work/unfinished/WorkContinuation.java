/*
 * Groups a list of work requests that are meant to be enqueued together. It fixes the
 * existing-work policy to KEEP and records each request's id as a string. Static helpers take one
 * continuation and check its ids against a set that the caller accumulates, as a test for cycles.
 */
package app.work.unfinished;

import androidx.annotation.NonNull;

import androidx.work.ExistingWorkPolicy;
import androidx.work.Logger;
import androidx.work.Operation;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class WorkContinuation {
    public static final String TAG = Logger.tagWithPrefix("WorkContinuationImpl");
    public boolean enqueued;
    public final ArrayList allIds;
    public final ArrayList ids;
    public final WorkManagerImpl impl;
    public final ExistingWorkPolicy policy;
    public Operation lastStatus;
    public final List<? extends WorkRequest> work;

    public WorkContinuation() {
        super();
        throw null;
    }

    /**
     * Copies each request's UUID string into both ids and allIds, in list order. For example, two
     * requests give two entries in each list, and an empty list leaves both lists empty.
     */
    public WorkContinuation(@NonNull WorkManagerImpl workManager, @NonNull List<? extends WorkRequest> list) {
        super();
        ExistingWorkPolicy keepPolicy = ExistingWorkPolicy.KEEP;
        this.impl = workManager;
        this.policy = keepPolicy;
        this.work = list;
        this.ids = new ArrayList(list.size());
        this.allIds = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            String id = list.get(i).getId().toString();
            this.ids.add(id);
            this.allIds.add(id);
        }
    }

    /**
     * Adds this continuation's ids to the shared set and returns true as soon as any id in the set
     * is found among the prerequisites. On a false result these ids are removed from the set
     * again.
     */
    public static boolean hasCycles(@NonNull WorkContinuation workContinuation, @NonNull HashSet hashSet) {
        hashSet.addAll(workContinuation.ids);
        HashSet allPrerequisites = collectPrerequisites(workContinuation);
        for (String id : (HashSet<String>) hashSet) {
            if (allPrerequisites.contains(id)) {
                return true;
            }
        }
        hashSet.removeAll(workContinuation.ids);
        return false;
    }


    @NonNull
    public static HashSet collectPrerequisites(@NonNull WorkContinuation workContinuation) {
        HashSet hashSet = new HashSet();
        workContinuation.getClass();

        return hashSet;
    }
}
