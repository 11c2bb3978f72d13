package app.viewmodel

import androidx.lifecycle.P_2
import androidx.lifecycle.Q_2
import androidx.lifecycle.T_2

/**
 * Keeps instances in store by string key and creates missing ones through factory with extras.
 */
class ViewModelResolver(
    private val store: T_2,
    private val factory: Q_2.c_2,
    private val extras: c0.a_2,
) {
    fun <T : P_2> getViewModel(
        modelClass: T4.b_2<T>,
        key: String = d0.c_2.a.b(modelClass),
    ): T {
        val cached = store.b(key)
        // Only an instance of modelClass is reused; a missing entry or one of another class under
        // this key is overwritten by a new instance.
        if (modelClass.c(cached)) {
            (factory as? Q_2.e_2)?.a(cached!!)
            return cached as T
        }

        val requestExtras =
            c0.b_2(extras).apply {
                b(d0.c_2.a_2.a, key)
            }
        val created = c0.e_2.a(factory, modelClass, requestExtras)
        store.c(key, created)
        return created as T
    }
}
