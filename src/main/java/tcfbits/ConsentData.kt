package tcfbits

import java.util.BitSet

/** A set of ids (vendors or purposes) from a TCF consent string: bit n is set when id n is in the set. */
data class ConsentData(val bitSet: BitSet) {

    /** True when [id] is in the set. */
    fun contains(id: Int): Boolean = id >= 0 && bitSet.get(id)
}
