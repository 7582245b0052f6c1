/*
 * Immutable record of one user activity: a millisecond timestamp paired with an ActivityType.
 * Equality and hashing both use the two fields, so equal entries match in hash-based collections.
 */
package app.notification;

import org.jetbrains.annotations.NotNull;

public final class ActivityLog {
    public final long timestamp;
    @NotNull
    public final ActivityType type;

    public ActivityLog(long timestamp, @NotNull ActivityType activityType) {
        this.timestamp = timestamp;
        this.type = activityType;
    }

    /** Entries older than seven days no longer count toward the user's activity level. */
    public final boolean isExpired(long now) {
        // Seven days is 604,800,000 ms. The comparison is strict, so an entry exactly seven days
        // old has not expired yet. A timestamp later than now gives a negative difference and
        // never expires.
        return now - this.timestamp > 7L * 24 * 60 * 60 * 1000;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActivityLog)) {
            return false;
        }
        ActivityLog activityLog = (ActivityLog) obj;
        // Type is compared by reference, so entries match only when they share the same type
        // instance and the exact same millisecond.
        return this.timestamp == activityLog.timestamp && this.type == activityLog.type;
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal entries always produce equal
        // hashes.
        return this.type.hashCode() + (Long.hashCode(this.timestamp) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        long timestamp = this.timestamp;
        ActivityType activityType = this.type;
        StringBuilder sb = new StringBuilder("ActivityLog(timestamp=");
        sb.append(timestamp);
        sb.append(", type=");
        sb.append(activityType);
        sb.append(")");
        return sb.toString();
    }
}
