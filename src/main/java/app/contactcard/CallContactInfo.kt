package app.contactcard

import entity.ChannelItem

/**
 * The call background the call screen builds for a known caller, under the argument names the
 * caller lookup passes: [role] is the background type (3: a picture file, [name] its path).
 * [photoUrlColumn] is the recovered default-arguments mask of the original call and is not used.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun CallContactInfo(
    id: String,
    isPrimary: Boolean,
    role: Int?,
    name: String,
    phoneDigits: String,
    hasPhotoUri: Boolean,
    photoThumbUri: Int?,
    socialAppUri: Int?,
    accountName: Int?,
    photoUrlColumn: Int,
): ChannelItem = ChannelItem(id, isPrimary, role, name, phoneDigits, hasPhotoUri, photoThumbUri, socialAppUri, accountName)
