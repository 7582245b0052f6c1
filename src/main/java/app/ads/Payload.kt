package app.ads

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Body of the in-test config request (ConfigManager.refreshConfig): one [ConfigRecord] per ad
 * platform, under the key the response lists its in-test entries with.
 */
class Payload(
    @FieldName("ktvv")
    @JvmField
    val adTypes: List<ConfigRecord>
)
