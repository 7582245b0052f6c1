// Stand-in for the protobuf writer inside Google Mobile Ads (internal zzgym) (Google Mobile Ads, play-services-ads not served): the byte size of an unsigned 32-bit varint.
package com.google.android.gms.internal.ads;

public class zzgym {
    public static int zzD(int value) {
        if ((value & (~0 << 7)) == 0) return 1;
        if ((value & (~0 << 14)) == 0) return 2;
        if ((value & (~0 << 21)) == 0) return 3;
        if ((value & (~0 << 28)) == 0) return 4;
        return 5;
    }
}
