package ui.cardlabel

import android.content.Context

/** The texts the call screen shows for a caller's block information. */
object CardLabels {
    /** The main line under the caller (a date, a status or a coded label); null when there is none. */
    @JvmStatic
    fun getStatusText(info: CallBlockInfo, context: Context): String? = getPrimaryLabel(info, context)

    /** Whether the number is marked as spam. */
    @JvmStatic
    fun isMarked(info: CallBlockInfo): Boolean = info.isSpam || info.isLabelSpam

    /** The tag the number carries, if any. */
    @JvmStatic
    fun getTagText(context: Context, info: CallBlockInfo): String? = info.label

    @JvmStatic
    fun getPrimaryLabel(info: CallBlockInfo, context: Context): String? = ui.cardlabel.getPrimaryLabel(info, context)

    @JvmStatic
    fun getSecondaryLabel(info: CallBlockInfo, context: Context): String? = ui.cardlabel.getSecondaryLabel(info, context)
}
