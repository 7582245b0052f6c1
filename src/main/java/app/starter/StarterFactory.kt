package app.starter

import android.app.ActivityManager
import android.content.Context
import app.logging.KvStore
import com.obvavo.contact.elbelio.MyApp

/** Picks the start-up sequence by the device's memory. */
object StarterFactory : () -> Starter {

    override fun invoke(): Starter {
        // The stored value is cached total RAM in GiB; 0.0 means not yet measured, so it is
        // computed once and stored.
        var maxRam = KvStore.getDouble("KQZ7E27CxFqNlkI4LC9ck8")
        if (maxRam == 0.0) {
            val memoryInfo = ActivityManager.MemoryInfo()
            (MyApp.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)
            maxRam = memoryInfo.totalMem / 1.073741824E9
            KvStore.putDouble(maxRam, "KQZ7E27CxFqNlkI4LC9ck8")
        }
        // Devices under 3 GiB get the start-up that leaves tracking to idle time; both share the
        // same data executor.
        val dataExecutor = DataExecutors.dataExecutor
        return if (maxRam >= 3.0) TrackInitializer(dataExecutor) else IdleHandlerInitializer(dataExecutor)
    }
}
