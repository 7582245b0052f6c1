// Stand-in for Firebase's remote config value implementation (Firebase, not served; the shrunk build names it so): a string value and where it came from (0 static, 1 default, 2 remote).
package ck;

import bk.i_2;

public final class p_2 implements i_2 {
    private final String value;

    public p_2(String value, int source) {
        this.value = value;
    }

    @Override
    public String a() {
        return value;
    }
}
