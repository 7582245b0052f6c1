package app.phones

/**
 * One phone row of a raw contact as read from the contacts Data table: the number, its
 * ContactsContract.CommonDataKinds.Phone type and its custom label ("" when none).
 */
class PhoneEntry {
    var number: String = ""
    var type: Int = 0
    var label: String = ""
}
