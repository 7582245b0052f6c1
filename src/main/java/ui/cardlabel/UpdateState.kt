package ui.cardlabel

import com.obvavo.contact.elbelio.R

/**
 * State of the spam database card on the block tab, with the card background, title, description
 * (the last update date is appended) and an optional icon for the update label. The order matters:
 * UpdateStatusBinder picks the label layout by ordinal (1 new data, 2 expired, 3 updating).
 */
enum class UpdateState(
    @JvmField val backgroundRes: Int,
    @JvmField val titleRes: Int,
    @JvmField val descriptionRes: Int,
    @JvmField val iconRes: Int?,
) {
    NEW(R.color.spam_data_card_normal, R.string.spam_data_up_to_date, R.string.spam_data_last_update, null),
    UPDATE(R.color.spam_data_card_attention, R.string.spam_data_new_available, R.string.spam_data_last_update, null),
    EXPIRED(R.color.spam_data_card_attention, R.string.spam_data_expired, R.string.spam_data_last_update, null),
    UPDATE_ING(R.color.spam_data_card_normal, R.string.spam_data_updating, R.string.spam_data_last_update, null),
}
