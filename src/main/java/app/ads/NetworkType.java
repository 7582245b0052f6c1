/*
 * Network connection kinds: wired, Wi-Fi, cellular 5G to 2G, VPN, unknown and none.
 */
package app.ads;

public enum NetworkType {
    NT_ETHERNET,
    NT_WIFI,
    NT_5G,
    NT_4G,
    NT_3G,
    NT_2G,
    NT_VPN,
    NT_UNKNOWN,
    NT_NO
}
