/*
 * Immutable snapshot of four network flags. Equality, hashing and the text form use all four
 * flags, so two snapshots are equal exactly when every flag matches.
 */
package work.constraints;

import org.jetbrains.annotations.NotNull;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NetworkState)) return false;
        NetworkState that = (NetworkState) other;
        if (this.isConnected != that.isConnected) return false;
        if (this.isValidated != that.isValidated) return false;
        if (this.isMetered != that.isMetered) return false;
        if (this.isNotRoaming != that.isNotRoaming) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // Hash is ((c*31+v)*31+m)*31+r, where Boolean.hashCode gives 1231 for true and 1237 for
        // false. With all four true: 1231*31 = 38161, +1231 = 39392, *31 = 1221152, +1231 =
        // 1222383, *31 = 37893873, +1231 = 37895104. Int overflow wraps around silently, which
        // hashing tolerates.
        int result = Boolean.hashCode(isConnected) * 31;
        result = (result + Boolean.hashCode(isValidated)) * 31;
        result = (result + Boolean.hashCode(isMetered)) * 31;
        return Boolean.hashCode(isNotRoaming) + result;
    }
    @Override
    @NotNull
    public final String toString() {
        return "NetworkState(isConnected=" + isConnected + ", isValidated=" + isValidated + ", " +
                "isMetered=" + isMetered + ", isNotRoaming=" + isNotRoaming + ')';
    }
}
