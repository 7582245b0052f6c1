/*
 * Holds the raw bytes of one NTP message, lends the same array to a datagram for sending or
 * receiving, and reads timestamps out of it; equality is by content.
 */
package app.tracking2;

import java.net.DatagramPacket;
import java.util.Arrays;

/** One 48-byte NTP message; timestamps are 64-bit big-endian values at offsets 16, 24, 32, 40. */
public final class NtpPacket {
    public final byte[] data = new byte[48];

    public DatagramPacket toDatagramPacket() {
        return new DatagramPacket(data, data.length);
    }

    public NtpTimestamp getTimestamp(int offset) {
        long value = 0L;
        for (int i = 0; i < 8; i++) {
            // Bytes are folded in big-endian order, and masking with 0xFF stops sign extension:
            // byte 0x80 adds 128, not -128.
            value = (value << 8) | (data[offset + i] & 0xFFL);
        }
        return new NtpTimestamp(value);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NtpPacket && Arrays.equals(data, ((NtpPacket) o).data);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
