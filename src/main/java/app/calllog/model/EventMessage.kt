package app.calllog.model

import app.pricing.util.UserInfo

/** Event posted on the app's event bus when the user's own card ("my card") info changes. */
data class EventMessage(@JvmField val userInfo: UserInfo?)
