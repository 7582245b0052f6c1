package app.pricing.util

import com.google.gson.annotations.SerializedName

/** The app's remote settings (app/getConfig), kept as JSON by AppConfigManager. */
data class ConfigResponse2(
    @SerializedName("base_url") val baseUrl: String? = null,
    @SerializedName("feature_flag") val featureFlag: Int? = null,
    @SerializedName("max_count") val maxCount: Int? = null,
    @SerializedName("block_max_length") val blockMaxLength: Int? = null,
    @SerializedName("max_show_count") val maxShowCount: Int? = null,
    @SerializedName("single_show") val singleShow: Int? = null,
    /** 1: onboarding checks the permissions at once instead of waiting for a tap. */
    @SerializedName("auto_grant") val autoGrant: Int? = null,
    /** 1: onboarding asks for the default dialer role before the spam role. */
    @SerializedName("dialer_grant") val dialerGrant: Int? = null,
)
