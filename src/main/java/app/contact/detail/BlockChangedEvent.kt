package app.contact.detail

/** Posted on the EventBus when numbers were blocked or unblocked; an open contact detail repaints its block state. */
class BlockChangedEvent
