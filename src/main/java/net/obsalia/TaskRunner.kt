package net.obsalia

import core.NamedThreadFactory
import core.Util
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Logger

/**
 * Runs [Task]s from [TaskQueue]s on threads of a shared executor. Each queue runs at most one task
 * at a time. While no task is due, one thread waits in [nextTask] until the soonest one is.
 */
class TaskRunner(val backend: ExecutorBackend) {
    companion object {
        val LOGGER: Logger = Logger.getLogger(TaskRunner::class.java.name)
        val GLOBAL = TaskRunner(ExecutorBackend(NamedThreadFactory("${Util.namePrefix} TaskRunner", true)))
    }

    /**
     * One loop instance is handed to every executor thread; it keeps no per-run state.
     */
    val runnable: TaskRunnerLoop = TaskRunnerLoop(this)

    // All mutable things are guarded by the lock.
    var nextQueueId = 10000

    /** Queues with tasks that are currently executing their `runOnce` method. */
    val readyQueues: MutableList<TaskQueue> = mutableListOf()

    /** Queues without an active task that have future tasks scheduled. */
    val busyQueues: MutableList<TaskQueue> = mutableListOf()

    /** True while a thread waits in [nextTask] for the next task to become due. */
    var isRunningTasks: Boolean = false

    /** When the waiting thread is due to wake, in [System.nanoTime] terms. */
    var nextExecutionTime: Long = 0L

    /**
     * Runs [task] on the current thread under the task's name, then completes it.
     */
    fun runTask(task: Task) {
        val oldName: String = Thread.currentThread().name
        Thread.currentThread().name = task.name
        // runOnce runs without the lock. It returns the delay in nanoseconds before the next run,
        // or -1 to stop.
        val delayNanos: Long = try {
            task.runOnce()
        } catch (err: Throwable) {
            // A throwing task is completed with -1, so it is never rescheduled, and the thread
            // name is restored before rethrowing.
            synchronized(this) { completeTask(task, -1L) }
            Thread.currentThread().name = oldName
            throw err
        }
        synchronized(this) { completeTask(task, delayNanos) }
        Thread.currentThread().name = oldName
    }

    /**
     * Clears [task] as its queue's active task and reschedules it unless [delayNanos] is -1 or the
     * queue was canceled or shut down. Throws if [task] isn't the queue's active task.
     */
    fun completeTask(task: Task, delayNanos: Long) {
        // Caller must hold the lock on this runner.
        task.queue!!.let { queue: TaskQueue ->
            check(queue.activeTask === task)
            // Read before clearing, so a cancel that arrives while the task runs still blocks the
            // reschedule.
            val cancelActiveTask: Boolean = queue.cancelRequested

            queue.cancelRequested = false
            queue.activeTask = null
            readyQueues -= queue

            if (delayNanos != -1L && !cancelActiveTask && !queue.shutdown) {
                queue.schedule(task, delayNanos, recurrence = true)
            }

            // scheduleQueue skips queues with an active task, so the queue is not in busyQueues
            // here and is added at most once.
            if (queue.futureTasks.isNotEmpty()) {
                busyQueues += queue
            }
        }
    }

    /**
     * Returns the next due task and makes it its queue's active task. Returns null if there are no
     * scheduled tasks or another thread is already waiting; otherwise waits until a task is due.
     */
    fun nextTask(): Task? {
        // Caller must hold the lock, since wait and notify need this runner's monitor.
        while (true) {
            if (busyQueues.isEmpty()) return null

            val now: Long = System.nanoTime()

            var soonestFuture: Task? = null
            var multipleReadyTasks = false

            // Find the first due task and the shortest delay of the others.
            var minDelayNanos: Long = Long.MAX_VALUE
            for (queue: TaskQueue in busyQueues) {
                // Index 0 is taken as the queue's soonest task; busyQueues holds only queues with
                // future tasks.
                val future: Task = queue.futureTasks[0]
                // Overdue tasks clamp to 0 and count as due.
                val delayNanos: Long = maxOf(0L, future.executeAt - now)

                when {
                    delayNanos > 0L -> {
                        minDelayNanos = minOf(delayNanos, minDelayNanos)
                    }

                    // A second due task is enough to know another thread is needed; the remaining
                    // delays don't matter once a task is returned.
                    soonestFuture != null -> {
                        multipleReadyTasks = true
                        break
                    }

                    else -> soonestFuture = future
                }
            }

            // Run a due task now, starting another thread if more work is waiting.
            if (soonestFuture != null) {
                soonestFuture.executeAt = -1L
                val queue: TaskQueue = soonestFuture.queue!!
                queue.futureTasks -= soonestFuture

                // While its task is active the queue stays out of busyQueues, so no other thread
                // can take its next task.
                busyQueues -= queue
                queue.activeTask = soonestFuture
                readyQueues += queue
                // Also starts a thread when none is waiting but future tasks remain, so something
                // watches them.
                if (multipleReadyTasks || (!isRunningTasks && busyQueues.isNotEmpty())) {
                    backend.execute(runnable)
                }
                return soonestFuture
            }

            // Another thread is already waiting; wake it if it would wait too long.
            if (isRunningTasks) {
                if (minDelayNanos < (nextExecutionTime - now)) {
                    (this as Object).notify()
                }
                return null
            }

            // Wait until the soonest task is due or we are notified.
            isRunningTasks = true
            // Read by other callers to decide whether to notify.
            nextExecutionTime = now + minDelayNanos
            try {
                // Example: 2,500,000 ns waits 2 ms plus 500,000 ns.
                val delayMillis: Long = minDelayNanos / 1000000L
                val delayNanosRemainder: Long = minDelayNanos - delayMillis * 1000000L
                if (delayMillis > 0L || minDelayNanos > 0L) {
                    (this as Object).wait(delayMillis, delayNanosRemainder.toInt())
                }
            } catch (e: InterruptedException) {
                // Cancel everything and drop queues that have nothing left to run.
                readyQueues.asReversed().forEach(TaskQueue::cancelAll)
                // Walking backwards keeps removeAt from shifting entries not yet visited.
                for (index in busyQueues.size - 1 downTo 0) {
                    val queue: TaskQueue = busyQueues[index]
                    queue.cancelAll()
                    if (queue.futureTasks.isEmpty()) {
                        busyQueues.removeAt(index)
                    }
                }
            } finally {
                isRunningTasks = false
            }
        }
    }

    /**
     * Updates [busyQueues] for [queue], then wakes the waiting thread or starts a new one.
     */
    fun scheduleQueue(queue: TaskQueue) {
        if (queue.activeTask == null) {
            if (queue.futureTasks.isNotEmpty()) {
                // The membership check keeps a queue from being listed twice.
                if (queue !in busyQueues) busyQueues += queue
            } else busyQueues -= queue
        }
        if (isRunningTasks) {
            (this as Object).notify()
        } else {
            backend.execute(runnable)
        }
    }

    fun newQueue(): TaskQueue {
        // Names run Q10000, Q10001, and so on; the lock makes each id unique.
        return TaskQueue(this, "Q${synchronized(this) { nextQueueId++ }}")
    }

    class ExecutorBackend(
        threadFactory: NamedThreadFactory
    ) {
        /**
         * No core threads and a SynchronousQueue: each execute reuses an idle thread or creates
         * one; idle threads end after 60 seconds.
         */
        val executor: ThreadPoolExecutor = ThreadPoolExecutor(
            0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory
        )

        fun execute(runnable: TaskRunnerLoop) {
            executor.execute(runnable)
        }
    }
}
