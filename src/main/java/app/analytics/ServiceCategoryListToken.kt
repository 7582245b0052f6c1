package app.analytics

import app.pricing.util.ServiceCategoryEntity
import app.reflect.TypeReference

/**
 * Captures the generic list type so Gson can parse a cached category list.
 */
class ServiceCategoryListToken: TypeReference<List<ServiceCategoryEntity?>?>() {
}
