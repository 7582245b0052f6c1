/*
 * Looks for the device hardware address in up to three ways: the wlan0 interface, then the
 * interface that owns the first non-loopback IPv4 address, then the Wi-Fi manager's connection
 * info. It returns the first result that passes isValidMac, or an empty string if none does.
 * Failures in each step are printed and the next step is tried.
 */
package app.tracking2;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;

public final class MacAddressUtil {
    public static String getMacAddress(Context ctx, String... blackList) {
        // Starts from the placeholder that isValidMac rejects, so a step that finds nothing leaves
        // the result invalid.
        String macSerial = "02:00:00:00:00:00";

        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface iF = interfaces.nextElement();
                if (iF == null) continue;

                String name = iF.getName();
                if (name.equalsIgnoreCase("wlan0")) {
                    byte[] addr = iF.getHardwareAddress();

                    // An interface with no hardware bytes is skipped and the search goes on
                    // through the remaining interfaces.
                    if (addr == null || addr.length <= 0) {
                        continue;
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte b : addr) {
                        // Each byte becomes two lowercase hex digits and a colon, and the trailing
                        // colon is cut off. %02x formats a byte by its unsigned value, so -1 gives
                        // ff.
                        buf.append(String.format("%02x:", b));
                    }
                    macSerial = buf.substring(0, buf.length() - 1);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isValidMac(macSerial, blackList)) {
            return macSerial;
        }
        try {
            InetAddress inetAddress = null;
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            loop:
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                if (networkInterface.isUp()) {
                    Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                    while (addresses.hasMoreElements()) {
                        InetAddress in = addresses.nextElement();
                        // Takes the first address on an up interface that is not loopback and
                        // whose text has no colon, which leaves out IPv6 forms.
                        if (!in.isLoopbackAddress() && in.getHostAddress().indexOf(':') < 0) {
                            inetAddress = in;
                            break loop;
                        }
                    }
                }
            }
            if (inetAddress != null) {
                NetworkInterface byInetAddress = NetworkInterface.getByInetAddress(inetAddress);
                if (byInetAddress != null) {
                    byte[] addr = byInetAddress.getHardwareAddress();

                    if (addr == null || addr.length <= 0) {
                        // A missing hardware address sets the placeholder again, dropping the
                        // rejected wlan0 value.
                        macSerial = "02:00:00:00:00:00";
                    } else {
                        StringBuilder buf = new StringBuilder();
                        for (byte b : addr) {
                            buf.append(String.format("%02x:", b));
                        }
                        macSerial = buf.substring(0, buf.length() - 1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isValidMac(macSerial, blackList)) {
            return macSerial;
        }

        try {
            WifiManager wifi = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) {
                    String address = info.getMacAddress();
                    // An empty answer from the Wi-Fi info keeps whatever the earlier steps left.
                    if (!TextUtils.isEmpty(address)) {
                        macSerial = address;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isValidMac(macSerial, blackList)) {
            return macSerial;
        }

        return "";
    }

    /**
     * Rejects empty text, the placeholder, and any exact, case-sensitive match in blackList. Null
     * entries are ignored, and an empty blackList accepts everything else.
     */
    public static boolean isValidMac(String mac, String... blackList) {
        if (TextUtils.isEmpty(mac)) {
            return false;
        }
        if ("02:00:00:00:00:00".equals(mac)) {
            return false;
        }
        if (blackList.length == 0) {
            return true;
        }
        for (String item : blackList) {
            if (item != null && item.equals(mac)) {
                return false;
            }
        }
        return true;
    }
}
