/*
 * Sends one SNTP client request and returns the reply paired with the local receive time. The
 * socket is opened on the first call and reused. timeoutMillis must therefore be set before that
 * first call, while mode is read on every call.
 */
package app.tracking2;

import androidx.datastore.preferences.protobuf.j1_2;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public final class SntpClient {
    public static final j1_2 defaultClock = new j1_2();
    public int timeoutMillis;
    public DatagramSocket socket;
    public boolean connected;
    public j1_2 clock;
    public int mode;

    public TimeSample requestOffset(InetAddress server) throws IOException {

        if (!connected) {
            socket = new DatagramSocket();
            socket.setSoTimeout(timeoutMillis);
            connected = true;
        }

        NtpPacket packet = new NtpPacket();

        // 协议版本和模式：低三位为客户端模式 3，3-5 位为版本
        packet.data[0] = (byte) (packet.data[0] & 0xf8 | 3);
        // The low three bits of mode go into bits 3–5; starting from a zero byte, client mode 3
        // plus mode 4 gives 0x23.
        packet.data[0] = (byte) (packet.data[0] & 0xc7 | (mode & 7) << 3);

        DatagramPacket request = packet.toDatagramPacket();
        request.setAddress(server);
        request.setPort(123);

        NtpPacket response = new NtpPacket();
        DatagramPacket dp = response.toDatagramPacket();

        long testTime = System.currentTimeMillis();
        boolean isAfterY2036 = testTime >= 2085978496000L;
        // Encodes the current time as an NTP timestamp using the same two eras as
        // NtpTimestamp.toMillis, with the top seconds bit set for the 1900 era, so toMillis turns
        // it back into the same time.
        long oldTime = testTime - (isAfterY2036 ? 2085978496000L : -2208988800000L);
        long seconds = oldTime / 1000L;
        long value = oldTime % 1000L * 4294967296L / 1000L | (isAfterY2036 ? seconds : seconds | 0x80000000L) << 32;
        long requestTime = value;

        // 写入发送时间戳（偏移 40）
        byte[] data = packet.data;
        // Writes the value with the most significant byte first, which is the byte order NTP uses.
        for (int i = 7; i >= 0; i--) {
            data[8 * 5 + i] = (byte) (value & 0xFF);
            value >>>= 8;
        }

        socket.send(request);
        socket.receive(dp);

        long receiveTime = System.currentTimeMillis();

        // The reply must echo the sent timestamp at offset 24 as its originate time; on a mismatch
        // an IOException is thrown, so a reply to some other request is not returned.
        if (requestTime != response.getTimestamp(24).value) {
            throw new IOException("Originate time does not match the request");
        }

        return new TimeSample(response, receiveTime);
    }
}
