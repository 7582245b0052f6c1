package com.obvavo.contact.elbelio.function.mock

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/*
 * MockViewModel keeps each setting's LiveData behind a Lazy, built on first use; these reach
 * the LiveData so the debug page can observe and post to it directly.
 */

@Suppress("UNCHECKED_CAST")
fun Lazy<*>.observe(owner: LifecycleOwner, onChanged: Function1<*, *>) {
    val callback = onChanged as (Any?) -> Any?
    (value as LiveData<Any?>).observe(owner) { callback(it) }
}

@Suppress("UNCHECKED_CAST")
fun Lazy<*>.postValue(newValue: Any?) {
    (value as MutableLiveData<Any?>).postValue(newValue)
}
