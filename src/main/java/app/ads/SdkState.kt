package app.ads

import com.obvavo.contact.elbelio.MyApp

/** The ad SDK's view of the app build: debug when the app is debuggable ([MyApp.DEBUG]). */
object SdkState {
    val isDebug: Boolean get() = MyApp.DEBUG
}
