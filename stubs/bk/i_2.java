// Stand-in for FirebaseRemoteConfigValue (Firebase, not served; the shrunk build names it so): one parameter's value.
package bk;

public interface i_2 {
    /** The value as a string. */
    String a();
}
