package kotlinx.coroutines.internal


internal fun <S : Segment<S>> Any?.castSegment(): Any? = this

/**
 * Throws IllegalStateException when the receiver is the absent-segment marker.
 */
internal fun Any?.requireSegment(): Segment<*> =
    if (isSegmentAbsent()) error("Does not contain segment") else this as Segment<*>

/**
 * Compared by identity with CLOSED, not by equals.
 */
internal fun Any?.isSegmentAbsent(): Boolean = this === CLOSED
