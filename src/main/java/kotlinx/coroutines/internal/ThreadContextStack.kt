/*
 * Records each element with the value its update returned, in fold order. It restores them in
 * reverse, so the last one installed is undone first.
 */
package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal class ThreadContextStack(val context: CoroutineContext, size: Int) {
    private var index = 0
    private val values = arrayOfNulls<Any>(size)
    private val elements = arrayOfNulls<ThreadContextElement<Any?>>(size)

    fun append(element: ThreadContextElement<Any?>, value: Any?) {
        with(this) {
            values[index] = value
            elements[index++] = element
        }
    }

    fun restore(context: CoroutineContext): Unit = with(this) {
        var i = elements.size - 1
        // An empty stack restores nothing, and the loop stops after index 0.
        if (i < 0) return
        while (true) {
            val element = elements[i]!!
            val value = values[i]
            element.restoreThreadContext(context, value)
            if (i-- == 0) return
        }
    }
}
