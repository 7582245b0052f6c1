/*
 * Holds live connections in a concurrent queue and hands a matching one to a call.
 * ConnectionCleaner, built with this pool, uses pruneAndCountAllocations to find leaked and idle
 * connections. Each connection is examined under its own lock.
 */
package app.connection

import app.http.Address
import app.platform.PlatformLogger
import app.util.Util
import java.lang.ref.Reference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import net.obsalia.TaskRunner

class ConnectionPool(taskRunner: TaskRunner, timeout: TimeUnit) {
    /**
     * This is five units of the given TimeUnit, so MINUTES gives 300,000,000,000 ns.
     */
    val keepAliveNanos = timeout.toNanos(5L)
    val routeDatabase = taskRunner.newQueue()

    val cleanupTask = ConnectionCleaner(this, " ConnectionPool${Util.clientName}")
    val connections = ConcurrentLinkedQueue< ConfigRef>()

    fun acquireConnection(address: Address, call: ConnectionCall, routes: ArrayList< *>?, requireMultiplexed: Boolean): Boolean {
        val localConnections: MutableCollection< ConfigRef> = connections
        val iterator: Iterator<*> = localConnections.iterator()
        while (iterator.hasNext()) {
            val connection = iterator.next() as ConfigRef

            synchronized(connection) {
                if (requireMultiplexed) {
                    // return@synchronized skips to the next connection, acting as continue.
                    if (connection.http2Connection == null) return@synchronized
                }
                if (!connection.isEligible(address, routes)) return@synchronized
                call.attachConnection(connection)
                return true
            }
        }
        return false
    }

    /**
     * ConnectionCleaner calls this while holding the connection's lock. A cleared reference means
     * a call was dropped without being closed: it is logged and removed, and the connection takes
     * no new exchanges. i is not advanced after a removal because the next entry shifts into that
     * index. When the last allocation goes, idleAtNanos is set back by keepAliveNanos, so the
     * cleaner sees the connection as already expired.
     */
    fun pruneAndCountAllocations(connection: ConfigRef, now: Long): Int {
        val references = connection.allocations
        var i = 0
        while (i < references.size) {
            val reference = references[i] as Reference<*>

            val referenceUnsafe = reference.get()
            if (referenceUnsafe != null) {
                i++
                continue
            }
            val reference1 = reference as ConnectionCall.CallReference
            val message = "A connection to " + connection.route.address.host + " was leaked. " +
                    "Did you forget to close a response body?"
            PlatformLogger.instance.logLeak(reference1.stackTrace, message)
            references.removeAt(i)
            connection.noNewExchanges = true
            if (references.isEmpty()) {
                connection.idleAtNanos = now - keepAliveNanos
                return 0
            }
        }
        return references.size
    }
}
