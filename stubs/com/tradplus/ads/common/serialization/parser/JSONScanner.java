// Stand-in for the JSON scanner bundled in the TradPlus SDK (vendor SDK, not served): a lexer over a string.
package com.tradplus.ads.common.serialization.parser;

public class JSONScanner extends JSONLexerBase {
    private final String text;

    public JSONScanner(String text) {
        this.text = text;
    }

    @Override
    public char charAt(int index) {
        // Past the end the lexer reads the EOI marker (char 26), as a JSON lexer does.
        return index >= 0 && index < text.length() ? text.charAt(index) : (char) 26;
    }
}
