/*
 * Pairs a received NTP packet with the local clock time at which it arrived.
 */
package app.tracking2;

import java.util.Arrays;

public final class TimeSample {
    public final long receiveTime;

    public final NtpPacket packet;

    public TimeSample(NtpPacket packet, long receiveTime) {
        this.receiveTime = receiveTime;
        this.packet = packet;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TimeSample that = (TimeSample) o;
        return receiveTime == that.receiveTime && packet.equals(that.packet);
    }

    @Override
    public final int hashCode() {
        // Uses the low 32 bits of the receive time and mixes in the array hash of the packet's raw
        // bytes.
        int result = (int) receiveTime;
        result = 31 * result + Arrays.hashCode(packet.data);
        return result;
    }
}
