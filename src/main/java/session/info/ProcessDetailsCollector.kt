package session.info

import android.app.ActivityManager
import android.content.Context

class ProcessDetailsCollector {

    companion object {

        /**
         * Collects running process details for the given context's application
         * (filters to app-owned processes by UID match). A process is the default
         * one when its name equals the application's process name.
         */
        @JvmStatic
        fun collectProcessDetails(context: Context): ArrayList<ProcessDetails> {
            // Only processes under this app's UID are kept; the rest of the system's processes are
            // dropped.
            val uid = context.applicationInfo.uid
            // This holds the application's process name, which the default-process check compares
            // against.
            val packageName = context.applicationInfo.processName
            // A missing or mismatched service becomes null here, and orEmpty then yields an empty
            // list rather than a crash.
            val systemService = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val runningProcesses = systemService?.runningAppProcesses.orEmpty()
            return runningProcesses
                .filterNotNull()
                .filter { it.uid == uid }
                .mapTo(ArrayList<ProcessDetails>()) { ProcessDetails(
                    processName = it.processName,
                    pid = it.pid,
                    importance = it.importance,
                    isDefaultProcess = it.processName == packageName
                ) }
        }
    }
}
