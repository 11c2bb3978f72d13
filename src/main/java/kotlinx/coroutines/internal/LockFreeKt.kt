package kotlinx.coroutines.internal


/**
 * One shared instance, so callers can test against CONDITION_FALSE by identity.
 */
private val conditionFalseSymbol: Any = Symbol("CONDITION_FALSE")

val CONDITION_FALSE: Any
    get() = conditionFalseSymbol

// A removed marker is unwrapped to the node it refers to.
@Suppress("NOTHING_TO_INLINE")
internal inline fun Any?.asLockFreeNode(): LockFreeLinkedListNode {
    (this as? Removed)?.ref?.let { return it }
    // A value that is neither a wrapper holding a node nor a node itself throws
    // ClassCastException.
    return this as LockFreeLinkedListNode
}
