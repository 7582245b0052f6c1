/*
 * Scans a ConnectionPool once per run and evicts the connection idle longest when it has passed
 * the keep-alive time or when more than five are idle. runCleanup returns a count of nanoseconds:
 * the time until the oldest idle connection expires, the full keep-alive when every connection is
 * busy, -1 when there are no connections, and 0 after an eviction attempt.
 */
package app.connection

import app.util.Util
import net.obsalia.Task

class ConnectionCleaner(val pool: ConnectionPool, name: String) : Task(name, true) {
    override fun runCleanup(): Long {
        val now = System.nanoTime()
        var inUseCount = 0
        var idleCount = 0
        var longestIdleNanos = Long.MIN_VALUE
        var longestIdleConnection: ConfigRef? = null

        for (connection in pool.connections) {
            synchronized(connection) {
                if (pool.pruneAndCountAllocations(connection, now) > 0) {
                    inUseCount++
                } else {
                    idleCount++
                    val idleNanos = now - connection.idleAtNanos
                    if (idleNanos > longestIdleNanos) {
                        longestIdleNanos = idleNanos
                        longestIdleConnection = connection
                    }
                }
            }
        }

        // With a five-minute keep-alive, three idle connections and the oldest idle for two
        // minutes, this returns three minutes.
        return when {
            longestIdleNanos < pool.keepAliveNanos && idleCount <= 5 -> {
                when {
                    idleCount > 0 -> pool.keepAliveNanos - longestIdleNanos
                    inUseCount > 0 -> pool.keepAliveNanos
                    else -> -1L
                }
            }
            else -> {
                val connection = longestIdleConnection!!
                synchronized(connection) {
                    // These checks run again under the lock. If the connection gained an
                    // allocation or its idle time moved since the scan, nothing is evicted and 0
                    // is returned.
                    if (connection.allocations.isNotEmpty()) return 0L
                    if (connection.idleAtNanos + longestIdleNanos != now) return 0L
                    connection.noNewExchanges = true
                    pool.connections.remove(connection)
                }
                Util.closeQuietly(connection.socket!!)
                if (pool.connections.isEmpty()) pool.routeDatabase.cancelAll()
                0L
            }
        }
    }
}
