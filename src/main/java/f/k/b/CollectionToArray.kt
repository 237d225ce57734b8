/*
 * Copies a collection into arrays while tolerating a size that changes during iteration. The array
 * is first sized to the reported size. It grows by about half whenever the iterator yields more
 * elements and is trimmed when it yields fewer. The second overload fills the caller's array when
 * it is large enough and writes null after the last element.
 */
package f.k.b

import java.util.Arrays

private val EmptyArray: Array<Any?> = arrayOfNulls<Any>(0)

internal fun collectionToArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // Empty input always returns the same shared zero-length array.
    if (size == 0) return EmptyArray
    val itr = collection.iterator()
    if (!itr.hasNext()) return EmptyArray
    var len = size
    var result = arrayOfNulls<Any>(len)
    var i = 0
    while (true) {
        result[i++] = itr.next()
        if (i >= result.size) {
            if (!itr.hasNext()) break
            // Growth is about 1.5 times; with i = 10, (31 ushr 1) gives 15, and an overflowing
            // result is capped at Int.MAX_VALUE - 2 unless that limit is already reached.
            len = (i * 3 + 1) ushr 1
            if (len <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                len = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, len)
        } else {
            if (!itr.hasNext()) {
                // The iterator ended early, so the array is cut to the i elements actually read.
                result = Arrays.copyOf(result, i)
                break
            }
        }
    }
    return result
}

@Suppress("UNCHECKED_CAST")
internal fun <T> collectionToArray(collection: Collection<*>, array: Array<T?>): Array<T?> {
    var result = array
    val size = collection.size
    if (size == 0) {
        // Even with nothing to copy, index 0 is nulled so the caller can see where the contents
        // end.
        if (result.size > 0) result[0] = null
        return result
    }
    val itr = collection.iterator()
    if (!itr.hasNext()) {
        if (result.size > 0) result[0] = null
        return result
    }

    var r = (if (size <= result.size) {
        result
    } else {
        // A too-small argument is replaced by a new array of the same component type, sized to the
        // collection.
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<T?>
    }) as Array<Any?>
    var i = 0
    while (true) {
        r[i++] = itr.next()
        if (i >= r.size) {
            if (!itr.hasNext()) {
                result = r as Array<T?>
                return result
            }
            var newCapacity = (i * 3 + 1) ushr 1
            if (newCapacity <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newCapacity = Int.MAX_VALUE - 2
            }
            r = Arrays.copyOf(r, newCapacity)
        } else {
            if (!itr.hasNext()) {
                // A grown or replaced array is trimmed to i; the caller's own array keeps its
                // length and gets a null after the last element.
                if (r !== result) {
                    result = Arrays.copyOf(r, i) as Array<T?>
                    return result
                }
                result[i] = null
                return result
            }
        }
    }
}
