package appstate

/**
 * Whether the call being placed is an SOS dial, which the call screen shows with its SOS layout and logs
 * apart; cleared once the call connects, rings in or is hung up.
 */
object SosState {
    var isSosDial = false
    var showCount = 0
}
