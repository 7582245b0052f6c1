package app.storage;

/** The event tracker's key-value file under the name the session and setup code use. */
public final class Prefs extends storage.KeyValueStore {
    private Prefs() {
    }
}
