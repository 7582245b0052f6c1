package app.msg.thread

import ok.a_2

/**
 * Subclassing keeps List<String> as a type argument readable at runtime.
 */
class StringListTypeToken : a_2<List<String>>() // For deserializing list
