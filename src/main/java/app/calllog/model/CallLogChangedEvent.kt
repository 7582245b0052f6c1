package app.calllog.model

/** Event posted on the app's event bus when the call log has changed, so the recent tab refreshes. */
class CallLogChangedEvent
