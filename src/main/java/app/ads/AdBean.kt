package app.ads

/** The bidding code's name for a loaded ad controller: one and the same as [BaseAdController]. */
typealias AdBean = BaseAdController
