/*
 * Keeps account and check-in state in shared LiveData fields and runs the account network calls
 * through ApiHolder.userApi. Each call is wrapped in runCatching and treats a reply as a success
 * only when its code is 0 and its data is non-null; anything else becomes an ApiException. On
 * success, refreshStatus fills statusData and statusActive, and isToday later reads statusData.
 * signInUser reports its outcome through resultFlag. Registered listeners are told the value of
 * canNotify.
 */
package app.analytics

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import app.api.ApiHolder
import app.logging.KvStore
import app.net.ApiException
import app.pricing.util.LaunchHelper
import app.pricing.util.ProfileData
import app.pricing.util.UserInfo
import json.JsonUtils
import com.obvavo.contact.elbelio.MyApp
import com.google.gson.JsonObject
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 用户账号管理的单例工具类。
 *
 * 逻辑分组：
 * - 状态流（LiveData）：对外暴露可观察的状态；
 * - 监听：简单的监听器集合；
 * - 核心功能：今日判定、缓存用户信息读取、用户类型判定；
 * - 登录流程：三方登录、刷新状态、访客注册、签到等；
 * - 监听通知：向已注册的监听器分发结果。
 */
object AccountManager {

    // ===================== 状态流（LiveData） =====================
    /** 初始值取自存储中的整型开关（值为 1 时为 true） */
    val featureEnabled: MutableLiveData<Boolean?> =
        MutableLiveData(KvStore.getInt("212eqedse3rwqwcx", 0) == 1)

    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    /** 最近一次刷新到的状态信息 */
    @JvmField
    val statusData: MutableLiveData<ProfileData?> = MutableLiveData()

    /** 状态信息中 status 为 1 时为 true */
    val statusActive: MutableLiveData<Boolean?> = MutableLiveData()

    /**
     * Set to true by signInUser when sign-in succeeds and to false on any failure, whether from
     * the network or a non-zero code.
     */
    val resultFlag: MutableLiveData<Boolean> = MutableLiveData()

    val extraFlag: MutableLiveData<Boolean> = MutableLiveData()

    /** Signed in today: set by a successful sign-in, reset by the main screen on a new day. */
    @JvmField
    val registeredFlag: MutableLiveData<Boolean> = MutableLiveData()

    /** The check-in switch (the status's status field); the same data as [statusActive]. */
    val isStatusActive: MutableLiveData<Boolean?> get() = statusActive
    /**
     * Returns the same object as statusActive, so observers of either name see the same updates.
     */
    val checkInState: MutableLiveData<Boolean?> get() = statusActive

    /** The show-my-info switch (the same data as [featureEnabled]). */
    val userState: MutableLiveData<Boolean?> get() = featureEnabled

    /**
     * Becomes true after the first successful refreshStatus and is never set back to false here.
     */
    val isStatusLoaded: Boolean get() = statusLoaded

    /**
     * Returns the registeredFlag LiveData itself, not the result of isToday().
     */
    fun getIsToday(): MutableLiveData<Boolean> = registeredFlag

    /** Whether the last sign-in in the status data was today. */
    fun isSignedIn(): Boolean = isToday()

    /** The account state the card screen and the account listeners show (see [canNotify]). */
    fun isBlocked(): Boolean = canNotify()

    // ===================== 监听 =====================
    val listeners: ArrayList<BooleanCallback> = ArrayList()

    /** 是否已通过 refreshStatus 完成至少一次加载 */
    var statusLoaded = false

    @JvmStatic
    fun addListener(callback: BooleanCallback) {
        // Duplicates are allowed, so a callback added twice is called twice by notifyListeners.
        listeners.add(callback)
    }

    @JvmStatic
    fun removeListener(callback: BooleanCallback) {
        // Removes only one matching occurrence.
        listeners.remove(callback)
    }

    // ===================== 核心功能 =====================
    /** 今日判断（基于 statusData 的时间字段） */
    fun isToday(): Boolean
        {
            val info = statusData.value
            // A missing status or time gives 0, which is never inside today's range, so the result
            // is false.
            val ts = info?.time ?: 0L
            val cal = Calendar.getInstance()
            // Moves the calendar to local midnight in the default time zone.
            cal[Calendar.HOUR_OF_DAY] = 0
            cal[Calendar.SECOND] = 0
            cal[Calendar.MINUTE] = 0
            cal[Calendar.MILLISECOND] = 0
            val start = cal.timeInMillis
            val end = start + 24 * 3600 * 1000
            // until excludes end: with start at midnight, a time of 10:00 today is true, and
            // exactly the next midnight is false.
            return ts in start until end
        }

