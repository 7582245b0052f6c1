/*
 * Iterates the set bits of the ConsentData's bitSet in ascending order, looking one bit ahead so
 * that hasNext only checks whether nextSetBit found one (it returns -1 when none remain).
 */
package consentdata

import tcfbits.ConsentData

/** Walks the ids in a [ConsentData], smallest first. */
class ConsentDataIterator(private val data: ConsentData) : Iterator<Int> {
    private var next = data.bitSet.nextSetBit(0)

    override fun hasNext(): Boolean = next >= 0

    override fun next(): Int {
        if (next < 0) throw NoSuchElementException()
        val current = next
        next = data.bitSet.nextSetBit(current + 1)
        return current
    }
}
