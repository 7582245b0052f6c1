/*
 * Captures the type Any as a Gson TypeToken for untyped JSON parsing.
 */
package app.listeners

import com.google.gson.reflect.TypeToken
class EmptyResultHolder: TypeToken<Any>()
