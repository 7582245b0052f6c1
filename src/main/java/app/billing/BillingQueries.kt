package app.billing

import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams

/** The purchase query jobs' names for the billing library's query types. */
typealias PurchaseQueryParams = QueryPurchasesParams
typealias PurchaseQueryResult = PurchasesResult
typealias ProductQueryParams = QueryProductDetailsParams
typealias ProductQueryResult = ProductDetailsResult
