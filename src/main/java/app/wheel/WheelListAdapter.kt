package app.wheel

/** The wheel pickers' list adapter is the list-backed [CueList]. */
typealias WheelListAdapter = CueList
