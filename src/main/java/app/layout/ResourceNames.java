/*
 * Turns a resource id into its entry name: -1 yields "UNKNOWN", and an id that the lookup rejects
 * with an exception yields "?" plus the id, e.g. "?42".
 */
package app.layout;

import android.annotation.SuppressLint;
import android.content.Context;

@SuppressLint({"LogConditional"})
public final class ResourceNames {
    public static String getResourceName(Context context, int resourceId) {
        try {
            if (resourceId != -1) {
                return context.getResources().getResourceEntryName(resourceId);
            }
        } catch (Exception e) {
            return "?" + resourceId;
        }
        return "UNKNOWN";
    }
}
