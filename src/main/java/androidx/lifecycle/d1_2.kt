package androidx.lifecycle

import actions.kind

class d1_2(@JvmField val a: kind) : j0_2, kotlin.jvm.internal.f_2 {
    override fun a(): Function1<*, *> = a

    override fun b(value: Any?) {
        a.invoke(value)
    }

    /**
     * Wrappers around the same function compare equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is j0_2 && other is kotlin.jvm.internal.f_2 && a == other.a()

    override fun hashCode(): Int = a.hashCode()
}
