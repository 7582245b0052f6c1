package app.base

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.view.Gravity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.WindowCompat
import androidx.lifecycle.ViewModelProvider
import app.viewbinding.RootViewHolder
import viewmodel.BaseViewModel
import ads.binding.ThreeFrameLayoutBinding
import analytics.AnalyticsLogger
import app.helpers.PermissionHelper
import app.logging.KvStore
import app.ui.actions.DialConfirmationDialog
import app.helpers2.BlockListChecker
import android.content.Intent
import android.net.Uri
import app.logging.StatusBarStyler
import savestate.SaveState
import com.obvavo.contact.elbelio.MyApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import androidx.core.app.NotificationManagerCompat
import kotlin.coroutines.Continuation
import java.io.Serializable
import java.lang.reflect.AccessibleObject
import java.lang.reflect.ParameterizedType

abstract class AppMVVMActivity<VM : BaseViewModel, VB : RootViewHolder>(
    val bindingInflater: (LayoutInflater) -> VB
) : BaseActivity() {

    open fun onPreCreate() {}

    /** The page name reported with the screen's events. */
    open fun getScreenName(): String = ""

    /** The title of the screen. */
    open fun getTitleText(): String = ""

    /** Registers the observers of [viewModel]; runs first. */
    open fun observeData() {}

    /** Sets up the views; runs once [binding] and [viewModel] are ready. */
    open fun initView(savedInstanceState: Bundle?) {}

    /** Loads the data and sets listeners; runs last. */
    open fun initData() {}

    /** Sets up the views that need what [initData] made (MainActivity's tabs); runs after it. */
    open fun setupViews(savedInstanceState: Bundle?) {}

    /** Acts on the intent the screen was opened with; runs after [initData]. */
    open fun handleIntent() {}

    /** True keeps the return interstitial from showing when this screen closes. */
    open fun isNotAbroadNumChooser(): Boolean = false

    fun requireBinding(): VB = binding

    fun requireViewModel(): VM = viewModel

    /** Shows the screen's loading overlay. */
    fun showLoading() = viewModel.showLoading()

    fun hideLoading() = viewModel.hideLoading()

    open fun onCallLogGranted() {}

    open fun onContactsGranted(granted: Boolean) {}

    open fun onNotificationGranted() {}

    /** The screen's retry after a failed load; screens without one keep this default. */
    open fun onRetry() {}

    /** Logs a step of the permission walkthrough. */
    fun logGrantEvent(name: String, value: String?) {
        AnalyticsLogger.logEvent(name, value)
    }

    /** Asks for the call log; the walkthrough goes on with the contacts either way. */
    fun requestCallLogPermission(fromSettings: Boolean) {
        PermissionHelper.request(
            this, CallLogGrantCallback(fromSettings, this),
            "android.permission.READ_CALL_LOG", "android.permission.WRITE_CALL_LOG"
        )
    }

    /** Asks for the contacts; the walkthrough goes on with the notifications either way. */
    fun requestContactsPermission(fromSettings: Boolean) {
        PermissionHelper.request(
            this, ContactsGrantCallback(fromSettings, this),
            "android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"
        )
    }

    /** Asks to post notifications where the system needs it (Android 13 on), then [onNotificationGranted]. */
    @Suppress("UNUSED_PARAMETER")
    fun requestNotificationPermission(type: Int) {
        requestType = type
        if (Build.VERSION.SDK_INT >= 33) {
            PermissionHelper.request(this, { _: Boolean, _: Boolean -> onNotificationGranted() }, "android.permission.POST_NOTIFICATIONS")
        } else {
            onNotificationGranted()
        }
    }

    /**
     * Once the app is the default phone app, asks for the call log permissions that go with it
     * when still missing. The screens that pass [notify] report the success themselves.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setDefaultPhonePermission(notify: Boolean = false) {
        PermissionHelper.request(this, { _: Boolean, _: Boolean -> }, *PermissionHelper.getPrimaryPermissions())
    }

    /** The colour resource of the system bars and the window background. */
    open fun getStatusBarColor(): Int = 2131100821

    open fun isLightMode(): Boolean = !isNightMode()

    /** True on the full-screen native ad opened at start, which runs under the navigation bar. */
    open fun isNativeOpenActivity(): Boolean = false

    // ====================== 【统一全面屏布局】======================
    open fun isEdgeToEdge(): Boolean = false

    open fun applyWindowStyle() {
        // The native-open ad runs under the navigation bar; edge-to-edge screens keep their bottom
        // padding when the keyboard shows.
        StatusBarStyler.setupSystemBars(
            this, isLightMode(), !isNightMode(), getStatusBarColor(),
            isNativeOpenActivity(), !isEdgeToEdge(), 0
        )
    }

    open fun onContainerReady(container: FrameLayout) {}

    /** Registers the observers of the screen's further sources (billing and the like); runs after [observeData]. */
    open fun observeExtraData() {}

    /** The type passed with the last [requestNotificationPermission]; [onNotificationGranted] reads it (1: the walkthrough asks for the phone roles next). */
    var requestType = 0

    /**
     * The title bar above the page, made on first use of [subtitleView], [rightIcon] or [initToolbar]:
     * a back arrow, the title ([getTitleText]), a right-hand text action and a right-hand icon.
     */
    private val toolbar: LinearLayout by lazy { buildToolbar() }
    private lateinit var toolbarBack: AppCompatImageView
    private lateinit var toolbarTitle: TextView
    private lateinit var toolbarAction: TextView
    private lateinit var toolbarIcon: AppCompatImageView

    /** The title bar's right-hand text action (empty until the screen sets it). */
    val subtitleView: TextView?
        get() {
            toolbar
            return toolbarAction
        }

    /** The title bar's right-hand icon, hidden until the screen shows it. */
    val rightIcon: AppCompatImageView?
        get() {
            toolbar
            return toolbarIcon
        }

    /** Shows the title bar with [title]; [backClickListener] replaces the back arrow's default (closing the screen). */
    fun initToolbar(title: String = getTitleText(), backClickListener: View.OnClickListener? = null) {
        toolbar
        toolbarTitle.text = title
        if (backClickListener != null) toolbarBack.setOnClickListener(backClickListener)
    }

    private fun buildToolbar(): LinearLayout {
        val density = resources.displayMetrics.density
        val bar = LinearLayout(this)
        bar.orientation = LinearLayout.HORIZONTAL
        bar.gravity = Gravity.CENTER_VERTICAL
        bar.setPadding((4 * density).toInt(), 0, (16 * density).toInt(), 0)
        toolbarBack = AppCompatImageView(this)
        toolbarBack.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbarBack.scaleType = android.widget.ImageView.ScaleType.CENTER
        toolbarBack.setOnClickListener { onBackPressed() }
        bar.addView(toolbarBack, LinearLayout.LayoutParams((48 * density).toInt(), (48 * density).toInt()))
        toolbarTitle = TextView(this)
        toolbarTitle.textSize = 18f
        toolbarTitle.maxLines = 1
        toolbarTitle.text = getTitleText()
        bar.addView(toolbarTitle, LinearLayout.LayoutParams(0, -2, 1f))
        toolbarAction = TextView(this)
        toolbarAction.textSize = 14f
        bar.addView(toolbarAction, LinearLayout.LayoutParams(-2, -2))
        toolbarIcon = AppCompatImageView(this)
        toolbarIcon.visibility = View.GONE
        bar.addView(toolbarIcon, LinearLayout.LayoutParams((24 * density).toInt(), (24 * density).toInt()))
        // The page moves under the bar: bar and page stack in a column inside the middle frame.
        val page = binding.root
        frameHolder.middleContainer.removeView(page)
        val column = LinearLayout(this)
        column.orientation = LinearLayout.VERTICAL
        column.addView(bar, LinearLayout.LayoutParams(-1, (56 * density).toInt()))
        column.addView(page, LinearLayout.LayoutParams(-1, 0, 1f))
        frameHolder.middleContainer.addView(column, FrameLayout.LayoutParams(-1, -1))
        return bar
    }

    /** Shows the screen's blocking "please wait" dialog; [cancelable] lets back close it. */
    fun showTipDialog(cancelable: Boolean) {
        loadingDialog.setCancelable(cancelable)
        loadingDialog.show(null)
    }

    fun dismissTipDialog() {
        if (loadingDialog.isShowing) loadingDialog.dismiss()
    }

    lateinit var binding: VB
    lateinit var viewModel: VM

    lateinit var frameHolder: ThreeFrameLayoutBinding
    var overlayView: View? = null

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        if (isEdgeToEdge()) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        // ====================== Android 8.0 专用方向适配 ======================
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // If the reflective lookup below fails, this stays false and the activity falls
            // through to the portrait lock.
            var isTranslucent = false
            try {
                val ownerActivityField = Class.forName("com.android.internal.R\$styleable")
                    .getField("Window")
                    .get(null)
                val ta = obtainStyledAttributes(ownerActivityField as IntArray)

                val method = ActivityInfo::class.java.getMethod(
                    "isTranslucentOrFloating",
                    TypedArray::class.java
                )
                method.isAccessible = true
                isTranslucent = (method.invoke(null, ta) as Boolean)
                method.isAccessible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (isTranslucent) {
                try {
                    val activityInfoField = Activity::class.java.getDeclaredField("mActivityInfo")
                    activityInfoField.isAccessible = true
                    val ai = activityInfoField.get(this) as ActivityInfo
                    // This writes to the activity's own ActivityInfo before super.onCreate runs,
                    // so the system reads the unspecified orientation.
                    ai.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                    activityInfoField.isAccessible = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // ===========================================================================================

        applyWindowStyle()
        onPreCreate()
        super.onCreate(savedInstanceState)
        // The shell: the page goes in the middle frame, overlays in the bottom frame above it.
        val rootView = FrameLayout(this)
        val middle = FrameLayout(this)
        val bottom = FrameLayout(this)
        rootView.addView(middle, FrameLayout.LayoutParams(-1, -1))
        rootView.addView(bottom, FrameLayout.LayoutParams(-1, -1))
        frameHolder = ThreeFrameLayoutBinding(rootView, middle, bottom)

        binding = bindingInflater(layoutInflater)
        // The page binding is placed inside the shell's main layout rather than being set as
        // content itself.
        frameHolder.middleContainer.addView(binding.root)
        setContentView(rootView)

        onContainerReady(rootView)

        val ext = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        // The view model class comes from the first type argument of the direct superclass, so a
        // concrete activity must extend AppMVVMActivity directly with concrete type arguments, or
        // this cast throws.
        val modelClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        viewModel = ext.get(modelClass)

        // This needs viewModel, so it must come after the view model is obtained; overlayView is
        // only non-null if onContainerReady assigned it.
        dismissOverlay()

        lifecycle.addObserver(viewModel)
        // A null value counts as not loading and hides the overlay.
        viewModel.loadingLiveData.observe(this) { isLoading ->
            overlayView?.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }
        // Observers are registered first; the views and then the data are set up once the view
        // model and bindings are ready.
        observeData()
        observeExtraData()
        initView(savedInstanceState)
        initData()
        setupViews(savedInstanceState)
        handleIntent()

    }

    /**
     * Returns true only when the overlay is visible; it hides the overlay through loadingLiveData,
     * and the observer then sets it to GONE.
     */
    fun dismissOverlay(): Boolean {
        if (overlayView?.visibility == View.VISIBLE) {
            viewModel.loadingLiveData.value = false
            return true
        }
        return false
    }

    fun isNightMode(): Boolean {
        var isNightMode = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // True only on API 29 and above, when the default mode is MODE_NIGHT_YES (2), or
            // MODE_NIGHT_FOLLOW_SYSTEM (-1) with a night uiMode; below API 29 this always returns
            // false.
            isNightMode = !(AppCompatDelegate.getDefaultNightMode() != 2
                    && !(AppCompatDelegate.getDefaultNightMode() == -1 && (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES))

        }
        return isNightMode
    }

    /** Copies the system SMS into the app's messages and conversations, off the main thread. */
    fun syncSms() {
        MyApp.instance.appScope.launch(Dispatchers.IO, block = SmsSync(null, null))
    }

    /** Copies the system call log into the app's call history ([CommSync.syncCallLogs]), off the main thread. */
    fun syncCallLogs(force: Boolean, prune: Boolean = false) {
        val context = applicationContext
        MyApp.instance.appScope.launch(Dispatchers.IO) { CommSync.syncCallLogs(context, force, prune) }
    }

    /** Copies the phone book into the app's contacts ([CommSync.syncContacts]), off the main thread. */
    fun syncContacts() {
        val context = applicationContext
        MyApp.instance.appScope.launch(Dispatchers.IO) { CommSync.syncContacts(context) }
    }

    /** The SMS sync as a coroutine body: the threads whose ids [threadIds] holds, or all when it is null or empty. */
    class SmsSync(private val threadIds: ArrayList<*>?, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            CommSync.syncSms(MyApp.instance, threadIds.orEmpty().filterIsInstance<Number>().map { it.toLong() })
        }
    }

    /**
     * After the user was sent to the system's notification settings: checks every half second,
     * for up to a minute, whether notifications are allowed now, and then tells [host] once
     * ([onNotificationGranted]). Runs on the screen's lifecycle scope, so it ends with the screen.
     */
    class NotificationPermissionCheck(private val host: AppMVVMActivity<*, *>, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            repeat(120) {
                if (NotificationManagerCompat.from(host).areNotificationsEnabled()) {
                    host.onNotificationGranted()
                    return
                }
                delay(500L)
            }
        }
    }

    /** Copies the call log anew ([syncCallLogs]) so the lists show the latest calls and names. */
    fun refreshData(force: Boolean = false, prune: Boolean = false) = syncCallLogs(force, prune)

    /** Told whether the permission this screen asked for was granted; screens that wait on one override this. */
    open fun onPermissionResult(granted: Boolean) {}

    /** Shows [text] as a short toast. */
    fun showMessage(text: String?) = BlockListChecker.showMessage(this, 0, text)

    /**
     * Calls [number] ([sos] marks the emergency-contact dial; it goes the same way), then runs
     * [onPlaced]. Without CALL_PHONE the dialer opens with the number filled in. While "Confirm
     * before calling" is on, the call waits for the confirmation dialog's Call, and [onPlaced] runs
     * once the dialog has closed.
     */
    fun callNumber(number: String, sos: Boolean = false, onPlaced: (() -> Unit)? = null) {
        if (KvStore.getBoolean("oGeG8ocO1Nbjpj0oOAPdSr", true)) {
            DialConfirmationDialog(this, number, PhoneGrantCallback(this, number, sos) { placed -> if (placed == true) onPlaced?.let { window.decorView.post(it) } }).show()
            return
        }
        startCallOrRequestPermission(number, sos)
        onPlaced?.invoke()
    }

    /** Calls [number] from the dial pad. */
    fun placeCall(number: String) = callNumber(number)

    /** Asks for CALL_PHONE when missing, then calls [number] (through this app when it is the default dialer). */
    @Suppress("UNUSED_PARAMETER")
    fun startCallOrRequestPermission(number: String, sos: Boolean) {
        PermissionHelper.request(this, { granted: Boolean, _: Boolean ->
            try {
                startActivity(Intent(if (granted) Intent.ACTION_CALL else Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, "android.permission.CALL_PHONE")
    }

    override fun onBackPressed() {
        // The first back press only closes a visible loading overlay.
        if (dismissOverlay()) return
        super.onBackPressed()
    }

    /**
     * 将带 SaveState 注解的字段存入bundle
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 1.获取类所有字段
        val declaredFields = javaClass.declaredFields
        // AccessibleObject类是Field，Method和Constructor对象的基类。 它提供了将反射的对象标记为在使用时取消默认Java语言访问控制检查的能力
        AccessibleObject.setAccessible(declaredFields, true)

        // Only fields declared on the concrete subclass are scanned, not inherited ones, and the
        // field name is the bundle key.
        for (field in declaredFields) {
            // 获取字段上的注解
            val declaredAnnotations = field.declaredAnnotations
            for (annotation in declaredAnnotations) {
                if (annotation is SaveState) {
                    try {
                        // 获取字段对象值
                        val fieldValue = field[this]
                        // Null fields are skipped, so their key is absent and restore later writes
                        // a default value such as 0, false or null.
                        if (fieldValue != null) {
                            val key = field.name
                            // 2.存值
                            // 2.1.基本数据类型Bundle保存的键值对中的值可以是基本数据类型
                            if (fieldValue is Int) {
                                outState.putInt(key, field.getInt(this))
                            } else if (fieldValue is String) {
                                outState.putString(key, field[this] as String?)
                            } else if (fieldValue is Long) {
                                outState.putLong(key, field.getLong(this))
                            } else if (fieldValue is Short) {
                                outState.putShort(key, field.getShort(this))
                            } else if (fieldValue is Boolean) {
                                outState.putBoolean(key, field.getBoolean(this))
                            } else if (fieldValue is Byte) {
                                outState.putByte(key, field.getByte(this))
                            } else if (fieldValue is Char) {
                                outState.putChar(key, field.getChar(this))
                            } else if (fieldValue is CharSequence) {
                                outState.putCharSequence(key, field[this] as CharSequence?)
                            } else if (fieldValue is Float) {
                                outState.putFloat(key, field.getFloat(this))
                            } else if (fieldValue is Double) {
                                outState.putDouble(key, field.getDouble(this))
                            } else if (fieldValue is Array<*> && fieldValue.isArrayOf<String>()) {
                                outState.putStringArray(key, field[this] as Array<String?>?)
                            } else if (fieldValue is Parcelable) {
                                outState.putParcelable(key, field[this] as Parcelable?)
                            } else if (fieldValue is Serializable) {
                                outState.putSerializable(key, field[this] as Serializable?)
                            } else if (fieldValue is Bundle) {
                                outState.putBundle(key, field[this] as Bundle?)
                            }
                        }
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // 3.调用系统的保存逻辑
        super.onSaveInstanceState(outState)
    }

    /**
     * 从bundle中恢复带 SaveState 注解的字段
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // 1.获取类所有字段
        val declaredFields = javaClass.declaredFields
        // AccessibleObject类是Field，Method和Constructor对象的基类。 它提供了将反射的对象标记为在使用时取消默认Java语言访问控制检查的能力
        AccessibleObject.setAccessible(declaredFields, true)
        // Restore matches on the declared field type, not on the stored value; a missing key
        // yields the bundle's default, for example 0 for an Int.
        for (field in declaredFields) {
            // 获取字段上的注解
            val declaredAnnotations = field.declaredAnnotations
            for (annotation in declaredAnnotations) {
                if (annotation is SaveState) {
                    // 2.取值
                    try {
                        val key = field.name
                        // 2.1.基本数据类型Bundle保存的键值对中的值可以是基本数据类型
                        // 2.1.1.获取值
                        val fieldType = field.type
                        if (fieldType == Int::class.javaPrimitiveType || fieldType == Int::class.java) {
                            // 基本类型，使用field.setInt(obj, val);初始值为0
                            field.setInt(this, savedInstanceState.getInt(key))
                        } else if (String::class.java.isAssignableFrom(fieldType)) {
                            field.set(this, savedInstanceState.getString(key))
                        } else if (Serializable::class.java.isAssignableFrom(fieldType)) {
                            // 其他Serializable类型
                            field.set(this, savedInstanceState.getSerializable(key))
                        } else if (fieldType == Long::class.javaPrimitiveType || fieldType == Long::class.java) {
                            field.setLong(this, savedInstanceState.getLong(key))
                        } else if (fieldType == Short::class.javaPrimitiveType || fieldType == Short::class.java) {
                            field.setShort(this, savedInstanceState.getShort(key))
                        } else if (fieldType == Boolean::class.javaPrimitiveType || fieldType == Boolean::class.java) {
                            field.setBoolean(this, savedInstanceState.getBoolean(key))
                        } else if (fieldType == Byte::class.javaPrimitiveType || fieldType == Byte::class.java) {
                            field.setByte(this, savedInstanceState.getByte(key))
                        } else if (fieldType == Char::class.javaPrimitiveType || fieldType == Char::class.java) {
                            field.setChar(this, savedInstanceState.getChar(key))
                        } else if (CharSequence::class.java.isAssignableFrom(fieldType)) {
                            field.set(this, savedInstanceState.getCharSequence(key))
                        } else if (fieldType == Float::class.javaPrimitiveType || fieldType == Float::class.java) {
                            field.setFloat(this, savedInstanceState.getFloat(key))
                        } else if (fieldType == Double::class.javaPrimitiveType || fieldType == Double::class.java) {
                            field.setDouble(this, savedInstanceState.getDouble(key))
                        } else if (Array<String>::class.java.isAssignableFrom(fieldType)) {
                            field.set(this, savedInstanceState.getStringArray(key))
                        } else if (Parcelable::class.java.isAssignableFrom(fieldType)) {
                            field.set(this, savedInstanceState.getParcelable<Parcelable>(key))
                        } else if (Bundle::class.java.isAssignableFrom(fieldType)) {
                            field.set(this, savedInstanceState.getBundle(key))
                        }
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    } catch (e: IllegalAccessException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // 3.调用系统的取值逻辑
        super.onRestoreInstanceState(savedInstanceState)
    }

    companion object {
        /** [callNumber] for Java callers; [defaults] is the default-argument mask they pass, not used. */
        @JvmStatic
        fun dialNumber(activity: AppMVVMActivity<*, *>, number: String, sos: Boolean, onPlaced: (() -> Unit)?, @Suppress("UNUSED_PARAMETER") defaults: Int) =
            activity.callNumber(number, sos, onPlaced)
    }
}
