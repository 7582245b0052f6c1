package app.ads

import java.lang.reflect.Method
import kotlinx.coroutines.CopyableThreadContextElement

/**
 * Mode 0 compares the parameter types of two methods; other modes check a coroutine context element while folding.
 */
class MethodSignatureComparator(val mode: Int) : (Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any): Any {
        return if (mode == 0) {
            val m1 = p1 as Method
            val m2 = p2 as Method
            var result = 0
            val params1 = m1.parameterTypes
            val params2 = m2.parameterTypes
            var i = 0
            // Only the first method's parameter count is walked, so it must not have more
            // parameters than the second.
            while (i < params1.size) {
                if (params1[i] != params2[i]) {
                    // The first differing parameter decides the order
                    val prim1 = params2[i].kotlin.javaPrimitiveType
                    if (prim1 != null) {
                        val prim2 = params1[i].kotlin.javaPrimitiveType
                        // The result is 1 only when the primitive form of the first method's type
                        // is assignable from that of the second's.
                        result = if (prim2?.isAssignableFrom(prim1) == true) 1 else 0
                    }
                    // Any differing parameter ends as 1 or -1; 0 is returned only when all walked
                    // parameters match.
                    result = if (result != 0) 1 else -1
                    break
                }
                i++
            }
            result
        } else {
            (p1 as Boolean) || p2 is CopyableThreadContextElement<*>
        }
    }
}
