package app.analytics

import app.net.ApiResponse
import app.network.model.BlockTypeResponse
import app.reflect.TypeCapture

/**
 * Subclassing keeps the full generic type, which erasure would otherwise drop, for
 * deserialization.
 */
class StatusTypeToken : TypeCapture<ApiResponse<BlockTypeResponse>>()
