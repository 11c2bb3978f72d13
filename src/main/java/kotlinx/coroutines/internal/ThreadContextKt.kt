/*
 * Installs and restores ThreadContextElement values around code that runs in a coroutine context.
 * countThreadElements folds the context to 0, to the element itself when there is exactly one, or
 * to a count when there are more. From that, updateThreadContext returns a marker, the single
 * element's old state, or a ThreadContextStack, and restoreThreadContext must receive that same
 * value to undo it.
 */
package kotlinx.coroutines.internal

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

private val countAll = { countOrElement: Any?, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        val inCount = countOrElement as? Int ?: 1
        // With three elements the fold goes from 0 to the element, then to 2, then to 3. Other
        // context entries pass through unchanged.
        if (inCount == 0) element else inCount + 1
    } else {
        countOrElement
    }
}

private val findOne = { elem: ThreadContextElement<*>?, element: CoroutineContext.Element ->
    elem ?: if (element is ThreadContextElement<*>) element else null
}

private val updateState = { state: ThreadContextStack, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        @Suppress("UNCHECKED_CAST")
        element as ThreadContextElement<Any?>
        state.append(element, element.updateThreadContext(state.context))
    }
    state
}

@Suppress("UNCHECKED_CAST")
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadContextStack) {
        oldState.restore(context)
    } else {
        // In the single-element case the element is found again by folding for the first
        // ThreadContextElement.
        val element = context.fold(null, findOne) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}

internal fun countThreadElements(context: CoroutineContext): Any =
    context.fold(0, countAll)!!

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    val countOrElement = oldState ?: countThreadElements(context)
    return when {
        countOrElement === 0 -> NO_THREAD_ELEMENTS
        // With a count, each element's previous value is pushed onto a stack sized to that count,
        // in context order.
        countOrElement is Int -> context.fold(ThreadContextStack(context, countOrElement), updateState)
        else -> {
            @Suppress("UNCHECKED_CAST")
            val element = countOrElement as ThreadContextElement<Any?>
            element.updateThreadContext(context)
        }
    }
}
