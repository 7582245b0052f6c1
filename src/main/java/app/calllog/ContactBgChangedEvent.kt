package app.calllog

/** Posted on the EventBus after a contact's own call background was set or turned off. */
class ContactBgChangedEvent
