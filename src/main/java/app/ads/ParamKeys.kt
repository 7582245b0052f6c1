package app.ads

/**
 * The field names [AdParser] reads from a Meta ad payload and from the units of the banner
 * markup. They are hidden strings of the remote config: the Meta entry's token fills
 * [RemoteConfig2]'s string array (ConfigManager.applyConfig, entry 11), and these keys are among
 * its items. Which array index holds which key is not known from the app, so each key stays ""
 * until it is assigned.
 */
internal object ParamKeys {
    /** The banner JSON member holding the markup the unit regexes scan. */
    @JvmField var filterHr: String = ""
    /** The unit wrapped as an object whose [packageName] member is the advertised bundle. */
    @JvmField var unitId: String = ""
    /** The unit wrapped as an object whose [packageName] member is the package name. */
    @JvmField var className: String = ""
    @JvmField var packageName: String = ""
    /** The URL-encoded HTML description, read into ParsedAd.language. */
    @JvmField var desc: String = ""
    @JvmField var title: String = ""
    /** Read when [title] is blank. */
    @JvmField var altTitle: String = ""
    @JvmField var country: String = ""
    @JvmField var appId: String = ""
    /** The first of the three version keys, then [type], then [hasMap]. */
    @JvmField var version: String = ""
    @JvmField var type: String = ""
    @JvmField var hasMap: String = ""
}
