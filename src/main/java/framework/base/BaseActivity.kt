package framework.base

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
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import ads.binding.ThreeFrameLayoutBinding
import app.logging.StatusBarStyler
import com.obvavo.contact.elbelio.ads.activity.NativeOpenActivity
import savestate.SaveState
import java.io.Serializable
import java.lang.reflect.AccessibleObject
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VM : BaseViewModel, VB : ViewBinding> constructor(
    val bindingInflater: (LayoutInflater) -> VB
) : AppCompatActivity() {

    open fun onPreCreate() {}

    abstract fun getPageName(): String
    abstract fun setupListeners()
    abstract fun onPageCreated(savedInstanceState: Bundle?)

    open fun getThemeResId(): Int = 2131100821

    open fun isLightMode(): Boolean = !isNightMode()

    open fun isNativeOpenActivity(): Boolean = this is NativeOpenActivity

    // ====================== 【统一全面屏布局】======================
    open fun isEdgeToEdge(): Boolean = false

    open fun applyWindowStyle() {
        StatusBarStyler.setupSystemBars(
            activity = this,
            isLight = isLightMode(),
            hideNavBar = !isNightMode(),
            themeResId = getThemeResId(),
            isNativeOpened = isNativeOpenActivity()
        )
    }

    open fun onContainerReady(container: FrameLayout) {}

    lateinit var binding: VB
    lateinit var mViewModel: VM

    lateinit var frameHolder: ThreeFrameLayoutBinding
    var overlayView: View? = null

    open fun onObserve() {}

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        if (isEdgeToEdge()) {
            window.windowEdgeToEdge()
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
        // The shell layout is inflated without a parent, and its root must be a FrameLayout for
        // the cast passed to onContainerReady.
        val rootView = layoutInflater.inflate(2131559633, null, false)
        frameHolder = ThreeFrameLayoutBinding.bind(rootView)

        binding = bindingInflater(layoutInflater)
        // The page binding is placed inside the shell's main layout rather than being set as
        // content itself.
        frameHolder.mainLayout.addView(binding.root)
        setContentView(rootView)

        onContainerReady(rootView as FrameLayout)

        val ext = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
        // The view model class comes from the first type argument of the direct superclass, so a
        // concrete activity must extend BaseActivity directly with concrete type arguments, or
        // this cast throws.
        val modelClass = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
        mViewModel = ext.get(modelClass.kotlin)

        // This needs mViewModel, so it must come after the view model is obtained; overlayView is
        // only non-null if onContainerReady assigned it.
        dismissOverlay()

        lifecycle.addObserver(mViewModel)
        // A null value counts as not loading and hides the overlay.
        mViewModel.loadingLiveData.observe(this) { isLoading ->
            overlayView?.visibility = if (isLoading == true) View.VISIBLE else View.GONE
        }
        // Observers are registered before listeners, and onPageCreated runs last, so page setup
        // sees the view model and bindings ready.
        onObserve()
        setupListeners()
        onPageCreated(savedInstanceState)

    }

    /**
     * Returns true only when the overlay is visible; it hides the overlay through loadingLiveData,
     * and the observer then sets it to GONE.
     */
    fun dismissOverlay(): Boolean {
        if (overlayView?.visibility == View.VISIBLE) {
            mViewModel.loadingLiveData.value = false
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

}
