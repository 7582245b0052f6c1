package flashlight

/**
 * Answer callback handed to the default-SMS role requests ([kind] 4: the "rubbish" SMS tab and
 * ThreadActivity's send button). The role screen's own result handling does the work, so the
 * answer itself is only received here.
 */
class RoleRequestFlag(val kind: Int) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) = Unit
}
