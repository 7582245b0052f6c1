/*
 * Adapts a one-argument function into a lifecycle Observer, passing each changed value to it and
 * comparing equal to any adapting observer that wraps the same function.
 */
package androidx.lifecycle

import kotlin.jvm.internal.FunctionAdapter

class d1_2(@JvmField val a: Function1<Any?, Any?>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = a

    override fun onChanged(value: Any?) {
        a.invoke(value)
    }

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && a == other.getFunctionDelegate()

    override fun hashCode(): Int = a.hashCode()
}
