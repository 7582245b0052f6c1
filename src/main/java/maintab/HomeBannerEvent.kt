package maintab

/** Asks the main screen to load its home banner again (MainActivity subscribes to it). */
class HomeBannerEvent
