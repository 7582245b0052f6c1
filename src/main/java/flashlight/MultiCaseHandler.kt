package flashlight

/** Button action of a dialog; [kind] 7 (the update dialog's "later") only lets the dialog close. */
class MultiCaseHandler(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = Unit
}
