// Stand-in for the JSON lexer base bundled in the TradPlus SDK (vendor SDK, not served): character access to the input.
package com.tradplus.ads.common.serialization.parser;

public abstract class JSONLexerBase {
    public abstract char charAt(int index);
}
