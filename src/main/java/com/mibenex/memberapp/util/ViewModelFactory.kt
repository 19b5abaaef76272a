package com.mibenex.memberapp.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

class ViewModelFactory<ViewModelT : ViewModel>(
        val creator: () -> ViewModelT,
        val kClass: KClass<ViewModelT>
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested class is ignored; the cast is correct only when the factory is asked for
     * kClass, as getOrCreateViewModel does.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = creator() as T
}

/**
 * Returns the ViewModel of [ViewModelFactory.kClass] held by [owner], creating it with this factory
 * when it does not exist yet. [key] is not used.
 */
fun ViewModelFactory<*>.getOrCreateViewModel(
        owner: ViewModelStoreOwner,
        key: String? = null): ViewModel {
    // The owner's store returns an existing instance of kClass, so creator runs only the first
    // time.
    return ViewModelProvider(owner, this)[kClass.java]
}
