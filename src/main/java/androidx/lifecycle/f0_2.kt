package androidx.lifecycle

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * a caches each class's kind, 1 or 2. b holds the adapter constructors, filled only for kind 2.
 */
object f0_2 {
    @JvmField
    val a: HashMap<Class<*>, Int> = HashMap()

    @JvmField
    val b: HashMap<Class<*>, List<Constructor<*>>> = HashMap()

    /**
     * Every reflection failure is rethrown unchecked.
     */
    @JvmStatic
    fun a(constructor: Constructor<*>, observer: z_2): j_2 {
        try {
            return constructor.newInstance(observer) as j_2
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        } catch (e: InstantiationException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        }
    }

    @JvmStatic
    fun b(className: String) = "${className.replace(".", "_")}_LifecycleAdapter"

    @JvmStatic
    fun c(klass: Class<*>): Int {
        // Each class is resolved once, and later calls return the cached kind.
        a[klass]?.let { return it }

        var kind = 1
        // Classes without a canonical name, such as anonymous ones, are always kind 1.
        val className: String = klass.canonicalName ?: return kind.also { a[klass] = it }

        // Looks for a generated "<Name>_LifecycleAdapter" class first.
        val adapterConstructor = try {
            val packageName = klass.`package`?.name ?: ""
            // The package prefix and its dot are stripped, e.g. "a.b.Outer" in package "a.b"
            // becomes "Outer".
            val fullPackage = className.run { if (packageName.isEmpty()) this else substring(packageName.length + 1) }
            val adapterClass = Class.forName(if (packageName.isEmpty()) b(fullPackage) else "$packageName.${b(fullPackage)}")
            adapterClass.getDeclaredConstructor(klass).apply { if (!isAccessible) isAccessible = true }
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: NoSuchMethodException) {
            // An adapter class without a constructor taking klass is fatal rather than a fallback.
            throw RuntimeException(e)
        }

        if (adapterConstructor != null) {
            b[klass] = listOf(adapterConstructor)
            kind = 2
        } else {
            val infoCache = c_2.c
            val hasLifecycleMethods = infoCache.b
            val cached = hasLifecycleMethods[klass] as Boolean?
            val hasAnnotatedMethods = if (cached == null) {
                val methods: Array<Method> = try {
                    klass.declaredMethods
                } catch (e: NoClassDefFoundError) {
                    throw IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e)
                }
                if (methods.any { it.getAnnotation(k0_2::class.java) != null }) {
                    infoCache.a(klass, methods)
                    true
                } else {
                    hasLifecycleMethods[klass] = false
                    false
                }
            } else {
                cached
            }
            // Annotated methods leave kind at 1 with no constructors recorded.
            if (!hasAnnotatedMethods) {
                var adapters: MutableList<Constructor<*>>? = null
                val superclass = klass.superclass
                if (superclass != null && z_2::class.java.isAssignableFrom(superclass)) {
                    // One kind-1 supertype makes the whole class kind 1. A kind-2 supertype
                    // already has its entry in b, so the !! holds.
                    if (c(superclass) == 1) {
                        a[klass] = kind
                        return kind
                    }
                    // A copy is taken so later addAll calls never change the superclass's list.
                    adapters = ArrayList(b[superclass]!!)
                }

                for (iface in klass.interfaces) {
                    if (z_2::class.java.isAssignableFrom(iface)) {
                        if (c(iface) == 1) {
                            a[klass] = kind
                            return kind
                        }
                        if (adapters == null) {
                            adapters = ArrayList()
                        }
                        adapters.addAll(b[iface]!!)
                    }
                }

                // No observer supertypes means kind stays 1.
                if (adapters != null) {
                    b[klass] = adapters
                    kind = 2
                }
            }
        }
        a[klass] = kind
        return kind
    }
}
