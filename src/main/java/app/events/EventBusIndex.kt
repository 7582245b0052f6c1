package app.events

import org.greenrobot.eventbus.meta.SubscriberInfo
import org.greenrobot.eventbus.meta.SubscriberInfoIndex

/**
 * The app's EventBus subscriber index. It indexes no class, so EventBus finds each subscriber's
 * `@Subscribe` methods by reflection.
 */
object EventBusIndex : SubscriberInfoIndex {
    override fun getSubscriberInfo(subscriberClass: Class<*>?): SubscriberInfo? = null
}
