// Stand-in for androidx.navigation (navigation-common), which no reachable registry serves: the members the app calls.
package androidx.navigation

import android.os.Bundle
import kotlin.reflect.KClass

/** Builds the Args class once, through its static fromBundle(Bundle), from the bundle the producer gives. */
class NavArgsLazy<Args : NavArgs>(
    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Bundle
) : Lazy<Args> {
    private var cached: Args? = null

    override val value: Args
        get() = cached ?: navArgsClass.java.getMethod("fromBundle", Bundle::class.java)
            .invoke(null, argumentProducer()).let { navArgsClass.java.cast(it)!! }.also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
