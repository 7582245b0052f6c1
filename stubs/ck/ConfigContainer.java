// Stand-in for Firebase's remote config ConfigContainer (Firebase, not served; the shrunk build names it so): a set of parameter values.
package ck;

import org.json.JSONObject;

public final class ConfigContainer {
    /** The parameter values by key. */
    public final JSONObject b;

    public ConfigContainer(JSONObject values) {
        this.b = values;
    }
}
