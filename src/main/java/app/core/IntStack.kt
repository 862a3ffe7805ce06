/*
 * Array-backed int stack that doubles its storage when full, with helpers that treat three
 * consecutive ints as one entry. pushTriple and pushQuad check capacity once before writing
 * several values. swapEntries and sortRange work on three-int entries, so callers pass the index
 * of an entry's first int, not an entry number.
 */
package app.core

import java.util.Arrays

// Growable int stack; entries can also be pushed, swapped and sorted as triples
internal class IntStack(initialCapacity: Int) {
    var data = IntArray(initialCapacity)
    var size = 0

    constructor() : this(10)

    inline fun pop() = data[--size]

    fun push(i: Int) {
        if (size >= data.size) data = Arrays.copyOf(data, data.size * 2)
        data[size++] = i
    }

    /**
     * Stores i and j offset by k, then k itself; for example (2, 5, 10) pushes 12, 15, 10.
     */
    fun pushTriple(i: Int, j: Int, k: Int) {
        var s = size
        if (s + 3 >= data.size) data = Arrays.copyOf(data, data.size * 2)
        val d = data
        d[s++] = i + k
        d[s++] = j + k
        d[s++] = k
        size = s
    }

    fun pushQuad(i: Int, j: Int, k: Int, l: Int) {
        var s = size
        if (s + 4 >= data.size) data = Arrays.copyOf(data, data.size * 2)
        val d = data
        d[s++] = i
        d[s++] = j
        d[s++] = k
        d[s++] = l
        size = s
    }

    fun swapEntries(i: Int, j: Int) {
        val d = data
        val temp = d[i]
        d[i] = d[j]
        d[j] = temp
        d[i + 1] = d[j + 1].also { d[j + 1] = d[i + 1] }
        d[i + 2] = d[j + 2].also { d[j + 2] = d[i + 2] }
    }

    /**
     * In-place quicksort of entries; min and max are inclusive start indices spaced three apart,
     * the entry at max is the pivot, and entries are ordered by first value, then second.
     */
    fun sortRange(min: Int, max: Int) {
        val d = data
        if (min < max) {
            var i = min - 3
            var j = min
            while (j < max) {
                val iVal = d[j]
                val aVal = d[max]
                if (iVal < aVal || (iVal == aVal && d[j + 1] <= d[max + 1])) {
                    i += 3
                    swapEntries(i, j)
                }
                j += 3
            }
            swapEntries(i + 3, max)
            sortRange(min, i)
            sortRange(i + 6, max)
        }
    }
}
