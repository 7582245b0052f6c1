package net.obsalia

/**
 * Work run by a [TaskRunner] from its [TaskQueue]. [runOnce] answers the delay in nanoseconds
 * before it should run again, or -1 when it is done. A [cancelable] task is dropped when its queue
 * is canceled or shut down; a task belongs to one queue at most.
 */
abstract class Task(
    val name: String,
    val cancelable: Boolean = true
) {
    /** The queue this task was scheduled on; set on first schedule. */
    var queue: TaskQueue? = null

    /** When the task is due, in [System.nanoTime] terms; -1 while it is not scheduled. */
    var executeAt = -1L

    abstract fun runOnce(): Long

    fun initQueue(queue: TaskQueue) {
        if (this.queue === queue) return
        check(this.queue == null) { "task is in multiple queues" }
        this.queue = queue
    }

    override fun toString(): String = name
}
