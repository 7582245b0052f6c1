/*
 * Holds one Retrofit proxy for each of the four server interfaces. Each proxy is created from
 * NetworkModule.retrofit on first access and kept for later calls. Kotlin's default lazy is
 * synchronized, so concurrent first calls still build a single instance. Every alias getter and
 * function returns one of those four.
 */
package app.api

import app.net.NetworkModule

/**
 * The server APIs, each built once from [NetworkModule.retrofit]. Callers reach the same service
 * under several names.
 */
object ApiHolder {
    val userApi: UserApi by lazy { NetworkModule.retrofit.create(UserApi::class.java) }
    val contactApi: ContactApi by lazy { NetworkModule.retrofit.create(ContactApi::class.java) }
    val appApi: AppApi by lazy { NetworkModule.retrofit.create(AppApi::class.java) }
    val paymentApi: PaymentApi by lazy { NetworkModule.retrofit.create(PaymentApi::class.java) }

    /**
     * Each alias reads the lazy property, so no second proxy is ever built.
     */
    val userService: UserApi get() = userApi
    val secondUserApi: UserApi get() = userApi
    val apiService: UserApi get() = userApi
    val apiContact: ContactApi get() = contactApi
    val blockApi: ContactApi get() = contactApi
    val markApi: ContactApi get() = contactApi
    val api: ContactApi get() = contactApi
    val ctApi: AppApi get() = appApi
    val ringtoneApi: AppApi get() = appApi
    val payService: PaymentApi get() = paymentApi
    val service: AppApi get() = appApi

    @JvmName("contactApiOf")
    fun getContactApi(): ContactApi = contactApi

    @JvmName("userApiOf")
    fun getUserApi(): UserApi = userApi
}
