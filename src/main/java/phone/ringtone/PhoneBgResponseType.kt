/*
 * Gives Gson the full generic type PhoneBgResponse<ResourceItem> for parsing cached JSON.
 */
package phone.ringtone

import app.pricing.util.PhoneBgResponse
import app.pricing.util.ResourceItem
import com.google.gson.reflect.TypeToken
class PhoneBgResponseType : TypeToken<PhoneBgResponse<ResourceItem>>()
