/*
 * Captures the generic type List<ServiceCategoryEntity?>? so Gson can parse cached category lists.
 */
package app.analytics

import app.pricing.util.ServiceCategoryEntity
import com.google.gson.reflect.TypeToken as TypeReference

class ServiceCategoryListToken: TypeReference<List<ServiceCategoryEntity?>?>() {
}
