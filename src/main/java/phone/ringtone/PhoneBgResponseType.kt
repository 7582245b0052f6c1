package phone.ringtone

import app.pricing.util.PhoneBgResponse
import app.pricing.util.ResourceItem
import ok.a_2

/**
 * Type token so Gson can rebuild the generic PhoneBgResponse<ResourceItem> from cached JSON.
 */
class PhoneBgResponseType : a_2<PhoneBgResponse<ResourceItem>>()
