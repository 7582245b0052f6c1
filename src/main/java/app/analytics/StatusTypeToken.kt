/*
 * Captures the full generic response type so Gson can deserialize it.
 */
package app.analytics

import app.net.ApiResponse
import app.network.model.BlockTypeResponse
import com.google.gson.reflect.TypeToken as TypeCapture

class StatusTypeToken : TypeCapture<ApiResponse<BlockTypeResponse>>()
