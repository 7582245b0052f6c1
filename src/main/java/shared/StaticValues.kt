package shared

import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Fixed values the shrinker pulled out of their classes. [DEFAULT] is the descriptor of a JSON
 * literal (a string-like primitive), the "JsonLiteral" element of the JSON element descriptor that
 * ViewBindingFactory2 (kind 4) builds through SwitchSupplier (kind 4).
 */
object StaticValues {
    @JvmField
    val DEFAULT: SerialDescriptor =
        PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", PrimitiveKind.STRING)
}
