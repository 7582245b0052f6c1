/*
 * Pairs an application id, device model and OS version with an AndroidApplicationInfo, and equals
 * compares all four; hashCode and toString also include a fixed SDK version string and the
 * production log environment.
 */
package session.info

class ApplicationInfo(
    val appId: String,
    val deviceModel: String,
    val osVersion: String,
    val androidAppInfo: AndroidApplicationInfo
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApplicationInfo) return false
        if (appId != other.appId) return false
        if (deviceModel != other.deviceModel) return false
        if (osVersion != other.osVersion) return false
        if (androidAppInfo != other.androidAppInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = 31 * result + deviceModel.hashCode()
        // This literal and LOG_ENVIRONMENT_PROD are the same for every instance, so they shift all
        // hashes alike and equal objects still hash equal; toString prints the literal as
        // sessionSdkVersion.
        result = 31 * result + "2.1.2".hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + LogEnvironment.LOG_ENVIRONMENT_PROD.hashCode()
        result = 31 * result + androidAppInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApplicationInfo(appId=$appId, deviceModel=$deviceModel, sessionSdkVersion=2.1.2, osVersion=$osVersion, logEnvironment=${LogEnvironment.LOG_ENVIRONMENT_PROD}, androidAppInfo=$androidAppInfo)"
    }
}
