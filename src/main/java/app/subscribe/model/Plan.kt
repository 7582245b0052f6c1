package app.subscribe.model

import com.android.billingclient.api.ProductDetails

/**
 * A subscription plan from the server's pay info, completed with the Play product details.
 * type is the server `scene` (2 = the discount plan offered on exit); priceAmount is the server's
 * final price, formattedPrice the Play price whose currency prefix is put before the amounts.
 */
class Plan(
    val id: Long,
    val type: Int,
    val originalPrice: String?,
    price: String?,
    val discountPercent: String?,
    val discountText: String?,
    val recommend: Boolean,
    val productId: String?,
    @JvmField val periodType: PeriodType
) {
    @JvmField var priceAmount: String? = price
    @JvmField var formattedPrice: String? = null
    @JvmField var selected: Boolean = false
    var productDetails: ProductDetails? = null

    var price: String?
        get() = priceAmount
        set(value) { priceAmount = value }

    val kind: Int get() = type
    val planType: Int get() = type

    /** The discount label ("50% OFF") shown as the plan's badge; hidden when there is no discount. */
    val badgeText: String? get() = discountText
    val label: String? get() = discountText
    val badge: String? get() = discountPercent
    val note: String? get() = discountPercent

    /** The struck-through original price after the currency prefix. */
    val suffix: String? get() = originalPrice

    override fun toString(): String =
        "Plan(id=$id, type=$type, productId=$productId, periodType=$periodType, price=$priceAmount, originalPrice=$originalPrice, formattedPrice=$formattedPrice)"
}
