package kotlinx.coroutines.internal

import java.util.ArrayList

// Holds no element, a single element or an ArrayList of elements in one reference.
internal object InlineList {
    inline fun <E> wrap(value: Any? = null): Any? = value

    /**
     * Null becomes the element itself, a list grows in place, and a single element becomes a new
     * list holding the old one first.
     */
    inline fun <E> Any?.add(element: E): Any? = when {
        this == null -> wrap<E>(element)
        this is ArrayList<*> -> wrap<E>((this as ArrayList<E>).apply { add(element) })
        else -> wrap<E>(
            ArrayList<E>(4).apply {
                add(this@add as E)
                add(element)
            },
        )
    }
}
