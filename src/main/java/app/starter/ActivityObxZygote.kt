package app.starter

import app.db.converter.StartupTask

/** Installs the activity tracker: activity callbacks and the process lifecycle observer. */
object ActivityObxZygote {
    @JvmStatic
    fun install() {
        StartupTask(1).invoke()
    }
}
