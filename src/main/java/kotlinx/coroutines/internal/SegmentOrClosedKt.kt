package coroutines.internal

import coroutines.internal.C_2
import coroutines.internal.d_2

internal fun <S : C_2<S>> Any?.castSegment(): Any? = this

/**
 * Throws IllegalStateException when the receiver is the absent-segment marker.
 */
internal fun Any?.requireSegment(): C_2<*> =
    if (isSegmentAbsent()) error("Does not contain segment") else this as C_2<*>

/**
 * Compared by identity with d_2.a(), not by equals.
 */
internal fun Any?.isSegmentAbsent(): Boolean = this === d_2.a()
