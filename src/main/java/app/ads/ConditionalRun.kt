package app.ads

/** Runs [block] only when [condition] is true. */
inline fun ifTrue(condition: Boolean, block: () -> Unit) {
    if (condition) block()
}

/** Runs [block] only when [condition] is false. */
inline fun ifFalse(condition: Boolean, block: () -> Unit) {
    if (!condition) block()
}

/** Runs [block] only when [condition] is false. */
inline fun runIfFalse(condition: Boolean, block: () -> Unit) {
    if (!condition) block()
}

/** Runs [block] only when this flag is true. */
inline fun Boolean.runIfTrue(block: () -> Unit) {
    if (this) block()
}
