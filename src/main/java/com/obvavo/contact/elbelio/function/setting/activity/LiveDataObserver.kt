/*
 * Adapts a Kotlin function to a LiveData Observer, passing each emitted value straight to it.
 * Equality and hash code follow the wrapped function, so two adapters around equal functions
 * compare equal.
 */
package com.obvavo.contact.elbelio.function.setting.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver(private val function: Function1<Any?, Any?>) : Observer<Any?>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
                function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
