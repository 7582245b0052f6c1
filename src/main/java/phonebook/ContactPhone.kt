package phonebook

/** One phone row of a raw contact as read from the contacts provider (data1, data2, data3). */
class ContactPhone {
    @JvmField
    var number: String = ""

    /** The Phone.TYPE value (home, mobile, work, custom …). */
    @JvmField
    var type: Int = 0

    /** The custom label; "" when the row has none. */
    @JvmField
    var label: String = ""
}
