/*
 * Pulls values out of rule-driven JSON config and finds JSONObjects inside object graphs.
 * extractValue picks a numbered rule list from the object stored under a key, chosen by category
 * and sometimes after resolving the input through a top-level entry, and hands it to
 * parseJsonArray, which runs each rule over the input. findJsonObject walks fields by reflection
 * and decodeValue unescapes text per category. No state is kept between calls, and caught failures
 * become an empty string or null.
 */
package app.ads;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonFieldExtractor extends BaseJsonHelper {
    /**
     * Field types are matched against this name, so only fields declared exactly as JSONObject are
     * checked for the key.
     */
    public static final String JSON_OBJECT_CLASS = JSONObject.class.getName();

    /**
     * str is the input value, str2 the category and str3 the key of the nested rule object; an
     * empty input or key, or a key the config lacks, returns an empty string.
     */
    public static String extractValue(JSONObject jSONObject, String str, String str2, String str3) {
        String str4 = "";
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str3) || !jSONObject.has(str3)) {
            return str4;
        }
        try {
            // Each plain category reads one numbered list from the nested object: configItem9 uses
            // "1", configItem16 uses "5", and configItem5 and any unlisted category use "9".
            if (str2.equals(RemoteConfig2.configItem3)) {
                str4 = parseJsonArray(jSONObject.optJSONObject(str3).optString("0"), str);
            } else if (str2.equals(RemoteConfig2.configItem9)) {
                str4 = parseJsonArray(jSONObject.optJSONObject(str3).optString("1"), str);
            } else if (str2.equals(RemoteConfig2.configItem10)) {
                str4 = parseJsonArray(jSONObject.optJSONObject(str3).optString("2"), str);
            } else if (str2.equals(RemoteConfig2.configItem16)) {
                str4 = parseJsonArray(jSONObject.optJSONObject(str3).optString("5"), str);
            } else if (str2.equals(RemoteConfig2.configItem22)) {
                str4 = parseJsonArray(jSONObject.optJSONObject(str3).optString("7"), str);
            } else if (str2.equals(RemoteConfig2.configItem13)) {
                // For configItem13 the top-level "3" entry resolves the input first; a non-empty
                // result is normalized and run through nested list "3", otherwise the input is
                // resolved with top-level "4" and run through nested list "4".
                String optString = jSONObject.optString("3");
                String optString2 = jSONObject.optString("4");
                optString = KeyResolver.resolve(str, optString);
                if (!TextUtils.isEmpty(optString)) {
                    str4 = parseJsonArray(jSONObject.optJSONObject(str3).optString("3"), normalize(optString));
                } else {
                    str4 = parseJsonArray(jSONObject.optJSONObject(str3).optString("4"), KeyResolver.resolve(str, optString2));
                }
            } else if (str2.equals(RemoteConfig2.configItem18)) {
                // Same as the first configItem13 path, using top-level "6", but with no second
                // path: an empty resolution gives an empty result.
                String optString = KeyResolver.resolve(str, jSONObject.optString("6"));
                if (!TextUtils.isEmpty(optString)) {
                    str4 = parseJsonArray(jSONObject.optJSONObject(str3).optString("3"), normalize(optString));
                } else {
                    str4 = "";
                }
            } else if (str2.equals(RemoteConfig2.configItem21)) {
                str4 = parseJsonArray(jSONObject.optJSONObject(str3).optString("2"), KeyResolver.resolve(str, jSONObject.optString("8")));
            } else if (str2.equals(RemoteConfig2.configItem5)) {
                str4 = parseJsonArray(jSONObject.optJSONObject(str3).optString("9"), str);
            } else {
                str4 = parseJsonArray(jSONObject.optJSONObject(str3).optString("9"), str);
            }
        } catch (Exception unused) {
            return "";
        }
        try {
            // Fallback: try every numbered rule list until one yields a value
            if (str3.equals(RemoteConfig2.configItem2) && TextUtils.isEmpty(str4)) {
                // The check is on the rule key str3, not the category; lists "0" to "9" are tried
                // in order, empty ones are skipped, and when none yields a value the empty string
                // is returned.
                JSONObject rules = jSONObject.optJSONObject(str3);
                String found = "";
                for (int i = 0; i < 10; i++) {
                    String optString3 = rules.optString(String.valueOf(i));
                    if (!TextUtils.isEmpty(optString3)) {
                        found = parseJsonArray(optString3, str);
                        if (!TextUtils.isEmpty(found)) {
                            break;
                        }
                    }
                }
                return found;
            }
        } catch (Exception unused2) {
            return str4;
        }
        return str4;
    }

    // Walks the fields of the object graph looking for a JSONObject that holds the given key
    public static JSONObject findJsonObject(Object obj, HashSet<Object> hashSet, String str, String str2) {
        // The visited set, compared by equals, stops cycles and repeat visits; a null or already
        // seen object returns null.
        if (obj != null && !hashSet.contains(obj)) {
            hashSet.add(obj);
            Class<?> cls = obj.getClass();
            ArrayList arrayList = new ArrayList();
            // Collects the runtime class's fields, then each superclass's while its name starts
            // with the prefix str2, so subclass fields are searched first.
            do {
                arrayList.addAll(Arrays.asList(cls.getDeclaredFields()));
                cls = cls.getSuperclass();
            } while (cls.getName().startsWith(str2));
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Field field = (Field) it.next();
                field.setAccessible(true);
                try {
                    Object obj2 = field.get(obj);
                    if (obj2 != null) {
                        // Fields declared as the configItem23 type, or holding an object whose
                        // class name starts with the prefix, are searched recursively; any other
                        // field only counts if it is a JSONObject field that has the key.
                        if (!field.getType().getName().equals(RemoteConfig2.configItem23) && !obj2.getClass().getName().startsWith(str2)) {
                            if (field.getType().getName().equals(JSON_OBJECT_CLASS)) {
                                JSONObject jSONObject = (JSONObject) obj2;
                                if (jSONObject.has(str)) {
                                    return jSONObject;
                                }
                            }
                            continue;
                        }
                        JSONObject findJsonObject = findJsonObject(obj2, hashSet, str, str2);
                        if (findJsonObject != null) {
                            return findJsonObject;
                        }
                    }
                } catch (Throwable unused) {
                    // One unreadable field ends the whole search with null rather than moving on
                    // to the next field.
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Empty text or category gives an empty string; configItem3 only turns escaped slashes into
     * plain ones, so a\/b becomes a/b, while configItem13 and configItem18 share the last branch.
     */
    public static String decodeValue(String str, String str2) {
        if (!(TextUtils.isEmpty(str) || TextUtils.isEmpty(str2))) {
            if (str2.equals(RemoteConfig2.configItem3)) {
                return str.replace("\\/", "/");
            } else if (!str2.equals(RemoteConfig2.configItem13)) {
                if (!str2.equals(RemoteConfig2.configItem18)) {
                    if (str2.equals(RemoteConfig2.configItem21)) {
                        return htmlDecode(str.replace("", "\"").replace("", "&").replace("", "'").replace("", "<").replace("", "=").replace("", ">")).replaceAll("", "&").replaceAll("&quot;", "\"");
                    }
                    return htmlDecode(str).replaceAll("", "&").replaceAll("&quot;", "\"");
                }
            }
            return htmlDecode(str.replace("", "%").replaceAll("", "%").replaceAll("", "")).replaceAll("", "&").replaceAll("&quot;", "\"");
        }
        return "";
    }

    /**
     * Each object element's configItem24 field picks a rule type and configItem25 its argument;
     * every rule reads the original input and overwrites the result, so the last rule of type 13,
     * 101 or 102 wins, a type 11 rule with a non-empty result returns at once, and an empty one
     * clears the result.
     */
    public static String parseJsonArray(String str, String str2) {
        if (!(TextUtils.isEmpty(str2) || TextUtils.isEmpty(str))) {
            try {
                JSONArray jSONArray = new JSONArray(str);
                str = "";
                int i = 0;
                while (i < jSONArray.length()) {
                    JSONObject optJSONObject = jSONArray.optJSONObject(i);
                    int optInt;
                    String optString;
                    if (optJSONObject != null) {
                        optInt = optJSONObject.optInt(RemoteConfig2.configItem24, -1);
                        optString = optJSONObject.optString(RemoteConfig2.configItem25, "");
                        if (optInt == 11) {
                            str = ValueResolver.resolve(str2, optString);
                            if (!TextUtils.isEmpty(str)) {
                                return str;
                            }
                        } else if (optInt == 13) {
                            str = ValueResolver.format(str2, optString);
                        } else if (optInt == 101) {
                            str = KeyResolver.resolve(str2, optString);
                        } else if (optInt == 102) {
                            str = buildValue(str2, "'" + optString + "");
                        }
                    }
                    i++;
                }
                return str;
            } catch (Throwable unused) {
                return "";
            }
        }
        return "";
    }
}
