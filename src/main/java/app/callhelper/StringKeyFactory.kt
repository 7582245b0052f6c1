package app.callhelper

import app.helpers2.MessageTextUtils

/** Makes the cached value of a phone number: the number in the form it is stored and looked up under. */
class StringKeyFactory : (String?) -> String? {
    override fun invoke(number: String?): String? = number?.let { MessageTextUtils.toDisplayNumber(it) }
}
