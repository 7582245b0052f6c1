package savestate

/** Marks a field of an [app.base.AppMVVMActivity] that is kept in the saved instance state. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SaveState
