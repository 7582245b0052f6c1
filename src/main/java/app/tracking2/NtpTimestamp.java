/*
 * Wraps a 64-bit NTP timestamp, 32 bits of seconds and 32 bits of fraction, with ordering,
 * equality, hex formatting and conversion to Unix milliseconds.
 */
package app.tracking2;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public final class NtpTimestamp implements Serializable, Comparable {
    public SimpleDateFormat dateFormat;
    public final long value;

    public NtpTimestamp(long value) {
        this.value = value;
    }

    /**
     * Example: seconds 0xE0000000 have the top bit set, so the 1900 era applies: 3,758,096,384,000
     * ms minus 2,208,988,800,000. A fraction of 0x80000000 adds Math.round(500.0), which is 500
     * ms.
     */
    public static long toMillis(long ntpTime) {
        // 秒
        long seconds = ntpTime >>> 32;
        // 小数
        long fraction = ntpTime & 0xFFFFFFFFL;
        // 毫秒；最高位为 0 时以 2036 年为基准，否则以 1900 年为基准
        return (seconds & 0xFFFFFFFFL) * 1000L
                + ((seconds & 0x80000000L) == 0L ? 2085978496000L : -2208988800000L)
                + Math.round(fraction * 1000.0 / 4.294967296E09);
    }

    /**
     * Compares the raw values as signed longs, so a timestamp with the top seconds bit set sorts
     * before one without it.
     */
    @Override
    public final int compareTo(Object o) {
        NtpTimestamp timestamp = (NtpTimestamp) o;
        return Long.compare(value, timestamp.value);
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof NtpTimestamp && value == ((NtpTimestamp) o).value);
    }

    @Override
    public final int hashCode() {
        return (int) (value ^ (value >>> 32));
    }

    /**
     * Prints eight zero-padded hex digits for the seconds, a dot, then eight for the fraction;
     * value 0x0000000100000002 gives 00000001.00000002.
     */
    @Override
    public final String toString() {

        StringBuilder result = new StringBuilder();

        long seconds = (value >>> 32) & 0xFFFFFFFFL;
        String secondsString = Long.toHexString(seconds);
        for (int i = secondsString.length(); i < 8; i++) result.append('0');
        result.append(secondsString);

        result.append('.');

        long fraction = value & 0xFFFFFFFFL;
        String fractionString = Long.toHexString(fraction);
        for (int i = fractionString.length(); i < 8; i++) result.append('0');
        result.append(fractionString);

        return result.toString();

    }
}
