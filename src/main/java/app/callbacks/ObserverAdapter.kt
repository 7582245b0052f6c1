/*
 * Wraps a one-argument Kotlin function as a LiveData Observer that forwards each changed value to
 * it.
 */
package app.callbacks

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(
    private val function: Function1<Any?,
            Unit>) :
    Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    /**
     * Equals any Observer that is also a FunctionAdapter wrapping this same function, which is
     * consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*>
            && other is FunctionAdapter) {
            return function == other
                .getFunctionDelegate()
        }

        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
