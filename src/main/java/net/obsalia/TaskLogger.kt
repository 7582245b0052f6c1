package net.obsalia

/** Fine-level log lines of the task runner: queue name, task name, what happened. */
object TaskLogger {

    fun log(task: Task, queue: TaskQueue, message: String) {
        TaskRunner.LOGGER.fine("${queue.name} ${String.format("%-22s", message)}: ${task.name}")
    }

    /** A duration in nanoseconds as a right-aligned string in s, ms or µs, e.g. " 12 ms". */
    fun formatDuration(ns: Long): String {
        val s = when {
            ns <= -999_500_000 -> "${(ns - 500_000_000) / 1_000_000_000} s "
            ns <= -999_500 -> "${(ns - 500_000) / 1_000_000} ms"
            ns <= 0 -> "${(ns - 500) / 1_000} µs"
            ns < 999_500 -> "${(ns + 500) / 1_000} µs"
            ns < 999_500_000 -> "${(ns + 500_000) / 1_000_000} ms"
            else -> "${(ns + 500_000_000) / 1_000_000_000} s "
        }
        return String.format("%6s", s)
    }
}
