/*
 * Two static WebView helpers. The first resets the WebView data lock file under the app data
 * directory when its lock cannot be taken. The second logs a WebView analytics event at most once
 * for each value of GlobalKt.getDaysSinceInstall.
 */
package activitytracker;

import com.obvavo.contact.elbelio.MyApp;

import analytics.AnalyticsLogger;
import app.consent.GlobalKt;
import app.logging.KvStore;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public final class WebViewLockCleaner {
    
    /**
     * 清除过期的 WebView 锁文件
     * 
     * 若无法获取锁文件上的文件锁，则删除并重新创建该文件。
     */
    public static void clearStaleWebViewLock(MyApp application) {
        // The path is the data directory plus "/app_webview/webview_data.lock"; if the file does
        // not exist, nothing happens.
        File lockFile = new File(application.getDataDir().getAbsolutePath(), "/app_webview/webview_data.lock");
        if (lockFile.exists()) {
            try {
                FileChannel channel = new RandomAccessFile(lockFile, "rw").getChannel();
                try {
                    // tryLock returns null when another process holds an overlapping lock, and the
                    // file is then deleted and recreated empty. A lock obtained here is released
                    // at once, and the file is left as it is.
                    FileLock fileLock = channel.tryLock();
                    if (fileLock != null) {
                        fileLock.close();
                    } else {
                        try {
                            if (lockFile.exists() && lockFile.delete()) {
                                lockFile.createNewFile();
                            }
                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }
                    }
                } catch (Throwable th) {
                    // The channel is closed before rethrowing, as Kotlin's use block does. The
                    // outer handler then also runs, so an OverlappingFileLockException from
                    // tryLock still ends in delete-and-recreate.
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        kotlin.io.CloseableKt.closeFinally(channel, th);
                        throw th2;
                    }
                }
                kotlin.io.CloseableKt.closeFinally(channel, null);
            } catch (Throwable e) {
                e.printStackTrace();
                try {
                    if (lockFile.exists() && lockFile.delete()) {
                        lockFile.createNewFile();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }

    /**
     * 上报 WebView 事件，每个安装天数只上报一次
     * 
     * @param referrerValue 事件后缀，如果为 null 则使用 "empty"
     */
    public static void reportWebViewInit(String referrerValue) {
        if (referrerValue == null) {
            referrerValue = "empty";
        }
        // The key holds the day count, for example "webView_3" on day 3. The first call that day
        // logs "webView_" plus the referrer, and later calls that day log nothing, whatever their
        // referrer.
        boolean isReported = KvStore.getBoolean("webView_" + GlobalKt.getDaysSinceInstall(), false);
        if (!isReported) {
            AnalyticsLogger.logEvent("webView_" + referrerValue);
            KvStore.putBoolean("webView_" + GlobalKt.getDaysSinceInstall(), true);
        }
    }
}
