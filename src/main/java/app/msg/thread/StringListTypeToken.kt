package app.msg.thread

import com.google.gson.reflect.TypeToken
/**
 * Subclassing keeps List<String> as a type argument readable at runtime.
 */
class StringListTypeToken : TypeToken<List<String>>() // For deserializing list
