package app.starter

import java.util.concurrent.Executors
import kotlinx.coroutines.asCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** The threads the start-up's background work runs on. */
object DataExecutors {
    @JvmField
    val dataExecutor: CoroutineContext = Executors.newCachedThreadPool().asCoroutineDispatcher()
}
