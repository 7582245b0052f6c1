/*
 * Holds one audio item that Gson reads from JSON.
 */
package app.model

import com.google.gson.annotations.SerializedName as FieldName

/**
 * All properties are nullable, so a key missing from the JSON leaves that property null.
 */
class AudioInfo(
    @FieldName("audio_id")
    val audioId: String?,

    @FieldName("name")
    val name: String?,

    @FieldName("cover_url")
    val coverUrl: String?,

    @FieldName("resource_url")
    val resourceUrl: String?,

    @FieldName("pay_status")
    val payStatus: Int?,
)
