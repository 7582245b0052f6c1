package app.ads

/**
 * The loader's names for its strategies by server strategy type (AbstractAdLoader.runRefresh):
 * 0 (and unknown types) the standard waterfall [AdSession2], 1 the bid manager of the configured
 * (strategy 1) TopOn and TradPlus bids [strategy.AdBidManager], 2 [BiddingLoadStrategy], and 3 the
 * format-20 queue [LoadQueue].
 */
typealias StandardLoadStrategy = AdSession2
typealias AlternateLoadStrategy<T> = strategy.AdBidManager<T>
typealias ExtendedLoadStrategy = LoadQueue

/** The bidding session's tasks' name for it (PriceRefreshLauncher, TimeoutCoroutine, LoadCallback, DeferredContactTask). */
typealias StrategyManager = BidSession
