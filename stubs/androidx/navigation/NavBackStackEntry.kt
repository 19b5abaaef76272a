// Stand-in for androidx.navigation (navigation-runtime), which no reachable registry serves: the members the app calls.
package androidx.navigation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle

/** A destination on the back stack, with its arguments and a handle for results passed back to it. */
class NavBackStackEntry internal constructor(
    val destination: NavDestination,
    val arguments: Bundle?,
    internal val key: String
) {
    /**
     * Never saved or restored, unlike the library's.
     */
    val savedStateHandle = SavedStateHandle()
}
