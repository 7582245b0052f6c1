package androidx.view;

/**
 * Runtime of the string protection these classes were built with: decode(key, text, salt…) XORs
 * the text with the key bytes; the salt arguments only vary the call shape. With an empty key the
 * text comes back unchanged.
 */
class StringDecoder {
    static String decode(byte[] key, String text, Object... salt) {
        if (key.length == 0) {
            return text;
        }
        char[] cs = text.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            cs[i] = (char) (cs[i] ^ key[i % key.length]);
        }
        return new String(cs);
    }
}
