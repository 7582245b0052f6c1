package app.ads

/**
 * What an ad parser reads out of a network's ad payload (AdParser.parseAdInfo): the text and the
 * identity of the advertised app. Fields not found in the payload stay "".
 */
class ParsedAd {
    var title: String = ""
    var country: String = ""
    var appId: String = ""
    var packageName: String = ""
    var language: String = ""
    var bundle: String = ""
    var version: String = ""
}
