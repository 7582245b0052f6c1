/*
 * Value record for one running process, holding its name, pid, importance and whether it is the
 * default process, with equality over all four fields.
 */
package session.info

class ProcessDetails(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProcessDetails) return false
        if (processName != other.processName) return false
        if (pid != other.pid) return false
        if (importance != other.importance) return false
        if (isDefaultProcess != other.isDefaultProcess) return false
        return true
    }

    override fun hashCode(): Int {
        var result = processName.hashCode()
        // The ints are added directly and the flag as 1 or 0; for example, name hash h, pid 100,
        // importance 200 and default true give ((h*31+100)*31+200)*31+1.
        result = 31 * result + pid
        result = 31 * result + importance
        result = 31 * result + (if (isDefaultProcess) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ProcessDetails(processName=$processName, pid=$pid, importance=$importance, isDefaultProcess=$isDefaultProcess)"
    }
}
