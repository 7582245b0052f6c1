/*
 * Describes an Android application with value equality, hashing and a readable string, all built
 * from six fields: package name, version name, build version, device manufacturer, the current
 * process's details and a list of its process details.
 */
package session.info

class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val deviceManufacturer: String,
    val currentProcessDetails: ProcessDetails,
    val appProcessDetails: ArrayList<ProcessDetails>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidApplicationInfo) return false
        if (packageName != other.packageName) return false
        if (versionName != other.versionName) return false
        if (appBuildVersion != other.appBuildVersion) return false
        if (deviceManufacturer != other.deviceManufacturer) return false
        if (currentProcessDetails != other.currentProcessDetails) return false
        // ArrayList equality compares sizes and then elements in order via ProcessDetails.equals,
        // so the same processes listed in a different order make two objects unequal.
        if (appProcessDetails != other.appProcessDetails) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the six field hashes in the same order equals checks them, multiplying by 31 at
        // each step; Int overflow wraps without error.
        var result = packageName.hashCode()
        result = 31 * result + versionName.hashCode()
        result = 31 * result + appBuildVersion.hashCode()
        result = 31 * result + deviceManufacturer.hashCode()
        result = 31 * result + currentProcessDetails.hashCode()
        result = 31 * result + appProcessDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidApplicationInfo(packageName=$packageName, versionName=$versionName, appBuildVersion=$appBuildVersion, deviceManufacturer=$deviceManufacturer, currentProcessDetails=$currentProcessDetails, appProcessDetails=$appProcessDetails)"
    }
}