    /** 加载缓存的用户信息（UserInfo）并解析返回 */
    fun loadStoredInfo(): UserInfo? = try {
        // An empty stored string gives null, and a parse failure is caught and also gives null.
        val json = KvStore.getStringOrEmpty("WS5hxLCx7J6M47L1")
        if (!TextUtils.isEmpty(json)) {
            JsonUtils.gson().fromJson(json, UserInfo::class.java)
        } else null
    } catch (e: Throwable) {
        e.printStackTrace()
        null
    }

    /** 是否为类型3用户 */
    @JvmStatic
    fun isTypeThree(): Boolean {
        // With no cached user, this counts as not type 3.
        val info = loadStoredInfo() ?: return false
        return info.loginType == 3
    }

    // ===================== 登录流程 =====================
    /** 使用三方 token 登录 */
    suspend fun loginWithToken(token: String): Boolean {
        val body = JsonObject().apply {
            addProperty("type", 3)
            addProperty("access_token", token)
        }
        val result = runCatching { ApiHolder.userApi.threeLogin(body) }
        return result.mapCatching { envelope ->
            val data = envelope.data
            // The server's msg becomes the exception message, and onSuccess is skipped.
            if (envelope.code == 0 && data != null) data else throw ApiException(envelope.msg, null)
        }.onSuccess { user ->
            MyApp.instance.appScope.launch(Dispatchers.IO) { LaunchHelper.saveUser(user, false) }
            LoginNotifier.dispatch { user }
        }.isSuccess
    }

    /** 刷新状态数据（ProfileData） */
    suspend fun refreshStatus() {
        val result = runCatching { ApiHolder.userApi.getStatus(JsonObject()) }
        result.mapCatching { envelope ->
            val data = envelope.data
            if (envelope.code == 0 && data != null) data else throw ApiException(envelope.msg, null)
        }.onSuccess {
            // postValue is delivered later on the main thread, so statusData.value may still hold
            // the old value right after this returns.
            statusLoaded = true
            statusData.postValue(it)
            // Any status other than 1, such as 0 or 2, posts false.
            statusActive.postValue(it.status == 1)
        }
    }

    /** 访客注册，失败静默；存储中已有对应值时跳过 */
    suspend fun registerDevice() {
        // A non-empty stored value means the device was already registered, so no request is sent.
        if (!TextUtils.isEmpty(KvStore.getStringOrEmpty("ZvhbiSts1r7BfgFt"))) return
        val result = runCatching { ApiHolder.userApi.register(JsonObject()) }
        result.mapCatching { envelope ->
            val data = envelope.data
            if (envelope.code == 0 && data != null) data else throw ApiException(envelope.msg, null)
        }.onSuccess { LaunchHelper.saveUser(it) }
    }

    /** 用户签到，结果在主线程处理 */
    suspend fun signInUser() {
        val result = runCatching { ApiHolder.userApi.signIn(JsonObject()) }
        result.mapCatching { envelope ->
            val data = envelope.data
            if (envelope.code == 0 && data != null) data else throw ApiException(envelope.msg, null)
        }.onSuccess {
            withContext(Dispatchers.Main) { resultFlag.postValue(true) }
            // The sign-in's own success step: the signed-in flag and the status's sign-in time.
            withContext(Dispatchers.Main) { SignInTimestampJob(2, null).invokeSuspend(Unit) }
        }.onFailure {
            withContext(Dispatchers.Main) { resultFlag.postValue(false) }
        }
    }

    // ===================== 监听通知 =====================
    @JvmStatic
    fun canNotify(): Boolean = true

    /**
     * canNotify returns true, so every listener receives true.
     */
    fun notifyListeners() {
        // One try covers the whole loop, so an exception in one callback stops the remaining
        // callbacks from being called. The exception is printed and not rethrown.
        runCatching {
            listeners.forEach { it.onResult(canNotify()) }
        }.onFailure { it.printStackTrace() }
    }
}
