// Stand-in for Firebase's remote config cache client (Firebase, not served; the shrunk build names it so): holds the config container of one kind (activated or default).
package ck;

public final class ConfigStore {
    /** The held container: nothing is fetched and no caller sets defaults, so there is none. */
    public ConfigContainer c() {
        return null;
    }
}
