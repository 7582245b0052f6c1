package net.obsalia

import java.util.concurrent.RejectedExecutionException
import java.util.logging.Level

/**
 * A set of tasks run one at a time by [taskRunner], in order of due time. All state is guarded by
 * the runner's lock.
 */
class TaskQueue(
    val taskRunner: TaskRunner,
    val name: String
) {
    /** Once set, no more tasks are taken (non-cancelable ones are refused with an exception). */
    var shutdown = false

    /** The task running now, or null. */
    var activeTask: Task? = null

    /** Scheduled tasks, soonest first. */
    val futureTasks = mutableListOf<Task>()

    /** True if the [activeTask] should not be rescheduled when it completes. */
    var cancelRequested = false

    /** Schedules [task] to run in [delayNanos]. */
    fun schedule(task: Task, delayNanos: Long = 0L) {
        synchronized(taskRunner) {
            if (shutdown) {
                if (task.cancelable) {
                    if (TaskRunner.LOGGER.isLoggable(Level.FINE)) TaskLogger.log(task, this, "schedule canceled (queue is shutdown)")
                    return
                }
                if (TaskRunner.LOGGER.isLoggable(Level.FINE)) TaskLogger.log(task, this, "schedule failed (queue is shutdown)")
                throw RejectedExecutionException()
            }
            if (schedule(task, delayNanos, recurrence = false)) {
                taskRunner.scheduleQueue(this)
            }
        }
    }

    /**
     * Adds [task] to [futureTasks] at its due position; the caller holds the runner's lock. Answers
     * true when the task became the queue's first (so the runner must look again). A task already
     * scheduled to run sooner is left where it is.
     */
    fun schedule(task: Task, delayNanos: Long, recurrence: Boolean): Boolean {
        task.initQueue(this)
        val now = System.nanoTime()
        val executeAt = now + delayNanos

        val existingIndex = futureTasks.indexOf(task)
        if (existingIndex != -1) {
            if (task.executeAt <= executeAt) {
                if (TaskRunner.LOGGER.isLoggable(Level.FINE)) TaskLogger.log(task, this, "already scheduled")
                return false
            }
            futureTasks.removeAt(existingIndex)
        }
        task.executeAt = executeAt
        if (TaskRunner.LOGGER.isLoggable(Level.FINE)) {
            TaskLogger.log(
                task, this,
                if (recurrence) "run again after ${TaskLogger.formatDuration(executeAt - now)}"
                else "scheduled after ${TaskLogger.formatDuration(executeAt - now)}"
            )
        }

        var insertAt = futureTasks.indexOfFirst { it.executeAt - now > delayNanos }
        if (insertAt == -1) insertAt = futureTasks.size
        futureTasks.add(insertAt, task)
        return insertAt == 0
    }

    /** Drops the scheduled cancelable tasks and asks the active one not to run again. */
    fun cancelAll() {
        synchronized(taskRunner) {
            if (cancelAllAndDecide()) {
                taskRunner.scheduleQueue(this)
            }
        }
    }

    /** Answers true when the runner must look at this queue again. */
    private fun cancelAllAndDecide(): Boolean {
        if (activeTask != null && activeTask!!.cancelable) {
            cancelRequested = true
        }
        var tasksCanceled = false
        for (i in futureTasks.size - 1 downTo 0) {
            if (futureTasks[i].cancelable) {
                if (TaskRunner.LOGGER.isLoggable(Level.FINE)) TaskLogger.log(futureTasks[i], this, "canceled")
                tasksCanceled = true
                futureTasks.removeAt(i)
            }
        }
        return tasksCanceled
    }

    override fun toString(): String = name
}
