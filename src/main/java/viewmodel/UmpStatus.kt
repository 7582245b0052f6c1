package viewmodel

/** Steps of the consent (UMP) flow run by the splash screen. */
enum class UmpStatus {
    /** The flow has started. */
    UMP_STATUS_START,

    /** Consent was given in an earlier run; nothing is asked. */
    UMP_STATUS_HAS_SHOW,

    /** The consent SDK is ready. */
    UMP_STATUS_INIT_SUCCESS,

    /** The consent form is being shown. */
    UMP_STATUS_START_DIALOG,

    /** The consent form was answered. */
    UMP_STATUS_SHOW_DIALOG_SUCCESS,

    /** No form is needed: the flow is over. */
    UMP_STATUS_FINISH,
}
