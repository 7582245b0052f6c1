/*
 * Works out, once per class, how a lifecycle observer is adapted and caches the answer. c stores
 * kind 1 or 2 in a; for kind 2 it also stores in b the constructors of generated adapter classes,
 * and a builds one from an observer. c first looks for the class's own generated
 * "<Name>_LifecycleAdapter". Only if the class has no annotated lifecycle methods does it merge
 * the adapters of its observer superclass and interfaces, recursing through c.
 */
package androidx.lifecycle

import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException

object f0_2 {
    @JvmField
    val a: HashMap<Class<*>, Int> = HashMap()

    @JvmField
    val b: HashMap<Class<*>, List<Constructor<*>>> = HashMap()

    @JvmStatic
    fun a(constructor: Constructor<*>, observer: LifecycleObserver): GeneratedAdapter {
        try {
            return constructor.newInstance(observer) as GeneratedAdapter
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
        // A cached answer skips all reflection; recursive calls for supertypes fill the same
        // cache.
        a[klass]?.let { return it }

        var kind = 1
        // Anonymous and local classes have no canonical name and are cached as kind 1.
        val className: String = klass.canonicalName ?: return kind.also { a[klass] = it }

        // Looks for a generated "<Name>_LifecycleAdapter" class first.
        val adapterConstructor = try {
            val packageName = klass.`package`?.name ?: ""
            // Strips the package and its dot: "com.x.Foo" in package "com.x" gives "Foo".
            val fullPackage = className.run { if (packageName.isEmpty()) this else substring(packageName.length + 1) }
            val adapterClass = Class.forName(if (packageName.isEmpty()) b(fullPackage) else "$packageName.${b(fullPackage)}")
            adapterClass.getDeclaredConstructor(klass).apply { if (!isAccessible) isAccessible = true }
        } catch (e: ClassNotFoundException) {
            null
        } catch (e: NoSuchMethodException) {
            // The adapter class exists but lacks a constructor taking klass; this is rethrown
            // rather than treated as absent.
            throw RuntimeException(e)
        }

        if (adapterConstructor != null) {
            b[klass] = listOf(adapterConstructor)
            kind = 2
        } else {
            val hasAnnotatedMethods = ClassesInfoCache.sInstance.hasLifecycleMethods(klass)
            if (!hasAnnotatedMethods) {
                var adapters: MutableList<Constructor<*>>? = null
                val superclass = klass.superclass
                if (superclass != null && LifecycleObserver::class.java.isAssignableFrom(superclass)) {
                    // If any observer supertype is kind 1, klass is also cached as kind 1.
                    if (c(superclass) == 1) {
                        a[klass] = kind
                        return kind
                    }
                    // The !! holds because c returns 2 only after storing an entry in b.
                    adapters = ArrayList(b[superclass]!!)
                }

                for (iface in klass.interfaces) {
                    if (LifecycleObserver::class.java.isAssignableFrom(iface)) {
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

                // A null list means no observer supertypes were found, so kind stays 1.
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
