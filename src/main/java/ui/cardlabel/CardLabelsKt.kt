/*
 * Chooses the primary and secondary label text for a CallBlockInfo. Each getter first tries a date
 * label, then a status text built from the error code and the caller list. Only when both are null
 * or blank does it fall back to a fixed string picked by the i18n code. At each step the secondary
 * variant yields a shorter or separate string from the same inputs, and any step may return null
 * when it has nothing to show.
 */
@file:JvmName("CardLabelsKt")

package ui.cardlabel

import android.content.Context
import androidx.annotation.StringRes
import app.helpers.AppFeatureUtils
import com.obvavo.contact.elbelio.R
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import np.NPFog

fun getPrimaryLabel(b: CallBlockInfo, context: Context): String? =
    getFirstNonBlankText(b, context) ?: if (b.hasCode()) {
        getLabelForCode(context, b.i18nCode!!, secondary = false)
    } else null

fun getSecondaryLabel(b: CallBlockInfo, context: Context): String? =
    getSecondaryText(b, context) ?: if (b.hasCode()) {
        getLabelForCode(context, b.i18nCode!!, secondary = true)
    } else null

fun getFirstNonBlankText(b: CallBlockInfo, context: Context): String? =
    getDateLabel(b, context, secondary = false)?.takeIf { it.isNotBlank() }
        ?: buildStatusText(b = b, secondary = false, context = context)?.takeIf { it.isNotBlank() }

fun getSecondaryText(b: CallBlockInfo, context: Context): String? =
    getDateLabel(b, context, secondary = true)?.takeIf { it.isNotBlank() }
        ?: buildStatusText(b = b, secondary = true, context = context)?.takeIf { it.isNotBlank() }

fun getDateLabel(b: CallBlockInfo, context: Context, secondary: Boolean): String? {
    // Either flag suppresses the date label, which lets the caller fall through to the status
    // text.
    if (b.dateHidden || !b.showDate) return null
    // The secondary label is a fixed string with no date in it, returned even when dateMillis is
    // null.
    return if (secondary) context.getString(NPFog.d(2147299751))
    else {
        // With a null dateMillis there is no date to format, so the result is null.
        val dateText = b.dateMillis?.let { m ->
            DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
                .format(Date(m))
        }
        // The date is formatted in MEDIUM style for the default locale and passed as the format
        // argument of the primary string.
        dateText?.let { context.getString(NPFog.d(2147300095), it) }
    }
}

/**
 * Ten codes are known. Each maps to a named *_secondary resource for the secondary label and to an
 * NPFog.d id for the primary one; any other code, such as 14, gives null.
 */
fun getLabelForCode(context: Context, labelCode: Int, secondary: Boolean): String? =
    when (labelCode) {
        11 -> context.getString(
            if (secondary) R.string.call_change_description_fraud_secondary
            else NPFog.d(2147299850)
        )

        12 -> context.getString(
            if (secondary) R.string.call_change_description_spam_secondary
            else NPFog.d(2147299851)
        )

        13 -> context.getString(
            if (secondary) R.string.call_change_description_ai_secondary
            else NPFog.d(2147299894)
        )

        22 -> context.getString(
            if (secondary) R.string.call_change_description_recovered_secondary
            else NPFog.d(2147299854)
        )

        31 -> context.getString(
            if (secondary) R.string.call_change_description_visible_secondary
            else NPFog.d(2147299848)
        )

        32 -> context.getString(
            if (secondary) R.string.call_change_description_busy_secondary
            else NPFog.d(2147299892)
        )

        33 -> context.getString(
            if (secondary) R.string.call_change_description_invisible_secondary
            else NPFog.d(2147299849)
        )

        34 -> context.getString(
            if (secondary) R.string.call_change_description_blocked_secondary
            else NPFog.d(2147299895)
        )

        35 -> context.getString(
            if (secondary) R.string.call_change_description_unreachable_secondary
            else NPFog.d(2147299893)
        )

        36 -> context.getString(
            if (secondary) R.string.call_change_description_invalid_secondary
            else NPFog.d(2147299888)
        )

        else -> null
    }

fun buildStatusText(
    b: CallBlockInfo,
    secondary: Boolean = false,
    @StringRes errorTemplate: Int = R.string.call_block_error_unknown_error,
    context: Context
): String? {
    val errCode = b.code
    // Code 0 returns one fixed string for both the primary and secondary labels and skips the
    // caller-list lookup.
    if(errCode == 0) {
        return context.getString(NPFog.d(2147299818))
    }

    // The detail is the typeName of the first entry in the loaded caller list whose typeId matches
    // the block's typeId.
    var errDetail = AppFeatureUtils.loadCallerList(false)?.list
        ?.firstOrNull { it.typeId == b.typeId }?.typeName

    return if (errCode != null && errDetail != null) {
        // With code 7 and detail X, the primary label is errorTemplate filled with "7" and "X",
        // while the secondary label is just X.
        if(secondary) errDetail else context.getString(errorTemplate, errCode.toString(), errDetail);
    } else null
}

/**
 * A null receiver counts as not shown.
 */
fun CallBlockInfo?.isDateShown(): Boolean = this != null && showDate

/**
 * The !! on i18nCode in the two label getters relies on this check having passed.
 */
fun CallBlockInfo.hasCode(): Boolean = this.hasI18n && this.i18nCode != null
