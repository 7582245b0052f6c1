/*
 * Reports whether this app is the device's default SMS handler, choosing the check by API level: a
 * role query on API 29 and up, a package-name comparison on 19 to 28. Every branch needs the
 * telephony feature, so a device without it always gets false.
 */
package app.callhelper;

import android.app.role.RoleManager;
import android.os.Build;
import android.provider.Telephony;

import com.obvavo.contact.elbelio.MyApp;

// 检查应用是否是默认的短信服务
public final class DefaultSmsChecker {
    // 检查应用是否是默认的短信服务
    public static boolean isDefaultSmsApp() {
        // 如果Android版本是Q（29）以上，并且设备支持Telephony功能
        if (Build.VERSION.SDK_INT >= 29 && hasTelephony()) {

            // 获取系统服务RoleManager
            Object systemService = MyApp.getInstance().getSystemService("role");
            // The service is cast only if it really is a RoleManager; otherwise b2 stays null and
            // the role test below yields false instead of throwing.
            RoleManager b2 = systemService instanceof RoleManager ? (RoleManager) systemService : null;

            // 检查短信角色是否可用，并且当前应用持有该角色
            if (hasTelephony() && (b2 != null ? b2.isRoleAvailable("android.app.role.SMS") : false) && (b2 != null ? b2.isRoleHeld("android.app.role.SMS") : false)) {
                // Both tests must pass: the SMS role must exist on the device, and this app must
                // hold it.
                return true;
            }
        } else {

            // 如果Android版本是19以上，并且设备支持Telephony功能
            if (Build.VERSION.SDK_INT >= 19 && hasTelephony()) {

                // 获取当前应用的包名
                String packageName = MyApp.getInstance().getPackageName();

                // 获取默认的短信应用的包名
                return packageName.equals(Telephony.Sms.getDefaultSmsPackage(MyApp.getInstance()));
            }

            // Below API 19, any device with telephony is reported as the default SMS app.
            if (hasTelephony()) {
                return true;
            }
        }
        // Reached on API 29 and up when the role test fails, and on any device without telephony.
        return false;
    }

    /**
     * Reads the telephony hardware feature on each call; every branch of isDefaultSmsApp depends
     * on it.
     */
    public static boolean hasTelephony() {
        // 检查设备是否支持Telephony功能
        return MyApp.getInstance().getPackageManager().hasSystemFeature("android.hardware.telephony");
    }
}
