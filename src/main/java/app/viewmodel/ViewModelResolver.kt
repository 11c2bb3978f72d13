/*
 * Looks up a ViewModel by key in the store and returns it when it is an instance of the requested
 * class. Otherwise it creates one through the factory and stores it under that key, replacing any
 * entry of another type.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.createViewModel
import androidx.lifecycle.viewmodel.internal.ViewModelProviders
import kotlin.reflect.KClass

class ViewModelResolver(
    private val store: ViewModelStore,
    private val factory: ViewModelProvider.Factory,
    private val extras: CreationExtras,
) {
    fun <T : ViewModel> getViewModel(
        modelClass: KClass<T>,
        key: String = ViewModelProviders.getDefaultKey(modelClass),
    ): T {
        val cached = store.get(key)
        if (modelClass.isInstance(cached)) {
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(cached!!)
            return cached as T
        }

        val requestExtras =
            MutableCreationExtras(extras).apply {
                set(ViewModelProviders.ViewModelKey, key)
            }
        val created = createViewModel(factory, modelClass, requestExtras)
        store.put(key, created)
        return created as T
    }
}
