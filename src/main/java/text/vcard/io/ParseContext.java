package text.vcard.io;

import text.vcard.Version;

/**
 * What a scribe knows about the vCard it parses: its version.
 */
public class ParseContext {
	public Version version;

	public ParseContext(Version version) {
		this.version = version;
	}
}
