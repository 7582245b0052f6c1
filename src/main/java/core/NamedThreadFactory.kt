package core

import java.util.concurrent.ThreadFactory

/** Makes threads named [name], daemon threads when [daemon] is set. */
class NamedThreadFactory(
    private val name: String,
    private val daemon: Boolean
) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable, name).apply { isDaemon = daemon }
}
