// Stand-in for FirebaseRemoteConfigSettings (Firebase, not served; the shrunk build names it so): the fetch timeout and minimum fetch interval.
package bk;

public final class h_2 {
    public final long fetchTimeoutInSeconds;
    public final long minimumFetchIntervalInSeconds;

    public h_2(a_2 builder) {
        this.fetchTimeoutInSeconds = builder.a;
        this.minimumFetchIntervalInSeconds = builder.b;
    }

    /** The settings builder: {@code a} is the fetch timeout, {@code b} the minimum fetch interval, in seconds. */
    public static final class a_2 {
        public long a = 60;
        public long b = 12 * 60 * 60;
    }
}
