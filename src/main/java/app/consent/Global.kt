/*
 * Loose helpers used around the splash screen: opening an SMS composer, reading the install time
 * and country, counting calendar days, building the local channel entry, naming files under app
 * storage, and timing a block. daysBetween counts days from its second argument to its first.
 * getDaysSinceInstall passes the current time first and the install time second, so the result
 * grows as time passes after install. recordMethodTime runs the block synchronously and, if it
 * took more than a second, logs one bucketed event from the app scope a second later.
 */
package app.consent

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.logging.InstallTimeHelper
import app.logging.KvStore
import app.phone.helper.DeviceConfig
import com.obvavo.contact.elbelio.MyApp
import com.obvavo.contact.elbelio.function.splash.SplashActivity
import com.blankj.utilcode.util.Utils
import entity.ChannelItem
import java.io.File
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import activitytracker.ActivityTracker as StartupInfo

fun Context.sendSms(numberOrUrl: String) {
    try {
        // The number or URL is percent-encoded into an smsto: URI and sent with an empty body. Any
        // failure, such as no app handling SENDTO, is printed and swallowed, and the launch source
        // is recorded only after the activity start succeeded.
        val smsUri = Uri.parse("smsto:" + Uri.encode(numberOrUrl))
        val intent = Intent("android.intent.action.SENDTO", smsUri).putExtra("sms_body", "")
        startActivity(intent.addFlags(268435456))
        SplashActivity.setLaunchSource("start sms")
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}

fun getAppInstallTime(): Long {
    // A non-zero value cached in KvStore wins; otherwise the package manager's first-install time
    // is read on each call.
    var installTime = KvStore.getLong("app_install_time", 0)
    if (installTime == 0L) {
        val pi = MyApp.instance.packageManager.getPackageInfo(MyApp.instance.packageName, 0)

        installTime = pi.firstInstallTime
    }
    return installTime
}

/**
 * Returns the default locale's country in upper case, or an empty string if reading it throws.
 */
fun getCountryCode(): String {
    try {
        return Locale.getDefault().country.uppercase(Locale.ENGLISH)
    } catch (e1: Throwable) {
        return ""
    }
}
/**
 * <pre>
 * 1. 获取给定日期的Calendar对象
 * 2. 将Calendar对象的时、分、秒、毫秒都设置为0
 * 3. 用第一个减去第二个
 * </pre>
 *
 * @return 天数
 */
fun daysBetween(min: Long, max: Long): Int {

    // Both timestamps are cut to midnight in the default time zone, so only calendar days count,
    // not elapsed hours.
    val start = Calendar.getInstance()// min
    start.timeInMillis = min
    start[Calendar.HOUR_OF_DAY] = 0
    start[Calendar.MINUTE] = 0
    start[Calendar.SECOND] = 0
    start[Calendar.MILLISECOND] = 0

    val end = Calendar.getInstance() // max
    end.timeInMillis = max
    end[Calendar.HOUR_OF_DAY] = 0
    end[Calendar.MINUTE] = 0
    end[Calendar.SECOND] = 0
    end[Calendar.MILLISECOND] = 0

    // Starts from the day-of-year difference, then adds 365 or 366 for each year from max's year
    // up to, but not including, min's year. Example: min is day 2 of the year after a leap year
    // and max is day 365 of that leap year, so 2 - 365 = -363, plus 366 gives 3. When min's year
    // is not later than max's, no years are added.
    var days = start.get(Calendar.DAY_OF_YEAR) - end.get(Calendar.DAY_OF_YEAR)

    if (start.get(Calendar.YEAR) - end.get(Calendar.YEAR) > 0) {

        for (i in end.get(Calendar.YEAR) until start.get(Calendar.YEAR)) {

            days += when {
                // Gregorian rule: divisible by 4 but not by 100, or divisible by 400. So 2000
                // counts as 366 days and 1900 as 365.
                i % 4 == 0 && i % 100 != 0 || i % 400 == 0 -> 366 // 闰年
                else -> 365
            }
        }
    }

    return days
}

/**
 * Both index and name depend on DeviceConfig.isHighMemory(); the numeric name and menu values are
 * passed through as given.
 */
fun createLocalChannelItem(): ChannelItem {
    return ChannelItem(
        id = "local",
        isAllow = true,
        index = if (DeviceConfig.isHighMemory()) 2 else 1,
        mainImage = "",
        appName = "",
        isFixedMenu = true,
        name = if (DeviceConfig.isHighMemory()) 2131886097 else 2131232927,
        menu = 2131232926,
    )
}
/**
 * The name is the current time in milliseconds plus the suffix, in the app files directory. The
 * file is not created here. Two calls in the same millisecond with the same suffix return the same
 * path.
 */
fun createTempFile(suffix: String): File {

    val tempDir = Utils.getApp().filesDir

    val tempFile = File(tempDir,"${System.currentTimeMillis()}$suffix")

    return tempFile
}
fun getDaysSinceInstall(): Int {

    val currentTime = System.currentTimeMillis();

    val installTime = InstallTimeHelper.getInstallTime(MyApp.instance);
    return daysBetween(currentTime,installTime)
}

/**
 * 获取url编译的文件
 */
fun getPhoneCacheFile(url: String, isCover: Boolean): File {
    // Creates the phone directory under files if needed. isCover chooses a cover_ or resource_
    // prefix, so one url maps to two distinct files.
    val cacheFile = File(MyApp.instance.filesDir, "phone")
    if (!cacheFile.exists()) {
        cacheFile.mkdirs()
    }
    val preName = if (isCover) "cover" else "resource";
    return File(cacheFile.absolutePath, "$preName" + "_$url")
}
/**
 * Exceptions thrown by the block are caught by the outer try and discarded, and no timing event is
 * sent in that case.
 */
fun recordMethodTime(source:String,call: () -> Unit){
    try {
        val beginTime = System.currentTimeMillis()
        call()

        val useTime = System.currentTimeMillis() - beginTime
        // Only runs over 1000 ms are reported: under 2000 gives _2s, under 4000 gives _4s, under
        // 6000 gives _6s, and anything longer gives _more. For example, 2500 ms logs
        // app_time_<source>_4s_<firstLaunch>. The log is delayed one second on the app scope, and
        // logging failures are printed.
        if(useTime>1000){
            MyApp.instance.appScope.launch {
                delay(1000)
                val timeRecord = useTime
                val source = source
                if (timeRecord < 2000){
                    val eventName = "app_time_${source}_2s_${StartupInfo.firstLaunch}"
                    try {
                        InstallTimeHelper.logEvent(MyApp.instance,eventName,null)
                    }catch (e:Throwable){
                        e.printStackTrace()
                    }
                }else if (timeRecord < 4000){
                    val eventName = "app_time_${source}_4s_${StartupInfo.firstLaunch}"
                    try {
                        InstallTimeHelper.logEvent(MyApp.instance,eventName,null)
                    }catch (e:Throwable){
                        e.printStackTrace()
                    }
                }else if (timeRecord < 6000){
                    val eventName = "app_time_${source}_6s_${StartupInfo.firstLaunch}"
                    try {
                        InstallTimeHelper.logEvent(MyApp.instance,eventName,null)
                    }catch (e:Throwable){
                        e.printStackTrace()
                    }
                }else{
                    val eventName = "app_time_${source}_more_${StartupInfo.firstLaunch}"
                    try {
                        InstallTimeHelper.logEvent(MyApp.instance,eventName,null)
                    }catch (e:Throwable){
                        e.printStackTrace()
                    }
                }
            }
        }


        val rt = StartupInfo.instance
    }catch (t:Throwable){
        t.toString()
    }

}
