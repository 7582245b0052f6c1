package maintab

import app.eventmsg.EventMsg

// The tab hosts (main screen, contacts, recent calls, SMS) post one "tab changed" event under these
// names, each with id 0: they are the app's EventMsg.
typealias TabEvent = EventMsg
typealias TabSwitchEvent = EventMsg
typealias TabChangedEvent = EventMsg
typealias RefreshEvent = EventMsg
