package app.ads

/**
 * The loader's name for the bidding strategy (server strategy type 2, AbstractAdLoader.runRefresh):
 * the bidding session, as AdLoadAction hands a [BidSession] to TaskRunner where it takes one.
 */
typealias BiddingLoadStrategy = BidSession
