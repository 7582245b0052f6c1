/*
 * Defines an exception type that carries no message, cause or extra fields.
 */
package com.obvavo.contact.elbelio.function.msg.helper

class SmsException : Exception()
