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

    /** The owner's ViewModel of kClass (see getOrCreateViewModel); callers use all these names. */
    @Suppress("UNCHECKED_CAST")
    fun get(owner: ViewModelStoreOwner): ViewModelT = getOrCreateViewModel(owner) as ViewModelT
    fun create(owner: ViewModelStoreOwner) = get(owner)
    fun provide(owner: ViewModelStoreOwner) = get(owner)
    fun provideViewModel(owner: ViewModelStoreOwner) = get(owner)
    fun getOrCreate(owner: ViewModelStoreOwner) = get(owner)
    fun getStoredViewModel(owner: ViewModelStoreOwner) = get(owner)
    fun lazyCreateActivityViewModel(owner: ViewModelStoreOwner) = get(owner)
    fun obtain(owner: ViewModelStoreOwner) = get(owner)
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
