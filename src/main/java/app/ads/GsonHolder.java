package app.ads;

import app.annotations.FieldName;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson the ad code reads and writes its stored config, bid cache and price tables with, and the ad server's
 * answer: each field under the key its {@link FieldName} gives (the models' name for Gson's SerializedName, which a
 * plain Gson does not read).
 */
public final class GsonHolder {
    public static final Gson GSON = new GsonBuilder().setFieldNamingStrategy(field -> {
        FieldName name = field.getAnnotation(FieldName.class);
        return name != null ? name.value() : field.getName();
    }).create();

    private GsonHolder() {
    }
}
