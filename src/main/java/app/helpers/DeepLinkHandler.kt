package app.helpers

/** The deep-link helper under the name the start-up code uses. */
typealias DeepLinkHandler = CallDeepLinkUtil
