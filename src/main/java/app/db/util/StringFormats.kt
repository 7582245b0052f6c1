/*
 * Checks whether a string equals a value either directly or once one outer parenthesis pair is
 * stripped, and formats collections as brace-closed blocks.
 */
package app.db.util


/**
 * 这个常用于判断类似`(12345)`和`12345`两个字符串中`12345`是否是相等
 */
fun matchesWrapped(base: String, value: String?): Boolean {
    if (base == value) {
        return true
    }
    if (base.isNotEmpty()) {
        var i = 0
        var s = 0
        var e = 0
        while (i < base.length) {
            val ch = base[i]
            val x = e++
            if (x == 0 && ch != '(') {
                return false
            }
            if (ch == '(') {
                s++
            } else if (ch == ')') {
                if (--s == 0 && x != base.length - 1) {
                    return false
                }
            }
            i++
        }
        return if (s != 0) false else base.substring(1, base.length - 1).trim() == value
    }
    return false
}

fun Collection<*>.toBlockString(): String {
    return if (this.isNotEmpty()) {
        // prependIndent turns the blank first and last lines into the bare indent, so the closing
        // "}," lands indented.
        val string = this.joinToString(",\n", "\n", "\n")
        "${string.prependIndent()}},"
    } else {
        " }"
    }
}
