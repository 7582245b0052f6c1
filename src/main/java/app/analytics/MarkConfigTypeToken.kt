/*
 * Subclass of BaseHeader that fixes its type argument to
 * ApiResponse<PhoneBgResponse<ServiceCategoryEntity>>.
 */
package app.analytics

import app.net.ApiResponse
import app.pricing.util.PhoneBgResponse
import app.pricing.util.ServiceCategoryEntity

class MarkConfigTypeToken : BaseHeader<ApiResponse<PhoneBgResponse<ServiceCategoryEntity>>>()
