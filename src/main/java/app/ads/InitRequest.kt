package app.ads

import com.google.gson.annotations.SerializedName as FieldName

/**
 * Body of the init call (ApiService.postInit): the app's ad keys and version, under the same
 * keys the ad events use for them ("itsb" app key, "mfab" app id).
 */
class InitRequest {
    @FieldName("itsb")
    @JvmField
    var appKey: String = AdManager.appKey

    @FieldName("mfab")
    @JvmField
    var appId: String = AdManager.appId

    @FieldName("version")
    @JvmField
    var version: String = DeviceInfo.appVersionName

    @FieldName("channel")
    @JvmField
    var channel: String = AdManager.channel
}
