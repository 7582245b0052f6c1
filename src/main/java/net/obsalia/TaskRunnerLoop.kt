/*
 * Each pass takes the next due task from the runner under its lock and runs it outside the lock.
 * When FINE logging is on, it logs the task's start and how long the run took. The loop ends when
 * nextTask returns null.
 */
package net.obsalia

import java.util.logging.Level

/** Runs tasks from [taskRunner] until none is due. */
class TaskRunnerLoop(
    val taskRunner: TaskRunner
) : Runnable {
    override fun run() {
        while (true) {
            taskRunner.apply {
                // The lock is held only while picking the task, so the task body runs unlocked.
                val task: Task = synchronized(taskRunner) { nextTask() } ?: return
                val queue: TaskQueue = task.queue!!

                // Stays -1 unless logging is on, and durations are only computed in that case.
                var startNs = -1L

                val isLogging: Boolean = TaskRunner.LOGGER.isLoggable(Level.FINE)
                if (isLogging) {
                    startNs = System.nanoTime()
                    TaskLogger.log(task, queue, "starting")
                }

                try {
                    try {
                        runTask(task)
                    } catch (e: Throwable) {
                        // Let another thread carry on before this one fails.
                        backend.execute(this@TaskRunnerLoop)
                        throw e
                    }
                } catch (e: Throwable) {
                    if (isLogging) {
                        TaskLogger.log(
                            task,
                            queue,
                            "failed a run in ${TaskLogger.formatDuration(System.nanoTime() - startNs)}"
                        )
                    }
                    // After logging, the failure is rethrown and ends this loop.
                    throw e
                }
                if (isLogging) TaskLogger.log(
                    task,
                    queue,
                    "finished run in ${TaskLogger.formatDuration(System.nanoTime() - startNs)}"
                )
            }
        }
    }
}
